// Stand-in for the network library's retrofit2 Call (own code).
package com.bytedance.retrofit2;

import java.io.IOException;

public interface Call<T> {
    /** Sends the request on the calling thread. */
    SsResponse<T> execute() throws IOException;

    /** Sends the request on a background thread; the callback runs on the main looper. */
    void enqueue(Callback<T> callback);
}
