/*
 * Gson fills the nested address object by key name; every value, the zipcode and phone included,
 * is a string.
 */
package com.dorrivik.fyb.bean;

/**
 * getAddress's answer: where a category's exchange is posted.
 */
public class JfAddressBean extends BaseBean {

    /**
     * Null when the answer carries no address object, so readers check it first.
     */
    private AddressBean address;

    public AddressBean getAddress() {
        return address;
    }

    public static class AddressBean {
        private String consignee;
        private String address;
        private String tel;
        private String zipcode;

        public String getConsignee() {
            return consignee;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }

        public String getZipcode() {
            return zipcode;
        }
    }
}
