/*
 * Concrete binding for the live city selection layout. Setters for city name, title visibility and
 * confirm visibility store their value, set a dirty bit and request a rebind. executeBindings
 * applies the city name text and the visibility of the title layout root and confirm row, then
 * runs the included title layout's own bindings. The child binding is also kept in step through
 * invalidateAll, hasPendingBindings and setLifecycleOwner.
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

public class CitySelectForLiveBindingImpl extends CitySelectForLiveBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // Ten slots; slot 0, the root, holds one include, title_layout, whose binding goes to slot
        // 3.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0,
                new String[]{"title_layout"},
                new int[]{3},
                new int[]{R.layout.title_layout});
        // The remaining ids fill slots 4 to 9; slots 1 and 2 are the confirm row and city name
        // text, which carry binding tags that the constructor clears.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.cylavik.lbs.R.id.titleDes, 4);
        viewIdMap.put(com.cylavik.lbs.R.id.content_layout, 5);
        viewIdMap.put(com.cylavik.lbs.R.id.confirm, 6);
        viewIdMap.put(com.cylavik.lbs.R.id.expandListView, 7);
        viewIdMap.put(com.cylavik.lbs.R.id.sidebar, 8);
        viewIdMap.put(com.cylavik.lbs.R.id.tv_dialog, 9);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public CitySelectForLiveBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private CitySelectForLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included title layout, handled as field 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[1]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (ExpandableListView) bindings[7]
                , (SideBar) bindings[8]
                , (TextView) bindings[4]
                , (TitleLayoutBinding) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
        );
        this.confirmLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cityNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x10 bit, which each of the three masks in executeBindings includes,
            // so one rebind redraws all three views; the child binding is invalidated too.
            mDirtyFlags = 0x10L;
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
        // Pending work in the included title layout counts as pending here too.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each recognised id is cast to the setter's type, so a value of the wrong type throws
        // ClassCastException; other ids return false.
        if (BR.cityName == variableId) {
            setCityName((String) variable);
        } else if (BR.titleVisible == variableId) {
            setTitleVisible((Boolean) variable);
        } else if (BR.confirmVisible == variableId) {
            setConfirmVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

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
    public void setConfirmVisible(Boolean ConfirmVisible) {
        this.mConfirmVisible = ConfirmVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.confirmVisible);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle.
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

    /**
     * Only a BR._all change is handled; it sets 0x1, which no branch in executeBindings tests, and
     * the child's views are refreshed by executeBindingsOn at the end.
     */
    private boolean onTitleLayoutChanged(TitleLayoutBinding object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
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
        // Copying and clearing the flags under the lock lets setters that run during the rebind
        // mark fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cityName = mCityName;
        int titleLayoutTitleLayoutRootVISIBLETitleLayoutRootGONE = 0;
        Boolean titleVisible = mTitleVisible;
        Boolean confirmVisible = mConfirmVisible;
        int confirmLayoutConfirmVisibleVISIBLEConfirmLayoutConfirmVisibleGONE = 0;

        // 0x14 is titleVisible (0x4) or invalidate all (0x10). For example, setTitleVisible(null)
        // sets 0x4, safeUnbox gives false, bit 0x20 is recorded and the title layout root becomes
        // GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            // read titleVisible
            boolean titleVisibleBoolean = ViewDataBinding.safeUnbox(titleVisible);
            if ((dirtyFlags & 0x14L) != 0) {
                if (titleVisibleBoolean) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            titleLayoutTitleLayoutRootVISIBLETitleLayoutRootGONE = titleVisibleBoolean ? View.VISIBLE : View.GONE;
        }
        // 0x18 is confirmVisible (0x8) or invalidate all; true gives VISIBLE, and false or null
        // gives GONE for the confirm row.
        if ((dirtyFlags & 0x18L) != 0) {
            // read confirmVisible
            boolean confirmVisibleBoolean = ViewDataBinding.safeUnbox(confirmVisible);
            if ((dirtyFlags & 0x18L) != 0) {
                if (confirmVisibleBoolean) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            confirmLayoutConfirmVisibleVISIBLEConfirmLayoutConfirmVisibleGONE = confirmVisibleBoolean ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.confirmLayout.setVisibility(confirmLayoutConfirmVisibleVISIBLEConfirmLayoutConfirmVisibleGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleLayout.getRoot().setVisibility(titleLayoutTitleLayoutRootVISIBLETitleLayoutRootGONE);
        }
        // 0x12 is cityName (0x2) or invalidate all.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.cityNameText, cityName);
        }
        // Runs the included title layout's pending bindings after this layout's own views are set.
        executeBindingsOn(titleLayout);
    }
    /* dirty flags
        0x1L: titleLayout
        0x2L: cityName
        0x4L: titleVisible
        0x8L: confirmVisible
        0x10L: invalidate all
        0x20L / 0x40L: titleVisible false / true
        0x80L / 0x100L: confirmVisible false / true
    */
}
