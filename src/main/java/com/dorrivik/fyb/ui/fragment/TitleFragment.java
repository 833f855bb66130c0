/*
 * Holds the state every screen fragment reads. onAttach caches the context, the hosting
 * BaseFragAct if there is one, and the stored uid and position from SharePrefUtil; the HTTP helper
 * and the event center singletons are taken when the fragment is constructed. Subclasses override
 * getTitleName and rightText to fill the container's title bar, and onEvent to react to
 * EventCenter events.
 */
package com.dorrivik.fyb.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivik.fyb.biz.EventCenter;
import com.dorrivik.fyb.http.OkHttpHelper;
import com.dorrivik.fyb.ui.activity.BaseFragAct;
import com.dorrivik.fyb.utils.SharePrefUtil;

/**
 * The base of the app's screens: the hosting activity, the logged-in user's id, the HTTP helper,
 * the event center and the user's position, with the title and right-hand text that the
 * container's title bar shows.
 */
public class TitleFragment extends Fragment implements EventCenter.EventListener {

    protected View rootView;
    protected BaseFragAct act;
    protected Context mContext;
    protected String userId;
    protected OkHttpHelper mOkHttpHelper = OkHttpHelper.getInstance();
    protected EventCenter eventCenter = EventCenter.getInstance();
    /** The user's position, as decimal strings; Zhengzhou until one is stored. */
    protected String lat;
    protected String lng;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // act stays null when the host is not a BaseFragAct, so subclass code that calls
        // act.finishSelf relies on being hosted by one.
        act = context instanceof BaseFragAct ? (BaseFragAct) context : null;
        // An empty uid means nothing is stored under "uid"; subclasses send it unchanged in their
        // request params.
        userId = SharePrefUtil.getString(context, "uid", "");
        lat = SharePrefUtil.getString(context, "lat", "34.7466");
        lng = SharePrefUtil.getString(context, "lng", "113.6253");
    }

    /**
     * Empty by default; subclasses return the text the container shows in its title bar.
     */
    public String getTitleName() {
        return "";
    }

    /** A string resource for the title bar's right-hand text, or 0 for none. */
    public int rightText() {
        return 0;
    }

    /**
     * A no-op by default, so only subclasses that listen need to override it.
     */
    @Override
    public void onEvent(EventCenter.HcbEvent event) {
    }
}
