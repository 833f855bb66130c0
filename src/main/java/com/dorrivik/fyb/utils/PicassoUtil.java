/*
 * Hands a non-empty URL to Glide, which ties the request to the ImageView's lifecycle.
 */
package com.dorrivik.fyb.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into an ImageView (through Glide); an empty URL leaves the view as it is.
 */
public class PicassoUtil {

    public static void setImag(Context context, String url, ImageView imageView) {
        // Returning on a null view also keeps Glide.with from receiving null.
        if (StringUtil.isEmpty(url) || imageView == null) {
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }
}
