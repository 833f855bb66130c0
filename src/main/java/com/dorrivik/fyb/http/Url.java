/*
 * Builds absolute addresses for the app's HTTP calls by joining one base address to fixed paths.
 * The base comes from the system property fyb.ip, with a built-in default when the property is
 * unset. Every other field is concatenated from it once, when the class initializes. Callers read
 * these public static strings directly. Because they are fixed at load time, the property must be
 * set before any code first touches this class, and reassigning IP afterwards leaves every derived
 * field pointing at the old base.
 */
package com.dorrivik.fyb.http;

/**
 * Holds only static string fields and no methods. Initializers run in textual order and refer to
 * IP by its simple name, so IP must stay declared above every field that uses it.
 */
public class Url{
       public static String IP=System.getProperty("fyb.ip", "http://api.server.example");

	/**
	 * This is the only address under the /rentcar prefix; every other field sits under /sideline.
	 */
	public static String THE_SERVER_URL = IP+"/rentcar/api/service";

	public static String THE_SERVER_UPLOADIMAGE = IP+"/sideline/api/uploadImage";//上传图片，返回url

	/**
	 * These three page addresses share the same disPlayDetail path and differ only in the fixed id
	 * parameter, so the id alone picks the page. The query string is already part of the value, so
	 * any extra parameter has to be joined with "&", not "?".
	 */
	public static String YHXY= IP+"/sideline/a/taboutus/tAboutus/disPlayDetail?id=ff713ed7fa304de0ba928382388aea8a";//用户协议

	public static String YSXY= IP+"/sideline/a/taboutus/tAboutus/disPlayDetail?id=e65d0de3a8184df8b5ea6ad0f31475f7";//隐私协议

	public static String WDQY= IP+"/sideline/a/taboutus/tAboutus/disPlayDetail?id=e65d0de3a8184df8b5ea6ad0f3147555";//维得权益

	/**
	 * From here to the end, every field is IP plus "/sideline/api/" plus an endpoint name, which
	 * usually matches the field name.
	 */
	public static String phoneNumIsRegister= IP+"/sideline/api/phoneNumIsRegister";//判断手机号是否注册过

	public static String sendSmsCode= IP+"/sideline/api/sendSmsCode";//发送验证码

	public static String login= IP+"/sideline/api/login";//登录

	public static String smsLogin= IP+"/sideline/api/smsLogin";//验证码登录

	public static String findPassword= IP+"/sideline/api/findPassword";//忘记密码

	public static String findIsBindPhone= IP+"/sideline/api/findIsBindPhone";//查询第三方是否绑定手机号

	public static String thirdLogin= IP+"/sideline/api/thirdLogin";//第三方登录

	public static String register= IP+"/sideline/api/register";//注册

	public static String videoList= IP+"/sideline/api/videoList";//视频列表

	public static String shareVideo= IP+"/sideline/api/shareVideo";//视频分享

	public static String attentionAnchor= IP+"/sideline/api/attentionAnchor";//关注或取消关注

	public static String attentionVideo= IP+"/sideline/api/attentionVideo";//关注视频

	public static String commentList= IP+"/sideline/api/commentList";//评论列表

	public static String replyList= IP+"/sideline/api/replyList";//回复列表

	public static String commentDynamic= IP+"/sideline/api/commentDynamic";//评论动态

	public static String replyComment= IP+"/sideline/api/replyComment";//回复评论

	public static String likeOrCancel= IP+"/sideline/api/likeOrCancel";//点赞或取消点赞

	public static String messageList= IP+"/sideline/api/messageList";//消息列表

	public static String delmsg= IP+"/sideline/api/delmsg";//删除消息

	public static String clearMsgList= IP+"/sideline/api/clearMsgList";//清空消息列表

	public static String updateMsgStatus= IP+"/sideline/api/updateMsgStatus";//修改消息阅读状态

	public static String anchorInfo= IP+"/sideline/api/anchorInfo";//查看主播资料

	public static String productDetail= IP+"/sideline/api/productDetail";//商品详情

	public static String gifeDetail= IP+"/sideline/api/gifeDetail";//积分商品详情

	public static String evaluateList= IP+"/sideline/api/evaluateList";//评论列表

	public static String evaluateGifeList= IP+"/sideline/api/evaluateGifeList";//商品评论列表

	public static String buyGife= IP+"/sideline/api/buyGife";//积分兑换

	public static String evaluateGife= IP+"/sideline/api/evaluateGife";//商品评论

	public static String findDefaultAddr= IP+"/sideline/api/findDefaultAddr";//获取默认地址

	public static String addressList= IP+"/sideline/api/addressList";//地址列表

	/**
	 * The field name and the path differ here: saveOrder points at saveOrders, so searching for
	 * the path by field name will miss it.
	 */
	public static String saveOrder= IP+"/sideline/api/saveOrders";//生成订单

	public static String delAddr= IP+"/sideline/api/delAddr";//删除地址

	public static String setDefaultAddr= IP+"/sideline/api/setDefaultAddr";//设为默认地址

	public static String addOrUpdateAddr= IP+"/sideline/api/addOrUpdateAddr";//新增或修改地址

	public static String payOrder= IP+"/sideline/api/payOrder";//订单支付

	public static String bannerList= IP+"/sideline/api/bannerList";//banner列表

	/**
	 * getHideStatus and getHideStatus2 reach two different endpoints despite the shared name. The
	 * second one calls disPlay, not getHideStatus.
	 */
	public static String getHideStatus= IP+"/sideline/api/getHideStatus";//获得版本隐藏状态

	public static String getHideStatus2= IP+"/sideline/api/disPlay";//获得版本隐藏状态

	public static String getUrl= IP+"/sideline/api/getUrl";//获得新版本地址

	public static String bankList= IP+"/sideline/api/bankList";//银行列表

	public static String bankDetail= IP+"/sideline/api/bankDetail";//银行详情

	public static String category= IP+"/sideline/api/category";//商品分类

	public static String submit= IP+"/sideline/api/submit";//提交资料

	public static String productList= IP+"/sideline/api/productList";//商品列表

	public static String posterList= IP+"/sideline/api/posterList";//推广海报列表

	public static String faceToFaceOpen= IP+"/sideline/api/faceToFaceOpen";//面对面开通

	public static String personalCenterInfo= IP+"/sideline/api/personalCenterInfo";//获取个人中心信息

	public static String updateInfo= IP+"/sideline/api/updateInfo";//修改个人信息

	public static String updatePhoneNum= IP+"/sideline/api/updatePhoneNum";//修改手机号

	public static String getversion= IP+"/sideline/api/getversion";//获取最新版本

	public static String updatePassword= IP+"/sideline/api/updatePassword";//修改密码

	public static String updatePayPassword= IP+"/sideline/api/updatePayPassword";//修改支付密码

	public static String kefuCenter= IP+"/sideline/api/kefuCenter";//客服中心

	public static String feedback= IP+"/sideline/api/feedback";//意见反馈

	public static String orderList= IP+"/sideline/api/orderList";//我的订单列表

	public static String reasonList= IP+"/sideline/api/reasonList";//原因列表

	public static String cancelOrder= IP+"/sideline/api/cancelOrder";//取消订单

	public static String expressInfo= IP+"/sideline/api/expressInfo";//订单查看物流

	public static String confirmShouhuo= IP+"/sideline/api/confirmShouhuo";//确认收货

	public static String orderDetail= IP+"/sideline/api/orderDetail";//订单详情

	public static String evaluateOrder= IP+"/sideline/api/evaluateOrder";//订单评论

	public static String applyRefund= IP+"/sideline/api/applyRefund";//申请退款

	public static String delOrder= IP+"/sideline/api/delOrder";//删除订单

	public static String myAttentionAnchorList= IP+"/sideline/api/myAttentionAnchorList";//我的关注主播列表

	public static String cardList= IP+"/sideline/api/cardList";//我的银行卡列表

	public static String delCard= IP+"/sideline/api/delCard";//删除银行卡

	public static String saveCard= IP+"/sideline/api/saveCard";//添加或修改银行卡

	public static String productEvaluationList= IP+"/sideline/api/productEvaluationList";//个人商品评价列表

	/**
	 * The field names and paths differ here too: sourceMaterial maps to material, and sourceUrl
	 * maps to materialLink.
	 */
	public static String sourceMaterial= IP+"/sideline/api/material";//素材

	public static String sourceUrl= IP+"/sideline/api/materialLink";//素材链接

	public static String gifeEvaluationList= IP+"/sideline/api/gifeEvaluationList";//积分商品评价列表

	public static String questionList= IP+"/sideline/api/questionList";//问题列表

	public static String myGifeList= IP+"/sideline/api/myGifeList";//我的兑换记录

	public static String moneyMingxiList= IP+"/sideline/api/moneyMingxiList";//我的余额明细

	public static String revenueAnalysis= IP+"/sideline/api/revenueAnalysis";//营收分析

	public static String monthRevenueAnalysis= IP+"/sideline/api/monthRevenueAnalysis";//月营收分析

	public static String recharge= IP+"/sideline/api/recharge";//充值

	public static String rechargeList= IP+"/sideline/api/rechargeList";//充值记录

	public static String applyWithdraw= IP+"/sideline/api/applyWithdraw";//申请提现

	public static String applyWithdrawList= IP+"/sideline/api/applyWithdrawList";//提现记录列表

	public static String myUserList= IP+"/sideline/api/myUserList";//我的用户列表

	public static String perfectInfo= IP+"/sideline/api/perfectInfo";//完善资料

	public static String startLive= IP+"/sideline/api/startLive";//开始直播

	public static String closeLive= IP+"/sideline/api/closeLive";//结束直播

	public static String roomUserList= IP+"/sideline/api/roomUserList";//直播间在线人列表

	public static String anchorProductList= IP+"/sideline/api/anchorProductList";//主播商品列表

	public static String updateIsShelf= IP+"/sideline/api/updateIsShelf";//修改上下架状态

	public static String rewardAnchor= IP+"/sideline/api/rewardAnchor";//打赏主播

	public static String exitRoom= IP+"/sideline/api/exitRoom";//退出房间

	public static String getLiveStatus= IP+"/sideline/api/getLiveStatus";//获取直播间状态

	public static String findAnnouncement= IP+"/sideline/api/findAnnouncement";//获取公告

	/**
	 * kickout and updateForbid act on other users in a live room, next to the room status and exit
	 * endpoints above. They are plain paths like the rest, and the target user is not encoded in
	 * the address.
	 */
	public static String kickout= IP+"/sideline/api/kickout";//踢出用户

	public static String updateForbid= IP+"/sideline/api/updateForbid";//禁言用户

	public static String getKefuUrl= IP+"/sideline/api/getKefuUrl";//获取客服链接

	public static String getAddress= IP+"/sideline/api/getAddress";//获取地址

	public static String exchangeOrderList= IP+"/sideline/api/exchangeOrderList";//兑换订单列表

	/**
	 * Like every field here, this is a bare string. The class adds no query parameters, encoding
	 * or path variables to any value, so what each endpoint receives is not set by this class.
	 */
	public static String scrollMsgList= IP+"/sideline/api/scrollMsgList";//滚动消息列表

}
