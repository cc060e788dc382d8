// Stand-in for the network library's retrofit2 Callback (own code).
package com.bytedance.retrofit2;

public interface Callback<T> {
    /** Any HTTP answer; the body is null unless the answer is successful. */
    void onResponse(Call<T> call, SsResponse<T> response);

    /** No answer (connection or read failure) or a body that is not the declared type. */
    void onFailure(Call<T> call, Throwable t);
}
