package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.BaseResponse;

/** The current user's account: its user type and the codes it can log in with. */
public class AccountInfo extends BaseResponse {
    public int userType;
    public String accountCode;
    public String email;
    public String mobile;
    public GSDKError gsdkError;
}
