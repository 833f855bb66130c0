/*
 * The index library calls getTarget, which runs the name through PinyinUtils.getPingYin each time
 * it is asked.
 */
package com.dorrivik.fyb.bean;

import com.dorrivik.fyb.utils.PinyinUtils;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * A city of the city picker, indexed and sorted by the spelling of its name.
 */
public class CityBean extends BaseIndexPinyinBean {

    private String city;

    public String getCity() {
        return city;
    }

    /**
     * Returns this, so a bean can be built and named in one expression.
     */
    public CityBean setCity(String city) {
        this.city = city;
        return this;
    }

    @Override
    public String getTarget() {
        return PinyinUtils.getPingYin(city);
    }
}
