/*
 * Carries the certification reply. code and status sit at the top level, and data holds the
 * submitted real name, ID card number and front and negative pictures, all as strings. Because
 * status sits beside data rather than inside it, reading it needs no null check on data.
 */
package com.norronex.bean;

/**
 * Full certification reply. status is at the top level: 0 none, 1 in review, 2 failed, 3 done.
 */
public class CertificationBean {

    private DataBean data;
    private int code;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        private String real_name;
        private String id_card;
        private String front_pic;
        private String negative_pic;

        public String getReal_name() {
            return real_name;
        }

        public String getId_card() {
            return id_card;
        }

        public String getFront_pic() {
            return front_pic;
        }

        public String getNegative_pic() {
            return negative_pic;
        }
    }
}
