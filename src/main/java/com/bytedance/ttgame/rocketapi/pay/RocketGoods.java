/*
 * Result of a goods query, with an SDK error and a list of goods.
 */
package com.bytedance.ttgame.rocketapi.pay;

import com.bytedance.ttgame.base.GSDKError;

import java.util.ArrayList;
import java.util.List;

/** The goods on sale. */
public class RocketGoods {
    public GSDKError gsdkError;
    /**
     * Starts empty rather than null, so callers can iterate it without a check.
     */
    public List<Goods> goods = new ArrayList<>();

    public static class Goods {
        public String productId;
        public String title;
        /**
         * The price is kept as text, next to its currency.
         */
        public String price;
        public String currency;
    }
}
