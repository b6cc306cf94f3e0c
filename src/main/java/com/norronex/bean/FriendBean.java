/*
 * Holds one page of the user's team. data is a wrapper whose own data field carries the totals for
 * the whole team, and whose list holds the members on this page. Java forbids a nested class with
 * the same name as the class enclosing it, so the wrapper is DataBeanX and the totals class is
 * DataBean. The team totals and each member's counts are strings and need parsing before any sum
 * or comparison.
 */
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

    public static class DataBeanX {

        private DataBean data;
        private List<ListBean> list;

        public DataBean getData() {
            return data;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class DataBean {

            /**
             * These three totals cover the whole team and come once per reply, however many rows
             * list holds.
             */
            private String team_total;
            private String active_total;
            private String valid_total;

            public String getTeam_total() {
                return team_total;
            }

            public String getActive_total() {
                return active_total;
            }

            public String getValid_total() {
                return valid_total;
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

            public String getHeadimg() {
                return headimg;
            }

            public String getName() {
                return name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getStatus() {
                return status;
            }

            public String getValid_total() {
                return valid_total;
            }

            public String getActive_total() {
                return active_total;
            }
        }
    }
}
