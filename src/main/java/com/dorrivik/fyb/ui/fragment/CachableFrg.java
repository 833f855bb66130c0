/*
 * Caches one root view across view recreations. onCreateView inflates only while rootView, a
 * TitleFragment field, is null, and binds the views on every call. The initialized flag limits
 * initView to one run per fragment lifetime, and onDestroy clears both.
 */
package com.dorrivik.fyb.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * A screen whose view is inflated from rootLayout() once and kept: its views are bound, and
 * initView() runs once, after onCreateView has returned. A screen that is destroyed and then added
 * again (a pager's page that comes back) starts over with a new view and initView().
 */
public abstract class CachableFrg extends TitleFragment {

    private boolean initialized;

    protected abstract int rootLayout();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse must first detach the view from its old parent, since a view can have only one
        // parent and adding it again would fail.
        if (rootView == null) {
            rootView = inflater.inflate(rootLayout(), container, false);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!initialized) {
            initialized = true;
            initView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        initialized = false;
    }
}
