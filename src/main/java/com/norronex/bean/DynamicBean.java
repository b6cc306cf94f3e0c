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

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean {

        private int graTotal;
        private CommentsBean comments;
        private List<GraInfoBean> graInfo;
        private List<GraTypeBean> graType;

        public int getGraTotal() {
            return graTotal;
        }

        public void setGraTotal(int graTotal) {
            this.graTotal = graTotal;
        }

        public CommentsBean getComments() {
            return comments;
        }

        public void setComments(CommentsBean comments) {
            this.comments = comments;
        }

        public List<GraInfoBean> getGraInfo() {
            return graInfo;
        }

        public void setGraInfo(List<GraInfoBean> graInfo) {
            this.graInfo = graInfo;
        }

        public List<GraTypeBean> getGraType() {
            return graType;
        }

        public void setGraType(List<GraTypeBean> graType) {
            this.graType = graType;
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

            public void setTotal(int total) {
                this.total = total;
            }

            public List<CommentDetailBean.DataBean.ListBean> getList() {
                return list;
            }

            public void setList(List<CommentDetailBean.DataBean.ListBean> list) {
                this.list = list;
            }
        }

        public static class GraInfoBean {

            private String mobile;
            private String money;
            private String headimg;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }
        }

        /**
         * checked is screen state (the chosen tip), false when parsed.
         */
        public static class GraTypeBean {

            private String id;
            private String pic;
            private String money;
            private boolean checked;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
