/*
 * Maps the district popup layout into five slots and keeps three dirty bits. 0x1 means the nested
 * title layout changed, 0x2 the district text, and 0x4 a full rebind. setDistrictText sets 0x2 and
 * requests a rebind. executeBindings clears the flags, writes the text into titleView when mask
 * 0x6 hits, then runs the nested binding.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

/**
 * Binding for District view
 */
public class PopDistrictAndNearBindingImpl extends PopDistrictAndNearBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes title_layout_city_and_district, bound in slot 2. The
        // content_layout id fills slot 3, which becomes listContainer, and expandListView fills
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"title_layout_city_and_district"},
            new int[] {2},
            new int[] {R.layout.title_layout_city_and_district});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.expandListView, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PopDistrictAndNearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopDistrictAndNearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, for the nested binding; slot 1 becomes titleView.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (ExpandableListView) bindings[4]
            , (TextView) bindings[1]
            , (TitleLayoutCityAndDistrictBinding) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside mask 0x6, so a full rebind rewrites titleView.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setDistrictText(@Nullable String districtText) {
        this.mDistrictText = districtText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.districtText);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeTitleLayoutCityAndDistrict((TitleLayoutCityAndDistrictBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayoutCityAndDistrict(TitleLayoutCityAndDistrictBinding TitleLayoutCityAndDistrict, int fieldId) {
        // 0x1 lies outside mask 0x6. It only keeps hasPendingBindings true until the next pass.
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
        // The snapshot and clear happen under the lock, so a setter running mid-bind sets its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String districtText = mDistrictText;

        // Example: after construction the flags are 0x4, so the first pass writes districtText to
        // titleView even if setDistrictText was never called.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, districtText);
        }
        executeBindingsOn(titleLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than BR.districtText. A non-String value throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.districtText == variableId) {
            setDistrictText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
