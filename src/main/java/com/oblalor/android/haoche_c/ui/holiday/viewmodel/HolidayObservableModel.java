/*
 * Bindable state for a holiday view: loading starts false, visible starts true, and holidayText
 * stays null until set.
 */
package com.oblalor.android.haoche_c.ui.holiday.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class HolidayObservableModel {
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final ObservableField<String> holidayText = new ObservableField<>();
}
