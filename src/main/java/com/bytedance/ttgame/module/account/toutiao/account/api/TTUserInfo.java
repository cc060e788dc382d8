/*
 * Plain bean for the logged-in user, with accessors for id, token, type and passport uid.
 */
package com.bytedance.ttgame.module.account.toutiao.account.api;

import java.util.List;

/** The logged-in user. */
public class TTUserInfo {
    private long userId;
    private String token;
    private int userType;
    private long passportUid;
    /**
     * Public field with no accessor; it is null until something sets it.
     */
    public List<TTBindInfo> connect_infos;

    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public int getUserType() { return userType; }
    public void setUserType(int userType) { this.userType = userType; }
    public long getPassportUid() { return passportUid; }
    public void setPassportUid(long passportUid) { this.passportUid = passportUid; }
}
