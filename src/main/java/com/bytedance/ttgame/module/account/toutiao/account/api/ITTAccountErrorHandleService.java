package com.bytedance.ttgame.module.account.toutiao.account.api;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.BaseResponse;

public interface ITTAccountErrorHandleService {
    /** The SDK error of a server answer with a non-zero code, keeping the server's code and message. */
    GSDKError convertServerError(BaseResponse response);
}
