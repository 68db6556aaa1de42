/*
 * Declares the view fields and bindable variables of the service guarantee list layout; an
 * implementation supplies the three views and turns the two setters into rebinds.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.ServiceGuaranteeListModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public abstract class LayoutModuleServiceListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final FlowLayoutWithFixdCellHeight tagFlowLayout;

    @Bindable
    protected View.OnClickListener clickHandler;

    @Bindable
    protected ServiceGuaranteeListModel guaranteeListModel;

    /**
     * The views arrive in the order title, container, flow layout and are stored unchanged, so an
     * implementation's casts must follow this order rather than index order.
     */
    protected LayoutModuleServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView titleView, LinearLayout containerLayout, FlowLayoutWithFixdCellHeight tagFlowLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.tagFlowLayout = tagFlowLayout;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setGuaranteeListModel(@Nullable ServiceGuaranteeListModel guaranteeListModel);

}
