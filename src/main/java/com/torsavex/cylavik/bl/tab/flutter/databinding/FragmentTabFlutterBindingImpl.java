/*
 * A concrete binding that finds the tab layout's views by id and hands them to the abstract
 * parent. The static table gives each view id a slot in the array built by mapBindings. The
 * constructor pulls the root and the four views out of that array. The layout binds no variables
 * or expressions, so the dirty-flag cycle only marks a rebind as pending and then clears it.
 */
package com.torsavex.cylavik.bl.tab.flutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.tab.flutter.R;

public class FragmentTabFlutterBindingImpl extends FragmentTabFlutterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.ll_login, 2);
        sViewsWithIds.put(R.id.layout_login_guide, 3);
        sViewsWithIds.put(R.id.container_title_guide, 4);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentTabFlutterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTabFlutterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the layout observes no fields. Each cast must match
        // the view type declared at that slot in the layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.torsavex.cylavik.bls.common.ui.LoginGuideBottomView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clearing the root's tag removes the marker that mapBindings used to find bound views,
        // and setRootTag then links this binding to the root view.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Setting the dirty flag here makes a fresh binding report pending work until its first
        // executeBindings runs.
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and the method reports success
        // for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, running the bindings only clears the dirty flag, so
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
