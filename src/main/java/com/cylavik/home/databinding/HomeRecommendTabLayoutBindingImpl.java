/*
 * Concrete binding for the recommend tab layout. mapBindings fills 6 slots from the tagged root
 * and five view ids, and the constructor reorders them into the parent's argument list. Nothing is
 * observed or bound, so the dirty flag only records a requested pass, which executeBindings clears
 * without touching any view.
 */
package com.cylavik.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.oblalor.android.view.MyViewPager;
import com.cylavik.home.R;

public class HomeRecommendTabLayoutBindingImpl extends HomeRecommendTabLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout found by tag. Slots 1 to 5 are the category frame, radio
        // group, moving tab, pager and more button, and they are reordered below to match the
        // parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_category, 1);
        sViewsWithIds.put(R.id.radioGroup, 2);
        sViewsWithIds.put(R.id.move_tab, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.btn_more, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public HomeRecommendTabLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeRecommendTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            , (MyViewPager) bindings[4]
            , (RadioGroup) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's lookup tag once mapBindings has used it, then attaches this binding to
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Only bit 0x1 is used, and invalidateAll sets it. The -1 initial value is overwritten by the
     * constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only resets the flag. The pager, radio group and other views are configured by callers
        // through the parent's fields.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
