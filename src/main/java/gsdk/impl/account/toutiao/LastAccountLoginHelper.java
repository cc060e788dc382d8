/*
 * Reads the stored account history and logs in its first entry by token through
 * AccountLoginHelper.switchAccount, which passes its answer straight to the caller.
 */
package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;

import java.util.List;

/** Logs the latest stored account in again, whether auto login is on or not. */
public class LastAccountLoginHelper {
    private static final LastAccountLoginHelper INSTANCE = new LastAccountLoginHelper();

    public static LastAccountLoginHelper getInstance() {
        return INSTANCE;
    }

    public void lastAccountLogin(ICallback<TTUserInfoResult> callback) {
        List<UserInfoData> history = AccountLoginHelper.dao().getHistoryAccountByThread();
        // An empty history answers onFailed with NO_ACCOUNT (-105999) and sends no request;
        // isEmpty is called directly, so the DAO has to return a list, not null.
        if (history.isEmpty()) {
            callback.onFailed(AccountLoginHelper.failure(new GSDKError(AccountLoginHelper.NO_ACCOUNT, "no account to log in")));
            return;
        }
        // switchAccount passes no offline user, so a network failure reaches the caller as
        // onFailed and does not fall back to the stored user.
        new AccountLoginHelper().switchAccount(history.get(0), callback);
    }
}
