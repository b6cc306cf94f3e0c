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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * cancel is 1 when the ad may still be cancelled.
     */
    public static class DataBean {

        private String id;
        private String headimg;
        private String mobile;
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

        public void setId(String id) {
            this.id = id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTotoalPrice() {
            return totoalPrice;
        }

        public void setTotoalPrice(String totoalPrice) {
            this.totoalPrice = totoalPrice;
        }

        public String getAmout() {
            return amout;
        }

        public void setAmout(String amout) {
            this.amout = amout;
        }

        public String getLowerLimit() {
            return lowerLimit;
        }

        public void setLowerLimit(String lowerLimit) {
            this.lowerLimit = lowerLimit;
        }

        public String getUpperLimit() {
            return upperLimit;
        }

        public void setUpperLimit(String upperLimit) {
            this.upperLimit = upperLimit;
        }

        public String getDeal_amout_already() {
            return deal_amout_already;
        }

        public void setDeal_amout_already(String deal_amout_already) {
            this.deal_amout_already = deal_amout_already;
        }

        public String getAd_status() {
            return ad_status;
        }

        public void setAd_status(String ad_status) {
            this.ad_status = ad_status;
        }

        public int getCancel() {
            return cancel;
        }

        public void setCancel(int cancel) {
            this.cancel = cancel;
        }
    }
}
