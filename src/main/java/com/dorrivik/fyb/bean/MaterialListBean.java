/*
 * Holds one material entry: its maid id, name, and stock count as text.
 */
package com.dorrivik.fyb.bean;

import java.io.Serializable;

public class MaterialListBean implements Serializable {

    /**
     * maid : 1
     * name : asd
     * stocks : 2
     */

    public String maid;
    public String name;
    public String stocks;
}
