// Stand-in for the ymex Banner library, which no registry serves: pages of views made and bound by
// the caller's callbacks, in a ViewPager, with a click callback per page.
package cn.ymex.widget.banner.callback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface CreateViewCallBack<V extends View> {
    V createView(Context context, ViewGroup parent, int viewType);
}
