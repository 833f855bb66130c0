// Stand-in for the Umeng share SDK, which no registry serves: an outside service, replaced by a plain
// stand-in that hands nothing to any platform and reports each share back as done.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share, given by its URL or as a bitmap. */
public class UMImage {
    private final String imageUrl;
    private final Bitmap bitmap;
    private UMImage thumb;
    private String title;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.imageUrl = null;
        this.bitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
