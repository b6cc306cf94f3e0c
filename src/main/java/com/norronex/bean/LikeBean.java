/*
 * Holds a list of books under data.likeList, each with an int id, a title and a cover. It has the
 * same shape as NovelDetailBean's LikeListBean but is a separate type, so the two cannot be passed
 * in place of each other.
 */
package com.norronex.bean;

import java.util.List;

public class LikeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<LikeListBean> likeList;

        public List<LikeListBean> getLikeList() {
            return likeList;
        }

        public static class LikeListBean {

            private int id;
            private String title;
            private String coverpic;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverpic() {
                return coverpic;
            }
        }
    }
}
