/*
 * Holds an order reply with code and msg beside the order data: ordid, step, headimg, pay_code,
 * the buy_mobile, mobile and shell_mobile numbers, total_money and price, order_num, create and
 * end times, name, pay_number, create_user_id_email and an int order_status. Because its DataBean
 * has no nested data field, a reply whose data.data is not an object still parses here.
 */
package com.norronex.bean;

/**
 * The same order as UnpaidBean without the button state.
 */
public class Unpaid2Bean {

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

    public static class DataBean {

        private String ordid;
        /**
         * step is a string, so compare it as text, e.g. "2", not as the number 2.
         */
        private String step;
        private String headimg;
        private String pay_code;
        private String buy_mobile;
        private String mobile;
        private String total_money;
        private String price;
        private String order_num;
        /**
         * create_time and end_time are strings; Utils.getDateString takes a long, so they must be
         * parsed first.
         */
        private String create_time;
        private String end_time;
        private String name;
        private String pay_number;
        private String shell_mobile;
        private String create_user_id_email;
        /**
         * order_status is the only int in the order; a missing key reads as 0.
         */
        private int order_status;

        public String getOrdid() {
            return ordid;
        }

        public String getStep() {
            return step;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getPay_code() {
            return pay_code;
        }

        public String getBuy_mobile() {
            return buy_mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getPrice() {
            return price;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getName() {
            return name;
        }

        public String getPay_number() {
            return pay_number;
        }

        public String getShell_mobile() {
            return shell_mobile;
        }

        public String getCreate_user_id_email() {
            return create_user_id_email;
        }

        public int getOrder_status() {
            return order_status;
        }
    }
}
