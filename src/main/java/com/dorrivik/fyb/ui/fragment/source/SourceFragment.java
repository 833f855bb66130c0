/*
 * Hosts two tabs of material lists as child fragments in fl_main: SourceRvFragment under tag
 * "circle" and SourceRv2Fragment under tag "url". The first list is added when the view is made.
 * The second is created only on the first tap of its tab; later taps just show one fragment and
 * hide the other, so both keep their state. changeBtn keeps the tab colours and indicator bars in
 * step with the fragment on screen.
 */
package com.dorrivik.fyb.ui.fragment.source;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorrivik.fyb.R;
import com.dorrivik.fyb.ui.fragment.TitleFragment;

public class SourceFragment extends TitleFragment {
  @BindView(R.id.tv_wx_circle)
  TextView tvWxCircle;
  @BindView(R.id.tv_wx_url)
  TextView tvWxUrl;
  @BindView(R.id.v_indicator)
  View vIndicator;
  @BindView(R.id.v_indicator2)
  View vIndicator2;
  @BindView(R.id.v_line)
  View vLine;
  @BindView(R.id.fl_main)
  FrameLayout flMain;
  Unbinder unbinder;
  /**
   * Both stay null until the matching fragment is added or found again by tag. onViewClicked
   * checks sourceRv2Fragment for null to choose between adding it and showing it.
   */
  SourceRvFragment sourceRvFragment;
  SourceRv2Fragment sourceRv2Fragment;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fra_source, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    initView();
    return rootView;
  }

  private void initView() {
    FragmentManager fragmentManager = getChildFragmentManager();
    // A view made again (rotation, the back stack) finds the lists that the child fragment
    // manager kept or restored, and the tab that shows.
    sourceRvFragment = (SourceRvFragment) fragmentManager.findFragmentByTag("circle");
    sourceRv2Fragment = (SourceRv2Fragment) fragmentManager.findFragmentByTag("url");
    if (sourceRvFragment != null) {
      // The circle tab counts as selected when the url list was never added or is currently
      // hidden.
      changeBtn(sourceRv2Fragment == null || sourceRv2Fragment.isHidden());
      return;
    }
    FragmentTransaction fragmentTransaction =
        fragmentManager.beginTransaction();
    // Assigned inside the add call, so the field holds the same instance the manager tracks under
    // "circle".
    fragmentTransaction.add(R.id.fl_main, sourceRvFragment = new SourceRvFragment(), "circle");
    fragmentTransaction.commit();
  }

  @OnClick({ R.id.tv_wx_circle, R.id.tv_wx_url })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_wx_circle:
        changeBtn(true);
        // Before the url list exists there is nothing to hide, and the circle list is still
        // showing.
        if (sourceRv2Fragment == null) return;
        getChildFragmentManager().beginTransaction()
            .hide(sourceRv2Fragment)
            .show(sourceRvFragment)
            .commit();
        break;
      case R.id.tv_wx_url:
        changeBtn(false);
        if (sourceRv2Fragment == null) {
          getChildFragmentManager().beginTransaction()
              .add(R.id.fl_main, sourceRv2Fragment = new SourceRv2Fragment(), "url")
              .hide(sourceRvFragment)
              .commit();
        } else {
          getChildFragmentManager().beginTransaction()
              .show(sourceRv2Fragment)
              .hide(sourceRvFragment)
              .commit();
        }
        break;
    }
  }

  /**
   * true selects the circle tab and false the url tab. The selected label takes #E71919, the other
   * #FFFFFF, and only its own indicator is shown. Checking the target indicator's visibility first
   * skips the work when that tab is already selected.
   */
  private void changeBtn(boolean b) {
    if (b) {
      if (vIndicator.getVisibility() == View.GONE) {
        tvWxCircle.setTextColor(Color.parseColor("#E71919"));
        tvWxUrl.setTextColor(Color.parseColor("#FFFFFF"));
        vIndicator.setVisibility(View.VISIBLE);
        vIndicator2.setVisibility(View.GONE);
      }
    } else {
      if (vIndicator2.getVisibility() == View.GONE) {
        tvWxCircle.setTextColor(Color.parseColor("#FFFFFF"));
        tvWxUrl.setTextColor(Color.parseColor("#E71919"));
        vIndicator.setVisibility(View.GONE);
        vIndicator2.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public String getTitleName() {
    return "素材库";
  }
}
