/*
 * Supplies the SDK's core services over one SdkConfig. MainInternalService hands out the app
 * context, config views, per-type executors and the event log, and GameSdkConfigService holds the
 * current user's login state in memory. RetrofitService builds account Retrofits, CacheService
 * reads settings blocks, and GLogService forwards to android.util.Log. The event headers are a
 * snapshot: appLogUpdateCustomHeaders copies the user state from the IGameSdkConfigService
 * registered in ModuleManager, and sendLog prints whatever snapshot was last taken. So the headers
 * lag a state change until the update is called again.
 */
package com.bytedance.ttgame.main.internal

import android.content.Context
import android.util.Log
import com.bytedance.retrofit2.Retrofit
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app context, the SDK config, executors and the event log (tag [EVENT_TAG]). */
class MainInternalService(private val context: Context, private val config: SdkConfig) : IMainInternalService {
    /**
     * Holds one executor per type; computeIfAbsent on a ConcurrentHashMap runs the factory at most
     * once per key, so callers racing on the same type share one executor.
     */
    private val executors = ConcurrentHashMap<Int, Executor>()

    /**
     * Each update replaces this with a new object that is not changed afterwards, so volatile lets
     * sendLog see the latest one; it stays empty until the first update.
     */
    @Volatile
    private var headers = JSONObject()

    override fun getAppContext(): Context = context

    /**
     * Goes through text into a Gson tree, so each call returns a new tree and edits to it do not
     * reach the config.
     */
    override fun getChannelConfig(): JsonObject = JsonParser.parseString(config.channelConfig.toString()).asJsonObject

    /**
     * A missing or empty host gives null, not empty text.
     */
    override fun getUrl(key: String): String? = config.hosts.optString(key).ifEmpty { null }

    override fun getSdkConfig(): SdkConfig = config

    override fun getExecutor(type: Int): Executor = executors.computeIfAbsent(type) {
        // Daemon threads do not keep the process alive; type 3, for example, gets a thread named
        // gsdk-executor-3.
        Executors.newSingleThreadExecutor { r -> Thread(r, "gsdk-executor-$type").apply { isDaemon = true } }
    }

    override fun sendLog(event: String, params: JSONObject?) {
        // Only writes to logcat at info level; null params print as null.
        Log.i(EVENT_TAG, "$event $params headers=$headers")
    }

    override fun appLogUpdateCustomHeaders() {
        val user = ModuleManager.getService(IGameSdkConfigService::class.java)
        // If no IGameSdkConfigService is registered, both user values are null, and org.json's put
        // drops a key given null, so the headers then hold only app_id.
        headers = JSONObject().put("app_id", config.mAppId).put("unique_id", user?.uniqueId).put("login_way", user?.loginWay)
    }

    companion object {
        const val EVENT_TAG = "gsdk_event"
    }
}

/** The current user's login state, in memory. */
class GameSdkConfigService : IGameSdkConfigService {
    @Volatile private var logining = false
    @Volatile private var uiFlag = 0
    @Volatile private var loginWay: String? = null
    @Volatile private var uniqueId: String? = null
    @Volatile private var userCreateTime: String? = null

    override fun isLogining() = logining
    override fun setIsLogining(logining: Boolean) { this.logining = logining }
    override fun setUiFlag(flag: Int) { uiFlag = flag }
    override fun setLoginWay(loginWay: String?) { this.loginWay = loginWay }
    override fun getLoginWay() = loginWay
    override fun getUniqueId() = uniqueId
    override fun setUniqueId(uniqueId: String?) { this.uniqueId = uniqueId }
    override fun getUserCreateTime() = userCreateTime
    override fun setUserCreateTime(time: String?) { userCreateTime = time }

    /**
     * Leaves the login flag and the UI flag as they are.
     */
    override fun resetUserInfo() {
        uniqueId = null
        loginWay = null
        userCreateTime = null
    }
}

/** Account Retrofits on the config's "account_host", or "account_privatization_host" when that is set. */
class RetrofitService(private val config: SdkConfig) : IRetrofitService {
    /**
     * True only when the key is present with non-empty text.
     */
    override fun useAccountPrivatizationHost() = config.hosts.optString("account_privatization_host").isNotEmpty()

    override fun createAccountBsdkRetrofit(): Retrofit {
        val host = config.hosts.optString(if (useAccountPrivatizationHost()) "account_privatization_host" else "account_host")
        // Pairs the chosen host with a query map of app id, region and device id.
        return Retrofit(host, mapOf("aid" to config.mAppId, "region" to config.mRegion, "device_id" to deviceId()))
    }

    /** This install's device id, made once (the account server keys its visitors by it). */
    private fun deviceId(): String? = ModuleManager.getAppContext()?.getSharedPreferences("gsdk_device", Context.MODE_PRIVATE)?.let { sp ->
        sp.getString("device_id", null) ?: java.util.UUID.randomUUID().toString().also { sp.edit().putString("device_id", it).apply() }
    }
}

/** The config's "settings" blocks. */
class CacheService(private val config: SdkConfig) : ICacheService {
    /**
     * Null when the id is missing or its value is not a JSON object.
     */
    override fun optJsonObject(id: String): JSONObject? = config.settings.optJSONObject(id)
}

class GLogService : IGLogService {
    /**
     * Passes the priority straight to Log.println, which takes Log's level constants such as
     * Log.DEBUG.
     */
    override fun header(priority: Int, tag: String, msg: String) {
        Log.println(priority, tag, msg)
    }

    override fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
