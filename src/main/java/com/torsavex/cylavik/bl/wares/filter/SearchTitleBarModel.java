package com.torsavex.cylavik.bl.wares.filter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Observable state of the car list's search title bar: the city shown as location and whether the
 * back button shows (on a secondary page).
 */
public class SearchTitleBarModel {

    public ObservableField<String> mLocation = new ObservableField<>();
    public ObservableBoolean mShowBack = new ObservableBoolean(false);
}
