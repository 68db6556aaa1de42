/*
 * Binds one used-car cell on the home page from a CellItem: a title and an image that is hidden
 * when the item has no image URL. setCellItem stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings reads the title and URL, chooses the image visibility and pushes all three
 * values. Bit 0x2 marks a full rebind, which invalidateAll sets at construction so the views are
 * filled even before any item is given.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.CellItem;

public class LayoutHomeUsedCarItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIdMap = null;
    /**
     * Root of the cell; it is kept only so its layout tag can be cleared.
     */
    @NonNull
    private final LinearLayout container;
    private long dirtyFlags;
    @NonNull
    private final SimpleDraweeView image;
    @Nullable
    private CellItem cellItem;
    @NonNull
    private final TextView title;

    public LayoutHomeUsedCarItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Three slots: the root container at 0, the image at 1 and the title at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsIdMap);
        (this.container = (LinearLayout) bindings[0]).setTag((Object) null);
        this.image = (SimpleDraweeView) bindings[1];
        (this.image).setTag((Object) null);
        this.title = (TextView) bindings[2];
        (this.title).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies above the single variable bit, so mask 0x3 in executeBindings matches
            // either bit.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void setCellItem(@Nullable final CellItem cellItem) {
        this.cellItem = cellItem;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CellItem cellItem = this.cellItem;
        String title = null;
        String imgUrl = null;
        boolean isImageShow = false;
        int imageVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // A null cellItem leaves title and imgUrl null, which then hides the image and clears
            // the title.
            if (cellItem != null) {
                title = cellItem.title;
                imgUrl = cellItem.imgUrl;
            }
            // For example, a null or empty imgUrl gives imageVisibility 8 (View.GONE), while any
            // non-empty string gives 0 (View.VISIBLE).
            isImageShow = (!TextUtils.isEmpty(imgUrl));
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (isImageShow) {
                    dirtyFlags |= 0x4L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            imageVisibility = (isImageShow ? 0 : 8);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.image.setVisibility(imageVisibility);
            // loadImage runs even when the image has just been hidden, and it receives the same
            // fixed extra arguments for every cell.
            DraweeViewBindingAdapter.loadImage(this.image, imgUrl, 0, "usedcar_home", (String) null);
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.cellItem == variableId) {
            // Returns false for any other variable id; a non-CellItem value throws
            // ClassCastException.
            setCellItem((CellItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
