/*
 * Opens DynamicPageActivity on the user_center page from the given activity, passing the listener
 * on unchanged.
 */
package gsdk.impl.account.toutiao;

import android.app.Activity;

import com.bytedance.ttgame.module.dynamic.DynamicPageActivity;
import com.bytedance.ttgame.module.dynamic.api.IDynamicListener;

import java.util.Map;

/** Opens the user-centre page through the dynamic page module. */
public class UserCenterLauncher {
    public static void openUserCenter(Activity activity, Map<String, Object> params, IDynamicListener listener) {
        DynamicPageActivity.open(activity, "user_center", listener);
    }
}
