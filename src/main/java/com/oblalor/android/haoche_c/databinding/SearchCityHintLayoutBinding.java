/*
 * Base type for the city hint binding on androidx data binding. It holds the support, tip and city
 * TextViews and four bindable values (city name, support note, hint message and a collapsed flag)
 * that implementations turn into text and visibility.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public abstract class SearchCityHintLayoutBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected String mCityName;
    @Bindable
    protected String mSupportNote;
    @NonNull
    public final android.widget.TextView supportTextView;
    @NonNull
    public final android.widget.TextView tipTextView;
    @NonNull
    public final android.widget.TextView cityTextView;
    @Bindable
    protected String mHintMessage;
    /**
     * This is a primitive, so it starts false until set.
     */
    @Bindable
    protected boolean mIsCollapsed;

    protected SearchCityHintLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        android.widget.TextView supportTextView,
        android.widget.TextView tipTextView,
        android.widget.TextView cityTextView) {
        super(bindingComponent, root, localFieldCount);
        this.supportTextView = supportTextView;
        this.tipTextView = tipTextView;
        this.cityTextView = cityTextView;
    }
    /**
     * Each implementation stores the value, raises its dirty bit and schedules a rebind.
     */
    public abstract void setCityName(@Nullable String cityName);
    public abstract void setSupportNote(@Nullable String supportNote);
    public abstract void setHintMessage(@Nullable String hintMessage);
    public abstract void setIsCollapsed(boolean isCollapsed);
}
