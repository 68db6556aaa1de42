/*
 * Binds the advance-filter popup layout to four variables: an ObservableBoolean that shows or
 * hides the label area, one shared click listener, a parameter map and a label-remove listener.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. All four click
 * callbacks go through _internalCallbackOnClick to whatever listener is current at click time. The
 * included error layout is a nested binding whose invalidation, pending check, execution and
 * lifecycle owner follow this one's.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.BR;

public class PopAdvanceFilterBindingImpl extends PopAdvanceFilterBinding implements com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 21 slots match the size of the bindings array. The view at slot 2 (mboundView2)
        // holds an included error_layout, whose binding goes into slot 9 and comes from the common
        // module's layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(2, 
            new String[] {"error_layout"},
            new int[] {9},
            new int[] {com.torsavex.cylavik.bls.common.R.layout.error_layout});
        // Maps ids of views that have no binding expression to their slot in the bindings array,
        // so mapBindings can place them. For example, loading_layout lands in slot 8 and
        // background_view in slot 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.loading_layout, 8);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.layout_title, 10);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.tv_title_name, 11);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.tabView, 12);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.content_layout, 13);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.cl_content, 14);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.lv_advance_anchor, 15);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.lv_advance_fiter, 16);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.guideline, 17);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.line_sure, 18);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.button_panel, 19);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.background_view, 20);
    }
    /**
     * Bit layout: 0x1 showLabels, 0x2 errorLayout, 0x4 onClickListener, 0x8 params, 0x10
     * lableListioner, 0x20 full rebind. 0x40 and 0x80 record the false and true branch of
     * showLabels. The constructor's invalidateAll replaces the starting -1 with 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the view tree into a 21-slot array, and the private constructor hands each
     * slot to the superclass by index.
     */
    public PopAdvanceFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PopAdvanceFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes showLabels and slot 1 belongs to errorLayout, which
        // matches the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (com.torsavex.cylavik.bls.common.ui.SuperTitleBar) bindings[10]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ListView) bindings[15]
            , (android.widget.ListView) bindings[16]
            , (com.torsavex.cylavik.bl.wares.view.CustomFilterTabView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags on bound views removes the markers mapBindings used to find them, so
        // the tags are free for other use.
        this.btnTitleBack.setTag(null);
        // Links errorLayout as a nested binding of this one, so its rebinds run through this
        // binding.
        setContainedBinding(this.errorLayout);
        this.layoutFilterLabel.setTag(null);
        this.llClear.setTag(null);
        this.llLableContainer.setTag(null);
        this.llReset.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCarNum.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks exist, because the first executeBindings attaches them
        // under the 0x20 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x20 is included in every mask tested in
                // executeBindings, so every branch runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        // The nested layout gets its own full invalidation so both rebind together.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested error layout also counts, even when this binding's own flags
        // are clear.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id and returns false for unknown ids, leaving all state unchanged. The
        // casts are unchecked, so a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.showLabels == variableId) {
            setShowLabels((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.params == variableId) {
            setParams((java.util.Map<java.lang.String, com.torsavex.cylavik.bls.common.model.NValue>) variable);
        }
        else if (BR.lableListioner == variableId) {
            setLableListioner((com.torsavex.cylavik.bl.wares.IOnLableRemove) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowLabels(@Nullable androidx.databinding.ObservableBoolean ShowLabels) {
        // Moves observation in local slot 0 to the new ObservableBoolean, so its later set calls
        // reach onFieldChange case 0. Passing null stops observing.
        updateRegistration(0, ShowLabels);
        this.mShowLabels = ShowLabels;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showLabels);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Bit 0x4 is in no mask tested by executeBindings, because clicks read mOnClickListener at
        // click time, so a new listener works without a view update.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    public void setParams(@Nullable java.util.Map<java.lang.String, com.torsavex.cylavik.bls.common.model.NValue> Params) {
        // Bit 0x8 lies within the 0x39 mask, so the label container is rebuilt from the new map on
        // the next pass.
        this.mParams = Params;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.params);
        super.requestRebind();
    }
    public void setLableListioner(@Nullable com.torsavex.cylavik.bl.wares.IOnLableRemove LableListioner) {
        // Bit 0x10 also lies within 0x39, so the label adapter receives the new remove listener.
        this.mLableListioner = LableListioner;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.lableListioner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true asks the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShowLabels((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeErrorLayout((com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowLabels(androidx.databinding.ObservableBoolean ShowLabels, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so any set on the observed value
        // marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Marks 0x2 when the nested error layout reports a change. No mask in executeBindings
        // tests 0x2; the nested binding runs through executeBindingsOn either way.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called while views update
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean showLabelsObj = mShowLabels;
        java.util.Map<java.lang.String, com.torsavex.cylavik.bls.common.model.NValue> paramsObj = mParams;
        com.torsavex.cylavik.bl.wares.IOnLableRemove lableListioner = mLableListioner;
        boolean showLabelsGet = false;
        int showLabelsVisibility = 0;

        // 0x39 is full rebind, lableListioner, params or showLabels; the inner 0x21 is showLabels
        // or full rebind. For example, after only setParams (flags 0x8), the outer test passes and
        // the inner one fails, so visibility is left alone.
        if ((dirtyFlags & 0x39L) != 0) {
            if((dirtyFlags & 0x21L) != 0) {
                // A null ObservableBoolean leaves showLabelsGet false, so the label area becomes
                // GONE.
                if (showLabelsObj != null) {
                    // read showLabels.get()
                    showLabelsGet = showLabelsObj.get();
                }
                if(showLabelsGet==true) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read showLabels.get() ? View.VISIBLE : View.GONE
                showLabelsVisibility = ((showLabelsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Click listeners are attached only on a full rebind, since the callback objects never
        // change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnTitleBack.setOnClickListener(mCallback1);
            this.llClear.setOnClickListener(mCallback2);
            this.llReset.setOnClickListener(mCallback5);
            this.tvCarNum.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.layoutFilterLabel.setVisibility(showLabelsVisibility);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // The adapter receives the map, the ObservableBoolean itself rather than its value,
            // and the remove listener. It runs when any of those three changes or on a full
            // rebind.
            com.torsavex.cylavik.bl.wares.model.OrderLabelBindingAdapter.filterParamsChange(this.llLableContainer, paramsObj, showLabelsObj, lableListioner);
        }
        // The nested error layout runs its pending bindings after this one's views are updated.
        executeBindingsOn(errorLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean onClickListenerJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                // android.view.View.OnClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // android.view.View.OnClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // android.view.View.OnClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // android.view.View.OnClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner so its lifecycle-aware updates follow this
        // binding's.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }
}
