/*
 * Declares the binding for the reach dialog layout, exposing the close button and the background
 * image as views. It holds a popup item model and a click listener as bindable variables and
 * leaves their setters to a concrete subclass. inflate uses the default data binding component.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.mine.reach.ReachInfoModel;

public abstract class MineReachDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageView draweeViewBackground;
    @Bindable
    protected ReachInfoModel.SinglePopupModel itemModel;
    @Bindable
    protected View.OnClickListener onClickListener;

    @NonNull
    public static MineReachDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineReachDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is not attached, so the caller must add it to a
        // window or container; the cast assumes the binding created for mine_reach_dialog is of
        // this type.
        return (MineReachDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine_reach_dialog, null,
                false, component);
    }


    protected MineReachDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnClose
            , ImageView draweeViewBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.draweeViewBackground = draweeViewBackground;
    }

    /**
     * Implementations store the popup model that this dialog's layout reads.
     */
    public abstract void setItemModel(@Nullable ReachInfoModel.SinglePopupModel itemModel);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

}
