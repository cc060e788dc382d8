/*
 * Same conversion as MinorLimitCallback, under a separate type.
 */
package com.bytedance.ttgame.channel.adapter

import com.bytedance.ttgame.rocketapi.minors.IMinorsCallback

class V2MinorLimitCallback(callback: IMinorsCallback?) : MinorLimitCallback(callback)
