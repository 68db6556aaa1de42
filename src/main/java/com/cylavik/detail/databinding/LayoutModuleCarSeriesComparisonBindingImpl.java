/*
 * Binds a DetailCarComparisonModel to a layout where only the comparison title TextView changes
 * with data. The tab strip, tab container, divider line, pager and spacer are exposed as fields
 * but get no values here. setComparisonModel stores the model, raises a dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock, then writes the
 * title. The constructor ends with invalidateAll, so the first pass binds the title even if no
 * model is ever set.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.DetailCarComparisonModel;
import com.cylavik.detail.view.NoScrollViewPager;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class LayoutModuleCarSeriesComparisonBindingImpl extends LayoutModuleCarSeriesComparisonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expression to slots 2 to 6 of the bindings array;
     * slots 0 and 1 are found through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_space, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.ll_tab, 4);
        sViewsWithIds.put(R.id.layout_tab, 5);
        sViewsWithIds.put(R.id.view_line, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public LayoutModuleCarSeriesComparisonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the title view and the five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutModuleCarSeriesComparisonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (View) bindings[6]
            , (NoScrollViewPager) bindings[3]
            , (View) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.comparisonTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is enough, because the 0x3 mask checked in
                // executeBindings includes this full-rebind bit.
                mDirtyFlags = 0x2L;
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
    public void setComparisonModel(@Nullable DetailCarComparisonModel ComparisonModel) {
        this.comparisonModel = ComparisonModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a setter running during this
            // pass re-marks its bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String comparisonModelMTitle = null;
        DetailCarComparisonModel comparisonModel = this.comparisonModel;

        // With a null model the title stays null and setText clears the view, so setting null
        // still empties the title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (comparisonModel != null) {
                    // read comparisonModel.mTitle
                    comparisonModelMTitle = comparisonModel.mTitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.comparisonTitleView, comparisonModelMTitle);
        }
    }
    // bit 0 (0x1L): comparisonModel changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Any other id returns false; a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.comparisonModel == variableId) {
            setComparisonModel((DetailCarComparisonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
