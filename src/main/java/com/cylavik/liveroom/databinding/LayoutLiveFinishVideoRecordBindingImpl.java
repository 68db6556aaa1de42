/*
 * Hosts two included video-record item bindings inside a second container and passes invalidation,
 * pending-binding checks and the lifecycle owner down to both. The layout has no variables of its
 * own, so each binding pass only runs the two children's bindings, and the local dirty bits record
 * that something changed without selecting any work.
 */
package com.cylavik.liveroom.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.liveroom.BR;

public class LayoutLiveFinishVideoRecordBindingImpl extends LayoutLiveFinishVideoRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses four slots: the view at slot 1 includes the item layout twice, and the included
        // bindings land at slots 2 and 3, which become the first and second record.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"item_video_record_layout", "item_video_record_layout"},
            new int[] {2, 3},
            new int[] {com.cylavik.liveroom.R.layout.item_video_record_layout,
                com.cylavik.liveroom.R.layout.item_video_record_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mContainerFirst;
    @NonNull
    private final android.widget.LinearLayout mContainerSecond;

    public LayoutLiveFinishVideoRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLiveFinishVideoRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A localFieldCount of 2 makes the two children observable as local fields 0 (first) and 1
        // (second), matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.cylavik.liveroom.databinding.ItemVideoRecordLayoutBinding) bindings[2]
            , (com.cylavik.liveroom.databinding.ItemVideoRecordLayoutBinding) bindings[3]
            );
        this.mContainerFirst = (android.widget.LinearLayout) bindings[0];
        this.mContainerFirst.setTag(null);
        this.mContainerSecond = (android.widget.LinearLayout) bindings[1];
        this.mContainerSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit 0x4 and then invalidates both children, because each
                // child keeps its own dirty flags and would otherwise skip its views.
                mDirtyFlags = 0x4L;
        }
        videoRecordFirst.invalidateAll();
        videoRecordSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then the first child, then the second, and returns true at
        // the first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoRecordFirst.hasPendingBindings()) {
            return true;
        }
        if (videoRecordSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Reports every id as accepted but stores nothing, because the layout has no variables to
     * bind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoRecordFirst.setLifecycleOwner(lifecycleOwner);
        videoRecordSecond.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only BR._all on a child sets that child's bit (0x1 for first, 0x2 for second) and returns
     * true; any other property id leaves the flags unchanged.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoRecordFirst((com.cylavik.liveroom.databinding.ItemVideoRecordLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVideoRecordSecond((com.cylavik.liveroom.databinding.ItemVideoRecordLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoRecordFirst(com.cylavik.liveroom.databinding.ItemVideoRecordLayoutBinding VideoRecordFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoRecordSecond(com.cylavik.liveroom.databinding.ItemVideoRecordLayoutBinding VideoRecordSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared but not read afterwards; both children run their bindings on every
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(videoRecordFirst);
        executeBindingsOn(videoRecordSecond);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
