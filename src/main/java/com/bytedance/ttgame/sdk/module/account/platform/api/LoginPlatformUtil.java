/*
 * Maps user type numbers to names and platforms; both lookups are switches that fall back to a
 * default for any other type.
 */
package com.bytedance.ttgame.sdk.module.account.platform.api;

/** User types to login platforms and their names. */
public final class LoginPlatformUtil {
    public static final int GUEST = 1;
    public static final int PHONE = 2;
    public static final int FACEBOOK = 5;
    public static final int GOOGLE = 6;
    public static final int TIKTOK = 15;
    public static final int EMAIL = 17;

    private LoginPlatformUtil() {
    }

    /** The third-party platform of a user type, or null when it has none here. */
    public static Platform getPlatformByUserType(int userType) {
        // Only FACEBOOK and GOOGLE have a Platform; GUEST, PHONE, TIKTOK, EMAIL and any other type
        // give null, so check for null before use.
        switch (userType) {
            case FACEBOOK:
                return Platform.Facebook;
            case GOOGLE:
                return Platform.Google;
            default:
                return null;
        }
    }

    /**
     * Example: 15 gives tiktok and 3 gives unknown; the result is never null.
     */
    public static String getPlatformNameByUserType(int userType) {
        switch (userType) {
            case GUEST:
                return "guest";
            case PHONE:
                return "phone";
            case FACEBOOK:
                return "facebook";
            case GOOGLE:
                return "google";
            case TIKTOK:
                return "tiktok";
            case EMAIL:
                return "email";
            default:
                return "unknown";
        }
    }
}
