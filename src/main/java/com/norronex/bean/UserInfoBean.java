/*
 * Holds a reply with a code and data carrying only the nickname; data is null when the reply omits
 * it.
 */
package com.norronex.bean;

/**
 * The user's own data for editing (/ucenter/get_user_info).
 */
public class UserInfoBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
