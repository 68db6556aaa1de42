/*
 * Base for a row with up to two operation entries. It exposes the outer and side containers and
 * the two icon views, and holds left and right OperationItemModel values that the implementation
 * binds independently. Each side has its own abstract setter, so changing one model need not
 * rewrite the other side. The constructor forwards the root and field count and stores the five
 * views.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBuyCarOperationLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llLeftOperation;

    @NonNull
    public final android.widget.LinearLayout llOperation;

    @NonNull
    public final android.widget.LinearLayout llRightOperation;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView viewLeft;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView viewRight;

    /**
     * Left and right entries; a null value hides that side in
     * ItemBuyCarOperationLayoutBindingImpl.
     */
    @Bindable
    protected com.torsavex.cylavik.bls.common.model.OperationItemModel modelLeft;
    @Bindable
    protected com.torsavex.cylavik.bls.common.model.OperationItemModel modelRight;

    protected ItemBuyCarOperationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llLeftOperation
        , android.widget.LinearLayout llOperation
        , android.widget.LinearLayout llRightOperation
        , com.facebook.drawee.view.SimpleDraweeView viewLeft
        , com.facebook.drawee.view.SimpleDraweeView viewRight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLeftOperation = llLeftOperation;
        this.llOperation = llOperation;
        this.llRightOperation = llRightOperation;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;

    }
    public abstract void setModelLeft(@Nullable com.torsavex.cylavik.bls.common.model.OperationItemModel modelLeft);
    public abstract void setModelRight(@Nullable com.torsavex.cylavik.bls.common.model.OperationItemModel modelRight);

}
