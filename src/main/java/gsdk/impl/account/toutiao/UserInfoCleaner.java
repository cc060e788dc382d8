/*
 * Clears the current user from the in-memory TTUserInfo and the config service's user info, sets
 * the is_auto_login preference to false, and deletes the stored account row.
 */
package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo;

/** Forgets the current user, in memory and in the database (its account is gone on the server). */
public final class UserInfoCleaner {
    private UserInfoCleaner() {
    }

    public static void clean() {
        // The user is read before it is cleared so its record can still be converted and deleted
        // afterwards. With no current user, nothing is deleted from the database.
        TTUserInfo user = TTUserInfoManager.getInstance().getTtUserInfo();
        TTUserInfoManager.getInstance().setTtUserInfo(null);
        ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).resetUserInfo();
        SpUtil.setSharedPreferences("is_auto_login", false, AccountLoginHelper.context());
        if (user != null) {
            AccountLoginHelper.dao().deleteAccount(TTUserInfoManager.getInstance().convertToUserInfoData(user));
        }
    }
}
