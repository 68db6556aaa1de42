/*
 * Binds an Integer error code and a retry click listener to the no-data layout. Setters mark bits
 * 0x1 and 0x2 and request a rebind, while invalidateAll sets 0x4. executeBindings takes the flags
 * under the lock, picks the message text and container visibility from the error code, and
 * attaches the retry callback on a full pass. A tap on the retry text reaches onClick, which hands
 * the view to the current retry listener.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class LayoutNodataBindingImpl extends LayoutNodataBinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the failed-image view is located by id, in slot 4; slots 0 to 3 hold the root,
        // container, message and retry views.
        sViewsWithIds.put(R.id.iv_load_failed, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mRetryCallback;

    public LayoutNodataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutNodataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mContainerLayout.setTag(null);
        // The root LinearLayout is held only here and receives no bound value.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mMessageText.setTag(null);
        this.mRetryText.setTag(null);
        setRootTag(root);
        // listeners
        mRetryCallback = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to masks 0x5 and 0x4, so a full pass sets both the message and the
                // retry callback.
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
    public void setRetryListener(@Nullable android.view.View.OnClickListener RetryListener) {
        this.mRetryListener = RetryListener;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, because the listener is read in onClick at
            // tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.retryListener);
        super.requestRebind();
    }
    @Override
    public void setErrorCode(@Nullable java.lang.Integer ErrorCode) {
        this.mErrorCode = ErrorCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorCode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer errorCode = mErrorCode;
        boolean errorCodeNotNull;
        // When the error code or everything changed, a non-null code sets 0x10 and 0x40 so that
        // both comparisons below run; a null code sets neither.
        if ((dirtyFlags & 0x5L) != 0) {
            errorCodeNotNull = (errorCode) != (null);

                if((dirtyFlags & 0x5L) != 0) {
                    if(errorCodeNotNull) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
        } else {
            errorCodeNotNull = false;
        }
        boolean errorIs101;
        boolean errorIs102;
        if ((dirtyFlags & 0x50L) != 0) {
            // safeUnbox gives the int value compared against 101 and 102.
            int errorValue = safeUnbox(errorCode);
            errorIs101 = (dirtyFlags & 0x40L) != 0 && errorValue == 101;
            errorIs102 = (dirtyFlags & 0x10L) != 0 && errorValue == 102;
        } else {
            errorIs101 = false;
            errorIs102 = false;
        }
        java.lang.String message;
        int containerVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null code matches neither case.
            if (!errorCodeNotNull) {
                errorIs102 = false;
                errorIs101 = false;
            }
            dirtyFlags |= errorIs102 ? 0x400L : 0x200L;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= errorIs101 ? 0x100L : 0x80L;
            }
            // Code 102 selects data_load_error, and every other code, including null, selects
            // no_net. So 101 shows no_net with the container hidden, and 102 shows data_load_error
            // with it visible. Null shows no_net with the container visible.
            message = mMessageText.getResources().getString(errorIs102 ? R.string.data_load_error : R.string.no_net);
            // code 101 hides the container
            containerVisibility = errorIs101 ? View.GONE : View.VISIBLE;
        } else {
            message = null;
            containerVisibility = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mContainerLayout.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(this.mMessageText, message);
        }
        // The callback object is fixed, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mRetryText.setOnClickListener(mRetryCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // A null retry listener makes the tap do nothing; sourceId is not checked, since
        // mRetryCallback is the only callback.
        android.view.View.OnClickListener retryListener = mRetryListener;
        if (retryListener != null) {
            retryListener.onClick(callbackArg_0);
        }
    }
    // dirty flag: 0x1 errorCode, 0x2 retryListener, 0x4 all;
    // higher bits record the branches taken in executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than retryListener and errorCode, telling the caller the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.retryListener == variableId) {
            setRetryListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.errorCode == variableId) {
            setErrorCode((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
