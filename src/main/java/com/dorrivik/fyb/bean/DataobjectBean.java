/*
 * Holds one detail record as a wide set of flat public String fields plus several nested lists,
 * and any field the source leaves out stays null. Being Serializable, a whole record can travel by
 * Java serialization with its lists; the shown element types GoodsListBean, MaterialListBean,
 * StepListBean, VideoListBean and WorkListBean implement Serializable as well.
 */
package com.dorrivik.fyb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java computes one from the fields, so adding, removing or
 * retyping a field makes earlier serialized records fail to load with InvalidClassException.
 */
public class DataobjectBean implements Serializable {

    public String goodsdescs;

    public String icon;
    public String address;

    public String remarks;

    public String tktime;

    public String content;
    public String type;
    public String username;
    public String userid;
    public String pmid;
    public String goodsimage;
    public String money1;
    public String money2;
    public String backmoney;
    public String money4;
    public String money3;
    public String price1;
    public String price2;
    public String city;
    public String descs;
    public String name;
    public String money5;
    public String backimage;
    public String detailurl;
    /**
     * Every money and count value here is a String, so arithmetic needs parsing and a null check
     * first.
     */
    public String money;
    public String shtime;
    public String pname;
    public String pid;
    public String paddress;
    public String uid;
    public String goodsid;
    public String pname1;
    public String pname2;
    public String qxtime;
    public String logisticsname;
    public String vehicleage;
    public String adtime;
    public String drivermoney;
    public String time1;
    public String time2;
    public String phone;
    public String looknum;
    public String num;
    public String state;
    public String money6;
    public String regulationsmoney;
    public String carid;
    public String paymoney;
    public String carmoney;
    public String ordernum;
    public String dmoney;
    public String goodsvideo;
    public String apkurl;
    public String days;
    public String goodsprice;
    public String returnmoney;
    public String logisticsnum;
    public String usemoney;
    public String authstate;
    public String depositmoney;
    public String sendcar;
    public String getcar;
    public String sendmoney;
    public String drivername;
    public String getmoney;
    public String pjtime;
    public String basicsmoney;
    public String reason;
    public String backcontent;
    public String month;
    public String images;
    public String paytime;
    public String yunfei;
    public String cmname;
    public String creditmoney;

    public String chairs;
    public String displacement;
    public String gearposition;
    public String capacity;
    public String worktime;
    public String usericon;
    public String logisticscode;
    public String valuatenum;
    public String nickname;
    public String paypassword;
    public String paytype;
    public String allmoney;
    public String email;
    public String driverid;
    public String birthday;
    public String carnumber;
    public String iscoll;
    public String sex;
    public String fhtime;


    public List<GoodsListBean> goodsList;
    /**
     * goodsimage above holds one String while goodsimages is a List of Strings; they are separate
     * fields matched by different names.
     */
    public List<String> goodsimages;
    /**
     * Spelled in lower case, unlike DataListBean's imageList, so a name-based mapper fills it only
     * from the key imagelist.
     */
    public List<String> imagelist;
    public String weixin;

    public List<MaterialListBean> materialList;
    public List<StepListBean> stepList;
    public List<VideoListBean> videoList;
    public List<WorkListBean> workList;
    public List<ConfiguresListBean> configuresList;

    public String avervaluate;
    public String blance;
    public String endtime;
    public String goodsmoney;
    public String goodsname;
    public String tkshtime;
    public String typename;
    public String zdtime;

}
