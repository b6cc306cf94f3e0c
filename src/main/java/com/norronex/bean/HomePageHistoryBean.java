/*
 * Holds the reply that carries the last reading position: a code and, in data, a readHistory entry
 * with book id, chapter number, chapter name and cover. The book id and chapter number are ints,
 * unlike the string ids in several other replies. A key absent from the JSON leaves them at 0.
 */
package com.norronex.bean;

public class HomePageHistoryBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    /**
     * readHistory may be null.
     */
    public static class DataBean {

        private ReadHistoryBean readHistory;

        public ReadHistoryBean getReadHistory() {
            return readHistory;
        }

        public static class ReadHistoryBean {

            private String chapter_name;
            private String coverpic;
            private int book_id;
            private int chapter_number;

            public String getChapter_name() {
                return chapter_name;
            }

            public String getCoverpic() {
                return coverpic;
            }

            public int getBook_id() {
                return book_id;
            }

            public int getChapter_number() {
                return chapter_number;
            }
        }
    }
}
