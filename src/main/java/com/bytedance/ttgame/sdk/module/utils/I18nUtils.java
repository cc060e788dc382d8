/*
 * Tells from the SDK config's region whether the app runs in the us region.
 */
package com.bytedance.ttgame.sdk.module.utils;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.SdkConfig;

public final class I18nUtils {
    private I18nUtils() {
    }

    /** True when the SDK config's region is "us". */
    public static boolean isAmerica() {
        IMainInternalService main = ModuleManager.INSTANCE.getService(IMainInternalService.class);
        SdkConfig config = main == null ? null : main.getSdkConfig();
        // equalsIgnoreCase lets "US" match as well; a missing service, a missing config or a null
        // mRegion gives false instead of throwing.
        return config != null && "us".equalsIgnoreCase(config.mRegion);
    }
}
