/*
 * Holds one page of messages. data wraps a list of rows, each with an id, a title and create_time,
 * all as strings. There is no code field here, so any code in the reply is dropped and callers can
 * only check data for null.
 */
package com.norronex.bean;

import java.util.List;

public class MsgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String title;
            private String create_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
