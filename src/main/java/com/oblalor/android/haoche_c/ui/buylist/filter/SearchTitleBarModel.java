package com.oblalor.android.haoche_c.ui.buylist.filter;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * Observable state for the search title bar; the bar starts hidden.
 */
public class SearchTitleBarModel {
    public ObservableField<String> keyword = new ObservableField<>();
    public ObservableBoolean barVisible = new ObservableBoolean(false);
}
