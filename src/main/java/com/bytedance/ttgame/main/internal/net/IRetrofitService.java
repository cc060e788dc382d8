package com.bytedance.ttgame.main.internal.net;

import com.bytedance.retrofit2.Retrofit;

public interface IRetrofitService {
    /** A Retrofit on the account host (or the privatization host when one is configured). */
    Retrofit createAccountBsdkRetrofit();

    boolean useAccountPrivatizationHost();
}
