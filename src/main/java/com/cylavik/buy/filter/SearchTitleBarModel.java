/*
 * Holds two observable values for data binding: a title string, initially unset, and an expanded
 * flag that starts false.
 */
package com.cylavik.buy.filter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class SearchTitleBarModel {

    public ObservableField<String> title;
    public ObservableBoolean expanded;

    public SearchTitleBarModel() {
        this.title = new ObservableField<>();
        this.expanded = new ObservableBoolean(false);
    }

}
