/*
 * Renders one live-stream ad row from a BannerService.AdModel: an image, a title, a status row
 * whose visible child depends on the play status, and an action label showing the reservation
 * state. Setters record which input changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings takes the bits, recomputes texts, drawables and visibilities only when the model
 * changed or a full refresh is pending, and then runs the two included bindings. Clicks on the
 * image and the action label go through numbered callbacks into _internalCallbackOnClick, which
 * forwards both to the same listener.
 */
package com.cylavik.buy.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.buy.BR;
import com.cylavik.buy.R;
import com.cylavik.framework.core.service.BannerService;

public class BuyCarListLiveAdLayoutBindingImpl extends BuyCarListLiveAdLayoutBinding implements com.cylavik.buy.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; the two included layouts sit inside the view in slot 3 and take
        // slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"list_live_play_pre_state_item", "list_live_playing_state_item"},
            new int[] {6, 7},
            new int[] {R.layout.list_live_play_pre_state_item,
                R.layout.list_live_playing_state_item});
        // No view is looked up by id; every bound view is reached through its layout tag.
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView3;
    /**
     * Built once in the constructor with source ids 1 and 2, the ids that _internalCallbackOnClick
     * switches on.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;

    public BuyCarListLiveAdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BuyCarListLiveAdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two included bindings, handled as local fields 0 and
        // 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.cylavik.buy.databinding.ListLivePlayPreStateItemBinding) bindings[6]
            , (com.cylavik.buy.databinding.ListLivePlayingStateItemBinding) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.adImage.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // The wrappers hold only this binding and an id, so the listener set later is read at
        // click time rather than captured here.
        mCallback6 = new com.cylavik.buy.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.cylavik.buy.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones initial mask with the 0x10 full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 playing item changed, 0x2 pre-state item changed, 0x4 ad
                // model, 0x8 click listener, 0x10 full refresh. A full refresh also invalidates
                // both children, so their views are redrawn too.
                mDirtyFlags = 0x10L;
        }
        preStateItem.invalidateAll();
        playingStateItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, since executeBindings runs both children as part of
        // this pass.
        if (preStateItem.hasPendingBindings()) {
            return true;
        }
        if (playingStateItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.adModel == variableId) {
            setAdModel((BannerService.AdModel) variable);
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
    public void setAdModel(BannerService.AdModel AdModel) {
        this.mAdModel = AdModel;
        // The lock keeps the bit update atomic with respect to executeBindings reading and
        // clearing the mask.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adModel);
        // The rebind is scheduled, not run here, so several setter calls in a row can be served by
        // one pass.
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x8 triggers no view update in executeBindings, because the click wrappers look
            // the listener up when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        preStateItem.setLifecycleOwner(lifecycleOwner);
        playingStateItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayingState((com.cylavik.buy.databinding.ListLivePlayingStateItemBinding) object, fieldId);
            case 1 :
                return onChangePreState((com.cylavik.buy.databinding.ListLivePlayPreStateItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayingState(com.cylavik.buy.databinding.ListLivePlayingStateItemBinding PlayingState, int fieldId) {
        // Only a change to the whole child binding (BR._all) marks this binding dirty; other field
        // ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreState(com.cylavik.buy.databinding.ListLivePlayPreStateItemBinding PreState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        java.lang.String adModelImgUrl = null;
        // Snapshot of the inputs; if a field changes during the pass, that change is handled by
        // the next pass.
        com.cylavik.framework.core.service.BannerService.AdModel adModel = mAdModel;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String adModelActionTextAndroidStringReservationSuccessAdModelActionTextAndroidStringReservationReminder = null;
        int adModelAppointmentStatus = 0;
        int adModelPlayStatus = 0;
        java.lang.String adModelTitle = null;
        boolean androidTextUtilsIsEmptyAdModelImgUrl = false;
        android.graphics.drawable.Drawable adModelActionTextAndroidDrawableListCarLiveSubSuccessBgAdModelActionTextAndroidDrawableListCarLiveSubStatusBg = null;
        boolean adModelAppointmentStatusOne = false;
        boolean adModelProvideStatusThree = false;
        boolean adModelProvideStatusTwo = false;
        int adModelProvideStatusThreeViewVISIBLEViewGONE = 0;
        int adModelProvideStatusTwoViewVISIBLEViewGONE = 0;
        int adModelProvideStatusTwoViewVISIBLEViewINVISIBLE = 0;
        int adModelPlayStatusTwoOrThreeViewVISIBLEViewGONE = 0;
        int adModelNullOrImgUrlEmptyViewGONEViewVISIBLE = 0;
        boolean androidDatabindingViewAdModelNull = false;

        // Mask 0x14 is nonzero when the model changed (0x4) or a full refresh (0x10) is pending,
        // so a listener-only change skips all model work.
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null model the locals keep their defaults: status 0, a null url and a null
            // title.
            if (adModel != null) {
                // read adModel.mAppointmentStatus
                adModelAppointmentStatus = adModel.mAppointmentStatus;
                // read adModel.imgUrl
                adModelImgUrl = adModel.imgUrl;
                // read adModel.mPlayStatus
                adModelPlayStatus = adModel.mPlayStatus;
                // read adModel.title
                adModelTitle = adModel.title;
            }

            // read (adModel == null)
            androidDatabindingViewAdModelNull = (adModel == null);
            if((dirtyFlags & 0x14L) != 0) {
                if(androidDatabindingViewAdModelNull) {
                        // Bits from 0x20 upward are set only on the local copy, to record which
                        // branch was taken. Of these, only 0x80 (model present) is read later, to
                        // decide whether the url is tested.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read (adModel.mAppointmentStatus) == (1)
            adModelAppointmentStatusOne = (adModelAppointmentStatus) == (1);
            // read (adModel.mPlayStatus) == (3)
            adModelProvideStatusThree = (adModelPlayStatus) == (3);
            // read (adModel.mPlayStatus) == (2)
            adModelProvideStatusTwo = (adModelPlayStatus) == (2);
            // Appointment status 1 picks the reservation_success text and the success background.
            // Any other value, including 0 from a null model, picks the reminder text and the
            // status background.
            if((dirtyFlags & 0x14L) != 0) {
                if(adModelAppointmentStatusOne) {
                        dirtyFlags |= 0x1000L | 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x2000L;
                }
            }
            // Play status 3 shows the playing item, and status 2 shows the pre-state item and the
            // action label. Example: status 2 gives pre-state VISIBLE, playing GONE and label
            // VISIBLE; status 0 gives both items GONE and the label INVISIBLE, so the label keeps
            // its space.
            if((dirtyFlags & 0x14L) != 0) {
                if(adModelProvideStatusThree) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(adModelProvideStatusTwo) {
                        dirtyFlags |= 0x40L | 0x40000L | 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x20000L | 0x80000L;
                }
            }
            // read (adModel.mAppointmentStatus) == (1) ? R.string.reservation_success : R.string.reservation_reminder
            adModelActionTextAndroidStringReservationSuccessAdModelActionTextAndroidStringReservationReminder = adModelAppointmentStatusOne ? actionText.getResources().getString(R.string.reservation_success) : actionText.getResources().getString(R.string.reservation_reminder);
            // read (adModel.mAppointmentStatus) == (1) ? R.drawable.list_car_live_sub_success_bg : R.drawable.list_car_live_sub_status_bg
            adModelActionTextAndroidDrawableListCarLiveSubSuccessBgAdModelActionTextAndroidDrawableListCarLiveSubStatusBg = ((adModelAppointmentStatusOne) ? (getDrawableFromResource(actionText, R.drawable.list_car_live_sub_success_bg)) : (getDrawableFromResource(actionText, R.drawable.list_car_live_sub_status_bg)));
            // read (adModel.mPlayStatus) == (3) ? View.VISIBLE : View.GONE
            adModelProvideStatusThreeViewVISIBLEViewGONE = ((adModelProvideStatusThree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (adModel.mPlayStatus) == (2) ? View.VISIBLE : View.INVISIBLE
            adModelProvideStatusTwoViewVISIBLEViewINVISIBLE = ((adModelProvideStatusTwo) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read (adModel.mPlayStatus) == (2) ? View.VISIBLE : View.GONE
            adModelProvideStatusTwoViewVISIBLEViewGONE = ((adModelProvideStatusTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Example: a model whose url is null or zero-length yields true here, and the image
            // ends up GONE.
            androidTextUtilsIsEmptyAdModelImgUrl = TextUtils.isEmpty(adModelImgUrl);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // the status row shows while the live is playing or about to start
            boolean adModelProvideStatusTwoOrThree = adModelProvideStatusThree || adModelProvideStatusTwo;
            if((dirtyFlags & 0x14L) != 0) {
                if(adModelProvideStatusTwoOrThree) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Status 2 or 3 shows the row view in slot 2; any other status, or a null model, hides
            // it.
            adModelPlayStatusTwoOrThreeViewVISIBLEViewGONE = ((adModelProvideStatusTwoOrThree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // the picture is hidden when there is no model or no image url
            if (androidDatabindingViewAdModelNull) {
                // A null model forces the hidden state, because the 0x80 branch above never ran
                // and the flag would otherwise stay false.
                androidTextUtilsIsEmptyAdModelImgUrl = true;
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(androidTextUtilsIsEmptyAdModelImgUrl) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            adModelNullOrImgUrlEmptyViewGONEViewVISIBLE = ((androidTextUtilsIsEmptyAdModelImgUrl) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // triggers at least once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.adImage.setOnClickListener(mCallback6);
            this.actionText.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.adImage.setVisibility(adModelNullOrImgUrlEmptyViewGONEViewVISIBLE);
            // The image is loaded even when hidden, and the url may be null; the remaining
            // arguments are fixed.
            DraweeViewBindingAdapter.loadImage(this.adImage, adModelImgUrl, 2, (java.lang.String)null, (java.lang.String)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, adModelTitle);
            this.mboundView2.setVisibility(adModelPlayStatusTwoOrThreeViewVISIBLEViewGONE);
            // Children are shown or hidden through their root views, while their own bindings
            // still run below.
            this.preStateItem.getRoot().setVisibility(adModelProvideStatusTwoViewVISIBLEViewGONE);
            this.playingStateItem.getRoot().setVisibility(adModelProvideStatusThreeViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionText, adModelActionTextAndroidDrawableListCarLiveSubSuccessBgAdModelActionTextAndroidDrawableListCarLiveSubStatusBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, adModelActionTextAndroidStringReservationSuccessAdModelActionTextAndroidStringReservationReminder);
            this.actionText.setVisibility(adModelProvideStatusTwoViewVISIBLEViewINVISIBLE);
        }
        // Runs unconditionally, so child bindings with pending changes update even when this
        // binding had nothing dirty.
        executeBindingsOn(preStateItem);
        executeBindingsOn(playingStateItem);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the image and source 2 is the action label. Both reach the same listener,
        // which can tell them apart by the view argument, and a null listener turns the click into
        // a no-op.
        switch(sourceId) {
            case 1: {
                // Reading the field into a local keeps the null check and the call on the same
                // listener even if setClickListener runs in between.
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // bit mask of bindings that still have to be evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
