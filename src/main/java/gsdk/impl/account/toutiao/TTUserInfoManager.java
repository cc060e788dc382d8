/*
 * Keeps one process-wide TTUserInfo in a volatile field and converts between it and UserInfoData
 * field by field. connect_infos goes through a shared Gson instance: it is a JSON string on the
 * UserInfoData side and a List of TTBindInfo on the TTUserInfo side.
 */
package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.module.account.toutiao.account.api.TTBindInfo;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The logged-in user in memory, and its conversions to and from UserInfoData (the stored and the server's form). */
public class TTUserInfoManager {
    private static final TTUserInfoManager INSTANCE = new TTUserInfoManager();
    private static final Gson GSON = new Gson();

    /**
     * Volatile, so a user set on one thread is seen by getters on other threads. Reads and writes
     * are single assignments with no locking.
     */
    private volatile TTUserInfo ttUserInfo;

    public static TTUserInfoManager getInstance() {
        return INSTANCE;
    }

    public TTUserInfo getTtUserInfo() {
        return ttUserInfo;
    }

    public void setTtUserInfo(TTUserInfo userInfo) {
        ttUserInfo = userInfo;
    }

    public TTUserInfo toTTUserInfo(UserInfoData data) {
        if (data == null) {
            return null;
        }
        TTUserInfo info = new TTUserInfo();
        info.setUserId(data.userId);
        info.setToken(data.token);
        info.setUserType(data.userType);
        info.setPassportUid(data.passportUid);
        if (data.connectInfos != null) {
            // The anonymous TypeToken subclass keeps the List<TTBindInfo> element type, which Gson
            // needs to build TTBindInfo objects rather than maps.
            info.connect_infos = GSON.fromJson(data.connectInfos, new TypeToken<List<TTBindInfo>>() {
            }.getType());
        }
        return info;
    }

    public UserInfoData convertToUserInfoData(TTUserInfo info) {
        if (info == null) {
            return null;
        }
        UserInfoData data = new UserInfoData();
        data.userId = info.getUserId();
        data.token = info.getToken();
        data.userType = info.getUserType();
        data.passportUid = info.getPassportUid();
        // A null list stays null instead of becoming the JSON text null, so a round trip through
        // toTTUserInfo keeps it null.
        data.connectInfos = info.connect_infos == null ? null : GSON.toJson(info.connect_infos);
        return data;
    }
}
