/*
 * Finds the activity's views in an inflated tree and hands them to the abstract binding, then runs
 * the usual dirty-flag cycle. Setters or invalidateAll mark bits, requestRebind schedules a pass,
 * and executeBindings consumes the bits. No view here depends on a bound value, so each pass only
 * clears the flags.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;

public class ActivityBuyBindingImpl extends ActivityBuyBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which is not
        // listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.ftv_title_name, 4);
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.lv_content, 6);
        sViewsWithIds.put(R.id.bl_refresh, 7);
        sViewsWithIds.put(R.id.lv_main, 8);
        sViewsWithIds.put(R.id.loading_layout, 9);
        sViewsWithIds.put(R.id.no_data_layout, 10);
        sViewsWithIds.put(R.id.error_layout, 11);
        sViewsWithIds.put(R.id.tv_car_count, 12);
        sViewsWithIds.put(R.id.background_view, 13);
    }

    public ActivityBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root at 0 and the 13 ids above at 1 to 13, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable objects to watch. Each cast must
        // match the view type found at that slot.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (com.oblalor.android.view.FixSmartRefreshLayout) bindings[7]
            , (com.oblalor.android.view.common.CustomEmptyView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.cylavik.framework.core.views.GzLoadingView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.oblalor.android.view.recycler.GloriousRecyclerView) bindings[8]
            , (com.oblalor.android.view.common.CustomEmptyView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the root's tag removes the layout marker before setRootTag associates this
        // binding with the root.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // The field initializer has already run once super returned, so this overwrites the
        // all-ones mask with the single 0x4 bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false, telling the caller the variable does not
        // belong to this layout.
        if (BR.keyword == variableId) {
            setKeyword((String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the keyword; no flag is set and no rebind is requested, since no view reads it.
     */
    public void setKeyword(String Keyword) {
        this.mKeyword = Keyword;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset under the lock, so a setter running meanwhile marks a
            // fresh pass and its bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // bit mask of bindings that still have to be evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
