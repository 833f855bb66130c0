/*
 * Keeps a static reference to the running Application and registers the SmartRefreshLayout header
 * and footer factories once, when the class loads.
 */
package com.dorrivik.fyb;

import android.app.Application;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The application: keeps itself reachable for code that has no Context (ToastUtil) and gives every
 * SmartRefreshLayout its header and footer.
 */
public class App extends Application {

    private static App instance;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * Null until onCreate has run, so code that can run earlier must not rely on it.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
