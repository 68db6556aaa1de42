/*
 * Declares the public view handles and bindable state for a car title block: a flow layout of
 * tags, a title and a subtitle. Its abstract setters are implemented by a concrete binding, which
 * stores each value and schedules a rebind.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public abstract class LayoutModuleCarTitleBinding extends ViewDataBinding {
    @NonNull
    public final FlowLayoutWithFixdCellHeight flowLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    /**
     * These protected fields hold the latest values passed to the setters; the implementing class
     * reads them when it binds.
     */
    @Bindable
    protected boolean mCompact;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected boolean mVisible;
    @Bindable
    protected CarDetailsModel mCarDetailsModel;
    @Bindable
    protected boolean mShowTags;
    @Bindable
    protected String mSubtitle;
    /**
     * The views arrive in the order flow layout, title, subtitle, matching the slots the
     * implementation casts them from.
     */
    protected LayoutModuleCarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, FlowLayoutWithFixdCellHeight flowLayout, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setCompact(boolean compact);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setVisible(boolean visible);

    public abstract void setCarDetailsModel(@Nullable CarDetailsModel carDetailsModel);

    public abstract void setSubtitle(@Nullable String subtitle);

}
