/*
 * Binds a banner ad model and an expanded flag to the service card. The model's title and image
 * URL are each shown twice, once in the collapsed info area and once in the detail frame, and
 * expanded picks which of the two is visible. Setters set dirty bits (0x1 ad model, 0x2 expanded,
 * 0x10 full invalidation), and executeBindings applies only the groups whose bits are set.
 */
package com.cylavik.buy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.buy.BR;
import com.cylavik.framework.core.service.BannerService;

public class LayoutListServiceCardBindingImpl extends LayoutListServiceCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES = null;
    @Nullable
    private static final SparseIntArray EMPTY_VIEW_ID_MAP = null;

    @NonNull
    private final FrameLayout detailFrame;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final SimpleDraweeView detailImage;
    @NonNull
    private final TextView detailTitle;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x10.
     */
    private long mDirtyFlags = -1;

    public LayoutListServiceCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots, unpacked by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, EMPTY_INCLUDES, EMPTY_VIEW_ID_MAP));
    }

    @Override
    public void setAdModel(@Nullable BannerService.AdModel adModel) {
        this.adModel = adModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of both masks in executeBindings (0x11 and 0x12), so a full
            // invalidation rebinds text, images and visibility.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields (it passes 0), so no field change marks
        // this binding dirty.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BannerService.AdModel adModel = this.adModel;
        boolean expanded = this.expanded;
        java.lang.String strImgUrl = null;
        java.lang.String strTitle = null;
        int detailFrameVisibility = 0;
        int infoContainerVisibility = 0;

        // With a null ad model, title and URL stay null, so both title views get null text and
        // both image loads get a null URL instead of keeping the previous card's data.
        if ((dirtyFlags & 0x11L) != 0) {
            if (adModel != null) {
                // read adModel.imgUrl
                strImgUrl = adModel.imgUrl;
                // read adModel.title
                strTitle = adModel.title;
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                // Example: expanded true gives detailFrame VISIBLE and infoContainer GONE, false
                // gives the reverse, so exactly one part of the card shows.
                if (expanded) {
                    dirtyFlags = dirtyFlags | 0x40L;
                    dirtyFlags = dirtyFlags | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L;
                    dirtyFlags = dirtyFlags | 0x80L;
                }
            }

            // expanded shows the detail frame and hides the info container
            detailFrameVisibility = expanded ? View.VISIBLE : View.GONE;
            infoContainerVisibility = expanded ? View.GONE : View.VISIBLE;
        }
        // Visibility is applied only when expanded changed or everything was invalidated.
        if ((dirtyFlags & 0x12L) != 0) {

            this.detailFrame.setVisibility(detailFrameVisibility);
            this.infoContainer.setVisibility(infoContainerVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, strTitle);
            // Both image views load the same URL and differ only in the third argument passed to
            // loadImage.
            DraweeViewBindingAdapter.loadImage(this.detailImage, strImgUrl, 0, null, null);
            TextViewBindingAdapter.setText(this.detailTitle, strTitle);
            DraweeViewBindingAdapter.loadImage(this.imageView, strImgUrl, 2, null, null);
        }
    }

    private LayoutListServiceCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from mapBindings: 0 root frame, 1 detail frame, 2 image, 3 title, 4 info
        // container, 5 detail image, 6 detail title; no local observer fields.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[2]
                , (LinearLayout) bindings[4]
                , (FrameLayout) bindings[0]
        );
        this.detailFrame = (FrameLayout) bindings[1];
        this.detailFrame.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.detailImage = (SimpleDraweeView) bindings[5];
        this.detailImage.setTag(null);
        this.detailTitle = (TextView) bindings[6];
        this.detailTitle.setTag(null);
        this.imageView.setTag(null);
        this.infoContainer.setTag(null);
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Schedules the first full bind by setting 0x10.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for unknown ids; selected and expanded are unboxed from Boolean, so
        // passing null for either throws NullPointerException.
        if (BR.adModel == variableId) {
            setAdModel((BannerService.AdModel) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.expanded == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
