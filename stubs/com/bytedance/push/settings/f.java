// Stand-in for the push SDK's settings model factory.
package com.bytedance.push.settings;

public interface f {
    <T> T create(Class<T> cls);
}
