/*
 * Shows an amount handed in through the "dmoney" argument and opens SyjlFra with type 1 when
 * tvSyjl is tapped. The title bar gets a right-hand label whose click does nothing.
 */
package com.dorrivik.fyb.ui.fragment.user;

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
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.ui.fragment.TitleFragment;

public class GjjFra extends TitleFragment implements NaviRightListener {

    @BindView(R.id.tvSyjl)
    TextView tvSyjl;
    Unbinder unbinder;
    @BindView(R.id.tvDmoney)
    TextView tvDmoney;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_gjj, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    private void initView() {
        // Requires an arguments bundle: a fragment opened without one gets null from
        // getArguments() and throws here. A missing key gives null, which TextView shows as empty
        // text.
        tvDmoney.setText(getArguments().getString("dmoney"));
        tvSyjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // SyjlFra gets the integer 1 under "type" in a fresh bundle, and no other argument
                // is passed.
                bundle.putInt("type", 1);
                ActivitySwitcher.startFragment(act, SyjlFra.class, bundle);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public String getTitleName() {
        return "部门公积金";
    }

    @Override
    public int rightText() {
        return R.string.sysm;
    }

    @Override
    public void onRightClicked(View v) {
    }
}
