package com.bytedance.ttgame.rocketapi.account;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.BaseResponse;

/** The token a cloud game logs the current user in with. */
public class LatestUserInfoForCloudGame extends BaseResponse {
    public int userType;
    public String token;
    public boolean isFromPassport;
    public GSDKError gsdkError;
}
