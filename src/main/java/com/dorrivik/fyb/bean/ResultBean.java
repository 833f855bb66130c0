/*
 * Carries one response payload on top of BaseBean: scalar values as public Strings, several lists
 * whose elements all reuse DataListBean, bannerList and imageList of Strings, and one nested
 * DataobjectBean. Any field a payload omits stays null, or 0 for the int skuType, so readers must
 * check before use.
 */
package com.dorrivik.fyb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no serialVersionUID, so the id Java computes follows this class's field set
 * and changes whenever a field is added, removed or retyped.
 */
public class ResultBean extends BaseBean implements Serializable {

    public String commNum;
    /**
     * dataList, recommendList, evalList, skuList and tagsList all hold DataListBean, so every
     * element offers the same wide field set and a screen reads only the keys its list carries.
     */
    public List<DataListBean> dataList;
    public List<DataListBean> recommendList;

    public String datastr;
    public String userid;
    public String totalPage;
    public String count;

    public String pfsNum;
    public String fucontext;
    public String slNum;
    public String dzNum;
    public String jlMoney;
    public String cjNum;
    public String waiprice;
    public String waicontext;
    /**
     * Money values such as money, btMoney and totalMoney are Strings; convert them with null
     * handling before any arithmetic.
     */
    public String money;
    public String btMoney;
    public String totalMoney;
    public String status;
    public String proType;
    public String orderId;
    public String remark;

    public String expressCode;
    public String code;

    public String looks;
    public String sales;
    public String phoneNum;
    public String adtime;
    public String qrcode;
    public String price;

    public List<String> bannerList;
    public String dfMoney;

    public String orderNum;
    public String payTime;
    public String payMoney;
    public String hotline;
    public String age;
    public String sendTime;
    public String sex;
    public String url;
    public String checkTime;
    public String isBind;
    public String tcMoney;
    public String phone;
    public String zcyhNum;
    public String qtNum;
    public String pjNum;
    public String vnum;
    public String vname;
    public String username;
    public String tjReason;
    public String type;
    public String refundMoney;

    public String cancelReason;
    public String cancelTime;
    public String finishTime;
    public String expressName;
    public String expressNo;

    public String isAnchor;
    public String wx;
    public String isAtte;
    public String ajNum;
    public String isRegister;

    public String totalNum;
    /**
     * skuType is the one int here; a missing key leaves 0, which readers cannot tell apart from an
     * explicit 0.
     */
    public int skuType;
    public String todayMoney;
    public String yesterdayMoney;
    public String monthMoney;
    public String duration;

    public String inviteCode;
    public String userIcon;
    public String nickName;

    public String title;
    public String balance;
    public String address;

    public String addrId;

    public String evalNum;
    public String contentUrl;
    public String hyyhNum;
    public String gifeNum;
    public String wdyhNum;
    public String sxfScale;
    public List<DataListBean> evalList;

    public String name;

    /**
     * anchorIcon : null
     * anchorName : null
     * anchorId : 0
     * anchorJj : null
     * anchorKf : -1
     * anchorBj : null
     */

    public String anchorIcon;
    public String anchorName;
    public String anchorId;
    public String anchorJj;
    public String anchorKf;
    public String anchorBj;

    public String body;
    public List<DataListBean> skuList;

    public String liveStatus;
    public String isHide;

    public String content;

    public String applyTime;
    public String area;
    public String city;
    /**
     * Nests a full DataobjectBean, so one result can carry both list rows and a single detail
     * record.
     */
    public DataobjectBean dataobject;
    public String extraFee;
    public String fanNum;
    public String gifeId;
    public String giftType;
    public String identityType;
    public List<String> imageList;
    public String introduction;
    public String isAuth;
    public String isDujia;
    public String isnewuser;
    public String kefuTel;
    public String kefuUrl;
    public String label;
    public String minMoney;
    public String operateNum;
    public String payMethod;
    public String payPassword;
    public String province;
    public String receiptTime;
    public String refundReason;
    public String roomId;
    public String roomNum;
    public String serviceHours;
    public List<DataListBean> tagsList;
    public String todayNum;
    public String uid;
    public String upaddr;
    public String usericon;

}
