/*
 * Abstract binding for a compare-list placeholder layout, exposing listLayout and a bindable click
 * listener whose setter a subclass implements.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class NoCompareListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout listLayout;

    /**
     * Protected so the subclass's click dispatch can read the current value at click time.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    protected NoCompareListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView loadFailedImage
        , LinearLayout listLayout
        , TextView addCompareCarText
        , TextView noDataText
    ) {
        // _localFieldCount is the number of observable fields the base tracks; the subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
    }
}
