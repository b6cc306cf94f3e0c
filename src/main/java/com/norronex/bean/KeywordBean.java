package com.norronex.bean;

import java.util.List;

/**
 * The search's hot words.
 */
public class KeywordBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
