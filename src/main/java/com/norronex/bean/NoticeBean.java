/*
 * Holds the notice list as a top-level array in data. Each notice has an id, a title and addTime
 * as a string; unlike the other time keys in these replies, addTime is camel case.
 */
package com.norronex.bean;

import java.util.List;

public class NoticeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String addTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddTime() {
            return addTime;
        }
    }
}
