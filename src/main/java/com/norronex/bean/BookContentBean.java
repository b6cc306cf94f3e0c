package com.norronex.bean;

/**
 * One chapter of a book. msg is "此章节不存在" when the chapter does not exist.
 */
public class BookContentBean {

    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String chapter_name;
        private String contents;

        public String getChapter_name() {
            return chapter_name;
        }

        public String getContents() {
            return contents;
        }
    }
}
