/*
 * Fills an order card from a car-info model and four text variables, shows or hides the whole card
 * from an observable Boolean, and routes clicks on two views to one listener. Each setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings copies the bits and updates
 * only the views whose inputs changed. The observable is registered as local field 0, so its
 * changes re-enter through onFieldChange. The two click callbacks are built once, with this
 * binding and source ids 1 and 2, which are the ids _internalCallbackOnClick handles.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class LayoutMineCarOldOrderBindingImpl extends LayoutMineCarOldOrderBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title and content containers are found by id alone, at slots 7 and 8, and have no
        // bindings of their own.
        sViewsWithIds.put(R.id.layout_new_order_title, 7);
        sViewsWithIds.put(R.id.layout_new_order_content, 8);
    }

    /**
     * Bits: 0x1 showDetail, 0x2 statusText, 0x4 buttonText, 0x8 clickListener, 0x10 subtitle, 0x20
     * orderCarInfo and 0x40 everything. 0x80 and 0x100 are set only on the local copy.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutMineCarOldOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, six bound views and the two id-only containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutMineCarOldOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which is the showDetail observable.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[1]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.layoutNewOrderBottom.setTag(null);
        this.newOrderCar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newOrderCarTitle.setTag(null);
        this.newOrderSubtitle.setTag(null);
        this.newOrderButton.setTag(null);
        this.newOrderStatus.setTag(null);
        setRootTag(root);
        // Created after super, so the views already exist. Ids 1 and 2 are the values
        // _internalCallbackOnClick checks.
        mCallback1 = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cylavik.mine.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a full invalidation refreshes all
            // views and reattaches the click callbacks.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are routed by what this binding uses them for: BR.orderDesc sets the button text and
        // BR.orderTitle sets the subtitle. Unknown ids return false.
        if (BR.statusText == variableId) {
            setStatusText((String) variable);
        } else if (BR.orderDesc == variableId) {
            setButtonText((String) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.showDetail == variableId) {
            setShowDetail((androidx.databinding.ObservableField<Boolean>) variable);
        } else if (BR.orderTitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.orderCarInfo == variableId) {
            setOrderCarInfo((com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderCarInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatusText(@Nullable String StatusText) {
        this.mStatusText = StatusText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.statusText);
        super.requestRebind();
    }

    @Override
    public void setButtonText(@Nullable String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.orderDesc);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // 0x8 is in no executeBindings mask, so a new listener causes no view writes; the
            // callbacks pick it up at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setShowDetail(@Nullable androidx.databinding.ObservableField<Boolean> ShowDetail) {
        // Moves observation from any previous observable to this one, or to none if null. Later
        // set calls on it then mark 0x1 through onChangeShowDetail.
        updateRegistration(0, ShowDetail);
        this.mShowDetail = ShowDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showDetail);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.orderTitle);
        super.requestRebind();
    }

    @Override
    public void setOrderCarInfo(@Nullable com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderCarInfo OrderCarInfo) {
        this.mOrderCarInfo = OrderCarInfo;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.orderCarInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShowDetail((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShowDetail(androidx.databinding.ObservableField<Boolean> ShowDetail, int fieldId) {
        // Only BR._all counts, which is the id an ObservableField reports when its value is set.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statusText = mStatusText;
        java.lang.String buttonText = mButtonText;
        android.view.View.OnClickListener clickListener = mClickListener;
        androidx.databinding.ObservableField<Boolean> showDetail = mShowDetail;
        java.lang.String subtitle = mSubtitle;
        com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderCarInfo orderCarInfo = mOrderCarInfo;
        // read safeUnbox(showDetail.get())
        boolean showDetailGetBoolean = false;
        // read showDetail.get()
        java.lang.Boolean showDetailGet = null;
        // read (safeUnbox(showDetail.get())) ? View.VISIBLE : View.GONE
        int showDetailGetBooleanVISIBLEViewGONE = 0;
        // read orderCarInfo.img
        java.lang.String orderCarInfoImg = null;
        // read orderCarInfo.carTitle
        java.lang.String orderCarInfoCarTitle = null;

        // Runs for 0x1 or 0x40. A null observable or a null value unboxes to false and hides the
        // card. Example: showDetail holding TRUE gives VISIBLE, while holding null gives GONE.
        if ((dirtyFlags & 0x41L) != 0) {


            if (showDetail != null) {
                // read showDetail.get()
                showDetailGet = showDetail.get();
            }

            // read safeUnbox(showDetail.get())
            showDetailGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showDetailGet);
            if ((dirtyFlags & 0x41L) != 0) {
                if (showDetailGetBoolean) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // read (safeUnbox(showDetail.get())) ? View.VISIBLE : View.GONE
            showDetailGetBooleanVISIBLEViewGONE = ((showDetailGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x60L) != 0) {


            // A null orderCarInfo leaves the image URL and title null, and those nulls are still
            // passed to the image and text adapters below.
            if (orderCarInfo != null) {
                // read orderCarInfo.img
                orderCarInfoImg = orderCarInfo.img;
                // read orderCarInfo.carTitle
                orderCarInfoCarTitle = orderCarInfo.carTitle;
            }
        }
        // Runs only on a full invalidation. The callbacks never change, so they are attached once
        // per invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.layoutNewOrderBottom.setOnClickListener(mCallback1);
            this.newOrderButton.setOnClickListener(mCallback2);
        }
        // Runs for 0x20 or 0x40, so the image and car title always update together.
        if ((dirtyFlags & 0x60L) != 0) {
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.newOrderCar, orderCarInfoImg, 0, (java.lang.String) null, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newOrderCarTitle, orderCarInfoCarTitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.rootLayout.setVisibility(showDetailGetBooleanVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newOrderSubtitle, subtitle);
        }
        // Runs for 0x4 or 0x40; the button text comes from the variable set through BR.orderDesc.
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newOrderButton, buttonText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newOrderStatus, statusText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // both click sources forward to the same listener
        if (sourceId == 1 || sourceId == 2) {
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
    }

}
