/*
 * A single public name field that gson fills from each list entry.
 */
package com.dorrivik.fyb.bean;

import java.io.Serializable;

/**
 * One configuration item of a car model (cmd carmodeldetail, configuresList).
 */
public class ConfiguresListBean implements Serializable {

    public String name;
}
