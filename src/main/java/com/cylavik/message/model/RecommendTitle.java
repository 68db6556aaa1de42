/*
 * Plain holder for a title text and its top margin value.
 */
package com.cylavik.message.model;

public class RecommendTitle {
    public String title;
    public int marginTop;
}
