/*
 * Holds the reply to a sign-in action: a code, and under data the sign reward, the sign day and
 * the reward's symbol, all three kept as strings.
 */
package com.norronex.bean;

public class SignActionBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private String sign_reward;
        private String sign_day;
        private String symbol;

        public String getSign_reward() {
            return sign_reward;
        }

        public String getSign_day() {
            return sign_day;
        }

        public String getSymbol() {
            return symbol;
        }
    }
}
