package com.norronex.bean;

import java.util.List;

/**
 * One page of the team list plus the team totals in data.data.
 */
public class FriendBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private DataBean data;
        private List<ListBean> list;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class DataBean {

            private String team_total;
            private String active_total;
            private String valid_total;

            public String getTeam_total() {
                return team_total;
            }

            public void setTeam_total(String team_total) {
                this.team_total = team_total;
            }

            public String getActive_total() {
                return active_total;
            }

            public void setActive_total(String active_total) {
                this.active_total = active_total;
            }

            public String getValid_total() {
                return valid_total;
            }

            public void setValid_total(String valid_total) {
                this.valid_total = valid_total;
            }
        }

        /**
         * status 0 means not certified. create_time is a string of seconds since the epoch.
         */
        public static class ListBean {

            private String rank_logo;
            private String headimg;
            private String name;
            private String create_time;
            private int status;
            private String valid_total;
            private String active_total;

            public String getRank_logo() {
                return rank_logo;
            }

            public void setRank_logo(String rank_logo) {
                this.rank_logo = rank_logo;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getValid_total() {
                return valid_total;
            }

            public void setValid_total(String valid_total) {
                this.valid_total = valid_total;
            }

            public String getActive_total() {
                return active_total;
            }

            public void setActive_total(String active_total) {
                this.active_total = active_total;
            }
        }
    }
}
