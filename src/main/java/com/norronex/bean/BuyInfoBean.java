/*
 * Carries the reply for one market ad: code and msg at the top level and the ad's details in data.
 * Every ad field is a string, including the amounts and limits, so any arithmetic on them needs a
 * parse first. An unparsable price or max_total makes Double.parseDouble throw
 * NumberFormatException.
 */
package com.norronex.bean;

/**
 * One market ad, shown before buying.
 */
public class BuyInfoBean {

    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * price and max_total are parsed with Double.parseDouble, so they must hold numbers.
     */
    public static class DataBean {

        private String headimg;
        private String mobile;
        private String deal_total;
        private String deal_scal;
        private String price;
        private String deal_amout_not;
        /**
         * lowerLimit and upperLimit arrive as strings, and nothing in this class ties one to the
         * other.
         */
        private String lowerLimit;
        private String upperLimit;
        private String max_total;

        public String getHeadimg() {
            return headimg;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDeal_total() {
            return deal_total;
        }

        public String getDeal_scal() {
            return deal_scal;
        }

        public String getPrice() {
            return price;
        }

        public String getDeal_amout_not() {
            return deal_amout_not;
        }

        public String getLowerLimit() {
            return lowerLimit;
        }

        public String getUpperLimit() {
            return upperLimit;
        }

        public String getMax_total() {
            return max_total;
        }
    }
}
