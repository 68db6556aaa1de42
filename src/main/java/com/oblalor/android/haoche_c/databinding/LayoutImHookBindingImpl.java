/*
 * Binds the im hook layout. It finds seven views in the inflated tree, writes the content string
 * into the text view, and sends clicks on the close image and on the text view to one shared
 * listener. Each setter records a dirty bit and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views they mark. In the same pass it
 * rebinds the image stub's own binding, once the stub has been inflated. The constructor sets the
 * root tag and creates both callbacks before invalidateAll, because the first pass attaches those
 * callbacks.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;

/**
 * Dirty bits: 0x1 content, 0x2 clickListener, 0x4 full rebind.
 */
public class LayoutImHookBindingImpl extends LayoutImHookBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are the root, the close image and the text, found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 carry no binding tag, so they are found by view id; with slots 0 to 2 this
        // gives the 7 slots passed to mapBindings.
        sViewsWithIds.put(R.id.im_hook_ll, 3);
        sViewsWithIds.put(R.id.im_hook_an_ll, 4);
        sViewsWithIds.put(R.id.im_hook_anim_ll, 5);
        sViewsWithIds.put(R.id.viewstub_im_hook_image, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 goes on the close image and mCallback2 on the text view; each one passes its
     * number to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutImHookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 7-slot array, which the private constructor
        // then casts by index to the typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutImHookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the base constructor's parameter order, not slot order: slots 4,
        // 5, 1, 3 and 2, then slot 6 wrapped in a ViewStubProxy.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , new ViewStubProxy((android.view.ViewStub) bindings[6])
            );
        // These tags were only needed by mapBindings to find the views, so they are cleared here.
        this.closeView.setTag(null);
        this.contentView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the stub to this binding, so the stub's binding can be reached through getBinding
        // once it is inflated.
        this.imageStub.setContainingBinding(this);
        // Stores this binding on the root, so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x4 so that the first executeBindings writes the text and attaches both
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 by itself already covers every branch
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still owed, including the all-ones value the field
            // holds before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type for a known id fails the cast
        // with ClassCastException.
        if (BR.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((OnInterceptMultiClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // reads the new value.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable OnInterceptMultiClickListener ClickListener) {
        // Bit 0x2 keeps hasPendingBindings true until the next pass, but no branch in
        // executeBindings tests it.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can set dirty bits through this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under one lock, so a setter that runs during the
            // pass sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, dirtyFlags 0x1 only sets the text, while 0x2 on its own changes no view
        // here.
        java.lang.String content = mContent;
        // 0x5: the content changed or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, content);
        }
        // The callbacks read the listener on each click, so they are attached once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeView.setOnClickListener(mCallback1);
            this.contentView.setOnClickListener(mCallback2);
        }
        // Before the stub is inflated getBinding returns null and this step is skipped; after
        // that, the stub's bindings run in the same pass.
        if (this.imageStub.getBinding() != null) {
            executeBindingsOn(this.imageStub.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId (1 for the close image, 2 for the text) is not checked, so both views call the
        // same listener with the clicked view; a null listener makes the click do nothing.
        OnInterceptMultiClickListener clickListener = mClickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }
}
