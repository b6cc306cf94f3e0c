/*
 * Holds the reading history reply: a code, and under data a list of ListBean entries, one per
 * book, each with its book id, title, chapter name and number, territory, cover and two int flags,
 * isover and is_collect.
 */
package com.norronex.bean;

import java.util.List;

/**
 * The reading history. code 2 means the token is no longer logged in.
 */
public class ReadHistoryBean {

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
             * book_id is an int, the same type Utils.getBookContent casts Hawk's "current_bookid"
             * to, so it can be stored there as is.
             */
            private int book_id;
            private String title;
            private String chapter_name;
            private String territory;
            /**
             * isover and is_collect are ints here, while SubCategoryBean keeps isover as a string,
             * so the two lists' flags are not compared the same way; a missing key reads as 0.
             */
            private int isover;
            private int is_collect;
            private String coverpic;
            private int chapter_number;

            public int getBook_id() {
                return book_id;
            }

            public String getTitle() {
                return title;
            }

            public String getChapter_name() {
                return chapter_name;
            }

            public String getTerritory() {
                return territory;
            }

            public int getIsover() {
                return isover;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public String getCoverpic() {
                return coverpic;
            }

            public int getChapter_number() {
                return chapter_number;
            }
        }
    }
}
