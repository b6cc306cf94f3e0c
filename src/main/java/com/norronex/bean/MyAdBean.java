/*
 * Holds the user's own market ads as a top-level list in data, one entry per ad with its id,
 * amounts, limits and status. The amounts and ad_status are strings, while cancel is an int. A
 * check like cancel == 1 needs no parsing, but any sum over totoalPrice or amout does.
 */
package com.norronex.bean;

import java.util.List;

/**
 * The user's own ads. data is null when there are none.
 */
public class MyAdBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * cancel is 1 when the ad may still be cancelled.
     */
    public static class DataBean {

        private String id;
        private String headimg;
        private String mobile;
        /**
         * Field names such as totoalPrice and amout must match the reply's keys exactly, so
         * renaming one without a SerializedName leaves it unset after parsing.
         */
        private String totoalPrice;
        private String amout;
        private String lowerLimit;
        private String upperLimit;
        private String deal_amout_already;
        private String ad_status;
        private int cancel;

        public String getId() {
            return id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTotoalPrice() {
            return totoalPrice;
        }

        public String getAmout() {
            return amout;
        }

        public String getLowerLimit() {
            return lowerLimit;
        }

        public String getUpperLimit() {
            return upperLimit;
        }

        public String getDeal_amout_already() {
            return deal_amout_already;
        }

        public String getAd_status() {
            return ad_status;
        }

        public int getCancel() {
            return cancel;
        }
    }
}
