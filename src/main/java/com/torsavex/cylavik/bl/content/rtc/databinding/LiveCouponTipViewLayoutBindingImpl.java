/*
 * Shows a coupon tip built from a LiveShopCouponMsgModel: its content becomes HTML text in
 * tvContent and its icon URL becomes the viewLeft image. setModel marks bit 1 and requests a
 * rebind, and invalidateAll sets bit 2 so the first pass binds everything. executeBindings
 * snapshots the flags under the lock. It hides the whole root when the model or its content is
 * missing, and hides the icon when the model or its icon URL is missing.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.model.LiveShopCouponMsgModel;
import com.torsavex.cylavik.bl.content.rtc.view.GradientTextView;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class LiveCouponTipViewLayoutBindingImpl extends LiveCouponTipViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so mapBindings finds the root and both bound views through its 3
     * slots, with the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Kept as its own field because the base class exposes only tvContent and viewLeft, yet the
     * root's visibility is bound.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LiveCouponTipViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LiveCouponTipViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (GradientTextView) bindings[1]
                , (SimpleDraweeView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent.setTag(null);
        this.viewLeft.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies within mask 3, so the first pass runs every step even when no model has
            // been set.
            mDirtyFlags = 2L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // Unknown ids return false; a non-null value that is not a LiveShopCouponMsgModel
            // makes the cast throw ClassCastException.
            setModel((LiveShopCouponMsgModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable LiveShopCouponMsgModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // dirty bits: 1 = model, 2 = invalidate all
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveShopCouponMsgModel Model = model;
        String modelContent = null;
        String modelIconUrl = null;
        boolean modelIsNull = false;

        if ((dirtyFlags & 3L) != 0) {
            if (Model != null) {
                modelContent = Model.content;
                modelIconUrl = Model.iconUrl;
            }
            modelIsNull = Model == null;
            if (modelIsNull) {
                // For a non-null model, 0x4 and 0x10 enable the icon and content empty checks
                // below; a null model skips both checks.
                dirtyFlags = dirtyFlags | 0x8L | 0x20L;
            } else {
                dirtyFlags = dirtyFlags | 0x4L | 0x10L;
            }
        }

        boolean modelContentIsEmpty = false;
        if ((dirtyFlags & 0x10L) != 0) {
            modelContentIsEmpty = TextUtils.isEmpty(modelContent);
        }

        boolean modelIconUrlIsEmpty = false;
        if ((dirtyFlags & 0x4L) != 0) {
            modelIconUrlIsEmpty = TextUtils.isEmpty(modelIconUrl);
        }

        int rootLayoutVisibility = 0;
        int viewLeftVisibility = 0;
        if ((dirtyFlags & 3L) != 0) {
            // Example: non-empty content with an empty iconUrl keeps the root VISIBLE and sets
            // viewLeft GONE; empty content hides the root, and the icon with it, whatever the URL.
            boolean hideIcon = modelIsNull || modelIconUrlIsEmpty;
            boolean hideContent = modelIsNull || modelContentIsEmpty;
            dirtyFlags |= hideIcon ? 128L : 64L;
            dirtyFlags |= hideContent ? 512L : 256L;
            rootLayoutVisibility = hideContent ? View.GONE : View.VISIBLE;
            viewLeftVisibility = hideIcon ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 3L) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
            // Text and image are pushed even when hidden, so a null model passes null to both
            // adapters.
            TextViewBindingAdapter.setHtmlText(this.tvContent, modelContent);
            this.viewLeft.setVisibility(viewLeftVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.viewLeft, modelIconUrl, 4, null, null);
        }
    }
}
