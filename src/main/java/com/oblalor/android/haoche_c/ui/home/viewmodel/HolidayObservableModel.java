/*
 * Observable fields for data binding: loading starts false, visible starts true, and title, date
 * and text start null until set.
 */
package com.oblalor.android.haoche_c.ui.home.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * UI for home tab.
 */
public class HolidayObservableModel {

    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableBoolean visible = new ObservableBoolean(true);
    public ObservableField<String> date = new ObservableField<>();
    public ObservableField<String> text = new ObservableField<>();
}
