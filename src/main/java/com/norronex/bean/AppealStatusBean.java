package com.norronex.bean;

/**
 * Reply of the appeal status query. status is a string: "1" means the appeal is still open.
 */
public class AppealStatusBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private String status;

        public String getStatus() {
            return status;
        }
    }
}
