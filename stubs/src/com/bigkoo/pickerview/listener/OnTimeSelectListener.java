// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves: a
// time picker dialog of WheelViews that hands back the chosen Date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the view given to show, or null when none was. */
    void onTimeSelect(Date date, View v);
}
