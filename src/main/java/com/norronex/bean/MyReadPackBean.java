/*
 * Holds the user's read packs as a top-level list in data, with a code. Each pack has
 * released_total, released_already and released_not as strings, start and end times as longs, and
 * an int status.
 */
package com.norronex.bean;

import java.util.List;

public class MyReadPackBean {

    private List<DataBean> data;
    private int code;

    public List<DataBean> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    /**
     * start_time and end_time are in seconds since the epoch. status 1 is still releasing.
     */
    public static class DataBean {

        private String icon;
        private String title;
        private String released_total;
        private String released_already;
        private String released_not;
        /**
         * These times are whole seconds, so building a java.util.Date from one needs multiplying
         * by 1000 first; for example, 60 becomes 60000 milliseconds.
         */
        private long start_time;
        private long end_time;
        private int status;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getReleased_total() {
            return released_total;
        }

        public String getReleased_already() {
            return released_already;
        }

        public String getReleased_not() {
            return released_not;
        }

        public long getStart_time() {
            return start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public int getStatus() {
            return status;
        }
    }
}
