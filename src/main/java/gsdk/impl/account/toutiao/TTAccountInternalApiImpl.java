/*
 * Initialises the third-party authorization service of every Platform value that has one
 * registered in ModuleManager under its variant, giving each the context passed in. Platforms with
 * no registered service are skipped without error.
 */
package gsdk.impl.account.toutiao;

import android.content.Context;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountInternalApi;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;

public class TTAccountInternalApiImpl implements ITTAccountInternalApi {
    @Override
    public void initAuthService(Context context) {
        for (Platform platform : Platform.values()) {
            IThirdAuthorizeService service = ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, platform.getVariant());
            if (service != null) {
                service.init(context);
            }
        }
    }
}
