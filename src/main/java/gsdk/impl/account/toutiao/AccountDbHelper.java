package gsdk.impl.account.toutiao;

import com.bytedance.sdk.account.impl.h;
import com.bytedance.ttgame.module.database.api.UserInfoDao;
import com.bytedance.ttgame.module.database.api.UserInfoData;

import java.util.List;

/** The stored accounts against the passport's login state. */
public final class AccountDbHelper {
    private AccountDbHelper() {
    }

    /** True when data is the latest stored account, the one the passport holds as logged in. */
    public static boolean checkAccount(UserInfoDao dao, UserInfoData data) {
        List<UserInfoData> history = dao.getHistoryAccountByThread();
        return !history.isEmpty() && history.get(0).userId == data.userId;
    }

    public static void updateAccountState(boolean login) {
        com.bytedance.sdk.account.api.h passport = h.instance(AccountLoginHelper.context());
        passport.setLogin(login);
        passport.saveData();
    }
}
