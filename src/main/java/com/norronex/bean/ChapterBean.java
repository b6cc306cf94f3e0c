package com.norronex.bean;

import java.util.List;

/**
 * One page of a book's chapter list.
 */
public class ChapterBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String chapter_name;
        private int chapter_number;

        public String getChapter_name() {
            return chapter_name;
        }

        public int getChapter_number() {
            return chapter_number;
        }
    }
}
