/*
 * Holds the category list. data is a top-level array rather than an object, so getData returns the
 * list directly. Each entry has an id, a name, an attribute_name and an icon, all strings.
 */
package com.norronex.bean;

import java.util.List;

public class FictionCategoryBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String attribute_name;
        private String icon;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAttribute_name() {
            return attribute_name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
