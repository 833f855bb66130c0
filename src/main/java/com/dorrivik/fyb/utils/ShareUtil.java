/*
 * Builds Umeng ShareAction requests for a Bitmap or a web link, all through one shared instance.
 * Its single callback turns success, failure and cancellation into toasts. The short link overload
 * supplies the app name as the title and no thumbnail, then defers to the full one.
 */
package com.dorrivik.fyb.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dorrivik.fyb.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares an image or a web link to WeChat (friends or moments) through Umeng, and reports the
 * outcome with a toast.
 */
public class ShareUtil {

    private static final ShareUtil INSTANCE = new ShareUtil();

    /**
     * One listener serves every share, so the toasts can't tell callers apart; onStart shows
     * nothing.
     */
    private final UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.show("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.show("分享已取消");
        }
    };

    private ShareUtil() {
    }

    public static ShareUtil getInstance() {
        return INSTANCE;
    }

    /** Shares a picture, such as a poster drawn from a view. */
    public void share(Activity activity, Bitmap bitmap, SHARE_MEDIA platform) {
        // A null bitmap is reported as a failure without calling Umeng.
        if (bitmap == null) {
            ToastUtil.show("分享失败");
            return;
        }
        UMImage image = new UMImage(activity, bitmap);
        // The same bitmap also serves as the thumbnail.
        image.setThumb(new UMImage(activity, bitmap));
        new ShareAction(activity).setPlatform(platform).withMedia(image).setCallback(listener).share();
    }

    /** Shares a link under the app's name with the given description. */
    public void share(Activity activity, String url, String description, SHARE_MEDIA platform) {
        // The title comes from R.string.app_name, so the link shows the app's name.
        share(activity, url, activity.getString(R.string.app_name), description, null, platform);
    }

    /** Shares a link with its title, description and (if any) thumbnail image URL. */
    public void share(Activity activity, String url, String title, String description, String thumbUrl, SHARE_MEDIA platform) {
        // An empty URL fails the same way, before any UMWeb is built.
        if (StringUtil.isEmpty(url)) {
            ToastUtil.show("分享失败");
            return;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        // A remote thumbnail is attached only when thumbUrl is non-empty.
        if (!StringUtil.isEmpty(thumbUrl)) {
            web.setThumb(new UMImage(activity, thumbUrl));
        }
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }
}
