/*
 * Binds one content-count row: a ContentNumInfo supplies a number and a title for two text views
 * and decides whether the row is shown at all. setContentNumInfo sets bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x4. executeBindings runs its work when either bit is set and
 * writes the visibility and both texts together. A click listener can be supplied but is only
 * stored.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.uc.BR;

public class MineProfileSubItemBindingImpl extends MineProfileSubItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are reached by id alone; all three slots are tagged, bound views.
        sViewsWithIds = null;
    }

    public MineProfileSubItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the row container (0) and the two text views (1, 2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MineProfileSubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to find these views now that they are held in fields.
        this.layoutContentRow.setTag(null);
        this.tvConent1.setTag(null);
        this.tvConent2.setTag(null);
        setRootTag(root);
        // The first pass runs with no model set, so the row starts hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the only mask tested (0x5), so a full invalidation rewrites all
                // three views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The model arrives under BR.model, not under an id named for ContentNumInfo. Any other
        // id, apart from onClickListener, returns false.
        if (BR.model == variableId) {
            setContentNumInfo((com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.ContentNumInfo) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentNumInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.ContentNumInfo ContentNumInfo) {
        this.mContentNumInfo = ContentNumInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change notification uses BR.model, the same id that setVariable accepts.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Only stores the listener: it sets no dirty bit, sends no notification and requests no
     * rebind.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so that bits set by a concurrent setter carry over to the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.ContentNumInfo contentNumInfo = mContentNumInfo;
        java.lang.String tvConent1Num = null;
        int layoutContentRowVisibility = 0;
        boolean modelJavaLangObjectNull = false;
        java.lang.String tvConent2Title = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves both texts null and hides the row. A non-null model shows
                // the row with num in tvConent1 and title in tvConent2.
                if (contentNumInfo != null) {
                    // read model.num
                    tvConent1Num = contentNumInfo.num;
                    // read model.title
                    tvConent2Title = contentNumInfo.title;
                }


                // read (model) == (null)
                modelJavaLangObjectNull = (contentNumInfo) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read (model) == (null) ? View.GONE : View.VISIBLE
                layoutContentRowVisibility = ((modelJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All three views are written together whenever the model changed or on a full
            // invalidation.
            this.layoutContentRow.setVisibility(layoutContentRowVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConent1, tvConent1Num);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConent2, tvConent2Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): (model) == (null) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): (model) == (null) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
