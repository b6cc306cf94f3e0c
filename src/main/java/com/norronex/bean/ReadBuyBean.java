package com.norronex.bean;

/**
 * A paid chapter's price (/wallet/read_buy_first): code 1 when the user must buy it, data.id the
 * purchase id that /wallet/read_buy_do takes.
 */
public class ReadBuyBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String price;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }
    }
}
