package com.norronex.bean;

import java.util.List;

public class GetNewBean {

    private List<BookBean> data;

    public List<BookBean> getData() {
        return data;
    }
}
