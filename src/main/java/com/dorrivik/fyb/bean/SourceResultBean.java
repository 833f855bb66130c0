/*
 * Carries a page of SourceListBean items and the total page count as text.
 */
package com.dorrivik.fyb.bean;

import java.util.List;

public class SourceResultBean extends BaseBean {

    public List<SourceListBean> dataList;
    public String totalPage;


}
