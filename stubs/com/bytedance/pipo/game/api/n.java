// Stand-in for the pipo game SDK (Google Play billing): a pay request.
package com.bytedance.pipo.game.api;

public class n {
    public String productId;
    public String extraInfo;
    public String roleId;
    public String serverId;
    public String currency;
    public int amount;
    public String purchaseId;
    public int goodType;
    public String openId;
    public String region;
    /** Set by the caller for good type 4. */
    public boolean x;

    public void b(String productId) { this.productId = productId; }

    public void h(String extraInfo) { this.extraInfo = extraInfo; }

    public void d(String roleId) { this.roleId = roleId; }

    public void g(String serverId) { this.serverId = serverId; }

    public void c(String currency) { this.currency = currency; }

    public void a(int amount) { this.amount = amount; }

    public void l(String purchaseId) { this.purchaseId = purchaseId; }

    public void b(int goodType) { this.goodType = goodType; }

    public void a(String openId) { this.openId = openId; }

    public void i(String region) { this.region = region; }

    public int o() { return goodType; }
}
