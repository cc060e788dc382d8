package gsdk.impl.pay.toutiao

import com.bytedance.pipo.game.api.GameProvider
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import org.json.JSONObject

/** The game's side of the pipo game SDK: the logged-in user and the event log. */
class PipoGameProvider : GameProvider {
    override fun getUserId(): String? = ModuleManager.getService(IGameSdkConfigService::class.java)?.uniqueId

    override fun sendEvent(event: String, params: JSONObject) {
        ModuleManager.getService(IMainInternalService::class.java)?.sendLog(event, params)
    }
}
