/*
 * Concrete binding for the new plate city selection screen. Setters for title visibility, city
 * name and confirm visibility store their value, set a dirty bit and request a rebind.
 * executeBindings applies the title bar root's visibility, the confirm row's visibility and the
 * city name text, then runs both included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all pass through to the title bar and hint bindings as well.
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

import com.oblalor.android.view.SideBar;
import com.cylavik.lbs.BR;
import com.cylavik.lbs.R;

public class FragmentNewPlateCitySelectBindingImpl extends FragmentNewPlateCitySelectBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // Eleven slots; the container at slot 1 holds both includes, with the title bar binding in
        // slot 4 and the hint binding in slot 5.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(1
                , new String[]{"city_search_title_bar_layout", "search_plate_city_hint_layout"}
                , new int[]{4, 5}
                , new int[]{R.layout.city_search_title_bar_layout, R.layout.search_plate_city_hint_layout});
        // These ids fill slots 6 to 10; slots 0, 2 and 3 are the root, confirm row and city name
        // text, whose binding tags the constructor clears.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content_layout, 6);
        viewIdMap.put(R.id.confirm, 7);
        viewIdMap.put(R.id.expandListView, 8);
        viewIdMap.put(R.id.sidebar, 9);
        viewIdMap.put(R.id.tv_dialog, 10);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    private final RelativeLayout containerLayout;

    public FragmentNewPlateCitySelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    private FragmentNewPlateCitySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, the title bar as field 0 and the hint as field 1, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[2]
                , (CitySearchTitleBarLayoutBinding) bindings[4]
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[6]
                , (ExpandableListView) bindings[8]
                , (SearchPlateCityHintLayoutBinding) bindings[5]
                , (SideBar) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
        );
        this.confirmLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.cityNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set; every mask in executeBindings includes it, so one rebind redraws
            // the title bar root, confirm row and city name, and both children are invalidated
            // too.
            mDirtyFlags = 0x20L;
        }
        titleBarBinding.invalidateAll();
        hintBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (hintBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The binding variable titleBarVisible is routed to setTitleVisible, which notifies with
        // that same id.
        if (BR.titleBarVisible == variableId) {
            setTitleVisible((Boolean) variable);
        } else if (BR.cityName == variableId) {
            setCityName((String) variable);
        } else if (BR.confirmVisible == variableId) {
            setConfirmVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleVisible(Boolean TitleVisible) {
        this.mTitleVisible = TitleVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleBarVisible);
        super.requestRebind();
    }

    /**
     * Not declared in the parent, so it is reachable only through this class or through
     * setVariable with BR.cityName.
     */
    public void setCityName(String CityName) {
        this.mCityName = CityName;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cityName);
        super.requestRebind();
    }

    @Override
    public void setConfirmVisible(Boolean ConfirmVisible) {
        this.mConfirmVisible = ConfirmVisible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.confirmVisible);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
        // Both included bindings receive the same lifecycle owner as this one.
        hintBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleBarChanged((CitySearchTitleBarLayoutBinding) object, fieldId);
            case 1:
                return onHintChanged((SearchPlateCityHintLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A BR._all change on the title bar sets 0x1 and one on the hint sets 0x2; no branch in
     * executeBindings tests those bits, and the children's views are refreshed by
     * executeBindingsOn at the end.
     */
    private boolean onTitleBarChanged(CitySearchTitleBarLayoutBinding object, int fieldId) {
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

    private boolean onHintChanged(SearchPlateCityHintLayoutBinding object, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called mid-rebind marks
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean titleVisible = mTitleVisible;
        int titleBarBindingTitleBarLayoutRootVISIBLETitleBarLayoutRootGONE = 0;
        String cityName = mCityName;
        Boolean confirmVisible = mConfirmVisible;
        int confirmLayoutConfirmVisibleVISIBLEConfirmLayoutConfirmVisibleGONE = 0;

        // 0x24 is titleVisible (0x4) or invalidate all (0x20). For example, after
        // setTitleVisible(true) the flags are 0x4, the test passes, bit 0x80 is recorded and the
        // title bar root becomes VISIBLE; with null, safeUnbox gives false and the root becomes
        // GONE.
        if ((dirtyFlags & 0x24L) != 0) {
            // read titleVisible
            boolean titleVisibleBoolean = ViewDataBinding.safeUnbox(titleVisible);
            if ((dirtyFlags & 0x24L) != 0) {
                if (titleVisibleBoolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            titleBarBindingTitleBarLayoutRootVISIBLETitleBarLayoutRootGONE = titleVisibleBoolean ? View.VISIBLE : View.GONE;
        }
        // 0x30 is confirmVisible (0x10) or invalidate all (0x20); false or null hides the confirm
        // row with GONE.
        if ((dirtyFlags & 0x30L) != 0) {
            // read confirmVisible
            boolean confirmVisibleBoolean = ViewDataBinding.safeUnbox(confirmVisible);
            if ((dirtyFlags & 0x30L) != 0) {
                if (confirmVisibleBoolean) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            confirmLayoutConfirmVisibleVISIBLEConfirmLayoutConfirmVisibleGONE = confirmVisibleBoolean ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.confirmLayout.setVisibility(confirmLayoutConfirmVisibleVISIBLEConfirmLayoutConfirmVisibleGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.titleBarBinding.getRoot().setVisibility(titleBarBindingTitleBarLayoutRootVISIBLETitleBarLayoutRootGONE);
        }
        // 0x28 is cityName (0x8) or invalidate all (0x20).
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.cityNameText, cityName);
        }
        // The title bar's pending bindings run before the hint's, after this layout's own views
        // are set.
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(hintBinding);
    }
    /* dirty flags
        0x1L: titleBar
        0x2L: hint
        0x4L: titleVisible
        0x8L: cityName
        0x10L: confirmVisible
        0x20L: invalidate all
        0x40L / 0x80L: titleVisible false / true
        0x100L / 0x200L: confirmVisible false / true
    */
}
