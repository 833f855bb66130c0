/*
 * Shows and edits the signed-in user's profile. Every resume posts the user id to
 * Url.personalCenterInfo and fills the avatar, nickname, age, phone and sex views from the answer.
 * Edits are posted by updateUserInfo, which runs from the title bar's save button, from each sex
 * change after the first, and after a new avatar is uploaded. Tapping the avatar row asks for
 * storage and camera permissions from Android 6.0 on, then opens a one-image cropping picker whose
 * result is compressed, uploaded and saved as the new userIcon. A logout event finishes the host
 * activity.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.actlink.NaviRightListener;
import com.dorrivik.fyb.bean.ImageItem;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.bean.UpLoadImageBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.BaseCallback;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.imageloader.GlideEngine;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.utils.ListUtil;
import com.dorrivik.fyb.utils.PicassoUtil;
import com.dorrivik.fyb.utils.ToastUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import top.zibin.luban.Luban;

public class UserInfoFra extends TitleFragment implements View.OnClickListener, NaviRightListener {
    @BindView(R.id.ivUserIcon)
    CircleImageView ivUserIcon;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.rBtnNan)
    RadioButton rBtnNan;
    @BindView(R.id.rBtnNv)
    RadioButton rBtnNv;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.etAge)
    EditText etAge;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * Set in onCreateView and released in onDestroyView, which clears the bound view fields.
     */
    Unbinder unbinder;

    /**
     * Must match the code passed to forResult in pmsExternalStorageSuccess, or onActivityResult
     * ignores the picker's result.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * 上传的照片路径
     */
    private ArrayList<ImageItem> imagsPath = new ArrayList<>();
    private ArrayList<String> mSelectPath = new ArrayList<>();

    private ResultBean user;
    private String nickName;
    /**
     * Server URL of the uploaded avatar; it stays null until an upload returns a URL, and
     * updateUserInfo sends userIcon only once it is set.
     */
    private String icon;
    private String age;
    /**
     * "0" for rBtnNan, "1" for rBtnNv, set only by the radio group listener; while null,
     * updateUserInfo leaves sex out of the request.
     */
    private String sex;
    /**
     * False until the first check change has been seen, so that change is not posted back.
     * Example: the profile arrives with sex "1", rBtnNv.setChecked fires the listener, sex becomes
     * "1", no update is sent and isCheck turns true; a later tap on rBtnNan sets "0" and posts it.
     */
    private boolean isCheck = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_userinfo, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        // Paired with unregistEvent in onDestroyView; while registered, onEvent receives
        // EVT_LOGOUT.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_LOGOUT);
        llHead.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llName.setOnClickListener(this);
        llSex.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any other id, such as -1 after the group is cleared, leaves sex unchanged but
                // still counts as the first change.
                switch (checkedId) {
                    case R.id.rBtnNan:
                        sex = "0";
                        break;
                    case R.id.rBtnNv:
                        sex = "1";
                        break;
                }

                if (isCheck) {
                    updateUserInfo();
                }

                isCheck = true;

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the screen shows the server's current profile after
        // returning from any screen started here.
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // The failure, error and response callbacks are empty, so a failed load leaves the views
        // as they were and shows nothing.
        mOkHttpHelper.post_json(getContext(), Url.personalCenterInfo, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean data) {
                // An answer that arrives after the screen was left finds its views unbound.
                if (getView() == null) {
                    return;
                }

                PicassoUtil.setImag(mContext, data.userIcon, ivUserIcon);
                etNickName.setText(data.nickName);
                etAge.setText(data.age);
                tvPhoneNum.setText(data.phoneNum);

                // Any other value, or none, leaves both buttons unchecked and fires no change, so
                // isCheck keeps its current value.
                switch (data.sex == null ? "" : data.sex) {
                    case "0":
                        rBtnNan.setChecked(true);
                        break;
                    case "1":
                        rBtnNv.setChecked(true);
                        break;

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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        eventCenter.unregistEvent(this, EventCenter.EventType.EVT_LOGOUT);
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        switch (event.type) {
            case EVT_LOGOUT:
                act.finish();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_head:
                // Runtime permissions exist only from API 23; older versions grant them at
                // install, so the picker opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPmsExternalStorage();
                } else {
                    pmsExternalStorageSuccess();
                }
                break;
            case R.id.ll_phone:
                ActivitySwitcher.startFragment(act, ChangePhoneFra.class);
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "个人资料";
    }

    @Override
    public int rightText() {
        // Label of the title bar's right button, whose clicks reach onRightClicked.
        return R.string.save;
    }

    /**
     * Posts the nickname and age text as typed, plus userIcon and sex only when set. Example: with
     * no avatar upload yet and no sex chosen, the body holds just uid, nickName and age. Success
     * shows a toast; errors show nothing.
     */
    private void updateUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("nickName", etNickName.getText().toString());
        if (icon != null) {
            map.put("userIcon", icon);
        }

        if (sex != null) {
            map.put("sex", sex);
        }
        map.put("age", etAge.getText().toString());

        mOkHttpHelper.post_json(mContext, Url.updateInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean data) {
                ToastUtil.show("修改成功");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Turns the picked image into an avatar URL: compresses the paths in imagsPath with Luban,
     * posts the files to the upload URL, and on success stores the first returned URL in icon,
     * shows it and saves the profile.
     */
    private void uploadImage() {
        List<String> imagePath = new ArrayList<>();
        List<File> file = new ArrayList<>();
        for (int i = 0; i < imagsPath.size(); i++) {
            imagePath.add(imagsPath.get(i).getThumbnailPath());

        }
        //压缩文件
        try {
            // If compression throws, the exception is only printed and file stays empty.
            file.addAll(Luban.with(getContext()).load(imagePath).get());
        } catch (IOException e) {
            e.printStackTrace();
        }

        HashMap<String, List<File>> map = new HashMap<>();
        // With no files the map has no "file" entry, but the upload request is still sent.
        if (!ListUtil.isEmpty(file)) {
            map.put("file", file);
        }
        mOkHttpHelper.post_file(mContext, Url.THE_SERVER_UPLOADIMAGE, map, new SpotsCallBack<UpLoadImageBean>(mContext) {
            @Override
            public void onSuccess(Response response, UpLoadImageBean data) {
                if (data.dataList != null) {
                    // Only the first URL is used, matching the picker's one-image limit.
                    icon = data.dataList.get(0);
                    PicassoUtil.setImag(mContext, icon, ivUserIcon);
                    // Saves the new icon together with the nickname, age and sex currently on
                    // screen.
                    updateUserInfo();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //--图片选择---------------------------------------------------------------
    private void checkPmsExternalStorage() {
        // Request code 1003 must match @PermissionGrant(1003) and the case in
        // UserInfoFra$$PermissionProxy, which calls pmsExternalStorageSuccess when the permissions
        // are granted.
        MPermissions.requestPermissions(this, 1003, Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Entry point for granted request 1003, reached through MPermissions, and called directly on
     * older Android. Opens a gallery picker with a camera button, limited to one image and with
     * cropping on, so onActivityResult reads the cropped path; the result returns under
     * REQUEST_IMAGE.
     */
    @PermissionGrant(1003)
    public void pmsExternalStorageSuccess() {
        PictureSelector
                .create(act)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .theme(R.style.picture_default_style)// 主题样式
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .isCamera(true)// 是否显示拍照按钮
                .sizeMultiplier(0.5f)// 加载图片大小
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .enableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .synOrAsy(true)// 同步压缩
                .forResult(REQUEST_IMAGE);//结果回调onActivityResult code
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermissions first, which calls the @PermissionGrant(1003) method
        // when request 1003 is granted.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code does nothing, so no upload starts.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            mSelectPath.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                // Cropping is enabled in the picker, so the cropped file is the one uploaded.
                mSelectPath.add(selectList.get(i).getCutPath());
            }
            imagsPath.clear();
            // uploadImage reads thumbnail paths, so each cropped path is stored as an ImageItem
            // thumbnail.
            for (String p : mSelectPath) {
                ImageItem imageItem = new ImageItem();
                imageItem.setThumbnailPath(p);
                imagsPath.add(imageItem);
            }

            uploadImage();

        }
    }

    @Override
    public void onRightClicked(View v) {
        // Posts the fields as they stand; it does not upload an avatar.
        updateUserInfo();

    }
}
