/*
 * mParams is an observable map from key to NValue. mIsShow is set by
 * OrderLabelBindingAdapter.paramsChange to whether its layout ended up with any child view.
 */
package com.torsavex.cylavik.bl.wares.model;

import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableMap;

import com.torsavex.cylavik.bls.common.model.NValue;

public class OrderObservableModel {
    public ObservableMap<String, NValue> mParams = new ObservableArrayMap<>();
    public ObservableBoolean mIsShow = new ObservableBoolean(false);
    public boolean isSearchResultList;

    public void setFieldNames(boolean isSearchResultList) {
        this.isSearchResultList = isSearchResultList;
    }
}
