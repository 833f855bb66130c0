// Stand-in for the NineGridView library, which no registry serves: a grid of up to nine images,
// loaded with Glide, that opens ImagePreviewActivity on the tapped image.
package com.lzy.ninegrid;

import android.content.Context;

import java.util.List;

/** The images of a NineGridView and what a tap on one does. */
public abstract class NineGridViewAdapter {
    protected final Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    protected abstract void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo);
}
