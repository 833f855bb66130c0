/*
 * Runs an anchor's live broadcast screen: it starts the Zego SDK, logs into the room, publishes
 * the camera stream, and shows room chat, viewer heads and counts, gift banners and moderation
 * actions. Control passes down a chain of callbacks: the SDK init completion logs into the room, a
 * successful login starts publishing and registers the message listener, and a publish state of 0
 * reports the room as live to the backend. Backend requests fill the header and back the mute and
 * kick actions, and the success handlers that update this screen return early once the activity is
 * destroyed. The room number doubles as the stream ID, and onDestroy reports the room closed
 * before undoing the SDK setup.
 */
package com.dorrivik.fyb.ui.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.OkHttpHelper;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.activity.adapter.CommentAdapter;
import com.dorrivik.fyb.ui.fragment.dialog.AnchorInfoDialog;
import com.dorrivik.fyb.ui.fragment.dialog.GiftDialog;
import com.dorrivik.fyb.ui.fragment.dialog.LivingGoodsDialog;
import com.dorrivik.fyb.ui.fragment.dialog.LivingPeopleDialog;
import com.dorrivik.fyb.ui.fragment.living.UserLivingEndFra;
import com.dorrivik.fyb.utils.KeyboardUtil;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.SharePrefUtil;
import com.dorrivik.fyb.utils.StringUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.dorrivik.fyb.view.AndienceDoDialog;
import com.dorrivik.fyb.view.NormalDialog;
import com.dorrivik.fyb.zg.ZGBaseHelper;
import com.dorrivik.fyb.zg.ZGConfigHelper;
import com.dorrivik.fyb.zg.ZGPublishHelper;
import com.dorrivik.fyb.zg.util.ZegoUtil;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements OnClickListener so that one onClick switch handles the close, goods, anchor, viewer
 * count and send taps.
 */
public class LiveAct extends BaseFragAct implements View.OnClickListener {
    /**
     * Set equal to roomId in initView, so the stream is published under the room's own number.
     */
    private String streamID;
    /**
     * Read from the "roomNum" intent extra and used for login, the user list and kick requests,
     * and the end screen's arguments.
     */
    private String roomId;
    @BindView(R.id.play_view)
    TextureView playView;
    String anchorId;
    Context mConrext;
    /**
     * Role passed to loginRoom as it stands.
     */
    private int roomRole = 1;
    /**
     * Holds the most recently opened viewer list dialog and is replaced on each tap of
     * tvPeopleNum.
     */
    LivingPeopleDialog livingPeopleDialog;
    /**
     * Last successful room user list response, stored by getRoomUserList.
     */
    ResultBean bean;
    CommentAdapter adapter;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.parentLayout)
    FrameLayout parentLayout;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivCar)
    ImageView ivCar;
    @BindView(R.id.ivHead1)
    CircleImageView ivHead1;
    @BindView(R.id.ivHead2)
    CircleImageView ivHead2;
    @BindView(R.id.ivHead3)
    CircleImageView ivHead3;
    @BindView(R.id.tvAtten)
    TextView tvAtten;
    @BindView(R.id.tvSl)
    TextView tvSl;
    @BindView(R.id.ivUserIconGift)
    CircleImageView ivUserIconGift;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivNum)
    ImageView ivNum;
    @BindView(R.id.tvGiftName)
    TextView tvGiftName;
    @BindView(R.id.llGift)
    FrameLayout llGift;
    /**
     * Chat lines backing CommentAdapter. The adapter was given this same list, so it is changed in
     * place and each change is followed by notifyDataSetChanged. It holds both received messages
     * and ones sent from this screen.
     */
    List<ZegoRoomMessage> dataListBeans;
    /**
     * Copy of the latest room user list, cleared and refilled on each successful fetch and read
     * for up to three avatars.
     */
    List<DataListBean> userList;
    /**
     * Two-second fade-in for the gift banner; when it ends it starts the fade-out below.
     */
    AnimationSet income;
    /**
     * Two-second fade-out whose end hides llGift, so one banner is on screen for about four
     * seconds.
     */
    AnimationSet out;
    private Context context;
    @BindView(R.id.ivUserIcon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPeopleNum)
    TextView tvPeopleNum;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.ivOff)
    ImageView ivOff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live);
        // Binding must come before initView, which uses the bound views right away.
        ButterKnife.bind(this);
        // Set before initView because anchorInfo reads the stored uid through this context while
        // building its request.
        context = this;
        // Resizing the window when the keyboard opens is what lets addLayoutListener measure the
        // hidden height.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_ADJUST_RESIZE);
        initView();
    }

    private void initView() {
        mConrext = this;
        roomId = getIntent().getStringExtra("roomNum");
        anchorId = getIntent().getStringExtra("anchorId");
        // Keeps the display on for the whole broadcast.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        streamID = roomId;
        // Stored in shared static state so other screens can read the current anchor.
        AppConsts.anchorId = anchorId;
        // The two backend requests and the SDK init are all started here, before the chat list and
        // listeners below are created.
        getRoomUserList();
        anchorInfo();
        onInitSDK();
        mImmersionBar = ImmersionBar.with(this);//沉浸式
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        dataListBeans = new ArrayList<>();
        userList = new ArrayList<>();
        adapter = new CommentAdapter(this, dataListBeans);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(adapter);
        ivClose.setOnClickListener(this);
        ivCar.setOnClickListener(this);
        // The method references route to the same onClick as the listeners registered with this
        // just above.
        ivOff.setOnClickListener(this::onClick);
        ivUserIcon.setOnClickListener(this::onClick);
        tvPeopleNum.setOnClickListener(this::onClick);
        tvSend.setOnClickListener(this::onClick);
        // Scrolls parentLayout so the input bar llBottom stays above the keyboard.
        addLayoutListener(parentLayout, llBottom);
        income = new AnimationSet(true);
        AlphaAnimation alphaIncome = new AlphaAnimation(0.0f, 1.0f);
        alphaIncome.setDuration(2000);
        income.addAnimation(alphaIncome);
        out = new AnimationSet(true);
        AlphaAnimation alphaOut = new AlphaAnimation(1f, 0.0f);
        alphaOut.setDuration(2000);
        out.addAnimation(alphaOut);
        // Chains the fade-in into the fade-out, so starting income alone plays the whole
        // show-and-hide cycle.
        income.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llGift.startAnimation(out);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llGift.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Tapping a chat line loads that sender's profile and opens the moderation dialog for
        // them.
        adapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                getUserInfo(dataListBeans.get(position).fromUserID);
            }
        });
    }

    /**
     * 初始化即构sdk
     */
    public void onInitSDK() {
        // The completion callback drives the rest of the setup, so nothing in the room is touched
        // until init reports back.
        ZGBaseHelper.sharedInstance().initZegoSDK(ZegoUtil.getAppID(),
                ZegoUtil.getAppSign(), ZegoUtil.getIsTestEnv(), new IZegoInitSDKCompletionCallback() {
                    @Override
                    public void onInitSDK(int errorCode) {
                        // Sets the user identity from AppConsts before loginRoom runs, so the
                        // login uses this user.
                        ZGBaseHelper.sharedInstance().setUser(AppConsts.userId, AppConsts.userName);
                        ZGBaseHelper.sharedInstance().getZegoLiveRoom().enableBeautifying(3);
                        loginRoom();
                    }
                });
    }

    /**
     * 登录房间
     */
    private void loginRoom() {
        // Only errorCode 0 goes on to publishing and the message listener; any other code shows a
        // toast and stops the chain.
        ZGBaseHelper.sharedInstance().loginRoom(roomId, roomRole, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                if (errorCode == 0) {
                    // 开始推流
                    publish();
                    // The message listener is registered only after a successful login, so chat
                    // and count updates start from that point.
                    setIM();
                } else {
                    ToastUtil.show("登录房间失败");
                }
            }
        });
        // 监听房间事件
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().setZegoRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onKickOut(int reason, String roomId, String customReason) {

            }

            @Override
            public void onDisconnect(int i, String s) {

            }

            @Override
            public void onReconnect(int i, String s) {

            }

            @Override
            public void onTempBroken(int i, String s) {

            }

            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {

            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onRecvCustomCommand(String userId, String userName, String content, String roomId) {

            }
        });
    }

    private void setIM() {
        // 监听房间消息
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().setZegoIMCallback(new IZegoIMCallback() {
            @Override
            public void onUserUpdate(ZegoUserState[] zegoUserStates, int i) {
                Log.e("IM", "onUserUpdate");
            }

            @Override
            public void onRecvRoomMessage(String s, ZegoRoomMessage[] zegoRoomMessages) {
                Log.e("IM", "onRecvRoomMessage");
                // Appends the whole batch, refreshes the list and scrolls to the newest line; an
                // empty batch only triggers the refresh.
                if (zegoRoomMessages != null && zegoRoomMessages.length > 0) {
                    dataListBeans.addAll(Arrays.asList(zegoRoomMessages));
                }
                adapter.notifyDataSetChanged();
                if (dataListBeans.size() > 0) {
                    rvComment.smoothScrollToPosition(dataListBeans.size() - 1);
                }
                // Each message whose category is 4 starts its own profile request and banner. If a
                // batch holds several, their banners overwrite each other in the order the answers
                // arrive.
                for (int i = 0; i < zegoRoomMessages.length; i++) {
                    if (zegoRoomMessages[i].messageCategory == 4) {
                        getUserInfoGift(zegoRoomMessages[i].fromUserID, zegoRoomMessages[i].content);
                    }
                }

            }

            @Override
            public void onUpdateOnlineCount(String s, int i) {
                Log.e("IM", "onUpdateOnlineCount");
                // Each online count change refetches the full user list instead of using the count
                // passed in.
                getRoomUserList();
            }

            @Override
            public void onRecvBigRoomMessage(String s, ZegoBigRoomMessage[] zegoBigRoomMessages) {
                Log.e("IM", "onRecvBigRoomMessage");
            }
        });
    }

    /**
     * Looks up the sender's profile, then fills and plays the gift banner. The message content is
     * used as the gift name.
     */
    private void getUserInfoGift(String uid, String giftName) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        OkHttpHelper.getInstance().post_json(this, Url.personalCenterInfo, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean userInfoBean) {
                // An answer that arrives after the screen was left finds it destroyed.
                if (isDestroyed()) {
                    return;
                }
                llGift.setVisibility(View.VISIBLE);
                llGift.startAnimation(income);
                PicassoUtil.setImag(context, userInfoBean.userIcon, ivUserIconGift);
                tvGiftName.setText(giftName);
                tvUserName.setText(userInfoBean.nickName);
                // The number badge comes from the first substring that matches, tested in this
                // order so that longer numbers win over the digits they contain. For example,
                // "168" also contains "6" and "8" but gets ic_168, "58" gets ic_8, and text with
                // none of these gets ic_1.
                if (giftName.contains("888"))
                    ivNum.setImageResource(R.mipmap.ic_888);
                else if (giftName.contains("520"))
                    ivNum.setImageResource(R.mipmap.ic_520);
                else if (giftName.contains("168"))
                    ivNum.setImageResource(R.mipmap.ic_168);
                else if (giftName.contains("8"))
                    ivNum.setImageResource(R.mipmap.ic_8);
                else if (giftName.contains("6"))
                    ivNum.setImageResource(R.mipmap.ic_6);
                else
                    ivNum.setImageResource(R.mipmap.ic_1);
                llGift.setVisibility(View.VISIBLE);
                llGift.startAnimation(income);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 直播推流
     */
    private void publish() {
        // The preview is bound to playView before publishing starts, so the anchor sees the camera
        // on this screen.
        ZGPublishHelper.sharedInstance().startPreview(playView);
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().setPreviewViewMode(1);
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().startPreview();
        // A false return is an immediate failure and only shows a toast. Later state changes
        // arrive through the publisher callback set below.
        if (!ZGPublishHelper.sharedInstance().startPublishing(streamID, "",
                0)) {
            ToastUtil.show("推流失败");
        }
        // 监听直播过程中的消息通知
        ZGPublishHelper.sharedInstance().setPublisherCallback(new IZegoLivePublisherCallback() {
            @Override
            public void onPublishStateUpdate(int i, String s, HashMap<String, Object> hashMap) {
                //推流
                if (i != 0) {
                    ToastUtil.show("拉流失败");
                } else {
                    liveStatus(Url.startLive);
                }
            }

            @Override
            public void onJoinLiveRequest(int i, String s, String s1, String s2) {
            }

            @Override
            public void onPublishQualityUpdate(String s, ZegoPublishStreamQuality zegoPublishStreamQuality) {
            }

            @Override
            public void onCaptureVideoSizeChangedTo(int i, int i1) {
            }

            @Override
            public void onCaptureVideoFirstFrame() {
            }

            @Override
            public void onCaptureAudioFirstFrame() {
            }
        });
    }

    /**
     * Tells the backend that this anchor's room went live (Url.startLive) or ended (Url.closeLive),
     * which Url.getLiveStatus then reports to viewers.
     */
    private void liveStatus(String url) {
        // Sends anchorId and roomId. Every callback is empty, so the outcome of the request does
        // not change this screen.
        Map<String, Object> map = new HashMap<>();
        map.put("anchorId", anchorId);
        map.put("roomId", roomId);
        OkHttpHelper.getInstance().post_json(this, url, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(Response response, ResultBean data) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    private void anchorInfo() {
        // Sends the current user's uid from shared preferences together with anchorId. The answer
        // fills the anchor's icon, name and follow label.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(context, "uid", ""));
        map.put("anchorId", anchorId);
        OkHttpHelper.getInstance().post_json(this, Url.anchorInfo, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean anchorInfoListBean) {
                // An answer that arrives after the screen was left finds it destroyed.
                if (isDestroyed()) {
                    return;
                }
                PicassoUtil.setImag(context, anchorInfoListBean.anchorIcon, ivUserIcon);
                tvName.setText(anchorInfoListBean.anchorName);
                // Only the string "1" selects the followed label; any other value shows the plain
                // follow label.
                if (anchorInfoListBean.isAtte.equals("1")) {
                    tvAtten.setText("已关注");
                } else {
                    tvAtten.setText("关注");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 房间用户列表
     */
    private void getRoomUserList() {
        // Called once on start and again on every online count update from the room.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        OkHttpHelper.getInstance().post_json(this, Url.roomUserList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean roomUserListBean) {
                // An answer that arrives after the screen was left finds it destroyed.
                if (isDestroyed()) {
                    return;
                }
                // Cleared before refilling so that entries from an earlier fetch never remain.
                userList.clear();
                bean = roomUserListBean;
                // The looks value is shown as the viewer count, and slNum is shown with its label
                // suffix.
                tvPeopleNum.setText(roomUserListBean.looks);
                tvSl.setText(roomUserListBean.slNum + "个声浪");
                // All three heads are hidden first, so when the list shrinks the heads that are no
                // longer used stay hidden.
                ivHead1.setVisibility(View.GONE);
                ivHead2.setVisibility(View.GONE);
                ivHead3.setVisibility(View.GONE);
                if (roomUserListBean.dataList != null) {
                    userList.addAll(roomUserListBean.dataList);
                    // Shows at most three avatars. For 1 or 2 users, only that many heads are
                    // filled. For 3 or more, the first three are used. For 0, all heads stay
                    // hidden.
                    switch (roomUserListBean.dataList.size()) {
                        case 1:
                            ivHead1.setVisibility(View.VISIBLE);
                            PicassoUtil.setImag(mConrext, userList.get(0).user_icon, ivHead1);
                            break;
                        case 2:
                            ivHead1.setVisibility(View.VISIBLE);
                            PicassoUtil.setImag(mConrext, userList.get(0).user_icon, ivHead1);
                            ivHead2.setVisibility(View.VISIBLE);
                            PicassoUtil.setImag(mConrext, userList.get(1).user_icon, ivHead2);
                            break;
                        case 0:
                            break;
                        default:
                            ivHead1.setVisibility(View.VISIBLE);
                            PicassoUtil.setImag(mConrext, userList.get(0).user_icon, ivHead1);
                            ivHead2.setVisibility(View.VISIBLE);
                            PicassoUtil.setImag(mConrext, userList.get(1).user_icon, ivHead2);
                            ivHead3.setVisibility(View.VISIBLE);
                            PicassoUtil.setImag(mConrext, userList.get(2).user_icon, ivHead3);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    private void getUserInfo(String uid) {
        // Fetches the tapped user's profile and opens a dialog whose remove button kicks them and
        // whose other button mutes them.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        OkHttpHelper.getInstance().post_json(this, Url.personalCenterInfo, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean userInfoBean) {
                // An answer that arrives after the screen was left finds it destroyed.
                if (isDestroyed()) {
                    return;
                }
                AndienceDoDialog andienceDoDialog = new AndienceDoDialog(context,
                        userInfoBean.userIcon, userInfoBean.nickName, true);
                andienceDoDialog.setOnButtonClickListener(new AndienceDoDialog.OnButtonClick() {
                    @Override
                    public void OnRemoveClick() {
                        // kickout takes a list, so the single uid is wrapped in a one-element
                        // list.
                        List<String> userIds = new ArrayList<>();
                        userIds.add(uid);
                        kickout(userIds);
                    }

                    @Override
                    public void OnJyClick() {
                        updateForbid(uid);
                    }
                });
                andienceDoDialog.show();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    // 禁言
    private void updateForbid(String uid) {
        // Posts the uid and anchorId. On success it shows a toast and then sends a room message
        // whose content is the muted uid.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("anchorId", anchorId);
        OkHttpHelper.getInstance().post_json(this, Url.updateForbid, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean data) {
                ToastUtil.show("禁言成功！");
                // The send callback is empty, so the outcome of the room message is not checked.
                ZGBaseHelper.sharedInstance().getZegoLiveRoom().sendRoomMessage(1, 2, uid, new IZegoRoomMessageCallback() {
                    @Override
                    public void onSendRoomMessage(int i, String s, long l) {

                    }
                });
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    // 踢出
    private void kickout(List<String> idList) {
        // Posts roomId together with the whole id list under kickoutUserAccount. A success only
        // shows a toast; the chat and user lists are left as they are.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("kickoutUserAccount", idList);
        OkHttpHelper.getInstance().post_json(this, Url.kickout, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean data) {
                ToastUtil.show("踢出成功！");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //监听键盘高度
    public void addLayoutListener(final View main, final View scroll) {
        // The listener stays registered for the life of the view and runs on every layout pass,
        // including those caused by its own scrolling.
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);
                        // Height of the root view hidden below the visible frame. It grows by the
                        // keyboard's height when the keyboard opens.
                        int mainInvisibleHeight = main.getRootView().getHeight()
                                - rect.bottom;
                        // Gaps of 100 px or less count as keyboard closed. Anything larger counts
                        // as open.
                        if (mainInvisibleHeight > 100) {
                            int[] location = new int[2];
                            scroll.getLocationInWindow(location);
                            // Scrolls main up by how far the bottom bar's lower edge sits below
                            // the visible frame. For example, with rect.bottom at 1200 and the bar
                            // at y 1850 with height 100, main scrolls by 1950 − 1200 = 750. The
                            // bar's place already counts the scroll so far, so a later pass
                            // scrolls by nothing more.
                            int srollHeight = (location[1] + scroll.getHeight())
                                    - rect.bottom;
                            main.scrollBy(0, (srollHeight));
                        } else {
                            // With the keyboard closed, the scroll is reset fully rather than
                            // undone step by step.
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // ivClose and ivOff share the same confirm-and-finish flow.
        switch (view.getId()) {
            case R.id.ivClose:
            case R.id.ivOff:
                NormalDialog normalDialog = new NormalDialog(mConrext, "您确定关闭当前直播吗？",
                        "取消", "确定", true);
                normalDialog.show();
                normalDialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnRightClick() {
                        // Finishing leads to onDestroy, which reports the room closed. The end
                        // screen gets anchorId, roomId and the viewer count text as shown at that
                        // moment.
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putString("anchorId", anchorId);
                        bundle.putString("roomId", roomId);
                        bundle.putString("peopleNum", tvPeopleNum.getText().toString());
                        ActivitySwitcher.startFragment(mConrext, UserLivingEndFra.class, bundle);
                    }

                    @Override
                    public void OnLeftClick() {

                    }
                });
                break;
            case R.id.ivGift:
                GiftDialog giftDialog = new GiftDialog();
                // Confirming in the gift dialog only shows a toast built from the returned giftId.
                giftDialog.setOnConfirmClick(new GiftDialog.OnConfirmClick() {
                    @Override
                    public void onConform(String giftId) {
                        ToastUtil.show(giftId + "个小心心");
                    }
                });
                giftDialog.show(getSupportFragmentManager(), "Menu");
                break;
            case R.id.ivCar:
                LivingGoodsDialog livingGoodsDialog = new LivingGoodsDialog();
                livingGoodsDialog.show(getSupportFragmentManager(), "Menu");
                break;
            case R.id.ivUserIcon:
                AnchorInfoDialog anchorInfoDialog = new AnchorInfoDialog();
                anchorInfoDialog.show(getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvPeopleNum:
                // A new dialog is made on each tap and is given roomId as an argument.
                livingPeopleDialog = new LivingPeopleDialog();
                Bundle b = new Bundle();
                b.putString("roomId", roomId);
                livingPeopleDialog.setArguments(b);
                livingPeopleDialog.setOnConfirmClick(new LivingPeopleDialog.OnConfirmClick() {

                    @Override
                    public void onConform(String string) {

                    }
                }).show(getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvSend:
                // The keyboard is hidden whether or not the text is empty.
                KeyboardUtil.hideKeyboard(this);
                // The emptiness check uses the trimmed text, but the untrimmed text is what gets
                // sent and shown.
                if (!StringUtil.isEmpty(etContent.getText().toString().trim())) {
                    ZGBaseHelper.sharedInstance().getZegoLiveRoom().sendRoomMessage(1, 1, etContent.getText().toString(), new IZegoRoomMessageCallback() {
                        @Override
                        public void onSendRoomMessage(int i, String s, long l) {
                            ToastUtil.show("发送成功！");
                        }
                    });
                    // The local copy is added right away, without waiting for the send callback.
                    // It carries category 1 and the current user's name.
                    ZegoRoomMessage message = new ZegoRoomMessage();
                    message.messageCategory = 1;
                    message.fromUserName = AppConsts.userName;
                    message.content = etContent.getText().toString();
                    dataListBeans.add(message);
                    adapter.notifyDataSetChanged();
                    // Cleared only after both the send and the local copy have read the text.
                    etContent.setText("");
                } else {
                    ToastUtil.show("内容不能为空");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Turns the camera and mic off and then on again on every resume.
        ZGConfigHelper.sharedInstance().enableCamera(false);
        ZGConfigHelper.sharedInstance().enableCamera(true);
        ZGConfigHelper.sharedInstance().enableMic(false);
        ZGConfigHelper.sharedInstance().enableMic(true);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // However the anchor leaves (the confirm dialog or back), the room is no longer live.
        liveStatus(Url.closeLive);
        // Teardown runs in this order: stop the preview, stop publishing, log out of the room, and
        // release the SDK last, since the earlier calls still go through it.
        ZGPublishHelper.sharedInstance().stopPreviewView();
        ZGPublishHelper.sharedInstance().stopPublishing();
        ZGBaseHelper.sharedInstance().loginOutRoom();
        ZGBaseHelper.sharedInstance().unInitZegoSDK();
        super.onDestroy();
    }
}
