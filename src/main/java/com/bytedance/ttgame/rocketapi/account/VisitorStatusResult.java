package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;

public class VisitorStatusResult {
    public Data data;
    public GSDKError gsdkError;

    public static class Data {
        /** True when the device's account is a visitor. */
        public boolean is_visitor;
        public long user_id;
    }
}
