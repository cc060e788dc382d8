/*
 * Holds process-wide account settings in mutable static fields of AuthConfig; neither class can be
 * instantiated, and a value stays until some code assigns it again.
 */
package com.bytedance.ttgame.sdk.module.account.platform.api;

import java.util.List;

public final class AccountConstants {
    private AccountConstants() {
    }

    /** Third-party and panel settings, set by TTAccountService.init from TTAccountConfig. */
    public static final class AuthConfig {
        public static String sGoogleAppId;
        public static String sGoogleWebAppId;
        public static String sLineChannelId;
        public static String facebookPlatFormId;
        /**
         * Line, Twitter, VK, TikTok and Google Play platform ids are ints, while the Facebook and
         * Google ones are Strings.
         */
        public static int linePlatFormId;
        public static String googlePlatFormId;
        public static int twitterPlatFormId;
        public static String sTwitterKey;
        public static String sTwitterSecret;
        /**
         * sortConfig and sort are both Integer lists; TTAccountConfig has only sort.
         */
        public static List<Integer> sortConfig;
        public static List<Integer> sort;
        public static int vkPlatFormId;
        public static boolean facebook_friend_permission;
        public static int tiktokPlatFormId;
        public static String tiktokKey;
        public static int googlePlayPlatFormId;
        public static String googlePlayId;
        public static boolean loginPanelCanBeClosed;
        public static boolean gsdkUserInfoNoDBDefault;
        public static boolean gsdkFusionUserNoDBDefault;
        public static String smsChannelId;
        public static boolean isNeedShowTipsInfo;
        public static String META_APP_ID;
        public static String picoAppId;
        public static boolean isSeamlessLoginEnabled;
        /** While set, the bind callbacks stay registered after an answer. */
        public static boolean multiBindStatus;

        private AuthConfig() {
        }
    }
}
