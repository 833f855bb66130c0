/*
 * Serves as one catch-all row shape for many lists: nearly every field is a public String, so rows
 * of very different kinds share this class and each reader uses only the fields its rows carry.
 * Gson maps keys to fields by exact name, as the @SerializedName on the private shortX shows, and
 * reaches private fields by reflection. Any key a payload omits leaves its field null, false or 0.
 */
package com.dorrivik.fyb.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and data serialized before such a change then fails to deserialize
 * with InvalidClassException.
 */
public class DataListBean implements Serializable {


    public String icon;

    /**
     * Defaults to false because Gson builds instances through the implicit no-arg constructor,
     * which runs field initialisers.
     */
    public boolean isSelect = false;

    public String skuPrice;

    public String cmname;
    public String logo;

    public String title;
    public String did;
    public String mid;
    public String distance;
    public String longitude;
    public String latitude;
    public String jlMoney;
    public String AcceptTime;
    public String AcceptStation;

    public String cid;//品牌id  或  拍卖类型
    public String userid;
    public String pid;
    public String eid;
    public String fanNum;
    /**
     * imageList and imagelist on the next line differ only in letter case; under Gson's default
     * naming keys match exactly, so the keys imageList and imagelist fill different fields and
     * reading the other one yields null.
     */
    public List<String> imageList;
    public ArrayList<String> imagelist;
    public String carnumber;
    public String username;
    public String tagsName;
    public String tagsId;
    public String vehicleage;//车龄
    public String driverage;//车主年龄
    public String status;//认证 type
    public String displacement;
    public String capacity;
    public String gearposition;
    public String chairs;
    public String brandid;
    public String money;
    public String marker;
    public String hid;
    public String phoneNum;
    /**
     * Prices and counts here are Strings; Gson keeps a JSON number's literal text, so 32.00
     * arrives as the text 32.00 and callers must parse it themselves.
     */
    public String price;
    public String name;
    public String image;
    public String money1;
    public String money2;
    public String pname;
    public String bankName;
    public String cardId;
    public String cardNum;
    public String user_account;
    public String user_nickname;
    public String user_icon;
    public String year;
    public String month;
    public String income;
    public String phone;
    public String address;
    public String spell;
    public String pmid;
    public String isDefault;
    public String paddress;
    public String note;
    public String area;
    public String introduction;
    /**
     * Unlike the String totalPage below it, page is an int, so a missing key leaves 0 instead of
     * null.
     */
    public int page;
    public String totalPage;
    public String imgUrl;
    public String looknum;
    public String type;

    public String id;
    public String aid;
    public String typeid;

    public String identityType;
    public String qty;
    public String adtime;
    public String isfar;
    public String star;

    public String flag;
    public String proType;
    public String state;

    public String workid;
    public String content;
    public String contentUrl;
    public String productId;


    public String shareNum;
    public String commNum;
    public String praise;
    public String images;

    public List<MaterialListBean> materialList;
    public List<GoodsListBean> goodsList;
    public List<ReplayBean> replayList;

    public String pointid;
    public String ordernum;

    public String isForbid;
    public String videoId;
    public String userIcon;
    public String nickName;

    public String objid;

    public String productImage;
    public String payMethod;

    public String skuId;
    public String skuName;
    public String skuStock;
    public String skuImage;

    public String business;
    public String szType;

    public String actualMoney;

    public String friendId;
    public String bnickName;

    public String itemId;

    public String expressNo;//运单号
    public String expressCode;//快递公司码值
    public String expressName;//快递公司名称

    /**
     * Separate from userIcon and user_icon above; each is filled only by a key spelled exactly the
     * same way.
     */
    public String usericon;
    public String city;
    public String isAttentionAnchor;
    public String isAttentionVideo;
    public String cityid;

    public List<ProductListBean> productList;

    public String count;

    public String checkTime;

    public String checkStatus;

    public String goodsid;

    public String sum;

    public String goodsimage;
    public String goodsname;
    public String goodsprice;

    public String Remark;
    public String HandlingFee;
    public String addressdetail;
    public String age;
    public String anchorIcon;
    public String anchorId;
    public String anchorName;
    public String attenNum;
    public String btMoney;
    public String chaxun;
    public String details;
    public String dfMoney;
    public String exchangeCode;
    public String gifeId;
    public String integral;
    public String isComment;
    public String isHeng;
    public String isLike;
    public String level;
    public String likeNum;
    public String link;
    public String liveStatus;
    public String orderId;
    public String payMoney;
    public String product;
    public String productName;
    public String province;
    public String reason;
    public String replyNum;
    public String roomNum;
    public String sales;
    //接口字段名为 Java 关键字 short
    @SerializedName("short")
    private String shortX;
    public String tcMoney;
    public String transactionType;
    public String typename;
    public String url;
    public String video;

}
