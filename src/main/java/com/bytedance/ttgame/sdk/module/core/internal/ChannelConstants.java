/*
 * Static access to values from the main internal service's SDK config; the private constructor
 * blocks instances.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;

import java.util.List;

public final class ChannelConstants {
    private ChannelConstants() {
    }

    /** The token hosts of the SDK config. */
    public static List<String> getTokenHosts() {
        // The service is looked up on each call, so nothing is cached; a null service or config
        // would throw NullPointerException.
        return ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig().tokenHosts;
    }
}
