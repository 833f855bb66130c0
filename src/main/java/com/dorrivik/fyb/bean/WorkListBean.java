package com.dorrivik.fyb.bean;

import java.io.Serializable;

/**
 * Work entry for DataobjectBean.workList; usericon is absent from the sample above and stays null
 * when omitted.
 */
public class WorkListBean implements Serializable {

    /**
     * image : /upload/20200727/1595826498659.jpg
     * adtime : 2020-07-27
     * goodsid : 1
     * workid : 1
     * userid : 1
     * content : jhkjhkj
     * username : sda
     */

    public String image;
    public String adtime;
    public String goodsid;
    public String workid;
    public String userid;
    public String content;
    public String usericon;
    public String username;

}
