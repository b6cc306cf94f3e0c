/*
 * Holds one message's detail: a code and, in data, its title and content. The body field is
 * content, whereas NoticeInfoBean names it contents.
 */
package com.norronex.bean;

public class MsgInfoBean {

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
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
