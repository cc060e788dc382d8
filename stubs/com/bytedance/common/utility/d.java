// Stand-in for the network library's HTTP error: thrown by k for a non-2xx answer.
package com.bytedance.common.utility;

import java.io.IOException;

public class d extends IOException {

    private final int responseCode;

    public d(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
