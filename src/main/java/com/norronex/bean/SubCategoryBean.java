package com.norronex.bean;

/**
 * Only SubCategoryBean.DataBean.ListBean is named, as a parameter type; no reply is parsed into it.
 */
public class SubCategoryBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
