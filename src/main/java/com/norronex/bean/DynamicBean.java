/*
 * Holds a book's tips and comments in one reply: code at the top level, and in data the tip count,
 * a page of comments, the list of recent tips and the tip options. Comments reuse
 * CommentDetailBean's row type, so code that renders comment rows can serve both replies. Tip
 * options carry a checked flag for the screen; its setter is the only one in the file.
 */
package com.norronex.bean;

import java.util.List;

/**
 * A book's tips, comments and tip choices.
 */
public class DynamicBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        /**
         * graTotal is an int sent in the reply and is not computed from the size of graInfo.
         */
        private int graTotal;
        private CommentsBean comments;
        private List<GraInfoBean> graInfo;
        private List<GraTypeBean> graType;

        public int getGraTotal() {
            return graTotal;
        }

        public CommentsBean getComments() {
            return comments;
        }

        public List<GraInfoBean> getGraInfo() {
            return graInfo;
        }

        public List<GraTypeBean> getGraType() {
            return graType;
        }

        /**
         * The comment rows have the same shape as CommentDetailBean's.
         */
        public static class CommentsBean {

            private int total;
            private List<CommentDetailBean.DataBean.ListBean> list;

            public int getTotal() {
                return total;
            }

            public List<CommentDetailBean.DataBean.ListBean> getList() {
                return list;
            }
        }

        public static class GraInfoBean {

            private String mobile;
            private String money;
            private String headimg;

            public String getMobile() {
                return mobile;
            }

            public String getMoney() {
                return money;
            }

            public String getHeadimg() {
                return headimg;
            }
        }

        /**
         * checked is screen state (the chosen tip), false when parsed.
         */
        public static class GraTypeBean {

            private String id;
            private String pic;
            /**
             * money is a string in both tip rows and tip options, so summing or comparing amounts
             * needs a parse first.
             */
            private String money;
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getMoney() {
                return money;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * Nothing here clears the other options, so keeping only one option checked at a time
             * is left to the caller.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
