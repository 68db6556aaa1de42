package com.cylavik.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.CellItem;

/**
 * Base type for the left sell-new ad layout. It exposes the stub, the two containers and the image
 * view to outside code.
 */
public abstract class LayoutHomeAdLeftForSellNewBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected CellItem mCellItem;
    /**
     * Wraps a ViewStub; before inflation only its visibility is controlled.
     */
    public final androidx.databinding.ViewStubProxy viewStub;
    public final FrameLayout frameLayout;
    public final SimpleDraweeView hotCarImg;
    public final LinearLayout linearLayout;

    protected LayoutHomeAdLeftForSellNewBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, androidx.databinding.ViewStubProxy viewStub, FrameLayout frameLayout,
                                                SimpleDraweeView hotCarImg, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewStub = viewStub;
        this.frameLayout = frameLayout;
        this.hotCarImg = hotCarImg;
        this.linearLayout = linearLayout;
    }

    public abstract void setCellItem(CellItem cellItem);
}
