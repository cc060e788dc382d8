/*
 * Contract each pay channel implements, covering init, product and purchase queries, paying and
 * post-pay handling, compensation, country lookup, minor limits, currency adaptation and
 * isBsdkPay. ModuleManager registers ChannelAdapterPay under it. Answers come through
 * IChannelCallback with an int code, IPayCallback split into success and failure, IMinorsCallback,
 * or IQueryPurchaseOrderCallback.
 */
package com.bytedance.ttgame.channelapi

import android.app.Activity
import android.content.Context
import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback
import com.bytedance.ttgame.rocketapi.pay.IPayCallback
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams
import com.bytedance.ttgame.rocketapi.pay.RocketGoods
import com.bytedance.ttgame.rocketapi.pay.RocketPayInfo
import com.bytedance.ttgame.rocketapi.pay.RocketPayResult

/** A pay channel. */
interface IChannelPay {
    fun init(app: Context, extra: String?, callback: IChannelCallback<String>?)
    fun queryProductDetails(productIds: List<String>?, callback: IChannelCallback<Map<String, Any>>?)
    /**
     * productId is nullable here, while V4Pay's matching method takes a non-null one.
     */
    fun queryPurchaseByProductId(productId: String?, queryReason: Int, callback: IQueryPurchaseOrderCallback?)
    fun registerExtraPayCallback(callback: IChannelCallback<Map<String, Any>>?)
    fun compensate(openId: String?, roleId: String?, serverId: String?)
    fun pay(activity: Activity?, rocketPayInfo: RocketPayInfo, purchase_id: String, callback: IPayCallback<RocketPayResult>?)
    fun registerRewardsOutside(callback: IChannelCallback<List<String>>)
    /**
     * The country code comes inside IQueryCountryCodeResult, next to a GSDKError for failures.
     */
    fun queryGooglePlayCountryCodeAsync(context: Context?, callback: IChannelCallback<IQueryCountryCodeResult>?)
    /**
     * Takes the raw pay result string and the original RocketPayInfo, and answers with a
     * ChannelPayResult.
     */
    fun payOnSuccess(activity: Activity, result: String?, rawPayInfo: RocketPayInfo, payResultCallback: IChannelCallback<ChannelPayResult>?)
    fun queryProducts(context: Context?, params: QueryGoodsParams, callback: IPayCallback<RocketGoods>?)
    fun setMinorLimit(country: String?, content: String?, minorsCallback: IMinorsCallback?)
    fun getV2MinorLimit(country: String?, minorsCallback: IMinorsCallback?)
    fun adaptGoodsForCurrency(rawGoods: RocketGoods, callback: IChannelCallback<RocketGoods>?)
    fun isBsdkPay(): Boolean
}
