/*
 * Shows the signed-in user's profile page and sends each of its menu entries to another screen.
 * Each onResume, and each EVT_EDITINFO event from EventCenter, posts the user id to the
 * personal-center endpoint. The answer fills in the name, avatar, identity badge and address. It
 * also writes the balance, pay password and auth state into AppConsts and the avatar into shared
 * preferences. Views are bound in onCreateView and released in onDestroyView, so any callback that
 * touches them must run between the two. Every click goes through one onClick switch, and phone
 * permission results for code 1003 come back through MPermissions into the two annotated methods.
 */
package com.dorrivik.fyb.ui.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.activity.AnchorHomeAct;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.ui.fragment.address.AddressListFra;
import com.dorrivik.fyb.ui.fragment.jfdh.JfdhFra;
import com.dorrivik.fyb.ui.fragment.order.UserOrderFra;
import com.dorrivik.fyb.ui.fragment.system.KfzxFra;
import com.dorrivik.fyb.ui.fragment.system.MessageFra;
import com.dorrivik.fyb.ui.fragment.system.QuestionListFra;
import com.dorrivik.fyb.ui.fragment.system.SettingFra;
import com.dorrivik.fyb.ui.fragment.system.WebFra;
import com.dorrivik.fyb.ui.fragment.user.SmrzFra;
import com.dorrivik.fyb.ui.fragment.user.UserAttentionAnchorFra;
import com.dorrivik.fyb.ui.fragment.user.UserCardFra;
import com.dorrivik.fyb.ui.fragment.user.UserHighAppraiseFra;
import com.dorrivik.fyb.ui.fragment.user.UserInfoFra;
import com.dorrivik.fyb.ui.fragment.user.UserSyFra;
import com.dorrivik.fyb.ui.fragment.user.WdlbFra;
import com.dorrivik.fyb.ui.fragment.user.WdyhFra;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.SharePrefUtil;
import com.dorrivik.fyb.utils.StringUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.dorrivik.fyb.view.NormalDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class HomeMineFra extends CachableFrg implements View.OnClickListener {

    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.ivSet)
    ImageView ivSet;
    @BindView(R.id.ivUserIcon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.ivIdentityType)
    ImageView ivIdentityType;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.tvSymx)
    TextView tvSymx;
    @BindView(R.id.tvWdyh)
    TextView tvWdyh;
    @BindView(R.id.tvWddd)
    TextView tvWddd;
    @BindView(R.id.tvWdlb)
    TextView tvWdlb;
    @BindView(R.id.tvWszb)
    TextView tvWszb;
    @BindView(R.id.tvWgzdzb)
    TextView tvWgzdzb;
    @BindView(R.id.tvYhkGl)
    TextView tvYhkGl;
    @BindView(R.id.tvWdpj)
    TextView tvWdpj;
    @BindView(R.id.tvDzgl)
    TextView tvDzgl;
    @BindView(R.id.tvCjwt)
    TextView tvCjwt;
    @BindView(R.id.tvWdkf)
    TextView tvWdkf;
    @BindView(R.id.tvSmrz)
    TextView tvSmrz;
    @BindView(R.id.tvBacManage)
    TextView tvBacManage;
    @BindView(R.id.tvOnNetScore)
    TextView tvOnNetScore;
    /**
     * Set in onCreateView and used once in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.tvJd)
    TextView tvJd;
    @BindView(R.id.tvWalletYi)
    TextView tvWalletYi;

    /**
     * Holds the last successful personal-center answer; it stays null until the first onSuccess.
     */
    ResultBean userBean;
    @Override
    protected int rootLayout() {
        return R.layout.fra_mine;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy. Every clickable view then goes to the one
        // onClick, which tells them apart by view id.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_EDITINFO);
        ivSet.setOnClickListener(this::onClick);
        llUserInfo.setOnClickListener(this::onClick);
        ivMessage.setOnClickListener(this::onClick);
        tvSymx.setOnClickListener(this::onClick);
        tvWdyh.setOnClickListener(this::onClick);
        tvWddd.setOnClickListener(this::onClick);
        tvWdlb.setOnClickListener(this::onClick);
        tvWszb.setOnClickListener(this::onClick);
        tvWgzdzb.setOnClickListener(this::onClick);
        tvYhkGl.setOnClickListener(this::onClick);
        tvWdpj.setOnClickListener(this::onClick);
        tvDzgl.setOnClickListener(this::onClick);
        tvCjwt.setOnClickListener(this::onClick);
        tvWdkf.setOnClickListener(this::onClick);
        tvSmrz.setOnClickListener(this::onClick);
        tvBacManage.setOnClickListener(this::onClick);
        tvOnNetScore.setOnClickListener(this::onClick);
        tvJd.setOnClickListener(this::onClick);
        tvWalletYi.setOnClickListener(this::onClick);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the request when no user id is known, so the page keeps its layout defaults or the
        // previous answer.
        if (!StringUtil.isEmpty(userId)) {
            getUserInfo();
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // The body carries only uid. Only onSuccess acts: a failed or rejected request leaves the
        // page as it was.
        mOkHttpHelper.post_json(getContext(), Url.personalCenterInfo, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean obj) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                userBean = obj;
                // The balance is stored in the static AppConsts field rather than in this
                // fragment.
                AppConsts.blance = userBean.balance;
                tvNickName.setText(userBean.nickName);
                // The avatar URL is saved under the key userhead, so it outlives this fragment's
                // views.
                SharePrefUtil.saveString(getContext(),"userhead",userBean.userIcon);
                PicassoUtil.setImag(getContext(), userBean.userIcon, ivUserIcon);
                try {
                    // This code only ever shows the back-office entry and never hides it.
                    // identityType "2" to "5" shows it, while "0" or "1" leave it as the layout
                    // set it. A value that is not a number, null included, throws
                    // NumberFormatException, which is caught and logged.
                    if ((Integer.parseInt(obj.identityType) > 1)){
                        tvBacManage.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Picks the badge by exact string; any other value keeps whatever image is already
                // shown.
                switch (obj.identityType) {
                    case "0":
                        ivIdentityType.setImageResource(R.mipmap.ic_ptyh);
                        break;
                    case "1":
                        ivIdentityType.setImageResource(R.mipmap.ic_dz);
                        break;
                    case "2":
                        ivIdentityType.setImageResource(R.mipmap.ic_pfs);
                        break;
                    case "3":
                        ivIdentityType.setImageResource(R.mipmap.ic_xjjg);
                        break;
                    case "4":
                        ivIdentityType.setImageResource(R.mipmap.ic_shijjg);
                        break;
                    case "5":
                        ivIdentityType.setImageResource(R.mipmap.ic_sjjg);
                        break;
                    default:
                        break;
                }
                // Province and city are split by one space, and city and area by two. A null part
                // appears as the text null; for example A, B and null give "A B  null".
                tvAddress.setText(userBean.province + " " + userBean.city + "  " + userBean.area);

                // A null pay password leaves the earlier AppConsts value in place rather than
                // clearing it.
                if (userBean.payPassword != null) {
                    AppConsts.paypassword = userBean.payPassword;
                }
                // Unlike the back-office entry, the anchor entry is hidden again whenever isAnchor
                // is anything but "1".
                if (userBean.isAnchor.equals("1")){
                    tvWszb.setVisibility(View.VISIBLE);
                }else {
                    tvWszb.setVisibility(View.GONE);
                }
                // Every value other than "1" maps to "0". The tvSmrz branch of onClick reads this
                // flag.
                if (userBean.isAuth.equals("1")){
                    AppConsts.authstate="1";
                }else {
                    AppConsts.authstate="0";
                }


            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // A fresh Bundle is made on each click. Only the anchor case and the three web cases fill
        // it; the others never pass it on.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ivMessage://消息
                ActivitySwitcher.startFragment(getActivity(), MessageFra.class);
                break;
            case R.id.ivSet:
                ActivitySwitcher.startFragment(getActivity(), SettingFra.class);
                break;
            case R.id.llUserInfo://点击用户头像 进入用户详情
                ActivitySwitcher.startFragment(getActivity(), UserInfoFra.class);
                break;
            case R.id.tvSymx://收益明细
                ActivitySwitcher.startFragment(getActivity(), UserSyFra.class);
                break;
            case R.id.tvWdyh:
                ActivitySwitcher.startFragment(getActivity(), WdyhFra.class);
                break;
            case R.id.tvWddd://我的订单
                ActivitySwitcher.startFragment(getActivity(), UserOrderFra.class);
                break;
            case R.id.tvWdlb:
                ActivitySwitcher.startFragment(getActivity(), WdlbFra.class);
                break;
            case R.id.tvWszb://我是主播
                // The user's own id becomes the anchorId extra. This case opens an activity with
                // start instead of a fragment.
                bundle.putString("anchorId", userId);
                ActivitySwitcher.start(getActivity(), AnchorHomeAct.class, bundle);
                break;
            case R.id.tvWgzdzb://我关注的主播
                ActivitySwitcher.startFragment(getActivity(), UserAttentionAnchorFra.class);
                break;
            case R.id.tvYhkGl://银行卡管理
                ActivitySwitcher.startFragment(getActivity(), UserCardFra.class);
                break;
            case R.id.tvWdpj://我的评价
                ActivitySwitcher.startFragment(getActivity(), UserHighAppraiseFra.class);
                break;
            case R.id.tvDzgl://地址管理
                ActivitySwitcher.startFragment(getActivity(), AddressListFra.class);
                break;
            case R.id.tvCjwt://常见问题
                ActivitySwitcher.startFragment(getActivity(), QuestionListFra.class);
                break;
            case R.id.tvWdkf://我的客服
                ActivitySwitcher.startFragment(getActivity(), KfzxFra.class);
                break;
            case R.id.tvSmrz://实名认证
                // Relies on authstate from the last successful getUserInfo. When it is "1",
                // SmrzFra opens only after the right button is pressed, and the left button starts
                // nothing.
                if (AppConsts.authstate.equals("1")){
                    NormalDialog dialog = new NormalDialog(getContext(), "您已完成认证，是否要重复认证？", "取消", "确定", true);
                    dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {

                        }

                        @Override
                        public void OnRightClick() {
                            ActivitySwitcher.startFragment(getActivity(), SmrzFra.class);
                        }
                    });
                    dialog.show();
                }else {
                    ActivitySwitcher.startFragment(getActivity(), SmrzFra.class);
                }

                break;

            case R.id.tvBacManage://后台管理
                // WebFra gets the page to load under the url key; the two web entries below use
                // the same pattern.
                bundle.putString("url","https://admin.example/sideline/a/login");
                ActivitySwitcher.startFragment(getActivity(), WebFra.class,bundle);
                break;
            case R.id.tvOnNetScore://积分兑换
                ActivitySwitcher.startFragment(getActivity(), JfdhFra.class);
                break;

            case R.id.tvJd://京东跳转
                bundle.putString("url","https://3.cn/14-2HSww");
                ActivitySwitcher.startFragment(getActivity(), WebFra.class,bundle);
                break;
            case R.id.tvWalletYi://会员系统注册
                bundle.putString("url","http://ydt.yeepay.com/ydt-portal/index.html#/Register?inviteId=YOUR_INVITE_ID&sign=YOUR_SIGN");
                ActivitySwitcher.startFragment(getActivity(), WebFra.class,bundle);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy, not onDestroyView. So an EVT_EDITINFO that arrives
        // after the views are torn down still calls getUserInfo, and the null-view check in
        // onSuccess covers that gap.
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_EDITINFO);
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_RZSUCCESS);
    }

    /**
     * MPermissions reaches this through HomeMineFra$$PermissionProxy.grant when request 1003 is
     * granted; the body is empty.
     */
    @PermissionGrant(1003)
    public void pmsCallPhoneSuccess() {

    }

    @PermissionDenied(1003)
    public void pmsCallPhoneError() {
        // Reached through the proxy's denied method for request 1003.
        ToastUtil.show("请设置电话权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // MPermissions hands the result to the proxy first, which calls the matching annotated
        // method. Only after that does the base class see the result.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions,
                grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        switch (event.type) {
            case EVT_EDITINFO://修改信息成功

                // Re-reads uid from shared preferences, with an empty string as the default.
                // Unlike onResume, this path sends the request even when the id is empty.
                userId = SharePrefUtil.getString(getContext(), "uid", "");
                getUserInfo();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The base class supplies the root view. ButterKnife then fills every @BindView field from
        // it, and the Unbinder it returns is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound view field to null, and a second call throws. It must therefore
        // pair one-to-one with the bind in onCreateView.
        unbinder.unbind();
    }
}
