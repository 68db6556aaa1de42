/*
 * Binds the IM dialog's error message and click listener. setErrorMessage and setClickListener
 * store their values, mark a bit in mDirtyFlags under the object lock and schedule a rebind.
 * executeBindings reads and clears the bits, then writes the text and its visibility, and attaches
 * the two click wrappers only on full invalidation. Both wrappers lead into
 * _internalCallbackOnItemClick, which reads clickListener at click time.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;

/**
 * Puts text into errorView and hides that view when the text is empty. The close image and
 * mSendText forward clicks to clickListener.
 */
public class DialogImBindingImpl extends DialogImBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // By slot, tv_title (4) is passed as tvContent and phone (5) as etPhone. Slot 3 becomes
        // mSendText and slot 2 becomes errorView.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.phone, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogImBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, tagged views at 1 to 3, and the id-only views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogImBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.torsavex.cylavik.bls.common.ui.ClearEditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mCloseImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mSendText.setTag(null);
        this.errorView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Id 1 goes on the close image and id 2 on mSendText.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside mask 0x5, so the first pass gives errorView null text and makes
                // it INVISIBLE until a message is set.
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
        // The layout variable is named text, so setVariable with BR.text goes to setErrorMessage.
        if (BR.text == variableId) {
            setErrorMessage((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorMessage(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            // Bit 0x1 marks the text. The OR keeps other pending bits, and the lock matches the
            // one executeBindings takes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock means a setter that runs mid-pass queues its bits for the
            // next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        android.view.View.OnClickListener clickListener = this.clickListener;

        int textIsEmptyViewINVISIBLEViewVISIBLE = 0;
        boolean textIsEmpty = false;

        if ((dirtyFlags & 0x5L) != 0) {


            // read TextUtils.isEmpty(text)
            textIsEmpty = android.text.TextUtils.isEmpty(text);
            if((dirtyFlags & 0x5L) != 0) {
                if(textIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE
                textIsEmptyViewINVISIBLEViewVISIBLE = (textIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
        }
        // The wrappers are fixed objects, so they are attached only on full invalidation and not
        // after each setter.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mCloseImage.setOnClickListener(mCallback1);
            this.mSendText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorView, text);
            // INVISIBLE, unlike GONE, keeps the error view's space, so the layout does not shift
            // when a message appears or is cleared.
            this.errorView.setVisibility(textIsEmptyViewINVISIBLEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerNotNull = false;



        // Both ids forward the clicked view to one listener, which has to tell the close image
        // from the send text by that view. A null listener drops the click.
        switch(sourceId) {
            case 2: {
                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): initial bind of the click callbacks
        flag 3 (0x8L): text is not empty
        flag 4 (0x10L): text is empty
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change marks this binding dirty.
        return false;
    }
}
