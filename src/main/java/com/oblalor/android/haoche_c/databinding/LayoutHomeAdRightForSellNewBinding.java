/*
 * Binds a CellItem onto the right home ad slot. setItem or invalidateAll marks a dirty bit and
 * requests a rebind. executeBindings then sets the title and other.subtitle texts and hides the
 * LinearLayout container when the subtitle is null or empty. Unlike the left slot, this code never
 * sets the ad_big ViewStub's visibility. It only wraps the stub so that, once inflated, its
 * binding is executed at the end of each pass. The right ad container and the image are found by
 * id and left unbound.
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

public class LayoutHomeAdRightForSellNewBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    /**
     * Three views are found by id alone: fl_bg_right in slot 4, hot_car_img in slot 5 and ad_big
     * in slot 6. Slots 0 to 3 are the tagged views.
     */
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fl_bg_right, 4);
        viewIdMap.put(R.id.hot_car_img, 5);
        viewIdMap.put(R.id.ad_big, 6);
    }

    /**
     * The proxy keeps the stub's later inflated view and binding reachable. setContainingBinding
     * makes this binding their container.
     */
    @NonNull
    public final ViewStubProxy adBigStub;
    @NonNull
    public final FrameLayout rightAdContainer;
    @NonNull
    public final SimpleDraweeView hotCarImage;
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
     * Bit 0x1 is an item change and bit 0x2 a full rebind. The constructor's invalidateAll
     * replaces the initial -1.
     */
    private long dirtyFlags = -1L;

    public LayoutHomeAdRightForSellNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root,
                7, includedLayouts, viewIdMap);

        adBigStub = new ViewStubProxy((ViewStub) bindings[6]);
        adBigStub.setContainingBinding(this);
        // These two views had no binding tag to clear, since they were located by id.
        rightAdContainer = (FrameLayout) bindings[4];
        hotCarImage = (SimpleDraweeView) bindings[5];
        container = (LinearLayout) bindings[1];
        container.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[3];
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
            // Clearing the flags inside the lock ensures a concurrent setItem sets a new bit and
            // schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }

        CellItem item = this.item;
        String title = null;
        CellItem.OtherData other;
        String subtitle = null;
        int containerVisible = 0;

        long _dirtyFlags = dirtyFlags;
        long _tmpv0 = 0;

        // A null item leaves title and subtitle null, so both texts are cleared and the container
        // is hidden.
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
            // TextUtils.isEmpty counts null and "" alike.
            boolean isEmpty = TextUtils.isEmpty(subtitle);

            if (_tmpv0 != 0) {
                if (isEmpty) {
                    _dirtyFlags = _dirtyFlags | 0x8L;
                } else {
                    _dirtyFlags = _dirtyFlags | 0x4L;
                }
            }
            if (isEmpty) {
                // 8 is View.GONE. Example: subtitle "abc" keeps the container at 0 (visible), and
                // a null subtitle hides it.
                containerVisible = 8;
            }
        }

        if ((_dirtyFlags & 0x3L) != 0) {
            container.setVisibility(containerVisible);
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        // Not gated by the dirty bits. Once the stub has inflated a layout that has a binding,
        // every pass of this binding also executes that one.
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
