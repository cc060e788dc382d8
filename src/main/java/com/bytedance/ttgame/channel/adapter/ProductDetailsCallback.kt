/*
 * Sends product details to an IChannelCallback as result 0 or 1, with a map of code, message and
 * the RocketGoods.
 */
package com.bytedance.ttgame.channel.adapter

import com.bytedance.pipo.game.impl.listener.ResultListener
import com.bytedance.pipo.game.impl.model.Product
import com.bytedance.pipo.game.impl.model.e
import com.bytedance.ttgame.channelapi.IChannelCallback

/** Product details as result 0 (or 1 with the error), a RocketGoods under "data". */
class ProductDetailsCallback(private val callback: IChannelCallback<Map<String, Any>>?) : ResultListener<List<Product>> {
    override fun a(result: e?, data: List<Product>?) {
        val goods = rocketGoods(result, data)
        val code = goods.gsdkError.code
        // A null message becomes "" in the map; the map is mutable, so the receiver can change it.
        callback?.onResult(if (code == 0) 0 else 1, mutableMapOf("code" to code, "message" to (goods.gsdkError.message ?: ""), "data" to goods))
    }
}
