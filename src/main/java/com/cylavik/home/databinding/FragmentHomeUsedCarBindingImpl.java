/*
 * Concrete binding for the used-car fragment layout. The constructor maps ten slots, namely the
 * root, five included layouts and four id-mapped views, and passes them to the base class. It
 * keeps one Boolean variable, newStyle, on dirty bit 0x1, while bit 0x2 marks a full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * five included bindings, so this binding and its children refresh together. In executeBindings,
 * the children run in a fixed order once this binding's own flags are cleared.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class FragmentHomeUsedCarBindingImpl extends FragmentHomeUsedCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 slots: index 0 is the root, 1 to 5 are the includes and 6 to 9 are the id-mapped
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The three arrays pair up by position, so the second layout_home_video_car goes to slot 3
        // with R.layout.layout_home_video_car; they must stay the same length and in the same
        // order, and index 0 is the parent they sit in.
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_module_title", "layout_home_video_car", "layout_home_video_car", "layout_home_page_module", "layout_module_home_car_hot"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.layout_home_module_title, R.layout.layout_home_video_car, R.layout.layout_home_video_car, R.layout.layout_home_page_module, R.layout.layout_module_home_car_hot});
        sViewsWithIds = new SparseIntArray();
        // These indexes continue after the includes and must match the casts at slots 6 to 9 in
        // the private constructor.
        sViewsWithIds.put(R.id.used_car_grid, 6);
        sViewsWithIds.put(R.id.watch_car_container, 7);
        sViewsWithIds.put(R.id.banner_container, 8);
        sViewsWithIds.put(R.id.indicator_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHomeUsedCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must equal the highest slot used plus one, so the array covers index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeUsedCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots to the base constructor in its parameter order; each cast must match
        // the type found at that slot or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.cylavik.home.databinding.LayoutHomeModuleTitleBinding) bindings[1]
            , (com.cylavik.home.databinding.LayoutHomeVideoCarBinding) bindings[2]
            , (com.cylavik.home.databinding.LayoutHomeVideoCarBinding) bindings[3]
            , (com.cylavik.home.databinding.LayoutHomePageModuleBinding) bindings[4]
            , (com.cylavik.home.databinding.LayoutModuleHomeCarHotBinding) bindings[5]
            , (com.oblalor.android.view.MyGridView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-refresh bit 0x2; each included binding is
                // then invalidated before a single rebind is requested for this one.
                mDirtyFlags = 0x2L;
        }
        usedCarTitleLayout.invalidateAll();
        liveCarLayout.invalidateAll();
        videoCarLayout.invalidateAll();
        hotCarLayout.invalidateAll();
        adLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts, so the check returns true at the first of
        // the five that has some.
        if (usedCarTitleLayout.hasPendingBindings()) {
            return true;
        }
        if (liveCarLayout.hasPendingBindings()) {
            return true;
        }
        if (videoCarLayout.hasPendingBindings()) {
            return true;
        }
        if (hotCarLayout.hasPendingBindings()) {
            return true;
        }
        if (adLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.newStyle == variableId) {
            // The cast unboxes to boolean, so a null value for BR.newStyle throws
            // NullPointerException; an unknown id returns false instead.
            setNewStyle((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewStyle(boolean newStyle) {
        // Stores the value, sets bit 0x1, notifies property observers of BR.newStyle, and only
        // then schedules a rebind.
        this.mNewStyle = newStyle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newStyle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the five included bindings so that they observe LiveData
        // under the same lifecycle.
        usedCarTitleLayout.setLifecycleOwner(lifecycleOwner);
        liveCarLayout.setLifecycleOwner(lifecycleOwner);
        videoCarLayout.setLifecycleOwner(lifecycleOwner);
        hotCarLayout.setLifecycleOwner(lifecycleOwner);
        adLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 local fields, so no observed field can change and the empty
        // switch falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean newStyle = mNewStyle;
        // Runs each included binding's pending work in this order: title, live, video, hot, then
        // ad.
        executeBindingsOn(usedCarTitleLayout);
        executeBindingsOn(liveCarLayout);
        executeBindingsOn(videoCarLayout);
        executeBindingsOn(hotCarLayout);
        executeBindingsOn(adLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newStyle
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
