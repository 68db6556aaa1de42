/*
 * Binds a layout of two nested LinearLayouts, a RecyclerView and an included title layout to a
 * PageCardModel and a menuVisible flag. Each setter stores its value, sets one bit of mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears those bits
 * in one locked step and touches only the views whose inputs changed. The root layout's visibility
 * follows the card's optionList and the RecyclerView's margin follows menuVisible. The included
 * title binding is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this one.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import com.torsavex.awesome.utils.EmptyUtil;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

import java.util.List;

/**
 * Bit 0x1 marks a change in the included title, 0x2 pageCard, 0x4 menuVisible and 0x8 a full
 * invalidation; bits from 0x10 up are only set in executeBindings' local copy to record which side
 * of a condition was taken.
 */
public class FragmentTextMenuBindingImpl extends FragmentTextMenuBinding  {

    /**
     * Describes the single include: the title layout is inflated inside the view of slot 1 and its
     * binding lands in slot 3.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 4 binding slots that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_owner_module_title"},
            new int[] {3},
            new int[] {com.cylavik.mine.R.layout.layout_owner_module_title});
        sViewsWithIds = null;
    }
    /**
     * Slot 0, the root; its visibility is driven by whether the card has options.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the parent of the included title; the constructor only uses it to clear its tag.
     */
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root and fills a 4-slot array (0 and 1 the LinearLayouts, 2 the
     * RecyclerView, 3 the title binding), which the private constructor unpacks.
     */
    public FragmentTextMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTextMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the included title, which is local field 0 and reports
        // its changes through onFieldChange.
        super(bindingComponent, root, 1
            , (com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on once the view has its slot; setRootTag below
        // then ties root back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first pass has every bit it needs, so every view is filled before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 lies inside both the 0xa and 0xc masks of
                // executeBindings, so this one bit forces every branch.
                mDirtyFlags = 0x8L;
        }
        // The included title keeps its own dirty flags, so it has to be invalidated separately.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work counts as pending if this binding or the included title still has unapplied
        // changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.pageCard == variableId) {
            setPageCard((com.oblalor.android.network.model.owner.PageCardModel) variable);
        }
        else if (BR.menuVisible == variableId) {
            setMenuVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageCard(com.oblalor.android.network.model.owner.PageCardModel pageCard) {
        // Only the dirty bit is guarded by the lock; the field itself is written before the lock
        // is taken.
        this.mPageCard = pageCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageCard);
        super.requestRebind();
    }
    @Override
    public void setMenuVisible(boolean menuVisible) {
        this.mMenuVisible = menuVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.menuVisible);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a whole-object change (BR._all) and returns true to report that this
     * binding became dirty; a change to any single field id returns false.
     */
    private boolean onChangeTitle(com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means that a setter running after
            // this point keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.owner.PageCardModel pageCard = mPageCard;
        List pageCardOptionList = null;
        int pageCardOptionListBoolBooleanFalseViewGONEViewVISIBLE = 0;
        boolean menuVisible = mMenuVisible;
        int menuVisibleViewRecyclerViewGetResourcesGetDimensionDs40RecyclerViewGetResourcesGetDimensionDs0 = 0;

        // Bit 0x2 (pageCard) or 0x8 (full invalidation) makes the option list be read again; for
        // example, a card whose optionList holds two entries gives VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null pageCard leaves pageCardOptionList null rather than failing.
                if (pageCard != null) {
                    // read pageCard.optionList
                    pageCardOptionList = pageCard.optionList;
                }


                // read EmptyUtil.isEmpty(pageCard.optionList)
                boolean pageCardOptionListBoolBooleanFalse = EmptyUtil.isEmpty(pageCardOptionList);
            if((dirtyFlags & 0xaL) != 0) {
                if(pageCardOptionListBoolBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read EmptyUtil.isEmpty(pageCard.optionList) ? View.GONE : View.VISIBLE
                pageCardOptionListBoolBooleanFalseViewGONEViewVISIBLE = ((pageCardOptionListBoolBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Null options or an empty list give GONE. Margin is ds40 when the menu is visible and ds0
        // otherwise; the dimension is truncated to int pixels.
        if ((dirtyFlags & 0xcL) != 0) {



                // read menuVisible ? @dimen/ds40 : @dimen/ds0
                menuVisibleViewRecyclerViewGetResourcesGetDimensionDs40RecyclerViewGetResourcesGetDimensionDs0 = (int) ((menuVisible) ? (recyclerView.getResources().getDimension(R.dimen.ds40)) : (recyclerView.getResources().getDimension(R.dimen.ds0)));
            if((dirtyFlags & 0xcL) != 0) {
                if(menuVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Views are written only after every value has been computed, each one under the same mask
        // that produced its value.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setVisibility(pageCardOptionListBoolBooleanFalseViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Receives the int pixel value computed above.
            com.oblalor.android.base.MarginBindingAdapter.setMargin(this.recyclerView, menuVisibleViewRecyclerViewGetResourcesGetDimensionDs40RecyclerViewGetResourcesGetDimensionDs0);
        }
        // The title runs its own pending bindings at the end of every pass, whatever bits were set
        // here.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
