package gsdk.impl.pay.toutiao

import android.util.Pair
import com.bytedance.common.utility.d
import com.bytedance.common.utility.k
import com.bytedance.pipo.game.api.ApiProvider

/** The pay host's network calls for the pipo game SDK: a form POST off the calling thread. */
class PipoApiProvider : ApiProvider {
    override fun post(url: String, params: Map<String, String>, callback: ApiProvider.Callback) {
        com.bytedance.common.utility.concurrent.e.submitRunnable {
            val body = try {
                k.getDefault().post(url, params.map { Pair(it.key, it.value) }, null, k.a_2())
            } catch (t: Exception) {
                callback.onFailure((t as? d)?.responseCode ?: -100, t.message)
                return@submitRunnable
            }
            callback.onSuccess(body)
        }
    }
}
