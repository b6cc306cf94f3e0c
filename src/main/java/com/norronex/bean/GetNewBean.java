/*
 * Holds a reply whose data is a plain list of BookBean, next to a code and a message.
 */
package com.norronex.bean;

import java.util.List;

public class GetNewBean {

    private int code;
    private String msg;
    private List<BookBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<BookBean> getData() {
        return data;
    }
}
