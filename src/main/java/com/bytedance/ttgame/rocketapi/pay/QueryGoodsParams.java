/*
 * Goods query input: server, role and a currency-adapt flag.
 */
package com.bytedance.ttgame.rocketapi.pay;

public class QueryGoodsParams {
    public String serverId;
    public String roleId;
    public boolean isDoCurrencyAdapt;
}
