/*
 * Routes a product list to IPayCallback: onSuccess when the converted code is 0, otherwise
 * onFailed, with the same RocketGoods either way.
 */
package com.bytedance.ttgame.channel.adapter

import com.bytedance.pipo.game.impl.listener.ResultListener
import com.bytedance.pipo.game.impl.model.Product
import com.bytedance.pipo.game.impl.model.e
import com.bytedance.ttgame.rocketapi.pay.IPayCallback
import com.bytedance.ttgame.rocketapi.pay.RocketGoods

class QueryGoodsCallback(private val callback: IPayCallback<RocketGoods>?) : ResultListener<List<Product>> {
    override fun a(result: e?, data: List<Product>?) {
        val goods = rocketGoods(result, data)
        // A null callback drops the result.
        if (goods.gsdkError.code == 0) callback?.onSuccess(goods) else callback?.onFailed(goods)
    }
}
