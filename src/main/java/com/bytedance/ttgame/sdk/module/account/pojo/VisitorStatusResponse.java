/*
 * A BaseResponse whose data field carries a VisitorStatusResult.Data payload.
 */
package com.bytedance.ttgame.sdk.module.account.pojo;

import com.bytedance.ttgame.module.account.toutiao.account.pojo.BaseResponse;
import com.bytedance.ttgame.rocketapi.account.VisitorStatusResult;

public class VisitorStatusResponse extends BaseResponse {
    public VisitorStatusResult.Data data;
}
