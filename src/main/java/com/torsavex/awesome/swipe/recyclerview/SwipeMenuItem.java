package com.torsavex.awesome.swipe.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * One button of a swipe menu: background color, text, text color and size (sp), width and height
 * in px. A width or height that is not positive takes the text's width plus padding, or the item
 * row's height.
 */
public class SwipeMenuItem {

    private final Context context;
    private int backgroundColor = Color.TRANSPARENT;
    private String text;
    private int textColor = Color.BLACK;
    private int textSize = 14;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /** Background color. */
    public SwipeMenuItem k(int color) {
        this.backgroundColor = color;
        return this;
    }

    /** Height in px; MATCH_PARENT (-1) fills the row. */
    public SwipeMenuItem l(int height) {
        this.height = height;
        return this;
    }

    /** Text. */
    public SwipeMenuItem m(String text) {
        this.text = text;
        return this;
    }

    /** Text color. */
    public SwipeMenuItem n(int color) {
        this.textColor = color;
        return this;
    }

    /** Text size in sp. */
    public SwipeMenuItem o(int sp) {
        this.textSize = sp;
        return this;
    }

    /** Width in px. */
    public SwipeMenuItem p(int width) {
        this.width = width;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
