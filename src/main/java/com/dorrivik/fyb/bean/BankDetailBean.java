/*
 * Gson fills these private fields by name from the answer's JSON, so each field name matches its
 * key, such as cat_list, and renaming a field leaves it null.
 */
package com.dorrivik.fyb.bean;

import java.util.List;

/**
 * bankDetail's answer: the bank's points-enquiry text and its exchange categories.
 */
public class BankDetailBean extends BaseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Unlike the InfoBean in CategoryBean, this one is not Serializable, so it cannot go into a
     * Bundle as a Serializable argument.
     */
    public static class InfoBean {
        private String chaxun;
        private List<CatListBean> cat_list;

        public String getChaxun() {
            return chaxun;
        }

        public List<CatListBean> getCat_list() {
            return cat_list;
        }

        public static class CatListBean {
            private String id;
            private String name;
            private String logo;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
