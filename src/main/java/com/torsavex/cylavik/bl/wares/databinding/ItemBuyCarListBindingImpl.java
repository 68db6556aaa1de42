/*
 * Binds one car list item's views to four inputs: a CarModel, a HotParamsBean, an icon text string
 * and a showOperation flag. It also embeds the operation layout as a child binding. Each setter
 * stores its value, sets a dirty bit under the object lock and requests a rebind. executeBindings
 * later snapshots and clears those bits, derives texts, visibilities, margins, paddings and
 * drawables only for the groups whose bits are set, writes them to the views, and then runs the
 * child binding. Bit 0x100 stands for a full invalidation and is part of every group mask.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;
import com.torsavex.cylavik.bls.common.ui.CommonBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter;
import com.torsavex.cylavik.bls.common.utils.CarModelUtil;
import com.torsavex.cylavik.mp.base.view.TextViewBindingAdapter;

import java.util.List;

public class ItemBuyCarListBindingImpl extends ItemBuyCarListBinding {

    /**
     * Describes the one included layout: the view in slot 3 hosts item_buy_car_operation_layout,
     * and that layout's binding is stored in slot 30 of the 36-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry ids but no binding expressions, mapped from their id to slots 31 to 35 so
     * mapBindings can find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(3, 
            new String[] {"item_buy_car_operation_layout"},
            new int[] {30},
            new int[] {com.torsavex.cylavik.bl.wares.R.layout.item_buy_car_operation_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.operation_layout, 31);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.layout_header, 32);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.priceTagView, 33);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.subscriptionView, 34);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.R.id.carListPriceTag, 35);
    }
    /**
     * Pending-change bits, guarded by this object's lock. The low bits mark which input changed:
     * 0x1 the included operation binding, 0x2 showOperation, 0x4 hotParams, 0x10 carModel, 0x40
     * iconText, and 0x100 a full invalidation. The larger constants are set only on the local copy
     * inside executeBindings and record which side of a condition was taken.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views reached only through this class. Each is taken from the numbered slot of the mapped
     * bindings array, and the number in the field name is that slot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.FrameLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView9;

    /**
     * Maps the inflated hierarchy into a 36-element array (slots 0 to 35) using the include and id
     * tables, then passes that array to the private constructor.
     */
    public ItemBuyCarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ItemBuyCarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the included operation binding is that
        // field, with id 0, which onFieldChange handles. Every cast must match the view type in
        // its slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (com.torsavex.cylavik.bls.common.ui.BorderImageTextView) bindings[34]
            , (android.widget.FrameLayout) bindings[3]
            , (com.torsavex.cylavik.bl.wares.view.ListCarPriceDiscountView) bindings[33]
            , (com.torsavex.cylavik.bl.wares.view.ListCarSubscribeView) bindings[35]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[18]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[32]
            , (com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout) bindings[28]
            , (com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarOperationLayoutBinding) bindings[30]
            , (com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight) bindings[24]
            , (com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[20]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[29]
            );
        // Clears the tags that mapBindings used to locate these views, so the tags are free for
        // other use.
        this.mBefore.setTag(null);
        this.mBottomBord.setTag(null);
        this.mCarIcon.setTag(null);
        this.mCarImage.setTag(null);
        this.mCarLogo.setTag(null);
        this.mCarTag.setTag(null);
        // Attaches the included binding to this one, so its rebind requests and its changes reach
        // this binding.
        setContainedBinding(this.operationBinding);
        this.mFlowlayout.setTag(null);
        this.mFlowlayoutBottom.setTag(null);
        this.mLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.facebook.drawee.view.SimpleDraweeView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.facebook.drawee.view.SimpleDraweeView) bindings[9];
        this.mboundView9.setTag(null);
        this.mCarName.setTag(null);
        this.mCarParam.setTag(null);
        this.mCarPrice.setTag(null);
        this.mCarPriceAfterSale.setTag(null);
        this.mCarPriceWan.setTag(null);
        this.mCarTagImage.setTag(null);
        this.mCarTagText.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // No setter has marked anything yet, so this forces the first pass to write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x100 instead of OR-ing it replaces any partial bits. Every group mask in
        // executeBindings includes 0x100, so all views are rewritten on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The child binding is invalidated too, so its own views are also fully rewritten.
        operationBinding.invalidateAll();
        // Schedules executeBindings rather than running it now, so several changes can share one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any bit set, or if the included operation
        // binding has pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (operationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id to the matching typed setter. An unknown id leaves variableSet
        // false, which tells the caller that this layout has no such variable. A value of the
        // wrong type for its id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.showOperation == variableId) {
            setShowOperation((java.lang.Boolean) variable);
        }
        else if (BR.hotParams == variableId) {
            setHotParams((com.torsavex.cylavik.bls.common.model.HotParamsBean) variable);
        }
        else if (BR.extraText == variableId) {
            setExtraText((java.lang.String) variable);
        }
        else if (BR.carModel == variableId) {
            setCarModel((com.torsavex.cylavik.bls.common.model.CarModel) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.iconText == variableId) {
            setIconText((java.lang.String) variable);
        }
        else if (BR.originCarModel == variableId) {
            setOriginCarModel((com.torsavex.cylavik.bls.common.model.CarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowOperation(boolean ShowOperation) {
        // Stores the flag and sets bit 0x2, so the next pass recomputes only the car name colour.
        // It then notifies observers of this property and schedules a rebind.
        this.mShowOperation = ShowOperation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showOperation);
        super.requestRebind();
    }
    @Override
    public void setHotParams(@Nullable com.torsavex.cylavik.bls.common.model.HotParamsBean HotParams) {
        // Bit 0x4 limits the next pass to the hot-params row: its visibility, icon and
        // description.
        this.mHotParams = HotParams;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hotParams);
        super.requestRebind();
    }
    /**
     * Stores the value only. It sets no dirty bit and requests no rebind, and executeBindings does
     * not read this field.
     */
    public void setExtraText(@Nullable java.lang.String ExtraText) {
        this.mExtraText = ExtraText;
    }
    @Override
    public void setCarModel(@Nullable com.torsavex.cylavik.bls.common.model.CarModel CarModel) {
        // Bit 0x10 drives nearly every view, because most displayed values are derived from the
        // car model.
        this.mCarModel = CarModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Stores the value only, with no dirty bit and no rebind; executeBindings does not read
        // it.
        this.mPosition = Position;
    }
    @Override
    public void setIconText(@Nullable java.lang.String IconText) {
        // Bit 0x40 affects only the tag image source and, together with the model's showOperation,
        // that tag's visibility.
        this.mIconText = IconText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.iconText);
        super.requestRebind();
    }
    public void setOriginCarModel(@Nullable com.torsavex.cylavik.bls.common.model.CarModel OriginCarModel) {
        // Stores the value only, with no dirty bit and no rebind; executeBindings does not read
        // this field.
        this.mOriginCarModel = OriginCarModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the included operation binding registered in the constructor; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOperationBinding((com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarOperationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOperationBinding(com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarOperationLayoutBinding OperationBinding, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and counts as handled; a change to a
        // single child property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the child binding, so both bindings observe data under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        operationBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. A setter that runs during
        // this pass then sets fresh bits and triggers another pass, instead of its change being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so the whole pass works on one consistent set of
        // values even if a setter replaces a field midway.
        boolean showOperation = mShowOperation;
        HotParamsBean hotParams = mHotParams;
        CarModel carModel = mCarModel;
        String iconText = mIconText;

        // These are defaults for every derived value. Each is filled in only when its group's
        // input is dirty and is written to views only under the same mask.
        int carNameTextColor = 0;
        String hotParamsDesc = null;
        String hotParamsIcon = null;
        int hotParamsVisibility = 0;
        // stays GONE when the price extra has no background or no description
        int priceExtraVisibility = View.GONE;
        String firstPay = null;
        boolean hasImageBottomBanner = false;
        boolean priceExtraBgEmpty = false;
        boolean firstPayEmpty = false;
        boolean carModelNotNull = false;
        int backgroundVisibility = 0;
        int carTagImageVisibility = 0;
        String thumbImg = null;
        int carNameMaxLines = 0;
        String carParamText = null;
        int imageMidVisibility = 0;
        boolean carModelShowOperation = false;
        int labelVisibility = 0;
        String priceExtraDesc = null;
        int complexScoreVisibility = 0;
        String imageMidIcon = null;
        String complexScoreText = null;
        int imageRightMargin = 0;
        int imageRightVisibility = 0;
        int tipVisibility = 0;
        String priceExtraBg = null;
        Drawable collectDrawable = null;
        String tipDes = null;
        String imageRightIcon = null;
        int imageLeftTagsVisibility = 0;
        String price = null;
        String clueId = null;
        List<HotParamsBean> titleBottom = null;
        int titleBottomVisibility = 0;
        int operationVisibility = 0;
        List<HotParamsBean> newHotParams = null;

        // Mask 0x102 means showOperation changed or a full invalidation occurred. A true flag
        // picks car_title_operation and a false flag picks car_title_normal.
        long dirtyShowOperation = dirtyFlags & 0x102L;
        if (dirtyShowOperation != 0L) {
            if (dirtyShowOperation != 0L) {
                dirtyFlags |= showOperation ? 4194304L : 2097152L;
            }
            carNameTextColor = ViewDataBinding.getColorFromResource(this.mCarName,
                    showOperation ? com.torsavex.cylavik.bl.wares.R.color.car_title_operation : com.torsavex.cylavik.bl.wares.R.color.car_title_normal);
        }

        // When hotParams is null the row becomes GONE, and its icon and description stay null.
        long dirtyHotParams = dirtyFlags & 0x104L;
        if (dirtyHotParams != 0L) {
            if (hotParams != null) {
                hotParamsDesc = hotParams.desc;
                hotParamsIcon = hotParams.icon;
            }
            boolean hotParamsIsNull = hotParams == null;
            if (dirtyHotParams != 0L) {
                dirtyFlags |= hotParamsIsNull ? 1073741824L : 536870912L;
            }
            hotParamsVisibility = hotParamsIsNull ? View.GONE : View.VISIBLE;
        }

        // The outer mask 0x150 also includes iconText, because the model's showOperation flag
        // below feeds the tag visibility. The inner 0x110 block recomputes only the values that
        // come from the model itself.
        if ((dirtyFlags & 0x150L) != 0L) {
            long dirtyCarModel = dirtyFlags & 0x110L;
            if (dirtyCarModel != 0L) {
                List<FunctionTagModel> imageLeftTags = null;
                ImageTagItem imageRight = null;
                boolean showCollect = false;
                boolean collected = false;
                boolean hasPriceExtra = false;
                ImageTagItem imageMid = null;
                boolean titleBottomEmpty = false;
                int backgroundType = 0;
                // A null model leaves every value at its default: strings and lists null, flags
                // false, and background type 0.
                if (carModel != null) {
                    price = carModel.mPrice;
                    imageLeftTags = carModel.imageLeftTags;
                    priceExtraBg = carModel.mPriceExtraBg;
                    imageRight = carModel.imageRight;
                    thumbImg = carModel.getThumbImg();
                    showCollect = carModel.showCollect();
                    complexScoreText = carModel.complexScoreText;
                    titleBottomEmpty = carModel.isTitleBottomEmpty();
                    firstPay = carModel.mFirstPay;
                    clueId = carModel.getClueId();
                    titleBottom = carModel.getTitleBottom();
                    hasImageBottomBanner = carModel.hasImageBottomBanner();
                    backgroundType = carModel.backgroundType;
                    tipDes = carModel.tipDes;
                    imageMid = carModel.imageMid;
                    collected = carModel.isCollected();
                    priceExtraDesc = carModel.mPriceExtraDesc;
                    newHotParams = carModel.getNewHotPamars();
                    hasPriceExtra = carModel.hasPriceExtra();
                }
                if (dirtyCarModel != 0L) {
                    dirtyFlags |= showCollect ? 1048576L : 524288L;
                }
                // These checks record the branch each condition took. Later sections test those
                // bits to decide whether, for example, the first-pay text must be formatted or the
                // banner tag read.
                if ((dirtyFlags & 0x110L) != 0L) {
                    if (titleBottomEmpty) {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 4398046511104L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 2199023255552L;
                    }
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= hasImageBottomBanner ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= collected ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= hasPriceExtra ? 281474976710656L : 140737488355328L;
                }
                // Kept so the banner section can force hasImageBottomBanner off when the model is
                // null.
                carModelNotNull = carModel != null;
                carParamText = CarModelUtil.getParamText(carModel);
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= carModelNotNull ? 274877906944L : 137438953472L;
                }
                boolean imageLeftTagsEmpty = EmptyUtil.isEmpty(imageLeftTags);
                priceExtraBgEmpty = TextUtils.isEmpty(priceExtraBg);
                // The collect label shows only when the model allows collecting; for a null model
                // it is GONE.
                labelVisibility = showCollect ? View.VISIBLE : View.GONE;
                boolean complexScoreEmpty = TextUtils.isEmpty(complexScoreText);
                titleBottomVisibility = titleBottomEmpty ? View.GONE : View.VISIBLE;
                // The car name gets two lines when there is no title-bottom row beneath it, and
                // one line otherwise.
                carNameMaxLines = titleBottomEmpty ? 2 : 1;
                firstPayEmpty = TextUtils.isEmpty(firstPay);
                // getDimension returns pixels as a float, and the cast truncates it, so 12.7
                // becomes 12. The banner variant of the margin is used when a bottom banner is
                // shown.
                imageRightMargin = (int) mboundView9.getResources().getDimension(hasImageBottomBanner
                        ? com.torsavex.cylavik.bl.wares.R.dimen.image_right_margin_banner
                        : com.torsavex.cylavik.bl.wares.R.dimen.image_right_margin);
                // Only background type 1 shows the view in slot 4; the default 0 from a null model
                // hides it.
                boolean isBackgroundTypeOne = backgroundType == 1;
                boolean tipEmpty = TextUtils.isEmpty(tipDes);
                // Picks the filled or empty collect icon from the collected state, resolved with
                // the car logo view's context.
                collectDrawable = AppCompatResources.getDrawable(mCarLogo.getContext(), collected
                        ? com.torsavex.cylavik.bl.wares.R.drawable.ic_collected
                        : com.torsavex.cylavik.bl.wares.R.drawable.ic_uncollected);
                // The tag image hides when the model has a price extra, and shows otherwise,
                // including for a null model.
                carTagImageVisibility = hasPriceExtra ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= imageLeftTagsEmpty ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    // An empty price-extra background sends the pass straight to the hidden path
                    // below. A non-empty one sets the bit that lets the description be checked as
                    // well.
                    dirtyFlags |= priceExtraBgEmpty ? 0x100000000000000L : 0x80000000000000L;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    // Example: a firstPay of "3" is not empty, so bit 0x20000000000000 is set and
                    // the text is later formatted with first_pay_format. An empty firstPay sets
                    // the other bit and ends up as an empty string.
                    dirtyFlags |= firstPayEmpty ? 0x40000000000000L : 0x20000000000000L;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= isBackgroundTypeOne ? 1125899906842624L : 562949953421312L;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= tipEmpty ? 262144L : 131072L;
                }
                // Icons are read only from tag items that are present. A missing item or an empty
                // icon hides its view.
                if (imageRight != null) {
                    imageRightIcon = imageRight.icon;
                }
                if (imageMid != null) {
                    imageMidIcon = imageMid.icon;
                }
                imageLeftTagsVisibility = imageLeftTagsEmpty ? View.GONE : View.VISIBLE;
                boolean hasComplexScore = !complexScoreEmpty;
                backgroundVisibility = isBackgroundTypeOne ? View.VISIBLE : View.GONE;
                tipVisibility = tipEmpty ? View.GONE : View.VISIBLE;
                boolean imageRightIconEmpty = TextUtils.isEmpty(imageRightIcon);
                boolean imageMidIconEmpty = TextUtils.isEmpty(imageMidIcon);
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= hasComplexScore ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= imageMidIconEmpty ? 67108864L : 33554432L;
                }
                // A complex score shows only when its text is non-empty; that text is later bound
                // as HTML.
                complexScoreVisibility = hasComplexScore ? View.VISIBLE : View.GONE;
                boolean hasImageRightIcon = !imageRightIconEmpty;
                imageMidVisibility = imageMidIconEmpty ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x110L) != 0L) {
                    dirtyFlags |= hasImageRightIcon ? 1024L : 512L;
                }
                imageRightVisibility = hasImageRightIcon ? View.VISIBLE : View.GONE;
            }
            // Read whenever the model or the icon text is dirty, since both feed the tag
            // visibility; a null model counts as false.
            if (carModel != null) {
                carModelShowOperation = carModel.showOperation;
            }
            if ((dirtyFlags & 0x150L) != 0L) {
                // A false flag sets 0x8000000, which is the only case where the icon text's
                // emptiness is checked.
                dirtyFlags |= carModelShowOperation ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x110L) != 0L) {
                dirtyFlags |= carModelShowOperation ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x110L) != 0L) {
                // The operation layout shows only when the model's showOperation is true; the
                // showOperation variable only colours the name.
                operationVisibility = carModelShowOperation ? View.VISIBLE : View.GONE;
            }
        }

        String firstPayText = null;
        // Runs only on the non-empty first-pay branch marked earlier, so an empty value is never
        // formatted.
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            firstPayText = this.mCarPriceWan.getResources().getString(com.torsavex.cylavik.bl.wares.R.string.first_pay_format, firstPay);
        }

        long dirtyBanner = dirtyFlags & 0x110L;
        int bottomBannerVisibility = 0;
        if (dirtyBanner != 0L) {
            // For a null model the banner flag is forced off. The branch bits then take the
            // banner-hidden side, so no banner fields are read.
            if (!carModelNotNull) {
                hasImageBottomBanner = false;
            }
            if (dirtyBanner != 0L) {
                if (hasImageBottomBanner) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x1000000000L | 0x10000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x800000000L | 0x8000000000000L;
                }
            }
            bottomBannerVisibility = hasImageBottomBanner ? View.VISIBLE : View.GONE;
        } else {
            hasImageBottomBanner = false;
        }

        // The description's emptiness is tested only when the background was non-empty. Otherwise
        // priceExtraHidden starts false here and is forced to true below.
        boolean priceExtraHidden = (dirtyFlags & 0x80000000000000L) != 0L ? TextUtils.isEmpty(priceExtraDesc) : false;
        boolean iconTagHidden = false;
        if ((dirtyFlags & 0x8000000L) != 0L) {
            iconTagHidden = TextUtils.isEmpty(iconText);
        }
        long dirtyIconTag = dirtyFlags & 0x150L;
        int iconTagVisibility = 0;
        // The tag is hidden when the model's showOperation is true, or when it is false and
        // iconText is empty. Example: false with "" gives GONE, false with a non-empty icon text
        // gives VISIBLE, and true gives GONE whatever iconText holds.
        if (dirtyIconTag != 0L) {
            if (carModelShowOperation) {
                iconTagHidden = true;
            }
            if (dirtyIconTag != 0L) {
                dirtyFlags |= iconTagHidden ? 288230376151711744L : 144115188075855872L;
            }
            iconTagVisibility = iconTagHidden ? View.GONE : View.VISIBLE;
        }

        long dirtyPriceExtra = dirtyFlags & 0x110L;
        float labelPaddingLeft = 0.0F;
        // The price-extra block shows only when both its background and its description are
        // non-empty. Example: a background with an empty description gives hidden, so the view is
        // GONE and the label uses the narrower label_padding_left_no_extra.
        if (dirtyPriceExtra != 0L) {
            if (firstPayEmpty) {
                // An empty first pay yields an empty string, which clears the price text instead
                // of formatting an empty value.
                firstPayText = "";
            }
            if (priceExtraBgEmpty) {
                priceExtraHidden = true;
            }
            if (dirtyPriceExtra != 0L) {
                if (priceExtraHidden) {
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 17592186044416L;
                } else {
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 8796093022208L;
                }
            }
            if (!priceExtraHidden) {
                priceExtraVisibility = View.VISIBLE;
            }
            if (priceExtraHidden) {
                labelPaddingLeft = mLabel.getResources().getDimension(com.torsavex.cylavik.bl.wares.R.dimen.label_padding_left_no_extra);
            } else {
                labelPaddingLeft = mLabel.getResources().getDimension(com.torsavex.cylavik.bl.wares.R.dimen.label_padding_left);
            }
        } else {
            // These values are written to views only under mask 0x110, so the assignments in this
            // branch never reach a view.
            priceExtraVisibility = 0;
            firstPayText = null;
        }

        String bannerBackground = null;
        String bannerText = null;
        // The mask is the union of the two banner-present bits, so the tag list is read only when
        // a bottom banner is shown. Only the first entry of bottomContentTags supplies the banner
        // image and text.
        if ((dirtyFlags & 0x10001000000000L) != 0L) {
            List<ImageTagItem> bottomContentTags = null;
            if (carModel != null) {
                bottomContentTags = carModel.bottomContentTags;
            }
            ImageTagItem firstBottomTag = null;
            if (bottomContentTags != null) {
                firstBottomTag = bottomContentTags.get(0);
            }
            bannerBackground = (dirtyFlags & 0x1000000000L) != 0L && firstBottomTag != null ? firstBottomTag.background : null;
            bannerText = (dirtyFlags & 0x10000000000000L) != 0L && firstBottomTag != null ? firstBottomTag.text : null;
        }
        long dirtyCarModelViews = dirtyFlags & 0x110L;
        if (dirtyCarModelViews != 0L) {
            // Without a banner, the banner image and text views receive empty strings rather than
            // null.
            if (!hasImageBottomBanner) {
                bannerBackground = "";
            }
            if (!hasImageBottomBanner) {
                bannerText = "";
            }
        } else {
            bannerText = null;
            bannerBackground = null;
        }

        // All model-driven view writes happen together under 0x110. The clue id is passed only
        // with the car icon and thumbnail images.
        if (dirtyCarModelViews != 0L) {
            DraweeViewBindingAdapter.bindSrcWithCarId(this.mBottomBord, priceExtraBg, 0, null, null);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.mCarIcon, imageMidIcon, 0, null, clueId);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.mCarImage, thumbImg, 0, null, clueId);
            ImageViewBindingAdapter.setImageDrawable(this.mCarLogo, collectDrawable);
            this.mCarTag.setVisibility(imageLeftTagsVisibility);
            // Visibility is set on the included layout's root view, which this binding owns
            // through operationBinding.
            this.operationBinding.getRoot().setVisibility(operationVisibility);
            CommonBindingAdapter.bindTags(this.mFlowlayout, newHotParams);
            this.mFlowlayoutBottom.setVisibility(titleBottomVisibility);
            CommonBindingAdapter.bindTitleBottom(this.mFlowlayoutBottom, titleBottom);
            // The label padding follows the price-extra state computed above.
            ViewBindingAdapter.setPaddingLeft(this.mLabel, labelPaddingLeft);
            this.mLabel.setVisibility(labelVisibility);
            this.mboundView1.setVisibility(tipVisibility);
            this.mboundView10.setVisibility(imageMidVisibility);
            this.mboundView14.setVisibility(complexScoreVisibility);
            TextViewBindingAdapter.bindHtmlText(this.mboundView14, complexScoreText);
            this.mboundView17.setVisibility(priceExtraVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tipDes);
            this.mboundView4.setVisibility(backgroundVisibility);
            this.mboundView6.setVisibility(bottomBannerVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView7, bannerBackground, 0, null, null);
            TextViewBindingAdapter.bindHtmlText(this.mboundView8, bannerText);
            MarginBindingAdapter.setMargin(this.mboundView9, imageRightMargin);
            this.mboundView9.setVisibility(imageRightVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView9, imageRightIcon, 0, null, null);
            this.mCarName.setMaxLines(carNameMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCarParam, carParamText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCarPrice, price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCarPriceAfterSale, priceExtraDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCarPriceWan, firstPayText);
            this.mCarTagImage.setVisibility(carTagImageVisibility);
        }
        // Mask 0x104 covers only the hot-params row.
        if ((dirtyFlags & 0x104L) != 0L) {
            this.mboundView25.setVisibility(hotParamsVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView26, hotParamsIcon, 0, null, null);
            TextViewBindingAdapter.bindHtmlText(this.mboundView27, hotParamsDesc);
        }
        // Mask 0x102 sets only the name colour; the name's line count is written in the model
        // block.
        if ((dirtyFlags & 0x102L) != 0L) {
            this.mCarName.setTextColor(carNameTextColor);
        }
        // No input affects this colour, so only a full invalidation sets it.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.mCarPriceWan.setTextColor(ViewDataBinding.getColorFromResource(this.mCarPriceWan, com.torsavex.cylavik.bl.wares.R.color.first_pay_text));
        }
        // Mask 0x150 is used because this visibility depends on both the model and iconText.
        if ((dirtyFlags & 0x150L) != 0L) {
            this.mCarTagText.setVisibility(iconTagVisibility);
        }
        // Mask 0x140 is used because the image source changes only with iconText or a full pass,
        // not with a model change.
        if ((dirtyFlags & 0x140L) != 0L) {
            DraweeViewBindingAdapter.bindSrcWithCarId(this.mCarTagText, iconText, 0, null, null);
        }
        // Runs the included binding's pending work after this binding's own writes, including the
        // root visibility set above.
        ViewDataBinding.executeBindingsOn(operationBinding);
    }

}
