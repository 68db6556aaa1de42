/*
 * Binds the home used-car fragment layout. It finds a root LinearLayout, a grid, a banner frame
 * and two included sub-layouts, and keeps the sub-layouts' bindings in step with its own. The
 * constructor maps the view tree once into a five-slot array and casts each slot into a field.
 * After that, invalidateAll, onFieldChange and executeBindings share the dirtyFlags bit set under
 * the object's lock. The layout has no variables of its own, so a rebind only clears the flags and
 * passes execution to the two included bindings.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.MyGridView;

public class FragmentHomeUsedCarBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final FrameLayout bannerFrame;
    @NonNull
    public final MyGridView carGrid;
    @Nullable
    public final LayoutModuleHomeCarHotBinding carHotModule;
    /**
     * Bit 1 means the hot-car module changed, bit 2 the title module changed, bit 4 a full
     * invalidation. It starts with every bit set and is reset to 4 by the constructor's
     * invalidateAll call.
     */
    private long dirtyFlags = -1;
    @Nullable
    public final LayoutHomeModuleTitleBinding moduleTitleLayout;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Both includes sit under slot 0, the root, and fill slots 1 and 2 of the mapped array.
        includes.setIncludes(0, new String[]{"layout_home_module_title", "layout_module_home_car_hot"}, new int[]{1, 2}, new int[]{R.layout.layout_home_module_title, R.layout.layout_module_home_car_hot});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.used_car, 3);
        viewIds.put(com.cylavik.startup.R.id.used_car_banner, 4);
    }

    public FragmentHomeUsedCarBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        // The 2 is the number of local field ids onFieldChange handles: 0 for the hot-car module
        // and 1 for the title module.
        super(dataBindingComponent, root, 2);
        Object[] bindings = mapBindings(dataBindingComponent, root, 5, includes, viewIds);
        this.moduleTitleLayout = (LayoutHomeModuleTitleBinding) bindings[1];
        // Registering the include as a child lets its change notifications come back through
        // onFieldChange.
        setContainedBinding(this.moduleTitleLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.carGrid = (MyGridView) bindings[3];
        this.bannerFrame = (FrameLayout) bindings[4];
        this.carHotModule = (LayoutModuleHomeCarHotBinding) bindings[2];
        setContainedBinding(this.carHotModule);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any partial bits. The children are invalidated
            // too, so one rebind refreshes the whole tree.
            this.dirtyFlags = 4;
        }
        this.moduleTitleLayout.invalidateAll();
        this.carHotModule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Its own flags are checked first; the children are asked only when this binding is
            // clean.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.moduleTitleLayout.hasPendingBindings()) {
            return true;
        }
        if (this.carHotModule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 from a child counts as a change. Any other id returns false, so nothing
        // is marked dirty and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onCarHotChanged((LayoutModuleHomeCarHotBinding) object, fieldId);
            case 1:
                return onModuleTitleChanged((LayoutHomeModuleTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onCarHotChanged(LayoutModuleHomeCarHotBinding carHotBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onModuleTitleChanged(LayoutHomeModuleTitleBinding moduleTitleBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass sets bits for the next pass.
            this.dirtyFlags = 0;
        }
        // Children run after the parent, so each included layout refreshes in the same pass.
        executeBindingsOn(this.moduleTitleLayout);
        executeBindingsOn(this.carHotModule);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no binding variables.
        return false;
    }
}
