/*
 * Replaces each entity in the table in order.
 */
package com.norronex.util;

/**
 * Decodes the HTML entities the server puts in chapter texts.
 */
public class HtmlUtil {

    /**
     * &amp; is last so "&amp;lt;" stays "&lt;"; &quot; becomes \" because Utils decodes the raw
     * JSON before parsing it.
     */
    private static final String[][] ENTITIES = {
            {"&nbsp;", " "}, {"&lt;", "<"}, {"&gt;", ">"}, {"&quot;", "\\\""}, {"&#39;", "'"},
            {"&ldquo;", "“"}, {"&rdquo;", "”"}, {"&hellip;", "…"}, {"&mdash;", "—"}, {"&amp;", "&"}
    };

    public static String htmlDecode(String text) {
        for (String[] entity : ENTITIES) {
            text = text.replace(entity[0], entity[1]);
        }
        return text;
    }
}
