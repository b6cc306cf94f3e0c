/*
 * Holds a book's detail page in one reply: a code and, in data, the book's own info, its newest
 * chapter, its chapter list and a list of other books. BookInfoBean carries title, grade, cover,
 * contents and its attributes as territory entries. NewInfoBean and each BookListBean identify a
 * chapter by an int chapter_number with its name. LikeListBean here matches LikeBean's row type
 * field for field but is a separate class.
 */
package com.norronex.bean;

import java.util.List;

public class NovelDetailBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private BookInfoBean bookInfo;
        private NewInfoBean newInfo;
        /**
         * chapter_number is an int in both NewInfoBean and BookListBean, so a caller can compare
         * the newest chapter with a list entry directly, for example 120 against 120, without
         * parsing.
         */
        private List<BookListBean> bookList;
        private List<LikeListBean> likeList;

        public BookInfoBean getBookInfo() {
            return bookInfo;
        }

        public NewInfoBean getNewInfo() {
            return newInfo;
        }

        public List<BookListBean> getBookList() {
            return bookList;
        }

        public List<LikeListBean> getLikeList() {
            return likeList;
        }

        public static class BookInfoBean {

            private String title;
            /**
             * territory is a list of single-field objects, so a caller wanting plain names must
             * map each entry through getAttribute_name.
             */
            private List<TerritoryBean> territory;
            private String contents;
            private String grade;
            private String coverpic;

            public String getTitle() {
                return title;
            }

            public List<TerritoryBean> getTerritory() {
                return territory;
            }

            public String getContents() {
                return contents;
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

        public static class NewInfoBean {

            private String chapter_name;
            /**
             * create_time is a string, unlike chapter_number beside it.
             */
            private String create_time;
            private int chapter_number;

            public String getChapter_name() {
                return chapter_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getChapter_number() {
                return chapter_number;
            }
        }

        public static class BookListBean {

            private String chapter_name;
            private int chapter_number;

            public String getChapter_name() {
                return chapter_name;
            }

            public int getChapter_number() {
                return chapter_number;
            }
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
