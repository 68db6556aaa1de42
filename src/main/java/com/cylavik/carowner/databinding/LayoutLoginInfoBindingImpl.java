/*
 * Binds a login-info row: a LinearLayout container with two TextViews. valueTextView shows the
 * plain text variable. observedTextView shows an ObservableField, which is watched so that a set()
 * on it alone triggers a rebind. Dirty bits are 0x1 for the observable field, 0x2 for the text,
 * 0x4 for the listener and 0x8 for a full pass, and executeBindings updates only the views whose
 * mask matches. Clicks on either text view reach the current click listener through onViewClick.
 */
package com.cylavik.carowner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.carowner.BR;
import com.cylavik.carowner.generated.callback.OnClickListener;

public class LayoutLoginInfoBindingImpl extends LayoutLoginInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mOptionImgCallback;
    @Nullable
    private final android.view.View.OnClickListener mOptionTextCallback;

    public LayoutLoginInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 located views are the container at index 0, observedTextView at index 1 and
        // valueTextView at index 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLoginInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observableText, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.infoContainer.setTag(null);
        this.observedTextView.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);
        // listeners
        mOptionImgCallback = new OnClickListener(this, 2);
        mOptionTextCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is contained in all three masks (0x8, 0x9 and 0xa), so one full pass
                // refreshes every view and attaches the listeners.
                mDirtyFlags = 0x8L;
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
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 is not tested in executeBindings, because onViewClick reads the listener at
            // click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setObservableText(@Nullable android.databinding.ObservableField<java.lang.String> ObservableText) {
        // Moves slot 0's observation to the new field, so later set() calls on it reach
        // onFieldChange without this setter being called again.
        updateRegistration(0, ObservableText);
        this.observableText = ObservableText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.observableText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableText(android.databinding.ObservableField<java.lang.String> ObservableText, int fieldId) {
        // An ObservableField reports a set() with BR._all. The method marks bit 0x1, and returning
        // true asks the binding to rebind.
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
        // fields
        java.lang.String text = this.text;
        android.databinding.ObservableField<java.lang.String> observableText = this.observableText;
        // Computed variables
            java.lang.String observableTextGet = null;
        // End of computed variables

        if ((dirtyFlags & 0x9L) != 0) {



                if (observableText != null) {
                    // read observableText.get()
                    observableTextGet = observableText.get();
                }
        }

        if (((dirtyFlags & 0x8L) != 0)) {

            this.observedTextView.setOnClickListener(mOptionTextCallback);
            this.valueTextView.setOnClickListener(mOptionImgCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.observedTextView, observableTextGet);
        }
        // Mask 0xa is 0x2|0x8. For example, setText("abc") sets only 0x2, so this branch runs,
        // while 0x2 & 0x9 is 0 and observedTextView is left untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, text);
        }
    }
    // callback impls
        @Override
        public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
            // Both cases copy the listener into a local once before the null check, and a null
            // listener makes the click do nothing. The View argument tells the listener which text
            // view was clicked.
            switch(sourceId) {
        case 2: {
            // localize variables for thread safety
            // clickListener
            android.view.View.OnClickListener clickListener_1 = this.clickListener;

            clickListenerJavaLangObjectNull = (clickListener_1) != (null);
            if (clickListenerJavaLangObjectNull) {

                clickListener_1.onClick(callbackArg_0);
            }
            break;
        }
        case 1: {
            // localize variables for thread safety
            // clickListener
            android.view.View.OnClickListener clickListener_1 = this.clickListener;

            clickListenerJavaLangObjectNull = (clickListener_1) != (null);
            if (clickListenerJavaLangObjectNull) {

                clickListener_1.onClick(callbackArg_0);
            }
            break;
        }
    }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not use. Values are cast without checks, so a
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (com.cylavik.carowner.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.cylavik.carowner.BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (com.cylavik.carowner.BR.observableText == variableId) {
            setObservableText((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
