// Stand-in for the dynamic page module's listener (the module is not part of this project).
package com.bytedance.ttgame.module.dynamic.api;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.rn.api.model.UnityMessage;

import java.util.HashMap;

public interface IDynamicListener {
    void onDegrade(HashMap<String, Object> params);

    void onWindowCreated(String slardarUuid);

    void onError(GSDKError gsdkError);

    void onFailed(String slardarUuid);

    void onPageCreated();

    void onMessage(UnityMessage message);
}
