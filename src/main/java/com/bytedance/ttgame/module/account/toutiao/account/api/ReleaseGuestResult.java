package com.bytedance.ttgame.module.account.toutiao.account.api;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.BaseResponse;
import com.bytedance.ttgame.module.database.api.UserInfoData;

public class ReleaseGuestResult extends BaseResponse {
    public Data data;
    public GSDKError gsdkError;

    public static class Data {
        /** True when the released user was a visitor. */
        public boolean is_visitor;
        /** The user that stays logged in, for a non-visitor. */
        public UserInfoData userInfo;
    }
}
