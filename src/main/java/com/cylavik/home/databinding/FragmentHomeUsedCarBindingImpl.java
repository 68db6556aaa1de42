package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class FragmentHomeUsedCarBindingImpl extends FragmentHomeUsedCarBinding  {

    /**
     * The five includes sit at binding indexes 1 to 5 under the root at index 0; the dividers,
     * grid and "more" container are found by id at indexes 6 to 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_page_module", "layout_home_module_title", "layout_home_video_car", "layout_home_video_car", "layout_module_home_car_hot"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.layout_home_page_module, R.layout.layout_home_module_title, R.layout.layout_home_video_car, R.layout.layout_home_video_car, R.layout.layout_module_home_car_hot});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 6);
        sViewsWithIds.put(R.id.middle_divider, 7);
        sViewsWithIds.put(R.id.car_grid, 8);
        sViewsWithIds.put(R.id.more_container, 9);
    }

    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentHomeUsedCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeUsedCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are observed, one per included binding.
        super(bindingComponent, root, 5
            , (com.cylavik.home.databinding.LayoutHomePageModuleBinding) bindings[1]
            , (com.cylavik.home.databinding.LayoutHomeModuleTitleBinding) bindings[2]
            , (android.view.View) bindings[6]
            , (com.cylavik.home.databinding.LayoutHomeVideoCarBinding) bindings[3]
            , (android.view.View) bindings[7]
            , (com.cylavik.home.databinding.LayoutHomeVideoCarBinding) bindings[4]
            , (com.oblalor.android.view.MyGridView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (com.cylavik.home.databinding.LayoutModuleHomeCarHotBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        if (pageModule != null) pageModule.invalidateAll();
        if (titleModule != null) titleModule.invalidateAll();
        if (videoCarFirst != null) videoCarFirst.invalidateAll();
        if (videoCarSecond != null) videoCarSecond.invalidateAll();
        if (hotCarModule != null) hotCarModule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pageModule != null && pageModule.hasPendingBindings()) {
            return true;
        }
        if (titleModule != null && titleModule.hasPendingBindings()) {
            return true;
        }
        if (videoCarFirst != null && videoCarFirst.hasPendingBindings()) {
            return true;
        }
        if (videoCarSecond != null && videoCarSecond.hasPendingBindings()) {
            return true;
        }
        if (hotCarModule != null && hotCarModule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.visible == variableId) {
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (pageModule != null) pageModule.setLifecycleOwner(lifecycleOwner);
        if (titleModule != null) titleModule.setLifecycleOwner(lifecycleOwner);
        if (videoCarFirst != null) videoCarFirst.setLifecycleOwner(lifecycleOwner);
        if (videoCarSecond != null) videoCarSecond.setLifecycleOwner(lifecycleOwner);
        if (hotCarModule != null) hotCarModule.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any whole-object change of an included binding marks this one dirty (one bit each).
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No own expressions to evaluate; only the included layouts are rebound.
        if (pageModule != null) executeBindingsOn(pageModule);
        if (titleModule != null) executeBindingsOn(titleModule);
        if (videoCarFirst != null) executeBindingsOn(videoCarFirst);
        if (videoCarSecond != null) executeBindingsOn(videoCarSecond);
        if (hotCarModule != null) executeBindingsOn(hotCarModule);
    }
}
