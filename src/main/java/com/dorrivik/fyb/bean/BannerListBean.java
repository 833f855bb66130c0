/*
 * Holds one banner's image, type string, tag and product ids, and content URL.
 */
package com.dorrivik.fyb.bean;

public class BannerListBean {
    /**
     * type : 0
     * tagsId :
     * productId :
     */

    public String type;//用于判断那个界面
    public String image;
    public String tagsId;
    public String productId;
    public String contentUrl;
}
