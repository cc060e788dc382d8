package com.bytedance.ttgame.channelapi;

/** A channel's pay result (no channel here fills one in). */
public class ChannelPayResult {
}
