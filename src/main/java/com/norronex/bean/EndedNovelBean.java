/*
 * Holds the finished-books reply: a code and, in data, one CategoryBean for man and one for woman,
 * each a named row of books.
 */
package com.norronex.bean;

public class EndedNovelBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private CategoryBean man;
        private CategoryBean woman;

        public CategoryBean getMan() {
            return man;
        }

        public CategoryBean getWoman() {
            return woman;
        }
    }
}
