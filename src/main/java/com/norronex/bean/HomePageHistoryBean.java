package com.norronex.bean;

public class HomePageHistoryBean {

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

    /**
     * readHistory may be null.
     */
    public static class DataBean {

        private ReadHistoryBean readHistory;

        public ReadHistoryBean getReadHistory() {
            return readHistory;
        }

        public void setReadHistory(ReadHistoryBean readHistory) {
            this.readHistory = readHistory;
        }

        public static class ReadHistoryBean {

            private String chapter_name;
            private String coverpic;
            private int book_id;
            private int chapter_number;

            public String getChapter_name() {
                return chapter_name;
            }

            public void setChapter_name(String chapter_name) {
                this.chapter_name = chapter_name;
            }

            public String getCoverpic() {
                return coverpic;
            }

            public void setCoverpic(String coverpic) {
                this.coverpic = coverpic;
            }

            public int getBook_id() {
                return book_id;
            }

            public void setBook_id(int book_id) {
                this.book_id = book_id;
            }

            public int getChapter_number() {
                return chapter_number;
            }

            public void setChapter_number(int chapter_number) {
                this.chapter_number = chapter_number;
            }
        }
    }
}
