/*
 * Binds one CellItem onto a channel grid cell: an image loaded from imgUrl, a title, and a bubble
 * text. setItem marks bit 0x1 and invalidateAll bit 0x2. When either bit is set, executeBindings
 * reads the fields and pushes them through DraweeViewBindingAdapter.loadImage and
 * TextViewBindingAdapter.setText. The bubble TextView is gone whenever bubble.content is null or
 * empty.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.CellItem;

public class LayoutHomeChannelItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // No id map: all four views are found through binding tags, which are cleared after
        // lookup.
        viewIdMap = null;
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final SimpleDraweeView imageView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView contentView;

    private CellItem item;
    /**
     * Bit 0x1 is an item change and bit 0x2 a full rebind. The constructor's invalidateAll
     * replaces the initial -1.
     */
    private long dirtyFlags = -1L;

    public LayoutHomeChannelItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root,
                4, includedLayouts, viewIdMap);

        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        imageView = (SimpleDraweeView) bindings[1];
        imageView.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        contentView = (TextView) bindings[3];
        contentView.setTag(null);

        setRootTag(root);
        // The first pass binds the still-null item: null url, cleared texts and a hidden bubble.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    public void setItem(@Nullable CellItem item) {

        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed in one locked step, so a setItem during the pass schedules
            // a fresh one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CellItem item = this.item;
        String imageViewAndroidImgUrl = null;
        String title = null;
        CellItem.Bubble bubble;
        String content = null;
        int contentViewVISIBLEViewGONE = 0;

        long _dirtyFlags = dirtyFlags;
        long _tmpv0 = 0;

        if ((_dirtyFlags & 0x3L) != 0) {
            // A null item leaves url, title and content null. A null bubble leaves content null.
            if (item != null) {
                // read item.bubble
                bubble = item.bubble;
                // read item.title
                title = item.title;
                // read item.imgUrl
                imageViewAndroidImgUrl = item.imgUrl;
            } else {
                bubble = null;
            }
            if (bubble != null) {
                // read item.bubble.content
                content = bubble.content;
            }

            _tmpv0 = dirtyFlags & 0x3L;
            // TextUtils.isEmpty treats null and "" alike.
            boolean contentNotEmpty = !TextUtils.isEmpty(content);

            if (_tmpv0 != 0) {
                if (contentNotEmpty) {
                    _dirtyFlags = _dirtyFlags | 0x8L;
                } else {
                    _dirtyFlags = _dirtyFlags | 0x4L;
                }
            }
            if (!contentNotEmpty) {
                // Example: content "" or null gives 8 (View.GONE), and content "new" gives 0
                // (View.VISIBLE).
                contentViewVISIBLEViewGONE = 8;
            } else {
                contentViewVISIBLEViewGONE = 0;
            }
        }

        if ((_dirtyFlags & 0x3L) != 0) {
            // The fixed arguments 0, "channel_home" and null are passed unchanged on every bind.
            // Only the view and the url vary with the item.
            DraweeViewBindingAdapter.loadImage(imageView, imageViewAndroidImgUrl, 0, "channel_home", (String)null);
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(contentView, content);
            // Visibility is applied right after the text, in the same gated block, so the two
            // never disagree after a pass.
            contentView.setVisibility(contentViewVISIBLEViewGONE);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A non-CellItem value under BR.item throws ClassCastException. Other ids return false.
        if (com.oblalor.android.haoche_c.BR.item == variableId) {
            setItem((CellItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
