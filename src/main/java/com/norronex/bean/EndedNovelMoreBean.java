/*
 * Holds one page of the finished-books list, where data wraps rows of book summaries. Every field
 * of a row is a string, including grade, isover and id. Callers comparing isover or using id as a
 * number must convert it first, unlike LikeBean and NovelDetailBean, whose ids are ints.
 */
package com.norronex.bean;

import java.util.List;

public class EndedNovelMoreBean {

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
         * id is a string of digits and isover is "1" for a finished book.
         */
        public static class ListBean {

            private String id;
            private String title;
            private String contents;
            /**
             * labels is a single string; any splitting into separate tags happens outside this
             * class.
             */
            private String labels;
            private String grade;
            private String isover;
            private String coverpic;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContents() {
                return contents;
            }

            public String getLabels() {
                return labels;
            }

            public String getGrade() {
                return grade;
            }

            public String getIsover() {
                return isover;
            }

            public String getCoverpic() {
                return coverpic;
            }
        }
    }
}
