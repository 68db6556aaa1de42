/*
 * Shows one CollectMarketModel as an icon, a name row, a countdown and a description row, and sets
 * each view's visibility from which model fields are empty. setModel sets bit 0x1 and
 * invalidateAll sets 0x2 in mDirtyFlags, and each then requests a rebind. executeBindings takes a
 * snapshot of the mask and clears it, and any bit under 0x3 makes it read the model and write
 * every view at once. A null model counts as empty fields with a zero downTime, so the icon,
 * countdown, name row and description row all end up GONE.
 */
package com.cylavik.collect.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.countdown.CountdownView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.collect.BR;
import com.cylavik.collect.model.CollectMarketModel;

public class CollectMarketActiveItemBindingImpl extends CollectMarketActiveItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;

    public CollectMarketActiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are filled from binding tags: 0 an outer LinearLayout, 1 the name row, 2 the
        // icon, 3 the description row, 4 the description text and 5 the countdown.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CollectMarketActiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CountdownView) bindings[5]
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[4]
            );
        this.countdownView.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.iconView.setTag(null);
        this.descView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable id is BR.marketModel. Any other id leaves the binding untouched and returns
        // false.
        if (BR.marketModel == variableId) {
            setModel((CollectMarketModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CollectMarketModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.marketModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollectMarketModel model = this.model;
        // 0x3 means either setModel (0x1) or invalidateAll (0x2) has run since the last pass.
        long modelFlags = dirtyFlags & 0x3L;
        String modelIcon;
        long modelDownTime;
        String modelDesc;
        boolean iconEmpty;
        boolean descEmpty;
        int iconVisibility;
        int countdownVisibility;

        if (modelFlags != 0) {
            if (model != null) {
                modelIcon = model.icon;
                modelDownTime = model.downTime;
                modelDesc = model.desc;
            } else {
                modelDownTime = 0;
                modelDesc = null;
                modelIcon = null;
            }
            iconEmpty = TextUtils.isEmpty(modelIcon);
            // Only a strictly positive downTime shows the countdown. A negative value hides the
            // countdown, but the description-row test below checks downTime == 0, so that row
            // stays visible in that case.
            boolean hasDownTime = modelDownTime > 0;
            descEmpty = TextUtils.isEmpty(modelDesc);
            if (modelFlags != 0) {
                if (iconEmpty) {
                    // Bit 0x800 is set only for an empty icon, and it is what later causes the
                    // name to be read at all.
                    dirtyFlags = dirtyFlags | 0x20L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasDownTime ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (descEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            iconVisibility = iconEmpty ? View.GONE : View.VISIBLE;
            countdownVisibility = hasDownTime ? View.VISIBLE : View.GONE;
        } else {
            modelDownTime = 0;
            countdownVisibility = 0;
            modelDesc = null;
            modelIcon = null;
            iconVisibility = 0;
            iconEmpty = false;
            descEmpty = false;
        }
        // Bit 0x80 was set only when the description is empty, so this is true only for an empty
        // description with a zero downTime. Example: desc "" with downTime 30 gives false, and the
        // row stays visible.
        boolean noDownTime = (dirtyFlags & 0x80L) != 0 && modelDownTime == 0;
        boolean nameEmpty;
        // With a non-empty icon the name is never read and nameEmpty stays false, so the name row
        // is shown whatever the name holds.
        if ((0x800L & dirtyFlags) != 0) {
            nameEmpty = TextUtils.isEmpty(model != null ? model.name : null);
        } else {
            nameEmpty = false;
        }
        long visibilityFlags = dirtyFlags & 0x3L;
        int descRowVisibility;
        int nameRowVisibility;
        if (visibilityFlags != 0) {
            // the description row hides only when both the desc and the countdown are missing
            if (!descEmpty) {
                noDownTime = false;
            }
            // the name row hides only when both the icon and the name are missing
            if (!iconEmpty) {
                nameEmpty = false;
            }
            if (visibilityFlags != 0) {
                dirtyFlags |= noDownTime ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= nameEmpty ? 0x8L : 0x4L;
            }
            // Example: icon "" with name "A" gives iconEmpty true and nameEmpty false, so the icon
            // view is GONE while its name row stays VISIBLE. When both are empty, the whole row is
            // hidden.
            descRowVisibility = noDownTime ? View.GONE : View.VISIBLE;
            nameRowVisibility = nameEmpty ? View.GONE : View.VISIBLE;
        } else {
            nameRowVisibility = 0;
            descRowVisibility = 0;
        }
        // Every view is written together whenever 0x1 or 0x2 was set, so one setModel call
        // refreshes all four visibilities, the image and the description text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.countdownView.setVisibility(countdownVisibility);
            this.mboundView2.setVisibility(nameRowVisibility);
            this.mboundView3.setVisibility(descRowVisibility);
            this.iconView.setVisibility(iconVisibility);
            // The icon string is passed even when it is empty; in that case the view has already
            // been set to GONE just above.
            DraweeViewBindingAdapter.loadImageWithListener(this.iconView, modelIcon, 0, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.descView, modelDesc);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll leaves only 0x2. hasPendingBindings
     * returns true while any bit is set.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
