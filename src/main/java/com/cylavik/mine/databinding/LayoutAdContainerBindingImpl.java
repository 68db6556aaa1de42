/*
 * Binds an ad row that shows either a clickable image or a title, subtitle and reminder button,
 * picked by the ad model's mIsSub value. Setters each mark one bit and request a rebind;
 * executeBindings snapshots the bits and recomputes image, text, button and divider state only for
 * the masks they hit. Image clicks go through mCallback2 to _internalCallbackOnClick, which
 * forwards the clicked view to whatever listener is set at that moment. No observable fields are
 * tracked, so only setters and invalidateAll cause work.
 */
package com.cylavik.mine.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter;
import com.cylavik.framework.core.views.TextViewBindingAdapter;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class LayoutAdContainerBindingImpl extends LayoutAdContainerBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With both tables null, every one of the 7 slots is a bound view that mapBindings finds
        // by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1 subscribed, 0x2 adModel, 0x4 clickListener, 0x8 full rebind
    private long mDirtyFlags = -1L;
    /**
     * Slots 2 to 4 have no public field in the base class, so this class keeps them: the
     * subscribe-info container and its title and subtitle texts.
     */
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.view.View.OnClickListener mCallback2;

    public LayoutAdContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private LayoutAdContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: divider is slot 6, adImage 1, the root
        // FrameLayout 0 and actionButton 5.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        this.divider.setTag(null);
        this.adImage.setTag(null);
        this.adContainer.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replacing the flags with 0x8 alone is enough, since every mask tested in executeBindings
     * (0xb, 0xa, 0x8) includes that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Dispatches on BR id and returns false for any other id; a value of the wrong type fails its
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.subscribed == variableId) {
            setSubscribed((java.lang.Boolean) variable);
        }
        else if (BR.adModel == variableId) {
            setAdModel((com.cylavik.framework.core.service.BannerService.AdModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores, ORs its bit under the lock, notifies and requests a rebind;
     * setSubscribed's 0x1 only reaches the divider, because only mask 0xb includes it.
     */
    public void setSubscribed(java.lang.Boolean Subscribed) {
        this.mSubscribed = Subscribed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subscribed);
        super.requestRebind();
    }
    public void setAdModel(com.cylavik.framework.core.service.BannerService.AdModel AdModel) {
        this.mAdModel = AdModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adModel);
        super.requestRebind();
    }
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock keeps a setter that runs mid-pass from being lost; its
        // bit waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean subscribed = mSubscribed;
        com.cylavik.framework.core.service.BannerService.AdModel adModel = mAdModel;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean adModelIsSub = false;
        java.lang.String adModelSubtitle = null;
        Drawable buttonBackground = null;
        java.lang.String buttonText = null;
        boolean adModelCanSubscribe = false;
        java.lang.String adModelTitle = null;
        java.lang.String adModelImgUrl = null;
        int adImageVisibility = 0;
        int subscribeInfoVisibility = 0;
        // 0xb is subscribed, adModel or full rebind; 0xa leaves out subscribed, so a change to
        // subscribed alone skips the adModel reads and only recomputes mIsSub and the divider.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                int adModelMSubscribeStatus = 0;
                // A null adModel leaves the status at 0, so the button is bound enabled with the
                // reservation_reminder text, while url, title and subtitle stay null.
                if (adModel != null) {
                    adModelImgUrl = adModel.imgUrl;
                    adModelMSubscribeStatus = adModel.mSubscribeStatus;
                    adModelTitle = adModel.title;
                    adModelSubtitle = adModel.mSubtitle;
                }
                // a status of 0 means the reminder can still be booked
                adModelCanSubscribe = adModelMSubscribeStatus == 0;
                if (adModelCanSubscribe) {
                        dirtyFlags |= 0x800L | 0x2000L | 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L | 0x1000L | 0x4000L;
                }
                // Example: status 2 makes adModelCanSubscribe false, giving the
                // bg_button_default_green_disable background, the reservation_success text and,
                // below, a disabled button.
                buttonBackground = getDrawableFromResource(actionButton, adModelCanSubscribe ? R.drawable.bg_button_default_green : R.drawable.bg_button_default_green_disable);
                buttonText = adModelCanSubscribe ? actionButton.getResources().getString(R.string.reservation_reminder) : actionButton.getResources().getString(R.string.reservation_success);
            }
            // Read whenever 0xb fires, not only 0xa, because the divider needs it even when just
            // subscribed changed; a null adModel counts as 0, so isSub is false.
            adModelIsSub = (adModel != null ? adModel.mIsSub : 0) == 1;
            if ((dirtyFlags & 0xaL) != 0) {
                if (adModelIsSub) {
                        dirtyFlags |= 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (adModelIsSub) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Example: mIsSub 1 hides adImage and shows the subscribe-info container; any other
            // value does the reverse.
            if ((dirtyFlags & 0xaL) != 0) {
                adImageVisibility = adModelIsSub ? View.GONE : View.VISIBLE;
                subscribeInfoVisibility = adModelIsSub ? View.VISIBLE : View.GONE;
            }
        }
        int dividerVisibility = 0;
        if ((dirtyFlags & 0xbL) != 0) {
            // The divider shows only when isSub is true and subscribed is TRUE: safeUnbox turns a
            // null subscribed into false, and a non-sub ad uses Boolean.FALSE whatever subscribed
            // holds.
            boolean showDivider = ViewDataBinding.safeUnbox(adModelIsSub ? subscribed : Boolean.FALSE);
            if (showDivider) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
            dividerVisibility = showDivider ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xbL) != 0) {
                    this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.adImage.setOnClickListener(mCallback2);
        }
        // The image url is loaded even when adImage is being hidden; the title uses the framework
        // bindText while subtitle and button text use the androidx setText adapter.
        if ((dirtyFlags & 0xaL) != 0) {
                    this.adImage.setVisibility(adImageVisibility);
                    DraweeViewBindingAdapter.loadImageWithListener(this.adImage, adModelImgUrl, 2, "ad@list", (java.lang.String) null);
                    this.mboundView2.setVisibility(subscribeInfoVisibility);
                    TextViewBindingAdapter.bindText(this.mboundView3, adModelTitle);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, adModelSubtitle);
                    ViewBindingAdapter.setBackground(this.actionButton, buttonBackground);
                    this.actionButton.setEnabled(adModelCanSubscribe);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;

        // The listener is read at click time, so one set after the last pass still gets the click;
        // with none set the click is dropped, otherwise the clicked adImage is passed on.
        clickListenerJavaLangObjectNull = (clickListener) != null;
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
    }
}
