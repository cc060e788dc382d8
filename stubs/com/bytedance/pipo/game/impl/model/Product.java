// Stand-in for the pipo game SDK (Google Play billing): a product the store sells.
package com.bytedance.pipo.game.impl.model;

public class Product {
    public final String productId;
    public final String title;
    public final String price;
    public final String currency;

    public Product(String productId, String title, String price, String currency) {
        this.productId = productId;
        this.title = title;
        this.price = price;
        this.currency = currency;
    }
}
