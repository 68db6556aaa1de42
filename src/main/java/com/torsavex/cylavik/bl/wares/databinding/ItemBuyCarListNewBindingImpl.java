/*
 * Binds one car list row. It copies values from a CarModel, an optional HotParamsBean rank entry,
 * a seen flag, the row position and a tip image URL into the row's views, and it drives an
 * included operation layout. Each rebinding setter stores its value, ORs one bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock,
 * recomputes only the groups whose mask matches, and writes the results to the views. The input
 * bits are 0x2 seen flag, 0x4 rank entry, 0x10 car model, 0x20 position, 0x40 tip image and 0x100
 * full refresh, and every group mask includes 0x100.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.CarPrice;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;
import com.torsavex.cylavik.bls.common.ui.CommonBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter;
import com.torsavex.cylavik.bls.common.utils.CarModelUtil;

import java.util.List;

/**
 * The superclass holds the shared view fields and the bound variables. This class adds private
 * references for ten views that only it writes, plus the dirty-bit bookkeeping.
 */
public class ItemBuyCarListNewBindingImpl extends ItemBuyCarListNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The mapped bindings array has 38 slots. Slot 26 receives the included binding, and slots
        // 27 to 37 are filled by the id lookups below.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // Declares that the view in slot 3, the FrameLayout passed to the superclass first,
        // contains item_buy_car_operation_layout. The binding of that included layout is stored in
        // slot 26 and becomes layoutOperation.
        sIncludes.setIncludes(3, 
            new String[] {"item_buy_car_operation_layout"},
            new int[] {26},
            new int[] {R.layout.item_buy_car_operation_layout});
        // Views that no expression writes are located by resource id instead of by tag. Each is
        // placed at the fixed slot given here, and the constructor's casts rely on these exact
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 27);
        sViewsWithIds.put(R.id.pic_rl, 28);
        sViewsWithIds.put(R.id.layout_car_year_distance, 29);
        sViewsWithIds.put(R.id.tag_ll, 30);
        sViewsWithIds.put(R.id.price_ll, 31);
        sViewsWithIds.put(R.id.rvPriceBehind, 32);
        sViewsWithIds.put(R.id.countdownLl, 33);
        sViewsWithIds.put(R.id.carPriceCountDownView, 34);
        sViewsWithIds.put(R.id.discountLl, 35);
        sViewsWithIds.put(R.id.carPriceDiscountView, 36);
        sViewsWithIds.put(R.id.carSubscribeView, 37);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces this value
     * with the single full-refresh bit 0x100.
     */
    private long mDirtyFlags = -1L;
    /**
     * These views come from slots 0, 1, 10, 2, 20, 23, 24, 4, 8 and 9 of the mapped array. Being
     * private and final, they are assigned once in the constructor and only read afterwards.
     */
    @NonNull
    private final android.widget.LinearLayout llContainer;
    @NonNull
    private final android.widget.LinearLayout llCarInfo;
    @NonNull
    private final android.widget.FrameLayout flMidIcon;
    @NonNull
    private final android.widget.TextView tvTipDes;
    @NonNull
    private final android.widget.TextView tvDesc;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView ivRankIcon;
    @NonNull
    private final android.widget.TextView tvRankDesc;
    @NonNull
    private final android.view.View viewDivider;
    @NonNull
    private final android.widget.TextView tvLongTip;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView ivRightIcon;

    /**
     * mapBindings walks the inflated root and fills a 38-slot array using the include and id
     * tables above. That array is then handed to the private constructor.
     */
    public ItemBuyCarListNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the superclass is the number of observed local fields. It is the included
     * binding, which later arrives in onFieldChange as local field 0. Every cast picks a slot by
     * number, so the slot numbers must match the mapping tables exactly.
     */
    private ItemBuyCarListNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.torsavex.cylavik.bl.wares.view.ListCarPriceCountDownView) bindings[34]
            , (com.torsavex.cylavik.bl.wares.view.ListCarPriceDiscountView) bindings[36]
            , (com.torsavex.cylavik.bl.wares.view.ListCarSubscribeView) bindings[37]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[29]
            , (com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout) bindings[6]
            , (com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarOperationLayoutBinding) bindings[26]
            , (com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight) bindings[15]
            , (com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[25]
            );
        // Once a view's slot has been resolved, its tag is cleared, so the tag property no longer
        // carries the mapping marker.
        this.carItem.setTag(null);
        this.ivCarMidStatus.setTag(null);
        this.ivCarPic.setTag(null);
        this.ivCollect.setTag(null);
        this.layoutFunctionTag.setTag(null);
        // Registers the included binding with this parent, so changes to it are reported back
        // through onFieldChange as local field 0.
        setContainedBinding(this.layoutOperation);
        this.layoutTag.setTag(null);
        this.layoutTitlebottomTag.setTag(null);
        this.leftIcon.setTag(null);
        this.llCollect.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.llCarInfo = (android.widget.LinearLayout) bindings[1];
        this.llCarInfo.setTag(null);
        this.flMidIcon = (android.widget.FrameLayout) bindings[10];
        this.flMidIcon.setTag(null);
        this.tvTipDes = (android.widget.TextView) bindings[2];
        this.tvTipDes.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[20];
        this.tvDesc.setTag(null);
        this.ivRankIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[23];
        this.ivRankIcon.setTag(null);
        this.tvRankDesc = (android.widget.TextView) bindings[24];
        this.tvRankDesc.setTag(null);
        this.viewDivider = (android.view.View) bindings[4];
        this.viewDivider.setTag(null);
        this.tvLongTip = (android.widget.TextView) bindings[8];
        this.tvLongTip.setTag(null);
        this.ivRightIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[9];
        this.ivRightIcon.setTag(null);
        this.rankLl.setTag(null);
        this.tvCarBrand.setTag(null);
        this.tvCarMsg.setTag(null);
        this.tvCarPrice.setTag(null);
        this.tvCarPriceSub.setTag(null);
        this.tvCarPriceUnit.setTag(null);
        this.viewLongTip.setTag(null);
        // Associates the root view with this binding object, so the binding can later be looked up
        // from the view.
        setRootTag(root);
        // Schedules the first full bind. Until executeBindings runs, the views keep the values
        // written in the layout XML.
        invalidateAll();
    }

    /**
     * Assigns 0x100 instead of ORing it, which discards any individual pending bits. Nothing is
     * lost, because every mask tested in executeBindings contains 0x100, so each group is
     * recomputed. The included binding is invalidated too, so both refresh in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        layoutOperation.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit is set here or when the included binding still has
     * unexecuted changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutOperation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to the matching setter and returns false for ids this
     * layout does not use. seeCar and position are unboxed, so a null Boolean or Integer throws
     * NullPointerException. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.seeCar == variableId) {
            setSeeCar((java.lang.Boolean) variable);
        }
        else if (BR.carItemAction == variableId) {
            setCarItemAction((com.torsavex.cylavik.bls.common.model.HotParamsBean) variable);
        }
        else if (BR.recommendTitle == variableId) {
            setRecommendTitle((java.lang.String) variable);
        }
        else if (BR.carModel == variableId) {
            setCarModel((com.torsavex.cylavik.bls.common.model.CarModel) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.tipGif == variableId) {
            setTipGif((java.lang.String) variable);
        }
        else if (BR.priceTag == variableId) {
            setPriceTag((com.torsavex.cylavik.bls.common.model.CarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Shared pattern of the rebinding setters: store the field, OR one bit under the lock, notify
     * observers, then request a rebind. Bit 0x2 matches only the brand colour group, whose mask is
     * 0x102.
     */
    @Override
    public void setSeeCar(boolean SeeCar) {
        this.seeCar = SeeCar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.seeCar);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches only the rank row group, mask 0x104. That group covers the icon, the
     * description and the row visibility.
     */
    @Override
    public void setCarItemAction(@Nullable com.torsavex.cylavik.bls.common.model.HotParamsBean CarItemAction) {
        this.carItemAction = CarItemAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.carItemAction);
        super.requestRebind();
    }
    /**
     * Only stores the value. Unlike the setters above, it sets no dirty bit and requests no
     * rebind.
     */
    public void setRecommendTitle(@Nullable java.lang.String RecommendTitle) {
        this.recommendTitle = RecommendTitle;
    }
    /**
     * Bit 0x10 matches the masks 0x110 and 0x150. Together these cover nearly every view in the
     * row, as well as the included layout's visibility.
     */
    @Override
    public void setCarModel(@Nullable com.torsavex.cylavik.bls.common.model.CarModel CarModel) {
        this.carModel = CarModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }
    /**
     * Bit 0x20 matches only mask 0x120, the top padding of the car info block.
     */
    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x40 matches mask 0x150, for the long tip visibility, and mask 0x140, for loading the
     * tip image itself.
     */
    @Override
    public void setTipGif(@Nullable java.lang.String TipGif) {
        this.tipGif = TipGif;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.tipGif);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit and requests no rebind.
     */
    public void setPriceTag(@Nullable com.torsavex.cylavik.bls.common.model.CarModel PriceTag) {
        this.priceTag = PriceTag;
    }

    /**
     * Local field 0 is the included operation binding registered in the constructor. Any other id
     * is ignored and reported as no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOperation((com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarOperationLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change, BR._all, sets bit 0x1 and returns true. A change to one
     * specific property of the included binding returns false.
     */
    private boolean onChangeLayoutOperation(com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarOperationLayoutBinding LayoutOperation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each call applies at most one snapshot of changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and zeroing under the lock means a setter called while views are being
        // written sets fresh bits for the next pass. Those bits are not lost when this pass clears
        // its copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copying the fields into locals keeps this pass consistent, even if a setter replaces a
        // field while the views are being written.
        boolean seeCar = this.seeCar;
        HotParamsBean carItemAction = this.carItemAction;
        CarModel carModel = this.carModel;
        int position = this.position;
        String tipGif = this.tipGif;

        // Matches when the seen flag changed or on a full refresh. Constants such as 1048576L are
        // ORed in to record which branch was taken. Later steps test only a few of these recorded
        // bits.
        long seeCarDirty = dirtyFlags & 0x102L;
        int tvCarBrandTextColor;
        if (seeCarDirty != 0L) {
            if (seeCarDirty != 0L) {
                dirtyFlags |= seeCar ? 1048576L : 524288L;
            }
            TextView tvCarBrandView;
            int tvCarBrandColorRes;
            // Seen true selects common_black_light12, and seen false selects common_black. The
            // resource is resolved into a colour through tvCarBrand's own context.
            if (seeCar) {
                tvCarBrandView = this.tvCarBrand;
                tvCarBrandColorRes = R.color.common_black_light12;
            } else {
                tvCarBrandView = this.tvCarBrand;
                tvCarBrandColorRes = R.color.common_black;
            }
            tvCarBrandTextColor = ViewDataBinding.getColorFromResource(tvCarBrandView, tvCarBrandColorRes);
        } else {
            tvCarBrandTextColor = 0;
        }

        // Matches when the rank entry changed or on a full refresh.
        long carItemActionDirty = dirtyFlags & 0x104L;
        int rankLlVisibility;
        String carItemActionDesc;
        String carItemActionIcon;
        if (carItemActionDirty != 0L) {
            if (carItemAction != null) {
                carItemActionDesc = carItemAction.desc;
                carItemActionIcon = carItemAction.icon;
            } else {
                carItemActionDesc = null;
                carItemActionIcon = null;
            }
            boolean carItemActionNull = carItemAction == null;
            if (carItemActionDirty != 0L) {
                dirtyFlags |= carItemActionNull ? 4294967296L : 2147483648L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. A null entry hides the whole rank row and also
            // leaves its icon URL and description null.
            if (carItemActionNull) {
                rankLlVisibility = 8;
            } else {
                rankLlVisibility = 0;
            }
        } else {
            // These defaults never reach the views. The rank row writes use the same 0x104 mask,
            // so they run only when the branch above ran.
            rankLlVisibility = 0;
            carItemActionDesc = null;
            carItemActionIcon = null;
        }

        boolean imageBottomRightNotEmpty;
        boolean viewLongTipGone;
        int ivRightIconMargin;
        int flMidIconVisibility;
        int tvLongTipVisibility;
        int viewDividerVisibility;
        String carModelPrice;
        int layoutTitlebottomTagVisibility;
        int ivRightIconVisibility;
        int llCollectVisibility;
        String priceVoUnit;
        String carModelClueId;
        String priceVoPriceDes;
        int layoutOperationVisibility;
        boolean carModelShowOperation;
        List<HotParamsBean> carModelImageBottomRight;
        int llCarInfoVisibility;
        String carModelThumbImg;
        String imageMidIcon;
        Drawable ivCollectDrawable;
        List<HotParamsBean> carModelTitleBottom;
        String carMsg;
        String carModelTipDes;
        String imageRightIcon;
        int layoutFunctionTagVisibility;
        List<HotParamsBean> carModelNewHotPamars;
        String carModelDesc;
        boolean carModelNotNull;
        String carModelFirstPay;
        // Mask 0x150 matches car model, tip image or full refresh. The inner mask 0x110 leaves out
        // the tip image bit. A change to the tip image alone therefore skips all CarModel reads
        // and re-reads only showOperation, which the long tip visibility needs.
        if ((dirtyFlags & 0x150L) != 0L) {
            long carModelDirty = dirtyFlags & 0x110L;
            if (carModelDirty != 0L) {
                List<FunctionTagModel> carModelImageLeftTags;
                boolean carModelCollected;
                int carModelBackgroundType;
                ImageTagItem carModelImageMid;
                ImageTagItem carModelImageRight;
                boolean carModelHasImageBottomRight;
                CarPrice carModelPriceVo;
                boolean carModelTitleBottomEmpty;
                boolean carModelShowCollect;
                // With a null model every input falls back to null, false or 0. Traced through:
                // the collect row is gone, the right icon margin uses dp3, the title-bottom tags
                // stay visible, the divider is hidden, the car info block is hidden and the
                // not-collected drawable is shown.
                if (carModel != null) {
                    carModelPrice = carModel.mPrice;
                    carModelImageBottomRight = carModel.imageBottomRight;
                    carModelImageLeftTags = carModel.imageLeftTags;
                    carModelImageRight = carModel.imageRight;
                    carModelThumbImg = carModel.getThumbImg();
                    carModelShowCollect = carModel.showCollect();
                    carModelHasImageBottomRight = carModel.hasImageBottomRight();
                    carModelTitleBottomEmpty = carModel.isTitleBottomEmpty();
                    carModelPriceVo = carModel.priceVo;
                    carModelFirstPay = carModel.mFirstPay;
                    carModelClueId = carModel.getClueId();
                    carModelTitleBottom = carModel.getTitleBottom();
                    carModelDesc = carModel.desc;
                    carModelBackgroundType = carModel.backgroundType;
                    carModelTipDes = carModel.tipDes;
                    carModelImageMid = carModel.imageMid;
                    carModelCollected = carModel.isCollected();
                    carModelNewHotPamars = carModel.getNewHotPamars();
                } else {
                    carModelBackgroundType = 0;
                    carModelImageRight = null;
                    carModelPriceVo = null;
                    carModelImageLeftTags = null;
                    carModelImageMid = null;
                    carModelImageBottomRight = null;
                    carModelPrice = null;
                    carModelThumbImg = null;
                    carModelShowCollect = false;
                    carModelHasImageBottomRight = false;
                    carModelTitleBottomEmpty = false;
                    carModelClueId = null;
                    carModelTitleBottom = null;
                    carModelFirstPay = null;
                    carModelDesc = null;
                    carModelTipDes = null;
                    carModelCollected = false;
                    carModelNewHotPamars = null;
                }
                // Records the showCollect branch in bit 65536 or 32768. These recorded bits do not
                // change which views are written.
                if (carModelDirty != 0L) {
                    dirtyFlags |= carModelShowCollect ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= carModelHasImageBottomRight ? 274877906944L : 137438953472L;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= carModelTitleBottomEmpty ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= carModelCollected ? 16777216L : 8388608L;
                }
                // CarModelUtil.getCarMsg receives the model itself, which is null when no model is
                // set.
                carModelNotNull = carModel != null;
                carMsg = CarModelUtil.getCarMsg(carModel);
                // Bit 0x10000000000 is recorded only for a non-null model. It is the condition for
                // calling hasImageBottomBanner further down, so that method is never called on
                // null.
                if ((dirtyFlags & 0x110L) != 0L) {
                    if (carModelNotNull) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                boolean imageBottomRightEmpty = EmptyUtil.isEmpty(carModelImageBottomRight);
                boolean imageLeftTagsEmpty = EmptyUtil.isEmpty(carModelImageLeftTags);
                if (carModelShowCollect) {
                    llCollectVisibility = 0;
                } else {
                    llCollectVisibility = 8;
                }
                Resources ivRightIconResources;
                int ivRightIconMarginRes;
                // The margin is dp19 when the model reports a bottom-right image and dp3
                // otherwise. getDimension returns pixels as a float, and the cast truncates it.
                // For example, 19dp at density 2.0 gives 38, and at density 1.5 gives 28.5, which
                // becomes 28.
                if (carModelHasImageBottomRight) {
                    ivRightIconResources = ivRightIcon.getResources();
                    ivRightIconMarginRes = R.dimen.dp19;
                } else {
                    ivRightIconResources = ivRightIcon.getResources();
                    ivRightIconMarginRes = R.dimen.dp3;
                }
                ivRightIconMargin = (int) ivRightIconResources.getDimension(ivRightIconMarginRes);
                if (carModelTitleBottomEmpty) {
                    layoutTitlebottomTagVisibility = 8;
                } else {
                    layoutTitlebottomTagVisibility = 0;
                }
                // Only background type exactly 1 shows the divider. Every other value, including
                // the default 0, hides it.
                boolean backgroundTypeIsOne = carModelBackgroundType == 1;
                boolean tipDesEmpty = TextUtils.isEmpty(carModelTipDes);
                // The collected state picks between the two heart drawables, loaded through
                // AppCompatResources with ivCollect's context.
                if (carModelCollected) {
                    ivCollectDrawable = AppCompatResources.getDrawable(ivCollect.getContext(),
                            R.drawable.icon_list_item_collect_success_new);
                } else {
                    ivCollectDrawable = AppCompatResources.getDrawable(ivCollect.getContext(),
                            R.drawable.icon_list_item_collect_fail_new);
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= imageLeftTagsEmpty ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= backgroundTypeIsOne ? 70368744177664L : 35184372088832L;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= tipDesEmpty ? 16384L : 8192L;
                }
                // The right and mid icon URLs are taken from their ImageTagItem. When the item is
                // null, the URL is null, which TextUtils.isEmpty treats as empty, so the matching
                // view is hidden.
                if (carModelImageRight != null) {
                    imageRightIcon = carModelImageRight.icon;
                } else {
                    imageRightIcon = null;
                }
                // Both price descriptor texts are null when priceVo is absent. The price and unit
                // TextViews are then set with null.
                if (carModelPriceVo != null) {
                    priceVoPriceDes = carModelPriceVo.priceDes;
                    priceVoUnit = carModelPriceVo.unit;
                } else {
                    priceVoUnit = null;
                    priceVoPriceDes = null;
                }
                if (carModelImageMid != null) {
                    imageMidIcon = carModelImageMid.icon;
                } else {
                    imageMidIcon = null;
                }
                // Whether the bottom-right list has entries decides both the tvLongTip visibility
                // and whether its text is read.
                imageBottomRightNotEmpty = !imageBottomRightEmpty;
                layoutFunctionTagVisibility = imageLeftTagsEmpty ? 8 : 0;
                viewDividerVisibility = backgroundTypeIsOne ? 0 : 8;
                llCarInfoVisibility = tipDesEmpty ? 8 : 0;
                boolean imageRightIconEmpty = TextUtils.isEmpty(imageRightIcon);
                boolean imageMidIconEmpty = TextUtils.isEmpty(imageMidIcon);
                if ((dirtyFlags & 0x110L) != 0L) {
                    if (imageBottomRightNotEmpty) {
                        // Bit 0x40000000000 is recorded only for a non-empty list. The long tip
                        // text step tests it before calling get(0), so element 0 is read only when
                        // it exists.
                        dirtyFlags = dirtyFlags | 0x1000000000L | 0x40000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000000L | 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= imageMidIconEmpty ? 67108864L : 33554432L;
                }
                if (imageBottomRightNotEmpty) {
                    tvLongTipVisibility = 0;
                } else {
                    tvLongTipVisibility = 8;
                }
                // The long tip view defaults to hidden. This value is overwritten later only when
                // the operation layout is not shown.
                viewLongTipGone = true;
                boolean imageRightIconNotEmpty = !imageRightIconEmpty;
                if (imageMidIconEmpty) {
                    flMidIconVisibility = 8;
                } else {
                    flMidIconVisibility = 0;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= imageRightIconNotEmpty ? 1024L : 512L;
                }
                if (imageRightIconNotEmpty) {
                    ivRightIconVisibility = 0;
                } else {
                    ivRightIconVisibility = 8;
                }
            } else {
                // Placeholders used when only the tip image changed. The car model writes are
                // gated by mask 0x110, so none of these reach the views.
                viewLongTipGone = true;
                viewDividerVisibility = 0;
                imageRightIcon = null;
                priceVoUnit = null;
                ivCollectDrawable = null;
                layoutFunctionTagVisibility = 0;
                imageMidIcon = null;
                llCarInfoVisibility = 0;
                priceVoPriceDes = null;
                carModelPrice = null;
                carModelThumbImg = null;
                llCollectVisibility = 0;
                carModelNotNull = false;
                ivRightIconMargin = 0;
                carModelClueId = null;
                carModelTitleBottom = null;
                carModelFirstPay = null;
                carModelDesc = null;
                carModelTipDes = null;
                layoutTitlebottomTagVisibility = 0;
                carModelNewHotPamars = null;
                carMsg = null;
                imageBottomRightNotEmpty = false;
                carModelImageBottomRight = null;
                ivRightIconVisibility = 0;
                flMidIconVisibility = 0;
                tvLongTipVisibility = 0;
            }
            // showOperation is read whenever mask 0x150 matches, including tip-only changes,
            // because the long tip visibility depends on it.
            if (carModel != null) {
                carModelShowOperation = carModel.showOperation;
            } else {
                carModelShowOperation = false;
            }
            // Bit 0x20000000 is recorded only when the operation layout is hidden. It is the
            // condition for checking whether the tip image URL is empty.
            if ((dirtyFlags & 0x150L) != 0L) {
                if (carModelShowOperation) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x110L) != 0L) {
                dirtyFlags |= carModelShowOperation ? 17592186044416L : 8796093022208L;
            }
            // 0 shows and 8 hides the root view of the included operation layout.
            if ((dirtyFlags & 0x110L) != 0L) {
                layoutOperationVisibility = carModelShowOperation ? 0 : 8;
            } else {
                layoutOperationVisibility = 0;
            }
        } else {
            viewLongTipGone = true;
            carModelImageBottomRight = null;
            layoutFunctionTagVisibility = 0;
            carModelClueId = null;
            carModelTitleBottom = null;
            carModelNewHotPamars = null;
            ivCollectDrawable = null;
            carModelThumbImg = null;
            layoutOperationVisibility = 0;
            layoutTitlebottomTagVisibility = 0;
            imageMidIcon = null;
            priceVoUnit = null;
            carModelFirstPay = null;
            carModelPrice = null;
            priceVoPriceDes = null;
            carMsg = null;
            carModelShowOperation = false;
            carModelNotNull = false;
            imageRightIcon = null;
            ivRightIconVisibility = 0;
            carModelDesc = null;
            carModelTipDes = null;
            imageBottomRightNotEmpty = false;
            llCarInfoVisibility = 0;
            llCollectVisibility = 0;
            flMidIconVisibility = 0;
            tvLongTipVisibility = 0;
            ivRightIconMargin = 0;
            viewDividerVisibility = 0;
        }

        // Matches when the position changed or on a full refresh. Row 0 gets ds0 top padding, and
        // every other position gets ds20.
        long positionDirty = dirtyFlags & 0x120L;
        float llCarInfoPaddingTop;
        if (positionDirty != 0L) {
            boolean isFirstPosition = position == 0;
            if (positionDirty != 0L) {
                dirtyFlags |= isFirstPosition ? 268435456L : 134217728L;
            }
            if (isFirstPosition) {
                llCarInfoPaddingTop = this.llCarInfo.getResources().getDimension(R.dimen.ds0);
            } else {
                llCarInfoPaddingTop = this.llCarInfo.getResources().getDimension(R.dimen.ds20);
            }
        } else {
            llCarInfoPaddingTop = 0.0F;
        }

        String tvLongTipText;
        // Takes the text of the first bottom-right entry. The text is null when that entry is
        // null.
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            HotParamsBean firstImageBottomRight;
            if (carModelImageBottomRight != null) {
                firstImageBottomRight = carModelImageBottomRight.get(0);
            } else {
                firstImageBottomRight = null;
            }
            if (firstImageBottomRight != null) {
                tvLongTipText = firstImageBottomRight.text;
            } else {
                tvLongTipText = null;
            }
        } else {
            tvLongTipText = null;
        }

        boolean carModelHasImageBottomBanner;
        // Calls hasImageBottomBanner only when the recorded bit shows a non-null model.
        if ((dirtyFlags & 0x10000000000L) != 0L && carModel != null) {
            carModelHasImageBottomBanner = carModel.hasImageBottomBanner();
        } else {
            carModelHasImageBottomBanner = false;
        }
        // Checks the tip URL only when the operation layout is hidden. Otherwise the result stays
        // false, but it is not used then.
        boolean tipGifEmpty = (dirtyFlags & 0x20000000L) != 0L ? TextUtils.isEmpty(tipGif) : false;

        long viewLongTipDirty = dirtyFlags & 0x150L;
        int viewLongTipVisibility;
        // Worked cases: operation hidden with an empty tip URL gives gone = true, so visibility 8.
        // Operation hidden with a non-empty URL gives visibility 0. Operation shown gives 8
        // whatever the URL.
        if (viewLongTipDirty != 0L) {
            // With the operation layout shown the long tip is always hidden
            if (!carModelShowOperation) {
                viewLongTipGone = tipGifEmpty;
            }
            if (viewLongTipDirty != 0L) {
                dirtyFlags |= viewLongTipGone ? 281474976710656L : 140737488355328L;
            }
            viewLongTipVisibility = viewLongTipGone ? 8 : 0;
        } else {
            viewLongTipVisibility = 0;
        }

        // Matches when the car model changed or on a full refresh.
        long bottomBannerDirty = dirtyFlags & 0x110L;
        int leftIconVisibility;
        if (bottomBannerDirty != 0L) {
            // A null model forces the banner flag to false, which then hides the left icon.
            if (!carModelNotNull) {
                carModelHasImageBottomBanner = false;
            }
            // An empty or absent bottom-right list yields an empty string. setHtmlText then
            // receives "" rather than text left from an earlier model.
            if (!imageBottomRightNotEmpty) {
                tvLongTipText = "";
            }
            if (bottomBannerDirty != 0L) {
                if (carModelHasImageBottomBanner) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                }
            }
            // The left icon is visible only when the model reports a bottom banner.
            leftIconVisibility = carModelHasImageBottomBanner ? 0 : 8;
        } else {
            tvLongTipText = null;
            leftIconVisibility = 0;
            carModelHasImageBottomBanner = false;
        }

        String leftIconUrl;
        // Bit 0x40000 is recorded only when a banner is present, so bottomContentTags is read only
        // in that case.
        if ((dirtyFlags & 0x40000L) != 0L) {
            List<ImageTagItem> carModelBottomContentTags;
            if (carModel != null) {
                carModelBottomContentTags = carModel.bottomContentTags;
            } else {
                carModelBottomContentTags = null;
            }
            ImageTagItem firstBottomContentTag;
            if (carModelBottomContentTags != null) {
                firstBottomContentTag = carModelBottomContentTags.get(0);
            } else {
                firstBottomContentTag = null;
            }
            if (firstBottomContentTag != null) {
                leftIconUrl = firstBottomContentTag.icon;
            } else {
                leftIconUrl = null;
            }
        } else {
            leftIconUrl = null;
        }
        // Without a banner the left icon URL becomes the empty string. When the group is not
        // dirty, the URL stays null and is not applied, because the write uses the same mask.
        long carModelBindDirty = dirtyFlags & 0x110L;
        if (carModelBindDirty != 0L) {
            if (!carModelHasImageBottomBanner) {
                leftIconUrl = "";
            }
        } else {
            leftIconUrl = null;
        }

        // Applies every value derived from the car model in one block. Visibility is set before
        // each image load or text write on the same view.
        if (carModelBindDirty != 0L) {
            DraweeViewBindingAdapter.loadImage(this.ivCarMidStatus, imageMidIcon, 0, null, carModelClueId);
            DraweeViewBindingAdapter.loadImage(this.ivCarPic, carModelThumbImg, 0, null, carModelClueId);
            ImageViewBindingAdapter.setImageDrawable(this.ivCollect, ivCollectDrawable);
            this.layoutFunctionTag.setVisibility(layoutFunctionTagVisibility);
            this.layoutOperation.getRoot().setVisibility(layoutOperationVisibility);
            CommonBindingAdapter.bindTags(this.layoutTag, carModelNewHotPamars);
            this.layoutTitlebottomTag.setVisibility(layoutTitlebottomTagVisibility);
            CommonBindingAdapter.bindTags(this.layoutTitlebottomTag, carModelTitleBottom);
            this.leftIcon.setVisibility(leftIconVisibility);
            DraweeViewBindingAdapter.loadImage(this.leftIcon, leftIconUrl, 0, null, null);
            this.llCollect.setVisibility(llCollectVisibility);
            this.llCarInfo.setVisibility(llCarInfoVisibility);
            this.flMidIcon.setVisibility(flMidIconVisibility);
            TextViewBindingAdapter.setText(this.tvTipDes, carModelTipDes);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.tvDesc, carModelDesc);
            this.viewDivider.setVisibility(viewDividerVisibility);
            this.tvLongTip.setVisibility(tvLongTipVisibility);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.tvLongTip, tvLongTipText);
            MarginBindingAdapter.setMargin(this.ivRightIcon, ivRightIconMargin);
            this.ivRightIcon.setVisibility(ivRightIconVisibility);
            DraweeViewBindingAdapter.loadImage(this.ivRightIcon, imageRightIcon, 0, null, null);
            TextViewBindingAdapter.setText(this.tvCarMsg, carMsg);
            TextViewBindingAdapter.setText(this.tvCarPrice, priceVoPriceDes);
            // bindPriceText runs after the plain setText on the same view. Whatever it writes is
            // applied last and takes precedence.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.bindPriceText(this.tvCarPrice, carModelPrice);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.tvCarPriceSub, carModelFirstPay);
            TextViewBindingAdapter.setText(this.tvCarPriceUnit, priceVoUnit);
        }
        // Applies the position-dependent top padding. The value is already in pixels from
        // getDimension.
        if ((dirtyFlags & 0x120L) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.llCarInfo, llCarInfoPaddingTop);
        }
        // Applies the rank row. A null entry passes a null icon URL and null text while the row is
        // hidden.
        if ((dirtyFlags & 0x104L) != 0L) {
            DraweeViewBindingAdapter.loadImage(this.ivRankIcon, carItemActionIcon, 0, null, null);
            TextViewBindingAdapter.setText(this.tvRankDesc, carItemActionDesc);
            this.rankLl.setVisibility(rankLlVisibility);
        }
        // Applies the colour chosen from the seen flag.
        if ((dirtyFlags & 0x102L) != 0L) {
            this.tvCarBrand.setTextColor(tvCarBrandTextColor);
        }
        // This colour depends on no variable, so it is written only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0L) {
            TextView tvCarPriceSubView = this.tvCarPriceSub;
            tvCarPriceSubView.setTextColor(ViewDataBinding.getColorFromResource(tvCarPriceSubView, R.color.argb_FF997147));
        }
        // Long tip visibility and long tip image have separate masks. A change to the car model
        // alone updates visibility without reloading the image.
        if ((dirtyFlags & 0x150L) != 0L) {
            this.viewLongTip.setVisibility(viewLongTipVisibility);
        }
        // Reloads the tip image only when the URL changed or on a full refresh.
        if ((dirtyFlags & 0x140L) != 0L) {
            DraweeViewBindingAdapter.loadImage(this.viewLongTip, tipGif, 0, null, null);
        }
        // The included binding is executed at the end of every pass, so its pending changes are
        // flushed together with this row's.
        executeBindingsOn(layoutOperation);
    }

    /**
     * Passes the owner on to the included binding, so both bindings observe against the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        layoutOperation.setLifecycleOwner(owner);
    }
}
