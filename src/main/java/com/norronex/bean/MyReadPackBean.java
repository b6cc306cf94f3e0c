package com.norronex.bean;

import java.util.List;

public class MyReadPackBean {

    private List<DataBean> data;
    private int code;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
        private long start_time;
        private long end_time;
        private int status;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getReleased_total() {
            return released_total;
        }

        public void setReleased_total(String released_total) {
            this.released_total = released_total;
        }

        public String getReleased_already() {
            return released_already;
        }

        public void setReleased_already(String released_already) {
            this.released_already = released_already;
        }

        public String getReleased_not() {
            return released_not;
        }

        public void setReleased_not(String released_not) {
            this.released_not = released_not;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
