/*
 * Adapts a ResultListener<String> to IMinorsCallback, converting the result with gsdkError and
 * passing data through; open so V2MinorLimitCallback can reuse it.
 */
package com.bytedance.ttgame.channel.adapter

import com.bytedance.pipo.game.impl.listener.ResultListener
import com.bytedance.pipo.game.impl.model.e
import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback

open class MinorLimitCallback(private val callback: IMinorsCallback?) : ResultListener<String> {
    override fun a(result: e?, data: String?) {
        callback?.onResult(gsdkError(result), data)
    }
}
