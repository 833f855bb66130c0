/*
 * Runs the logged-in shell. A RadioGroup picks one of four tab pages. Each page is created on
 * first selection and afterwards only hidden and shown, so it keeps its state while other tabs are
 * open. onDestroy removes the EVT_LOGOUT listener that onCreate adds.
 */
package com.dorrivik.fyb.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.biz.ActivitySwitcher;
import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.ui.fragment.login.LoginFra;
import com.dorrivik.fyb.ui.fragment.main.ExtensionFra;
import com.dorrivik.fyb.ui.fragment.main.HomeFra;
import com.dorrivik.fyb.ui.fragment.main.HomeMineFra;
import com.dorrivik.fyb.ui.fragment.main.ShoppingFra;
import com.dorrivik.fyb.utils.SharePrefUtil;
import com.dorrivik.fyb.utils.StringUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The launcher: with no stored "uid" it opens the login screen, otherwise the main screen with its
 * bottom tabs (首页, 商城, 推广, 我的), asking for READ_PHONE_STATE there if it is not granted (the
 * home and shop tabs' partner pages need the device id). It closes when the user logs out
 * (EVT_LOGOUT).
 */
public class MainAct extends BaseFragAct implements EventCenter.EventListener {

    /** The page of each bottom tab, in the tabs' order. */
    static final Class<?>[] TABS = {HomeFra.class, ShoppingFra.class, ExtensionFra.class, HomeMineFra.class};

    @BindView(R.id.rgTabs)
    RadioGroup rgTabs;

    /**
     * One slot per entry of TABS, null until that tab is first shown.
     */
    private final Fragment[] pages = new Fragment[TABS.length];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // BaseFragAct builds its fragment screen only when the intent names a fragment class; the
        // layout set below replaces anything it set.
        super.onCreate(savedInstanceState);
        if (StringUtil.isEmpty(SharePrefUtil.getString(this, "uid", ""))) {
            ActivitySwitcher.startFragment(this, LoginFra.class);
            finish();
            return;
        }
        setContentView(R.layout.act_main);
        ButterKnife.bind(this);
        EventCenter.getInstance().registEvent(this, EventCenter.EventType.EVT_LOGOUT);
        // The listener maps the checked button to its position in the group, so the buttons must
        // be the group's direct children in TABS order. It is set before the first button is
        // checked so that the check itself shows tab 0.
        rgTabs.setOnCheckedChangeListener((group, checkedId) -> showTab(group.indexOfChild(group.findViewById(checkedId))));
        ((RadioButton) rgTabs.getChildAt(0)).setChecked(true);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // 1001 has zero upper 16 bits, so BaseFragAct's permission handler treats the answer
            // as the activity's own request.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1001);
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every created page is hidden first, so exactly one page is visible after the commit.
        for (Fragment page : pages) {
            if (page != null) {
                transaction.hide(page);
            }
        }
        if (pages[index] == null) {
            try {
                pages[index] = (Fragment) TABS[index].newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // An empty Bundle gives each page non-null arguments.
            pages[index].setArguments(new Bundle());
            transaction.add(R.id.flMain, pages[index]);
        } else {
            transaction.show(pages[index]);
        }
        transaction.commitNow();
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        if (event.type == EventCenter.EventType.EVT_LOGOUT) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().unregistEvent(this, EventCenter.EventType.EVT_LOGOUT);
    }
}
