/*
 * Holds the observable state of the filter label bar. That state is the selected options map plus
 * the two flags that bindSelectedLabels sets, one for shown chips and one for the order tip.
 */
package com.oblalor.android.haoche_c.ui.buylist.filter;

import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableMap;

import com.oblalor.android.network.model.options.NValue;

public class OrderObservableModel {
    public ObservableMap<String, NValue> labelOptions = new ObservableArrayMap<>();
    // 是否有选中的标签
    public ObservableBoolean hasSelectedLabels = new ObservableBoolean(false);
    // 是否显示提示
    public ObservableBoolean showOrderTips = new ObservableBoolean(false);
}
