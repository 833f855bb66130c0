/*
 * Wraps a province list in a package-private field without accessors.
 */
package com.dorrivik.fyb.bean;

import java.util.List;

public class JsonProvinceBean {

    List<ProvinceBean> provinceBeans;
}
