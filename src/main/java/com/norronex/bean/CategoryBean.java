package com.norronex.bean;

import java.util.List;

/**
 * A named row of books. area is not in the JSON of the home page: it is set from the map key.
 */
public class CategoryBean {

    private String name;
    private List<BookBean> book;
    private String area;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BookBean> getBook() {
        return book;
    }

    public void setBook(List<BookBean> book) {
        this.book = book;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
