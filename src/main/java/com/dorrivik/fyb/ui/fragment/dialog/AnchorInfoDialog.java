/*
 * Shows the profile of the current room's anchor as a bottom sheet. onCreateView inflates the
 * sheet and hides the follow button when the viewer is the anchor. It then posts uid and anchorId
 * to Url.anchorInfo and fills the avatar, name, fan count, intro and follow state when the answer
 * arrives. The follow button only flips its own text and leaves the request to whoever receives
 * AttentAnchorEvent. The static bottomSheet, applied in onResume, also places the other live-room
 * sheets.
 */
package com.dorrivik.fyb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.event.AttentAnchorEvent;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.OkHttpHelper;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.utils.AppUtil;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.SharePrefUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Bottom sheet with the profile of the anchor of the live room in front (AppConsts.anchorId). A
 * viewer's follow button posts AttentAnchorEvent, which the live room sends to the backend.
 */
public class AnchorInfoDialog extends DialogFragment {

    private TextView tvAtten;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before the view is returned, since a window feature can only be requested
        // before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_anchor_info, null);
        tvAtten = view.findViewById(R.id.tvAtten);
        String uid = SharePrefUtil.getString(getContext(), "uid", "");
        // The anchor looking at their own profile has no follow button, because the stored uid
        // equals AppConsts.anchorId.
        tvAtten.setVisibility(uid.equals(AppConsts.anchorId) ? View.GONE : View.VISIBLE);
        tvAtten.setOnClickListener(v -> {
            // The text flips at once without waiting for the backend: "关注" becomes "已关注", and a
            // second tap turns it back.
            tvAtten.setText(tvAtten.getText().toString().equals("关注") ? "已关注" : "关注");
            EventBus.getDefault().post(new AttentAnchorEvent());
        });
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("anchorId", AppConsts.anchorId);
        OkHttpHelper.getInstance().post_json(getContext(), Url.anchorInfo, map, new BaseCallback<ResultBean>() {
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
            public void onSuccess(Response response, ResultBean bean) {
                // The answer can arrive after the sheet has closed; without a view the result is
                // dropped.
                if (getView() == null) {
                    return;
                }
                // Looks views up in the inflated view captured from onCreateView.
                PicassoUtil.setImag(getContext(), bean.anchorIcon, view.findViewById(R.id.ivIcon));
                ((TextView) view.findViewById(R.id.tvName)).setText(bean.anchorName);
                ((TextView) view.findViewById(R.id.tvFanNum)).setText("粉丝：" + bean.fanNum);
                ((TextView) view.findViewById(R.id.tvAnchorJj)).setText(bean.anchorJj);
                // An isAtte of "1" means already followed; this overwrites any text a tap flipped
                // before the answer came.
                tvAtten.setText("1".equals(bean.isAtte) ? "已关注" : "关注");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied in onResume, once the dialog's window exists, and again on every resume.
        bottomSheet(this);
    }

    /** Shows a dialog fragment's window at the bottom, the screen's full width. */
    static void bottomSheet(DialogFragment fragment) {
        // Needs the dialog's window, so callers use it only while the fragment is showing, as all
        // of them do from onResume.
        Window window = fragment.getDialog().getWindow();
        // The transparent background leaves only the layout's own drawing visible. The width in
        // pixels from AppUtil.getScreenWidth makes the sheet span the screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(fragment.getContext());
        window.setAttributes(params);
    }
}
