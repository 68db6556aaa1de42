/*
 * Binds one CarKeep model and a click listener onto a fixed layout of eight views: a root
 * ConstraintLayout, five TextViews and two SimpleDraweeViews. Each setter records which input
 * changed as a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock and copies only the affected values into the views. The button's click
 * goes through a numbered OnClickListener back into this class, which forwards it to whatever
 * listener is set when the click happens.
 */
package com.cylavik.videocall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.videocall.BR;
import com.cylavik.videocall.R;

public class VoiceCallRightKeepViewBindingImpl extends VoiceCallRightKeepViewBinding implements com.cylavik.videocall.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public VoiceCallRightKeepViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 8 views (indexes 0 to 7) from the tagged layout; there are no
        // included layouts and no id-only views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VoiceCallRightKeepViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never reports a
        // change; the casts follow the layout's indexes, e.g. index 7 is the button and index 1
        // the title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Each mapped view's tag is reset to null once mapping is done, while the root gets the
        // binding's own tag through setRootTag.
        this.buttonView.setTag(null);
        this.label1View.setTag(null);
        this.label2View.setTag(null);
        this.icon1View.setTag(null);
        this.icon2View.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.videocall.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer has set every bit, replacing them with just 0x4 so the
        // first binding pass attaches the click callback and fills every view from carKeep.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit: it is tested with 0x1 (mask 0x5) for the view
                // contents and alone for attaching the button callback.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.carKeep == variableId) {
            setCarKeep((com.oblalor.android.network.model.videocall.VoiceCallContentModel.CarKeep) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown variable ids leave all state untouched and return false, telling the caller
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarKeep(com.oblalor.android.network.model.videocall.VoiceCallContentModel.CarKeep CarKeep) {
        this.mCarKeep = CarKeep;
        synchronized(this) {
            // Only bit 0x1 is added, so a new CarKeep refills texts and images but does not
            // reattach the click callback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carKeep);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No branch of executeBindings tests 0x2; a new listener still takes effect because
            // each click reads mClickListener at that moment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // binding sets fresh bits that schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.videocall.VoiceCallContentModel.CarKeep carKeep = mCarKeep;
        java.lang.String carKeepTitle = null;
        java.lang.String gCarKeepMLabel2 = null;
        boolean gCarKeepMTitleIsEmpty = false;
        java.lang.String gCarKeepMTitle = null;
        java.lang.String gCarKeepMIcon1 = null;
        java.lang.String gCarKeepMIcon2 = null;
        java.lang.String gCarKeepMLabel1 = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String gCarKeepMButtonText = null;
        java.lang.String gCarKeepMTip = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null carKeep leaves every value null, so texts and images get null and the
                // title falls back to the default string.
                if (carKeep != null) {
                    // read carKeep.mTitle
                    gCarKeepMTitle = carKeep.mTitle;
                    // read carKeep.mLabel1
                    gCarKeepMLabel1 = carKeep.mLabel1;
                    // read carKeep.mLabel2
                    gCarKeepMLabel2 = carKeep.mLabel2;
                    // read carKeep.mTip
                    gCarKeepMTip = carKeep.mTip;
                    // read carKeep.mButtonText
                    gCarKeepMButtonText = carKeep.mButtonText;
                    // read carKeep.mIcon1
                    gCarKeepMIcon1 = carKeep.mIcon1;
                    // read carKeep.mIcon2
                    gCarKeepMIcon2 = carKeep.mIcon2;
                }


                // read TextUtils.isEmpty(carKeep.mTitle)
                gCarKeepMTitleIsEmpty = android.text.TextUtils.isEmpty(gCarKeepMTitle);
            // An empty or null mTitle selects R.string.voice_call_keep from titleView's resources;
            // e.g. mTitle "" shows that string, while "Keep A" is shown as is.
            if((dirtyFlags & 0x5L) != 0) {
                if(gCarKeepMTitleIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(carKeep.mTitle) ? @string/voice_call_keep : carKeep.mTitle
                carKeepTitle = ((gCarKeepMTitleIsEmpty) ? (this.titleView.getResources().getString(R.string.voice_call_keep)) : (gCarKeepMTitle));
        }

        // Only a full refresh attaches mCallback1; the same callback object serves every later
        // listener, so changing the listener needs no reattach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonView.setOnClickListener(mCallback1);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonView, gCarKeepMButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1View, gCarKeepMLabel1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2View, gCarKeepMLabel2);
            // Both images load through DraweeViewBindingAdapter.loadImage with the fixed extra
            // arguments 0 and two nulls; a null URL is passed on unchanged.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.icon1View, gCarKeepMIcon1, 0, (java.lang.String) null, (java.lang.String) null);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.icon2View, gCarKeepMIcon2, 0, (java.lang.String) null, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipView, gCarKeepMTip);
            this.titleView.setText(carKeepTitle);
        }
    }

    /**
     * Reached from mCallback1 for the button; a null mClickListener makes the click do nothing,
     * and copying the field to a local first means the same value is both checked and called.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carKeep
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(carKeep.mTitle) is false
        flag 4 (0x10L): TextUtils.isEmpty(carKeep.mTitle) is true
    flag mapping end*/
}
