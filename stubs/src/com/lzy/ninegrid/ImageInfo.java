// Stand-in for the NineGridView library, which no registry serves: a grid of up to nine images,
// loaded with Glide, that opens ImagePreviewActivity on the tapped image.
package com.lzy.ninegrid;

import java.io.Serializable;

/** One image of a grid: a small version to show in the cell and a big one to preview. */
public class ImageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String thumbnailUrl;
    public String bigImageUrl;

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
