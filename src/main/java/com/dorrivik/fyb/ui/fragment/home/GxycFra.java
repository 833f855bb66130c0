/*
 * Inflates the fra_gxyc layout, binds its four service and choice text views, and gives the title
 * bar its heading and a right-hand label by implementing NaviRightListener. The binding is made in
 * onCreateView and released in onDestroyView, so the view fields can only be used between those
 * two calls.
 */
package com.dorrivik.fyb.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.actlink.NaviRightListener;
import com.dorrivik.fyb.ui.fragment.TitleFragment;

/**
 * 首页->个性用车
 */

public class GxycFra extends TitleFragment implements NaviRightListener {
    @BindView(R.id.tvQuService)
    TextView tvQuService;
    @BindView(R.id.tvHuanService)
    TextView tvHuanService;
    @BindView(R.id.tvChooseSj)
    TextView tvChooseSj;
    @BindView(R.id.tvChooseCar)
    TextView tvChooseCar;

    Unbinder unbinder;

    @Override
    public String getTitleName() {
        return "个性用车";
    }

    @Override
    public int rightText() {
        // Returns the resource id of the right-hand label, not the text itself.
        return R.string.ckdd;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_gxyc, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onRightClicked(View v) {
    }

    private void initView() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
