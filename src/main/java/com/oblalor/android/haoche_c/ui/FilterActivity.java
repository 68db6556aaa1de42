package com.oblalor.android.haoche_c.ui;

/**
 * The advanced filter page, under the name the old buy-list pages start it by.
 */
public class FilterActivity extends com.cylavik.buy.FilterActivity {
}
