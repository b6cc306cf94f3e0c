/*
 * Holds a bare reply of a numeric code and a message string.
 */
package com.norronex.bean;

/**
 * Plain reply without data.
 */
public class CodeMsgBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
