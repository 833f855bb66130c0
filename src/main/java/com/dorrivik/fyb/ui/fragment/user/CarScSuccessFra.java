/*
 * A confirmation screen with a fixed title, shown after a car upload. Its one button opens
 * UserCarFra and then calls finishSelf on the host act.
 */
package com.dorrivik.fyb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.ui.fragment.TitleFragment;

/**
 * Shown once a car is uploaded: it is under review; a button leads to the user's cars.
 */
public class CarScSuccessFra extends TitleFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_car_sc_success, container, false);
        // UserCarFra is started first and finishSelf is called after it, so the car list replaces
        // this screen.
        rootView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            ActivitySwitcher.startFragment(act, UserCarFra.class);
            act.finishSelf();
        });
        return rootView;
    }

    @Override
    public String getTitleName() {
        return "上传成功";
    }
}
