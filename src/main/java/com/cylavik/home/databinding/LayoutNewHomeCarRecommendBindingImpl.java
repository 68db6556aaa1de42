/*
 * Binds the recommendation block and drives the left and right margins of a spacer View and a
 * spacer RelativeLayout from a Boolean ObservableField. The margins use ds20 when the field holds
 * true and ds40 otherwise. setFlag and change notices from the observed field set bit 0x1, and
 * invalidateAll sets 0x4. executeBindings rewrites the margins whenever either bit is set. The
 * title, the lists and the nested layout are only located by id and passed to the parent class.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.home.BR;
import com.cylavik.home.R;

@SuppressWarnings("unchecked")
public class LayoutNewHomeCarRecommendBindingImpl extends LayoutNewHomeCarRecommendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Four views are found by id and placed in slots 3 to 6, after the
        // root and the two spacers in slots 0 to 2.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_new_recommand_title, 3);
        sViewsWithIds.put(R.id.auto_scroll_list, 4);
        sViewsWithIds.put(R.id.nest_scroll_layout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View spacerView;
    @NonNull
    private final android.widget.RelativeLayout spacerLayout;

    public LayoutNewHomeCarRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, matching the highest index, 6, read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutNewHomeCarRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One locally observed field, the flag, at localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.oblalor.android.view.NestedRightMoreLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The spacers are the only views executeBindings writes to. Like the root, they drop their
        // mapping tags once stored.
        this.spacerView = (android.view.View) bindings[1];
        this.spacerView.setTag(null);
        this.spacerLayout = (android.widget.RelativeLayout) bindings[2];
        this.spacerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is above the flag bit 0x1, and 0x4 & 0x5 is non-zero, so the next pass
                // recomputes the margins even if the flag never changed.
                mDirtyFlags = 0x4L;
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
        // BR.p selects the flag and BR.b the click listener; any other id returns false. A value
        // whose type doesn't match the cast throws ClassCastException.
        if (BR.p == variableId) {
            setFlag((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.b == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlag(@Nullable androidx.databinding.ObservableField<Boolean> Flag) {
        // Re-registers field 0 on the new value, which moves observation from the previous
        // ObservableField to this one. It then sets 0x1 and requests a rebind so the margins
        // follow the new flag. With null, nothing is observed and the margins fall back to ds40.
        updateRegistration(0, Flag);
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.p);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Only stores the listener; it sets no dirty bit and requests no rebind.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlag(androidx.databinding.ObservableField<java.lang.Boolean> Flag, int fieldId) {
        // Only a BR.a notice sets 0x1 and returns true. Any other fieldId leaves the flags
        // unchanged and returns false.
        if (fieldId == BR.a) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock. mFlag is read once into a local, so the
        // whole pass works on one field instance.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean flagGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> flag = mFlag;
        int flagViewSpacerViewDimenDs20ViewSpacerViewDimenDs40 = 0;
        int flagViewSpacerLayoutDimenDs20ViewSpacerLayoutDimenDs40 = 0;
        boolean flagGetBoolean = false;
        // 0x5 combines the flag bit 0x1 and the invalidate bit 0x4. If neither is set, the margins
        // are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                if (flag != null) {
                    // read flag.get()
                    flagGet = flag.get();
                }
                // safeUnbox turns a null from get(), or the null left when flag itself is null,
                // into false.
                if ((dirtyFlags & 0x5L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(flag.get())
                    flagGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(flagGet);
                if((dirtyFlags & 0x5L) != 0) {
                    if(flagGetBoolean) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(flag.get()) ? @dimen/ds20 : @dimen/ds40
                    flagViewSpacerViewDimenDs20ViewSpacerViewDimenDs40 = ((int)(flagGetBoolean ? spacerView.getResources().getDimension(R.dimen.ds20) : spacerView.getResources().getDimension(R.dimen.ds40)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(flag.get()) ? @dimen/ds20 : @dimen/ds40
                    flagViewSpacerLayoutDimenDs20ViewSpacerLayoutDimenDs40 = ((int)(flagGetBoolean ? spacerLayout.getResources().getDimension(R.dimen.ds20) : spacerLayout.getResources().getDimension(R.dimen.ds40)));
                }
        }
        // Example: a flag holding true gives the ds20 dimension, cast to int, for both sides of
        // both spacers; false or null gives ds40. getDimension returns pixels as a float, so the
        // cast drops any fraction.
        if ((dirtyFlags & 0x5L) != 0) {

            com.oblalor.android.base.MarginBindingAdapter.setMarginLeft(this.spacerView, flagViewSpacerViewDimenDs20ViewSpacerViewDimenDs40);
            com.oblalor.android.base.MarginBindingAdapter.setMarginRight(this.spacerView, flagViewSpacerViewDimenDs20ViewSpacerViewDimenDs40);
            com.oblalor.android.base.MarginBindingAdapter.setMarginLeft(this.spacerLayout, flagViewSpacerLayoutDimenDs20ViewSpacerLayoutDimenDs40);
            com.oblalor.android.base.MarginBindingAdapter.setMarginRight(this.spacerLayout, flagViewSpacerLayoutDimenDs20ViewSpacerLayoutDimenDs40);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
