/*
 * Binds one car-list row: three setters store highlight, rank tag or car model and mark a dirty
 * bit, then executeBindings takes and clears those bits, derives visibilities, margins, paddings,
 * texts and image URLs from the stored values, and pushes them to the views. Bit 0x1 is highlight,
 * 0x2 the rank tag, 0x8 the car model and 0x40 a full refresh, and each group of views is
 * refreshed when its own bit or 0x40 is set. Higher bits are set only on the local copy to
 * remember which side of a condition was taken, and later steps test some of them.
 */
package com.oblalor.android.haoche_c.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;
import com.torsavex.cylavik.bls.common.mvvm.CommonBindingAdapter;
import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.buylist.list.CarModelUtil;
import com.oblalor.android.base.MarginBindingAdapter;
import com.cylavik.framework.core.views.TextViewBindingAdapter;

import java.util.List;

public class ItemBuyCarListBindingImpl extends ItemBuyCarListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions are found by id into slots 26 to 29; the other
        // views are found through their layout tags.
        sViewsWithIds.put(R.id.car_item, 26);
        sViewsWithIds.put(R.id.pic_rl, 27);
        sViewsWithIds.put(R.id.layout_car_year_distance, 28);
        sViewsWithIds.put(R.id.borderImageTextView, 29);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views without public fields, kept so executeBindings can set them; the number in each name
     * is its slot in the bindings array.
     */
    private final android.view.View mboundView1;
    private final com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight mboundView11;
    private final android.widget.FrameLayout mboundView13;
    private final android.widget.LinearLayout mboundView21;
    private final com.facebook.drawee.view.SimpleDraweeView mboundView22;
    private final android.widget.TextView mboundView23;
    private final android.widget.FrameLayout mboundView3;
    private final com.facebook.drawee.view.SimpleDraweeView mboundView4;
    private final android.widget.TextView mboundView5;
    private final com.facebook.drawee.view.SimpleDraweeView mboundView6;
    private final android.widget.FrameLayout mboundView7;

    public ItemBuyCarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirty slots, one per mapped view; mapBindings fills them before the private constructor
        // runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ItemBuyCarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order the parent's constructor declares its fields; the number
        // after each cast is the view's slot.
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bls.common.ui.BorderImageTextView) bindings[29]
            , (android.widget.FrameLayout) bindings[26]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[25]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[28]
            , (com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout) bindings[24]
            , (com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[16]
            );
        // Each tag only marked the view for mapping, so it is cleared once the view is captured.
        this.counselButton.setTag(null);
        this.priceExtraBgView.setTag(null);
        this.imageMidView.setTag(null);
        this.carImageView.setTag(null);
        this.collectImageView.setTag(null);
        this.imageLeftTagsLayout.setTag(null);
        this.hotParamsLayout.setTag(null);
        this.collectLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.facebook.drawee.view.SimpleDraweeView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.highlightTextView.setTag(null);
        this.carInfoTextView.setTag(null);
        this.priceTextView.setTag(null);
        this.priceExtraDescTextView.setTag(null);
        this.firstPayTextView.setTag(null);
        this.noPriceExtraView.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone drives a full refresh: every group in executeBindings tests a
                // mask that includes it, and the first-pay text color is set only under it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has left a bit that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.highlight == variableId) {
            setHighlight((boolean) variable);
        }
        else if (BR.rankInfoTag == variableId) {
            setRankInfoTag((com.torsavex.cylavik.bls.common.model.CarModel.RankInfoTag) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.carModel == variableId) {
            setCarModel((com.torsavex.cylavik.bls.common.model.CarModel) variable);
        }
        else if (BR.index == variableId) {
            setIndex((int) variable);
        }
        else if (BR.carModelExtra == variableId) {
            setCarModelExtra((com.torsavex.cylavik.bls.common.model.CarModel) variable);
        }
        else {
            // Unknown variable ids return false so the caller can tell the value was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlight(boolean Highlight) {
        this.mHighlight = Highlight;
        synchronized(this) {
            // Bit 0x1 makes the next pass recompute only the highlight color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.highlight);
        super.requestRebind();
    }
    @Override
    public void setRankInfoTag(com.torsavex.cylavik.bls.common.model.CarModel.RankInfoTag RankInfoTag) {
        this.mRankInfoTag = RankInfoTag;
        synchronized(this) {
            // Bit 0x2 makes the next pass refresh only the rank row.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rankInfoTag);
        super.requestRebind();
    }
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
    }
    @Override
    public void setCarModel(com.torsavex.cylavik.bls.common.model.CarModel CarModel) {
        this.mCarModel = CarModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass recompute everything derived from the car model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }
    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
    }
    public void setCarModelExtra(com.torsavex.cylavik.bls.common.model.CarModel CarModelExtra) {
        this.mCarModelExtra = CarModelExtra;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock so a setter running during this pass leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once so the whole pass works on one consistent set of values.
        boolean highlight = mHighlight;
        com.torsavex.cylavik.bls.common.model.CarModel.RankInfoTag rankInfoTag = mRankInfoTag;
        com.torsavex.cylavik.bls.common.model.CarModel carModel = mCarModel;
        int highlightInt = 0;

        if ((dirtyFlags & 0x41L) != 0) {
            if((dirtyFlags & 0x41L) != 0) {
                if(highlight) {
                        // These branch bits are set only on the local copy and are not read later
                        // in this pass.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // For example, highlight true gives common_black_light12 and false gives common_black;
            // only highlightTextView uses the result.
            highlightInt = highlight ? getColorFromResource(highlightTextView, R.color.common_black_light12) : getColorFromResource(highlightTextView, R.color.common_black);
        }

        java.lang.String rankInfoTagDesc = null;
        java.lang.String rankInfoTagIcon = null;
        int rankInfoTagVisibility = 0;
        if ((dirtyFlags & 0x42L) != 0) {
            // A null tag leaves icon and text null and hides the rank row (GONE).
            if (rankInfoTag != null) {
                rankInfoTagDesc = rankInfoTag.desc;
                rankInfoTagIcon = rankInfoTag.icon;
            }
            boolean rankInfoTagNull = rankInfoTag == null;
            if ((dirtyFlags & 0x42L) != 0) {
                if (rankInfoTagNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            rankInfoTagVisibility = rankInfoTagNull ? View.GONE : View.VISIBLE;
        }

        boolean carModelNotNull = false;
        boolean priceExtraBgEmpty = false;
        boolean firstPayEmpty = false;
        boolean hasImageBottomBanner = false;
        java.lang.String carModelMPrice = null;
        java.lang.String carModelMPriceExtraBg = null;
        java.lang.String carModelMFirstPay = null;
        java.lang.String carModelMPriceExtraDesc = null;
        java.lang.String carInfo = null;
        java.lang.String thumbImg = null;
        java.lang.String clueId = null;
        java.lang.String actionButtonIcon = null;
        java.lang.String imageMidIcon = null;
        java.lang.String imageRightIcon = null;
        Drawable collectDrawable = null;
        List<HotParamsBean> hotParams = null;
        int counselVisibility = 0;
        int counselMargin = 0;
        int collectVisibility = 0;
        int imageRightMarginBottom = 0;
        int backgroundTypeVisibility = 0;
        int noPriceExtraVisibility = 0;
        int imageLeftTagsVisibility = 0;
        int imageMidVisibility = 0;
        int imageRightVisibility = 0;
        // All car-model values are read in one step; with a null model every flag stays false and
        // every string null, so counsel, collect, mid and right images and the background marker
        // are hidden and the no-price-extra view is shown.
        if ((dirtyFlags & 0x48L) != 0) {
            List<FunctionTagModel> imageLeftTags = null;
            ImageTagItem imageRight = null;
            ImageTagItem imageMid = null;
            CarModel.ActionButton actionButton = null;
            boolean showCounsel = false;
            boolean showCollect = false;
            boolean collected = false;
            boolean hasPriceExtra = false;
            int carModelBackgroundType = 0;
            if (carModel != null) {
                carModelMPrice = carModel.mPrice;
                imageLeftTags = carModel.imageLeftTags;
                carModelMPriceExtraBg = carModel.mPriceExtraBg;
                showCounsel = carModel.showCounsel();
                imageRight = carModel.imageRight;
                thumbImg = carModel.getThumbImg();
                showCollect = carModel.showCollect();
                actionButton = carModel.actionButton;
                carModelMFirstPay = carModel.mFirstPay;
                clueId = carModel.getClueId();
                hasImageBottomBanner = carModel.hasImageBottomBanner();
                carModelBackgroundType = carModel.backgroundType;
                imageMid = carModel.imageMid;
                collected = carModel.isCollected();
                carModelMPriceExtraDesc = carModel.mPriceExtraDesc;
                hotParams = carModel.getNewHotPamars();
                hasPriceExtra = carModel.hasPriceExtra();
            }
            // These bits live only in the local copy, so they affect this pass and never
            // mDirtyFlags.
            if ((dirtyFlags & 0x48L) != 0) {
                if (showCounsel) {
                        dirtyFlags |= 0x40000L | 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x20000L | 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= showCollect ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= hasImageBottomBanner ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= collected ? 0x100000000L : 0x80000000L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= hasPriceExtra ? 0x4000000000L : 0x2000000000L;
            }
            carModelNotNull = carModel != null;
            carInfo = CarModelUtil.getCarInfo(carModel);
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= carModelNotNull ? 0x40000000L : 0x20000000L;
            }
            boolean imageLeftTagsEmpty = EmptyUtil.isEmpty(imageLeftTags);
            priceExtraBgEmpty = TextUtils.isEmpty(carModelMPriceExtraBg);
            counselVisibility = showCounsel ? View.VISIBLE : View.GONE;
            // When the counsel button shows, 52dp converted to pixels becomes the right margin of
            // both hot-params rows; otherwise the margin is 0.
            counselMargin = showCounsel ? ScreenUtil.dpToPx(52.0F) : 0;
            collectVisibility = showCollect ? View.VISIBLE : View.GONE;
            firstPayEmpty = TextUtils.isEmpty(carModelMFirstPay);
            // getDimension returns pixels as a float that the cast truncates; d_19 is used when
            // the model reports a bottom banner, else d_3.
            imageRightMarginBottom = (int) mboundView6.getResources().getDimension(hasImageBottomBanner ? R.dimen.d_19 : R.dimen.d_3);
            boolean backgroundTypeOne = carModelBackgroundType == 1;
            // The collect icon switches between the success and fail drawables on isCollected().
            collectDrawable = collected ? getDrawableFromResource(collectImageView, R.drawable.icon_new_list_add_collect_success) : getDrawableFromResource(collectImageView, R.drawable.icon_new_list_add_collect_fail);
            noPriceExtraVisibility = hasPriceExtra ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= imageLeftTagsEmpty ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= priceExtraBgEmpty ? 0x400000000000L : 0x200000000000L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= firstPayEmpty ? 0x100000000000L : 0x80000000000L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= backgroundTypeOne ? 0x10000000000L : 0x8000000000L;
            }
            // Missing tag items give null icons, which the empty checks below treat as empty,
            // hiding the mid and right image frames.
            imageRightIcon = imageRight != null ? imageRight.icon : null;
            actionButtonIcon = actionButton != null ? actionButton.icon : null;
            imageMidIcon = imageMid != null ? imageMid.icon : null;
            imageLeftTagsVisibility = imageLeftTagsEmpty ? View.GONE : View.VISIBLE;
            backgroundTypeVisibility = backgroundTypeOne ? View.VISIBLE : View.GONE;
            boolean imageRightIconEmpty = TextUtils.isEmpty(imageRightIcon);
            boolean imageMidIconEmpty = TextUtils.isEmpty(imageMidIcon);
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= imageMidIconEmpty ? 0x100000L : 0x80000L;
            }
            boolean imageRightIconNotEmpty = !imageRightIconEmpty;
            imageMidVisibility = imageMidIconEmpty ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= imageRightIconNotEmpty ? 0x100L : 0x80L;
            }
            imageRightVisibility = imageRightIconNotEmpty ? View.VISIBLE : View.GONE;
        }

        boolean priceExtraEmpty = true;
        java.lang.String firstPayText = null;
        // Bit 0x80000000000 is set only when mFirstPay is non-empty, so the loan string is
        // formatted only around real text.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            firstPayText = firstPayTextView.getResources().getString(R.string.item_car_price_loan, carModelMFirstPay);
        }

        int bottomBannerVisibility = 0;
        boolean showBottomBanner = false;
        if ((dirtyFlags & 0x48L) != 0) {
            // the bottom banner needs a car model
            showBottomBanner = carModelNotNull ? hasImageBottomBanner : false;
            if ((dirtyFlags & 0x48L) != 0) {
                if (showBottomBanner) {
                        // Bits 0x10000000 and 0x40000000000 let the tag block below read the first
                        // bottom content tag only when the banner is shown.
                        dirtyFlags |= 0x400L | 0x10000000L | 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x200L | 0x8000000L | 0x20000000000L;
                }
            }
            bottomBannerVisibility = showBottomBanner ? View.VISIBLE : View.GONE;
        }

        // Bit 0x200000000000 marks a non-empty price-extra background; without it the description
        // is not checked, since priceExtraEmpty then stays true.
        boolean priceExtraDescEmpty = (dirtyFlags & 0x200000000000L) != 0 ? TextUtils.isEmpty(carModelMPriceExtraDesc) : false;
        int priceExtraVisibility = View.GONE;
        float collectPaddingLeft = 0.0F;
        if ((dirtyFlags & 0x48L) != 0) {
            // An empty first pay shows as empty text rather than the formatted loan string.
            if (firstPayEmpty) {
                firstPayText = "";
            }
            // The price extra counts as present only when both background and description are
            // non-empty; for example, a background with an empty description leaves
            // priceExtraEmpty true, so its frame is GONE and the collect padding uses ds22 instead
            // of ds3.
            if (!priceExtraBgEmpty) {
                priceExtraEmpty = priceExtraDescEmpty;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (priceExtraEmpty) {
                        dirtyFlags |= 0x4000000L | 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L | 0x200000000L;
                }
            }
            if (!priceExtraEmpty) {
                priceExtraVisibility = View.VISIBLE;
            }
            collectPaddingLeft = collectLayout.getResources().getDimension(priceExtraEmpty ? R.dimen.ds22 : R.dimen.ds3);
        } else {
            // These values are never applied, because the block that sets the views tests the same
            // 0x48 mask.
            firstPayText = null;
            priceExtraVisibility = 0;
        }

        java.lang.String bottomTagBackground = null;
        java.lang.String bottomTagText = null;
        // Entered only when the banner is shown; the first item of bottomContentTags gives both
        // background and text, so a non-null list must hold at least one item or get(0) throws.
        if ((dirtyFlags & 0x40010000000L) != 0) {
            List<ImageTagItem> bottomContentTags = carModel != null ? carModel.bottomContentTags : null;
            ImageTagItem bottomContentTag = bottomContentTags != null ? bottomContentTags.get(0) : null;
            bottomTagBackground = (dirtyFlags & 0x10000000L) != 0 && bottomContentTag != null ? bottomContentTag.background : null;
            bottomTagText = (dirtyFlags & 0x40000000000L) != 0 && bottomContentTag != null ? bottomContentTag.text : null;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // A hidden banner gets empty strings so its image and text are reset instead of
            // keeping earlier values.
            if (!showBottomBanner) {
                bottomTagBackground = "";
            }
            if (!showBottomBanner) {
                bottomTagText = "";
            }
        } else {
            bottomTagText = null;
            bottomTagBackground = null;
        }

        // Applies every car-model value; runs on bit 0x8 or a full refresh.
        if ((dirtyFlags & 0x48L) != 0) {
            this.counselButton.setVisibility(counselVisibility);
            DraweeViewBindingAdapter.loadImage(this.counselButton, actionButtonIcon, 0, (String) null, (String) null);
            DraweeViewBindingAdapter.loadImage(this.priceExtraBgView, carModelMPriceExtraBg, 0, (String) null, (String) null);
            DraweeViewBindingAdapter.loadImage(this.imageMidView, imageMidIcon, 0, (String) null, clueId);
            DraweeViewBindingAdapter.loadImage(this.carImageView, thumbImg, 0, (String) null, clueId);
            ImageViewBindingAdapter.setImageDrawable(this.collectImageView, collectDrawable);
            this.imageLeftTagsLayout.setVisibility(imageLeftTagsVisibility);
            // The same counsel margin is applied to both hot-params rows so they stay aligned.
            MarginBindingAdapter.setMarginRight(this.hotParamsLayout, counselMargin);
            CommonBindingAdapter.bindHotParamsWithIcons(this.hotParamsLayout, hotParams);
            this.collectLayout.setVisibility(collectVisibility);
            ViewBindingAdapter.setPaddingLeft(this.collectLayout, collectPaddingLeft);
            this.mboundView1.setVisibility(backgroundTypeVisibility);
            MarginBindingAdapter.setMarginRight(this.mboundView11, counselMargin);
            this.mboundView13.setVisibility(priceExtraVisibility);
            this.mboundView3.setVisibility(bottomBannerVisibility);
            DraweeViewBindingAdapter.loadImage(this.mboundView4, bottomTagBackground, 0, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.mboundView5, bottomTagText);
            this.mboundView6.setVisibility(imageRightVisibility);
            MarginBindingAdapter.setMarginBottom(this.mboundView6, imageRightMarginBottom);
            DraweeViewBindingAdapter.loadImage(this.mboundView6, imageRightIcon, 0, (String) null, (String) null);
            this.mboundView7.setVisibility(imageMidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carInfoTextView, carInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, carModelMPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceExtraDescTextView, carModelMPriceExtraDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstPayTextView, firstPayText);
            this.noPriceExtraView.setVisibility(noPriceExtraVisibility);
        }
        // Refreshes the rank row on bit 0x2 or a full refresh.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView21.setVisibility(rankInfoTagVisibility);
            DraweeViewBindingAdapter.loadImage(this.mboundView22, rankInfoTagIcon, 0, (String) null, (String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, rankInfoTagDesc);
        }
        // Refreshes the highlight color on bit 0x1 or a full refresh.
        if ((dirtyFlags & 0x41L) != 0) {
            this.highlightTextView.setTextColor(highlightInt);
        }
        // The first-pay color never changes, so it is set only on a full refresh, which includes
        // the first bind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.firstPayTextView.setTextColor(getColorFromResource(firstPayTextView, R.color.common_orange_light7));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
