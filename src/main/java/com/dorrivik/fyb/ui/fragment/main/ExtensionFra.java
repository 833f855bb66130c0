/*
 * Shows the promotion screen: it fetches the user's posters and invite data, displays the chosen
 * poster large with a QR code, and lets the user share either a snapshot of the card or an invite
 * link to WeChat chat or Moments, or open the face-to-face screen. initView wires the click
 * listeners, the reusable share dialog and a horizontal thumbnail list, then calls posterList. The
 * network success callback fills dataListBeans, the list that the adapter, the thumbnail click
 * handler and onClick all read. View fields are bound in onCreateView and released in
 * onDestroyView.
 */
package com.dorrivik.fyb.ui.fragment.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.CachableFrg;
import com.dorrivik.fyb.ui.fragment.main.adapter.TgImageAdapter;
import com.dorrivik.fyb.ui.fragment.system.FaceToFaceFra;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.ShareUtil;
import com.dorrivik.fyb.view.ShareDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 推广
 */
public class ExtensionFra extends CachableFrg implements View.OnClickListener {
    /**
     * Shows the poster at selectPosition, or the first poster once the list has loaded.
     */
    @BindView(R.id.ivBigImage)
    ImageView ivBigImage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvShare)
    TextView tvShare;

    @BindView(R.id.tvZcyq)
    TextView tvZcyq;
    @BindView(R.id.tvMdm)
    TextView tvMdm;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Its rendered pixels become the image shared by tvShare and tvShareTop.
     */
    @BindView(R.id.ivCardView)
    CardView ivCardView;
    @BindView(R.id.ivEwm)
    RoundedImageView ivEwm;
    /**
     * inviteCode, qrcode and shareUrl stay null until posterList first succeeds.
     */
    private String inviteCode;
    /**
     * Created once in initView and shared by both share buttons; each click replaces its button
     * listener.
     */
    ShareDialog dialog;
    private String qrcode;
    private String shareUrl;
    TgImageAdapter tgImageAdapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place with addAll
     * rather than reassigned.
     */
    List<DataListBean> dataListBeans;

    @Override
    protected int rootLayout() {
        return R.layout.fra_extension;
    }
    @BindView(R.id.tvShareTop)
    TextView tvShareTop;

    @Override
    protected void initView() {
        tvMdm.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvShareTop.setOnClickListener(this);
        tvZcyq.setOnClickListener(this);
        dialog = new ShareDialog(getContext(), true);

        dataListBeans = new ArrayList<>();
        tgImageAdapter = new TgImageAdapter(getContext(), dataListBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(tgImageAdapter);
        // A thumbnail tap records its index for onClick and shows that poster in the large image.
        tgImageAdapter.setOnItemClickListener(new TgImageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int pos) {
                selectPosition = pos;
                PicassoUtil.setImag(getContext(), dataListBeans.get(pos).image, ivBigImage);
            }
        });


        posterList();
    }


    /**
     * Posts the user id and, on success, fills the poster list, shows the first poster, stores the
     * invite data, builds the share link and loads the QR image; the failure and error callbacks
     * do nothing.
     */
    private void posterList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.posterList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null or empty list skips get(0), which would otherwise throw, and leaves the
                // large image unchanged.
                if (resultBean.dataList != null && !resultBean.dataList.isEmpty()) {
                    // Appends rather than replaces, so each call adds its posters after the
                    // existing ones.
                    dataListBeans.addAll(resultBean.dataList);
                    PicassoUtil.setImag(getContext(), dataListBeans.get(0).image, ivBigImage);
                }
                inviteCode = resultBean.inviteCode;
                qrcode = resultBean.qrcode;
                // For an inviteCode of AB12, the link ends in code=AB12; Java concatenation turns
                // a null code into the text null.
                shareUrl = "http://share.example/app/index.html?code=" + inviteCode;
                PicassoUtil.setImag(getContext(), qrcode, ivEwm);
                // Notifies after addAll so the horizontal list shows the new thumbnails.
                tgImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onResponse(Response response) {
            }
        });

    }

    /**
     * Renders the view through its drawing cache and returns a copy, or null when no usable cached
     * bitmap exists.
     */
    private Bitmap loadBitmapFromView(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        Bitmap screenShotBitmap = v.getDrawingCache();
        Bitmap bitmap = null;
        if (screenShotBitmap != null && !screenShotBitmap.isRecycled()) {
            //将缓存的bitmap对象拷贝一份
            bitmap = Bitmap.createBitmap(screenShotBitmap);
        }
        // The copy must be made before this call, because destroying the cache releases the bitmap
        // that getDrawingCache returned.
        v.destroyDrawingCache();
        v.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Defaults to 0, which matches the first poster shown after loading.
     */
    private int selectPosition;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShare:
            case R.id.tvShareTop:
                // Captured at click time before the dialog opens, so the shared image is the card
                // as it looks now; it is final so the listener can use it.
                final Bitmap bitmap = loadBitmapFromView(ivCardView);
                dialog.show();
                // The tag "wx" shares to WeChat chat and "pyq" to Moments; any other tag does
                // nothing.
                dialog.setOnButtonClickListener(new ShareDialog.OnButtonClick() {
                    @Override
                    public void OnConfirmClick(String tag) {
                        switch (tag) {
                            case "wx":
                                ShareUtil.getInstance().share(getActivity(),  bitmap, SHARE_MEDIA.WEIXIN);
                                break;
                            case "pyq":
                                ShareUtil.getInstance().share(getActivity(),  bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                                break;

                        }
                    }
                });
                // The bounds check is needed because selectPosition is 0 even while the list is
                // still empty.
                if (selectPosition < dataListBeans.size()) {
                    PicassoUtil.setImag(getContext(), dataListBeans.get(selectPosition).image, ivBigImage);
                }

                break;
            // Shares shareUrl with the AppConsts.SHAREDES text instead of an image.
            case R.id.tvZcyq:
                dialog.show();
                dialog.setOnButtonClickListener(new ShareDialog.OnButtonClick() {
                    @Override
                    public void OnConfirmClick(String tag) {
                        switch (tag) {
                            case "wx":
                                ShareUtil.getInstance().share(getActivity(), shareUrl, AppConsts.SHAREDES, SHARE_MEDIA.WEIXIN);
                                break;
                            case "pyq":
                                ShareUtil.getInstance().share(getActivity(), shareUrl, AppConsts.SHAREDES, SHARE_MEDIA.WEIXIN_CIRCLE);
                                break;

                        }
                    }
                });
                break;
            case R.id.tvMdm:
                ActivitySwitcher.startFragment(getActivity(), FaceToFaceFra.class);
                break;

        }
    }


    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the superclass has created the view; the Unbinder is kept so onDestroyView
        // can clear the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field; a second unbind on the same binding throws.
        unbinder.unbind();
    }
}
