/*
 * Holds one page of a book's comments. data wraps a list in which each row is a top-level comment
 * with its author, likes, text and time, and sons lists the replies under it, with mobile and
 * content only. The only setters are for total_likes and is_like, so a row can be updated in
 * place. DynamicBean reuses this same row type for its own comment list.
 */
package com.norronex.bean;

import java.util.List;

/**
 * One page of a book's comments with their replies (sons).
 */
public class CommentDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * create_time is a string of seconds since the epoch. is_like is 1 when the user liked it.
         */
        public static class ListBean {

            private String id;
            private String headimg;
            private String mobile;
            private int total_likes;
            private String content;
            private String create_time;
            /**
             * replay_total is a count sent in the reply; nothing in this class ties it to the size
             * of sons.
             */
            private int replay_total;
            private int is_like;
            private List<SonsBean> sons;

            public String getId() {
                return id;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getMobile() {
                return mobile;
            }

            public int getTotal_likes() {
                return total_likes;
            }

            /**
             * total_likes has no link to is_like here, so a caller that changes is_like must also
             * adjust this count itself, for example from 4 to 5 on a new like.
             */
            public void setTotal_likes(int total_likes) {
                this.total_likes = total_likes;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getReplay_total() {
                return replay_total;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public List<SonsBean> getSons() {
                return sons;
            }

            public static class SonsBean {

                private String mobile;
                private String content;

                public String getMobile() {
                    return mobile;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
