// Stand-in for the push SDK's settings value-change listener.
package com.bytedance.push.settings;

public interface b {
    void a();
}
