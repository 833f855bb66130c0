/*
 * Holds one step with its image, stid id and text content.
 */
package com.dorrivik.fyb.bean;

import java.io.Serializable;

public class StepListBean implements Serializable {

    /**
     * image : /upload/20200727/234042.png
     * stid : 1
     * content : 你在干什么
     */

    public String image;
    public String stid;
    public String content;
}
