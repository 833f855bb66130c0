/*
 * Loads each banner image with Glide from whatever path object the banner supplies, showing the
 * app's default drawable as a placeholder while the request is pending.
 */
package com.dorrivik.fyb.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivik.fyb.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.mipmap.ic_defaut)).into(imageView);
    }
}
