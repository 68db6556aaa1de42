package com.oblalor.android.haoche_c.ui.main.fragment.home_page_module;

/**
 * One label of the home page label row, as HomePageLabelLayout shows it: the title text and an
 * optional icon URL (no icon when empty).
 */
public class LabelItem {
    public String text;
    public String iconUrl;
}
