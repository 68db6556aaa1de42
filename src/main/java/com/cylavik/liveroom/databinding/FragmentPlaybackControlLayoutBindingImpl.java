/*
 * Binds a related live car record and a single click listener onto the playback control views.
 * Setters store the value, set a dirty bit under the instance lock (0x1 for the car, 0x2 for the
 * listener; invalidateAll uses 0x4) and request a rebind. executeBindings then takes and clears
 * those bits, derives texts, colours and visibilities from the car, and writes them to the views.
 * Six click proxies, attached on a full bind, route clicks through _internalCallbackOnClick to
 * whichever listener is current, so a new listener takes effect without reattaching anything.
 */
package com.cylavik.liveroom.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;

public class FragmentPlaybackControlLayoutBindingImpl extends FragmentPlaybackControlLayoutBinding implements com.cylavik.liveroom.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The seven views below are found by id into slots 15 to 21, while
        // the other slots up to 14 are filled by mapBindings from the layout itself.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_fluter_view, 15);
        sViewsWithIds.put(R.id.layout_send_danmu, 16);
        sViewsWithIds.put(R.id.btn_show_msg_input, 17);
        sViewsWithIds.put(R.id.btn_danmu_switch, 18);
        sViewsWithIds.put(R.id.bottom_ll, 19);
        sViewsWithIds.put(R.id.tv_car_num, 20);
        sViewsWithIds.put(R.id.progress_bottom, 21);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Views without a public field: mboundView4 shows the car title, this one shows the price with
     * the first-payment text, and mboundView8 is a frame whose visibility follows the prepay tip
     * rules in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    /**
     * Click proxies, each created with its own source id (mCallback2 id 1, mCallback3 id 2,
     * mCallback4 id 3, mCallback1 id 4, mCallback9 id 5, mCallback10 id 6); the field suffix does
     * not match the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Starts with every bit set so the binding reads as pending until the constructor's
     * invalidateAll stores 0x4.
     */
    private long mDirtyFlags = -1L;
    public FragmentPlaybackControlLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackControlLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are watched, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (com.cylavik.liveroom.view.KaiGuanButton) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (com.cylavik.liveroom.view.FlutteringLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Tags used to locate these views during mapping are cleared once each view is taken from
        // its slot; setRootTag then stores this binding on the root view.
        this.topLayout.setTag(null);
        this.coverImage.setTag(null);
        this.playIcon.setTag(null);
        this.shareImage.setTag(null);
        this.backImage.setTag(null);
        this.prepayTipBgImage.setTag(null);
        this.rootLayout.setTag(null);
        this.danmuLayout.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.carInfoLayout.setTag(null);
        this.prepayText.setTag(null);
        this.prepayTipText.setTag(null);
        this.prepayTipLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 2);
        // Sets 0x4, which falls in both the 0x5 mask for car-derived values and the 0x4 mask for
        // attaching listeners, so the first bind does everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports only this binding's own flags; the layout has no included bindings to ask.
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
        // Accepts the relativeLiveCar and clickListener ids and returns false for any other, so
        // the caller can tell the variable is not declared here.
        if (BR.relativeLiveCar == variableId) {
            setRelativeLiveCar((com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar) variable);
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
    public void setRelativeLiveCar(@Nullable com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar RelativeLiveCar) {
        this.mRelativeLiveCar = RelativeLiveCar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers are notified before the rebind that will apply bit 0x1.
        notifyPropertyChanged(BR.relativeLiveCar);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 triggers a rebind, but no block in executeBindings tests it alone: the
            // proxies read mClickListener at click time, so the new listener works without
            // touching any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id because no observable fields are registered for this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar relativeLiveCar = mRelativeLiveCar;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String firstPayText = null;
        java.lang.String prepayTipBgImg = null;
        int prepayStatus = 0;
        java.lang.String title = null;
        java.lang.String prepayTipText = null;
        java.lang.String imageUrl = null;
        java.lang.String prepayText = null;
        boolean carSourceStatusZero = false;
        boolean firstPayTextEmpty = false;
        boolean prepayTipTextEmpty = false;
        java.lang.String priceTextWithSpace = null;
        int carInfoVisibility = 0;
        int prepayTextColor = 0;

        // Mask 0x5 covers a new car (0x1) and a full invalidation (0x4); a listener-only change
        // skips this block. With a null car every string stays null and both statuses stay 0.
        // Example for slot 5: priceText "12" and firstPayText "3" give "12 3", an empty
        // firstPayText gives "12 ", and a null priceText is concatenated as "null".
        if ((dirtyFlags & 0x5L) != 0) {
                int carSourceStatus = 0;
                java.lang.String priceText = null;

                if (relativeLiveCar != null) {
                    // read relativeLiveCar.prepayText
                    prepayText = relativeLiveCar.prepayText;
                    // read relativeLiveCar.mCarSourceStatus
                    carSourceStatus = relativeLiveCar.mCarSourceStatus;
                    // read relativeLiveCar.firstPayText
                    firstPayText = relativeLiveCar.firstPayText;
                    // read relativeLiveCar.prepayTipBgImg
                    prepayTipBgImg = relativeLiveCar.prepayTipBgImg;
                    // read relativeLiveCar.prepayStatus
                    prepayStatus = relativeLiveCar.prepayStatus;
                    // read relativeLiveCar.imageUrl
                    imageUrl = relativeLiveCar.imageUrl;
                    // read relativeLiveCar.title
                    title = relativeLiveCar.title;
                    // read relativeLiveCar.prepayTipText
                    prepayTipText = relativeLiveCar.prepayTipText;
                    // read relativeLiveCar.priceText
                    priceText = relativeLiveCar.priceText;
                }


                // read TextUtils.isEmpty(relativeLiveCar.prepayText)
                boolean prepayTextEmpty = TextUtils.isEmpty(prepayText);
                // read relativeLiveCar.mCarSourceStatus == 0
                carSourceStatusZero = (carSourceStatus) == (0);
                // read TextUtils.isEmpty(relativeLiveCar.firstPayText)
                firstPayTextEmpty = TextUtils.isEmpty(firstPayText);
                // read relativeLiveCar.prepayStatus == 0
                boolean prepayStatusZero = (prepayStatus) == (0);
                // read TextUtils.isEmpty(relativeLiveCar.prepayTipText)
                prepayTipTextEmpty = TextUtils.isEmpty(prepayTipText);
                // read relativeLiveCar.priceText + " "
                priceTextWithSpace = (priceText) + (" ");
            // The bits set in these branches (0x8 up to 0x10000) only record in the local copy
            // which side of each condition was taken; of them, just 0x400 (car source status 0)
            // and 0x80 (prepay tip text present) are tested later. Here prepayTextEmpty also
            // decides carInfoLayout: GONE when the prepay text is empty, VISIBLE otherwise.
            if((dirtyFlags & 0x5L) != 0) {
                if(prepayTextEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(carSourceStatusZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(firstPayTextEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // prepayStatusZero also picks the prepay text colour: common_black_light6 for status
            // 0, live_cars_text_gray for any other status.
            if((dirtyFlags & 0x5L) != 0) {
                if(prepayStatusZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(prepayTipTextEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read TextUtils.isEmpty(relativeLiveCar.prepayText) ? View.GONE : View.VISIBLE
                carInfoVisibility = ((prepayTextEmpty) ? (View.GONE) : (View.VISIBLE));
                // read relativeLiveCar.prepayStatus == 0 ? common_black_light6 : live_cars_text_gray
                prepayTextColor = getColorFromResource(this.prepayText, ((prepayStatusZero) ? (R.color.common_black_light6) : (R.color.live_cars_text_gray)));
        }
        // priceText + " " + (TextUtils.isEmpty(firstPayText) ? "" : firstPayText)
        java.lang.String priceAndFirstPayText = ((dirtyFlags & 0x5L) != 0) ? (priceTextWithSpace) + ((firstPayTextEmpty) ? ("") : (firstPayText)) : null;
        // prepayStatus == 1, only evaluated when a branch below needs it
        boolean prepayStatusOne = ((dirtyFlags & 0x480L) != 0) && (prepayStatus) == (1);
        // The slot 8 frame stays hidden unless the prepay tip text is present, in which case it
        // follows prepayStatusOne. A present tip text sets 0x80, so prepayStatusOne there is
        // simply prepayStatus == 1, giving gone = tipTextEmpty || prepayStatus == 1.
        boolean mboundView8Gone = true;
        int mboundView8Visibility = 0;
        int prepayTipLayoutVisibility = 0;
        if ((dirtyFlags & 0x5L) != 0) {
                // read TextUtils.isEmpty(prepayTipText) || prepayStatus == 1
                if (!prepayTipTextEmpty) {
                    mboundView8Gone = prepayStatusOne;
                }
                // read mCarSourceStatus == 0 && prepayStatus == 1
                if (!carSourceStatusZero) {
                    // Only after the frame has used it is prepayStatusOne narrowed to also require
                    // car source status 0, so the tip layout is VISIBLE only when carSourceStatus
                    // == 0 and prepayStatus == 1. Example: tip "x", prepayStatus 0,
                    // carSourceStatus 2 gives frame VISIBLE and tip layout GONE; empty tip,
                    // prepayStatus 1, carSourceStatus 0 gives frame GONE and tip layout VISIBLE.
                    prepayStatusOne = false;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(mboundView8Gone) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(prepayStatusOne) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                mboundView8Visibility = ((mboundView8Gone) ? (View.GONE) : (View.VISIBLE));
                prepayTipLayoutVisibility = ((prepayStatusOne) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full invalidation (0x4) and stay in place
            // afterwards, so a later car change does not reattach them.
            this.topLayout.setOnClickListener(mCallback2);
            this.playIcon.setOnClickListener(mCallback1);
            this.shareImage.setOnClickListener(mCallback9);
            this.backImage.setOnClickListener(mCallback10);
            this.danmuLayout.setOnClickListener(mCallback4);
            this.carInfoLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Image URLs go to the drawee adapter as read from the car; with a null car they are
            // passed as null.
            DraweeViewBindingAdapter.loadImage(this.coverImage, imageUrl, 0, (java.lang.String) null, (java.lang.String) null);
            DraweeViewBindingAdapter.loadImage(this.prepayTipBgImage, prepayTipBgImg, 2, (java.lang.String) null, (java.lang.String) null);
            TextViewBindingAdapter.setText(this.mboundView4, title);
            TextViewBindingAdapter.setText(this.mboundView5, priceAndFirstPayText);
            this.mboundView8.setVisibility(mboundView8Visibility);
            this.carInfoLayout.setVisibility(carInfoVisibility);
            TextViewBindingAdapter.setText(this.prepayText, prepayText);
            this.prepayText.setTextColor(prepayTextColor);
            TextViewBindingAdapter.setText(this.prepayTipText, prepayTipText);
            this.prepayTipLayout.setVisibility(prepayTipLayoutVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id forwards to the same mClickListener with the clicked view, so the
        // listener has to tell the views apart by the view it receives; ids 1 to 6 come from the
        // proxies created in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                if (clickListener != null) {
                    // The field was copied to a local first so the null check and the call see the
                    // same listener even if it is replaced meanwhile; with a null listener the
                    // click is ignored.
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
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Ids outside 1 to 6 are ignored.
            default:
                break;
        }
    }
}
