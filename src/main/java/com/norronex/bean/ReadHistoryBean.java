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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int book_id;
            private String title;
            private String chapter_name;
            private String territory;
            private int isover;
            private int is_collect;
            private String coverpic;
            private int chapter_number;

            public int getBook_id() {
                return book_id;
            }

            public void setBook_id(int book_id) {
                this.book_id = book_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getChapter_name() {
                return chapter_name;
            }

            public void setChapter_name(String chapter_name) {
                this.chapter_name = chapter_name;
            }

            public String getTerritory() {
                return territory;
            }

            public void setTerritory(String territory) {
                this.territory = territory;
            }

            public int getIsover() {
                return isover;
            }

            public void setIsover(int isover) {
                this.isover = isover;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public String getCoverpic() {
                return coverpic;
            }

            public void setCoverpic(String coverpic) {
                this.coverpic = coverpic;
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
