/*
 * A form that collects an owner name, a car number, a brand, a service point and a registration
 * date, then sends them with the command "addmycar". The brand and the service point come back
 * from ChoosePinPaiFra and SelectServicePointFra through onActivityResult, using request codes 1
 * and 0. The date comes from a time picker. These choices are kept in three fields that stay null
 * until set. onClick sends each tap to the right picker or to addmycar, which checks every field
 * in turn and posts only when all are present. On success it opens CarScSuccessFra and finishes
 * the hosting activity.
 */
package com.dorrivik.fyb.ui.fragment.user;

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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.bean.ResultBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.http.SpotsCallBack;
import com.dorrivik.fyb.http.Url;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.map.SelectServicePointFra;
import com.dorrivik.fyb.ui.fragment.system.ChoosePinPaiFra;
import com.dorrivik.fyb.utils.DateUtil;
import com.dorrivik.fyb.utils.KeyboardUtil;
import com.dorrivik.fyb.utils.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class ScclxxFra extends TitleFragment implements View.OnClickListener {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etCarNum)
    EditText etCarNum;
    @BindView(R.id.tvCarNumType)
    TextView tvCarNumType;
    @BindView(R.id.tvFwd)
    TextView tvFwd;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    Unbinder unbinder;
    /**
     * brandid, pointid and drivingtime are null until the user picks them; addmycar uses null to
     * mean "not chosen".
     */
    private String brandid;
    private String pointid;
    private String drivingtime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_scclxx, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // All four views share one onClick; the method references behave the same as passing this.
        tvCarNumType.setOnClickListener(this);
        tvFwd.setOnClickListener(this::onClick);
        tvYear.setOnClickListener(this::onClick);
        tvConfirm.setOnClickListener(this::onClick);
    }


    /**
     * 上传车辆信息
     */
    private void addmycar() {

        // The checks run in form order, and the first missing value shows a toast and returns
        // without sending anything. A name or number made only of spaces is not empty, so it
        // passes.
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.show("请输入车主姓名");
            return;
        }
        if (TextUtils.isEmpty(etCarNum.getText())) {
            ToastUtil.show("请输入车牌号");
            return;
        }
        if (brandid == null) {
            ToastUtil.show("请选择车牌类型");
            return;
        }
        if (pointid == null) {
            ToastUtil.show("请选择服务点");
            return;
        }
        if (drivingtime == null) {
            ToastUtil.show("请选择行驶证注册年");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "addmycar");
        map.put("uid", userId);
        map.put("name", etName.getText().toString());
        map.put("carnumber", etCarNum.getText().toString());
        map.put("brandid", brandid);
        map.put("pointid", pointid);
        map.put("drivingtime", drivingtime);

        mOkHttpHelper.post_json(getContext(), Url.THE_SERVER_URL, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Finishing the activity after starting the success screen closes the form's
                // activity once the car has been added.
                ActivitySwitcher.startFragment(act, CarScSuccessFra.class);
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
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent, such as a cancelled picker, is ignored; resultCode is not
        // checked.
        if (data == null) {
            return;
        }
        // Request code 0 comes from the service-point picker and code 1 from the brand picker, as
        // started in onClick; both return a DataListBean under the "bean" extra.
        if (requestCode == 0) {
            DataListBean bean = (DataListBean) data.getSerializableExtra("bean");
            pointid = bean.pointid;
            tvFwd.setText(bean.name);

        }
        if (requestCode == 1) {
            DataListBean bean = (DataListBean) data.getSerializableExtra("bean");
            brandid = bean.brandid;
            tvCarNumType.setText(bean.name);

        }
    }

    @Override
    public String getTitleName() {
        return "上传车辆信息";
    }

    private void selectTime() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The earliest allowed date is today's month and day twenty years back, and the latest is
        // today, because endDate is left at the current time.
        startDate.set(DateUtil.getYear() - 20, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));

        // Hides the soft keyboard before the picker appears.
        KeyboardUtil.hideKeyboard(act);
        //时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the date as yyyy-MM-dd and shows the same text on the button. setType
                // shows only year, month and day.
                drivingtime = DateUtil.formatDate(date.getTime(), "yyyy-MM-dd");
                tvYear.setText(drivingtime);
            }
        }).setCancelColor(getResources().getColor(R.color.txt_lv1)).setRangDate(startDate, endDate).setTitleText("请选择日期")
                .setTextColorCenter(0xFF998CF5).setTitleBgColor(0xFFFFFFFF)
                .setSubmitColor(0xFF998CF5).setDate(selectedDate).setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvCustomTime.show();
    }

    @Override
    public void onClick(View view) {
        // Taps on ids outside these four cases do nothing.
        switch (view.getId()) {
            case R.id.tvCarNumType:
                //选择车牌类型
                ActivitySwitcher.startFrgForResult(act, ChoosePinPaiFra.class, 1);
                break;
            case R.id.tvFwd:
                //选择服务点
                ActivitySwitcher.startFrgForResult(act, SelectServicePointFra.class, 0);
                break;
            case R.id.tvYear:
                //选择行驶证注册年
                selectTime();
                break;
            case R.id.tvConfirm:
                //确定
                addmycar();
                break;
        }
    }
}
