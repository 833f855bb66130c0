/*
 * Runs a bottom-sheet dialog where the user picks a pickup time and then a return time on three
 * wheels (day, hour, minute), and hands both back with their weekdays and a rounded-up day count.
 * The day, hour and minute wheel listeners write into the shared date/hour/minute fields and then
 * call refreshData, which copies them into the start or the end time depending on type and updates
 * the hint. onResume sizes the window and calls initData, so each resume resets every selection.
 * The Next button first switches to end editing, then validates and reports through
 * OnConfirmClick.
 */
package com.dorrivik.fyb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.utils.AppUtil;
import com.dorrivik.fyb.utils.DateUtil;
import com.dorrivik.fyb.utils.TimeUtil;
import com.dorrivik.fyb.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeChooseDialogFra extends DialogFragment implements View.OnClickListener {

    View frView;

    /**
     * Wheel and text fields stay null until ButterKnife.bind runs in onCreateView; unbind nulls
     * them again.
     */
    @BindView(R.id.wheelViewDay)
    WheelView wheelViewDay;
    @BindView(R.id.wheelViewHour)
    WheelView wheelViewHour;
    @BindView(R.id.wheelViewMinute)
    WheelView wheelViewMinute;

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.llStartTime)
    LinearLayout llStartTime;

    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.llEndTime)
    LinearLayout llEndTime;
    @BindView(R.id.tvStartTimeShow)
    TextView tvStartTimeShow;
    @BindView(R.id.tvEndTimeShow)
    TextView tvEndTimeShow;

    Unbinder unbinder;

    OnConfirmClick onConfirmClick;

    /**
     * Each entry is "yyyy-MM-dd" plus a space and a weekday, which the day listener splits back
     * apart.
     */
    List<String> days;
    List<String> hours;
    List<String> minutes;

    /**
     * date, hour and minute hold the wheels' current selection, shared by both the start and end
     * modes.
     */
    private String startDate, endDate, date;
    private String hour, minute, startTime, endTime;
    /**
     * 0 means the wheels edit the pickup time and 1 the return time; refreshData and doSelect both
     * branch on it.
     */
    private int type = 0;
    /**
     * Once true, the next Next press confirms instead of switching to end editing.
     */
    private boolean isSelectEnd = false;
    private String startWeek,endWeek;
    Window window;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Must run before the dialog's content is set, which is why it sits at the start of
        // onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_choose_time, null);
        // Binding must come before the listener calls below, since the views are null until then.
        unbinder = ButterKnife.bind(this, frView);
        tvCancel.setOnClickListener(this::onClick);
        tvNext.setOnClickListener(this::onClick);
        llStartTime.setOnClickListener(this::onClick);
        llEndTime.setOnClickListener(this::onClick);
        return frView;
    }

    public TimeChooseDialogFra setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    public interface OnConfirmClick {

        /**
         * days carries the rounded-up rental day count as a decimal string, not a date list.
         */
        void onConform(String startTime, String endTime, String startWeek,String endWeek,String days);
    }

    private void initData() {
        // Default start is the first hour later than the current one today, at minute 00, and the
        // default return is seven days later at the same time.
        days = getDay();
        hours = getHours();
        minutes = getMinutes("9");
        startDate = DateUtil.getCurrentDate("yyyy-MM-dd");
        endDate = DateUtil.getFetureDate(7, "yyyy-MM-dd");
        date = startDate;
        for (int i = 0; i < hours.size(); i++) {
            int integer = Integer.parseInt(hours.get(i));
            if (integer > Integer.parseInt(DateUtil.getCurrentDate("HH"))) {
                hour = DateUtil.getCurrentDate(hours.get(i));
                break;
            }
        }
        if (hour == null) {
            // today's last hour is past: the rental starts tomorrow at the first hour
            hour = hours.get(0);
            date = startDate = DateUtil.getFetureDate(1, "yyyy-MM-dd");
            endDate = DateUtil.getFetureDate(8, "yyyy-MM-dd");
        }
        minute = "00";
        startTime = startDate + " " + hour + ":" + minute;
        endTime = endDate + " " + hour + ":" + minute;
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        startWeek = dateToWeek(startDate);
        endWeek = dateToWeek(endDate);

        wheelViewDay.setCyclic(false);
        wheelViewHour.setCyclic(false);
        wheelViewMinute.setCyclic(false);
        wheelViewDay.setItemsVisibleCount(5);
        wheelViewHour.setItemsVisibleCount(5);
        wheelViewMinute.setItemsVisibleCount(5);
        wheelViewDay.setAdapter(new ArrayWheelAdapter(days));
        wheelViewDay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The date part feeds the next time string, and the weekday part is kept for
                // whichever end is being edited.
                date = days.get(index).split(" ")[0];
                if (type == 0){//开始时间
                    startWeek = days.get(index).split(" ")[1];
                }else {//结束时间
                    endWeek = days.get(index).split(" ")[1];
                }
                refreshData();
            }
        });
        wheelViewHour.setAdapter(new ArrayWheelAdapter(hours));
        wheelViewHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hour = hours.get(index);
                // Rebuilds the minute list for the chosen hour, so hour 19 offers only 00, and the
                // minute becomes the one the minute wheel now shows.
                minutes = getMinutes(hours.get(index));
                wheelViewMinute.setAdapter(new ArrayWheelAdapter(minutes));
                // getCurrentItem is read after the new adapter is set, so an index beyond the
                // one-item list for hour 19 would not match minutes.
                minute = minutes.get(wheelViewMinute.getCurrentItem());

                refreshData();
            }
        });
        wheelViewMinute.setAdapter(new ArrayWheelAdapter(minutes));
        wheelViewMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minute = minutes.get(index);
                refreshData();
            }
        });

        // Puts the hour wheel on the first hour not earlier than the default hour.
        wheelViewDay.setCurrentItem(0);
        for (int i = 0; i < hours.size(); i++) {
            int integer = Integer.parseInt(hours.get(i));
            if (integer >= Integer.parseInt(hour)) {
                wheelViewHour.setCurrentItem(i);
                break;
            }
        }
        wheelViewMinute.setCurrentItem(0);
    }

    private void refreshData() {
        // Only the side being edited is rebuilt; the other keeps its last value, so both labels
        // are refreshed together.
        if (type == 0) {
            startDate = date;
            startTime = date + " " + hour + ":" + minute;
        } else {
            endDate = date;
            endTime = date + " " + hour + ":" + minute;
        }
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        try {
            // A pickup time already past takes precedence over an end-before-start error, and the
            // same order is repeated in onClick.
            long stamp = Long.parseLong(TimeUtil.dateToStamp(startTime, "yyyy-MM-dd HH:mm"));
            long stamp2 = Long.parseLong(TimeUtil.dateToStamp(endTime, "yyyy-MM-dd HH:mm"));
            if (stamp < System.currentTimeMillis()) {
                tvHint.setText("取车时间不得晚于当前时间");
            } else if (stamp2 <= stamp) {
                tvHint.setText("还车时间不得早于取车时间");
            } else {
                // Partial days round up: a 25-hour gap gives d = 1 with a remainder of one hour,
                // so 2 days are shown, while exactly 48 hours gives 2.
                long l = stamp2 - stamp;
                long d = l / (24 * 60 * 60 * 1000);
                long m = l % (24 * 60 * 60 * 1000);
                if (m > 0) {
                    d = d + 1;
                }
                tvHint.setText("共" + d + "天");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取从今天起一年内的日期
     */
    private List<String> getDay() {
        // Covers today through the same calendar day next year inclusive; on a parse failure the
        // list is left empty.
        List<String> days = new ArrayList<>();
        String currentDay = DateUtil.getToday();
        String nextYear = (DateUtil.getYear()+1) + "-" + DateUtil.getMonth() + "-" + DateUtil.getDay();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<Date> lDate = null;
        try {
            lDate = getBetweenDates(sdf.parse(currentDay), sdf.parse(nextYear));
            for (int i = 0; i < lDate.size(); i++) {
                days.add(sdf.format(lDate.get(i)) + " " + dateToWeek(sdf.format(lDate.get(i))));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return days;
    }

    /**
     * 获取小时
     */
    private List<String> getHours() {
        // Yields 11 entries, "9" through "19", without zero padding, which matches the HH:mm parse
        // in refreshData.
        List<String> hours = new ArrayList<>();
        for (int i = 9; i < 20; i++) {
            hours.add(i + "");
        }
        return hours;
    }

    /**
     * 获取分钟
     */
    private List<String> getMinutes(String hour) {
        // Hour 19 gets only "00", so 19:00 is the latest choosable time; other hours get 12
        // entries: 00, 05, then 10 to 55 in steps of 5.
        List<String> minutes = new ArrayList<>();
        if (hour.equals("19")) {
            minutes.add("00");
        } else {
            minutes.add("00");
            minutes.add("05");
            for (int i = 0; i < 10; i++) {
                minutes.add(10 + 5 * i + "");
            }
        }
        return minutes;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is set in onResume rather than onCreateView because the dialog window is only
        // laid out by then; it sits at the bottom at full screen width.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());

        window.setAttributes(params);
        // Running initData here resets the wheels and both times every time the dialog resumes.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvNext:
                // First press moves from pickup to return editing and relabels the button; the
                // second press confirms.
                if (!isSelectEnd){
                    isSelectEnd = true;
                    tvNext.setText("确定");
                    type = 1;
                    doSelect();
                }else {
                    try {
                        long stamp = Long.parseLong(TimeUtil.dateToStamp(startTime, "yyyy-MM-dd HH:mm"));
                        long stamp2 = Long.parseLong(TimeUtil.dateToStamp(endTime, "yyyy-MM-dd HH:mm"));
                        if (stamp < System.currentTimeMillis()) {
                            ToastUtil.show("取车时间不得晚于当前时间");
                            return;
                        } else if (stamp2 <= stamp) {
                            ToastUtil.show("还车时间不得早于取车时间");
                            return;
                        } else {
                            // Same rounding as refreshData, so the count sent matches the hint.
                            long l = stamp2 - stamp;
                            long d = l / (24 * 60 * 60 * 1000);
                            long m = l % (24 * 60 * 60 * 1000);
                            if (m > 0) {
                                d = d + 1;
                            }
                            // setOnConfirmClick must be called before this point, as the callback
                            // is used without a null check.
                            onConfirmClick.onConform(tvStartTime.getText().toString(), tvEndTime.getText().toString(),startWeek,endWeek,d+"");
                            dismiss();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.llStartTime:
                // Returning to pickup editing leaves isSelectEnd and the button text unchanged, so
                // the next Next press confirms.
                type = 0;
                doSelect();
                break;
            case R.id.llEndTime:
                isSelectEnd = true;
                tvNext.setText("确定");
                type = 1;
                doSelect();
                break;
        }
    }

    /**
     * Highlights the panel being edited with the main colour and greys out the other one.
     */
    private void doSelect() {
        if (type == 0) {
            llStartTime.setBackgroundResource(R.color.main_color);
            tvStartTime.setTextColor(getResources().getColor(R.color.white));
            tvStartTimeShow.setTextColor(getResources().getColor(R.color.white));
            llEndTime.setBackgroundResource(R.color.color_ed);
            tvEndTime.setTextColor(getResources().getColor(R.color.txt_lv4));
            tvEndTimeShow.setTextColor(getResources().getColor(R.color.txt_lv4));
        } else {
            llEndTime.setBackgroundResource(R.color.main_color);
            tvEndTime.setTextColor(getResources().getColor(R.color.white));
            tvEndTimeShow.setTextColor(getResources().getColor(R.color.white));
            llStartTime.setBackgroundResource(R.color.color_ed);
            tvStartTime.setTextColor(getResources().getColor(R.color.txt_lv4));
            tvStartTimeShow.setTextColor(getResources().getColor(R.color.txt_lv4));
        }
    }

    private static List<Date> getBetweenDates(Date start, Date end) {
        List<Date> result = new ArrayList<Date>();

        Calendar tempStart = Calendar.getInstance();
        tempStart.setTime(start);
        tempStart.add(Calendar.DAY_OF_YEAR, 0);

        Calendar tempEnd = Calendar.getInstance();
        tempEnd.setTime(end);
        // The end is moved one day forward so the loop includes the end date: equal start and end
        // give one date.
        tempEnd.add(Calendar.DAY_OF_YEAR, 1);//日期加1(包含结束)
        while (tempStart.before(tempEnd)) {
            result.add(tempStart.getTime());
            tempStart.add(Calendar.DAY_OF_YEAR, 1);
        }
        return result;
    }

    /**
     * 获得星期几
     */
    public static String dateToWeek(String datetime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        Date datet = null;
        try {
            datet = f.parse(datetime);
            cal.setTime(datet);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes weekDays directly; on
        // a parse failure cal keeps the current date's weekday.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0)
            w = 0;
        return weekDays[w];
    }
}
