/*
 * Builds one service-point page from the serialized "bean" argument and opens ServiceDetailFra
 * with that same bean on a tap. The fragment is on the EventBus only from onCreateView to
 * onDestroyView, so it reacts to SelectServiceEvent only while its view exists. When several of
 * these pages are alive, every one receives the event, but only the page whose pointid matches
 * returns its bean to the caller and closes the activity.
 */
package com.dorrivik.fyb.ui.fragment.map;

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

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.bean.DataListBean;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.event.SelectServiceEvent;
import com.dorrivik.fyb.ui.fragment.TitleFragment;
import com.dorrivik.fyb.ui.fragment.service.ServiceDetailFra;
import com.dorrivik.fyb.utils.ListUtil;
import com.dorrivik.fyb.utils.PicassoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One service point (the "bean" argument) as a page under the map: picture, name, distance and
 * address. A tap opens the point's detail; booking it there picks this point for the caller of
 * the point picker, as the picker's done button does.
 */
public class ServiceFra extends TitleFragment {

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llItem)
    LinearLayout llItem;
    Unbinder unbinder;

    /**
     * Read once from the arguments; both the detail launch and the event handler use this same
     * instance.
     */
    private DataListBean bean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_service, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The arguments must carry a "bean" entry; without it, bean is null and the next line
        // throws.
        bean = (DataListBean) getArguments().getSerializable("bean");
        tvName.setText(bean.name);
        // The distance is shown as it arrives, with "km" appended and no rounding; a value of 3.2
        // shows as 3.2km.
        tvDistance.setText(bean.distance + "km");
        tvAddress.setText(bean.address);
        // Only the first image is shown. With a null or empty list no load is started.
        if (!ListUtil.isEmpty(bean.imagelist)) {
            PicassoUtil.setImag(mContext, bean.imagelist.get(0), ivImage);
        }
        llItem.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            ActivitySwitcher.startFragment(getActivity(), ServiceDetailFra.class, bundle);
        });
        // Registration is paired with the unregister in onDestroyView. EventBus throws if the same
        // subscriber registers twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectService(SelectServiceEvent event) {
        // A null pointid never matches, and a null act skips the result. For example, pages for
        // point ids "a" and "b" both receive an event with id "b", but only the "b" page sets the
        // result and finishes.
        if (bean.pointid != null && bean.pointid.equals(event.pointid) && act != null) {
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            // The caller of the point picker reads the chosen point from the "bean" extra together
            // with result code 2.
            act.setResult(2, intent);
            act.finishSelf();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
