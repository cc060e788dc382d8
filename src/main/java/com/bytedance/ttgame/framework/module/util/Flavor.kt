package com.bytedance.ttgame.framework.module.util

import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService

/** True when the SDK config's flavor is "cn". */
fun isCnFlavor(): Boolean =
    "cn".equals(ModuleManager.getService(IMainInternalService::class.java)?.sdkConfig?.mFlavor, ignoreCase = true)
