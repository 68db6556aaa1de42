/*
 * Binds one related-car list item. Five values (a car, its list model, expanded and highlighted
 * flags, and a click listener) are stored by setters. Each setter sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and derives texts, colours,
 * enabled state and visibilities from the stored values. It writes only to the views whose inputs
 * changed. Four click callbacks, attached on a full rebind, all pass through onItemClick into the
 * one stored listener.
 */
package com.cylavik.liveroom.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;

/**
 * Implements the callback Listener interface so that each click callback created in the
 * constructor reports back here with its numeric id.
 */
public class ItemLiveRelateCarLayoutBindingImpl extends ItemLiveRelateCarLayoutBinding implements com.cylavik.liveroom.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts =null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The views at slots 16 to 23 of the 24-slot bindings array are found by these ids; slots
        // 0 to 15 are the views written in executeBindings or kept as fields here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_image, 16);
        sViewsWithIds.put(R.id.layout_car_flags, 17);
        sViewsWithIds.put(R.id.tv_tag_text, 18);
        sViewsWithIds.put(R.id.tv_tag_new_insert, 19);
        sViewsWithIds.put(R.id.layout_car_year, 20);
        sViewsWithIds.put(R.id.layout_price, 21);
        sViewsWithIds.put(R.id.view_divider_btns, 22);
        sViewsWithIds.put(R.id.view_divider, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 10; it is shown when the review text shows or when the item is expanded with a
     * non-empty voteText.
     */
    @NonNull
    private final android.view.View dividerView;
    /**
     * Slot 13; it is hidden when the prepay tip text is empty or prepayStatus is 1.
     */
    @NonNull
    private final android.widget.FrameLayout prepayTipContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated root once and fills a 24-slot array, which the private
     * constructor casts into typed view references.
     */
    public ItemLiveRelateCarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the count of observable local fields, so onFieldChange never has a
     * field to react to.
     */
    private ItemLiveRelateCarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[22]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.coverImage.setTag(null);
        this.avatarImage.setTag(null);
        this.infoLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[10];
        this.dividerView.setTag(null);
        this.prepayTipContainer = (android.widget.FrameLayout) bindings[13];
        this.prepayTipContainer.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.oldPriceView.setTag(null);
        this.tagView.setTag(null);
        this.countView.setTag(null);
        this.durationView.setTag(null);
        this.actionView.setTag(null);
        this.footerLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings writes every view and attaches
        // the click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x40 alone passes every mask tested in
                // executeBindings (0x40, 0x50, 0x52, 0x70, 0x72, 0x7a, 0xd2), so this one bit
                // forces a complete rebind.
                mDirtyFlags = 0x40l;
        }
        // Schedules executeBindings rather than running it now, so several setter calls made
        // before it runs are folded into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 from setClickListener, although clicks
            // read mClickListener directly and no view is rewritten for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR variable id to its setter: isHighlighted feeds setShowAction and model feeds
        // setCarList. Returns false for ids this layout does not declare. A value of the wrong
        // type throws ClassCastException, and a null for either boolean fails when it is unboxed.
        boolean variableSet = true;
        if (BR.onItemClickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.isExpanded == variableId) {
            setExpanded((boolean) variable);
        }
        else if (BR.isHighlighted == variableId) {
            setShowAction((boolean) variable);
        }
        else if (BR.car == variableId) {
            setCar((com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar) variable);
        }
        else if (BR.model == variableId) {
            setCarList((com.oblalor.android.network.model.video.LiveRelatedCarListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        // onItemClick reads this field at click time, so storing it is enough for the next click
        // to reach the new listener.
        this.mClickListener = OnItemClickListener;
        // The lock matches the one executeBindings uses to read and clear the flags, so a bit set
        // during a pass is kept for the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers on this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean isExpanded) {
        // Bit 0x2 is in masks 0x52, 0x72 and 0x7a, so a change re-evaluates the similar tag,
        // review text, divider and vote button visibility, but not the car texts.
        this.mExpanded = isExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isExpanded);
        super.requestRebind();
    }
    @Override
    public void setShowAction(boolean isHighlighted) {
        // Bit 0x8 appears only in mask 0x7a, so this flag only affects whether the vote button
        // (durationView) is visible.
        this.mShowAction = isHighlighted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isHighlighted);
        super.requestRebind();
    }
    @Override
    public void setCar(@Nullable com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar Car) {
        // Example: setCar alone leaves 0x10; 0x10 & 0x50 is nonzero, so all car texts, images and
        // colours are rewritten, while 0x10 & 0x40 is zero, so the click callbacks are not
        // reattached.
        this.mCar = Car;
        synchronized(this) {
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }
    @Override
    public void setCarList(@Nullable com.oblalor.android.network.model.video.LiveRelatedCarListModel Model) {
        // Bit 0x20 is in masks 0x70, 0x72 and 0x7a. The model supplies only the vote texts, which
        // feed the vote button text, the divider and the vote button visibility.
        this.mCarList = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works in two layers. The low bits 0x2 to 0x40 record which inputs changed. Higher bits
        // are set during this pass to record which way each condition went, so later steps compute
        // a derived value only when an earlier branch needs it.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs after this point sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one set of values.
        boolean isExpanded = mExpanded;
        boolean isHighlighted = mShowAction;
        com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar car = mCar;
        com.oblalor.android.network.model.video.LiveRelatedCarListModel model = mCarList;
        boolean carNotSimilar = false;
        boolean notExpanded = false;
        String carPrepayTipBgImg = null;
        String carFirstPayText = null;
        String carTitle = null;
        String carPriceText = null;
        String carImageUrl = null;
        String carPrepayTipText = null;
        String carPrepayText = null;
        String carReviewText = null;
        String carYearDistance = null;
        // These defaults stand when car is null: every status code stays 0 and every string stays
        // null.
        int carPrepayStatus = 0;
        boolean carSourceStatusZero = false;
        boolean prepayTipTextEmpty = false;
        boolean hasPrepayText = false;
        int prepayTextVisibility = 0;
        int prepayTextColor = 0;
        boolean voted = false;
        boolean voteEnabled = false;
        int voteTextColor = 0;
        // Mask 0x72 covers car, model, expanded or full rebind, which is every input except the
        // listener and the highlighted flag.
        if ((dirtyFlags & 0x72L) != 0) {
            if ((dirtyFlags & 0x400000000000L) != 0) {
                if(isExpanded) {
                        dirtyFlags |= 0x4000000000L;
                } else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x72L) != 0) {
                if(isExpanded) {
                        dirtyFlags |= 0x100000000000L;
                } else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            // Mask 0x52 (car, expanded or full): decides whether the car is not similar.
            if ((dirtyFlags & 0x52L) != 0) {
                notExpanded = !isExpanded;
                if ((dirtyFlags & 0xd2L) != 0) {
                    if(notExpanded) {
                            dirtyFlags |= 0x10000000L;
                    } else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // A null car counts as not similar, because isSimilar then defaults to false.
                carNotSimilar = !(car != null ? car.isSimilar : false);
                if ((dirtyFlags & 0x52L) != 0) {
                    if(carNotSimilar) {
                            dirtyFlags |= 0x400000000000L;
                    } else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
            }
            // Mask 0x50 (car or full): copies the car's strings and status codes for the car-only
            // outputs written near the end.
            if ((dirtyFlags & 0x50L) != 0) {
                int carSourceStatus = 0;
                if (car != null) {
                    carReviewText = car.mReviewText;
                    carPrepayTipBgImg = car.prepayTipBgImg;
                    carFirstPayText = car.firstPayText;
                    carTitle = car.title;
                    carPriceText = car.priceText;
                    carImageUrl = car.imageUrl;
                    carPrepayStatus = car.prepayStatus;
                    carPrepayTipText = car.prepayTipText;
                    carPrepayText = car.prepayText;
                    carSourceStatus = car.mCarSourceStatus;
                }
                carYearDistance = com.oblalor.android.network.model.video.LiveRelatedCarListModel.getYearDistance(car);
                boolean prepayStatusZero = carPrepayStatus == 0;
                prepayTipTextEmpty = TextUtils.isEmpty(carPrepayTipText);
                boolean prepayTextEmpty = TextUtils.isEmpty(carPrepayText);
                carSourceStatusZero = carSourceStatus == 0;
                if ((dirtyFlags & 0x50L) != 0) {
                    if(prepayStatusZero) {
                            dirtyFlags |= 0x1000000000000L;
                    } else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    if(prepayTipTextEmpty) {
                            dirtyFlags |= 0x100000000L;
                    } else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    if(carSourceStatusZero) {
                            dirtyFlags |= 0x40000000000000L;
                    } else {
                            dirtyFlags |= 0x20000000000000L;
                    }
                }
                // The price text uses the normal colour when prepayStatus is 0 and gray otherwise;
                // for example, prepayStatus 2 gives live_cars_text_gray.
                prepayTextColor = getColorFromResource(this.priceView, prepayStatusZero ? R.color.textcolor_live_relate_cars : R.color.live_cars_text_gray);
                hasPrepayText = !prepayTextEmpty;
                if ((dirtyFlags & 0x50L) != 0) {
                    if(hasPrepayText) {
                            dirtyFlags |= 0x400000L;
                    } else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // actionLayout is shown only when prepayText is non-empty.
                prepayTextVisibility = (hasPrepayText ? View.VISIBLE : View.GONE);
            }
            // Mask 0x70 also includes model because the vote state chooses between the model's
            // votedText and voteText.
            if ((dirtyFlags & 0x70L) != 0) {
                int carVoteState = 0;
                if (car != null) {
                    carVoteState = car.mVoteState;
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    boolean notVoted = carVoteState == 0;
                    if ((dirtyFlags & 0x50L) != 0) {
                        if(notVoted) {
                                dirtyFlags |= 0x1000L;
                        } else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // The vote button uses the normal colour when mVoteState is 0 and gray for any
                    // other state.
                    voteTextColor = getColorFromResource(this.durationView, notVoted ? R.color.textcolor_live_relate_cars : R.color.live_cars_text_gray);
                }
                // Only state 1 counts as voted; it disables the button and selects votedText.
                voted = carVoteState == 1;
                if ((dirtyFlags & 0x50L) != 0) {
                    if(voted) {
                            dirtyFlags |= 0x100000L;
                    } else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if(voted) {
                            dirtyFlags |= 0x10000000000L;
                    } else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    voteEnabled = !voted;
                }
            }
        }
        // Records the highlighted branch whenever any input behind the vote button visibility
        // changed.
        if ((dirtyFlags & 0x7aL) != 0) {
            if(isHighlighted) {
                    dirtyFlags |= 0x10000000000000L;
            } else {
                    dirtyFlags |= 0x8000000000000L;
            }
        }
        // Repeats the expanded branch now that the not-similar bit 0x400000000000 may have been
        // set above, so the not-expanded case can rebuild hasPrepayText further down.
        if ((dirtyFlags & 0x10400000000000L) != 0) {
            if ((dirtyFlags & 0x400000000000L) != 0) {
                if(isExpanded) {
                        dirtyFlags |= 0x4000000000L;
                } else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x72L) != 0) {
                if(isExpanded) {
                        dirtyFlags |= 0x100000000000L;
                } else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
        }
        // True only if prepayStatus is 1 and either the tip text is non-empty (bit 0x80000000) or
        // the source status is 0 (bit 0x40000000000000).
        boolean prepayStatusOne = (dirtyFlags & 0x40000080000000L) != 0 && carPrepayStatus == 1;
        String modelVoteText = null;
        String modelVotedText = null;
        // Reads only the text needed for the branch taken: votedText when voted, voteText
        // otherwise; a null model leaves both null.
        if ((dirtyFlags & 0x18000000000L) != 0) {
            if ((dirtyFlags & 0x10000000000L) != 0 && model != null) {
                modelVotedText = model.votedText;
            }
            if ((dirtyFlags & 0x8000000000L) != 0 && model != null) {
                modelVoteText = model.voteText;
            }
        }
        int prepayTipVisibility = 0;
        int voteLayoutVisibility = 0;
        if ((dirtyFlags & 0x50L) != 0) {
            // The tip shows only when its text is non-empty and prepayStatus is not 1; for
            // example, a tip text with prepayStatus 0 gives VISIBLE.
            boolean hidePrepayTip = prepayTipTextEmpty || prepayStatusOne;
            // footerLayout shows only when the source status is 0 and prepayStatus is 1.
            boolean onSaleAndPrepaid = carSourceStatusZero && prepayStatusOne;
            if ((dirtyFlags & 0x50L) != 0) {
                if(hidePrepayTip) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if(onSaleAndPrepaid) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            prepayTipVisibility = (hidePrepayTip ? View.GONE : View.VISIBLE);
            voteLayoutVisibility = (onSaleAndPrepaid ? View.VISIBLE : View.GONE);
        }
        String voteButtonText = null;
        if ((dirtyFlags & 0x70L) != 0) {
            voteButtonText = (voted ? modelVotedText : modelVoteText);
        }
        boolean highlightedAndExpanded = false;
        if ((dirtyFlags & 0x7aL) != 0) {
            // Both flags must be true; the chosen branch bit 0x1000000000 later lets hasVoteText
            // be evaluated.
            highlightedAndExpanded = isHighlighted && isExpanded;
            if(highlightedAndExpanded) {
                    dirtyFlags |= 0x1000000000L;
            } else {
                    dirtyFlags |= 0x800000000L;
            }
        }
        // Bit 0x2000000000 means not similar and not expanded. hasPrepayText is rebuilt from the
        // car here so the similar tag rule has it even when only isExpanded changed and the 0x50
        // block was skipped.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (car != null) {
                carPrepayText = car.prepayText;
            }
            hasPrepayText = !TextUtils.isEmpty(carPrepayText);
            if ((dirtyFlags & 0x50L) != 0) {
                if(hasPrepayText) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        boolean hasVoteText = false;
        // Vote text presence is checked only when expanded (0x100000000000) or when highlighted
        // and expanded (0x1000000000), and it uses voteText, not votedText.
        if ((dirtyFlags & 0x101000000000L) != 0) {
            hasVoteText = !TextUtils.isEmpty(model != null ? model.voteText : modelVoteText);
        }
        boolean highlightedWithVoteText = false;
        if ((dirtyFlags & 0x7aL) != 0) {
            highlightedWithVoteText = highlightedAndExpanded && hasVoteText;
            if(highlightedWithVoteText) {
                    dirtyFlags |= 0x4000L;
            } else {
                    dirtyFlags |= 0x2000L;
            }
        }
        boolean expandedOrHasPrepayText = false;
        if ((dirtyFlags & 0x400000000000L) != 0) {
            // When this is false (bit 0x20000000), the similar tag falls back to the review text
            // rule below.
            expandedOrHasPrepayText = isExpanded || hasPrepayText;
            if(expandedOrHasPrepayText) {
                    dirtyFlags |= 0x40000000L;
            } else {
                    dirtyFlags |= 0x20000000L;
            }
        }
        boolean expandedWithVoteText = false;
        if ((dirtyFlags & 0x72L) != 0) {
            expandedWithVoteText = isExpanded && hasVoteText;
            if(expandedWithVoteText) {
                    dirtyFlags |= 0x100L;
            } else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            notExpanded = !isExpanded;
            if ((dirtyFlags & 0xd2L) != 0) {
                if(notExpanded) {
                        dirtyFlags |= 0x10000000L;
                } else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        int carIsReview = 0;
        boolean notReviewed = false;
        boolean reviewed = false;
        // isReview is read when the vote button might show (0x4000) or the similar tag needs its
        // review fallback (0x20000000); only isReview == 1 counts as reviewed.
        if ((dirtyFlags & 0x20004000L) != 0) {
            if (car != null) {
                carIsReview = car.isReview;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                notReviewed = carIsReview != 1;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                reviewed = carIsReview == 1;
                if(reviewed) {
                        dirtyFlags |= 0x400000000L;
                } else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        int voteTextVisibility = 0;
        if ((dirtyFlags & 0x7aL) != 0) {
            // The vote button shows only when the item is highlighted and expanded, voteText is
            // non-empty and isReview is not 1; for example, highlighted and expanded with isReview
            // 1 gives GONE.
            boolean showVoteText = highlightedWithVoteText && notReviewed;
            if(showVoteText) {
                    dirtyFlags |= 0x4000000L;
            } else {
                    dirtyFlags |= 0x2000000L;
            }
            voteTextVisibility = (showVoteText ? View.VISIBLE : View.GONE);
        }
        // Bit 0x10000000 means not expanded; reviewed is recomputed so the review text rule below
        // works when only isExpanded changed.
        if ((dirtyFlags & 0x10000000L) != 0) {
            reviewed = (car != null ? car.isReview : carIsReview) == 1;
            if ((dirtyFlags & 0x20000000L) != 0) {
                if(reviewed) {
                        dirtyFlags |= 0x400000000L;
                } else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        boolean notExpandedAndReviewed = false;
        if ((dirtyFlags & 0xd2L) != 0) {
            notExpandedAndReviewed = notExpanded && reviewed;
            if(notExpandedAndReviewed) {
                    dirtyFlags |= 0x4000000000000L;
            } else {
                    dirtyFlags |= 0x2000000000000L;
            }
        }
        boolean hasReviewText = false;
        // The review text is read on the reviewed similar-tag path (0x400000000) or when not
        // expanded and reviewed (0x4000000000000).
        if ((dirtyFlags & 0x4000400000000L) != 0) {
            if (car != null) {
                carReviewText = car.mReviewText;
            }
            hasReviewText = !TextUtils.isEmpty(carReviewText);
        }
        // Applies only on the path where neither being expanded nor a prepay text made the similar
        // tag visible.
        boolean reviewedWithReviewText = (dirtyFlags & 0x20000000L) != 0 && reviewed && hasReviewText;
        boolean showReviewText = false;
        int reviewTextVisibility = 0;
        if ((dirtyFlags & 0xd2L) != 0) {
            showReviewText = notExpandedAndReviewed && hasReviewText;
            if ((dirtyFlags & 0x52L) != 0) {
                if(showReviewText) {
                        dirtyFlags |= 0x1000000L;
                } else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // countView is VISIBLE only when the item is not expanded, isReview is 1 and
            // mReviewText is non-empty; otherwise it is GONE.
            reviewTextVisibility = ((dirtyFlags & 0x52L) != 0 && !showReviewText ? View.GONE : View.VISIBLE);
        }
        int dividerVisibility = 0;
        if ((dirtyFlags & 0x72L) != 0) {
            // The divider shows when the review text shows or when the item is expanded with a
            // non-empty voteText.
            boolean showDivider = showReviewText || expandedWithVoteText;
            if(showDivider) {
                    dirtyFlags |= 0x40000000000L;
            } else {
                    dirtyFlags |= 0x20000000000L;
            }
            dividerVisibility = (showDivider ? View.VISIBLE : View.GONE);
        }
        boolean showSimilarTag = false;
        if ((dirtyFlags & 0x400000000000L) != 0) {
            showSimilarTag = expandedOrHasPrepayText || reviewedWithReviewText;
        }
        int similarTagVisibility = 0;
        if ((dirtyFlags & 0x52L) != 0) {
            // infoLayout shows when the car is not similar and is expanded, has a non-empty
            // prepayText, or is reviewed with a review text; a car with isSimilar true therefore
            // always gets GONE.
            showSimilarTag = carNotSimilar && showSimilarTag;
            if(showSimilarTag) {
                    dirtyFlags |= 0x40000L;
            } else {
                    dirtyFlags |= 0x20000L;
            }
            similarTagVisibility = (showSimilarTag ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Outputs that depend only on the car are written under 0x50, so a change of
            // isExpanded alone leaves texts, images and colours untouched.
            DraweeViewBindingAdapter.loadImage(this.coverImage, carPrepayTipBgImg, 2, null, null);
            DraweeViewBindingAdapter.loadImage(this.avatarImage, carImageUrl, 0, null, null);
            this.actionLayout.setVisibility(prepayTextVisibility);
            this.prepayTipContainer.setVisibility(prepayTipVisibility);
            // titleView gets the year-distance string, subtitleView gets firstPayText,
            // oldPriceView gets prepayTipText, tagView gets priceText and actionView gets title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, carYearDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, carFirstPayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, carPrepayText);
            this.priceView.setTextColor(prepayTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceView, carPrepayTipText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, carPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, carReviewText);
            // The button is enabled only when mVoteState is not 1; its colour was picked from
            // mVoteState above.
            this.durationView.setEnabled(voteEnabled);
            this.durationView.setTextColor(voteTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, carTitle);
            this.footerLayout.setVisibility(voteLayoutVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // Written whenever the car or isExpanded changed, since both visibilities depend on
            // the expanded state.
            this.infoLayout.setVisibility(similarTagVisibility);
            this.countView.setVisibility(reviewTextVisibility);
        }
        // Callbacks are attached only on a full rebind (0x40), which happens after construction or
        // invalidateAll; later passes keep the same callbacks.
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionLayout.setOnClickListener(mCallback4);
            this.priceView.setOnClickListener(mCallback3);
            this.countView.setOnClickListener(mCallback1);
            this.durationView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            this.dividerView.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // A model-only change reaches this line through 0x70 without touching the other car
            // outputs written under 0x50.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, voteButtonText);
        }
        if ((dirtyFlags & 0x7aL) != 0) {
            this.durationView.setVisibility(voteTextVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Every case runs the same steps: it reads mClickListener at click time, skips the call
        // when it is null and passes the clicked view on, so the listener can tell the source only
        // from that view.
        switch(sourceId) {
            // Id 1 comes from mCallback2 on durationView.
            case 1: {
                // onItemClickListener != null
                boolean onItemClickListenerJavaLangObjectNull = false;
                // onItemClickListener
                android.view.View.OnClickListener onItemClickListener = mClickListener;


                // The listener is held in a local, so the null check and the call use the same
                // reference.
                onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
                if (onItemClickListenerJavaLangObjectNull) {



                    onItemClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback1 on countView.
            case 2: {
                // onItemClickListener != null
                boolean onItemClickListenerJavaLangObjectNull = false;
                // onItemClickListener
                android.view.View.OnClickListener onItemClickListener = mClickListener;


                onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
                if (onItemClickListenerJavaLangObjectNull) {



                    onItemClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mCallback4 on actionLayout.
            case 3: {
                // onItemClickListener != null
                boolean onItemClickListenerJavaLangObjectNull = false;
                // onItemClickListener
                android.view.View.OnClickListener onItemClickListener = mClickListener;


                onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
                if (onItemClickListenerJavaLangObjectNull) {



                    onItemClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from mCallback3 on priceView.
            case 4: {
                // onItemClickListener != null
                boolean onItemClickListenerJavaLangObjectNull = false;
                // onItemClickListener
                android.view.View.OnClickListener onItemClickListener = mClickListener;


                onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
                if (onItemClickListenerJavaLangObjectNull) {


                    onItemClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag: 0x2 isExpanded, 0x4 onItemClickListener, 0x8 isHighlighted, 0x10 car, 0x20 model, 0x40 rebind all;
    // higher bits are set while bindings are executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
