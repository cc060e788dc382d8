/*
 * Routes each payment operation either to V4Pay or to the handler returned by g.a(), depending on
 * the shared v4Pay flag. init must run first, because it reads v4Pay from cached settings, obtains
 * the log service and, on the non-V4 side, builds and registers the configuration once. Results
 * that come back through listener interfaces are turned into RocketPayResult,
 * IQueryCountryCodeResult or result maps before they reach the caller's callback. State is held in
 * three places: the static v4Pay, the cached pay host in mUrl and the one-time mIsInit guard.
 */
package com.bytedance.ttgame.channel.adapter

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.android.billingclient.api.Purchase
import com.bytedance.pipo.game.api.n
import com.bytedance.pipo.game.b
import com.bytedance.pipo.game.h
import com.bytedance.pipo.game.i
import com.bytedance.pipo.game.impl.g
import com.bytedance.pipo.game.m
import com.bytedance.pipo.game.s
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.adapter.v4.V4Pay
import com.bytedance.ttgame.channelapi.ChannelPayResult
import com.bytedance.ttgame.channelapi.IChannelCallback
import com.bytedance.ttgame.channelapi.IChannelPay
import com.bytedance.ttgame.channelapi.IIapResult
import com.bytedance.ttgame.channelapi.IQueryCountryCodeResult
import com.bytedance.ttgame.channelapi.IQueryPurchaseOrderCallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.main.internal.log.IGLogService
import com.bytedance.ttgame.module.pay.api.PayConfig
import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback
import com.bytedance.ttgame.rocketapi.pay.IPayCallback
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams
import com.bytedance.ttgame.rocketapi.pay.RocketGoods
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult
import com.bytedance.ttgame.sdk.module.utils.I18nUtils
import com.google.gson.Gson

import gsdk.impl.pay.toutiao.PipoApiProvider
import gsdk.impl.pay.toutiao.PipoGameProvider
import gsdk.impl.pay.toutiao.PurchaseCallRecorder

import org.json.JSONObject

/**
 * glog stays null until init runs, and every log call uses ?. so calls made before init simply
 * skip logging.
 */
class ChannelAdapterPay : IChannelPay {
    private var mUrl: String? = null
    private var mIsInit = false
    private var glog: IGLogService? = null

    /**
     * A null extra is parsed as an empty string, which JSONObject rejects with a JSONException. A
     * missing "pay" object makes getJSONObject throw in the same way. The callback is only reached
     * when parsing succeeds.
     */
    override fun init(app: Context, extra: String?, callback: IChannelCallback<String>?) {
        glog = ModuleManager.getService(IGLogService::class.java)
        glog?.header(Log.INFO, tag, "ChannelAdapterPay::ttpay init")
        glog?.d(tag, "ChannelAdapterPay::====== init ====== ")
        val jsChannelConfig = JSONObject(extra ?: "")
        val jsPayConfig = jsChannelConfig.getJSONObject("pay")
        val config = Gson().fromJson(jsPayConfig.toString(), PayConfig::class.java)
        // If the cache service or the gsdk_pay settings object is absent, v4Pay becomes false, so
        // the non-V4 path is chosen. This overwrites the companion default of true for every
        // instance.
        val settings = ModuleManager.getService(ICacheService::class.java)?.optJsonObject(settingsId)
        v4Pay = settings?.optBoolean(settingsPayV4, false) ?: false
        glog?.d(tag, "ChannelAdapterPay::====== init ====== v4Pay:" + v4Pay)

        if (v4Pay) {
            V4Pay.init(application = app, config = config)
        } else {
            initChannel(app, config)
        }

        callback?.onResult(0, "")
    }

    private fun initChannel(context: Context, payConfig: PayConfig?) {
        // The check runs on every call, before the mIsInit guard, so a null config or an empty
        // iapKey throws IllegalArgumentException even after a successful first initialisation.
        require(!(payConfig == null || TextUtils.isEmpty(payConfig.iapKey))) { "payConfig = null || payConfig.getIapKey() = null." }
        // The confirm_payment_channel event is sent on every call, not only on the first one.
        V4Pay.mainService?.sendLog("confirm_payment_channel", JSONObject().apply {
            put("version_id", "no_need_to_tap")
            put("payment_channel", "googleplay")
        })
        // Only the first successful call builds and registers the configuration; later calls skip
        // this block.
        if (!mIsInit) {
            mIsInit = true

            val domainUrl = getUrl()
            // The cast requires app to be an Application; any other Context throws
            // ClassCastException here.
            val builder = b.a(context as Application)
                .b(domainUrl)
                .a(payConfig!!.iapKey)
                .a(PipoGameProvider())
                .a(PipoApiProvider())

            g.a().a(builder.a())
        }
    }

    /**
     * The host is resolved once and cached in mUrl; later calls return the cached value even if
     * the sandbox flag or the channel config changes.
     */
    internal fun getUrl(): String {
        if (mUrl == null) {
            // The channel config is round-tripped through Gson into a JSONObject so that the
            // optional "pay" section can be probed. If it is absent, the plain pay_host URL is
            // used.
            val channelConfig = ModuleManager.getService(IMainInternalService::class.java)!!.channelConfig
            val jsChannelConfig = JSONObject(Gson().toJson(channelConfig))
            val jsPayConfig = jsChannelConfig.optJSONObject("pay")
            if (jsPayConfig == null) {
                mUrl = ModuleManager.getService(IMainInternalService::class.java)!!.getUrl("pay_host")
            } else {
                val config = Gson().fromJson(jsPayConfig.toString(), PayConfig::class.java)
                var url = config.httpsBaseUrl
                val httpsSandBoxUrl = config.httpsSandBoxUrl

                // Prefer the configured hosts; otherwise fall back to the service's pay host for the environment
                val isSandBox = ModuleManager.getService(IMainInternalService::class.java)?.sdkConfig?.mIsSandBox == true
                // A worked case: with sandbox on and httpsSandBoxUrl equal to "", the first two
                // branches fail, so the host becomes getUrl("pay_host_sandbox"). With sandbox off
                // and httpsBaseUrl set, the configured base URL is kept.
                if (isSandBox && httpsSandBoxUrl != null && httpsSandBoxUrl.isNotEmpty()) {
                    url = httpsSandBoxUrl
                } else if (!isSandBox && url != null && url.isNotEmpty()) {
                    // keep the configured base url
                } else {
                    url = if (isSandBox) {
                        ModuleManager.getService(IMainInternalService::class.java)!!.getUrl("pay_host_sandbox")
                    } else {
                        // Outside the sandbox with no base URL, the region decides the host:
                        // pay_host_va when I18nUtils.isAmerica() is true, otherwise pay_host.
                        if (I18nUtils.isAmerica()) {
                            ModuleManager.getService(IMainInternalService::class.java)!!.getUrl("pay_host_va")
                        } else {
                            ModuleManager.getService(IMainInternalService::class.java)!!.getUrl("pay_host")
                        }
                    }
                }
                mUrl = url
            }
        }
        // This throws if the service's getUrl returned null, because mUrl would then still be
        // null.
        return mUrl!!
    }

    override fun queryProductDetails(productIds: List<String>?, callback: IChannelCallback<Map<String, Any>>?) {
        if (v4Pay) {
            V4Pay.queryProductDetails(productIds, callback)
        } else {
            g.a().a(productIds, ProductDetailsCallback(callback))
        }
    }

    /**
     * Only V4Pay supports this query; the other mode answers at once with success false, code
     * -9999 and a null second argument.
     */
    override fun queryPurchaseByProductId(productId: String?, queryReason: Int, callback: IQueryPurchaseOrderCallback?) {
        if (v4Pay) {
            // A null productId is passed on as an empty string.
            V4Pay.queryPurchaseByProductId(productId ?: "", queryReason, callback)
        } else {
            val iIapResult = IIapResult()
            iIapResult.isSuccess = false
            iIapResult.mCode = -9999
            iIapResult.mMessage = "v3 pay is not support"
            callback?.onResponse(iIapResult, null)
        }
    }

    /**
     * On the non-V4 path, success is reported as result 0 with code 0, and failure as result 1
     * with the listener's error code. In both cases the map carries a RocketPayResult under
     * "data".
     */
    override fun registerExtraPayCallback(callback: IChannelCallback<Map<String, Any>>?) {
        if (v4Pay) {
            V4Pay.registerExtraPayCallback(callback)
        } else {
            g.a().a(object : h {
                override fun a(gd: com.bytedance.pipo.game.impl.model.g?) {
                    glog?.d(tag, "registerExtraPayCallback success")
                    val payResult = RocketPayResult.newSuccessPayResult()
                    payResult.gameOrderId = gd?.a()
                    payResult.gameProductId = gd?.d()
                    payResult.outSideOrderId = gd?.e()
                    callback?.onResult(0, mutableMapOf("code" to 0, "message" to "success", "data" to payResult))
                }

                override fun a(errorCode: Int, errorMessage: String?) {
                    glog?.d(tag, "registerExtraPayCallback fail")
                    val payResult = RocketPayResult.newRocketErrorPayResult(errorCode, errorMessage)
                    callback?.onResult(1, mutableMapOf("code" to errorCode, "message" to (errorMessage ?: ""), "data" to payResult))
                }
            })
        }
    }

    override fun compensate(openId: String?, roleId: String?, serverId: String?) {
        if (v4Pay) {
            V4Pay.compensate(openId, roleId, serverId)
        } else {
            g.a().a(openId, roleId, serverId)
        }
    }

    /**
     * The request object is filled before the branch, but the V4 branch hands V4Pay the original
     * rocketPayInfo and purchase_id instead.
     */
    override fun pay(activity: Activity?, rocketPayInfo: RocketPayInfo, purchase_id: String, callback: IPayCallback<RocketPayResult>?) {
        //  拉取支付，参数封装
        val payRequest = n()
        payRequest.b(rocketPayInfo.productId)
        payRequest.h(rocketPayInfo.extraInfo)
        payRequest.d(rocketPayInfo.roleId)
        payRequest.g(rocketPayInfo.serverId)
        payRequest.c(rocketPayInfo.currency)
        payRequest.a(rocketPayInfo.amount)
        payRequest.l(purchase_id)
        payRequest.b(rocketPayInfo.goodType)
        payRequest.a(rocketPayInfo.sdkOpenId)
        payRequest.i(rocketPayInfo.appRegion ?: com.bytedance.pipo.game.n.a(activity))
        if (v4Pay) {
            V4Pay.pay(activity, rocketPayInfo, purchase_id, callback)
        } else {
            // The purchase_call event is logged before the request is dispatched, so it is
            // recorded even if the purchase later fails.
            purchaseCall(rocketPayInfo, purchase_id)
            if (payRequest.o() == 4) payRequest.x = true

            g.a().a(activity, payRequest, object : i {
                override fun a(gd: com.bytedance.pipo.game.impl.model.g?) {
                    glog?.d(tag, "onPaySuccess Nuverse $gd")
                    val payResult = RocketPayResult()
                    payResult.gameOrderId = gd?.a()
                    payResult.gameProductId = gd?.d()
                    payResult.outSideOrderId = gd?.e()
                    if (callback != null) {
                        payResult.gsdkError = GSDKError(0, "pay success.")
                        callback.onSuccess(payResult)
                    }
                }

                // Error fields missing from the result fall back to -1 for both numeric codes and
                // to null for the messages.
                override fun b(gd: com.bytedance.pipo.game.impl.model.g?) {
                    glog?.d(tag, "onPayFailed Nuverse $gd")
                    val payResult = RocketPayResult()
                    payResult.gameOrderId = gd?.a()
                    payResult.gameProductId = gd?.d()
                    payResult.outSideOrderId = gd?.e()
                    if (callback != null) {
                        payResult.gsdkError = GSDKError(
                                gd?.a?.b() ?: -1,
                                gd?.a?.c(),
                                gd?.a?.d() ?: -1,
                                gd?.a?.e(),
                                gd?.a?.f()
                        )
                        callback.onFailed(payResult)
                    }
                }
            })
        }
    }

    /**
     * In V4 mode nothing is registered, so this callback is never invoked.
     */
    override fun registerRewardsOutside(callback: IChannelCallback<List<String>>) {
        if (!v4Pay) {
            g.a().a(object : s {
                override fun a(list: List<Purchase>?) {
                    glog?.d(tag, "registerRewardsOutside result$list")
                    val productIds = ArrayList<String>()
                    // Each purchase contributes one entry, an empty string when it has no product
                    // id. A null list therefore yields an empty list, still reported with result
                    // "1" and code 0.
                    list?.forEach {
                        productIds.add(getProductIDFromPurchase(it))
                    }
                    sendOOApResultDelivered("1", productIds)
                    callback.onResult(0, productIds)
                }
            })
        }
    }

    /**
     * In V4 mode no query is made and the callback is never called.
     */
    override fun queryGooglePlayCountryCodeAsync(context: Context?, callback: IChannelCallback<IQueryCountryCodeResult>?) {
        if (!v4Pay) {
            g.a().a(context, object : com.bytedance.pipo.game.impl.listener.f {
                override fun a(e: com.bytedance.pipo.game.impl.model.e?, countryCode: String?) {
                    // The delivered event is sent before the error check, so it also fires on
                    // failure, with an empty country when none was returned.
                    payQueryCountryCodeDelivered(countryCode ?: "")

                    glog?.d(tag, "onQueryCountryCode  countryCode: $countryCode" + "error" + e?.a + "message" + e?.b)
                    // A null error object counts as failure, and -1 is then passed on as its code.
                    if (e?.a == 0) {
                        val iQueryCountryCodeResult = IQueryCountryCodeResult()
                        iQueryCountryCodeResult.countryCode = countryCode
                        iQueryCountryCodeResult.gsdkError = GSDKError(0, "success")
                        callback?.onResult(0, iQueryCountryCodeResult)
                    } else {
                        // On failure the country code, which may be null, is still returned
                        // alongside the converted error.
                        val iapError = m.c(e?.a ?: -1, e?.b)
                        val iQueryCountryCodeResult = IQueryCountryCodeResult()
                        iQueryCountryCodeResult.countryCode = countryCode

                        iQueryCountryCodeResult.gsdkError = GSDKError(
                                iapError?.b() ?: -1,
                                iapError?.c(),
                                iapError?.d() ?: -1,
                                iapError?.e()
                        )
                        callback?.onResult(1, iQueryCountryCodeResult)
                    }
                }
            })
        }
    }

    override fun payOnSuccess(activity: Activity, result: String?, rawPayInfo: RocketPayInfo, payResultCallback: IChannelCallback<ChannelPayResult>?) {
    }

    companion object {
        /**
         * This is static, so the mode chosen by the latest init applies to every instance. Until
         * init runs it stays true and routes calls to V4Pay.
         */
        var v4Pay = true
        private const val TAG = "gsdk_pay_service"
        private const val SETTINGS_ID = "gsdk_pay"
        private const val SETTINGS_PAY_V4 = "v4_pay"
        private const val SETTINGS_RN_REQUEST = "rn_request"

        val tag: String get() = TAG
        val settingsId: String get() = SETTINGS_ID
        val settingsPayV4: String get() = SETTINGS_PAY_V4
        val settingsRnRequest: String get() = SETTINGS_RN_REQUEST
    }

    /**
     * System.currentTimeMillis() is read twice, so the recorded call time and the event's
     * timestamp field can differ by a few milliseconds. pay_version is always sent as 4, even when
     * this runs on the non-V4 path.
     */
    fun purchaseCall(payInfo: RocketPayInfo, purchaseId: String) {
        PurchaseCallRecorder.recordPurchaseCallTime(System.currentTimeMillis())
        Log.d(TAG, "purchase_call: ${PurchaseCallRecorder.getPurchaseCallTime()}")
        ModuleManager.getService(IMainInternalService::class.java)?.sendLog("purchase_call", JSONObject().apply {
            put("role_id", payInfo.roleId)
            put("server_id", payInfo.serverId)
            put("pay_way", "in_app_pay")
            put("payment_channel", "googleplay")
            put("purchase_id", purchaseId)
            put("channel_product_id", payInfo.productId)
            put("timestamp", System.currentTimeMillis())
            put("pay_version", 4)
            put("is_jailbreak", 0)
        })
    }

    fun payQueryCountryCodeDelivered(country: String) {
        com.bytedance.pipo.game.g.a("store_region_result_delivered", JSONObject().apply {
            put("country", country)
        })
    }

    /**
     * The result is passed in by the caller; registerRewardsOutside always passes "1".
     */
    fun sendOOApResultDelivered(result: String, productIds: List<String>) {
        com.bytedance.pipo.game.g.a("ooap_result_delivered", JSONObject().apply {
            put("channel_product_ids", productIds)
            put("result", result)
        })
    }

    override fun queryProducts(context: Context?, params: QueryGoodsParams, callback: IPayCallback<RocketGoods>?) {
        if (v4Pay) {
            V4Pay.queryProducts(context, params, callback)
        } else {
            g.a().a(
                context,
                params.serverId,
                params.roleId,
                params.isDoCurrencyAdapt,
                QueryGoodsCallback(callback)
            )
        }
    }

    override fun setMinorLimit(country: String?, content: String?, minorsCallback: IMinorsCallback?) {
        if (v4Pay) {
            V4Pay.setMinorLimit(country, content, minorsCallback)
        } else {
            g.a().a(country, content, MinorLimitCallback(minorsCallback))
        }
    }

    /**
     * Only the first product of a purchase is used. An empty products list returns "" and logs the
     * raw JSON, and an empty first entry is also normalised to "".
     */
    fun getProductIDFromPurchase(purchase: Purchase): String {
        var productid = ""
        val productids = purchase.products
        if (productids.isEmpty()) {
            glog?.d(TAG, "Purchase productid is null \uff1a" + purchase.originalJson)
            return productid
        }
        productid = productids[0]
        glog?.d(TAG, "Purchase get Productid:$productid")
        if (TextUtils.isEmpty(productid)) productid = ""
        return productid
    }

    /**
     * This follows the same split as setMinorLimit, except that the non-V4 call takes no content
     * argument.
     */
    override fun getV2MinorLimit(country: String?, minorsCallback: IMinorsCallback?) {
        if (v4Pay) {
            V4Pay.getV2MinorLimit(country, minorsCallback)
        } else {
            g.a().a(country, V2MinorLimitCallback(minorsCallback))
        }
    }

    override fun adaptGoodsForCurrency(rawGoods: RocketGoods, callback: IChannelCallback<RocketGoods>?) {
    }

    override fun isBsdkPay() = true

}
