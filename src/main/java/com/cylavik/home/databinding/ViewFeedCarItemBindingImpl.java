/*
 * Binds a FeedCarData item to a feed car-item layout. The constructor gathers the layout's views
 * into an array, and setData stores the item and marks it dirty. executeBindings later reads the
 * item's picture, basic, price and bottom areas and pushes image URLs, texts, tag lists and
 * visibilities into the views. mData and the mDirtyFlags bit mask are shared between these methods
 * and guarded by synchronizing on this: bit 0x1 means the data changed and 0x2 means a full rebind
 * was asked for. executeBindings sets further bits in a local copy of the mask to record which
 * branch each condition took, so later steps compute only the values that are needed.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewFeedCarItemBindingImpl extends ViewFeedCarItemBinding {

    /**
     * No included layouts are passed to mapBindings, so every view comes from this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each id-carrying view to its slot in the bindings array (slots 21 to
     * 39), so mapBindings can place those views; slots below 21 are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 21);
        sViewsWithIds.put(R.id.left_space, 22);
        sViewsWithIds.put(R.id.fl_sku_pic_container, 23);
        sViewsWithIds.put(R.id.iv_bottom_end_tag, 24);
        sViewsWithIds.put(R.id.layoutContentBottom, 25);
        sViewsWithIds.put(R.id.tv_mainTitle, 26);
        sViewsWithIds.put(R.id.layout_price, 27);
        sViewsWithIds.put(R.id.layout_price_behind, 28);
        sViewsWithIds.put(R.id.tv_price_behind, 29);
        sViewsWithIds.put(R.id.tv_price_first, 30);
        sViewsWithIds.put(R.id.layout_exclusive_price_countdown, 31);
        sViewsWithIds.put(R.id.iv_exclusive_price_countdown, 32);
        sViewsWithIds.put(R.id.tv_exclusive_price_countdown_status, 33);
        sViewsWithIds.put(R.id.tv_exclusive_price_countdown_time, 34);
        sViewsWithIds.put(R.id.iv_collect, 35);
        sViewsWithIds.put(R.id.right_space, 36);
        sViewsWithIds.put(R.id.layoutCarSurvey, 37);
        sViewsWithIds.put(R.id.layoutSurveyContent, 38);
        sViewsWithIds.put(R.id.ivSurveyClose, 39);
    }
    /**
     * Bound views with no public field on the superclass: the root FrameLayout at slot 0, the
     * FrameLayout at slot 4 whose visibility follows the mid tag, and the drawee views at slots 5
     * and 7, which load the mid tag icon and the belt tag background.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView5;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView7;

    /**
     * mapBindings walks the view tree under root and fills a 40-slot array, one slot per bound or
     * id-carrying view, which the private constructor then unpacks.
     */
    public ViewFeedCarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the array entries, each cast to its expected view type, to the superclass in the order
     * of its parameters, so a slot that holds another view type fails with a ClassCastException
     * here; the 0 matches onFieldChange never observing any field.
     */
    private ViewFeedCarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[35]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[32]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[16]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight) bindings[13]
            , (android.widget.LinearLayout) bindings[31]
            , (com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight) bindings[17]
            , (com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[38]
            , (com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight) bindings[18]
            , (com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout) bindings[11]
            , (com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout) bindings[3]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[36]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[19]
            );
        // Each bound view's tag is cleared once mapBindings has placed it, so the views start with
        // a null tag.
        this.draweeIcon.setTag(null);
        this.flBottom.setTag(null);
        this.ivLeftImage.setTag(null);
        this.ivPriceCenter.setTag(null);
        this.layoutDoublePrice.setTag(null);
        this.layoutFinanceTag.setTag(null);
        this.layoutFunctionTag.setTag(null);
        this.layoutTag.setTag(null);
        this.layoutTagBottomLeft.setTag(null);
        this.layoutTagTopRight.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvBatteryLifeDesc.setTag(null);
        this.tvCombinedInfo.setTag(null);
        this.tvLeftText.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPriceUnit.setTag(null);
        this.tvText.setTag(null);
        this.vSplit.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll must run last so that
        // the first rebind sees every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the mask, which replaces the all-ones starting value of mDirtyFlags
     * with only bit 0x2; that bit alone is enough because every view write in executeBindings is
     * gated on 0x1 or 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * With no observed fields and no included bindings, the dirty mask alone decides whether a
     * rebind is pending.
     */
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
     * Only BR.data is accepted; for any other id the method returns false so the caller can tell
     * the variable does not belong to this layout. A value that is not a FeedCarData fails in the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.cylavik.home.entry.FeedCarData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x1 under the lock, notifies listeners of BR.data and schedules a
     * rebind. The views change only when executeBindings runs later, not inside this call.
     */
    @Override
    public void setData(@Nullable com.cylavik.home.entry.FeedCarData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so changes made inside an already set FeedCarData never trigger a
     * rebind; setData must be called again to refresh the views.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in three passes that all depend on bit 0x1 or 0x2. The first pass reads the raw fields
     * and the tag-list visibilities. The second reads the derived flags of each area and forces
     * them false when data is null. The third clears values whose condition fails and picks the
     * last visibilities. Bits added to the local dirtyFlags carry each decision forward, and the
     * view writes come at the end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setData arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so the whole pass works on one object even if setData swaps it
        // meanwhile.
        com.cylavik.home.entry.FeedCarData data = mData;
        boolean dataIsNotNull = false;
        com.cylavik.home.entry.FeedCarData.SkuPicArea dataSkuPicArea = null;
        com.cylavik.home.entry.FeedCarData.SkuBasicArea dataSkuBasicArea = null;
        com.cylavik.home.entry.FeedCarData.PriceArea dataPriceArea = null;
        com.cylavik.home.entry.FeedCarData.BottomArea dataBottomArea = null;
        java.util.List<com.torsavex.cylavik.bls.common.model.FunctionTagModel> dataSkuPicAreaTopLeftTag = null;
        java.util.List<com.torsavex.cylavik.bls.common.model.FunctionTagModel> dataSkuPicAreaBottomLeftTag = null;
        java.util.List<com.torsavex.cylavik.bls.common.model.FunctionTagModel> dataSkuPicAreaTopRightTag = null;
        java.util.List<com.torsavex.cylavik.bls.common.model.HotParamsBean> dataSkuPicAreaPriceBehind = null;
        java.util.List<com.cylavik.home.entry.FeedCarData.TagItem> dataSkuPicAreaMidTag = null;
        java.lang.String dataSkuPicAreaPictureUrl = null;
        java.lang.String dataSkuBasicAreaCombinedInfo = null;
        java.lang.String dataSkuBasicAreaBatteryLifeDesc = null;
        com.cylavik.home.entry.FeedCarData.Price dataPriceAreaPrice = null;
        java.lang.String dataPriceAreaPriceValue = null;
        java.lang.String dataPriceAreaPriceUnit = null;
        java.util.List<com.torsavex.cylavik.bls.common.model.HotParamsBean> dataBottomAreaTitleBottom = null;
        java.util.List<com.torsavex.cylavik.bls.common.model.HotParamsBean> dataBottomAreaBottomTag = null;
        int functionTagVisibility = 0;
        int tagBottomLeftVisibility = 0;
        int tagTopRightVisibility = 0;
        int midTagVisibility = 0;

        // Each getter call is guarded by a null check on its parent, so a missing data object or
        // area leaves the matching locals at null or false instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {
            dataIsNotNull = data != null;
            if ((dirtyFlags & 0x3L) != 0) {
                // Records whether data is present by setting one bit per later data-dependent
                // step; for example 0x8000000000000 later gates the battery-life check and 0x2000
                // the banner check. With null data only the other bits are set, so none of those
                // steps runs.
                if(dataIsNotNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x10000000000000L;
                }
            }

            if (data != null) {
                dataSkuPicArea = data.getSkuPicArea();
                dataSkuBasicArea = data.getSkuBasicArea();
                dataPriceArea = data.getPriceArea();
                dataBottomArea = data.getBottomArea();
            }

            if (dataSkuPicArea != null) {
                dataSkuPicAreaTopLeftTag = dataSkuPicArea.getTopLeftTag();
                dataSkuPicAreaBottomLeftTag = dataSkuPicArea.getBottomLeftTag();
                dataSkuPicAreaTopRightTag = dataSkuPicArea.getTopRightTag();
                dataSkuPicAreaPriceBehind = dataSkuPicArea.getPriceBehind();
                dataSkuPicAreaMidTag = dataSkuPicArea.getMidTag();
                dataSkuPicAreaPictureUrl = dataSkuPicArea.getPictureUrl();
            }
            if (dataSkuBasicArea != null) {
                dataSkuBasicAreaCombinedInfo = dataSkuBasicArea.getCombinedInfo();
                dataSkuBasicAreaBatteryLifeDesc = dataSkuBasicArea.getBatteryLifeDesc();
            }
            if (dataPriceArea != null) {
                dataPriceAreaPrice = dataPriceArea.getPrice();
            }
            if (dataBottomArea != null) {
                dataBottomAreaTitleBottom = dataBottomArea.getTitleBottom();
                dataBottomAreaBottomTag = dataBottomArea.getBottomTag();
            }

            // Each tag list decides one visibility: an empty top-left list hides
            // layoutFunctionTag, bottom-left hides layoutTagBottomLeft, top-right hides
            // layoutTagTopRight, and an empty mid list hides mboundView4.
            boolean topLeftTagEmpty = com.torsavex.awesome.utils.EmptyUtil.isEmpty(dataSkuPicAreaTopLeftTag);
            boolean bottomLeftTagEmpty = com.torsavex.awesome.utils.EmptyUtil.isEmpty(dataSkuPicAreaBottomLeftTag);
            boolean topRightTagEmpty = com.torsavex.awesome.utils.EmptyUtil.isEmpty(dataSkuPicAreaTopRightTag);
            boolean midTagEmpty = com.torsavex.awesome.utils.EmptyUtil.isEmpty(dataSkuPicAreaMidTag);
            if ((dirtyFlags & 0x3L) != 0) {
                    if(topLeftTagEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(bottomLeftTagEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(topRightTagEmpty) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(midTagEmpty) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
            }

            // Value and unit stay null when the price area or its Price object is missing, and
            // that null is what the price text views receive.
            if (dataPriceAreaPrice != null) {
                dataPriceAreaPriceUnit = dataPriceAreaPrice.getUnit();
                dataPriceAreaPriceValue = dataPriceAreaPrice.getValue();
            }

            // 8 is View.GONE and 0 is View.VISIBLE; note that these are hidden when empty, whereas
            // the later visibilities are shown only when their flag is true.
            functionTagVisibility = topLeftTagEmpty ? 8 : 0;
            tagBottomLeftVisibility = bottomLeftTagEmpty ? 8 : 0;
            tagTopRightVisibility = topRightTagEmpty ? 8 : 0;
            midTagVisibility = midTagEmpty ? 8 : 0;
        }

        // a missing area counts as "not empty" here; the data != null check below decides visibility
        boolean batteryLifeDescNotEmpty = false;
        // Example: when data is present but its basic area is null, this yields true, so
        // tvBatteryLifeDesc and vSplit stay visible while the text itself is null.
        if ((dirtyFlags & 0x8000000000000L) != 0) {
            batteryLifeDescNotEmpty = !(dataSkuBasicArea != null ? dataSkuBasicArea.isBatteryLifeDescEmpty() : false);
        }
        boolean titleBottomNotEmpty = false;
        if ((dirtyFlags & 0x80L) != 0) {
            titleBottomNotEmpty = !(dataBottomArea != null ? dataBottomArea.isTitleBottomEmpty() : false);
        }
        boolean dataPriceAreaIsNotNull = false;
        // Each "IsNotNull" and "has…" flag here is computed only when its gating bit from the
        // first pass is set, that is, only for non-null data.
        if ((dirtyFlags & 0x20000000000000L) != 0 && dataPriceArea != null) {
            dataPriceAreaIsNotNull = true;
        }
        boolean dataSkuPicAreaHasMidTag = false;
        if ((dirtyFlags & 0x2000000L) != 0 && dataSkuPicArea != null) {
            dataSkuPicAreaHasMidTag = dataSkuPicArea.hasMidTag();
        }
        boolean dataBottomAreaIsNotNull = false;
        if ((dirtyFlags & 0x200000000L) != 0 && dataBottomArea != null) {
            dataBottomAreaIsNotNull = true;
        }
        boolean dataSkuPicAreaHasLeftImage = false;
        if ((dirtyFlags & 0x2000000000000L) != 0 && dataSkuPicArea != null) {
            dataSkuPicAreaHasLeftImage = dataSkuPicArea.hasLeftImage();
        }
        boolean dataSkuPicAreaIsNotNull = false;
        if ((dirtyFlags & 0x200000000000L) != 0 && dataSkuPicArea != null) {
            dataSkuPicAreaIsNotNull = true;
        }
        boolean dataSkuPicAreaHasImageBottomBanner = false;
        if ((dirtyFlags & 0x2000L) != 0 && dataSkuPicArea != null) {
            dataSkuPicAreaHasImageBottomBanner = dataSkuPicArea.hasImageBottomBanner();
        }
        boolean combinedInfoNotEmpty = false;
        if ((dirtyFlags & 0x20000000000L) != 0) {
            combinedInfoNotEmpty = !(dataSkuBasicArea != null ? dataSkuBasicArea.isCombinedInfoEmpty() : false);
        }

        int doublePriceVisibility;
        int combinedInfoVisibility;
        int bottomVisibility;
        int leftImageVisibility;
        int batteryLifeDescVisibility;
        // If data is null, every derived flag is forced false, so each dependent view goes GONE
        // and every image or text that depends on a flag gets "".
        if ((dirtyFlags & 0x3L) != 0) {
            if (!dataIsNotNull) {
                titleBottomNotEmpty = false;
                dataSkuPicAreaHasImageBottomBanner = false;
                dataSkuPicAreaHasMidTag = false;
                dataBottomAreaIsNotNull = false;
                combinedInfoNotEmpty = false;
                dataSkuPicAreaIsNotNull = false;
                dataSkuPicAreaHasLeftImage = false;
                batteryLifeDescNotEmpty = false;
                dataPriceAreaIsNotNull = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(titleBottomNotEmpty) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    // Bits 0x8 and 0x800000 set here later allow the belt tag's text and
                    // background to be read, and only when the item has an image bottom banner.
                    if(dataSkuPicAreaHasImageBottomBanner) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    // Bit 0x200000000000000 later allows the mid tag's icon to be read.
                    if(dataSkuPicAreaHasMidTag) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    // Bit 0x800000000 later allows the bottom-tag emptiness check, and only when
                    // the bottom area exists.
                    if(dataBottomAreaIsNotNull) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(combinedInfoNotEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    // Bit 0x800 later allows the price-behind emptiness check, which needs the
                    // picture area.
                    if(dataSkuPicAreaIsNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    // Bit 0x200 later allows the left image URL to be read from the belt tag's
                    // custom attribute map.
                    if(dataSkuPicAreaHasLeftImage) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000000000L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(batteryLifeDescNotEmpty) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    // Bit 0x80000000000000 later allows shouldShowPriceBehindIcon to be asked, and
                    // only when the price area exists.
                    if(dataPriceAreaIsNotNull) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
            }
            // Example: a non-empty title-bottom list gives 0 and shows layoutDoublePrice; null
            // data gives 8 and hides it.
            doublePriceVisibility = titleBottomNotEmpty ? 0 : 8;
            combinedInfoVisibility = combinedInfoNotEmpty ? 0 : 8;
            bottomVisibility = dataSkuPicAreaHasImageBottomBanner ? 0 : 8;
            leftImageVisibility = dataSkuPicAreaHasLeftImage ? 0 : 8;
            batteryLifeDescVisibility = batteryLifeDescNotEmpty ? 0 : 8;
        }
        else {
            dataSkuPicAreaHasLeftImage = false;
            dataSkuPicAreaIsNotNull = false;
            dataSkuPicAreaHasImageBottomBanner = false;
            combinedInfoVisibility = 0;
            doublePriceVisibility = 0;
            dataBottomAreaIsNotNull = false;
            dataSkuPicAreaHasMidTag = false;
            dataPriceAreaIsNotNull = false;
            bottomVisibility = 0;
            leftImageVisibility = 0;
            batteryLifeDescVisibility = 0;
        }

        // Runs only when the picture area exists (bit 0x800); otherwise the flag stays false and
        // the finance tag is hidden.
        boolean priceBehindNotEmpty = false;
        if ((dirtyFlags & 0x800L) != 0) {
            priceBehindNotEmpty = !(dataSkuPicArea != null ? dataSkuPicArea.isPriceBehindEmpty() : false);
        }

        java.lang.String beltTagLeftImg = null;
        java.lang.String beltTagBackground = null;
        java.lang.String beltTagText = null;
        // 0x800208 is 0x8 | 0x200 | 0x800000, the bits for banner text, left image and banner
        // background, so the belt tag list is read whenever at least one of these needs it.
        if ((dirtyFlags & 0x800208L) != 0) {
            java.util.List<com.cylavik.home.entry.FeedCarData.TagItem> dataSkuPicAreaBeltTag = null;
            if (dataSkuPicArea != null) {
                dataSkuPicAreaBeltTag = dataSkuPicArea.getBeltTag();
            }
            com.cylavik.home.entry.FeedCarData.TagItem beltTagItem = null;
            if (dataSkuPicAreaBeltTag != null) {
                // Only the first belt tag item is used, for text, background and left image alike.
                beltTagItem = dataSkuPicAreaBeltTag.get(0);
            }
            beltTagText = ((dirtyFlags & 0x8L) != 0 && beltTagItem != null) ? beltTagItem.getText() : null;
            if ((dirtyFlags & 0x200L) != 0) {
                com.cylavik.home.entry.FeedCarData.CustomAttrMap customAttrMap = null;
                if (beltTagItem != null) {
                    customAttrMap = beltTagItem.getCustomAttrMap();
                }
                if (customAttrMap != null) {
                    beltTagLeftImg = customAttrMap.getLeftImg();
                }
            }
            beltTagBackground = ((dirtyFlags & 0x800000L) != 0 && beltTagItem != null) ? beltTagItem.getBackground() : null;
        }

        boolean dataPriceAreaShouldShowPriceBehindIcon = false;
        if ((dirtyFlags & 0x80000000000000L) != 0 && dataPriceArea != null) {
            dataPriceAreaShouldShowPriceBehindIcon = dataPriceArea.shouldShowPriceBehindIcon();
        }

        boolean bottomTagNotEmpty = false;
        if ((dirtyFlags & 0x800000000L) != 0) {
            bottomTagNotEmpty = !(dataBottomArea != null ? dataBottomArea.isBottomTagEmpty() : false);
        }

        java.lang.String midTagIcon = null;
        if ((dirtyFlags & 0x200000000000000L) != 0) {
            com.cylavik.home.entry.FeedCarData.TagItem midTagItem = null;
            if (dataSkuPicAreaMidTag != null) {
                midTagItem = dataSkuPicAreaMidTag.get(0);
            }
            if (midTagItem != null) {
                midTagIcon = midTagItem.getIcon();
            }
        }

        int financeTagVisibility;
        int tagVisibility;
        java.lang.String leftImageUrl;
        int priceCenterVisibility;
        // Values whose condition failed are replaced by "" or false here, so the views get an
        // empty URL or text instead of a value read for an element that is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!dataSkuPicAreaHasImageBottomBanner) {
                beltTagText = "";
            }
            // The left image URL comes from the first belt tag's custom attribute map only when
            // the picture area reports a left image; otherwise it is "".
            leftImageUrl = dataSkuPicAreaHasLeftImage ? beltTagLeftImg : "";
            if (!dataSkuPicAreaIsNotNull) {
                priceBehindNotEmpty = false;
            }
            if (!dataSkuPicAreaHasImageBottomBanner) {
                beltTagBackground = "";
            }
            if (!dataBottomAreaIsNotNull) {
                bottomTagNotEmpty = false;
            }
            if (!dataPriceAreaIsNotNull) {
                dataPriceAreaShouldShowPriceBehindIcon = false;
            }
            if (!dataSkuPicAreaHasMidTag) {
                midTagIcon = "";
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(priceBehindNotEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(bottomTagNotEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
            }
            // Bit 0x8000000 later allows the price-behind icon to be read, so the icon is fetched
            // only when it will be shown.
            if ((dirtyFlags & 0x3L) != 0) {
                    if(dataPriceAreaShouldShowPriceBehindIcon) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x400000000000000L;
                    }
            }
            // Example: a picture area with a non-empty price-behind list gives 0 and shows
            // layoutFinanceTag; a missing picture area forces 8.
            financeTagVisibility = priceBehindNotEmpty ? 0 : 8;
            tagVisibility = bottomTagNotEmpty ? 0 : 8;
            priceCenterVisibility = dataPriceAreaShouldShowPriceBehindIcon ? 0 : 8;
        }
        else {
            tagVisibility = 0;
            financeTagVisibility = 0;
            priceCenterVisibility = 0;
            dataPriceAreaShouldShowPriceBehindIcon = false;
            midTagIcon = null;
            beltTagBackground = null;
            beltTagText = null;
            leftImageUrl = null;
        }

        // Reads the icon through the price area's PriceBehind object, leaving null at any missing
        // level.
        java.lang.String priceBehindIcon = null;
        if ((dirtyFlags & 0x8000000L) != 0) {
            com.cylavik.home.entry.FeedCarData.PriceBehind dataPriceAreaPriceBehind = null;
            if (dataPriceArea != null) {
                dataPriceAreaPriceBehind = dataPriceArea.getPriceBehind();
            }
            if (dataPriceAreaPriceBehind != null) {
                priceBehindIcon = dataPriceAreaPriceBehind.getIcon();
            }
        }

        // Becomes the icon URL when the icon should show and "" otherwise; the null case applies
        // only when no views are written.
        java.lang.String priceCenterUrl = ((dirtyFlags & 0x3L) != 0) ? (dataPriceAreaShouldShowPriceBehindIcon ? priceBehindIcon : "") : null;
        // Every bound view is rewritten on every pass that runs, whichever of bit 0x1 or 0x2
        // started it, so each view reflects the current data as a whole. Each view's visibility is
        // set before its image is loaded.
        if ((dirtyFlags & 0x3L) != 0) {
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.loadImage(this.draweeIcon, dataSkuPicAreaPictureUrl, 0, null, null);
            this.flBottom.setVisibility(bottomVisibility);
            this.ivLeftImage.setVisibility(leftImageVisibility);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.loadImage(this.ivLeftImage, leftImageUrl, 0, null, null);
            this.ivPriceCenter.setVisibility(priceCenterVisibility);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.loadImage(this.ivPriceCenter, priceCenterUrl, 0, null, null);
            this.layoutDoublePrice.setVisibility(doublePriceVisibility);
            // Title-bottom entries are bound as text tags into layoutDoublePrice, while the
            // price-behind and bottom-tag lists below go through bindTags into their flow layouts.
            com.torsavex.cylavik.bls.common.ui.CommonBindingAdapter.bindTagsText(this.layoutDoublePrice, dataBottomAreaTitleBottom);
            this.layoutFinanceTag.setVisibility(financeTagVisibility);
            com.torsavex.cylavik.bls.common.ui.CommonBindingAdapter.bindTags(this.layoutFinanceTag, dataSkuPicAreaPriceBehind);
            this.layoutFunctionTag.setVisibility(functionTagVisibility);
            this.layoutTag.setVisibility(tagVisibility);
            com.torsavex.cylavik.bls.common.ui.CommonBindingAdapter.bindTags(this.layoutTag, dataBottomAreaBottomTag);
            this.layoutTagBottomLeft.setVisibility(tagBottomLeftVisibility);
            this.layoutTagTopRight.setVisibility(tagTopRightVisibility);
            this.mboundView4.setVisibility(midTagVisibility);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.loadImage(this.mboundView5, midTagIcon, 0, null, null);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.loadImage(this.mboundView7, beltTagBackground, 0, null, null);
            // The two basic-area texts use the framework's TextViewBindingAdapter.setText, and the
            // belt and price texts below use the common bindText adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatteryLifeDesc, dataSkuBasicAreaBatteryLifeDesc);
            this.tvBatteryLifeDesc.setVisibility(batteryLifeDescVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCombinedInfo, dataSkuBasicAreaCombinedInfo);
            this.tvCombinedInfo.setVisibility(combinedInfoVisibility);
            // tvLeftText and tvText both show the same belt tag text, which is "" when there is no
            // image bottom banner.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.bindText(this.tvLeftText, beltTagText);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.bindText(this.tvPrice, dataPriceAreaPriceValue);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.bindText(this.tvPriceUnit, dataPriceAreaPriceUnit);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.bindText(this.tvText, beltTagText);
            // The separator vSplit uses the battery-life visibility, so it hides and shows
            // together with tvBatteryLifeDesc.
            this.vSplit.setVisibility(batteryLifeDescVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
