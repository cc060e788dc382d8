/*
 * Converts listener results into GSDK types: gsdkError builds the error, and rocketGoods copies
 * each product's id, title, price and currency into a RocketGoods carrying that error.
 */
package com.bytedance.ttgame.channel.adapter

import com.bytedance.pipo.game.impl.model.Product
import com.bytedance.pipo.game.impl.model.e
import com.bytedance.pipo.game.m
import com.bytedance.ttgame.base.GSDKError
import com.bytedance.ttgame.rocketapi.pay.RocketGoods

/** The pipo game SDK's answer as a GSDKError: code 0 for success, else the billing error. */
internal fun gsdkError(result: e?): GSDKError {
    // A null result falls through, since null?.a is null rather than 0, and reaches m.c with -1.
    if (result?.a == 0) return GSDKError(0, "success")
    val iapError = m.c(result?.a ?: -1, result?.b)
    return GSDKError(iapError.b(), iapError.c(), iapError.d(), iapError.e())
}

/**
 * A null product list adds no goods but still sets the error.
 */
internal fun rocketGoods(result: e?, products: List<Product>?): RocketGoods {
    val goods = RocketGoods()
    goods.gsdkError = gsdkError(result)
    products?.forEach {
        val item = RocketGoods.Goods()
        item.productId = it.productId
        item.title = it.title
        item.price = it.price
        item.currency = it.currency
        goods.goods.add(item)
    }
    return goods
}
