/*
 * Holds a list of packs with a status code. Each DataBean has an id, an icon and title, the
 * released amount and released days, an active point value, the pay amount with its yc_icon, and
 * an int status.
 */
package com.norronex.bean;

import java.util.List;

public class ReadPackBean {

    private List<DataBean> data;
    private int code;

    public List<DataBean> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    /**
     * status 0 offers the purchase with YC.
     */
    public static class DataBean {

        private String id;
        private String icon;
        private String title;
        /**
         * released_amount, released_days, active_point and pay_amount are strings; they must be
         * parsed before any arithmetic.
         */
        private String released_amount;
        private String released_days;
        private String active_point;
        private String pay_amount;
        private String yc_icon;
        /**
         * A missing status key reads as 0, the same value that offers the purchase.
         */
        private int status;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getReleased_amount() {
            return released_amount;
        }

        public String getReleased_days() {
            return released_days;
        }

        public String getActive_point() {
            return active_point;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public String getYc_icon() {
            return yc_icon;
        }

        public int getStatus() {
            return status;
        }
    }
}
