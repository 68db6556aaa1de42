/*
 * Copies an AboutTag's img, price and name into a SimpleDraweeView and two TextViews. setAboutTag
 * stores the tag, sets bit 0 of mDirtyFlags and schedules a rebind. executeBindings later takes
 * and clears the flags under the object's lock, and it writes the views only if bit 0 or bit 1 was
 * set. Reads and writes of mDirtyFlags after construction happen in synchronized blocks, so a
 * setter on one thread and a binding pass on another do not lose flags.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.network.model.ArticleAboutRecommendModel;

public class ItemRelevantCarTagBindingImpl
extends ItemRelevantCarTagBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: aboutTag changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemRelevantCarTagBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 4 is the number of views mapBindings collects: the root LinearLayout, the image and the
        // two TextViews, at indexes 0 to 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setAboutTag(@Nullable ArticleAboutRecommendModel.Commends.AboutTag aboutTag) {
        this.mAboutTag = aboutTag;
        synchronized (this) {
            // ORs in bit 0 instead of assigning it, so a pending full rebind is kept; for example,
            // flags 2 after construction become 2 | 1 = 3.
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(BR.Q);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemRelevantCarTagBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 1 is the image, 3 the price and 2 the name, which is the order the super
        // constructor expects.
        super(dataBindingComponent, view, 0, (SimpleDraweeView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        this.name.setTag(null);
        this.setRootTag(view);
        // Replaces the initial -1 with bit 1 alone, so the first pass fills every view even if
        // setAboutTag is never called.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            // Snapshot and clear happen in one locked step, so a setAboutTag that arrives during
            // the view writes sets a fresh bit and is handled by another pass.
            this.mDirtyFlags = 0L;
        }
        ArticleAboutRecommendModel.Commends.AboutTag aboutTag = this.mAboutTag;
        String name = null;
        String price = null;
        String img = null;
        // For example, after setAboutTag on an already bound item the flags are 1, and 1 & 3 = 1,
        // so the views are written; flags 0 give 0 and skip every write.
        long l2 = l & 3L;
        if (l2 != 0L && aboutTag != null) {
            name = aboutTag.name;
            price = aboutTag.price;
            img = aboutTag.img;
        }
        if (l2 != 0L) {
            DraweeViewBindingAdapter.a(this.image, img, 0, null, null);
            TextViewBindingAdapter.setText(this.price, price);
            TextViewBindingAdapter.setText(this.name, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the aboutTag id is handled; any other id returns false and changes nothing.
        if (BR.aboutTag == variableId) {
            setAboutTag((ArticleAboutRecommendModel.Commends.AboutTag) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
