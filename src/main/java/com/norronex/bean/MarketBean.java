/*
 * Wraps a response of an integer code, a message string and one nested DataBean of deal figures,
 * each reached through a plain getter and setter. The nested class is static, so it can be built
 * and filled on its own and then passed to setData; getData returns null until that happens.
 */
package com.norronex.bean;

public class MarketBean {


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
     * Shares its simple name with MyInfoBean.DataBean but is an unrelated type, so code using both
     * must qualify it by its outer class.
     */
    public static class DataBean {

        private int deal_now_count;
        /**
         * deal_price stays a string while gain is a double, so comparing or combining them needs
         * the caller to parse deal_price first.
         */
        private String deal_price;
        private int deal_total;
        private String symbol;
        private double gain;
        private String global_bonus;

        public String getGlobal_bonus() {
            return global_bonus;
        }

        public void setGlobal_bonus(String global_bonus) {
            this.global_bonus = global_bonus;
        }

        public int getDeal_now_count() {
            return deal_now_count;
        }

        public void setDeal_now_count(int deal_now_count) {
            this.deal_now_count = deal_now_count;
        }

        public String getDeal_price() {
            return deal_price;
        }

        public void setDeal_price(String deal_price) {
            this.deal_price = deal_price;
        }

        public int getDeal_total() {
            return deal_total;
        }

        public void setDeal_total(int deal_total) {
            this.deal_total = deal_total;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public double getGain() {
            return gain;
        }

        public void setGain(double gain) {
            this.gain = gain;
        }
    }
}
