/*
 * Locates the live video layout's views by slot and forwards invalidation, lifecycle owner and
 * pending-binding checks to the two included bindings. Each bind runs only those included bindings
 * and, once inflated, the finish stub's binding. State lives in mDirtyFlags, guarded by the
 * instance monitor: 0x1 marks a control layout change, 0x2 a title bar change and 0x8 a full
 * invalidation.
 */
package com.cylavik.liveroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;

public class FragmentLivevideoLayoutBindingImpl extends FragmentLivevideoLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the root at index 0 includes the control layout into slot 1 and the
        // title bar into slot 2, while the three views with ids below take slots 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_livevideo_control_layout", "layout_live_title_bar"},
            new int[] {1, 2},
            new int[] {R.layout.fragment_livevideo_control_layout,
                R.layout.layout_live_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.iv_loading, 4);
        sViewsWithIds.put(R.id.live_finish_stub, 5);
    }

    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    public FragmentLivevideoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLivevideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.cylavik.liveroom.databinding.FragmentLivevideoControlLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.cylavik.liveroom.databinding.LayoutLiveTitleBarBinding) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[3]
            , (com.cylavik.liveroom.view.SlideFrameLayout) bindings[0]
            );
        // Lets a binding inflated later from the finish stub attach to this one, which is how
        // executeBindings can reach it through getBinding.
        this.liveFinishStub.setContainingBinding(this);
        this.slideFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        controlLayout.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controlLayout.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickListener variable is accepted; any other id returns false so the caller
        // can tell the variable is not declared by this layout.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Only stores the listener: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mClickListener = ClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down by hand so both included layouts observe the same lifecycle as
        // this one.
        controlLayout.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onControlChanged((com.cylavik.liveroom.databinding.FragmentLivevideoControlLayoutBinding) object, fieldId);
            case 1 :
                return onTitleBarChanged((com.cylavik.liveroom.databinding.LayoutLiveTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onControlChanged(com.cylavik.liveroom.databinding.FragmentLivevideoControlLayoutBinding controlLayout, int fieldId) {
        // Only a whole-object change (BR._all) of the included binding sets bit 0x1 and is
        // reported as handled; specific field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleBarChanged(com.cylavik.liveroom.databinding.LayoutLiveTitleBarBinding titleBar, int fieldId) {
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
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so bits set while this pass runs
            // are kept for the next pass rather than wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(controlLayout);
        executeBindingsOn(titleBar);
        // getBinding stays null until the stub has been inflated, so the finish layout is bound
        // only from then on.
        if (liveFinishStub.getBinding() != null) {
            executeBindingsOn(liveFinishStub.getBinding());
        }
    }
}
