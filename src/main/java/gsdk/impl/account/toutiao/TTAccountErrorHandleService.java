/*
 * Turns an account server BaseResponse into a GSDKError. ServerErrorCodeMapping maps the server
 * code to an SDK code, and the raw server code and message are passed along as well.
 */
package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.BaseResponse;
import com.bytedance.ttgame.sdk.module.core.internal.ServerErrorCodeMapping;

public class TTAccountErrorHandleService implements ITTAccountErrorHandleService {
    @Override
    public GSDKError convertServerError(BaseResponse response) {
        return new GSDKError(ServerErrorCodeMapping.convertServerErrorCode(response.code), response.message,
                response.code, response.message);
    }
}
