package com.norronex.bean;

import java.util.List;

/**
 * The rows are in a top-level list, not under data.
 */
public class BillBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * addtime is in seconds since the epoch. expend is "0.00" for an income row.
     */
    public static class ListBean {

        private String name;
        private long addtime;
        private String income;
        private String expend;
        private String symbol;
        private String remark;

        public String getName() {
            return name;
        }

        public long getAddtime() {
            return addtime;
        }

        public String getIncome() {
            return income;
        }

        public String getExpend() {
            return expend;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getRemark() {
            return remark;
        }
    }
}
