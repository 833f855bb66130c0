/*
 * Configures the feed's video controller by overriding two BaseVideoController hooks and nothing
 * else; the constructors only pass through to the base class.
 */
package com.dorrivik.fyb.widget.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * The feed's player controller: it has no views of its own (the page's TikTokView is added as its
 * control component), plays on mobile data without asking, and never goes full screen.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // No layout resource is given, so any visible controls come from components added to the
        // controller, such as TikTokView.
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
