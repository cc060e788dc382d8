/*
 * Mutable account row mirroring table user_info's columns. clone makes a full copy.
 */
package com.bytedance.ttgame.module.database.api;

/** One stored account. */
public class UserInfoData implements Cloneable {
    public long userId;
    public long ttUserId;
    public long passportUid;
    public String token;
    public int userType;
    /** Connected third-party accounts as JSON text. */
    public String connectInfos;
    public long loginTime;
    public int isScLogin;
    public int isCloudGameLogin;

    @Override
    public UserInfoData clone() {
        try {
            return (UserInfoData) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
