package com.bytedance.ttgame.channelapi;

/** A channel call's answer: a result code (0 = success) and its data. */
public interface IChannelCallback<T> {
    void onResult(int code, T result);
}
