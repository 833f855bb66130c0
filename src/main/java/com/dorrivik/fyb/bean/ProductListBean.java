/*
 * Holds one product line: name, price, quantity, image, id and SKU name, all text.
 */
package com.dorrivik.fyb.bean;

public class ProductListBean{

    /**
     * productName : 好卖面包
     * price : 32.00
     * qty : 3
     * productId : 2
     */

    public String productName;
    public String price;
    public String qty;
    public String productImage;
    public String productId;
    public String skuName;
}
