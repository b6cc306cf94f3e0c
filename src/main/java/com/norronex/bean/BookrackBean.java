/*
 * Holds the parsed reply of the shelf request: a code at the top, then data with a total and the
 * list of shelf rows. Each row carries book fields from the reply plus two flags that the screen
 * sets itself. Those are the only setters in this file, so one row object holds both the parsed
 * data and the shelf's edit and selection state.
 */
package com.norronex.bean;

import java.util.List;

/**
 * The shelf. code 2 means the token is no longer logged in.
 */
public class BookrackBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        /**
         * total is kept as a string, as it arrives, so a caller that needs a number must parse it
         * first.
         */
        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * visible and check are screen state (edit mode and selection), false when parsed.
         */
        public static class ListBean {

            private int book_id;
            private String title;
            private String coverpic;
            private boolean visible;
            private boolean check;

            public int getBook_id() {
                return book_id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverpic() {
                return coverpic;
            }

            public boolean isVisible() {
                return visible;
            }

            public void setVisible(boolean visible) {
                this.visible = visible;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
