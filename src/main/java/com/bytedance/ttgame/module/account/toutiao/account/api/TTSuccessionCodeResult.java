/*
 * A server answer that carries a succession code, with the code and message fields inherited from
 * BaseResponse and an SDK error.
 */
package com.bytedance.ttgame.module.account.toutiao.account.api;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.BaseResponse;

/** Server answer to the succession-code calls. */
public class TTSuccessionCodeResult extends BaseResponse {
    public String successionCode;
    public GSDKError gsdkError;
}
