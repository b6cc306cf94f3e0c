package com.norronex.bean;

/**
 * status 1 shows the transfer entry.
 */
public class TransferBean {

    private int code;
    private int status;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }
}
