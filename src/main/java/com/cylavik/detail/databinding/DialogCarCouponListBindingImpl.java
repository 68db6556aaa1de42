/*
 * Binds a CouponListModel, a CouponDrawButtonModel, a loading flag and one click listener onto the
 * coupon list dialog, which embeds an included loading layout with its own binding. Each setter
 * sets one dirty bit and requests a rebind. executeBindings takes and clears the bits, derives the
 * right title text, the draw-button text and background, and which of the list area and the
 * draw-all area is shown, then runs the included binding's pending work last. The included binding
 * is also observed as local field 0, and both invalidateAll and hasPendingBindings pass through to
 * it.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.CouponDrawButtonModel;
import com.oblalor.android.view.FixSmartRefreshLayout;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;
import com.cylavik.detail.model.CouponListModel;

/**
 * Implements OnClickListener.Listener so the single draw-all callback routes back into
 * _internalCallbackOnClick.
 */
public class DialogCarCouponListBindingImpl extends DialogCarCouponListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3, the loading container, includes dialog_loading_layout, whose binding lands in
        // slot 7 of the 12 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
            3,
            new String[] {"dialog_loading_layout"},
            new int[] {7},
            new int[] {R.layout.dialog_loading_layout});
        // Views that carry an id but no binding expression get slots 8 to 11, so mapBindings still
        // returns them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.ll_draw_all, 11);
    }
    // bit set of the bindings that still have to be refreshed
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mDrawAllLayout;
    @NonNull
    private final RelativeLayout mLoadingContainer;
    @Nullable
    private final View.OnClickListener mDrawAllCallback;

    public DialogCarCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 12 slots laid out by the include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 reserves field 0 for the included loadingLayout. Slot 0 (the root)
     * goes in as drawAllContainer, slot 6 as titleView and slot 1 as rightTitleView.
     */
    private DialogCarCouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FixSmartRefreshLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (View) bindings[9]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[11]
            , (DialogLoadingLayoutBinding) bindings[7]
            , (RecyclerView) bindings[10]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.refreshLayout.setTag(null);
        this.drawAllButton.setTag(null);
        this.drawAllContainer.setTag(null);
        this.mLoadingContainer = (RelativeLayout) bindings[3];
        this.mLoadingContainer.setTag(null);
        this.mDrawAllLayout = (LinearLayout) bindings[5];
        this.mDrawAllLayout.setTag(null);
        this.titleView.setTag(null);
        this.rightTitleView.setTag(null);
        setRootTag(root);
        // Only drawAllButton gets a callback, with id 1.
        mDrawAllCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bits: 0x1 loading layout changed, 0x2 coupon list, 0x4 loading flag, 0x8 listener, 0x10
     * draw-button model, 0x20 everything. Setting 0x20 alone suffices because each update mask
     * (0x22, 0x24, 0x30) contains it, and the included binding is invalidated as well so its own
     * views refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if either this binding or the included loading binding has changes that have not
     * been written yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCouponList(@Nullable CouponListModel CouponList) {
        this.mCouponList = CouponList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.couponList);
        super.requestRebind();
    }
    /**
     * The value is later handed to the included layout's setLoading, under bit 0x4.
     */
    @Override
    public void setDrawAllEnabled(boolean DrawAllEnabled) {
        this.mDrawAllEnabled = DrawAllEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.drawAllEnabled);
        super.requestRebind();
    }
    /**
     * No view update tests bit 0x8: the draw-all callback reads mClickListener when clicked.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setDrawButtonModel(@Nullable CouponDrawButtonModel DrawButtonModel) {
        this.mDrawButtonModel = DrawButtonModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.drawButtonModel);
        super.requestRebind();
    }

    /**
     * Only field 0, the included loadingLayout, is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLayout((DialogLoadingLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) marks bit 0x1; returning true reports that this
     * binding needs a rebind, which ends in executeBindingsOn for the included binding.
     */
    private boolean onChangeLoadingLayout(DialogLoadingLayoutBinding LoadingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and zeroed under the lock so setters racing this pass schedule
        // another one; bits above 0x20 are set only on the local copy, to record branch outcomes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponListModel couponList = this.mCouponList;
        boolean DrawAllEnabled = this.mDrawAllEnabled;
        CouponDrawButtonModel drawButtonModel = this.mDrawButtonModel;

        boolean couponListNull;
        // 0x1000 and 0x1000000 mean the list is present; 0x2000 and 0x2000000 mean it is absent.
        if ((dirtyFlags & 0x22L) != 0) {
            couponListNull = (couponList) == (null);
            if((dirtyFlags & 0x22L) != 0) {
                if(couponListNull) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
        } else {
            couponListNull = false;
        }
        boolean drawButtonModelNull;
        // 0x40 and 0x4000000 mean the button model is present; 0x80 and 0x8000000 mean it is
        // absent.
        if ((dirtyFlags & 0x30L) != 0) {
            drawButtonModelNull = (drawButtonModel) == (null);
            if((dirtyFlags & 0x30L) != 0) {
                if(drawButtonModelNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            drawButtonModelNull = false;
        }
        Drawable DrawButtonDrawable = null;
        boolean noSubsidy;
        String couponListTitle;
        boolean titleEmpty;
        if ((dirtyFlags & 0x1001000L) != 0) {
            if ((dirtyFlags & 0x1000000L) != 0) {
                // A list without subsidy sets 0x200, which later enables the hasCoupon check; a
                // list with subsidy sets 0x100 and that check is skipped.
                noSubsidy = !(couponList != null ? couponList.hasSubsidy() : false);
                if((dirtyFlags & 0x1000000L) != 0) {
                    if(noSubsidy) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            } else {
                noSubsidy = false;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (couponList != null) {
                    couponListTitle = couponList.title;
                } else {
                    couponListTitle = null;
                }
                titleEmpty = TextUtils.isEmpty(couponListTitle);
            } else {
                couponListTitle = null;
                titleEmpty = false;
            }
        } else {
            couponListTitle = null;
            titleEmpty = false;
            noSubsidy = false;
        }
        String DrawButtonModelMBtnText;
        boolean DrawButtonTextEmpty;
        boolean drawButtonModelNotNull;
        if ((dirtyFlags & 0x4000040L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                if (drawButtonModel != null) {
                    DrawButtonModelMBtnText = drawButtonModel.mBtnText;
                } else {
                    DrawButtonModelMBtnText = null;
                }
                DrawButtonTextEmpty = TextUtils.isEmpty(DrawButtonModelMBtnText);
            } else {
                DrawButtonModelMBtnText = null;
                DrawButtonTextEmpty = false;
            }
            // 0x20000000, set for a present model, is what lets mBackgroundType decide the button
            // colour.
            if ((dirtyFlags & 0x4000000L) != 0) {
                drawButtonModelNotNull = (drawButtonModel) != (null);
                if((dirtyFlags & 0x4000000L) != 0) {
                    if(drawButtonModelNotNull) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                drawButtonModelNotNull = false;
            }
        } else {
            DrawButtonModelMBtnText = null;
            DrawButtonTextEmpty = false;
            drawButtonModelNotNull = false;
        }
        // A null button model counts as empty button text, which yields the
        // detail_coupon_list_draw string below.
        if ((dirtyFlags & 0x30L) != 0) {
            if (drawButtonModelNull) {
                DrawButtonTextEmpty = true;
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(DrawButtonTextEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        } else {
            DrawButtonTextEmpty = false;
        }
        // A null list counts as an empty title, which yields the detail_coupon_list_title string
        // on rightTitleView.
        if ((dirtyFlags & 0x22L) != 0) {
            if (couponListNull) {
                titleEmpty = true;
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        } else {
            titleEmpty = false;
        }
        // Green only when mBackgroundType is exactly 1; for example, type 0 or 2 gives the
        // disabled drawable.
        boolean isGreenButton = (dirtyFlags & 0x20000000L) != 0
                && (drawButtonModel != null ? drawButtonModel.mBackgroundType : 0) == 1;
        if ((dirtyFlags & 0x400L) != 0 && drawButtonModel != null) {
            DrawButtonModelMBtnText = drawButtonModel.mBtnText;
        }
        boolean noCoupon;
        if ((dirtyFlags & 0x200L) != 0) {
            noCoupon = !(couponList != null ? couponList.hasCoupon() : false);
        } else {
            noCoupon = false;
        }
        if ((dirtyFlags & 0x4000L) != 0 && couponList != null) {
            couponListTitle = couponList.title;
        }
        // With a subsidy the list never counts as coupon-less, whatever hasCoupon returns.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (!noSubsidy) {
                noCoupon = false;
            }
            if((dirtyFlags & 0x1000000L) != 0) {
                if(noCoupon) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        } else {
            noCoupon = false;
        }
        // Example: a present model with an mBtnText of "" gives detail_coupon_list_draw, while
        // "Claim" stays "Claim".
        if ((dirtyFlags & 0x30L) != 0) {
            if (DrawButtonTextEmpty) {
                DrawButtonModelMBtnText = this.titleView.getResources().getString(R.string.detail_coupon_list_draw);
            }
        } else {
            DrawButtonModelMBtnText = null;
        }
        String titleRightText = (dirtyFlags & 0x22L) != 0
                ? (titleEmpty ? this.rightTitleView.getResources().getString(R.string.detail_coupon_list_title) : couponListTitle)
                : null;
        // The colour stays false unless the model was present during this pass.
        if ((dirtyFlags & 0x4000000L) == 0 || !drawButtonModelNotNull) {
            isGreenButton = false;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // without a button model the button is drawn green
            if (drawButtonModelNull) {
                isGreenButton = true;
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(isGreenButton) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // The drawable is resolved from titleView's resources.
            DrawButtonDrawable = ViewDataBinding.getDrawableFromResource(this.titleView, isGreenButton
                    ? R.drawable.bg_button_default_green
                    : R.drawable.bg_button_default_green_disable);
        }
        boolean showEmpty;
        // showEmpty ends up true only for a null list, or for a list with no subsidy, no coupon
        // and no sales promotion; any one of these present keeps it false.
        if ((dirtyFlags & 0x200000L) != 0) {
            showEmpty = !(couponList != null ? couponList.hasSalesPromotion() : false);
        } else {
            showEmpty = false;
        }
        if ((dirtyFlags & 0x1000000L) == 0 || !noCoupon) {
            showEmpty = false;
        }
        int refreshLayoutVisibility;
        int drawAllLayoutVisibility;
        if ((dirtyFlags & 0x22L) != 0) {
            if (couponListNull) {
                showEmpty = true;
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(showEmpty) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            // Example: a list with hasSubsidy true keeps refreshLayout visible and mDrawAllLayout
            // gone; a null list does the reverse.
            refreshLayoutVisibility = showEmpty ? View.GONE : View.VISIBLE;
            drawAllLayoutVisibility = showEmpty ? View.VISIBLE : View.GONE;
        } else {
            drawAllLayoutVisibility = 0;
            refreshLayoutVisibility = 0;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.refreshLayout.setVisibility(refreshLayoutVisibility);
            this.mDrawAllLayout.setVisibility(drawAllLayoutVisibility);
            TextViewBindingAdapter.setText(this.rightTitleView, titleRightText);
        }
        // The listener is attached only on a full invalidation, because the wrapper never changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.drawAllButton.setOnClickListener(mDrawAllCallback);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Boxed to match the included binding's setter; runs on a loading-flag change or on a
            // full pass.
            this.loadingLayout.setLoading(Boolean.valueOf(DrawAllEnabled));
        }
        // titleView receives the draw-button background and text.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.setBackground(this.titleView, DrawButtonDrawable);
            TextViewBindingAdapter.setText(this.titleView, DrawButtonModelMBtnText);
        }
        // Runs the included binding's pending bindings right away, after this pass has set its
        // loading value, instead of waiting for its own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.loadingLayout);
    }

    /**
     * Only id 1 exists, so sourceId is not checked; the listener is read at click time, and a null
     * listener drops the click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        View.OnClickListener clickListener = this.mClickListener;
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.couponList == variableId) {
            setCouponList((CouponListModel) variable);
        }
        else if (BR.drawAllEnabled == variableId) {
            // The Boolean is unboxed for the setter, so a null value throws a
            // NullPointerException.
            setDrawAllEnabled((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.drawButtonModel == variableId) {
            setDrawButtonModel((CouponDrawButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
