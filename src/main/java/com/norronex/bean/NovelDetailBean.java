package com.norronex.bean;

import java.util.List;

public class NovelDetailBean {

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

        private BookInfoBean bookInfo;
        private NewInfoBean newInfo;
        private List<BookListBean> bookList;
        private List<LikeListBean> likeList;

        public BookInfoBean getBookInfo() {
            return bookInfo;
        }

        public void setBookInfo(BookInfoBean bookInfo) {
            this.bookInfo = bookInfo;
        }

        public NewInfoBean getNewInfo() {
            return newInfo;
        }

        public void setNewInfo(NewInfoBean newInfo) {
            this.newInfo = newInfo;
        }

        public List<BookListBean> getBookList() {
            return bookList;
        }

        public void setBookList(List<BookListBean> bookList) {
            this.bookList = bookList;
        }

        public List<LikeListBean> getLikeList() {
            return likeList;
        }

        public void setLikeList(List<LikeListBean> likeList) {
            this.likeList = likeList;
        }

        public static class BookInfoBean {

            private String title;
            private List<TerritoryBean> territory;
            private String contents;
            private String grade;
            private String coverpic;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<TerritoryBean> getTerritory() {
                return territory;
            }

            public void setTerritory(List<TerritoryBean> territory) {
                this.territory = territory;
            }

            public String getContents() {
                return contents;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getCoverpic() {
                return coverpic;
            }

            public void setCoverpic(String coverpic) {
                this.coverpic = coverpic;
            }

            public static class TerritoryBean {

                private String attribute_name;

                public String getAttribute_name() {
                    return attribute_name;
                }

                public void setAttribute_name(String attribute_name) {
                    this.attribute_name = attribute_name;
                }
            }
        }

        public static class NewInfoBean {

            private String chapter_name;
            private String create_time;
            private int chapter_number;

            public String getChapter_name() {
                return chapter_name;
            }

            public void setChapter_name(String chapter_name) {
                this.chapter_name = chapter_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getChapter_number() {
                return chapter_number;
            }

            public void setChapter_number(int chapter_number) {
                this.chapter_number = chapter_number;
            }
        }

        public static class BookListBean {

            private String chapter_name;
            private int chapter_number;

            public String getChapter_name() {
                return chapter_name;
            }

            public void setChapter_name(String chapter_name) {
                this.chapter_name = chapter_name;
            }

            public int getChapter_number() {
                return chapter_number;
            }

            public void setChapter_number(int chapter_number) {
                this.chapter_number = chapter_number;
            }
        }

        public static class LikeListBean {

            private int id;
            private String title;
            private String coverpic;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCoverpic() {
                return coverpic;
            }

            public void setCoverpic(String coverpic) {
                this.coverpic = coverpic;
            }
        }
    }
}
