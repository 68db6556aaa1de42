/*
 * Concrete binding for the experience layout. It takes llContent from slot 0 and ExperienceView by
 * id from slot 1, stores the title and margin passed through setVariable or the setters, and keeps
 * one dirty bit for invalidateAll. executeBindings writes no view properties and only clears the
 * pending flags, so the two values are reachable only through getMargin and getTitle.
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

public class ViewExperienceLayoutBindingImpl extends ViewExperienceLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ExperienceView is located by id into slot 1; slot 0 is filled from the layout's tagged
        // view.
        sViewsWithIds.put(R.id.experienceView, 1);
    }

    /**
     * All bits set at first, so hasPendingBindings is true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ViewExperienceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewExperienceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylavik.home.widget.ExperienceView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit set after construction, since the setters below set none.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.margin == variableId) {
            setMargin((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMargin(@Nullable Integer Margin) {
        // Stores the value only: no dirty bit, no notification and no rebind, so
        // hasPendingBindings is unaffected.
        this.mMargin = Margin;
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false after this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
