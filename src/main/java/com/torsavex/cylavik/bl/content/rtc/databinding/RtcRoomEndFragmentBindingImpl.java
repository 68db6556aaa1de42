/*
 * Binds the end-screen layout. A listener set through setOnClickListener is reached from the close
 * icon through a numbered callback that reads the listener at click time. The dirty-flag word,
 * guarded by the binding's lock, matters only for its full-rebind bit, which is when the close
 * icon's click handler is attached. The feedback view and the text view receive no bound values.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener;

public class RtcRoomEndFragmentBindingImpl extends RtcRoomEndFragmentBinding implements com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The text view and the feedback view are found by id at slots 2 and 3; the close icon at
        // slot 1 and the root at slot 0 come from layout tags.
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.feedBackView, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener closeClickCallback;

    public RtcRoomEndFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RtcRoomEndFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bl.content.rtc.feedback.RtcFeedBackView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views found by tag, the close icon and the root, have their tags cleared.
        this.ivClose.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is not checked on dispatch, since this is the only callback.
        closeClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, which executeBindings tests before attaching the
                // close handler.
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
        if (BR.showMaxHeight == variableId) {
            // Unboxing means a null value passed for showMaxHeight throws NullPointerException
            // here.
            setShowMaxHeight((boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowMaxHeight(boolean showMaxHeight) {
        this.mShowMaxHeight = showMaxHeight;
    }
    /**
     * executeBindings never tests bit 0x2; the callback reads mOnClickListener on each click, so a
     * new listener takes effect without re-attaching anything.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClose.setOnClickListener(closeClickCallback);
        }
    }

    /**
     * Forwards the clicked close icon to the current listener and does nothing when none is set;
     * copying the field into a local keeps the null check and the call on the same reference.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean onClickListenerJavaLangObjectNull = false;
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {
            onClickListener.onClick(view);
        }
    }
    // 0x2: onClickListener, 0x4: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
