// Stand-in for the ymex Banner library, which no registry serves: pages of views made and bound by
// the caller's callbacks, in a ViewPager, with a click callback per page.
package cn.ymex.widget.banner.callback;

import android.view.View;

public interface OnClickBannerListener<V extends View, T> {
    void onClickBanner(V view, T data, int position);
}
