package com.bytedance.ttgame.module.account.toutiao.account.pojo;

import com.bytedance.ttgame.module.database.api.UserInfoData;

/** A login answer: the user, or on failure the SDK code with the server's code and message. */
public class UserInfoResponse extends BaseResponse {
    public UserInfoData data;
    public int errorCode;
    public String errorMsg;
}
