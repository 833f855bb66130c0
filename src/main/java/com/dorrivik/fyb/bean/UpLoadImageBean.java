/*
 * Adds a String list named dataList to BaseBean.
 */
package com.dorrivik.fyb.bean;

import java.util.List;

public class UpLoadImageBean extends BaseBean {

    public List<String> dataList;
}
