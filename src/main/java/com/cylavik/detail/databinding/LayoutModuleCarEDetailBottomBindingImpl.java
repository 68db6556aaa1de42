/*
 * Binds a car-detail bottom bar to five variables: a badge count, a title, a DetailBottomModel, a
 * click listener and an expanded flag that is accepted but ignored. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears
 * those bits under the lock, then adds extra bits recording which side of each null or empty test
 * holds, so model fields are read only for the branch that will show them. The badge count picks
 * which of three action views is visible, the model fills five labels, the price text and three
 * icons (with default strings for missing names), and the title is loaded as iconOne's image.
 * Every click is routed through one callback to the current click listener.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.DetailBottomModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutModuleCarEDetailBottomBindingImpl extends LayoutModuleCarEDetailBottomBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are mapped to slots 15 and 16 of the 17-entry
        // array that mapBindings fills; the other slots hold the views that carry binding
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_module_car_detail_bottom_shadow, 15);
        sViewsWithIds.put(R.id.layout_bottom_see_car, 16);
    }
    /**
     * Six click adapters, one per clickable view, created once in the constructor. Each is built
     * with this binding and an id from 1 to 6 that matches a case of _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;

    public LayoutModuleCarEDetailBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the 17 located views, which the private
        // constructor then wires into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutModuleCarEDetailBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands each array slot to the superclass in its declared parameter order; slot 0 is the
        // root view itself.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (SimpleDraweeView) bindings[2]
            , (SimpleDraweeView) bindings[5]
            , (SimpleDraweeView) bindings[11]
            , (SimpleDraweeView) bindings[8]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (View) bindings[15]
            );
        // Resets the tag of each view that has a binding expression once it is held in a field;
        // setRootTag then ties the root view to this binding.
        this.priceText.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.actionTwo.setTag(null);
        this.actionThree.setTag(null);
        this.actionFour.setTag(null);
        this.actionFive.setTag(null);
        this.actionSix.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the first binding pass attaches
        // them to the views.
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        // Marks everything dirty, so the first pass fills every view from the unset variables.
        // With none set, the badge unboxes to 0, hiding all three action views, and every label
        // shows its default string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit: every view group in executeBindings tests a mask
                // containing it (0x21, 0x24, 0x28, 0x20), so this one bit refreshes all of them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBadgeCount(@Nullable Integer badgeCount) {
        // The field is written before the lock, and bit 0x1 feeds the badge mask 0x21.
        // requestRebind only schedules executeBindings; it does not run it here.
        this.badgeCount = badgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.badgeCount);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        // Bit 0x4 feeds mask 0x24, which reloads only iconOne.
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean expanded) {
    }
    @Override
    public void setBottomModel(@Nullable DetailBottomModel bottomModel) {
        // Bit 0x8 feeds mask 0x28, which recomputes every label, the price text and the three
        // model icons.
        this.bottomModel = bottomModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bottomModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Bit 0x2 is not tested in executeBindings. The callbacks read clickListener when a click
        // happens, so a new listener takes effect without rebinding any view.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter running during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer badgeCount = this.badgeCount;
        String title = this.title;
        DetailBottomModel bottomModel = this.bottomModel;

        // the badge count value selects which of three action buttons is visible
        long badgeCountDirty = dirtyFlags & 0x21L;
        int actionThreeVisibility;
        int actionSixVisibility;
        int actionFiveVisibility;
        if (badgeCountDirty != 0) {
            // safeUnbox turns a null badge count into 0, which matches none of 1, 2 or 3 and hides
            // all three views. For example, badge count 2 makes actionSix VISIBLE and leaves
            // actionThree and actionFive GONE.
            int badgeType = ViewDataBinding.safeUnbox(badgeCount);
            boolean isTypeThree = badgeType == 3;
            boolean isTypeOne = badgeType == 1;
            boolean isTypeTwo = badgeType == 2;
            if (badgeCountDirty != 0) {
                // Records which side of each badge test holds as extra bits in the local copy of
                // the flags.
                dirtyFlags |= isTypeThree ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                dirtyFlags |= isTypeOne ? 0x80000000000000L : 0x40000000000000L;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                dirtyFlags |= isTypeTwo ? 0x20000000000000L : 0x10000000000000L;
            }
            // Starts as GONE and becomes VISIBLE only for type 2; because the three types exclude
            // each other, at most one of the three views shows.
            actionSixVisibility = View.GONE;
            actionThreeVisibility = isTypeThree ? View.VISIBLE : View.GONE;
            actionFiveVisibility = isTypeOne ? View.VISIBLE : View.GONE;
            if (isTypeTwo) {
                actionSixVisibility = View.VISIBLE;
            }
        } else {
            // These values are never applied, because the visibility update runs only under mask
            // 0x21, which is clear on this path.
            actionSixVisibility = 0;
            actionFiveVisibility = 0;
            actionThreeVisibility = 0;
        }

        long bottomModelDirty = dirtyFlags & 0x28L;
        boolean hasModel;
        DetailBottomModel.BottomItemModel pptShowBottom;
        String pptShowBottomIcon;
        if (bottomModelDirty != 0) {
            // With a model present, the present bits for six items are set so each item gets
            // looked up. Without one, the matching absent bits are set instead, and every item
            // counts as missing.
            hasModel = bottomModel != null;
            if (bottomModelDirty != 0) {
                if (hasModel) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x8000L | 0x20000L | 0x20000000L | 0x8000000000L | 0x2000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x4000L | 0x10000L | 0x10000000L | 0x4000000000L | 0x1000000000000L;
                }
            }
            if (bottomModel != null) {
                pptShowBottom = bottomModel.mPPTShowBottom;
            } else {
                pptShowBottom = null;
            }
            // The pptShowBottom icon goes to iconThree as is, without the empty check the other
            // two model icons get.
            pptShowBottomIcon = pptShowBottom != null ? pptShowBottom.mIcon : null;
        } else {
            // Placeholders only: everything below that uses them is gated on mask 0x28, which is
            // clear here.
            pptShowBottom = null;
            pptShowBottomIcon = null;
            hasModel = false;
        }

        boolean hasShopCart;
        DetailBottomModel.BottomItemModel shopCart;
        // Each of the next blocks fetches one item only when its present bit was set, so without a
        // model none of them reads bottomModel.
        if ((dirtyFlags & 0x80L) != 0) {
            if (bottomModel != null) {
                shopCart = bottomModel.mBetaAddShopCart;
            } else {
                shopCart = null;
            }
            hasShopCart = shopCart != null;
        } else {
            shopCart = null;
            hasShopCart = false;
        }
        DetailBottomModel.BottomItemModel appoint;
        boolean hasAppoint;
        if ((dirtyFlags & 0x8000L) != 0) {
            if (bottomModel != null) {
                appoint = bottomModel.mBetaAppoint;
            } else {
                appoint = null;
            }
            hasAppoint = appoint != null;
        } else {
            appoint = null;
            hasAppoint = false;
        }
        DetailBottomModel.BottomItemModel priceConsult;
        boolean hasPriceConsult;
        if ((dirtyFlags & 0x20000L) != 0) {
            if (bottomModel != null) {
                priceConsult = bottomModel.mPriceConsult;
            } else {
                priceConsult = null;
            }
            hasPriceConsult = priceConsult != null;
        } else {
            priceConsult = null;
            hasPriceConsult = false;
        }
        boolean hasOnlineConsult;
        DetailBottomModel.BottomItemModel onlineConsult;
        if ((dirtyFlags & 0x8000000000L) != 0) {
            if (bottomModel != null) {
                onlineConsult = bottomModel.mBetaOnlineConsult;
            } else {
                onlineConsult = null;
            }
            hasOnlineConsult = onlineConsult != null;
        } else {
            onlineConsult = null;
            hasOnlineConsult = false;
        }
        // pptShowBottom was already read from the model, so its presence needs only the flag and a
        // null test.
        boolean hasPptShowBottom = (dirtyFlags & 0x2000000000000L) != 0 && pptShowBottom != null;
        boolean hasReducePrice;
        DetailBottomModel.BottomItemModel reducePrice;
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (bottomModel != null) {
                reducePrice = bottomModel.mReducePrice;
            } else {
                reducePrice = null;
            }
            hasReducePrice = reducePrice != null;
        } else {
            reducePrice = null;
            hasReducePrice = false;
        }

        // Second stage: item presence is forced false when there is no model, then each item's
        // result picks the bits that decide whether its name and icon are read.
        long itemsDirty = dirtyFlags & 0x28L;
        if (itemsDirty != 0) {
            if (!hasModel) {
                hasShopCart = false;
                hasAppoint = false;
                hasPriceConsult = false;
                hasReducePrice = false;
                hasOnlineConsult = false;
                hasPptShowBottom = false;
            }
            if (itemsDirty != 0) {
                dirtyFlags |= hasShopCart ? 0x800000000L : 0x400000000L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= hasAppoint ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                // For example, a model whose mPriceConsult is set adds 0x2000000000 and
                // 0x8000000000000, which later allow reading its name and its icon.
                if (hasPriceConsult) {
                    dirtyFlags = dirtyFlags | 0x2000000000L | 0x8000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000000000L | 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (hasReducePrice) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x200000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= hasOnlineConsult ? 0x200000000000L : 0x100000000000L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= hasPptShowBottom ? 0x2000L : 0x1000L;
            }
        } else {
            hasOnlineConsult = false;
            hasPriceConsult = false;
            hasReducePrice = false;
            hasPptShowBottom = false;
            hasAppoint = false;
            hasShopCart = false;
        }

        // Third stage: names and icons are read only for items found present, and
        // TextUtils.isEmpty treats a null or empty string as missing.
        boolean hasShopCartName;
        String shopCartName;
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (bottomModel != null) {
                // Reads the item from the model again, as each block in this stage does, so the
                // block depends only on its own flag.
                shopCart = bottomModel.mBetaAddShopCart;
            }
            if (shopCart != null) {
                shopCartName = shopCart.mItemName;
            } else {
                shopCartName = null;
            }
            hasShopCartName = !TextUtils.isEmpty(shopCartName);
        } else {
            shopCartName = null;
            hasShopCartName = false;
        }
        boolean hasAppointName;
        String appointName;
        if ((dirtyFlags & 0x800000L) != 0) {
            if (bottomModel != null) {
                appoint = bottomModel.mBetaAppoint;
            }
            if (appoint != null) {
                appointName = appoint.mItemName;
            } else {
                appointName = null;
            }
            hasAppointName = !TextUtils.isEmpty(appointName);
        } else {
            appointName = null;
            hasAppointName = false;
        }
        boolean hasPriceConsultIcon;
        String priceConsultIcon;
        boolean hasPriceConsultName;
        String priceConsultName;
        // One combined mask covers both the name bit and the icon bit of the price-consult item;
        // each part is then tested on its own.
        if ((dirtyFlags & 0x8002000000000L) != 0) {
            if (bottomModel != null) {
                priceConsult = bottomModel.mPriceConsult;
            }
            if ((dirtyFlags & 0x8000000000000L) != 0) {
                if (priceConsult != null) {
                    priceConsultIcon = priceConsult.mIcon;
                } else {
                    priceConsultIcon = null;
                }
                hasPriceConsultIcon = !TextUtils.isEmpty(priceConsultIcon);
            } else {
                priceConsultIcon = null;
                hasPriceConsultIcon = false;
            }
            if ((dirtyFlags & 0x2000000000L) != 0) {
                if (priceConsult != null) {
                    priceConsultName = priceConsult.mItemName;
                } else {
                    priceConsultName = null;
                }
                hasPriceConsultName = !TextUtils.isEmpty(priceConsultName);
            } else {
                priceConsultName = null;
                hasPriceConsultName = false;
            }
        } else {
            priceConsultName = null;
            hasPriceConsultIcon = false;
            priceConsultIcon = null;
            hasPriceConsultName = false;
        }
        boolean hasOnlineConsultName;
        String onlineConsultName;
        if ((dirtyFlags & 0x200000000000L) != 0) {
            if (bottomModel != null) {
                onlineConsult = bottomModel.mBetaOnlineConsult;
            }
            if (onlineConsult != null) {
                onlineConsultName = onlineConsult.mItemName;
            } else {
                onlineConsultName = null;
            }
            hasOnlineConsultName = !TextUtils.isEmpty(onlineConsultName);
        } else {
            onlineConsultName = null;
            hasOnlineConsultName = false;
        }
        boolean hasPptShowBottomName;
        String pptShowBottomItemName;
        // Uses the pptShowBottom local read in the model stage instead of going back to
        // bottomModel.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (pptShowBottom != null) {
                pptShowBottomItemName = pptShowBottom.mItemName;
            } else {
                pptShowBottomItemName = null;
            }
            hasPptShowBottomName = !TextUtils.isEmpty(pptShowBottomItemName);
        } else {
            pptShowBottomItemName = null;
            hasPptShowBottomName = false;
        }
        boolean hasReducePriceName;
        String reducePriceIcon;
        boolean hasReducePriceIcon;
        String reducePriceName;
        // Combined mask for the reduce-price name bit 0x800 and icon bit 0x200000000.
        if ((dirtyFlags & 0x200000800L) != 0) {
            if (bottomModel != null) {
                reducePrice = bottomModel.mReducePrice;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (reducePrice != null) {
                    reducePriceName = reducePrice.mItemName;
                } else {
                    reducePriceName = null;
                }
                hasReducePriceName = !TextUtils.isEmpty(reducePriceName);
            } else {
                reducePriceName = null;
                hasReducePriceName = false;
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                if (reducePrice != null) {
                    reducePriceIcon = reducePrice.mIcon;
                } else {
                    reducePriceIcon = null;
                }
                hasReducePriceIcon = !TextUtils.isEmpty(reducePriceIcon);
            } else {
                reducePriceIcon = null;
                hasReducePriceIcon = false;
            }
        } else {
            reducePriceIcon = null;
            hasReducePriceName = false;
            hasReducePriceIcon = false;
            reducePriceName = null;
        }

        // Fourth stage: a name or icon counts only if its item is present. Each outcome then sets
        // the bit that says whether the real value or the default will be shown.
        long contentDirty = dirtyFlags & 0x28L;
        if (contentDirty != 0) {
            // For example, if mReducePrice is null, hasReducePrice is false, so both its name and
            // icon flags drop to false. labelFour then shows R.string.reduce_prcie and iconFour
            // gets null.
            if (!hasReducePrice) {
                hasReducePriceName = false;
            }
            if (!hasPptShowBottom) {
                hasPptShowBottomName = false;
            }
            if (!hasAppoint) {
                hasAppointName = false;
            }
            if (!hasReducePrice) {
                hasReducePriceIcon = false;
            }
            if (!hasShopCart) {
                hasShopCartName = false;
            }
            if (!hasPriceConsult) {
                hasPriceConsultName = false;
            }
            if (!hasOnlineConsult) {
                hasOnlineConsultName = false;
            }
            if (!hasPriceConsult) {
                hasPriceConsultIcon = false;
            }
            if (contentDirty != 0) {
                dirtyFlags |= hasReducePriceName ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= hasPptShowBottomName ? 0x800000000000L : 0x400000000000L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= hasAppointName ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= hasReducePriceIcon ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= hasShopCartName ? 0x20000000000L : 0x10000000000L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= hasPriceConsultName ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= hasOnlineConsultName ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= hasPriceConsultIcon ? 0x80000000000L : 0x40000000000L;
            }
        } else {
            hasShopCartName = false;
            hasReducePriceName = false;
            hasReducePriceIcon = false;
            hasOnlineConsultName = false;
            hasAppointName = false;
            hasPriceConsultIcon = false;
            hasPriceConsultName = false;
            hasPptShowBottomName = false;
        }

        // The blocks from here load the real name or icon only when its use-real-value bit was
        // chosen above, so nothing is fetched for a value the default will replace.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            if (bottomModel != null) {
                shopCart = bottomModel.mBetaAddShopCart;
            }
            if (shopCart != null) {
                shopCartName = shopCart.mItemName;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (bottomModel != null) {
                appoint = bottomModel.mBetaAppoint;
            }
            if (appoint != null) {
                appointName = appoint.mItemName;
            }
        }
        if ((dirtyFlags & 0x80002000000L) != 0) {
            if (bottomModel != null) {
                priceConsult = bottomModel.mPriceConsult;
            }
            if ((dirtyFlags & 0x80000000000L) != 0 && priceConsult != null) {
                priceConsultIcon = priceConsult.mIcon;
            }
            if ((dirtyFlags & 0x2000000L) != 0 && priceConsult != null) {
                priceConsultName = priceConsult.mItemName;
            }
        }
        if ((0x8000000L & dirtyFlags) != 0) {
            if (bottomModel != null) {
                onlineConsult = bottomModel.mBetaOnlineConsult;
            }
            if (onlineConsult != null) {
                onlineConsultName = onlineConsult.mItemName;
            }
        }
        // Takes the pptShowBottom item name when its real-name bit is set, otherwise keeps the
        // value read earlier, which the default may replace below.
        String pptShowBottomName = (0x800000000000L & dirtyFlags) != 0 && pptShowBottom != null ? pptShowBottom.mItemName : pptShowBottomItemName;
        if ((0x80080000L & dirtyFlags) != 0) {
            if (bottomModel != null) {
                reducePrice = bottomModel.mReducePrice;
            }
            if ((0x80000000L & dirtyFlags) != 0 && reducePrice != null) {
                reducePriceName = reducePrice.mItemName;
            }
            if ((0x80000L & dirtyFlags) != 0 && reducePrice != null) {
                reducePriceIcon = reducePrice.mIcon;
            }
        }

        // empty item names fall back to the default labels
        long bindDirty = 0x28L & dirtyFlags;
        String pptShowBottomText;
        String onlineConsultText;
        String priceConsultIconUrl;
        // Final choice per view: a missing name becomes a string resource and a missing icon
        // becomes null, so the price text and every label get text whenever the model is rebound.
        if (bindDirty != 0) {
            if (!hasAppointName) {
                // For example, an mBetaAppoint whose mItemName is null leaves hasAppointName
                // false, so labelFive shows R.string.framework_service_appointment_consultant.
                appointName = labelFive.getResources().getString(R.string.framework_service_appointment_consultant);
            }
            if (!hasReducePriceIcon) {
                reducePriceIcon = null;
            }
            if (!hasPriceConsultName) {
                priceConsultName = labelOne.getResources().getString(R.string.ask_prcie);
            }
            onlineConsultText = hasOnlineConsultName ? onlineConsultName : labelTwo.getResources().getString(R.string.online_consultation);
            if (!hasReducePriceName) {
                reducePriceName = labelFour.getResources().getString(R.string.reduce_prcie);
            }
            if (!hasShopCartName) {
                shopCartName = priceText.getResources().getString(R.string.add_shopping_cart_des);
            }
            // Passes null for iconTwo when the price-consult icon is missing.
            priceConsultIconUrl = !hasPriceConsultIcon ? null : priceConsultIcon;
            pptShowBottomText = !hasPptShowBottomName ? labelThree.getResources().getString(R.string.tv_online_talk) : pptShowBottomName;
        } else {
            // Unused on this path, since the view updates below run only under the same mask.
            priceConsultIconUrl = null;
            reducePriceIcon = null;
            shopCartName = null;
            priceConsultName = null;
            onlineConsultText = null;
            reducePriceName = null;
            appointName = null;
            pptShowBottomText = null;
        }
        if (bindDirty != 0) {
            // priceText takes the shop-cart name. labelOne to labelFive take the price-consult,
            // online-consult, pptShowBottom, reduce-price and appointment texts, and iconTwo to
            // iconFour take their icons.
            TextViewBindingAdapter.setText(this.priceText, shopCartName);
            DraweeViewBindingAdapter.loadImage(this.iconTwo, priceConsultIconUrl, 0, null, null);
            DraweeViewBindingAdapter.loadImage(this.iconThree, pptShowBottomIcon, 0, null, null);
            DraweeViewBindingAdapter.loadImage(this.iconFour, reducePriceIcon, 0, null, null);
            TextViewBindingAdapter.setText(this.labelOne, priceConsultName);
            TextViewBindingAdapter.setText(this.labelTwo, onlineConsultText);
            TextViewBindingAdapter.setText(this.labelThree, pptShowBottomText);
            TextViewBindingAdapter.setText(this.labelFour, reducePriceName);
            TextViewBindingAdapter.setText(this.labelFive, appointName);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The title string is passed to loadImage as the image source of iconOne and is
            // reloaded when the title changes or on a full refresh.
            DraweeViewBindingAdapter.loadImage(this.iconOne, title, 0, null, null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full refresh because the callback objects never
            // change; labelTwo and labelFive are clickable along with four action views.
            this.actionTwo.setOnClickListener(mCallback1);
            this.actionThree.setOnClickListener(mCallback2);
            this.actionFive.setOnClickListener(mCallback4);
            this.actionSix.setOnClickListener(mCallback3);
            this.labelTwo.setOnClickListener(mCallback5);
            this.labelFive.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Applies the visibilities chosen from the badge count.
            this.actionThree.setVisibility(actionThreeVisibility);
            this.actionFive.setVisibility(actionFiveVisibility);
            this.actionSix.setVisibility(actionSixVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {

        // Every id forwards to the listener held at click time, reading the field into a local
        // first. With no listener set, the click is ignored, and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 2: {
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 3: {
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 4: {
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 5: {
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 6: {
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x20. Bits
     * 0x1, 0x2, 0x4 and 0x8 mark the badge count, click listener, title and model, and 0x20 marks
     * a full refresh.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id to the typed setter; a value of the wrong type fails at
        // the cast, and ids this layout does not declare return false.
        boolean variableSet = true;
        if (BR.badgeCount == variableId) {
            setBadgeCount((Integer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.expanded == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (BR.bottomModel == variableId) {
            setBottomModel((DetailBottomModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
