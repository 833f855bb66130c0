/*
 * Settings screen. It shows the cache size, asks the server for the latest app version when it
 * opens, and sends row taps to cache clearing, update download, password changes, customer
 * service, feedback or logout. Every row uses the single onClick, which switches on the clicked
 * view's id. getversion, called from initView, only stores a download address in updataAddress,
 * and the version row reads that field later. A tap before the response arrives, or when no newer
 * version exists, therefore reports the app as up to date.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.login.LoginFra;
import com.dorrivik.fyb.ui.fragment.user.ChangePayPswFra;
import com.dorrivik.fyb.ui.fragment.user.ChangePswFra;
import com.dorrivik.fyb.utils.AppUtils;
import com.dorrivik.fyb.utils.DataCleanManager;
import com.dorrivik.fyb.utils.SharePrefUtil;
import com.dorrivik.fyb.utils.ToastUtil;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 设置
 */
public class SettingFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvChangeLoginPsw)
    TextView tvChangeLoginPsw;//修改登录密码
    @BindView(R.id.tvChangePayPsw)
    TextView tvChangePayPsw;//修改支付密码
    @BindView(R.id.tvKf)
    TextView tvKf;//客服咨询
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;//意见建议
    /**
     * Shows the size string from DataCleanManager.getTotalCacheSize; after clearing it is set to
     * "0.0KB" without being measured again.
     */
    @BindView(R.id.tvCacheData)
    TextView tvCacheData;
    @BindView(R.id.llClearCache)
    LinearLayout llClearCache;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.tvVersionCheck)
    TextView tvVersionCheck;

    Unbinder unbinder;
    /**
     * Holds the download address only when the server's version number is higher than the
     * installed one; otherwise it stays null.
     */
    private String updataAddress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_set, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    private void initView() {

        llClearCache.setOnClickListener(this);
        tvVersionCheck.setOnClickListener(this);
        tvChangeLoginPsw.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        tvChangePayPsw.setOnClickListener(this);
        // These method references reach the same onClick as the rows registered with this, so all
        // seven rows go through one switch.
        tvKf.setOnClickListener(this::onClick);
        tvFeedback.setOnClickListener(this::onClick);

        // Measuring the cache may throw; the error is only printed, and the label keeps its layout
        // text.
        try {
            tvCacheData.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getversion();
    }

    private void getversion() {
        HashMap<String, Object> parmars = new HashMap<>();
        mOkHttpHelper.post_json(mContext, Url.getversion, parmars, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Both dataobject and vnum must be present. For example, vnum "12" against an
                // installed version code of 10 stores upaddr, while "10" leaves updataAddress
                // unchanged. A non-numeric vnum makes parseInt throw NumberFormatException.
                if (resultBean.dataobject != null) {
                    if (resultBean.vnum != null) {
                        if (Integer.parseInt(resultBean.vnum) > AppUtils.getVersionCode(mContext)) {
                            updataAddress = resultBean.upaddr;
                        }
                    }
                }
            }

            // Errors are ignored, so updataAddress stays empty and the version row reports the app
            // as current.
            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The success toast is shown before clearAllCache runs, and the label is reset to a
            // fixed value rather than measured again.
            case R.id.llClearCache:
                ToastUtil.show("清空缓存成功！");
                DataCleanManager.clearAllCache(mContext);
                tvCacheData.setText("0.0KB");
                break;
            case R.id.tvVersionCheck:
                // TextUtils.isEmpty treats both null and "" as no update available.
                if (!TextUtils.isEmpty(updataAddress)) {
                    // Asks the user with a "提示"/"是否立即更新" dialog, then downloads from
                    // updataAddress. Progress appears in a notification with the app icon and
                    // ringtone, because the in-app downloading dialog is turned off.
                    AllenVersionChecker
                            .getInstance()
                            .downloadOnly(
                                    UIData.create()
                                            .setDownloadUrl(updataAddress)
                                            .setTitle("提示")
                                            .setContent("是否立即更新"))
                            .setNotificationBuilder(NotificationBuilder.create()
                                    .setRingtone(true)
                                    .setIcon(R.mipmap.ic_logo)
                                    .setTicker("版本更新")
                                    .setContentTitle("版本更新")
                                    .setContentText("正在下载....")).setShowDownloadingDialog(false)
                            .executeMission(mContext);
                } else {
                    ToastUtil.show("当前已是最新版本！");
                }

                break;
            case R.id.tvChangeLoginPsw:
                ActivitySwitcher.startFragment(act, ChangePswFra.class);
                break;
            case R.id.tvChangePayPsw:
                ActivitySwitcher.startFragment(act, ChangePayPswFra.class);
                break;
            case R.id.tvKf:
                ActivitySwitcher.startFragment(act, KfzxFra.class);
                break;
            case R.id.tvFeedback:
                ActivitySwitcher.startFragment(act, FeedBackFra.class);
                break;
            case R.id.tvLogout:
                // Logout stores an empty uid, broadcasts EVT_LOGOUT, opens the login page and
                // finishes the host activity, so back navigation cannot return to this settings
                // screen.
                SharePrefUtil.saveString(mContext, "uid", "");
                eventCenter.sendType(EventCenter.EventType.EVT_LOGOUT);
                ActivitySwitcher.startFragment(act, LoginFra.class);
                act.finish();
                break;

            default:
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "设置";
    }

}
