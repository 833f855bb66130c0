/*
 * One public name field, filled by gson from each region entry.
 */
package com.dorrivik.fyb.bean;

/**
 * A province of the region list that JsonProvinceBean holds.
 */
public class ProvinceBean {

    public String name;
}
