/*
 * Holds the wallet reply: code and logo, and under data the address and total; total is a string,
 * e.g. formatted by Utils.formatDoubleString, "1.005" → "1.01".
 */
package com.norronex.bean;

/**
 * logo is at the top level, next to code.
 */
public class WalletBean {

    private DataBean data;
    private int code;
    private String logo;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getLogo() {
        return logo;
    }

    public static class DataBean {

        private String address;
        private String total;

        public String getAddress() {
            return address;
        }

        public String getTotal() {
            return total;
        }
    }
}
