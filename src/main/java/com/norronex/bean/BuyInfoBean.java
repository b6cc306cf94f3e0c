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

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
        private String lowerLimit;
        private String upperLimit;
        private String max_total;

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

        public String getDeal_total() {
            return deal_total;
        }

        public void setDeal_total(String deal_total) {
            this.deal_total = deal_total;
        }

        public String getDeal_scal() {
            return deal_scal;
        }

        public void setDeal_scal(String deal_scal) {
            this.deal_scal = deal_scal;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDeal_amout_not() {
            return deal_amout_not;
        }

        public void setDeal_amout_not(String deal_amout_not) {
            this.deal_amout_not = deal_amout_not;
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

        public String getMax_total() {
            return max_total;
        }

        public void setMax_total(String max_total) {
            this.max_total = max_total;
        }
    }
}
