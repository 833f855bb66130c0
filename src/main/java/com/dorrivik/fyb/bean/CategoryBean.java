/*
 * Gson fills the fields by their JSON key names, so names such as kefu_url and product_list must
 * stay as they are; every value, price and limits included, arrives as a string.
 */
package com.dorrivik.fyb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * category's answer: an exchange category with its products. InfoBean is handed on to the
 * exchange form as an argument, so it and its products are Serializable.
 */
public class CategoryBean extends BaseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Serializable covers only what the fields hold: the product list must itself be serializable,
     * as the ArrayList that gson builds for a List field is.
     */
    public static class InfoBean implements Serializable {
        private String kefu_url;
        private String name;
        /** "3": the exchange goes by post, so the address button shows. */
        private String sign_type;
        /** HTML: how to exchange. */
        private String content;
        private List<ProductListBean> product_list;

        public String getKefu_url() {
            return kefu_url;
        }

        public String getName() {
            return name;
        }

        public String getSign_type() {
            return sign_type;
        }

        public String getContent() {
            return content;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        /**
         * Held in product_list, so it must stay Serializable for InfoBean to be written into a
         * Bundle.
         */
        public static class ProductListBean implements Serializable {
            private String id;
            private String name;
            private String unit;
            private String price;
            private String limits;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUnit() {
                return unit;
            }

            public String getPrice() {
                return price;
            }

            public String getLimits() {
                return limits;
            }
        }
    }
}
