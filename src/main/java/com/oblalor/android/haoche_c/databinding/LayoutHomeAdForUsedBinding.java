/*
 * Binds one CellItem onto a home ad layout. setItem stores the item and marks dirty bit 0x1,
 * invalidateAll marks bit 0x2, and both schedule a rebind. executeBindings takes and clears the
 * flags under the lock, writes the item's title and other.subtitle into two TextViews, and hides
 * the LinearLayout container when the subtitle is null or empty. The SimpleDraweeView is only
 * looked up by id and is never bound to data here.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.home.CellItem;

public class LayoutHomeAdForUsedBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    /**
     * Maps R.id.hot_car_img to slot 4 of the bindings array, the only view found by id instead of
     * by binding tag; slots 0 to 3 hold the tagged views.
     */
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.hot_car_img, 4);
    }

    @NonNull
    public final SimpleDraweeView imageView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;

    private CellItem item;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind. The initial -1 is replaced
     * at once, because the constructor calls invalidateAll after field initialisation.
     */
    private long dirtyFlags = -1L;

    public LayoutHomeAdForUsedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root,
                5, includedLayouts, viewIdMap);

        imageView = (SimpleDraweeView) bindings[4];
        container = (LinearLayout) bindings[1];
        // mapBindings located these views by their binding tags. Once each view is held in a
        // field, its tag is cleared.
        container.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[3];
        subtitleView.setTag(null);

        setRootTag(root);
        // The first pass therefore pushes the current item, still null, into the views: both texts
        // are cleared and the container is hidden.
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
            // Any set bit means executeBindings still has work to do. Zero means the views already
            // reflect the item.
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
        notifyPropertyChanged(18);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one synchronized block means a setItem that arrives
            // during binding sets a fresh bit and causes another pass, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CellItem item = this.item;
        String title = null;
        CellItem.OtherData other;
        String subtitle = null;
        int containerVisible = 0;

        long _dirtyFlags = dirtyFlags;
        long _tmpv0 = 0;

        // Mask 0x3 matches when the item changed or a full rebind was requested. With neither bit
        // set, no view is touched.
        if ((_dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.title
                title = item.title;
                // read item.other
                other = item.other;
            } else {
                other = null;
            }
            if (other != null) {
                // read item.other.subtitle
                subtitle = other.subtitle;
            }

            _tmpv0 = dirtyFlags & 0x3L;
            // TextUtils.isEmpty treats null and "" alike. A null item, a null other or an empty
            // subtitle all count as empty.
            boolean isEmpty = TextUtils.isEmpty(subtitle);

            if (_tmpv0 != 0) {
                if (isEmpty) {
                    _dirtyFlags = _dirtyFlags | 0x8L;
                } else {
                    _dirtyFlags = _dirtyFlags | 0x4L;
                }
            }
            if (isEmpty) {
                // 8 is View.GONE; otherwise the value stays 0, View.VISIBLE. For example, subtitle
                // "" gives GONE and subtitle "abc" gives VISIBLE.
                containerVisible = 8;
            }
        }

        if ((_dirtyFlags & 0x3L) != 0) {
            container.setVisibility(containerVisible);
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.item == variableId) {
            // Throws ClassCastException if the value under BR.item is not a CellItem. Any other id
            // returns false, so the caller knows this layout has no such variable.
            setItem((CellItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
