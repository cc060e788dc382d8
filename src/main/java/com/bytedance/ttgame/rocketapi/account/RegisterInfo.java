package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.BaseResponse;

/** Whether an account (phone, email, ...) is registered. */
public class RegisterInfo extends BaseResponse {
    public boolean isRegistered;
    public GSDKError gsdkError;
}
