/*
 * Adapts a display name to the IndexBar index library: getTarget gives the library the name, while
 * setTop(true) turns off both isNeedToPinyin and isShowSuspension for that item. Each item can
 * also carry a list of DataListBean rows.
 */
package com.dorrivik.fyb.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class PinpaiBean extends BaseIndexPinyinBean {

    private String name;
    private boolean isTop;//是否是最上面的 不需要被转化成拼音的

    List<DataListBean> dataListBeans;

    public List<DataListBean> getDataListBeans() {
        return dataListBeans;
    }

    public void setDataListBeans(List<DataListBean> dataListBeans) {
        this.dataListBeans = dataListBeans;
    }

    public PinpaiBean() {
    }

    public PinpaiBean(String name) {
        this.name = name;
    }


    public String getName() {
        return name;
    }

    /**
     * Returns this so calls chain, for example new PinpaiBean().setName(n).setTop(true).
     */
    public PinpaiBean setName(String name) {
        this.name = name;
        return this;
    }


    public boolean isTop() {
        return isTop;
    }

    public PinpaiBean setTop(boolean top) {
        isTop = top;
        return this;
    }


    @Override
    public String getTarget() {
        return name;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

}
