package com.norronex.bean;

/**
 * /ucenter/user_referral: the user's invite code and the invite link its QR shows.
 */
public class ReferralBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String invite_code;
        private String invite_url;

        public String getInvite_code() {
            return invite_code;
        }

        public String getInvite_url() {
            return invite_url;
        }
    }
}
