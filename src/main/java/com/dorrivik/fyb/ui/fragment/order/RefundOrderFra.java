/*
 * Runs the screen for applying for a refund on one order. On creation it reads the order number
 * from the arguments, fills the header with the order's single product line and loads the refund
 * reasons into a list. The user picks a reason, writes a description and may add up to three
 * images; on API 23+ picking first goes through a permission request. The picker's result is
 * compressed and uploaded, and the returned URLs collect in images. Submitting joins those URLs
 * with "|" and posts them with the reason and the description.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.adapter.GridImgAdapter;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ImageItem;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.bean.UpLoadImageBean;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.imageloader.GlideEngine;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.dialog.CustomHintDialog;
import com.dorrivik.fyb.ui.fragment.order.adapter.ReasonAdapter;
import com.dorrivik.fyb.utils.ListUtil;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.StringUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.dorrivik.fyb.view.FeedBackGridView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import top.zibin.luban.Luban;

public class RefundOrderFra extends TitleFragment {

    @BindView(R.id.ivSkuImage)
    RoundedImageView ivSkuImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSkuName)
    TextView tvSkuName;
    @BindView(R.id.tvSkuPrice)
    TextView tvSkuPrice;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.gvImage)
    FeedBackGridView gvImage;
    @BindView(R.id.submitTv)
    TextView submitTv;

    Unbinder unbinder;
    /**
     * Passed to forResult in pmsExternalStorageSuccess and matched in onActivityResult to
     * recognise the picker's result.
     */
    private static final int REQUEST_IMAGE = 2;

    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    private ArrayList<String> mSelectPath = new ArrayList<String>();
    private GridImgAdapter imageAdapter;
    /**
     * Holds the last value read from the grid adapter's getNumber(); the initial -2 never equals
     * -1, so only a value reported during a delete click decides whether an entry is removed.
     */
    private int currentImage = -2;

    /**
     * reason stays null until a reason row is tapped, and refundOrder refuses to submit while it
     * is null.
     */
    private String orderId, reason;
    ReasonAdapter adapter;
    List<DataListBean> listBeans;

    private String backimage;
    /**
     * Server URLs of uploaded images, in the order the upload response lists them; these, not the
     * local paths, are what refundOrder sends.
     */
    private List<String> images;
    private String productId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_refund_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The "orderNum" argument is sent under the key "orderId" in both the detail request and
        // the refund request.
        orderId = getArguments().getString("orderNum");
        listBeans = new ArrayList<>();
        images = new ArrayList<>();

        adapter = new ReasonAdapter(mContext, listBeans);
        // Tapping a row stores that row's title; tapping another row replaces it, so only the last
        // choice is submitted.
        adapter.setOnItemClickListener(position -> reason = listBeans.get(position).title);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        imageAdapter = new GridImgAdapter(act, imageItems, -1);
        gvImage.setAdapter(imageAdapter);
        // The grid's cap of three matches maxSelectNum(3) in the picker, so a full selection fills
        // the grid.
        imageAdapter.setMaxSize(3);
        imageAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter adapter) {
                // From API 23 storage and camera access must be granted at run time; the grant
                // comes back through the permission proxy, which calls pmsExternalStorageSuccess.
                // Older versions open the picker directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPmsExternalStorage();
                } else {
                    pmsExternalStorageSuccess();
                }
            }
        });

        imageAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int position, GridImgAdapter adapter) {
                // The entry is removed only when the adapter reports -1. The lists drop the same
                // index so mSelectPath, imageItems and the uploaded images stay aligned.
                currentImage = adapter.getNumber();
                if (currentImage == -1) {
                    mSelectPath.remove(position);
                    imageItems.remove(position);
                    // images can be shorter than the other two lists while an upload is still
                    // pending or failed, so the index is checked before removing from it.
                    if (position < images.size()) {
                        images.remove(position);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });

        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundOrder();
            }
        });
        // The two requests are independent and both start at once; neither waits for the other.
        myorderdetail();
        getList();
    }

    @Override
    public String getTitleName() {
        return "退款/售后";
    }

    private void myorderdetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.orderDetail, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // The header is filled only when the order has exactly one line; with zero or
                // several lines the views keep their layout defaults.
                if (resultBean.dataList != null && resultBean.dataList.size() == 1) {
                    productId = resultBean.dataList.get(0).productId;
                    tvName.setText(resultBean.dataList.get(0).productName);

                    PicassoUtil.setImag(mContext, resultBean.dataList.get(0).productImage, ivSkuImage);
                    tvSkuName.setText(resultBean.dataList.get(0).skuName);
                    // Example: qty 2 shows "x 2" and price 12.5 shows "¥12.5", with the values
                    // printed as the server sent them.
                    tvNum.setText("x " + resultBean.dataList.get(0).qty);
                    tvSkuPrice.setText("¥" + resultBean.dataList.get(0).price);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        // Unlike the detail request this uses a plain BaseCallback, so no progress dialog is shown
        // while the reasons load.
        mOkHttpHelper.post_json(getContext(), Url.reasonList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.dataList != null) {
                    // listBeans is the same list the ReasonAdapter was built with, so appending to
                    // it and notifying is enough to show the rows.
                    listBeans.addAll(resultBean.dataList);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    //退款
    private void refundOrder() {
        // The reason is checked before the description, so a missing reason is reported first.
        if (reason == null) {
            ToastUtil.show("请选择退款原因");
            return;
        }
        // Each URL gets a trailing "|" and the last one is cut off below: ["a","b"] becomes "a|b|"
        // and then "a|b". With no images the buffer is empty, imgs stays "" and the "images" key
        // is left out of the request.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < images.size(); i++) {
            stringBuffer.append(images.get(i) + "|");
        }
        String imgs = "";
        if (stringBuffer.length() > 1) {
            imgs = stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        // A description is required even when images are attached; the check runs after the image
        // string is built and before any request is sent.
        if (StringUtil.isEmpty(etContent.getText().toString())) {
            ToastUtil.show("请输入详细描述");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        if (!StringUtil.isEmpty(imgs)) {
            map.put("images", imgs);
        }
        map.put("reason", reason);
        map.put("content", etContent.getText().toString());
        mOkHttpHelper.post_json(getContext(), Url.applyRefund, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                CustomHintDialog dialog = new CustomHintDialog(mContext, "提交成功", "请耐心等待服务商处理", "我知道了");
                dialog.show();
                // The event is sent and the host closed only after the user dismisses the dialog,
                // not when the response arrives.
                dialog.setOnDismissListener(dialog1 -> {
                    eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                    act.finishSelf();
                });
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void checkPmsExternalStorage() {
        // Code 1003 must match @PermissionGrant(1003) below and the case in the permission proxy;
        // a denial has no handler, so nothing happens.
        MPermissions.requestPermissions(
                this,
                1003,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /**
     * Opens the multi-image picker with a camera button and compression, limited to three images.
     * The result returns through onActivityResult with REQUEST_IMAGE.
     */
    @SuppressWarnings("unused")
    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .maxSelectNum(3)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .isCamera(true)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(REQUEST_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions dispatches the result to the proxy, which calls pmsExternalStorageSuccess
        // on a grant, before the default handling runs.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new selection replaces the previous one: the paths, grid items and uploaded URLs are
        // cleared and rebuilt from this result.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            mSelectPath.clear();
            images.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                // The Android Q copy path is preferred when the picker filled it in; otherwise the
                // plain path is used.
                if (!StringUtil.isEmpty(selectList.get(i).getAndroidQToPath())) {
                    mSelectPath.add(selectList.get(i).getAndroidQToPath());
                } else {
                    mSelectPath.add(selectList.get(i).getPath());
                }
            }
            imageItems.clear();
            for (String path : mSelectPath) {
                ImageItem imageItem = new ImageItem();
                imageItem.setThumbnailPath(path);// 图片的路径
                imageItems.add(imageItem);
            }
            imageAdapter.notifyDataSetChanged();
            // The whole new selection is uploaded at once; images was cleared above, so it fills
            // only from this upload's response.
            uploadImage(mSelectPath);
        }
    }

    //上传图片
    private void uploadImage(List<String> imgs) {
        List<File> files = new ArrayList<File>();
        List<String> list = new ArrayList<String>();
        // The paths are copied into a separate list before being handed to the compressor.
        list.addAll(imgs);
        try {
            // Luban's get() compresses on the calling thread, here the UI thread. If it throws,
            // files stays empty, no "file" part is added and the post is still sent.
            files.addAll(Luban.with(getContext()).load(list).get());// 压缩图片
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String, List<File>> params = new HashMap<>();
        if (!ListUtil.isEmpty(files)) {
            params.put("file", files);
        }
        mOkHttpHelper.post_file(mContext, Url.THE_SERVER_UPLOADIMAGE, params, new SpotsCallBack<UpLoadImageBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadImageBean uploadImgBean) {
                if (uploadImgBean.dataList != null) {
                    for (int i = 0; i < uploadImgBean.dataList.size(); i++) {
                        // URLs are appended in response order; deleting a grid entry by index
                        // relies on this order matching mSelectPath.
                        images.add(uploadImgBean.dataList.get(i));
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null, which is why the detail callback checks
        // getView() before touching them.
        unbinder.unbind();
    }
}
