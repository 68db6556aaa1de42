/*
 * Renders a CarInfoModel as a card: header title and subtitle, avatar image, status, label, price,
 * title and a buttons row. Clicks on the detail area and the subtitle go to one caller-supplied
 * listener. Setters store a value, set a dirty bit and schedule a rebind. executeBindings takes
 * and clears the bits, derives the strings and two visibility values from the model, and writes
 * them when the car info or invalidate bit is set. Click wiring happens only on the invalidate-all
 * bit, because both view listeners are fixed callbacks that look up the current listener when a
 * click arrives.
 */
package com.cylavik.carowner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.carowner.BR;
import com.cylavik.carowner.R;
import com.cylavik.carowner.bindapdater.CarInfoButtonBindAdapter;
import com.cylavik.carowner.generated.callback.OnClickListener;

public class LayoutCarownerGarageCardBindingImpl extends LayoutCarownerGarageCardBinding
        implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The avatar frame has no binding tag, so it is found by this id and placed in slot 10.
        sViewsWithIds.put(R.id.fl_carowner_avatar, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView headTitleView;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    private final android.widget.TextView statusView;
    @NonNull
    private final android.widget.TextView labelView;
    @NonNull
    private final android.widget.TextView priceView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutCarownerGarageCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: ten tagged views at 0 to 9 plus the avatar frame at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutCarownerGarageCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order: 10 is the avatar frame, 9 the buttons
        // layout, 3 the detail layout, 2 the subtitle and 6 the title.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.buttonsLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headTitleView = (android.widget.TextView) bindings[1];
        this.headTitleView.setTag(null);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.avatarView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[5];
        this.statusView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[7];
        this.labelView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[8];
        this.priceView.setTag(null);
        this.detailLayout.setTag(null);
        this.subTitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x6 data mask and the 0x4 listener mask, so the first pass
                // writes every view and attaches both click callbacks.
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
    public void setCarInfo(@Nullable com.oblalor.android.network.model.owner.CarOwnerInfo.CarInfoModel CarInfo) {
        this.carInfo = CarInfo;
        synchronized(this) {
            // Example: with only this bit, 0x2 & 0x6 is nonzero so all card views are rewritten,
            // while 0x2 & 0x4 is zero so the click wiring is left as is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.carInfo);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 matches neither mask in executeBindings; the new listener still takes effect
            // because _internalCallbackOnClick reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int carInfoButtonsViewVISIBLEViewGONE = 0;
        java.lang.String headInfoSubTitle = null;
        java.lang.String carInfoImageUrl = null;
        java.lang.String carInfoLabelText = null;
        boolean carInfoHasButtonsBoolean = false;
        java.lang.String carInfoPrice = null;
        com.oblalor.android.network.model.owner.HeadModel carInfoHeadInfo = null;
        int carInfoStatusViewVISIBLEViewGONE = 0;
        int carInfoStatusViewVISIBLEViewGONECarInfoStatusShowIsEmpty = 0;
        java.lang.String headInfoTitle = null;
        java.lang.String carInfoTitle = null;
        java.lang.String carInfoStatusShow = null;
        com.oblalor.android.network.model.owner.CarOwnerInfo.CarInfoModel carInfo = this.carInfo;
        boolean carInfoStatusShowIsEmpty = false;

        // Mask 0x6 covers car info (0x2) and invalidate-all (0x4); with a null carInfo every
        // string stays null and hasButtons stays false.
        if ((dirtyFlags & 0x6L) != 0) {

                if (carInfo != null) {
                    // read carInfo.imageUrl
                    carInfoImageUrl = carInfo.imageUrl;
                    // read carInfo.labelText
                    carInfoLabelText = carInfo.labelText;
                    // read carInfo.hasButtons
                    carInfoHasButtonsBoolean = carInfo.hasButtons();
                    // read carInfo.price
                    carInfoPrice = carInfo.price;
                    // read carInfo.headInfo
                    carInfoHeadInfo = carInfo.headInfo;
                    // read carInfo.statusShow
                    carInfoStatusShow = carInfo.statusShow;
                    // read carInfo.title
                    carInfoTitle = carInfo.title;
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if(carInfoHasButtonsBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Example: hasButtons() true gives VISIBLE; false, including when carInfo is null,
            // gives GONE, which removes the row from layout.
            carInfoButtonsViewVISIBLEViewGONE = carInfoHasButtonsBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
                // read TextUtils.isEmpty(carInfo.statusShow)
                carInfoStatusShowIsEmpty = android.text.TextUtils.isEmpty(carInfoStatusShow);
            if ((dirtyFlags & 0x6L) != 0) {
                if(carInfoStatusShowIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // This is the inverse of the buttons rule: a null or empty status hides the status
            // view (GONE), and any other text shows it; for example, a null carInfo leaves
            // statusShow null and the view GONE.
            carInfoStatusViewVISIBLEViewGONE = carInfoStatusShowIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            carInfoStatusViewVISIBLEViewGONECarInfoStatusShowIsEmpty = carInfoStatusViewVISIBLEViewGONE;

                // headInfo is tested separately because a non-null carInfo may still carry a null
                // headInfo, in which case both header strings stay null.
                if (carInfoHeadInfo != null) {
                    // read carInfo.headInfo.subTitle
                    headInfoSubTitle = carInfoHeadInfo.subTitle;
                    // read carInfo.headInfo.title
                    headInfoTitle = carInfoHeadInfo.title;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.buttonsLayout.setVisibility(carInfoButtonsViewVISIBLEViewGONE);
            // The buttons container receives the whole model, possibly null, and its content is
            // filled by CarInfoButtonBindAdapter; its visibility was already set from hasButtons()
            // on the line above.
            CarInfoButtonBindAdapter.fillButtons(this.buttonsLayout, carInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headTitleView, headInfoTitle);
            // The avatar URL goes to DraweeViewBindingAdapter.loadImage with fixed extra
            // arguments.
            DraweeViewBindingAdapter.loadImage(this.avatarView, carInfoImageUrl, 0, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, carInfoStatusShow);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, carInfoLabelText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, carInfoPrice);
            // The status text is set before its visibility, so a hidden status view still holds
            // the latest text, possibly null.
            this.statusView.setVisibility(carInfoStatusViewVISIBLEViewGONECarInfoStatusShowIsEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, headInfoSubTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, carInfoTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on invalidate-all because the callbacks never change, so data updates
            // have nothing to reattach.
            this.detailLayout.setOnClickListener(mCallback2);
            this.subTitleView.setOnClickListener(mCallback1);
        }
    }
    // Both callbacks (1: subtitle, 2: detail layout) forward to the same click listener
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids other than 1 and 2 are ignored.
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // While no listener has been set, clicks do nothing.
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reacts to field changes.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): carInfo
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): TextUtils.isEmpty(carInfo.statusShow) is false
        flag 4 (0x10L): TextUtils.isEmpty(carInfo.statusShow) is true
        flag 5 (0x20L): carInfo.hasButtons() is false
        flag 6 (0x40L): carInfo.hasButtons() is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the car info and click listener ids are accepted; other ids return false, and a
        // wrongly typed value throws ClassCastException.
        boolean variableSet = true;
        if (com.cylavik.carowner.BR.carInfo == variableId) {
            setCarInfo((com.oblalor.android.network.model.owner.CarOwnerInfo.CarInfoModel) variable);
        }
        else if (com.cylavik.carowner.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
