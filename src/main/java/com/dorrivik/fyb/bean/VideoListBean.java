package com.dorrivik.fyb.bean;

import java.io.Serializable;

/**
 * videolength is a String and may be "0", as in the sample; parse before use.
 */
public class VideoListBean implements Serializable {

    /**
     * viid : 10
     * title : fd
     * video : /upload/20200727/1345644-kb (online-video-cutter.com).mp4
     * videolength : 0
     */

    public String viid;
    public String title;
    public String video;
    public String videolength;
}
