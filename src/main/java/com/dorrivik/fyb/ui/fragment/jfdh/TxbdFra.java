/*
 * Collects a form made of the text in etCoupon, a note, one selected product and one uploaded
 * image, then posts it to Url.submit. The products come from the infoBean argument and appear as
 * tags in flowLayout; selecting a tag sets productId and deselecting it clears it. Tapping the
 * image slot asks for storage and camera permissions under code 1003 and then opens the picture
 * picker. onActivityResult collects the cropped path, and uploadImage compresses and uploads it;
 * the returned URL becomes thumbs and is shown in the image slot. submit finishes the activity on
 * success.
 */
package com.dorrivik.fyb.ui.fragment.jfdh;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.CategoryBean;
import com.dorrivik.fyb.bean.ImageItem;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.bean.UpLoadImageBean;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.imageloader.GlideEngine;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.utils.ListUtil;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.StringUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import top.zibin.luban.Luban;

/**
 * 填写报单
 */
public class TxbdFra extends TitleFragment {

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.etCoupon)
    EditText etCoupon;
    @BindView(R.id.etNote)
    EditText etNote;
    @BindView(R.id.ivAddImage)
    ImageView ivAddImage;

    /**
     * Comes from the "infoBean" argument; when it is null, no product tags are built.
     */
    CategoryBean.InfoBean infoBean;
    @BindView(R.id.ivSf)
    ImageView ivSf;

    Unbinder unbinder;

    /**
     * Id of the currently selected product tag, or null when none is selected; submit refuses to
     * send while it is empty.
     */
    private String productId;
    /**
     * The picker is started with this code, and onActivityResult reacts only to results that carry
     * it.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Wraps each path in mSelectPath as an ImageItem; uploadImage reads the paths back from here,
     * and both lists are cleared on each pick, so only the latest pick is uploaded.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * URL of the uploaded image, set only by a successful upload and required by submit.
     */
    private String thumbs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_txbd, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        infoBean = (CategoryBean.InfoBean)getArguments().getSerializable("infoBean");
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        ivAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permission requests exist only from API 23 (M); on older versions the
                // picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPmsExternalStorage();
                } else {
                    pmsExternalStorageSuccess();
                }
            }
        });
        if (infoBean != null) {
           setSkuList(infoBean.getProduct_list());
        }
    }

    private void checkPmsExternalStorage() {
        // Code 1003 must match @PermissionGrant(1003) and the case in TxbdFra$$PermissionProxy, or
        // a granted request would not open the picker.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        // maxSelectNum(1) limits each pick to one image, and because cropping is on,
        // onActivityResult takes each result's cut path.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .imageSpanCount(3)
                .isCamera(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .minimumCompressSize(100)
                .enableCrop(true)// 开启裁剪功能
                .freeStyleCropEnabled(true)// 自由裁剪模式
                .showCropFrame(true)// 显示可拖动的裁剪框
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(REQUEST_IMAGE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to MPermissions lets the proxy call pmsExternalStorageSuccess when code 1003
        // is granted.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled picks are ignored, so thumbs keeps any earlier upload.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            mSelectPath.clear();
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < result.size(); i++) {
                mSelectPath.add(result.get(i).getCutPath());
            }
            imagsPath.clear();
            for (String p : mSelectPath) {
                ImageItem item = new ImageItem();
                item.setThumbnailPath(p);
                imagsPath.add(item);
            }
            uploadImage();
        }
    }

    private void uploadImage() {
        List<String> imagesPath = new ArrayList<>();
        List<File> images = new ArrayList<>();
        for (int i = 0; i < imagsPath.size(); i++) {
            imagesPath.add(imagsPath.get(i).getThumbnailPath());
        }
        try {
            // Luban compresses the files and returns them only when done; if an IOException is
            // caught here the list stays empty and the upload is sent without a "file" entry.
            images.addAll(Luban.with(getContext()).load(imagesPath).get());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Map<String, List<File>> fileMap = new HashMap<>();
        if (!ListUtil.isEmpty(images)) {
            fileMap.put("file", images);
        }
        mOkHttpHelper.post_file(mContext, Url.THE_SERVER_UPLOADIMAGE, fileMap, new SpotsCallBack<UpLoadImageBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadImageBean upLoadImageBean) {
                if (upLoadImageBean.dataList != null) {
                    // Only the first returned URL is kept, which matches the one-image limit; it
                    // replaces any earlier thumbs and is loaded into the add-image slot.
                    thumbs = upLoadImageBean.dataList.get(0);
                    PicassoUtil.setImag(mContext, thumbs, ivAddImage);
                }
            }

            @Override
            public void onError(Response response, int resultCode, Exception e) {
            }
        });
    }

    private void setSkuList(List<CategoryBean.InfoBean.ProductListBean> skuList) {
        TagAdapter tagAdapter = new TagAdapter<CategoryBean.InfoBean.ProductListBean>(skuList) {
            @Override
            public View getView(FlowLayout parent, int position, CategoryBean.InfoBean.ProductListBean productBean) {
                // Each tag is a TextView from tv_sku_goods, labelled with the product's name.
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tv_sku_goods,
                        null, false);
                tv.setText(productBean.getName());

                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // The selected tag's product id becomes the one that submit sends.
                productId = skuList.get(position).getId();
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // The field is cleared only if it still holds the deselected product's id; if B's
                // onSelected arrives before A's unSelected, productId stays B.
                if (productId != null) {
                    if (productId.equals(skuList.get(position).getId())) {
                        productId = null;
                    }
                }
            }
        };
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
    }

    private void submit() {
        // The checks run in this order: code, product, then image; the first one that fails shows
        // its message and stops the submit.
        if (TextUtils.isEmpty(etCoupon.getText())) {
            ToastUtil.show("请输入兑换码");
            return;
        }

        if (StringUtil.isEmpty(productId)) {
            ToastUtil.show("请选择兑换产品");
            return;
        }

        if (StringUtil.isEmpty(thumbs)) {
            ToastUtil.show("请上传截图");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("product_id", productId);
        map.put("coupon", etCoupon.getText().toString());
        // The note is optional and is sent even when empty.
        map.put("note", etNote.getText().toString());
        map.put("thumbs", thumbs);

        mOkHttpHelper.post_json(getContext(), Url.submit, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show("报单成功！");
                // On success the screen closes; on error it stays open with the input kept.
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int resultCode, Exception e) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "填写报单";
    }
}
