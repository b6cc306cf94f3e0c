/*
 * Holds one notice's detail: a code and, in data, a title and the body in contents. This is the
 * same shape as MsgInfoBean apart from that field's name.
 */
package com.norronex.bean;

public class NoticeInfoBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private String title;
        private String contents;

        public String getTitle() {
            return title;
        }

        public String getContents() {
            return contents;
        }
    }
}
