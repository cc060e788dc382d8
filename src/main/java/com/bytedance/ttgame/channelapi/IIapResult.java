/*
 * Purchase-query outcome: success flag, code (0 or 8 in V4Pay) and message.
 */
package com.bytedance.ttgame.channelapi;

public class IIapResult {
    public boolean isSuccess;
    public int mCode;
    public String mMessage;
}
