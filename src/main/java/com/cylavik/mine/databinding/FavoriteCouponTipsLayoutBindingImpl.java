/*
 * Binds the coupon tip bar: the model's icon is loaded into an image view, its content fills the
 * text view, and its btnText fills the action button. The image is removed when icon is empty, and
 * the action button when the model is null or btnText is empty. Setters mark 0x1 (model) or 0x2
 * (listener), and invalidateAll marks 0x4. executeBindings clears the pending bits under the lock
 * and derives values only when 0x5 is set. It attaches the click callback to the icon only on a
 * full refresh, and clicks go to whichever listener is set at that moment.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.favorite.UserCouponModel;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class FavoriteCouponTipsLayoutBindingImpl extends FavoriteCouponTipsLayoutBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The content container is looked up by id into slot 5 and gets no bound values.
        sViewsWithIds.put(R.id.ll_coupon_content, 5);
    }
    // views
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback1;

    public FavoriteCouponTipsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FavoriteCouponTipsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, 4 the icon, 5 the content container and 3 the action button;
        // slots 1 and 2, the image and content text, are kept privately.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so the callback is attached and the views reflect the
        // model, or the empty state if none is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4 falls inside both the 0x5 and 0x4 masks, so every step
                // runs.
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
        // BR.model is the layout's name for the coupon model.
        if (BR.model == variableId) {
            setCouponModel((UserCouponModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCouponModel(@Nullable UserCouponModel CouponModel) {
        this.mCouponModel = CouponModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No branch in executeBindings tests 0x2; the listener is read when the click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are registered, so nothing marks this binding dirty
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during binding sets fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.oblalor.android.network.model.favorite.UserCouponModel couponModel = mCouponModel;
        boolean couponModelBooleanNull = false;
        java.lang.String couponModelIcon = null;
        boolean couponModelIconIsEmpty = false;
        boolean androidTextUtilsIsEmptyCouponModelBtnText = false;
        int couponModelBooleanNullActionButtonAndroidGoneActionButtonAndroidGone = 0;
        boolean couponModelBooleanNullBooleanTrueAndroidTextUtilsIsEmptyCouponModelBtnText = false;
        java.lang.String couponModelContent = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        int couponModelIconIsEmptyBooleanTrueViewGONEViewVISIBLE = 0;
        java.lang.String couponModelBtnText = null;

        // 0x5 means a new model or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null model all three strings stay null.
                if (couponModel != null) {
                    // read couponModel.content
                    couponModelContent = couponModel.content;
                    // read couponModel.icon
                    couponModelIcon = couponModel.icon;
                    // read couponModel.btnText
                    couponModelBtnText = couponModel.btnText;
                }

                // couponModel == null
                couponModelBooleanNull = (couponModel) == (null);
            // 0x10 marks a null model and 0x8 a present one, only in the local copy; the 0x8 bit
            // then decides whether btnText is tested.
            if ((dirtyFlags & 0x5L) != 0) {
                if(couponModelBooleanNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Null and "" both count as empty, so a missing icon removes the SimpleDraweeView.
                couponModelIconIsEmpty = android.text.TextUtils.isEmpty(couponModelIcon);
            if ((dirtyFlags & 0x5L) != 0) {
                // 0x40 marks an empty icon and 0x20 a present one.
                if(couponModelIconIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read couponModel.icon.isEmpty()?View.GONE:View.VISIBLE
                couponModelIconIsEmptyBooleanTrueViewGONEViewVISIBLE = ((int) ((couponModelIconIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        // btnText is only checked when couponModel is not null
        if ((dirtyFlags & 0x8L) != 0) {
                // With a null model 0x8 is never set, so this stays false and the null test below
                // decides instead.
                androidTextUtilsIsEmptyCouponModelBtnText = android.text.TextUtils.isEmpty(couponModelBtnText);
        }
        // Example: a present model with btnText "" gives true here and hides the button, while
        // btnText "Use" leaves it visible.
        if ((dirtyFlags & 0x5L) != 0) {


                // read couponModel == null ? true : TextUtils.isEmpty(couponModel.btnText)
                couponModelBooleanNullBooleanTrueAndroidTextUtilsIsEmptyCouponModelBtnText = ((couponModelBooleanNull) ? (true) : (androidTextUtilsIsEmptyCouponModelBtnText));
            if ((dirtyFlags & 0x5L) != 0) {
                // 0x100 marks a hidden button and 0x80 a shown one.
                if(couponModelBooleanNullBooleanTrueAndroidTextUtilsIsEmptyCouponModelBtnText) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (couponModel == null || TextUtils.isEmpty(couponModel.btnText)) ? View.GONE : View.VISIBLE
                couponModelBooleanNullActionButtonAndroidGoneActionButtonAndroidGone = ((int) ((couponModelBooleanNullBooleanTrueAndroidTextUtilsIsEmptyCouponModelBtnText) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        // Attaches the callback only on a full refresh, once after construction, since the
        // callback looks up the listener itself.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility is set before loading, so an empty icon leaves a removed view.
            this.mboundView1.setVisibility(couponModelIconIsEmptyBooleanTrueViewGONEViewVISIBLE);
            // Passes the icon string with 0 and two nulls to the image loader on every model
            // change, even when the view was just removed.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.mboundView1, couponModelIcon, 0, (java.lang.String) null, (java.lang.String) null);
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindText(this.mboundView2, couponModelContent);
            // Both visibility and text are set, so a hidden button still holds the latest btnText.
            this.actionButton.setVisibility(couponModelBooleanNullActionButtonAndroidGoneActionButtonAndroidGone);
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindText(this.actionButton, couponModelBtnText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Any click on the icon lands here; sourceId is not checked, and a null listener makes the
        // click do nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): couponModel
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
