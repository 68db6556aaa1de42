/*
 * Forwards all binding work to the five included bindings. The constructor maps the inflated tree
 * into six slots, registers each include as contained, and then invalidates everything.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each visit the title
 * and then rows 1 to 4, in that order. The parent evaluates no expressions of its own; its dirty
 * bits only record which include changed or that a full pass is due.
 */
package com.torsavex.cylavik.app.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.beetle.mp.etl.developer.databinding.MpDebugPageTitleLayoutBinding;
import com.torsavex.cylavik.app.shell.BR;
import com.torsavex.cylavik.app.shell.R;

/**
 * Binds R.layout.activity_msg_frequency_layout. The root (slot 0) holds the included title bar
 * (slot 1) and the four included rows (slots 2 to 5); they are the local fields 0 to 4. The layout
 * binds no variables of its own.
 */
public class ActivityMsgFrequencyLayoutBindingImpl extends ActivityMsgFrequencyLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots hold the root and the five includes. setIncludes on slot 0 states that the
        // root's children in slots 1 to 5 come from these layout names and resources, matched by
        // array position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"mp_debug_page_title_layout", "item_setting_notify", "item_setting_notify", "item_setting_notify", "item_setting_notify"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.mp_debug_page_title_layout, R.layout.item_setting_notify, R.layout.item_setting_notify, R.layout.item_setting_notify, R.layout.item_setting_notify});
        // No plain view is looked up by id, so every child is found through the include table.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMsgFrequencyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-element array by slot. The private
        // constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMsgFrequencyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches onFieldChange's accepted range of 0 to 4. The title comes from slot 1 but
        // is passed last, to match the parent constructor's parameter order.
        super(bindingComponent, root, 5
            , (ItemSettingNotifyBinding) bindings[2]
            , (ItemSettingNotifyBinding) bindings[3]
            , (ItemSettingNotifyBinding) bindings[4]
            , (ItemSettingNotifyBinding) bindings[5]
            , (MpDebugPageTitleLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view no longer carries a
        // binding tag.
        this.mboundView0.setTag(null);
        // A contained child routes its rebind requests through this parent, so the whole page
        // rebinds in one pass.
        setContainedBinding(this.selectItem1);
        setContainedBinding(this.selectItem2);
        setContainedBinding(this.selectItem3);
        setContainedBinding(this.selectItem4);
        setContainedBinding(this.title);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20, the full-rebind flag, replaces any per-include bits, which a
                // full pass covers anyway.
                mDirtyFlags = 0x20L;
        }
        title.invalidateAll();
        selectItem1.invalidateAll();
        selectItem2.invalidateAll();
        selectItem3.invalidateAll();
        selectItem4.invalidateAll();
        // Schedules executeBindings rather than running it here, so several invalidations in a row
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the parent's own bits are read under this lock. Each child is asked after the
            // lock is released and checks under its own lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first child with pending work, so the later children are not asked.
        if (title.hasPendingBindings()) {
            return true;
        }
        if (selectItem1.hasPendingBindings()) {
            return true;
        }
        if (selectItem2.hasPendingBindings()) {
            return true;
        }
        if (selectItem3.hasPendingBindings()) {
            return true;
        }
        if (selectItem4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to every child ties any LiveData they observe to one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        selectItem1.setLifecycleOwner(lifecycleOwner);
        selectItem2.setLifecycleOwner(lifecycleOwner);
        selectItem3.setLifecycleOwner(lifecycleOwner);
        selectItem4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any whole-binding change of an included layout marks it dirty (bits 0x1 to 0x10).
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                    // For example, localFieldId 3 (selectItem3) gives 1L << 3 = 0x8. An id outside
                    // 0 to 4, or a change to a single property, sets nothing and returns false.
                    mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock keeps a change that arrives during this
        // pass for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each include runs its own pending bindings here, in the same title-first order used by
        // the other methods.
        executeBindingsOn(title);
        executeBindingsOn(selectItem1);
        executeBindingsOn(selectItem2);
        executeBindingsOn(selectItem3);
        executeBindingsOn(selectItem4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): selectItem1
        flag 2 (0x4L): selectItem2
        flag 3 (0x8L): selectItem3
        flag 4 (0x10L): selectItem4
        flag 5 (0x20L): null
    flag mapping end*/
}
