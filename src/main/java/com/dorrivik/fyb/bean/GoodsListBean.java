/*
 * Holds one goods entry with id, count, image, name, price and materials, plus a list of ImageItem
 * picks that starts empty, not null, on each construction.
 */
package com.dorrivik.fyb.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsListBean implements Serializable {

    /**
     * goodsid : 1
     * goodsnum : 2
     * goodsimage : /upload/20200727/234042.png
     * goodsname : 是
     * goodsprice : 200.00
     */

    public String goodsid;
    public String goodsnum;
    public String goodsimage;
    public String goodsname;
    public String goodsprice;
    public String looknum;

    public List<MaterialListBean> materialList;
    //回访当作瑕疵和维修
    public ArrayList<ImageItem>  reasonSelectPath=new ArrayList<>();
}
