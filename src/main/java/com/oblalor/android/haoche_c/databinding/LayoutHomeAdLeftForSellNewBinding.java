/*
 * Binds a CellItem onto the left home ad slot and switches between two presentations depending on
 * whether the item's subtitle is empty. setItem and invalidateAll set dirty bits and request a
 * rebind. executeBindings reads title and other.subtitle, sets both TextViews, and derives two
 * opposite visibilities from one empty test. With a subtitle, the left ad container and the
 * subtitle row show and the ad_big ViewStub is gone. Without one, those two hide and the stub
 * becomes visible. Any binding the stub has inflated is executed at the end of every pass.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.home.CellItem;

public class LayoutHomeAdLeftForSellNewBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    /**
     * R.id.ad_big maps to slot 5, the ViewStub, and R.id.hot_car_img to slot 6. Slots 0 to 4 are
     * the tagged views.
     */
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ad_big, 5);
        viewIdMap.put(R.id.hot_car_img, 6);
    }

    /**
     * Wraps the ViewStub so its inflated view and binding stay reachable after inflation.
     * setContainingBinding links that inflated binding back to this one.
     */
    @NonNull
    public final ViewStubProxy adBigStub;
    @NonNull
    public final FrameLayout leftAdContainer;
    @NonNull
    public final SimpleDraweeView hotCarImage;
    @NonNull
    public final LinearLayout subtitleContainer;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;

    private CellItem item;
    /**
     * Bit 0x1 marks an item change and bit 0x2 a full rebind. invalidateAll in the constructor
     * replaces the initial -1 with 0x2.
     */
    private long dirtyFlags = -1L;

    public LayoutHomeAdLeftForSellNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root,
                7, includedLayouts, viewIdMap);

        adBigStub = new ViewStubProxy((ViewStub) bindings[5]);
        adBigStub.setContainingBinding(this);
        leftAdContainer = (FrameLayout) bindings[1];
        leftAdContainer.setTag(null);
        hotCarImage = (SimpleDraweeView) bindings[6];
        subtitleContainer = (LinearLayout) bindings[2];
        subtitleContainer.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (TextView) bindings[3];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[4];
        subtitleView.setTag(null);

        setRootTag(root);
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
        notifyPropertyChanged(18);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and cleared atomically, so a setItem that arrives mid-pass sets a
            // new bit and triggers another pass.
            this.dirtyFlags = 0;
        }

        CellItem item = this.item;
        String title = null;
        CellItem.OtherData other;
        String subtitle = null;
        int adBigVisible = 0;
        int containerVisible = 0;

        long _dirtyFlags = dirtyFlags;
        long _tmpv0 = 0;

        // Only an item change or a full rebind (mask 0x3) recomputes texts and visibilities.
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
            // A null item, a null other, a null subtitle and "" all give true.
            boolean isEmpty = TextUtils.isEmpty(subtitle);

            if (_tmpv0 != 0) {
                if (isEmpty) {
                    _dirtyFlags = _dirtyFlags | 0x20L;
                } else {
                    _dirtyFlags = _dirtyFlags | 0x10L;
                }
            }

            boolean isNotEmpty = !isEmpty;

            if (isEmpty) {
                // Despite its name, this value is applied to the left ad container and the
                // subtitle container, not to the stub. It becomes GONE (8) when the subtitle is
                // empty.
                adBigVisible = 8;
            }

            if ((_dirtyFlags & 0x3L) != 0) {
                if (isNotEmpty) {
                    _dirtyFlags = _dirtyFlags | 0x8L;
                } else {
                    _dirtyFlags = _dirtyFlags | 0x4L;
                }
            }
            if (isNotEmpty) {
                // This value is the inverse, GONE when the subtitle has text, and it is applied to
                // the ViewStub. Example: subtitle "abc" gives 0 for the containers and 8 for the
                // stub, so the text row shows and the stub stays hidden.
                containerVisible = 8;
            }
        }

        if ((_dirtyFlags & 0x3L) != 0) {
            // The stub's visibility is set only while it is uninflated. After inflation this pass
            // no longer changes it, whatever the subtitle becomes.
            if (!adBigStub.isInflated()) {
                adBigStub.getViewStub().setVisibility(containerVisible);
            }
            leftAdContainer.setVisibility(adBigVisible);
            subtitleContainer.setVisibility(adBigVisible);
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        // Runs on every pass regardless of the dirty bits. If the stub has inflated a layout with
        // its own binding, that binding is executed here so it stays in step.
        if (adBigStub.getBinding() != null) {
            executeBindingsOn(adBigStub.getBinding());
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
            // Throws ClassCastException on a non-CellItem value. Unknown ids return false and
            // change nothing.
            setItem((CellItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
