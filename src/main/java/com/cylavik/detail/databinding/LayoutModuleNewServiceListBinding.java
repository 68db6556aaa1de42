/*
 * Declares the views of a service list layout: a title text view, a clickable row and a flow
 * layout of tags. It also holds two bindable variables, a click handler and a service guarantee
 * model, which a subclass stores and binds through the two abstract setters.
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

public abstract class LayoutModuleNewServiceListBinding extends ViewDataBinding {

    /**
     * Protected so the implementation's setter can store it; the implementation reads it each time
     * the clickable row is clicked.
     */
    @Bindable
    protected View.OnClickListener clickHandler;
    @Bindable
    protected ServiceGuaranteeListModel serviceModel;
    @NonNull
    public final TextView mTitleView;
    @NonNull
    public final LinearLayout mClickableLayout;
    @NonNull
    public final FlowLayoutWithFixdCellHeight mFlowLayout;

    protected LayoutModuleNewServiceListBinding(Object bindingComponent, View root, int localFieldCount
        , TextView mTitleView
        , LinearLayout mClickableLayout
        , FlowLayoutWithFixdCellHeight mFlowLayout
        ) {
        // The views arrive already located and stay in final fields for the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.mTitleView = mTitleView;
        this.mClickableLayout = mClickableLayout;
        this.mFlowLayout = mFlowLayout;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    public abstract void setServiceModel(@Nullable ServiceGuaranteeListModel serviceModel);
}
