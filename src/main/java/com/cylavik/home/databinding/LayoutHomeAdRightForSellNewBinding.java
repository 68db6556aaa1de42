/*
 * Declares the views of a home ad layout and the bindable CellItem. The generated subclass maps
 * the views from the layout and implements setCellItem.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.CellItem;

public abstract class LayoutHomeAdRightForSellNewBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected CellItem mCellItem;
    /**
     * Wraps a ViewStub. The subclass sets no visibility on it and only executes the inflated
     * layout's binding.
     */
    public final androidx.databinding.ViewStubProxy imageStub;
    /**
     * Comes from the id-only view fl_bg_right, so the subclass never writes to it.
     */
    public final FrameLayout tagView;
    public final SimpleDraweeView image;
    public final LinearLayout infoLayout;

    protected LayoutHomeAdRightForSellNewBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, androidx.databinding.ViewStubProxy imageStub, FrameLayout tagView,
                                                 SimpleDraweeView image, LinearLayout infoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageStub = imageStub;
        this.tagView = tagView;
        this.image = image;
        this.infoLayout = infoLayout;
    }

    public abstract void setCellItem(CellItem cellItem);
}
