package com.bytedance.ttgame.module.account.toutiao.account.api;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.BaseResponse;

/** Server answer to the account-code calls: the account code of the user. */
public class TTAccountCodeResult extends BaseResponse {
    public String accountCode;
    public GSDKError gsdkError;
}
