/*
 * Car rental booking screen. It fills the pickup and return points, dates, day count and the two
 * door-service switches from the fragment arguments. The user can then change the points, driver,
 * rental time and switches. Child screens start for a result with request codes 0 (service point),
 * 1 (driver) and 2 (car), and onActivityResult sorts the answers by that code. The type field
 * records which point a code 0 result belongs to. Choosing a car sends all collected values to
 * ConfirmPayOrderFra. The fragment listens for EVT_DOORDER and closes its host activity when that
 * event arrives.
 */
package com.dorrivik.fyb.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.AppConsts;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.actlink.NaviRightListener;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.dialog.TimeChooseDialogFra;
import com.dorrivik.fyb.ui.fragment.map.SelectServicePointFra;
import com.dorrivik.fyb.ui.fragment.user.Czsq;

/**
 * 租车
 *
 */
public class ZuCheFra extends TitleFragment implements NaviRightListener, View.OnClickListener {


    @BindView(R.id.tvSelectQuService)
    TextView tvSelectQuService;
    @BindView(R.id.ivQc)
    ImageView ivQc;
    @BindView(R.id.tvQuService)
    TextView tvQuService;
    @BindView(R.id.tvSelectHuanService)
    TextView tvSelectHuanService;
    @BindView(R.id.ivSc)
    ImageView ivSc;
    @BindView(R.id.tvHuanService)
    TextView tvHuanService;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.llStartTime)
    LinearLayout llStartTime;
    @BindView(R.id.tvDays)
    TextView tvDays;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.llEndTime)
    LinearLayout llEndTime;
    @BindView(R.id.tvChooseSj)
    TextView tvChooseSj;
    @BindView(R.id.tvChooseCar)
    TextView tvChooseCar;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    Unbinder unbinder;


    /**
     * time1 and time2 hold full values in the form "<date> <time>". The part before the first
     * space is shown as the date, and the rental-time dialog also reads the part after it.
     */
    private String time1;
    private String time2;
    /**
     * These defaults are overwritten in initView by the argument values, which are null when the
     * key is absent.
     */
    private String days = "7";
    private String sendcar = "1";
    private String getcar = "1";
    private String startTime;
    private String endTime;
    /**
     * pointid1 is the pickup point and pointid2 the return point. They start from the arguments
     * and change only through a code 0 result.
     */
    private String pointid1;
    private String pointid2;
    private String pointName;
    /**
     * Set only by a driver result (code 1); until then both are null and go to the confirm screen
     * as null.
     */
    private String driverid;
    private String drivermoney;
    private int type = 0;//0:取车  2:还车

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_zuche, container,false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registers for EVT_DOORDER so onEvent can close this screen once an order is placed.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_DOORDER);
        AppConsts.zuType =0 ;
        pointid1 = getArguments().getString("pointid1");
        pointid2 = getArguments().getString("pointid2");
        time1 = getArguments().getString("time1");
        time2 = getArguments().getString("time2");
        days = getArguments().getString("days");
        sendcar = getArguments().getString("sendcar");
        getcar = getArguments().getString("getcar");
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        pointName = getArguments().getString("pointName");

        // Pickup and return both start with the same point name until the user picks a different
        // one.
        tvQuService.setText(pointName);
        tvHuanService.setText(pointName);

        // For a value like "a b" this shows "a"; a value with no space is shown whole.
        tvStartDate.setText(time1.split(" ")[0]);
        tvStartTime.setText(startTime);
        tvEndDate.setText(time2.split(" ")[0]);
        tvEndTime.setText(endTime);
        tvDays.setText(days+"天");

        // Sets the switch images to match the argument values before any clicks can change them.
        refreshSwitch();
        tvChooseSj.setOnClickListener(this);
        tvChooseCar.setOnClickListener(this);
        tvQuService.setOnClickListener(this);
        tvHuanService.setOnClickListener(this);
        llTime.setOnClickListener(this);
        ivQc.setOnClickListener(this);
        ivSc.setOnClickListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that returns without an Intent leaves every field unchanged.
        if (data==null)
            return;
        if (requestCode==0){//选择取车或还车网点
            DataListBean dataListBean = (DataListBean) data.getSerializableExtra("bean");
            // type was set in onClick before the point picker opened: 0 updates the pickup point,
            // anything else updates the return point.
            if (type==0){
                pointid1 = dataListBean.pointid;
                // The chosen name is shown with ">" appended, and that suffix is carried along
                // when the text is read back for the next screen.
                tvQuService.setText(dataListBean.name +">");
            }else {
                pointid2 = dataListBean.pointid;
                tvHuanService.setText(dataListBean.name +">");
            }

        }else if (requestCode==1){//选择司机
            DataListBean dataBean = (DataListBean) data.getSerializableExtra("bean");
            driverid = dataBean.did;
            drivermoney = dataBean.price;
            tvChooseSj.setText(dataBean.name);
        }else if (requestCode==2){//选择车辆

            // Kept in the carBean field; the next screen opens only if the result actually carried
            // a bean.
            carBean = (DataListBean) data.getSerializableExtra("bean");

            //下一步
            if (carBean!=null){
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",carBean);

                // Point names come from the TextViews, so they match what is shown, including the
                // argument name if no point was picked.
                bundle.putString("pointName1",tvQuService.getText().toString());
                bundle.putString("pointName2",tvHuanService.getText().toString());

                bundle.putString("pointid1",pointid1);
                bundle.putString("pointid2",pointid2);
                bundle.putString("time1",time1);
                bundle.putString("time2",time2);
                bundle.putString("days",days);

                bundle.putString("sendcar",sendcar);
                bundle.putString("getcar",getcar);
                // Times are read from the TextViews, so after a dialog choice they hold the
                // description plus the time part rather than the original arguments.
                bundle.putString("startTime",tvStartTime.getText().toString());
                bundle.putString("endTime",tvEndTime.getText().toString());
                bundle.putString("driverid",driverid);
                bundle.putString("drivermoney",drivermoney);

                ActivitySwitcher.startFragment(act, ConfirmPayOrderFra.class, bundle);
            }
        }
    }

    /**
     * Each switch shows the kai image only when its value equals "1"; "0", null or any other value
     * shows guan.
     */
    private void refreshSwitch() {

        if (sendcar != null && sendcar.equals("1")) {//送车上门
            ivSc.setImageResource(R.mipmap.kai);
        } else {
            ivSc.setImageResource(R.mipmap.guan);
        }

        if (getcar != null && getcar.equals("1")) {//取车上门
            ivQc.setImageResource(R.mipmap.kai);
        } else {
            ivQc.setImageResource(R.mipmap.guan);
        }
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        // Only EVT_DOORDER is handled here; other events go just to the base class.
        if (event.type.equals(EventCenter.EventType.EVT_DOORDER)) {
            act.finishSelf();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "租车";
    }

    @Override
    public int rightText() {
        return R.string.czsq;
    }

    @Override
    public void onRightClicked(View v) {
        ActivitySwitcher.startFragment(act, Czsq.class);
    }

    //租车页面开关值，1为送车上门，0为自取，1为取车上门，0为自取

    DataListBean carBean;
    @Override
    public void onClick(View v) {
        // Only the car-choice branch puts anything in this bundle.
        Bundle bundle = new Bundle();
        switch (v.getId()){
            case R.id.tvQuService://取车网点
                type = 0;
                // Both point pickers use request code 0; the type value set just before is what
                // tells the results apart.
                ActivitySwitcher.startFrgForResult(getActivity(), SelectServicePointFra.class,0);
                break;
            case R.id.tvHuanService://还车网点
                type = 2;
                ActivitySwitcher.startFrgForResult(getActivity(), SelectServicePointFra.class,0);
                break;
            case R.id.ivQc://取车
                // Flips between "1" and "0"; any value other than "1" becomes "1".
                if (getcar.equals("1")) {
                    getcar = "0";
                } else {
                    getcar = "1";
                }
                refreshSwitch();
                break;
            case R.id.llTime://租车时间
                TimeChooseDialogFra timeChooseDialogFra = new TimeChooseDialogFra();
                timeChooseDialogFra.setOnConfirmClick(new TimeChooseDialogFra.OnConfirmClick() {
                    @Override
                    public void onConform(String dateString1, String dateString2, String startDesc, String endDesc, String days1) {
                        time1 = dateString1;
                        time2 = dateString2;

                        tvStartDate.setText(dateString1.split(" ")[0]);
                        tvStartTime.setText(startDesc + dateString1.split(" ")[1]);
                        tvEndDate.setText(dateString2.split(" ")[0]);
                        tvEndTime.setText(endDesc + dateString2.split(" ")[1]);
                        tvDays.setText(days1 + "天");
                        // Updating days keeps the value sent to the confirm screen in line with
                        // the displayed count.
                        days = days1;
                    }
                });
                timeChooseDialogFra.show(getActivity().getSupportFragmentManager(), "Menu");
                break;
            case R.id.ivSc://送车
                if (sendcar.equals("1")) {
                    sendcar = "0";
                } else {
                    sendcar = "1";
                }
                refreshSwitch();
                break;
            case R.id.tvChooseSj://选择司机
                ActivitySwitcher.startFrgForResult(act, SiJiListFra.class,1);
                break;
            case R.id.tvChooseCar://选择车辆
                // The car picker receives only the pickup point id; the return point, times and
                // switches are sent later from onActivityResult.
                bundle.putString("pointid",pointid1);
                ActivitySwitcher.startFrgForResult(act, SelectCarFra.class,bundle,2);
                break;

        }
    }
}
