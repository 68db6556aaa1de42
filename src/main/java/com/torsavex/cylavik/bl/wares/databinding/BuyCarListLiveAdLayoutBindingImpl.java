/*
 * Binds an AdModel to a live-ad card: a banner image, a title, a sub text button and two included
 * layouts chosen by play status. Setters set bits in mDirtyFlags (0x1 and 0x2 for the included
 * layouts, 0x4 for the model, 0x8 for the listener, 0x10 for everything) and request a rebind.
 * executeBindings then copies and clears the flags, and reads the model only when 0x4 or 0x10 is
 * set. It derives visibilities and strings, pushes them to the views and rebinds the included
 * layouts. Clicks on the banner and the sub text go through one callback with source ids 1 and 2,
 * which forwards them to the bound onClickListener.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;

public class BuyCarListLiveAdLayoutBindingImpl extends BuyCarListLiveAdLayoutBinding implements com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; slot 3, the bottom LinearLayout, holds the two included layouts,
        // which fill slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3,
            new String[] {"list_live_play_pre_state_item", "list_live_playing_state_item"},
            new int[] {6, 7},
            new int[] {R.layout.list_live_play_pre_state_item,
                R.layout.list_live_playing_state_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout liveStatusLayout;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @Nullable
    private final android.view.View.OnClickListener ivSellClickListener;
    @Nullable
    private final android.view.View.OnClickListener subTextClickListener;

    public BuyCarListLiveAdLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an 8-entry array, indexed as the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BuyCarListLiveAdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields cover the two included bindings, which onFieldChange receives as local
        // ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.torsavex.cylavik.bl.wares.databinding.ListLivePlayPreStateItemBinding) bindings[6]
            , (com.torsavex.cylavik.bl.wares.databinding.ListLivePlayingStateItemBinding) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears each mapped view's tag once the view has been located.
        this.ivSellInsuranceBanner.setTag(null);
        this.liveTitle.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.liveStatusLayout = (android.widget.LinearLayout) bindings[2];
        this.liveStatusLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[3];
        this.bottomLayout.setTag(null);
        // Marks both included bindings as contained in this one.
        setContainedBinding(this.playPreLayout);
        setContainedBinding(this.playingLayout);
        this.subText.setTag(null);
        setRootTag(root);
        // listeners
        ivSellClickListener = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 1);
        subTextClickListener = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x10, so the first executeBindings attaches the listeners and reads the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every model branch tests the mask 0x14, so 0x10 alone forces a full recompute;
                // the included layouts are invalidated separately because their state is not part
                // of this mask.
                mDirtyFlags = 0x10L;
        }
        playPreLayout.invalidateAll();
        playingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playPreLayout.hasPendingBindings()) {
            return true;
        }
        if (playingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.adModel == variableId) {
                setAdModel((com.torsavex.cylavik.bls.common.model.AdModel) variable);
            }
            else if (BR.onClickListener == variableId) {
                setOnClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAdModel(@Nullable com.torsavex.cylavik.bls.common.model.AdModel AdModel) {
        this.adModel = AdModel;
        synchronized(this) {
            // When 0x4 or 0x10 is set, executeBindings recomputes everything derived from the
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adModel);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            // No branch in executeBindings tests 0x8; the click wrappers read this.onClickListener
            // when the click happens, so a new listener applies without any view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is playingLayout and 1 is playPreLayout, matching dirty bits 0x1 and 0x2;
        // returning true means the change was recorded.
        switch (localFieldId) {
            case 0 :
                return onPlayingLayoutChange((com.torsavex.cylavik.bl.wares.databinding.ListLivePlayingStateItemBinding) object, fieldId);
            case 1 :
                return onPlayPreLayoutChange((com.torsavex.cylavik.bl.wares.databinding.ListLivePlayPreStateItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPlayingLayoutChange(ListLivePlayingStateItemBinding playingLayout, int fieldId) {
        // Only a full invalidation of the child (BR._all) is recorded; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayPreLayoutChange(ListLivePlayPreStateItemBinding playPreLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the included layouts use the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        playPreLayout.setLifecycleOwner(lifecycleOwner);
        playingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adModelImgUrl = null;
        java.lang.String adModelTitle = null;
        boolean adModelIsNull = false;
        boolean isAppointStatus = false;
        boolean isPlayingStatus = false;
        boolean isPlayPreStatus = false;
        boolean isLiveStatus = false;
        boolean androidTextIsEmptyAdModelImgUrl = false;
        boolean isBannerHidden = false;
        android.graphics.drawable.Drawable subTextBackground = null;
        java.lang.String subTextText = null;
        int liveStatusLayoutVisibility = 0;
        int ivSellInsuranceBannerVisibility = 0;
        int playPreLayoutVisibility = 0;
        int playingLayoutVisibility = 0;
        int subTextVisibility = 0;
        com.torsavex.cylavik.bls.common.model.AdModel adModel = this.adModel;
        int mAppointmentStatus = 0;
        int mPlayStatus = 0;

        // When neither 0x4 nor 0x10 is set, the locals keep their defaults and the view updates
        // below are skipped as well.
        if ((dirtyFlags & 0x14L) != 0) {
                // A null model leaves both status ints at 0, which matches none of the checks
                // below, so both live layouts become GONE, the sub text INVISIBLE and the reminder
                // text is chosen.
                if (adModel != null) {
                    // read adModel.mAppointmentStatus
                    mAppointmentStatus = adModel.mAppointmentStatus;
                    // read adModel.imgUrl
                    adModelImgUrl = adModel.imgUrl;
                    // read adModel.mPlayStatus
                    mPlayStatus = adModel.mPlayStatus;
                    // read adModel.title
                    adModelTitle = adModel.title;
                }
                // read adModel == null
                adModelIsNull = (adModel) == (null);
                // Bits set from here on record which branch of each condition was taken; only 0x80
                // (model non-null) is tested again, and it gates the image URL check.
                if ((dirtyFlags & 0x14L) != 0) {
                    if (adModelIsNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read adModel.mAppointmentStatus == 1
                isAppointStatus = (mAppointmentStatus) == (1);
                // read adModel.mPlayStatus == 3
                isPlayingStatus = (mPlayStatus) == (3);
                // read adModel.mPlayStatus == 2
                isPlayPreStatus = (mPlayStatus) == (2);
            if((dirtyFlags & 0x14L) != 0) {
                if(isAppointStatus) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(isPlayingStatus) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(isPlayPreStatus) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }

                // read adModel.mAppointmentStatus == 1 ? @string/reservation_success : @string/reservation_reminder
                subTextText = subText.getResources().getString((isAppointStatus) ? (R.string.reservation_success) : (R.string.reservation_reminder));
                // read adModel.mAppointmentStatus == 1 ? @drawable/list_car_live_sub_success_bg : @drawable/list_car_live_sub_status_bg
                subTextBackground = AppCompatResources.getDrawable(subText.getContext(), (isAppointStatus) ? (R.drawable.list_car_live_sub_success_bg) : (R.drawable.list_car_live_sub_status_bg));
                // read adModel.mPlayStatus == 3 ? View.VISIBLE : View.GONE
                playingLayoutVisibility = ((isPlayingStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read adModel.mPlayStatus == 2 ? View.VISIBLE : View.INVISIBLE
                subTextVisibility = ((isPlayPreStatus) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read adModel.mPlayStatus == 2 ? View.VISIBLE : View.GONE
                playPreLayoutVisibility = ((isPlayPreStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only for a non-null model; for a null model this stays false and adModelIsNull
        // decides instead.
        if ((dirtyFlags & 0x80L) != 0) {
                // read TextUtils.isEmpty(adModel.imgUrl)
                androidTextIsEmptyAdModelImgUrl = android.text.TextUtils.isEmpty(adModelImgUrl);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read adModel.mPlayStatus == 2 ? true : adModel.mPlayStatus == 3
                isLiveStatus = ((isPlayPreStatus) ? (true) : (isPlayingStatus));
            if((dirtyFlags & 0x14L) != 0) {
                if(isLiveStatus) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                    }
            }

                liveStatusLayoutVisibility = ((isLiveStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read adModel == null ? true : TextUtils.isEmpty(adModel.imgUrl)
                isBannerHidden = ((adModelIsNull) ? (true) : (androidTextIsEmptyAdModelImgUrl));
            if((dirtyFlags & 0x14L) != 0) {
                if(isBannerHidden) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                    }
            }

                ivSellInsuranceBannerVisibility = ((isBannerHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listeners are attached only when 0x10 is set, as after construction or
        // invalidateAll; the wrappers never change, so one attachment lasts.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivSellInsuranceBanner.setOnClickListener(ivSellClickListener);
            this.subText.setOnClickListener(subTextClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.ivSellInsuranceBanner.setVisibility(ivSellInsuranceBannerVisibility);
            // The URL is passed even when the banner is hidden, and it is null for a null model.
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivSellInsuranceBanner, adModelImgUrl, 2, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveTitle, adModelTitle);
            this.liveStatusLayout.setVisibility(liveStatusLayoutVisibility);
            this.playPreLayout.getRoot().setVisibility(playPreLayoutVisibility);
            this.playingLayout.getRoot().setVisibility(playingLayoutVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subText, subTextBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, subTextText);
            this.subText.setVisibility(subTextVisibility);
        }
        // The included layouts are rebound on every pass, even when none of this binding's own
        // bits were set.
        executeBindingsOn(playPreLayout);
        executeBindingsOn(playingLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener
        android.view.View.OnClickListener onClickListener = this.onClickListener;

        // Both source ids forward to the same listener along with the clicked view, so the
        // listener must tell the banner from the sub text by that view; with no listener set, a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // onClickListener != null
                if ((onClickListener) != (null)) {

                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {

                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
