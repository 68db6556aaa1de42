/*
 * Pushes a description and an image URL onto the countdown row's views with a dirty-bit scheme.
 * Each setter records its bit in mDirtyFlags and asks for a rebind. executeBindings later
 * snapshots and clears the flags under the lock, then updates only the views whose inputs changed.
 * An empty description hides both text views, while the image view is loaded through
 * DraweeViewBindingAdapter whenever the URL or a full rebind is pending.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;

public class LayoutListCarCountDownBindingImpl extends LayoutListCarCountDownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Dirty bits: 0x1 des, 0x2 imageUrl, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public LayoutListCarCountDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into the array that the private constructor reads; there
        // are no included layouts or ID-only views, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutListCarCountDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, 1 the image view, 2 the description text and 3 the time text.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.countdownLl.setTag(null);
        this.sdv.setTag(null);
        this.tvText.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 8 is the full-rebind bit, and because both masks in
            // executeBindings (0x9 and 0xa) contain it, this single bit reruns every branch.
            mDirtyFlags = 8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.des == variableId) {
            setDes((String) variable);
        } else if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else if (BR.arrowIcon == variableId) {
            setArrowIcon((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDes(@Nullable String Des) {
        // The field is written before the bit is set, so a pass that picks up the bit reads the
        // new value.
        this.des = Des;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.des);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    /**
     * Stores the value only: it sets no dirty bit, requests no rebind, and executeBindings does
     * not read it.
     */
    public void setArrowIcon(@Nullable String arrowIcon) {
        this.arrowIcon = arrowIcon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a setter that runs during binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Des = this.des;
        String imageUrl = this.imageUrl;
        int desImpla = 0;
        boolean descriptionJavaLangStringIsEmpty = false;

        if ((dirtyFlags & 0x9L) != 0) {

            // TextUtils.isEmpty treats null like an empty string, so Des = null gives GONE for
            // both text views.
            descriptionJavaLangStringIsEmpty = TextUtils.isEmpty(Des);
            if ((dirtyFlags & 0x9L) != 0) {
                if (descriptionJavaLangStringIsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // hide the text views when there is no description
            desImpla = descriptionJavaLangStringIsEmpty ? View.GONE : View.VISIBLE;
        }
        // 0xa is imageUrl (0x2) or full rebind (0x8); no emptiness check is made, so a null URL is
        // still handed to the adapter.
        if ((dirtyFlags & 0xaL) != 0) {
            DraweeViewBindingAdapter.bindSrcWithCarId(this.sdv, imageUrl, 3, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The time text view only has its visibility set here, and that visibility follows the
            // description.
            this.tvText.setVisibility(desImpla);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.tvText, Des);
            this.tvTime.setVisibility(desImpla);
        }
    }
}
