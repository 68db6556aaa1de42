package com.oblalor.android.haoche_c.ui.buylist.filter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Observable state for the search title bar; the bar starts hidden.
 */
public class SearchTitleBarModel {
    public ObservableField<String> keyword = new ObservableField<>();
    public ObservableBoolean barVisible = new ObservableBoolean(false);
    /**
     * Whether the list shows big pictures; the title bar's mode switch follows it.
     */
    public ObservableBoolean isBigMode = new ObservableBoolean(false);
    public ObservableField<String> title = new ObservableField<>();
}
