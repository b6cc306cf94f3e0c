/*
 * Holds a ranked book list reply: a code and a list of books, each with an int id, title, contents
 * text, grade, cover and a list of TerritoryBean objects that each carry one attribute_name.
 */
package com.norronex.bean;

import java.util.List;

public class Top10Bean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * id is an int here while SubCategoryBean keeps it as a string of digits, so ids from
             * the two lists need converting before they are compared.
             */
            private int id;
            private String title;
            private String contents;
            /**
             * territory is a list of objects, whereas ReadHistoryBean keeps territory as one
             * string, so a caller must read attribute_name from each entry.
             */
            private List<TerritoryBean> territory;
            private String grade;
            private String coverpic;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContents() {
                return contents;
            }

            public List<TerritoryBean> getTerritory() {
                return territory;
            }

            public String getGrade() {
                return grade;
            }

            public String getCoverpic() {
                return coverpic;
            }

            public static class TerritoryBean {

                private String attribute_name;

                public String getAttribute_name() {
                    return attribute_name;
                }
            }
        }
    }
}
