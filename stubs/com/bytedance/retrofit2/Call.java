// Stand-in for the network library's retrofit2 Call (own code).
package com.bytedance.retrofit2;

public interface Call<T> {
    /** Sends the request on a background thread; the callback runs on the main looper. */
    void enqueue(Callback<T> callback);
}
