package com.norronex.bean;

/**
 * The bound Alipay account (/user_operation/user_pay); name and account are null while none is
 * bound.
 */
public class AlipayBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private String name;
        private String account;

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }
    }
}
