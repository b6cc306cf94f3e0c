package com.norronex.bean;

import java.util.List;

public class GetNewBean {

    private List<BookBean> data;

    public List<BookBean> getData() {
        return data;
    }

    public void setData(List<BookBean> data) {
        this.data = data;
    }
}
