package com.norronex.bean;

/**
 * Plain reply: code 1 for success, msg for the toast, and data as a single string when present.
 */
public class CommonBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
