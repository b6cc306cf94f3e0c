package com.norronex.model;

/**
 * The book a ContentPopup is opened for. The popup only keeps the reference; it loads the chapters
 * of the book in Hawk's "current_bookid".
 */
public class Book {
}
