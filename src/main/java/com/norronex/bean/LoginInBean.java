package com.norronex.bean;

/**
 * Login reply. token is at the top level.
 */
public class LoginInBean {

    private int code;
    private String msg;
    private String token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
