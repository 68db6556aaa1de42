/*
 * Binds a fragment layout that holds an included title sub-layout, a recycler view and a
 * HorIndicator, and passes one string variable, title, into the included title binding. Setters
 * and the child's change callback OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and pushes only the parts they mark. The
 * included binding is tied in through setContainedBinding and setLifecycleOwner, so its pending
 * work, invalidation and lifecycle are all driven from this class.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.mine.views.HorIndicator;

public class MineAftermarketFragmentBindingImpl extends MineAftermarketFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout titleContainer;

    static {
        // Five views are mapped: the root at index 0, the title container at 1, the included title
        // layout's binding at 2, and the recycler view and indicator at 3 and 4 by their ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"mine_module_title_layout"}, new int[] {2},
                new int[] {R.layout.mine_module_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.hor_indicator, 4);
    }

    public MineAftermarketFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MineAftermarketFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (HorIndicator) bindings[4]
            , (MineModuleTitleLayoutBinding) bindings[2]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[3]
            );
        // Makes this binding the container of the included one, so a rebind the child requests is
        // handled from here.
        setContainedBinding(this.layoutTitle);
        this.llContent.setTag(null);
        this.titleContainer = (LinearLayout) bindings[1];
        this.titleContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the all-ones starting value, with only the
                // full-rebind bit 0x4.
                mDirtyFlags = 0x4L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((MineModuleTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(MineModuleTitleLayoutBinding LayoutTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Other field ids are reported as not
        // handled.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // Mask 0x6 is title (0x2) or full rebind (0x4). For example, after setTitle alone
        // dirtyFlags is 0x2, and 0x2 & 0x6 is non-zero, so the title is passed on. A child-only
        // change (0x1) skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutTitle.setTitle(title);
        }
        // The child is executed on every pass, so a change flagged only by bit 0x1 is still
        // applied here.
        executeBindingsOn(layoutTitle);
    }
    // 0x1L: layoutTitle, 0x2L: title, 0x4L: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
