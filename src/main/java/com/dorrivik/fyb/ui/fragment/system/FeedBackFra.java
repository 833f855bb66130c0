/*
 * Builds a feedback submission from typed text and up to three pictures. Adding a picture first
 * requests storage and camera permissions with code 1003. The grant opens PictureSelector, and its
 * result arrives in onActivityResult, where the pictures are compressed with Luban and uploaded at
 * once. Each uploaded picture is kept as a local thumbnail in imagsPath and a server URL in images
 * at the same index, and submit joins those URLs. Deleting a thumbnail removes the same index from
 * both lists.
 */
package com.dorrivik.fyb.ui.fragment.system;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.adapter.GridImgAdapter;
import com.dorrivik.fyb.bean.ImageItem;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.bean.UpLoadImageBean;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.imageloader.GlideEngine;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.utils.ListUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.dorrivik.fyb.view.FeedBackGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import top.zibin.luban.Luban;

/**
 * 意见建议: the user's text with up to three pictures, which are compressed and uploaded as they
 * are picked; the submission carries their URLs joined with "|".
 */
public class FeedBackFra extends TitleFragment {

    /**
     * Request code for the picture picker, checked in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.gvImage)
    FeedBackGridView gvImage;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;

    /**
     * Local thumbnails shown by the grid. Entry i belongs with entry i of images, so every add and
     * remove must touch both lists together.
     */
    private final ArrayList<ImageItem> imagsPath = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    private GridImgAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_feedback, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The adapter reads imagsPath directly, so every change to that list is followed by
        // notifyDataSetChanged.
        adapter = new GridImgAdapter(getActivity(), imagsPath, -1);
        adapter.setMaxSize(3);
        // Picking waits for all three permissions. Only the grant path, routed through
        // FeedBackFra$$PermissionProxy, goes on to the picker.
        adapter.setAddImageListencer(a -> MPermissions.requestPermissions(this, 1003,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA));
        // Removes the same index from both lists to keep thumbnails and URLs paired.
        adapter.setDelImageListencer((position, a) -> {
            imagsPath.remove(position);
            images.remove(position);
            adapter.notifyDataSetChanged();
        });
        gvImage.setAdapter(adapter);
        tvSubmit.setOnClickListener(v -> submit());
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "意见建议";
    }

    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        // Allows only as many pictures as are still missing: with one already uploaded,
        // maxSelectNum is 3 - 1 = 2. isCamera also offers taking a photo from within the grid.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(3 - imagsPath.size())
                .imageSpanCount(3)
                .isCamera(true)
                .forResult(REQUEST_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermissions first, so that a granted 1003 reaches
        // pmsExternalStorageSuccess.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, leaving both lists unchanged.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Prefers the Android Q copy path when PictureSelector filled it in, and otherwise
                // uses the original path.
                paths.add(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
            }
            uploadImage(paths);
        }
    }

    private void uploadImage(final List<String> paths) {
        List<File> files = new ArrayList<>();
        try {
            // Luban compresses synchronously on the calling thread. An IOException is only
            // printed, and with no files the method returns before any upload.
            files.addAll(Luban.with(getContext()).load(paths).get());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (ListUtil.isEmpty(files)) {
            return;
        }
        Map<String, List<File>> fileMap = new HashMap<>();
        fileMap.put("file", files);
        mOkHttpHelper.post_file(mContext, Url.THE_SERVER_UPLOADIMAGE, fileMap, new SpotsCallBack<UpLoadImageBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadImageBean bean) {
                if (bean.dataList == null) {
                    return;
                }
                // Pairs URLs with local paths by index and stops at the shorter list: three paths
                // and two returned URLs add only the first two pictures.
                for (int i = 0; i < bean.dataList.size() && i < paths.size(); i++) {
                    ImageItem item = new ImageItem();
                    item.setThumbnailPath(paths.get(i));
                    imagsPath.add(item);
                    images.add(bean.dataList.get(i));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void submit() {
        // Pictures are optional but text is not: an empty or blank entry shows a prompt and sends
        // nothing.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入您的意见或建议");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        params.put("content", content);
        // For example, two uploaded URLs a and b are sent as a|b.
        params.put("images", TextUtils.join("|", images));
        mOkHttpHelper.post_json(mContext, Url.feedback, params, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.getResultNote());
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound view fields now that their views are destroyed.
        unbinder.unbind();
    }
}
