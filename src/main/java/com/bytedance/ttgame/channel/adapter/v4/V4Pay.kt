/*
 * Singleton that carries out the V4 pay channel. init fills a PaymentConfig, hands it to
 * ConfigServiceImpl, calls initialize(), then configures g.a(). The other methods forward to g.a()
 * and turn its answers into RocketPayResult, RocketGoods, IIapResult or callback maps of code,
 * message and data, using result 0 for success and 1 for failure. init must run before them.
 */
package com.bytedance.ttgame.channel.adapter.v4

import android.app.Activity
import android.app.Application
import android.content.Context
import com.bytedance.pipo.game.api.n
import com.bytedance.pipo.game.b
import com.bytedance.pipo.game.h
import com.bytedance.pipo.game.i
import com.bytedance.pipo.game.impl.g
import com.bytedance.pipo.payment.common.lib.configuration.PaymentConfig
import com.bytedance.pipo.payment.common.lib.configuration.RegionConfig
import com.bytedance.pipo.payment.common.lib.enums.RegionCode
import com.bytedance.pipo.payment.common.lib.support.PaymentSupportImpl
import com.bytedance.pipo.payment.common.lib.support.impl.ConfigServiceImpl
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.channel.adapter.ChannelAdapterPay
import com.bytedance.ttgame.channel.adapter.MinorLimitCallback
import com.bytedance.ttgame.channel.adapter.ProductDetailsCallback
import com.bytedance.ttgame.channel.adapter.QueryGoodsCallback
import com.bytedance.ttgame.channel.adapter.V2MinorLimitCallback
import com.bytedance.ttgame.channelapi.IChannelCallback
import com.bytedance.ttgame.channelapi.IIapResult
import com.bytedance.ttgame.channelapi.IQueryPurchaseOrderCallback
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IMainInternalService
import com.bytedance.ttgame.main.internal.cache.ICacheService
import com.bytedance.ttgame.module.pay.api.PayConfig
import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback
import com.bytedance.ttgame.rocketapi.pay.IPayCallback
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams
import com.bytedance.ttgame.rocketapi.pay.RocketGoods
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult
import com.bytedance.ttgame.sdk.module.utils.I18nUtils
import gsdk.impl.pay.toutiao.PipoApiProvider
import gsdk.impl.pay.toutiao.PipoGameProvider
import org.json.JSONObject

/** The V4 pay path: the payment common library, then the pipo game SDK's Google Play billing. */
object V4Pay {
    /**
     * Code reported to the purchase-order callback when no purchase exists for the product.
     */
    private const val ITEM_NOT_OWNED = 8

    /**
     * Looked up on every access, so it follows whatever ModuleManager holds now; null before
     * ModuleManager.init registers it.
     */
    val mainService: IMainInternalService?
        get() = ModuleManager.getService(IMainInternalService::class.java)

    fun init(application: Context, config: PayConfig) {
        // The cast requires the application context to be an Application, otherwise it throws
        // ClassCastException.
        val app = application.applicationContext as Application
        // Null when no main service is registered; appId and the region entry below then carry
        // null.
        val sdkConfig = mainService?.sdkConfig
        val payment = PaymentConfig()
        payment.appId = sdkConfig?.mAppId
        payment.appType = PaymentConfig.AppType(1)
        payment.defaultAppName = app.packageName
        // The pay host that the v3 path chooses.
        payment.region = RegionConfig(if (I18nUtils.isAmerica()) RegionCode.VA else RegionCode.SG, ChannelAdapterPay().getUrl())
        // put returns the same JSONObject, giving {"region": value}; a null value makes put remove
        // the key, leaving the object empty.
        payment.pipoSettings = JSONObject().put("region", sdkConfig?.mRegion)
        // The settings block cached under ChannelAdapterPay.settingsId; null when no cache service
        // is registered.
        payment.settingsJson = ModuleManager.getService(ICacheService::class.java)?.optJsonObject(ChannelAdapterPay.settingsId)
        val support = PaymentSupportImpl.getInstance()
        (support.configService as ConfigServiceImpl).apply {
            setContext(app)
            setConfig(payment)
        }
        support.initialize()
        // Comes after initialize() because it reads support.networkService.fingerprintBaseUrl,
        // along with config.iapKey and the two providers.
        g.a().a(b.a(app).b(support.networkService.fingerprintBaseUrl).a(config.iapKey)
                .a(PipoGameProvider()).a(PipoApiProvider()).a())
    }

    fun queryProductDetails(productIds: List<String>?, callback: IChannelCallback<Map<String, Any>>?) {
        // A null id list is sent as an empty list.
        g.a().a(productIds ?: emptyList(), ProductDetailsCallback(callback))
    }

    /** Answers the paid purchase of the product, else a failure with code 8 (not owned). */
    fun queryPurchaseByProductId(productId: String, queryReason: Int, callback: IQueryPurchaseOrderCallback?) {
        // Synchronous lookup. E.g. no purchase gives isSuccess false, code 8, "item not owned" and
        // a null order; a found one gives true, 0, "success" and the Purchase.
        val purchase = g.a().queryPurchase(productId)
        val result = IIapResult()
        result.isSuccess = purchase != null
        result.mCode = if (purchase != null) 0 else ITEM_NOT_OWNED
        result.mMessage = if (purchase != null) "success" else "item not owned"
        callback?.onResponse(result, purchase)
    }

    fun registerExtraPayCallback(callback: IChannelCallback<Map<String, Any>>?) {
        // Both answers reach the same IChannelCallback: 0 with a success RocketPayResult, or 1
        // with an error RocketPayResult built from the code and message.
        g.a().a(object : h {
            override fun a(gd: com.bytedance.pipo.game.impl.model.g?) {
                val payResult = RocketPayResult.newSuccessPayResult()
                fill(payResult, gd)
                callback?.onResult(0, mutableMapOf("code" to 0, "message" to "success", "data" to payResult))
            }

            override fun a(errorCode: Int, errorMessage: String?) {
                val payResult = RocketPayResult.newRocketErrorPayResult(errorCode, errorMessage)
                // A null message becomes "" in the map, while the RocketPayResult keeps it as
                // given.
                callback?.onResult(1, mutableMapOf("code" to errorCode, "message" to (errorMessage ?: ""), "data" to payResult))
            }
        })
    }

    fun compensate(openId: String?, roleId: String?, serverId: String?) {
        g.a().a(openId, roleId, serverId)
    }

    fun pay(activity: Activity?, rocketPayInfo: RocketPayInfo, purchaseId: String, callback: IPayCallback<RocketPayResult>?) {
        ChannelAdapterPay().purchaseCall(rocketPayInfo, purchaseId)
        val request = n()
        request.b(rocketPayInfo.productId)
        request.h(rocketPayInfo.extraInfo)
        request.d(rocketPayInfo.roleId)
        request.g(rocketPayInfo.serverId)
        request.c(rocketPayInfo.currency)
        request.a(rocketPayInfo.amount)
        request.l(purchaseId)
        request.b(rocketPayInfo.goodType)
        request.a(rocketPayInfo.sdkOpenId)
        // Falls back to n.a(activity) when the pay info carries no app region.
        request.i(rocketPayInfo.appRegion ?: com.bytedance.pipo.game.n.a(activity))
        g.a().a(activity, request, object : i {
            override fun a(gd: com.bytedance.pipo.game.impl.model.g?) {
                val payResult = RocketPayResult.newSuccessPayResult()
                fill(payResult, gd)
                callback?.onSuccess(payResult)
            }

            override fun b(gd: com.bytedance.pipo.game.impl.model.g?) {
                // The error may be null; codes then default to -1 and texts stay null, giving
                // GSDKError(-1, null, -1, null, null).
                val error = gd?.a
                val payResult = RocketPayResult()
                // Unlike the four-argument build in gsdkError, error.f() is kept here as
                // additionalInfo.
                payResult.gsdkError = GSDKError(error?.b() ?: -1, error?.c(), error?.d() ?: -1, error?.e(), error?.f())
                fill(payResult, gd)
                callback?.onFailed(payResult)
            }
        })
    }

    /**
     * Copies the game order id, product id and outside order id; a null result leaves all three
     * null.
     */
    private fun fill(payResult: RocketPayResult, gd: com.bytedance.pipo.game.impl.model.g?) {
        payResult.gameOrderId = gd?.a()
        payResult.gameProductId = gd?.d()
        payResult.outSideOrderId = gd?.e()
    }

    fun queryProducts(context: Context?, params: QueryGoodsParams, callback: IPayCallback<RocketGoods>?) {
        // Query parameters go through as they are; QueryGoodsCallback picks onSuccess or onFailed
        // from the converted error code.
        g.a().a(context, params.serverId, params.roleId, params.isDoCurrencyAdapt, QueryGoodsCallback(callback))
    }

    fun setMinorLimit(country: String?, content: String?, minorsCallback: IMinorsCallback?) {
        g.a().a(country, content, MinorLimitCallback(minorsCallback))
    }

    fun getV2MinorLimit(country: String?, minorsCallback: IMinorsCallback?) {
        g.a().a(country, V2MinorLimitCallback(minorsCallback))
    }
}
