/*
 * Binds two variables: cityName goes to the city name text, and titleVisible sets the visibility
 * of the included title layout's root. Each setter ORs a dirty bit under the object lock and
 * requests a rebind. executeBindings takes a snapshot of the bits, clears them, and updates only
 * the views whose bits are set. The included TitleLayoutBinding is invalidated, checked for
 * pending work and given the lifecycle owner together with this binding, and its own bindings run
 * on every pass.
 */
package com.cylavik.lbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.TitleLayoutBinding;
import com.oblalor.android.view.SideBar;
import com.cylavik.lbs.BR;

/**
 * Dirty bits, as in the table at the end: 0x1 title layout, 0x2 cityName, 0x4 titleVisible, 0x8
 * invalidate all.
 */
public class FragmentSelectCityCommonBindingImpl extends FragmentSelectCityCommonBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // There are 9 binding slots. Root slot 0 includes title_layout, and that binding is stored
        // in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0,
                new String[]{"title_layout"},
                new int[]{2},
                new int[]{R.layout.title_layout});
        viewIdMap = new SparseIntArray();
        // Maps view ids to slots 3 to 8. Slot 1, the city name text, is not in this map, and the
        // slots are passed positionally to the superclass constructor.
        viewIdMap.put(com.cylavik.lbs.R.id.root_layout, 3);
        viewIdMap.put(com.cylavik.lbs.R.id.title_text, 4);
        viewIdMap.put(com.cylavik.lbs.R.id.content_layout, 5);
        viewIdMap.put(com.cylavik.lbs.R.id.expandListView, 6);
        viewIdMap.put(com.cylavik.lbs.R.id.side_bar, 7);
        viewIdMap.put(com.cylavik.lbs.R.id.confirm_button, 8);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public FragmentSelectCityCommonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    private FragmentSelectCityCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the title layout binding, observed as
        // local field 0 (see onFieldChange).
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (ExpandableListView) bindings[6]
                , (SideBar) bindings[7]
                , (TitleLayoutBinding) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared once mapBindings has found the views through them.
        this.mboundView0.setTag(null);
        this.cityNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x8 is included in both masks that
            // executeBindings tests (0xc and 0xa), so every view gets updated anyway.
            mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings still pending in the included title layout also count as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.cityName == variableId) {
            setCityName((String) variable);
        } else if (BR.titleVisible == variableId) {
            setTitleVisible((Boolean) variable);
        } else {
            // Ids not handled here, such as BR.title, return false so the caller knows the
            // variable was not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCityName(String CityName) {
        this.mCityName = CityName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cityName);
        super.requestRebind();
    }

    @Override
    public void setTitleVisible(Boolean TitleVisible) {
        this.mTitleVisible = TitleVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleVisible);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleLayoutChanged((TitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleLayoutChanged(TitleLayoutBinding object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Only a BR._all change from the child marks 0x1. Neither mask below tests
                    // that bit; the child is rebound through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a setter called during binding sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cityName = mCityName;
        Boolean titleVisible = mTitleVisible;
        int titleLayoutTitleVisibleVISIBLEGONE = 0;

        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns null into false, so a null titleVisible hides the title layout.
            boolean titleVisibleBoolean = ViewDataBinding.safeUnbox(titleVisible);
            if ((dirtyFlags & 0xcL) != 0) {
                if (titleVisibleBoolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Example: true gives View.VISIBLE, while false or null gives View.GONE.
            titleLayoutTitleVisibleVISIBLEGONE = titleVisibleBoolean ? View.VISIBLE : View.GONE;
        }
        // Mask 0xc means titleVisible or invalidate all. After only setCityName (0x2), 0x2 & 0xc
        // is 0, so the visibility is left untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleLayout.getRoot().setVisibility(titleLayoutTitleVisibleVISIBLEGONE);
        }
        // Mask 0xa means cityName or invalidate all. Example: 0x4 & 0xa is 0, so a titleVisible
        // change alone does not reset the text.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.cityNameText, cityName);
        }
        // Runs the included layout's pending bindings on every pass, whatever the dirty bits are.
        executeBindingsOn(titleLayout);
    }
    /* dirty flags
        0x1L: titleLayout
        0x2L: cityName
        0x4L: titleVisible
        0x8L: invalidate all
        0x10L / 0x20L: titleVisible false / true
    */
}
