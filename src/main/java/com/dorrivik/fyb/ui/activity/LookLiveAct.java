/*
 * Runs a viewer's screen for an anchor's live room: it plays the anchor's stream, carries room
 * chat, shows gift banners and keeps the follow label and online-user header in step with the
 * backend. initView reads the intent extras and wires the views, then starts SDK init. The init
 * callback logs into the room, and a successful login starts playback and installs the IM
 * callback. Sent and received messages share one list, dataListBeans, which CommentAdapter reads
 * by reference, so every append is followed by notifyDataSetChanged. HTTP calls load anchor info,
 * the online users, the follow toggle and rewards, and onDestroy leaves the room and releases the
 * SDK.
 */
package com.dorrivik.fyb.ui.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.inputmethod.EditorInfo;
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
import com.dorrivik.fyb.event.AttentAnchorEvent;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.OkHttpHelper;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.activity.adapter.CommentAdapter;
import com.dorrivik.fyb.ui.fragment.dialog.AnchorInfoDialog;
import com.dorrivik.fyb.ui.fragment.dialog.GiftDialog;
import com.dorrivik.fyb.ui.fragment.dialog.LivingGoodsDialog;
import com.dorrivik.fyb.ui.fragment.dialog.LivingPeopleDialog;
import com.dorrivik.fyb.ui.fragment.living.KickoutFra;
import com.dorrivik.fyb.ui.fragment.living.UserLivingEndFra;
import com.dorrivik.fyb.utils.KeyboardUtil;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.SharePrefUtil;
import com.dorrivik.fyb.utils.StringUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.dorrivik.fyb.zg.ZGBaseHelper;
import com.dorrivik.fyb.zg.ZGConfigHelper;
import com.dorrivik.fyb.zg.ZGPlayHelper;
import com.dorrivik.fyb.zg.ZGPublishHelper;
import com.dorrivik.fyb.zg.util.ZegoUtil;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for every bound button, so one onClick dispatches on the view id.
 */
public class LookLiveAct extends BaseFragAct implements View.OnClickListener {


    @BindView(R.id.tvPeopleNum)
    TextView tvPeopleNum;
    @BindView(R.id.ivHead1)
    CircleImageView ivHead1;
    @BindView(R.id.ivHead2)
    CircleImageView ivHead2;
    @BindView(R.id.ivHead3)
    CircleImageView ivHead3;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivCar)
    ImageView ivCar;
    @BindView(R.id.ivGift)
    ImageView ivGift;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.ivCloseBottom)
    ImageView ivCloseBottom;
    @BindView(R.id.parentLayout)
    FrameLayout parentLayout;
    @BindView(R.id.tvAtten)
    TextView tvAtten;
    @BindView(R.id.preview)
    TextureView playView;
    @BindView(R.id.ivUserIcon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tvSl)
    TextView tvSl;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.tvGiftName)
    TextView tvGiftName;
    @BindView(R.id.ivNum)
    ImageView ivNum;
    @BindView(R.id.ivUserIconGift)
    CircleImageView ivUserIconGift;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.llGift)
    FrameLayout llGift;
    /**
     * Rebuilt on each tap of the people count, so it holds only the most recently opened dialog.
     */
    LivingPeopleDialog livingPeopleDialog;
    CommentAdapter adapter;
    /**
     * The same list instance is passed to CommentAdapter, so adding here changes what the adapter
     * shows once it is notified.
     */
    List<ZegoRoomMessage> dataListBeans;
    private Context context;
    /**
     * Filled only when the player callback reports errorCode 0, and it is the id passed to
     * stopPlaying when the stream ends; before that it is null.
     */
    private String mStreamID;
    String anchorId;
    /**
     * Holds the latest room-user response; getRoomUserList overwrites it on every success.
     */
    ResultBean bean;
    /**
     * Cleared and refilled from each room-user response, and its first three entries feed the
     * header avatars.
     */
    List<DataListBean> userList;
    private String roomId = "";//房间号
    private String streamID = "";//播放的流ID
    private int roomRole = 2;//用户进房间的身份
    /**
     * Chained through their listeners: when income ends, out starts on llGift, and when out ends,
     * llGift is hidden.
     */
    AnimationSet income, out;
    /**
     * Holds "0" or "1". It becomes "1" from the intent extra or from a category-2 message naming
     * this user, and while it is "1" both send paths stop before sending.
     */
    private String isForbid = "0";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_look_live);
        // Views must be bound before initView, which uses every bound field straight away.
        ButterKnife.bind(this);
        // With ADJUST_RESIZE the window shrinks when the keyboard opens, and the layout listener
        // added in initView measures that change.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
    }

    private void initView() {
        // Kept so the anonymous callbacks below can pass a Context to Picasso and
        // ActivitySwitcher.
        context = this;
        userList = new ArrayList<>();
        anchorId = getIntent().getStringExtra("anchorId");
        roomId = getIntent().getStringExtra("roomId");//房间号
        // When the extra is absent, isForbid keeps its default "0".
        if (getIntent().getStringExtra("isForbid") != null) {
            isForbid = getIntent().getStringExtra("isForbid");
        }
        // The stream to play shares its id with the room, so the room id from the intent is the
        // stream id.
        streamID = roomId;
        // Static field shared with other screens; onDestroy resets it to null.
        AppConsts.anchorId = anchorId;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Only starts the chain: login, playback and the IM callback all run later from SDK
        // callbacks.
        onInitSDK();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        // Needed for onAttentAnchor to receive AttentAnchorEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        dataListBeans = new ArrayList<>();
        adapter = new CommentAdapter(this, dataListBeans);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(adapter);
        ivClose.setOnClickListener(this);
        ivCar.setOnClickListener(this);
        ivGift.setOnClickListener(this);
        tvAtten.setOnClickListener(this);
        // this::onClick routes to the same onClick as passing this does.
        ivUserIcon.setOnClickListener(this::onClick);
        tvPeopleNum.setOnClickListener(this::onClick);
        tvSend.setOnClickListener(this::onClick);
        ivCloseBottom.setOnClickListener(this::onClick);
        // Keeps llBottom, the input bar, above the keyboard by scrolling parentLayout.
        addLayoutListener(parentLayout, llBottom);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is consumed; any other action returns false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // 先隐藏键盘
                    KeyboardUtil.hideKeyboard(LookLiveAct.this);
                    // The keyboard is hidden before this check, so a banned user still sees it
                    // close before the toast.
                    if (isForbid.equals("1")) {
                        ToastUtil.show("您已经被主播禁言");
                        return true;
                    }
                    // Only the trimmed text is tested for emptiness, while the untrimmed text is
                    // sent, so "  hi " goes out with its spaces.
                    if (!StringUtil.isEmpty(etContent.getText().toString().trim())) {
                        // The callback shows the success toast whatever values it receives.
                        ZGBaseHelper.sharedInstance().getZegoLiveRoom().sendRoomMessage(1, 1, etContent.getText().toString(), new IZegoRoomMessageCallback() {
                            @Override
                            public void onSendRoomMessage(int i, String s, long l) {
                                ToastUtil.show("发送成功！");
                            }
                        });
                        // The user's own message is shown by adding a locally built category-1
                        // message under this user's name, not by waiting for one from the room.
                        ZegoRoomMessage zegoRoomMessage = new ZegoRoomMessage();
                        zegoRoomMessage.messageCategory = 1;
                        zegoRoomMessage.fromUserName = AppConsts.userName;
                        zegoRoomMessage.content = etContent.getText().toString();
                        dataListBeans.add(zegoRoomMessage);
                        adapter.notifyDataSetChanged();
                        // Cleared only after the text has been read both for sending and for the
                        // local copy.
                        etContent.setText("");
                    } else {
                        ToastUtil.show("内容不能为空");
                    }
                    return true;
                }
                return false;
            }
        });

        //礼物出现动画
        income = new AnimationSet(true);
        // Each phase lasts 2000 ms, so one banner fades in over 2 s and then fades out over
        // another 2 s.
        AlphaAnimation alphaIn = new AlphaAnimation(0, 1);
        alphaIn.setDuration(2000);
        income.addAnimation(alphaIn);
        //礼物消失动画
        out = new AnimationSet(true);
        AlphaAnimation alphaOut = new AlphaAnimation(1, 0);
        alphaOut.setDuration(2000);
        out.addAnimation(alphaOut);


        income.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fade-out starts only when the fade-in finishes, which makes the banner one
                // in-then-out sequence.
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
                // GONE rather than only transparent, so the banner takes no layout space once it
                // has faded.
                llGift.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Both backend loads start once the views are wired, and neither waits on the room login.
        anchorInfo();
        getRoomUserList();

    }

    public void onInitSDK() {
        // 即构sdk ，初始化
        ZGBaseHelper.sharedInstance().initZegoSDK(ZegoUtil.getAppID(), ZegoUtil.getAppSign(), ZegoUtil.getIsTestEnv(), new IZegoInitSDKCompletionCallback() {
            @Override
            public void onInitSDK(int errorCode) {
                // The user id and name come from AppConsts and are set before login, which follows
                // at once.
                ZGBaseHelper.sharedInstance().setUser(AppConsts.userId, AppConsts.userName);
                // 初始化完 登陆房间
                loginRoom();
            }
        });
    }

    //登陆房间
    private void loginRoom() {
        // Joins with roomRole 2. On errorCode 0 it starts playback and then the IM callback, and
        // any other code only shows a toast; the returned stream list is not read.
        ZGBaseHelper.sharedInstance().loginRoom(roomId, roomRole, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                if (errorCode != 0) {
                    ToastUtil.show("登录房间失败");
                } else {
                    play();
                    setIM();
                }
            }
        });
        // Of these handlers only onDisconnect acts, by showing a toast; the rest are empty.
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().setZegoRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onKickOut(int i, String s, String s1) {

            }

            @Override
            public void onDisconnect(int i, String s) {
                ToastUtil.show("房间与server断开连接");
            }

            @Override
            public void onReconnect(int i, String s) {

            }

            @Override
            public void onTempBroken(int i, String s) {

            }

            @Override
            public void onStreamUpdated(int i, ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

            }
        });
    }

    /**
     * Installs the player and room callbacks first, then starts playing streamID into the
     * TextureView.
     */
    private void play() {
        ZGPlayHelper.sharedInstance().setPlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int errorCode, String streamID) {
                if (errorCode == 0) {
                    // The streamID here is the callback's parameter, which shadows the field, and
                    // it is stored in mStreamID for stopPlaying later.
                    mStreamID = streamID;
                } else {
                    ToastUtil.show("拉流失败");
                }
            }

            @Override
            public void onPlayQualityUpdate(String s, ZegoPlayStreamQuality zegoPlayStreamQuality) {

            }

            @Override
            public void onInviteJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {

            }

            @Override
            public void onRecvEndJoinLiveCommand(String userID, String fromUserName, String roomID) {

            }

            @Override
            public void onVideoSizeChangedTo(String s, int i, int i1) {

            }
        });
        ZGBaseHelper.sharedInstance().setZegoRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onKickOut(int errorCode, String reason, String roomID) {
                // On a kick-out the screen closes and KickoutFra opens with the anchor id.
                finish();
                Bundle bundle = new Bundle();
                bundle.putString("anchorId", anchorId);
                ActivitySwitcher.startFragment(context, KickoutFra.class, bundle);
            }

            @Override
            public void onDisconnect(int i, String s) {

            }

            //主播关闭直播
            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] streamInfos, String s) {
                // Only update type 2002 is acted on. The code then stops the stream, closes the
                // screen and opens UserLivingEndFra with the anchor, room, people count text and
                // follow state.
                if (type == 2002) {
                    ZGPlayHelper.sharedInstance().stopPlaying(mStreamID);
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putString("anchorId", anchorId);
                    bundle.putString("roomId", roomId);
                    bundle.putString("peopleNum", tvPeopleNum.getText().toString());
                    // The follow state is read back from the label text: the text "关注" means not
                    // followed, and any other text counts as followed.
                    if (tvAtten.getText().toString().equals("关注")) {
                        bundle.putBoolean("isAttent", false);
                    } else {
                        bundle.putBoolean("isAttent", true);
                    }
                    ActivitySwitcher.startFragment(context, UserLivingEndFra.class, bundle);
                }
            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

            }

            @Override
            public void onTempBroken(int i, String s) {

            }

            @Override
            public void onReconnect(int i, String s) {

            }
        });

        // startPlaying returns false when playback cannot start, which shows a toast; the view
        // mode is set in either case.
        boolean isPlay = ZGPlayHelper.sharedInstance().startPlaying(streamID, playView);//播放
        // 设置视频显示模式
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().setViewMode(1, streamID);

        if (!isPlay) {
            ToastUtil.show("拉流失败");
        }
    }

    private void setIM() {
        // Routes incoming room messages by messageCategory into chat, ban notices or gift banners.
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().setZegoIMCallback(new IZegoIMCallback() {
            @Override
            public void onUserUpdate(ZegoUserState[] zegoUserStates, int i) {
                Log.e("IM", "onUserUpdate");
            }

            @Override
            public void onRecvRoomMessage(String s, ZegoRoomMessage[] zegoRoomMessages) {
                Log.e("IM", "onRecvRoomMessage");
                // A null or empty array skips the loop, but the adapter is still notified and the
                // list still scrolls.
                if (zegoRoomMessages != null && zegoRoomMessages.length > 0) {
                    for (int i = 0; i < zegoRoomMessages.length; i++) {
                        // Category 2 is a ban notice whose content is a user id. Only a match with
                        // this user sets isForbid, and these messages are never added to the chat
                        // list.
                        if (zegoRoomMessages[i].messageCategory == 2) {
                            if (zegoRoomMessages[i].content.equals(AppConsts.userId)) {
                                ToastUtil.show("您已被主播禁言");
                                isForbid = "1";
                            }

                        } else if (zegoRoomMessages[i].messageCategory == 4) {
                            //礼物
                            dataListBeans.add(zegoRoomMessages[i]);
                            getUserInfoGift(zegoRoomMessages[i].fromUserID, zegoRoomMessages[i].content);

                        } else {
                            // Every other category is shown as a plain chat line.
                            dataListBeans.add(zegoRoomMessages[i]);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                if (dataListBeans.size() > 0) {
                    // Scrolls to the newest entry; the size check avoids asking for position -1 on
                    // an empty list.
                    rvComment.smoothScrollToPosition(dataListBeans.size() - 1);
                }
            }

            @Override
            public void onUpdateOnlineCount(String roomID, int count) {
                Log.e("IM", "onUpdateOnlineCount");
                //更新在线用户及数量
                getRoomUserList();
            }

            @Override
            public void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] messageList) {
                Log.e("IM", "onRecvBigRoomMessage");
            }
        });
    }

    //获取房间用户头像
    private void getRoomUserList() {
        // Posts roomId to Url.roomUserList. The response fills the online count, tvSl and up to
        // three header avatars.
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
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds it destroyed.
                if (isDestroyed()) {
                    return;
                }
                bean = resultBean;
                // Online count and tvSl come straight from the response. The avatar list is
                // replaced, not merged. The header icons are hidden first, so only the users now
                // online show; a null dataList leaves userList empty.
                tvPeopleNum.setText(bean.looks);//在线人数
                tvSl.setText(bean.slNum);
                userList.clear();
                ivHead1.setVisibility(View.GONE);
                ivHead2.setVisibility(View.GONE);
                ivHead3.setVisibility(View.GONE);
                if (bean.dataList != null) {
                    userList.addAll(bean.dataList);
                    // The count picks how many avatars to show, from first to third; for example,
                    // 5 users fall to default and show the first three.
                    switch (bean.dataList.size()) {
                        case 0:
                            break;
                        case 1:
                            ivHead1.setVisibility(View.VISIBLE);
                            PicassoUtil.setImag(context, userList.get(0).user_icon, ivHead1);
                            break;
                        case 2:
                            ivHead1.setVisibility(View.VISIBLE);
                            PicassoUtil.setImag(context, userList.get(0).user_icon, ivHead1);
                            ivHead2.setVisibility(View.VISIBLE);
                            PicassoUtil.setImag(context, userList.get(1).user_icon, ivHead2);
                            break;
                        default:
                            ivHead1.setVisibility(View.VISIBLE);
                            PicassoUtil.setImag(context, userList.get(0).user_icon, ivHead1);
                            ivHead2.setVisibility(View.VISIBLE);
                            PicassoUtil.setImag(context, userList.get(1).user_icon, ivHead2);
                            ivHead3.setVisibility(View.VISIBLE);
                            PicassoUtil.setImag(context, userList.get(2).user_icon, ivHead3);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });

    }

    private void anchorInfo() {
        Map<String, Object> map = new HashMap<>();
        // The uid comes from shared preferences and is "" when none is stored.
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
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds it destroyed.
                if (isDestroyed()) {
                    return;
                }
                PicassoUtil.setImag(context, resultBean.anchorIcon, ivUserIcon);
                tvName.setText(resultBean.anchorName);
                // isAtte "1" shows the followed label, and any other value shows "关注"; the label
                // then serves as follow state for the toggle and the end screen.
                if (resultBean.isAtte.equals("1")) {
                    tvAtten.setText("已关注");
                } else {
                    tvAtten.setText("关注");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Posts the same request whether the anchor is being followed or unfollowed, and on success
     * flips the label from its current text. For example, "关注" becomes "已关注", and any other text
     * becomes "关注".
     */
    private void attentionAnchor() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(context, "uid", ""));
        map.put("anchorId", anchorId);
        OkHttpHelper.getInstance().post_json(context, Url.attentionAnchor, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (tvAtten.getText().toString().equals("关注")) {
                    tvAtten.setText("已关注");
                } else {
                    tvAtten.setText("关注");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /** Tells the backend that this viewer left the room (Url.exitRoom). */
    private void exitRoom() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(this, "uid", ""));
        map.put("roomId", roomId);
        // Every callback is empty, so the result is never read; onDestroy calls this after the SDK
        // teardown.
        OkHttpHelper.getInstance().post_json(this, Url.exitRoom, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }

    /**
     * money is the amount from GiftDialog. Only after the backend accepts the reward is the room
     * message sent and this user's own banner shown.
     */
    private void rewardAnchor(String money) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(this, "uid", ""));
        map.put("anchorId", anchorId);
        map.put("money", money);
        OkHttpHelper.getInstance().post_json(this, Url.rewardAnchor, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // An answer that arrives after the screen was left finds it destroyed.
                if (isDestroyed()) {
                    return;
                }
                //im发出打赏事件
                ZGBaseHelper.sharedInstance().getZegoLiveRoom().sendRoomMessage(1, 4, "送出" + money + "颗小心心", new IZegoRoomMessageCallback() {
                    @Override
                    public void onSendRoomMessage(int i, String s, long l) {

                    }
                });

                // The sender's own banner is built here from AppConsts, because the local copy of
                // the gift message is not passed through getUserInfoGift.
                llGift.setVisibility(View.VISIBLE);
                llGift.startAnimation(income);
                PicassoUtil.setImag(context, AppConsts.userIcon, ivUserIconGift);
                tvGiftName.setText("送出" + money + "颗小心心");
                tvUserName.setText(AppConsts.userName);
                // Matched exactly, so "520" shows ic_520, while an amount outside these five, such
                // as "100", shows ic_1.
                if (money.equals("888")) {
                    ivNum.setImageResource(R.mipmap.ic_888);
                } else if (money.equals("520")) {
                    ivNum.setImageResource(R.mipmap.ic_520);
                } else if (money.equals("168")) {
                    ivNum.setImageResource(R.mipmap.ic_168);
                } else if (money.equals("8")) {
                    ivNum.setImageResource(R.mipmap.ic_8);
                } else if (money.equals("6")) {
                    ivNum.setImageResource(R.mipmap.ic_6);
                } else {
                    ivNum.setImageResource(R.mipmap.ic_1);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Looks up the gift sender's profile by uid for the banner's name and icon, and shows content
     * as the gift text.
     */
    private void getUserInfoGift(String uid, String content) {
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
            public void onSuccess(Response response, ResultBean resultBean) {
                llGift.setVisibility(View.VISIBLE);
                llGift.startAnimation(income);
                PicassoUtil.setImag(context, resultBean.userIcon, ivUserIconGift);
                tvGiftName.setText(content);
                tvUserName.setText(resultBean.nickName);
                // The order of the checks matters because "168" contains both "8" and "6". For
                // example, "送出168颗小心心" stops at the 168 branch, and "送出6颗小心心" fails 888, 520, 168
                // and 8 before matching 6.
                if (content.contains("888")) {
                    ivNum.setImageResource(R.mipmap.ic_888);
                } else if (content.contains("520")) {
                    ivNum.setImageResource(R.mipmap.ic_520);
                } else if (content.contains("168")) {
                    ivNum.setImageResource(R.mipmap.ic_168);
                } else if (content.contains("8")) {
                    ivNum.setImageResource(R.mipmap.ic_8);
                } else if (content.contains("6")) {
                    ivNum.setImageResource(R.mipmap.ic_6);
                } else {
                    ivNum.setImageResource(R.mipmap.ic_1);
                }
                llGift.setVisibility(View.VISIBLE);
                llGift.startAnimation(income);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * 方法描述：addLayoutListener方法, 主要解决软件盘弹出问题导致的底部内容被顶上去的问题
     *
     * @param main            （根布局）
     * @param scrollToView（需要滚动到当前布局）
     */
    public void addLayoutListener(final View main, final View scrollToView) {
        // Runs on every global layout pass of main, so it reacts to the keyboard opening and
        // closing.
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);
                        // 判断窗口可见区域大小
                        if (main.getRootView().getHeight() - rect.bottom > 100) { //被遮挡超过100认为软键盘已弹出
                            int[] location = new int[2];
                            scrollToView.getLocationInWindow(location);
                            // 需要显示的控件底部的坐标位置-可见区域底部
                            int srollHeight = (location[1] + scrollToView
                                    .getHeight()) - rect.bottom;
                            // 滚动窗口
                            main.scrollBy(0, srollHeight);
                        } else {
                            // 恢复原状
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // A fresh Bundle is built for each click; only the goods and people dialogs use it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ivClose:
            // Both close buttons only call finish; leaving the room and releasing the SDK happen
            // in onDestroy.
            case R.id.ivCloseBottom:
                finish();
                break;
            case R.id.ivCar:
                //商品列表
                LivingGoodsDialog dialog = new LivingGoodsDialog();
                bundle.putString("tag", "tag");
                bundle.putString("anchorId", anchorId);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "Menu");
                break;
            case R.id.ivGift:
                GiftDialog giftDialog = new GiftDialog();
                // The amount chosen in the dialog goes straight to rewardAnchor.
                giftDialog.setOnConfirmClick(new GiftDialog.OnConfirmClick() {
                    @Override
                    public void onConform(String money) {
                        rewardAnchor(money);
                    }
                }).show(getSupportFragmentManager(), "Menu");
                break;
            case R.id.ivUserIcon:
                //展示用户基本信息
                new AnchorInfoDialog().show(getSupportFragmentManager(), "Menu");
                break;
            case R.id.tvAtten:
                attentionAnchor();
                break;
            case R.id.tvSend:
                KeyboardUtil.hideKeyboard(this);
                // Same rules as the keyboard send action: it hides the keyboard, checks the ban,
                // rejects blank text, sends the message and shows a local copy.
                if (isForbid.equals("1")) {
                    ToastUtil.show("您已经被主播禁言");
                    return;
                }
                if (!StringUtil.isEmpty(etContent.getText().toString().trim())) {
                    ZGBaseHelper.sharedInstance().getZegoLiveRoom().sendRoomMessage(1, 1, etContent.getText().toString(), new IZegoRoomMessageCallback() {
                        @Override
                        public void onSendRoomMessage(int i, String s, long l) {
                            ToastUtil.show("发送成功！");
                        }
                    });
                    ZegoRoomMessage zegoRoomMessage = new ZegoRoomMessage();
                    zegoRoomMessage.messageCategory = 1;
                    zegoRoomMessage.fromUserName = AppConsts.userName;
                    zegoRoomMessage.content = etContent.getText().toString();
                    dataListBeans.add(zegoRoomMessage);
                    adapter.notifyDataSetChanged();
                    etContent.setText("");
                } else {
                    ToastUtil.show("内容不能为空");
                }
                break;
            case R.id.tvPeopleNum:
                // A new dialog each tap receives the room id, and its confirm callback does
                // nothing.
                livingPeopleDialog = new LivingPeopleDialog();
                bundle.putString("roomId", roomId);
                livingPeopleDialog.setArguments(bundle);
                livingPeopleDialog.setOnConfirmClick(new LivingPeopleDialog.OnConfirmClick() {
                    @Override
                    public void onConform(String money) {

                    }
                }).show(getSupportFragmentManager(), "Menu");
                break;
        }
    }

    @Override
    protected void onResume() {
        // Turns the camera off and then on again before super.onResume each time the screen
        // resumes.
        ZGConfigHelper.sharedInstance().enableCamera(false);
        ZGConfigHelper.sharedInstance().enableCamera(true);
        super.onResume();
    }

    /**
     * Runs on the main thread when an AttentAnchorEvent is posted, and toggles follow through the
     * same request and label flip as the tvAtten button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentAnchor(AttentAnchorEvent event) {
        attentionAnchor();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop preview and publishing, leave the room, release the SDK, then tell the
        // backend (Url.exitRoom). The shared anchor id is cleared and the EventBus registration from
        // initView is undone.
        super.onDestroy();
        ZGPublishHelper.sharedInstance().stopPreviewView();
        ZGPublishHelper.sharedInstance().stopPublishing();
        ZGBaseHelper.sharedInstance().loginOutRoom();
        ZGBaseHelper.sharedInstance().unInitZegoSDK();
        exitRoom();
        AppConsts.anchorId = null;
        EventBus.getDefault().unregister(this);
    }
}
