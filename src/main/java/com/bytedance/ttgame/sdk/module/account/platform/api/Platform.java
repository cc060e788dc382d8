/*
 * Each constant carries a fixed variant string set by its constructor; every other field is
 * mutable, stays null or 0 until a setter runs, and is shared process-wide because enum constants
 * are singletons. GoogleAuthorizeService.init fills Google's values, and its isParamsConfigured
 * reads platformId back.
 */
package com.bytedance.ttgame.sdk.module.account.platform.api;

/** A third-party sign-in platform; its authorize service is registered under {@link #getVariant()}. */
public enum Platform {
    Facebook("facebook"),
    Google("google");

    private final String variant;
    /**
     * Null until setPlatformId runs, which GoogleAuthorizeService reads as the platform not being
     * configured.
     */
    private String platformId;
    private int iconId;
    private int iconIdWithDarkBackground;
    private int backgroundIconId;
    private int textColorId;

    Platform(String variant) {
        this.variant = variant;
    }

    public String getVariant() {
        return variant;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getIconIdWithDarkBackground() {
        return iconIdWithDarkBackground;
    }

    public void setIconIdWithDarkBackground(int iconIdWithDarkBackground) {
        this.iconIdWithDarkBackground = iconIdWithDarkBackground;
    }

    public int getBackgroundIconId() {
        return backgroundIconId;
    }

    public void setBackgroundIconId(int backgroundIconId) {
        this.backgroundIconId = backgroundIconId;
    }

    public int getTextColorId() {
        return textColorId;
    }

    public void setTextColorId(int textColorId) {
        this.textColorId = textColorId;
    }
}
