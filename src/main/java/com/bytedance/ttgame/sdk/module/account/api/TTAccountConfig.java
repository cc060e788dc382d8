/*
 * Holds the game's account settings: third-party app ids and keys, platform ids per login way, the
 * order of login ways, and flags for the login panel, local storage defaults, tips and seamless
 * login. Every field is private and read through its getter; nothing here sets them, so an unset
 * field stays null, 0 or false.
 */
package com.bytedance.ttgame.sdk.module.account.api;

import java.util.List;

/**
 * The game's account settings that TTAccountService.init copies into AccountConstants.AuthConfig;
 * the SDK start reads them from the config file's account block.
 */
public class TTAccountConfig {
    private String googleAppId;
    private String googleWebAppId;
    private String lineChannelId;
    /**
     * Facebook and Google platform ids are Strings, while the Line, Twitter, VK, TikTok and Google
     * Play ids are ints.
     */
    private String facebookPlatFormId;
    private int linePlatFormId;
    private String googlePlatFormId;
    private int twitterPlatFormId;
    private String twitterKey;
    private String twitterSecret;
    /**
     * getSort returns this list itself, not a copy, so changes through it show up here.
     */
    private List<Integer> sort;
    private int vkPlatFormId;
    /**
     * Its getter keeps the snake_case spelling: isFacebook_friend_permission.
     */
    private boolean facebook_friend_permission;
    private int tiktokPlatFormId;
    private String tiktokKey;
    private int googlePlayPlatFormId;
    private String googlePlayId;
    private boolean loginPanelCanBeClosed;
    private boolean gsdkUserInfoNoDBDefault;
    private boolean gsdkFusionUserNoDBDefault;
    private String smsChannelId;
    private boolean needShowTipsInfo;
    private String metaAppId;
    private String picoAppId;
    private boolean seamlessLoginEnabled;

    public String getGoogleAppId() { return googleAppId; }
    public String getGoogleWebAppId() { return googleWebAppId; }
    public String getLineChannelId() { return lineChannelId; }
    public String getFacebookPlatFormId() { return facebookPlatFormId; }
    public int getLinePlatFormId() { return linePlatFormId; }
    public String getGooglePlatFormId() { return googlePlatFormId; }
    public int getTwitterPlatFormId() { return twitterPlatFormId; }
    public String getTwitterKey() { return twitterKey; }
    public String getTwitterSecret() { return twitterSecret; }
    public List<Integer> getSort() { return sort; }
    public int getVkPlatFormId() { return vkPlatFormId; }
    public boolean isFacebook_friend_permission() { return facebook_friend_permission; }
    public int getTiktokPlatFormId() { return tiktokPlatFormId; }
    public String getTiktokKey() { return tiktokKey; }
    public int getGooglePlayPlatFormId() { return googlePlayPlatFormId; }
    public String getGooglePlayId() { return googlePlayId; }
    public boolean isLoginPanelCanBeClosed() { return loginPanelCanBeClosed; }
    /**
     * These two boolean getters use the get prefix, where the other booleans use is.
     */
    public boolean getGsdkUserInfoNoDBDefault() { return gsdkUserInfoNoDBDefault; }
    public boolean getGsdkFusionUserNoDBDefault() { return gsdkFusionUserNoDBDefault; }
    public String getSmsChannelId() { return smsChannelId; }
    public boolean isNeedShowTipsInfo() { return needShowTipsInfo; }
    public String getMetaAppId() { return metaAppId; }
    public String getPicoAppId() { return picoAppId; }
    public boolean isSeamlessLoginEnabled() { return seamlessLoginEnabled; }
}
