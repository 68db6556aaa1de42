/*
 * Holds observable filter parameters for binding, plus the flag paramsChange sets when the chip
 * row has any chips.
 */
package com.cylavik.buy.model;

import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableMap;

import com.torsavex.cylavik.bls.common.model.NValue;

public class OrderObservableModel {
    public ObservableMap<String,NValue> mParams = new ObservableArrayMap<>();
    public ObservableBoolean mIsShow = new ObservableBoolean(false);
}
