package com.bytedance.ttgame.framework.module.util;

/** The SDK's count-down timer: android.os.CountDownTimer (create it on a Looper thread). */
public abstract class CountDownTimer extends android.os.CountDownTimer {
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
