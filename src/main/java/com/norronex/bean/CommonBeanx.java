package com.norronex.bean;

/**
 * Plain reply without data.
 */
public class CommonBeanx {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
