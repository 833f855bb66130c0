/*
 * Holds one source item's title, image, text, id, times and links.
 */
package com.dorrivik.fyb.bean;

import java.io.Serializable;

public class SourceListBean  implements Serializable {
    /**
     * Fixed so Java serialization still matches after compatible changes such as adding a field.
     */
    private static final long serialVersionUID = -12L;


    /**
     * title : ffff
     * img : /upload/20191206/46aaf3ef95e816698a63ff1aa5523ec0.jpg
     * describe : fff
     * id : 88
     * adtime : 1575463455232
     */

    public String title;
    public String img;
    public String describe;
    public String id;
    public String adtime;
    public String adtimeStr;
    public String tLinkUrl;
    public String recommend_adtime;
    public String shareImg;

    public boolean isSpreaded=false;
}
