/*
 * Pairs a name with a count held as text; the sole constructor takes both.
 */
package com.dorrivik.fyb.bean;

public class WdyhBean {


    /**
     * name : 可用
     * num : 0
     */

    public String name;
    public String num;


    public WdyhBean(String name, String num) {
        this.name = name;
        this.num = num;
    }
}
