package com.bytedance.ttgame.main.internal.cache;

import org.json.JSONObject;

public interface ICacheService {
    /** The cached settings block under id, or null. */
    JSONObject optJsonObject(String id);
}
