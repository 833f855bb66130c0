/*
 * Bottom dialog with two non-cyclic WheelViews, years 0 to 5 and months 0 to 11. Their selected
 * indexes are kept in year and month as the wheels turn. Confirm rejects zero years with zero
 * months; otherwise it passes the chosen labels to OnConfirmClick and closes. The constructor
 * builds the label lists, so they are ready before onCreateView binds them to the wheels.
 */
package com.dorrivik.fyb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.dorrivik.fyb.R;
import com.dorrivik.fyb.utils.AppUtil;
import com.dorrivik.fyb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog picking a long-rental period as years (0-5) and months (0-11), one month at
 * first; at least one month in all.
 */
public class MonthChooseDialogFra extends DialogFragment {

    /**
     * Each index equals the number it shows, so years.get(year) is the same as
     * String.valueOf(year).
     */
    private final List<String> years = new ArrayList<>();
    private final List<String> months = new ArrayList<>();
    private int year;
    /**
     * Starts at 1 to match the month wheel's preset item, so confirming without touching anything
     * gives 0 years and 1 month.
     */
    private int month = 1;
    private OnConfirmClick onConfirmClick;

    public interface OnConfirmClick {
        void onConform(String years, String months);
    }

    public MonthChooseDialogFra() {
        for (int i = 0; i <= 5; i++) {
            years.add(String.valueOf(i));
        }
        for (int i = 0; i < 12; i++) {
            months.add(String.valueOf(i));
        }
    }

    public MonthChooseDialogFra setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fra_choose_month, null);
        WheelView wheelViewYear = view.findViewById(R.id.wheelViewYear);
        WheelView wheelViewMonth = view.findViewById(R.id.wheelViewMonth);
        wheelViewYear.setCyclic(false);
        wheelViewMonth.setCyclic(false);
        wheelViewYear.setAdapter(new ArrayWheelAdapter<>(years));
        wheelViewMonth.setAdapter(new ArrayWheelAdapter<>(months));
        // Only the month wheel is preset; the year wheel starts at index 0, which matches year's
        // default of 0.
        wheelViewMonth.setCurrentItem(month);
        // The listeners store only indexes; the labels are looked up on confirm.
        wheelViewYear.setOnItemSelectedListener(index -> year = index);
        wheelViewMonth.setOnItemSelectedListener(index -> month = index);
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // For example, 0 years and 0 months shows the toast and keeps the dialog open, while 1
            // year and 0 months passes.
            if (year == 0 && month == 0) {
                ToastUtil.show("请选择预计周期");
                return;
            }
            // The callback receives strings, such as "2" and "6" for two years and six months,
            // before the dialog closes.
            onConfirmClick.onConform(years.get(year), months.get(month));
            dismiss();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same placement as AnchorInfoDialog.bottomSheet, written out here.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(params);
    }
}
