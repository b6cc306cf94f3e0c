package com.norronex.bean;

/**
 * The login screen's picture; login is an image URL.
 */
public class SigninSignupPicBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String login;

        public String getLogin() {
            return login;
        }
    }
}
