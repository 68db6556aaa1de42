/*
 * Holds the car list view of the dialog layout together with a bindable click listener. The static
 * inflate methods build the binding by inflating the dialog layout with no parent. The
 * one-argument form delegates to the two-argument form with the default binding component.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.carList.view.RtcCarListView;

public abstract class RtcCarListDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RtcCarListView carListView;
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected RtcCarListDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RtcCarListView carListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carListView = carListView;
    }

    @NonNull
    public static RtcCarListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RtcCarListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RtcCarListDialogLayoutBinding>inflateInternal(inflater, R.layout.rtc_car_list_dialog_layout, null, false, component);
    }
}
