/*
 * Holds the user's orders as a top-level list in data, next to a code. Each order has two
 * identifiers, id and ordid, plus order_num, and its progress in step. step is a string, so code
 * branching on it compares "1" to "4" as text, while order_status is an int.
 */
package com.norronex.bean;

import java.util.List;

public class MyOrderBean {

    private List<DataBean> data;
    private int code;

    public List<DataBean> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    /**
     * step is "1" to "4"; order_status 1 is a buy, anything else a sell.
     */
    public static class DataBean {

        private String id;
        private String ordid;
        private String step;
        private int order_status;
        private String symbol;
        private String total_money;
        private String price;
        /**
         * create_time is a string here, while IncomeBean and MyReadPackBean hold their times as
         * longs.
         */
        private String create_time;
        private String order_num;

        public String getId() {
            return id;
        }

        public String getOrdid() {
            return ordid;
        }

        public String getStep() {
            return step;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getPrice() {
            return price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_num() {
            return order_num;
        }
    }
}
