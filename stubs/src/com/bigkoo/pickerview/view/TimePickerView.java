// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves: a
// time picker dialog of WheelViews that hands back the chosen Date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * A bottom dialog with a cancel button, a title and a confirm button over one wheel per field
 * shown. Each wheel offers only the values that keep the date inside the range; confirming hands
 * the date to the listener. Fields without a wheel keep the value of the initial date.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final Dialog dialog;
    private final int[] values = new int[6];
    private final int[] lows = new int[6];
    private final int[] start = new int[6];
    private final int[] end = new int[6];
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(Context context, final OnTimeSelectListener listener, boolean[] type,
                          Calendar date, Calendar rangeStart, Calendar rangeEnd, String title,
                          int cancelColor, int submitColor, int titleBgColor, int textColorCenter) {
        Calendar from = rangeStart != null ? rangeStart : new GregorianCalendar(1900, 0, 1, 0, 0, 0);
        Calendar to = rangeEnd != null ? rangeEnd : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        Calendar initial = date != null ? date : Calendar.getInstance();
        for (int k = 0; k < 6; k++) {
            start[k] = from.get(FIELDS[k]);
            end[k] = to.get(FIELDS[k]);
            values[k] = initial.get(FIELDS[k]);
        }
        if (initial.before(from)) {
            System.arraycopy(start, 0, values, 0, 6);
        } else if (initial.after(to)) {
            System.arraycopy(end, 0, values, 0, 6);
        }

        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        // This stub always shows the picker as a Dialog at the bottom of the window. The library
        // by default adds its picker to the activity's decor view, and uses a dialog only when
        // dialog mode is asked for.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消", cancelColor, pad);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView titleView = button(context, title, Color.BLACK, pad);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = button(context, "确定", submitColor, pad);
        submit.setOnClickListener(v -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            for (int k = 0; k < 6; k++) {
                chosen.set(FIELDS[k], values[k]);
            }
            dialog.dismiss();
            if (listener != null) {
                // The view argument is always null in this stub, because show() here takes no
                // view. The library passes the view that was given to show(View).
                listener.onTimeSelect(chosen.getTime(), null);
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        for (int k = 0; k < 6; k++) {
            if (type != null && k < type.length && type[k]) {
                final int field = k;
                WheelView wheel = new WheelView(context);
                wheel.setCyclic(false);
                wheel.setTextColorCenter(textColorCenter);
                wheel.setOnItemSelectedListener(index -> {
                    values[field] = lows[field] + index;
                    refresh(field + 1);
                });
                wheels[k] = wheel;
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        root.addView(row);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        refresh(0);
    }

    private static TextView button(Context context, String text, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Recomputes the allowed values of field k and of all smaller fields after it. */
    private void refresh(int from) {
        for (int k = from; k < 6; k++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < k; j++) {
                atStart &= values[j] == start[j];
                atEnd &= values[j] == end[j];
            }
            int lo = k == 0 ? start[0] : k == 2 ? 1 : 0;
            int hi = k == 0 ? end[0] : k == 1 ? 11 : k == 2
                    ? new GregorianCalendar(values[0], values[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH)
                    : k == 3 ? 23 : 59;
            if (atStart) {
                lo = Math.max(lo, start[k]);
            }
            if (atEnd) {
                hi = Math.min(hi, end[k]);
            }
            values[k] = Math.max(lo, Math.min(hi, values[k]));
            lows[k] = lo;
            if (wheels[k] != null) {
                List<String> labels = new ArrayList<>();
                for (int v = lo; v <= hi; v++) {
                    labels.add((k == 1 ? v + 1 : v) + UNITS[k]);
                }
                wheels[k].setAdapter(new ArrayWheelAdapter<>(labels));
                wheels[k].setCurrentItem(values[k] - lo);
            }
        }
    }

    public void show() {
        dialog.show();
    }
}
