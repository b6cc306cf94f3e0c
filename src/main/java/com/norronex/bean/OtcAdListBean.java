/*
 * Holds the parsed ad list: a list of DataBean rows, each with the ad's id, the advertiser's
 * headimg and mobile, a title, a price and amout, and the lower and upper trade limits. Every
 * value is a string and the class only exposes getters, so callers must parse the numbers
 * themselves.
 */
package com.norronex.bean;

import java.util.List;

/**
 * Reply of the market's ad list: one row per ad still open to trade.
 */
public class OtcAdListBean {

    /**
     * Stays null when the reply has no data key; getData does not put an empty list in its place.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String headimg;
        private String mobile;
        private String title;
        private String price;
        private String amout;
        private String lowerLimit;
        private String upperLimit;

        public String getId() {
            return id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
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
    }
}
