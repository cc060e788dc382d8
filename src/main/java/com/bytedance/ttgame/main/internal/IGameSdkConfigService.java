package com.bytedance.ttgame.main.internal;

public interface IGameSdkConfigService {
    boolean isLogining();

    void setIsLogining(boolean logining);

    void setUiFlag(int flag);

    /** Forgets the current user's unique id, login way and create time. */
    void resetUserInfo();

    void setLoginWay(String loginWay);

    String getLoginWay();

    String getUniqueId();

    void setUniqueId(String uniqueId);

    String getUserCreateTime();

    void setUserCreateTime(String time);
}
