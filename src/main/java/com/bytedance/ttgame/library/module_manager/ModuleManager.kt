/*
 * Process-wide service locator: implementations sit in a concurrent map keyed by interface name,
 * or by name#variant, and getService reads them back. init is what fills the map. It clears the
 * map, keeps the Application, loads SdkConfig, registers each service and then starts the account
 * service. Lookups before init, or for a key nobody registered, return null.
 */
package com.bytedance.ttgame.library.module_manager

import android.app.Application
import android.content.Context
import com.bytedance.ttgame.channel.adapter.ChannelAdapterPay
import com.bytedance.ttgame.channelapi.IChannelPay
import com.bytedance.ttgame.main.internal.CacheService
import com.bytedance.ttgame.main.internal.GLogService
import com.bytedance.ttgame.main.internal.GameSdkConfigService
import com.bytedance.ttgame.main.internal.ICoreInternalService
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.MainInternalService
import com.bytedance.ttgame.main.internal.RetrofitService
import com.bytedance.ttgame.main.internal.SdkConfig
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.main.internal.net.IRetrofitService
import com.bytedance.ttgame.module.account.api.AccountErrorHandleService
import com.bytedance.ttgame.module.account.api.IAccountErrorHandleService
import com.bytedance.ttgame.module.database.api.DatabaseService
import com.bytedance.ttgame.module.database.api.IDatabaseService
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountInternalApi
import com.bytedance.ttgame.sdk.module.account.Proxy__TTAccountService
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService
import com.bytedance.ttgame.sdk.module.account.api.TTAccountConfig
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdSeamlessService
import com.bytedance.ttgame.sdk.module.account.platform.facebook.Proxy__FacebookAuthorizeService
import com.bytedance.ttgame.sdk.module.account.platform.google.Proxy__GoogleAuthorizeService
import com.bytedance.ttgame.sdk.module.account.platform.seamless.SeamlessService
import gsdk.impl.account.toutiao.TTAccountErrorHandleService
import com.google.gson.Gson
import gsdk.impl.account.toutiao.TTAccountInternalApiImpl
import java.util.concurrent.ConcurrentHashMap

/** Hands out the SDK's services by interface (and variant); [init] is the SDK start. */
object ModuleManager {
    /**
     * Concurrent so that lookups on other threads can run while init writes; the map refuses null
     * values.
     */
    private val services = ConcurrentHashMap<String, Any>()

    /**
     * Volatile so that threads other than the one running init see the Application once it is set.
     */
    @Volatile
    private var appContext: Context? = null

    /**
     * E.g. IThirdAuthorizeService with "google" gives its full class name plus "#google"; a null
     * variant gives the bare name, so plain and variant entries are stored apart.
     */
    private fun key(clazz: Class<*>, variant: String?) = if (variant == null) clazz.name else clazz.name + "#" + variant

    /**
     * Class.cast turns a missing entry into null and throws ClassCastException if the stored
     * object doesn't implement clazz.
     */
    fun <T> getService(clazz: Class<T>): T? = clazz.cast(services[key(clazz, null)])

    /**
     * No fallback to the plain entry: with "facebook", only the service registered under that
     * variant is found.
     */
    fun <T> getService(clazz: Class<T>, variant: String): T? = clazz.cast(services[key(clazz, variant)])

    fun getAppContext(): Context? = appContext

    @JvmOverloads
    fun <T> registerService(clazz: Class<T>, impl: T, variant: String? = null) {
        // A later registration under the same key replaces the earlier one; a null impl fails the
        // cast to Any.
        services[key(clazz, variant)] = impl as Any
    }

    /**
     * The SDK start, made once by the game with its Application: reads the SDK config
     * ([SdkConfig.FILE]), creates and registers every service, then inits the account service with
     * the config's `account` block. A later call starts afresh.
     */
    fun init(application: Application) {
        // Clearing first drops services from any earlier init, so a concurrent getService can see
        // null until the lines below register them again.
        services.clear()
        appContext = application
        val config = SdkConfig.load()
        // One MainInternalService instance answers both IMainInternalService and
        // ICoreInternalService lookups.
        val main = MainInternalService(application, config)
        registerService(IMainInternalService::class.java, main)
        registerService(ICoreInternalService::class.java, main)
        registerService(IGameSdkConfigService::class.java, GameSdkConfigService())
        registerService(IRetrofitService::class.java, RetrofitService(config))
        registerService(ICacheService::class.java, CacheService(config))
        registerService(IGLogService::class.java, GLogService())
        registerService(IDatabaseService::class.java, DatabaseService(application))
        registerService(IAccountErrorHandleService::class.java, AccountErrorHandleService())
        registerService(IChannelPay::class.java, ChannelAdapterPay())
        registerService(ITTAccountService::class.java, Proxy__TTAccountService())
        registerService(ITTAccountErrorHandleService::class.java, TTAccountErrorHandleService())
        registerService(ITTAccountInternalApi::class.java, TTAccountInternalApiImpl())
        // Both authorize services share one interface and differ only by variant, so getService
        // without a variant finds neither.
        registerService(IThirdAuthorizeService::class.java, Proxy__FacebookAuthorizeService(), "facebook")
        registerService(IThirdAuthorizeService::class.java, Proxy__GoogleAuthorizeService(), "google")
        registerService(IThirdSeamlessService::class.java, SeamlessService())
        // Runs after every registration, so any service the account init looks up is present. The
        // account block is converted to its string form and parsed by Gson into TTAccountConfig.
        getService(ITTAccountService::class.java)!!.init(Gson().fromJson(config.account.toString(), TTAccountConfig::class.java))
    }
}
