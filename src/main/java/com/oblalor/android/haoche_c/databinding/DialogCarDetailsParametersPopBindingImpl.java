/*
 * Binds a pop-up's views to a ParameterModel.PopBean and one click listener. setPopBean and
 * setClickListener store their value, set a bit in mDirtyFlags under the object lock and ask for a
 * rebind. executeBindings later takes and clears those bits, then writes the title, description
 * and label text and sets whether the close image and label are visible. The close image and label
 * each hold a fixed OnClickListener wrapper whose id leads back into _internalCallbackOnItemClick,
 * and that method forwards the click to whatever clickListener is set at click time. The
 * constructor ends with invalidateAll, so the first pass attaches the wrappers and also writes the
 * popBean views.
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

public class DialogCarDetailsParametersPopBindingImpl extends DialogCarDetailsParametersPopBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_content2 has no bound expression but still needs a slot. It takes index 5, which is
        // passed to the superclass as the third TextView.
        sViewsWithIds.put(R.id.tv_content2, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogCarDetailsParametersPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the four views that carry bound expressions at 1 to 4, and
        // tv_content2 at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCarDetailsParametersPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order. Two TextView slots
        // in swapped order would still compile and run, but each field would then point at the
        // other view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag each bound view carried so that mapBindings could find it, which frees
        // the view's tag for other uses.
        this.mCloseImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mDescText.setTag(null);
        this.mLabelText.setTag(null);
        this.mTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnItemClick switches on. Id 1
        // goes on the close image and id 2 on the label text.
        mCallback2 = new OnClickListener(this, 2);
        // The first executeBindings pass then attaches the wrappers and writes the popBean views,
        // which show the null-bean state until setPopBean is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the initial all-ones value is replaced by 0x4.
                // Because 0x4 falls inside mask 0x5, the popBean views are rewritten as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so after construction this reports true until the first
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A variable id that this layout does not declare returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.popBean == variableId) {
            setPopBean((com.oblalor.android.network.model.detail.ParameterModel.PopBean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPopBean(@Nullable com.oblalor.android.network.model.detail.ParameterModel.PopBean PopBean) {
        this.popBean = PopBean;
        synchronized(this) {
            // Bit 0x1 marks popBean. The OR keeps any other pending bits, and the lock is the same
            // one executeBindings takes when it reads and clears the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.popBean);
        // The rebind is scheduled, not run here, so several setter calls before the next pass are
        // handled in one executeBindings.
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // No branch in executeBindings tests 0x2 on its own, because the wrappers read
            // clickListener at click time. This bit only makes hasPendingBindings true and causes
            // one extra pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter that runs during the pass
            // then sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.detail.ParameterModel.PopBean popBean = this.popBean;
        android.view.View.OnClickListener clickListener = this.clickListener;

        java.lang.String popBeanMLink = null;
        boolean popBeanNeedClose = false;
        java.lang.String popBeanMLabel = null;
        int popBeanNeedCloseViewVISIBLEViewGONE = 0;
        java.lang.String popBeanMDesc = null;
        java.lang.String popBeanMTitle = null;
        boolean popBeanMLinkIsEmpty = false;
        int popBeanMLinkViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean the strings stay null and needClose stays false, so the close
                // image and the label both end up GONE and all three TextViews are given null
                // text.
                if (popBean != null) {
                    // read popBean.mLink
                    popBeanMLink = popBean.mLink;
                    // read popBean.mLabel
                    popBeanMLabel = popBean.mLabel;
                    // read popBean.mDesc
                    popBeanMDesc = popBean.mDesc;
                    // read popBean.mTitle
                    popBeanMTitle = popBean.mTitle;
                    // read popBean.needClose
                    popBeanNeedClose = popBean.needClose;
                }


                if ((dirtyFlags & 0x5L) != 0) {
                    // The condition bits are set only on the local copy, to record which branch
                    // was taken; the mapping below lists them.
                    if (popBeanNeedClose) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read TextUtils.isEmpty(popBean.mLink)
                popBeanMLinkIsEmpty = android.text.TextUtils.isEmpty(popBeanMLink);
            // read popBean.needClose ? View.VISIBLE : View.GONE
            popBeanNeedCloseViewVISIBLEViewGONE = ((popBeanNeedClose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Example: if mLink is null or "", isEmpty is true, so bit 0x20 is set and the label
            // is GONE. If mLink is "x", bit 0x40 is set and the label is VISIBLE.
            if ((dirtyFlags & 0x5L) != 0) {
                if (!popBeanMLinkIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !TextUtils.isEmpty(popBean.mLink) ? View.VISIBLE : View.GONE
                popBeanMLinkViewVISIBLEViewGONE = ((!popBeanMLinkIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The wrappers are attached only when 0x4 is set, which is at construction or on
        // invalidateAll. They never change, so passes caused by the setters skip this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mCloseImage.setOnClickListener(mCallback1);
            this.mLabelText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // GONE rather than INVISIBLE, so a hidden close image or label takes up no layout
            // space.
            this.mCloseImage.setVisibility(popBeanNeedCloseViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescText, popBeanMDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabelText, popBeanMLabel);
            this.mLabelText.setVisibility(popBeanMLinkViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, popBeanMTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerNotNull = false;



        // Both ids do the same thing and pass the clicked view along, so the listener must tell
        // the close image from the label by that view. If no listener is set, the click is
        // dropped.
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
        flag 0 (0x1L): popBean
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): initial bind of the click callbacks
        flag 3 (0x8L): popBean.needClose is false
        flag 4 (0x10L): popBean.needClose is true
        flag 5 (0x20L): popBean.mLink is empty
        flag 6 (0x40L): popBean.mLink is not empty
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change marks this binding dirty.
        return false;
    }
}
