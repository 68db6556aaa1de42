/*
 * Binds an order list header, which has an ad banner with title, subtitle and live-broadcast
 * status, a car series card, a collapsible label section and a divider; it also wires three click
 * targets. Setters and observable-change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits, derives values from the current
 * models, and writes to views only in groups whose mask overlaps the snapshot. Five observables
 * are tracked as local fields 0 to 4. invalidateAll sets 0x1000, a bit that every view group's
 * mask contains, which forces a full refresh.
 */
package com.cylavik.buy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableMap;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderObservableModel;
import com.oblalor.android.network.model.SearchCarSeriesModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.cylavik.buy.BR;
import com.cylavik.buy.NativeBuyFragment;
import com.cylavik.buy.R;
import com.cylavik.buy.filter.SearchTitleBarModel;
import com.cylavik.buy.filter.SellInsuranceAdModel;
import com.cylavik.buy.generated.callback.OnClickListener;
import com.cylavik.framework.core.service.BannerService;

/**
 * Implementing OnClickListener.Listener lets each per-view callback created in the constructor
 * report back through _internalCallbackOnClick with its own source id.
 */
public class OrderLayoutBindingImpl extends OrderLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 21 slots. Slot 15, the live-state container, hosts two included
        // layouts, whose bindings land in slots 18 and 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(15,
            new String[] {"list_live_play_pre_state_item", "list_live_playing_state_item"},
            new int[] {18, 19},
            new int[] {R.layout.list_live_play_pre_state_item,
                R.layout.list_live_playing_state_item});
        sViewsWithIds = new SparseIntArray();
        // The no-data text has an id but no binding expression, so it is located by id and placed
        // in slot 20.
        sViewsWithIds.put(R.id.no_data_des_tv, 20);
    }
    /**
     * The mboundView fields are views that carry expressions but have no id, so they stay private;
     * each number is that view's slot in the bindings array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final FrameLayout mboundView9;
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback28;
    /**
     * Bit layout: 0x1 to 0x10 mark local fields 0 to 4 (playing item, pre-state item, label map,
     * expanded flag, first ad). 0x20 marks the fragment, 0x40 the order model, 0x200 the search
     * series, 0x400 the ad model, 0x800 the click listener, and 0x1000 a full invalidation. The
     * constructor's call to invalidateAll overwrites this starting value.
     */
    private long mDirtyFlags = -1L;

    public OrderLayoutBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // mapBindings walks the inflated tree and fills a 21-element array indexed by the slot
        // numbers used below, with the included layouts already wrapped in their own bindings.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 21, sIncludes, sViewsWithIds));
    }
    private OrderLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The count of 5 matches the five cases in onFieldChange. The slots cast here are the
        // views with ids, and they become the parent class's public fields.
        super(_bindingComponent, _root, 5
            , (SimpleDraweeView) _bindings[10]
            , (SimpleDraweeView) _bindings[5]
            , (TextView) _bindings[16]
            , (TextView) _bindings[20]
            , (FlowLayoutWithFixdCellHeight) _bindings[2]
            , (ListLivePlayPreStateItemBinding) _bindings[18]
            , (ListLivePlayingStateItemBinding) _bindings[19]
            , (LinearLayout) _bindings[4]
            , (TextView) _bindings[17]
            , (TextView) _bindings[3]
            , (TextView) _bindings[13]
            , (View) _bindings[8]
            );
        // Each bound view's lookup tag is cleared once the view has been resolved into a field.
        this.mBannerImage.setTag(null);
        this.mSeriesImage.setTag(null);
        this.mTitleText.setTag(null);
        this.mboundView0 = (LinearLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) _bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ImageView) _bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) _bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (LinearLayout) _bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) _bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView6 = (TextView) _bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) _bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (FrameLayout) _bindings[9];
        this.mboundView9.setTag(null);
        this.mLabelLayout.setTag(null);
        this.mSeriesContainer.setTag(null);
        this.mReserveButton.setTag(null);
        this.mSubscribeText.setTag(null);
        this.mSubtitleText.setTag(null);
        this.mDividerView.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be found from that
        // view later.
        setRootTag(_root);
        // Source ids 1 to 3 select the branch in _internalCallbackOnClick. Id 1 is attached to the
        // subscribe text, id 2 to the banner image and id 3 to the reserve button, in
        // executeBindings.
        mCallback27 = new OnClickListener(this, 2);
        mCallback26 = new OnClickListener(this, 1);
        mCallback28 = new OnClickListener(this, 3);
        // Running invalidateAll here makes the first executeBindings pass fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4096 is 0x1000. Assigning it drops any pending partial bits, which loses
                // nothing, because the full bit already selects every view group.
                mDirtyFlags = 4096L;
        }
        // The included bindings keep their own dirty state, so they have to be invalidated
        // separately.
        mPreStateItem.invalidateAll();
        mPlayingStateItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any bit is set here or if either included binding has
            // pending bindings of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mPreStateItem.hasPendingBindings()) {
            return true;
        }
        if (mPlayingStateItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _localFieldObject, int fieldId) {
        // Local field ids are the ones given to updateRegistration: 0 and 1 are the included
        // bindings, 2 the label map, 3 the expanded flag and 4 the first-ad field. Unknown ids
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlayingStateItem((ListLivePlayingStateItemBinding) _localFieldObject, fieldId);
            case 1 :
                return onChangePreStateItem((ListLivePlayPreStateItemBinding) _localFieldObject, fieldId);
            case 2 :
                return onChangeLabelOptions((ObservableMap<String, NValue>) _localFieldObject, fieldId);
            case 3 :
                return onChangeExpanded((ObservableBoolean) _localFieldObject, fieldId);
            case 4 :
                return onChangeFirstAd((ObservableField<BannerService.AdModel>) _localFieldObject, fieldId);
        }
        return false;
    }
    private boolean onChangePlayingStateItem(ListLivePlayingStateItemBinding PlayingStateItem, int fieldId) {
        // Only the whole-object notification sets the bit; other property ids return false.
        // Neither 0x1 nor 0x2 appears in any view mask, so these bits only keep a pass pending,
        // and the children refresh through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreStateItem(ListLivePlayPreStateItemBinding PreStateItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelOptions(ObservableMap<String, NValue> LabelOptions, int fieldId) {
        // A label map change sets 0x4. That bit is only in the 0x1064 mask, so only the label flow
        // layout is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpanded(ObservableBoolean Expanded, int fieldId) {
        // An expanded change sets 0x8, which is in 0x1048 (section visibility) and 0x1458
        // (divider).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstAd(ObservableField<BannerService.AdModel> FirstAd, int fieldId) {
        // A first-ad change sets 0x10, which is in 0x1410 (banner, title, live state, reserve
        // button, subtitle) and 0x1458 (divider).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock. A setter that runs during this pass
        // adds its bits to the fresh value and so triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is read once, so the whole pass works from one consistent set even if a
        // setter replaces a variable meanwhile.
        NativeBuyFragment fragment = mFragment;
        OrderObservableModel orderModel = mOrderModel;
        SearchCarSeriesModel searchSeries = mSearchSeries;
        SellInsuranceAdModel adModel = mAdModel;
        // 0x1064 covers a full refresh, an order model change, a fragment change or a label map
        // change.
        long labelFlags = dirtyFlags & 0x1064L;
        ObservableMap<String, NValue> labelOptions;
        ObservableBoolean expanded;
        boolean expandedValue;
        int expandedVisibility;
        // 0x106c adds the expanded bit to the label bits, so the order model is consulted only
        // when one of its two observable parts matters.
        if ((0x106cL & dirtyFlags) != 0L) {
            if (labelFlags != 0L) {
                if (orderModel != null) {
                    labelOptions = orderModel.labelOptions;
                } else {
                    labelOptions = null;
                }
                // Registration moves local field 2 to the current map. A replaced order model's
                // old map stops being observed, and a null map leaves nothing registered.
                updateRegistration(2, labelOptions);
            } else {
                labelOptions = null;
            }
            if ((dirtyFlags & 0x1048L) != 0L) {
                if (orderModel != null) {
                    expanded = orderModel.expanded;
                } else {
                    expanded = null;
                }
                updateRegistration(3, expanded);
                if (expanded != null) {
                    expandedValue = expanded.get();
                } else {
                    expandedValue = false;
                }
                if ((dirtyFlags & 0x801048L) != 0L) {
                    // Bits above 0x1000 are set only in this local copy and never reach
                    // mDirtyFlags; they record which branch a derived value took. Four of them
                    // gate later work: 0x800000 (no ad image) re-reads expanded, 0x80000000 (ad
                    // present) reads the subtitle, 0x20000000000 (series present) reads the tag,
                    // and 0x800000000 (image present) reads the video flag.
                    dirtyFlags |= expandedValue ? 17592186044416L : 8796093022208L;
                }
                expandedVisibility = expandedValue ? View.VISIBLE : View.GONE;
            } else {
                // Placeholders in these else-branches are not applied as they stand, because the
                // view groups using them test masks these branches did not match. Where the
                // divider needs expandedVisibility, it is recomputed further down.
                expanded = null;
                expandedValue = false;
                expandedVisibility = 0;
            }
        } else {
            labelOptions = null;
            expanded = null;
            expandedValue = false;
            expandedVisibility = 0;
        }
        // 0x1200 covers a full refresh or a new search series.
        long seriesFlags = dirtyFlags & 0x1200L;
        boolean searchSeriesNull;
        String seriesDes;
        String seriesImgUrl;
        String seriesTagName;
        if (seriesFlags != 0L) {
            if (searchSeries != null) {
                seriesDes = searchSeries.mDes;
                seriesImgUrl = searchSeries.mImgUrl;
                seriesTagName = searchSeries.mTagName;
            } else {
                seriesDes = null;
                seriesTagName = null;
                seriesImgUrl = null;
            }
            searchSeriesNull = searchSeries == null;
            if (seriesFlags != 0L) {
                // The non-null branch bit is what later allows the tag name to be checked for
                // emptiness.
                dirtyFlags |= searchSeriesNull ? 4398046511104L : 2199023255552L;
            }
        } else {
            searchSeriesNull = false;
            seriesDes = null;
            seriesTagName = null;
            seriesImgUrl = null;
        }
        boolean adModelNull;
        boolean firstAdNull;
        // play status 2: live not started yet, 3: live in progress
        boolean livePreState;
        boolean livePlaying;
        int preStateVisibility;
        boolean hasImage;
        BannerService.AdModel firstAd;
        Drawable reserveBackground;
        String title;
        boolean imageEmpty;
        String reserveText;
        int playingVisibility;
        String subtitle;
        int reserveVisibility;
        // 0x1458 joins the ad inputs with the order model and expanded inputs, because the divider
        // depends on both the ad image and the expanded state.
        if ((dirtyFlags & 0x1458L) != 0L) {
            // 0x1410 covers a full refresh, a new ad model or a change in its first ad.
            long adFlags = dirtyFlags & 0x1410L;
            if (adFlags != 0L) {
                adModelNull = adModel == null;
                if (adFlags != 0L) {
                    dirtyFlags |= adModelNull ? 262144L : 131072L;
                }
            } else {
                adModelNull = false;
            }
            ObservableField<BannerService.AdModel> firstAdField;
            if (adModel != null) {
                firstAdField = adModel.firstAd;
            } else {
                firstAdField = null;
            }
            // Local field 4 is re-registered on every run of this block, even one caused only by
            // expanded, so it always observes the current ad model's field.
            updateRegistration(4, firstAdField);
            if (firstAdField != null) {
                firstAd = firstAdField.get();
            } else {
                firstAd = null;
            }
            long firstAdFlags = dirtyFlags & 0x1410L;
            if (firstAdFlags != 0L) {
                int playStatus;
                int appointmentStatus;
                // A null first ad yields status 0, which matches neither 2 nor 3 and is not
                // appointed. Every live view then ends hidden, and the button is given the
                // reminder text and background.
                if (firstAd != null) {
                    playStatus = firstAd.mPlayStatus;
                    subtitle = firstAd.mSubtitle;
                    appointmentStatus = firstAd.mAppointmentStatus;
                    title = firstAd.title;
                } else {
                    appointmentStatus = 0;
                    playStatus = 0;
                    subtitle = null;
                    title = null;
                }
                firstAdNull = firstAd == null;
                if (firstAdFlags != 0L) {
                    if (firstAdNull) {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x100000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x80000000L;
                    }
                }
                livePreState = playStatus == 2;
                livePlaying = playStatus == 3;
                // Only appointmentStatus 1 selects the success text and background; any other
                // value selects the reminder pair.
                boolean appointed = appointmentStatus == 1;
                if ((dirtyFlags & 0x1410L) != 0L) {
                    if (livePreState) {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x400000000L | 1099511627776L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000000L | 549755813888L;
                    }
                }
                if ((dirtyFlags & 0x1410L) != 0L) {
                    dirtyFlags |= livePlaying ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x1410L) != 0L) {
                    if (appointed) {
                        dirtyFlags = dirtyFlags | 0x4000L | 281474976710656L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 140737488355328L;
                    }
                }
                preStateVisibility = livePreState ? View.VISIBLE : View.GONE;
                // INVISIBLE keeps the reserve button's space in the row outside the pre-live
                // state, unlike the GONE used for the item views.
                reserveVisibility = livePreState ? View.VISIBLE : View.INVISIBLE;
                playingVisibility = livePlaying ? View.VISIBLE : View.GONE;
                if (appointed) {
                    reserveBackground = getDrawableFromResource(mReserveButton, R.drawable.list_car_live_sub_success_bg);
                } else {
                    reserveBackground = getDrawableFromResource(mReserveButton, R.drawable.list_car_live_sub_status_bg);
                }
                // The text is resolved from the button's own resources, using the same appointed
                // flag as the background.
                reserveText = mReserveButton.getResources()
                        .getString(appointed ? R.string.reservation_success : R.string.reservation_reminder);
            } else {
                reserveBackground = null;
                reserveText = null;
                livePreState = false;
                preStateVisibility = 0;
                livePlaying = false;
                reserveVisibility = 0;
                subtitle = null;
                title = null;
                firstAdNull = false;
                playingVisibility = 0;
            }
            // Both a null URL and an empty URL count as having no image.
            imageEmpty = TextUtils.isEmpty(firstAd != null ? firstAd.imgUrl : null);
            hasImage = !imageEmpty;
            if ((dirtyFlags & 0x1458L) != 0L) {
                if (hasImage) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            firstAd = null;
            subtitle = null;
            reserveBackground = null;
            playingVisibility = 0;
            title = null;
            reserveText = null;
            livePreState = false;
            preStateVisibility = 0;
            reserveVisibility = 0;
            livePlaying = false;
            adModelNull = false;
            imageEmpty = false;
            firstAdNull = false;
            hasImage = false;
        }
        boolean subtitleEmpty;
        // The subtitle is examined only when the ad-present bit was set above. Otherwise it is
        // forced empty further down.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            subtitleEmpty = TextUtils.isEmpty(subtitle);
        } else {
            subtitleEmpty = false;
        }
        // the divider falls back to the expanded state when there is no ad image
        if ((dirtyFlags & 0x800000L) != 0L) {
            // This re-read is needed because the first block reads expanded only when 0x1048 bits
            // are dirty. If only the ad changed, expandedVisibility would still hold its
            // placeholder.
            if (orderModel != null) {
                expanded = orderModel.expanded;
            }
            updateRegistration(3, expanded);
            if (expanded != null) {
                expandedValue = expanded.get();
            }
            if ((dirtyFlags & 0x801048L) != 0L) {
                dirtyFlags |= expandedValue ? 17592186044416L : 8796093022208L;
            }
            expandedVisibility = expandedValue ? View.VISIBLE : View.GONE;
        }
        long adStateFlags = dirtyFlags & 0x1410L;
        int adContainerVisibility;
        int bannerVisibility;
        int liveStateVisibility;
        if (adStateFlags != 0L) {
            boolean adMissing;
            // For example, with an ad model whose firstAd is null, adMissing is true and container
            // 9 becomes GONE.
            if (adModelNull) {
                adMissing = true;
            } else {
                adMissing = firstAdNull;
            }
            // A missing ad forces imageEmpty, so the banner and the video icon hide even though
            // the URL check saw no ad.
            if (firstAdNull) {
                imageEmpty = true;
            }
            // livePlaying is widened to include the pre-live state, so container 14 shows for
            // status 2 or 3. playingVisibility was computed earlier, so for status 2 the pre-state
            // item is VISIBLE while the playing item stays GONE.
            if (livePreState) {
                livePlaying = true;
            }
            if (adStateFlags != 0L) {
                dirtyFlags |= adMissing ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x1410L) != 0L) {
                if (imageEmpty) {
                    dirtyFlags = dirtyFlags | 0x10000L | 68719476736L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000L | 34359738368L;
                }
            }
            if ((dirtyFlags & 0x1410L) != 0L) {
                dirtyFlags |= livePlaying ? 1073741824L : 536870912L;
            }
            adContainerVisibility = adMissing ? View.GONE : View.VISIBLE;
            bannerVisibility = imageEmpty ? View.GONE : View.VISIBLE;
            liveStateVisibility = livePlaying ? View.VISIBLE : View.GONE;
        } else {
            bannerVisibility = 0;
            adContainerVisibility = 0;
            liveStateVisibility = 0;
            imageEmpty = false;
        }
        boolean tagEmpty;
        // The tag name is checked only when the series-present bit is set.
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            tagEmpty = TextUtils.isEmpty(seriesTagName);
        } else {
            tagEmpty = false;
        }
        // For example, an ad with an image URL makes the divider VISIBLE. Without an image, the
        // divider follows the section: GONE when collapsed, VISIBLE when expanded.
        int dividerVisibility = (dirtyFlags & 0x1458L) != 0L ? hasImage ? View.VISIBLE : expandedVisibility : 0;
        long subtitleFlags = dirtyFlags & 0x1410L;
        int subtitleVisibility;
        if (subtitleFlags != 0L) {
            // A null ad hides the subtitle. Otherwise an empty subtitle hides it and a non-empty
            // one shows it.
            if (firstAdNull) {
                subtitleEmpty = true;
            }
            if (subtitleFlags != 0L) {
                dirtyFlags |= subtitleEmpty ? 1125899906842624L : 562949953421312L;
            }
            subtitleVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
        } else {
            subtitleVisibility = 0;
        }
        long tagFlags = dirtyFlags & 0x1200L;
        int seriesVisibility;
        if (tagFlags != 0L) {
            // A null series is treated as an empty tag and hides the series container; a series
            // with a tag name leaves it at 0, which is View.VISIBLE.
            if (searchSeriesNull) {
                tagEmpty = true;
            }
            if (tagFlags != 0L) {
                dirtyFlags |= tagEmpty ? 274877906944L : 137438953472L;
            }
            if (tagEmpty) {
                seriesVisibility = View.GONE;
            } else {
                seriesVisibility = 0;
            }
        } else {
            seriesVisibility = 0;
        }
        boolean hideVideoIcon;
        // videoAdFlag is read only when the image-present bit is set; a flag of 0 hides the icon.
        // For example, an image URL with videoAdFlag 1 shows both icon views 11 and 12.
        if ((dirtyFlags & 0x800000000L) != 0L && (firstAd != null ? firstAd.videoAdFlag : 0) == 0) {
            hideVideoIcon = true;
        } else {
            hideVideoIcon = false;
        }
        long videoFlags = dirtyFlags & 0x1410L;
        int videoIconVisibility;
        if (videoFlags != 0L) {
            // Without an image, the icon is hidden whatever the flag says.
            if (imageEmpty) {
                hideVideoIcon = true;
            }
            if (videoFlags != 0L) {
                dirtyFlags |= hideVideoIcon ? 70368744177664L : 35184372088832L;
            }
            videoIconVisibility = hideVideoIcon ? View.GONE : View.VISIBLE;
        } else {
            videoIconVisibility = 0;
        }
        // Listeners are set only on full invalidation. Callbacks read
        // mClickListener and mFragment when clicked, so later setters need no reattach.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.mBannerImage.setOnClickListener(mCallback27);
            this.mReserveButton.setOnClickListener(mCallback28);
            this.mSubscribeText.setOnClickListener(mCallback26);
        }
        // All ad-derived values are applied together here, so the banner, title, live items,
        // reserve button and subtitle always reflect the same first ad.
        if ((dirtyFlags & 0x1410L) != 0L) {
            // When there is no ad, a null URL is passed, and bannerVisibility hides the banner in
            // that case.
            DraweeViewBindingAdapter.loadImage(this.mBannerImage, firstAd != null ? firstAd.imgUrl : null, 2, "order@list", null);
            this.mBannerImage.setVisibility(bannerVisibility);
            TextViewBindingAdapter.setText(this.mTitleText, title);
            this.mboundView11.setVisibility(videoIconVisibility);
            this.mboundView12.setVisibility(videoIconVisibility);
            this.mboundView14.setVisibility(liveStateVisibility);
            this.mboundView9.setVisibility(adContainerVisibility);
            this.mPreStateItem.getRoot().setVisibility(preStateVisibility);
            this.mPlayingStateItem.getRoot().setVisibility(playingVisibility);
            ViewBindingAdapter.setBackground(this.mReserveButton, reserveBackground);
            TextViewBindingAdapter.setText(this.mReserveButton, reserveText);
            this.mReserveButton.setVisibility(reserveVisibility);
            this.mSubtitleText.setVisibility(subtitleVisibility);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setText(this.mSubtitleText, subtitle);
        }
        if ((dirtyFlags & 0x1200L) != 0L) {
            DraweeViewBindingAdapter.loadImage(this.mSeriesImage, seriesImgUrl, 0, null, null);
            TextViewBindingAdapter.setText(this.mboundView6, seriesTagName);
            TextViewBindingAdapter.setText(this.mboundView7, seriesDes);
            this.mSeriesContainer.setVisibility(seriesVisibility);
        }
        if ((dirtyFlags & 0x1048L) != 0L) {
            this.mboundView1.setVisibility(expandedVisibility);
        }
        if ((dirtyFlags & 0x1064L) != 0L) {
            // The label adapter also receives the fragment and the order model, so it runs again
            // when either changes (0x20 and 0x40 are in the mask), not only when the map changes.
            OrderLabelBindingAdapter.bindOrderLabels(this.mLabelLayout, labelOptions, fragment, orderModel);
        }
        if ((dirtyFlags & 0x1458L) != 0L) {
            this.mDividerView.setVisibility(dividerVisibility);
        }
        // The included bindings run their own pending bindings after this pass, pre-state item
        // first.
        executeBindingsOn(mPreStateItem);
        executeBindingsOn(mPlayingStateItem);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The banner (2) and the reserve button (3) share mClickListener, so that listener must
        // tell them apart by the view it receives. A null listener makes the click a no-op.
        switch(sourceId) {
            case 2: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // The subscribe text (1) calls the fragment instead; nothing happens when no
                // fragment has been set.
                NativeBuyFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.subscriptionClick();
                }
                break;
            }
            case 3: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void setOrderModel(@Nullable OrderObservableModel OrderModel) {
        // Each setter stores the value, sets its bit under the lock, notifies observers of this
        // binding's property and requests a rebind. Several setter calls made before the next
        // frame are handled by one executeBindings pass.
        this.mOrderModel = OrderModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.orderModel);
        super.requestRebind();
    }
    @Override
    public void setSearchSeries(@Nullable SearchCarSeriesModel SearchSeries) {
        this.mSearchSeries = SearchSeries;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.searchSeries);
        super.requestRebind();
    }
    @Override
    public void setTitleBar(@Nullable SearchTitleBarModel TitleBar) {

    }
    @Override
    public void setLoading(boolean Loading) {

    }
    @Override
    public void setAdModel(@Nullable SellInsuranceAdModel AdModel) {
        this.mAdModel = AdModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.adModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x800 is in no executeBindings mask, so a new listener causes a pass that changes no
            // view.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable NativeBuyFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, and a variable of the wrong type
        // fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.orderModel == variableId) {
            setOrderModel((OrderObservableModel) variable);
        }
        else if (BR.searchSeries == variableId) {
            setSearchSeries((SearchCarSeriesModel) variable);
        }
        else if (BR.titleBar == variableId) {
            setTitleBar((SearchTitleBarModel) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (BR.adModel == variableId) {
            setAdModel((SellInsuranceAdModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((NativeBuyFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
