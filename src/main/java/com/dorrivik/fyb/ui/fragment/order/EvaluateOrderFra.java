/*
 * Lets the user rate and review either an order item or a gift package, attach up to three
 * pictures and submit. The arguments choose the mode: an order id loads the product header through
 * the order-detail call, while a gift id hides that header. Adding a picture checks storage and
 * camera permissions and opens the picker. Each pick replaces the grid and uploads compressed
 * copies, whose returned URLs collect in images. Submitting checks the rating and text, sends the
 * joined URLs with the review, then sends EVT_DOORDER and closes the screen.
 */
package com.dorrivik.fyb.ui.fragment.order;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.adapter.GridImgAdapter;
import com.dorrivik.fyb.bean.ImageItem;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.bean.UpLoadImageBean;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.imageloader.GlideEngine;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.Response;

import top.zibin.luban.Luban;

/**
 *
 * 评价
 */

public class EvaluateOrderFra extends TitleFragment {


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
    @BindView(R.id.star)
    MaterialRatingBar star;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.gvImage)
    FeedBackGridView gvImage;
    @BindView(R.id.submitTv)
    TextView submitTv;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which sets every bound
     * view field to null.
     */
    Unbinder unbinder;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tvHint)
    TextView tvHint;


    /**
     * Server URLs of uploaded images, in upload order, so index-aligned with imagsPath once the
     * upload is back. Submission joins them with "|".
     */
    private List<String> images;
    /**
     * Request code that ties the picker launched in pmsExternalStorageSuccess to its result in
     * onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Grid items shown by imageAdapter; the list is passed to the adapter once and afterwards only
     * changed in place, each time followed by notifyDataSetChanged.
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    /**
     * Local file paths of the current picks, index-aligned with imagsPath; a delete removes the
     * same position from both.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private GridImgAdapter imageAdapter;
    /**
     * Filled from the "orderNum" argument; a non-null value selects order mode for both loading
     * and submitting.
     */
    private String orderId;
    /**
     * Set only by myorderdetail when the detail holds exactly one item; otherwise it stays null
     * and is put into the request as null.
     */
    private String productId;
    /**
     * Read from the "gifeId" argument; used for submission only when orderId is null.
     */
    private String gifeId;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_evaluate, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        images = new ArrayList<>();

        // getArguments() must be non-null here; a missing key just leaves the field null.
        gifeId = getArguments().getString("gifeId");
        orderId = getArguments().getString("orderNum");
        imageAdapter = new GridImgAdapter(getActivity(), imagsPath, -1);
        gvImage.setAdapter(imageAdapter);
        // Three matches the picker's maxSelectNum, so the grid and the picker allow the same
        // number of images.
        imageAdapter.setMaxSize(3);
        imageAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {

            @Override
            public void addImageClicked(GridImgAdapter mAdapter) {
                // Runtime permission requests exist from API 23 on; older versions hold the
                // permissions from install, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPmsExternalStorage();
                } else {
                    pmsExternalStorageSuccess();
                }
            }
        });


        imageAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int position, GridImgAdapter mAdapter) {
                // The removal runs only when the adapter reports -1; any other value leaves all
                // the lists untouched.
                currentImage = mAdapter.getNumber();
                if (currentImage == -1) {

                    // Removing the same index from each list keeps picks, grid items and uploaded
                    // URLs aligned.
                    mSelectPath.remove(position);
                    imagsPath.remove(position);
                    // Its uploaded URL goes too, so the deleted image is not submitted.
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
                // Order mode wins when both ids are present; with neither, the tap does nothing.
                if (orderId != null) {
                    orderevaluate();
                } else if (gifeId != null) {
                    evaluateGife();
                }
            }
        });
        if (orderId != null) {
            myorderdetail();
        }
        // Gift mode has no product header, so the top row is hidden and the hint gets the gift
        // label.
        if (gifeId != null) {
            llTop.setVisibility(View.GONE);
            tvHint.setText("礼包评价:");
        }
    }

    private void myorderdetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        mOkHttpHelper.post_json(getContext(), Url.orderDetail, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }
                // The header is filled only for exactly one item; zero or several items leave it
                // blank and productId null.
                if (bean.dataList != null && bean.dataList.size() == 1) {
                    productId = bean.dataList.get(0).productId;
                    tvName.setText(bean.dataList.get(0).productName);
                    PicassoUtil.setImag(mContext, bean.dataList.get(0).productImage, ivSkuImage);
                    tvSkuName.setText(bean.dataList.get(0).skuName);
                    tvNum.setText("x " + bean.dataList.get(0).qty);
                    tvSkuPrice.setText("¥" + bean.dataList.get(0).price);


                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });


    }

    /**
     * Builds the order review and posts it to Url.evaluateOrder; the steps match evaluateGife
     * except for the order and product ids.
     */
    private void orderevaluate() {
        StringBuffer mStringBuffer = new StringBuffer();
        // Each URL gets a trailing bar, so ["a","b"] gives "a|b|" and the cut below makes "a|b";
        // with no images the result is empty.
        for (int i = 0; i < images.size(); i++) {
            mStringBuffer.append(images.get(i) + "|");
        }
        // Drop the trailing separator
        String img = mStringBuffer.length() > 0 ? mStringBuffer.substring(0, mStringBuffer.length() - 1) : "";


        // A rating of zero counts as unrated; the checks run after the join, so an early return
        // just discards the joined string.
        if (star.getRating() == 0) {
            ToastUtil.show("请选择评分！");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText())) {
            ToastUtil.show("请输入评价内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("orderId", orderId);
        map.put("productId", productId);
        map.put("content", etContent.getText().toString());
        map.put("images", img);
        // The float rating is sent as text, so four stars becomes "4.0".
        map.put("star", "" + star.getRating());
        mOkHttpHelper.post_json(getContext(), Url.evaluateOrder, map, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // EVT_DOORDER goes out before the screen closes; errors are ignored and leave the
                // screen open for another try.
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });


    }
    /**
     * Same flow as orderevaluate, but it sends gifeId instead of the order and product ids, to
     * Url.evaluateGife.
     */
    private void evaluateGife() {
        StringBuffer mStringBuffer = new StringBuffer();
        for (int i = 0; i < images.size(); i++) {
            mStringBuffer.append(images.get(i) + "|");
        }
        // Drop the trailing separator
        String img = mStringBuffer.length() > 0 ? mStringBuffer.substring(0, mStringBuffer.length() - 1) : "";


        if (star.getRating() == 0) {
            ToastUtil.show("请选择评分！");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText())) {
            ToastUtil.show("请输入评价内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("gifeId", gifeId);
        map.put("content", etContent.getText().toString());
        map.put("images", img);
        map.put("star", "" + star.getRating());
        mOkHttpHelper.post_json(getContext(), Url.evaluateGife, map, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                eventCenter.sendType(EventCenter.EventType.EVT_DOORDER);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });


    }


    /**
     * Last value read from the adapter's getNumber in the delete listener; -2 until the first
     * delete.
     */
    private int currentImage = -2;

    private void checkPmsExternalStorage() {
        // Code 1003 links this request to pmsExternalStorageSuccess through its @PermissionGrant
        // value and the permission proxy.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        // Opens the gallery for images only, with a camera shortcut, three per row and at most
        // three picks; the result comes back to onActivityResult under REQUEST_IMAGE.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .theme(R.style.picture_default_style)// 主题样式
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .maxSelectNum(3)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .isCamera(true)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)
                .forResult(REQUEST_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the result on to MPermissions is what lets a granted 1003 reach
        // pmsExternalStorageSuccess.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the current picks and URLs as they
        // were.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            mSelectPath.clear();
            images.clear();
            // Each picker result replaces the previous grid contents and uploads rather than adding
            // to them.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                // Uses getAndroidQToPath when it is non-empty and falls back to getPath otherwise.
                if (!StringUtil.isEmpty(selectList.get(i).getAndroidQToPath())) {
                    mSelectPath.add(selectList.get(i).getAndroidQToPath());
                } else {
                    mSelectPath.add(selectList.get(i).getPath());
                }
            }
            // imagsPath is rebuilt from mSelectPath, so the grid shows exactly the new picks in
            // the same order.
            imagsPath.clear();
            for (String p : mSelectPath) {
                ImageItem item = new ImageItem();
                item.setThumbnailPath(p);
                imagsPath.add(item);
            }
            imageAdapter.notifyDataSetChanged();
            //压缩图片，上传图片
            uploadImage(mSelectPath);
        }

    }

    /**
     * Compresses the given paths with Luban on the calling thread, then posts them all in one call
     * under the key "file"; the returned URLs are appended to images.
     */
    private void uploadImage(List<String> imagePaths) {
        //创建一个List集合，保存压缩后的图片
        List<File> files = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        urls.addAll(imagePaths);
        try {
            //用Luban压缩图片并返回File集合
            files.addAll(Luban.with(getContext())
                    .load(urls)
                    .get());
        } catch (IOException e) {
            // If compression fails, files stays empty and no "file" entry is added, but the post
            // still goes out with an empty map.
            e.printStackTrace();
        }
        Map<String, List<File>> fileMap = new HashMap<>();
        if (!ListUtil.isEmpty(files)) {
            fileMap.put("file", files);
        }

        mOkHttpHelper.post_file(mContext, Url.THE_SERVER_UPLOADIMAGE, fileMap, new SpotsCallBack<UpLoadImageBean>(mContext) {

            @Override
            public void onSuccess(Response response, UpLoadImageBean bean) {

                // URLs are appended in the order the server returns them, which keeps them aligned
                // with the grid positions used by delete.
                if (bean.dataList != null) {
                    for (int i = 0; i < bean.dataList.size(); i++) {
                        images.add(bean.dataList.get(i));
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
        // Unbinding sets the bound views to null; callbacks that arrive later must check getView
        // first, as myorderdetail does.
        unbinder.unbind();
    }


    @Override
    public String getTitleName() {
        return "评价";
    }

}
