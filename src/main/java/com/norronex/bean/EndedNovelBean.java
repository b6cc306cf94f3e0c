package com.norronex.bean;

public class EndedNovelBean {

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

        private CategoryBean man;
        private CategoryBean woman;

        public CategoryBean getMan() {
            return man;
        }

        public void setMan(CategoryBean man) {
            this.man = man;
        }

        public CategoryBean getWoman() {
            return woman;
        }

        public void setWoman(CategoryBean woman) {
            this.woman = woman;
        }
    }
}
