/*
 * Maps the inflated view tree into fields, tracks changed bindable values in a dirty bitmask and
 * applies them in executeBindings. Bit 0x1 marks the text, 0x2 the click listener and 0x4 a full
 * refresh. Setters set a bit and request a rebind, and executeBindings clears the mask under the
 * lock before touching any view. Clicks on the image and on the text go through two numbered
 * callbacks that forward to the current listener's onSafeClick.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.torsavex.cylavik.bls.common.BR;
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.generated.callback.OnClickListener;

public class LayoutImHookBindingImpl extends LayoutImHookBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slots 0 to 2 (root, image,
        // text) have no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_hook_ll, 3);
        sViewsWithIds.put(R.id.im_hook_an_ll, 4);
        sViewsWithIds.put(R.id.im_hook_anim_ll, 5);
        sViewsWithIds.put(R.id.viewstub_im_hook_image, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, so any pending-work check before the first invalidateAll reports
     * true.
     */
    private long mDirtyFlags = -0X1L;
    public LayoutImHookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 must cover the highest slot used, 6 for the view stub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutImHookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , new ViewStubProxy((android.view.ViewStub) bindings[6])
        );
        this.imageView.setTag(null);
        this.textView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the stub's layout, once inflated, be rebound from executeBindings.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Forces the first bind to attach both click listeners and push the initial text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone covers both the text check (0x5) and
                // the listener attachment.
                mDirtyFlags = 0X4L;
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
        if (BR.text == variableId) {
            setText((String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            // Marks only the text bit; the view changes on the next executeBindings.
            mDirtyFlags |= 0X1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // No view depends on this bit, because click callbacks read this.clickListener at
            // click time. A new listener therefore works without reattaching the callbacks.
            mDirtyFlags |= 0X2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered to report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so a setter that races this pass re-marks its bit for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener clickListener = this.clickListener;
        // 0x5 means text (0x1) or full refresh (0x4). After setText the mask is 0x1, so only the
        // text is set and listener attachment is skipped.
        if ((dirtyFlags & 0X5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        // Attached once per full refresh; the callbacks themselves look up the current listener on
        // each click.
        if ((dirtyFlags & 0X4L) != 0) {

            this.imageView.setOnClickListener(mCallback1);
            this.textView.setOnClickListener(mCallback2);
        }
        // The stub has a binding only after it is inflated; until then nothing nested needs
        // binding.
        if (this.viewStub.getBinding() != null) {
            executeBindingsOn(this.viewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;



        // Case 1 is the image and case 2 the text; both call the same listener, and a null
        // listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onSafeClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onSafeClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
