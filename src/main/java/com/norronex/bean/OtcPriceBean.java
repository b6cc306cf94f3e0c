/*
 * Holds a price reply: a status code, and under data the buy and sell prices, both kept as
 * strings.
 */
package com.norronex.bean;

public class OtcPriceBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private String buy;
        private String sell;

        public String getBuy() {
            return buy;
        }

        public String getSell() {
            return sell;
        }
    }
}
