/*
 * Holds the views of an ad layout, namely a ViewStubProxy, a FrameLayout, an image view and a
 * LinearLayout, along with one bindable CellItem. The subclass looks these views up, passes them
 * to this constructor and implements setCellItem to bind the item.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.CellItem;

public abstract class LayoutHomeAdForFinanceBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected CellItem mCellItem;
    /**
     * This wraps a ViewStub, so its real view exists only after the stub is inflated; check
     * isInflated before reaching that view.
     */
    public final ViewStubProxy viewStub;
    public final FrameLayout frameLayout;
    public final SimpleDraweeView imageView;
    public final LinearLayout linearLayout;

    protected LayoutHomeAdForFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ViewStubProxy viewStub, FrameLayout frameLayout, SimpleDraweeView imageView
            , LinearLayout linearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewStub = viewStub;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
    }

    public abstract void setCellItem(CellItem cellItem);
}
