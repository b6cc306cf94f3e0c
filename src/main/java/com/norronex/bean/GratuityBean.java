/*
 * Holds one page of tips. data wraps a list in which each row has headimg, mobile, money and
 * create_time, all kept as strings as they arrive. money must be parsed before summing, and
 * create_time converted before display.
 */
package com.norronex.bean;

import java.util.List;

public class GratuityBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String headimg;
            private String mobile;
            private String money;
            private String create_time;

            public String getHeadimg() {
                return headimg;
            }

            public String getMobile() {
                return mobile;
            }

            public String getMoney() {
                return money;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
