package com.norronex.bean;

import java.util.List;

public class ReadPackBean {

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
     * status 0 offers the purchase with YC.
     */
    public static class DataBean {

        private String id;
        private String icon;
        private String title;
        private String released_amount;
        private String released_days;
        private String active_point;
        private String pay_amount;
        private String yc_icon;
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getReleased_amount() {
            return released_amount;
        }

        public void setReleased_amount(String released_amount) {
            this.released_amount = released_amount;
        }

        public String getReleased_days() {
            return released_days;
        }

        public void setReleased_days(String released_days) {
            this.released_days = released_days;
        }

        public String getActive_point() {
            return active_point;
        }

        public void setActive_point(String active_point) {
            this.active_point = active_point;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getYc_icon() {
            return yc_icon;
        }

        public void setYc_icon(String yc_icon) {
            this.yc_icon = yc_icon;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
