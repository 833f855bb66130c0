/*
 * Carries one path string, which GridImgAdapter loads into its cell with Glide.
 */
package com.dorrivik.fyb.bean;

import java.io.Serializable;

/**
 * A picked image: the local path of the file to upload.
 */
public class ImageItem implements Serializable {

    private String thumbnailPath;

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
