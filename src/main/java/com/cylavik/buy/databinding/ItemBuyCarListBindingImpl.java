/*
 * Binds one car-list row: a CarModel, a rank tag and a highlighted flag are pushed into the row's
 * images, texts, tag layouts and collect button. Each tracked setter stores its value, sets its
 * dirty bit under the object lock and requests a rebind. executeBindings later snapshots and
 * clears those bits, derives visibilities, margins, strings and drawables only for the groups
 * whose bits are set, and then writes them to the views. The constructor captures the inflated
 * views once and ends with invalidateAll, so the first pass applies every group. The car model
 * drives most views, the rank tag only the rank badge, and highlighted only the title color.
 */
package com.cylavik.buy.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;
import com.torsavex.cylavik.bls.common.mvvm.CommonBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.BorderImageTextView;
import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;
import com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout;
import com.torsavex.cylavik.bls.common.utils.CarModelUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.buy.BR;
import com.cylavik.buy.R;
import com.oblalor.android.base.MarginBindingAdapter;
import com.cylavik.framework.core.views.TextViewBindingAdapter;

import java.util.List;

public class ItemBuyCarListBindingImpl extends ItemBuyCarListBinding  {

    /**
     * Null because the row includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // ids of views that carry no binding expression, mapped to their binding index
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_item, 27);
        sViewsWithIds.put(R.id.pic_rl, 28);
        sViewsWithIds.put(R.id.layout_car_year_distance, 29);
        sViewsWithIds.put(R.id.borderImageTextView, 30);
    }
    /**
     * Views bound here but not handed to the base class; the number in each name is the view's
     * index in the mapped bindings array.
     */
    private final LinearLayout mboundView0;
    private final View mboundView1;
    private final TextView mboundView10;
    private final FlowLayoutWithFixdCellHeight mboundView12;
    private final FrameLayout mboundView14;
    private final LinearLayout mboundView22;
    private final SimpleDraweeView mboundView23;
    private final TextView mboundView24;
    private final FrameLayout mboundView3;
    private final SimpleDraweeView mboundView4;
    private final TextView mboundView5;
    private final SimpleDraweeView mboundView6;
    private final FrameLayout mboundView7;
    // bit 0x40 requests a full rebind, lower bits mark changed variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 31-slot array indexed by binding index,
     * placing the four id-only views at 27 to 30 through sViewsWithIds.
     */
    public ItemBuyCarListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Views the base class exposes are passed to it by index and the rest are kept in the
     * mboundView fields; the 0 is the number of observable fields watched, which is why
     * onFieldChange never reacts.
     */
    private ItemBuyCarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BorderImageTextView) bindings[30]
            , (FrameLayout) bindings[27]
            , (SimpleDraweeView) bindings[26]
            , (SimpleDraweeView) bindings[15]
            , (SimpleDraweeView) bindings[8]
            , (SimpleDraweeView) bindings[2]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[29]
            , (FunctionTagsLayout) bindings[25]
            , (FlowLayoutWithFixdCellHeight) bindings[21]
            , (LinearLayout) bindings[19]
            , (RelativeLayout) bindings[28]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (View) bindings[17]
            );
        // mapBindings located each view through its binding tag, so the tag is reset to null once
        // the view is captured.
        this.actionButtonImage.setTag(null);
        this.priceExtraBgImage.setTag(null);
        this.imageMidImage.setTag(null);
        this.carImage.setTag(null);
        this.collectImage.setTag(null);
        this.functionTagsLayout.setTag(null);
        this.hotParamsLayout.setTag(null);
        this.collectLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (FlowLayoutWithFixdCellHeight) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (SimpleDraweeView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (SimpleDraweeView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (SimpleDraweeView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.titleText.setTag(null);
        this.carInfoText.setTag(null);
        this.priceText.setTag(null);
        this.priceExtraDescText.setTag(null);
        this.firstPayText.setTag(null);
        this.priceDivider.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: the full-rebind bit alone matches every group mask in
     * executeBindings (0x40 & 0x41, 0x42, 0x48 are all non-zero), so pending variable bits add
     * nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, whether from a setter or from invalidateAll, until
     * executeBindings clears them.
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
     * Dispatches by BR id and returns false for an id this layout does not declare; a null for
     * highlighted or position throws a NullPointerException when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.highlighted == variableId) {
            setHighlighted((boolean) variable);
        }
        else if (BR.rankInfoTag == variableId) {
            setRankInfoTag((com.torsavex.cylavik.bls.common.model.CarModel.RankInfoTag) variable);
        }
        else if (BR.sourceText == variableId) {
            setSourceText((java.lang.String) variable);
        }
        else if (BR.carModel == variableId) {
            setCarModel((com.torsavex.cylavik.bls.common.model.CarModel) variable);
        }
        else if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.subscribeCarModel == variableId) {
            setSubscribeCarModel((com.torsavex.cylavik.bls.common.model.CarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1, tells property listeners, then asks for a rebind; requestRebind defers
     * executeBindings, so several setters in a row end in one pass.
     */
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, which selects only the rank badge group.
     */
    @Override
    public void setRankInfoTag(com.torsavex.cylavik.bls.common.model.CarModel.RankInfoTag RankInfoTag) {
        this.mRankInfoTag = RankInfoTag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rankInfoTag);
        super.requestRebind();
    }
    public void setSourceText(java.lang.String SourceText) {
        this.mSourceText = SourceText;
    }
    /**
     * Marks bit 0x8, which selects the large car-model group that feeds most of the row.
     */
    @Override
    public void setCarModel(com.torsavex.cylavik.bls.common.model.CarModel CarModel) {
        this.mCarModel = CarModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public void setSubscribeCarModel(com.torsavex.cylavik.bls.common.model.CarModel SubscribeCarModel) {
        this.mSubscribeCarModel = SubscribeCarModel;
    }

    /**
     * Each group runs only when its variable bit or the full-rebind bit is set; bits ORed into the
     * local dirtyFlags record which branch was taken, and some of them gate later steps. Example:
     * after setCarModel alone the snapshot is 0x8, so only the 0x48 blocks run and the title color
     * and rank badge are left as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter that runs during this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean highlighted = mHighlighted;
        CarModel.RankInfoTag rankInfoTag = mRankInfoTag;
        CarModel carModel = mCarModel;
        int titleColor = 0;
        String rankInfoDesc = null;
        String rankInfoIcon = null;
        int rankInfoVisibility = 0;
        boolean carModelExists = false;
        boolean priceExtraBgEmpty = false;
        boolean firstPayEmpty = false;
        String firstPay = null;
        int priceDividerVisibility = 0;
        String carDescription = null;
        boolean hasImageBottomBanner = false;
        String complexScoreText = null;
        String priceExtraBg = null;
        String imageMidIcon = null;
        String actionButtonIcon = null;
        Drawable collectDrawable = null;
        String priceExtraDesc = null;
        String imageRightIcon = null;
        String clueId = null;
        String price = null;
        int counselVisibility = 0;
        int complexScoreVisibility = 0;
        int imageRightBottomMargin = 0;
        int imageMidVisibility = 0;
        int backgroundVisibility = 0;
        int imageRightVisibility = 0;
        String thumbImg = null;
        int collectVisibility = 0;
        List<HotParamsBean> newHotParams = null;
        int imageLeftTagsVisibility = 0;
        int counselMargin = 0;

        // Runs for highlighted or a full rebind; highlighted picks the lighter black for the
        // title, otherwise plain black.
        if ((dirtyFlags & 0x41L) != 0) {
            dirtyFlags |= highlighted ? 0x10000L : 0x8000L;
            titleColor = getColorFromResource(titleText, highlighted ? R.color.common_black_light12 : R.color.common_black);
        }
        // A null rank tag leaves desc and icon null and hides the badge; a present tag shows it.
        if ((dirtyFlags & 0x42L) != 0) {
            if (rankInfoTag != null) {
                rankInfoDesc = rankInfoTag.desc;
                rankInfoIcon = rankInfoTag.icon;
            }
            boolean rankInfoTagMissing = rankInfoTag == null;
            dirtyFlags |= rankInfoTagMissing ? 0x4000000L : 0x2000000L;
            rankInfoVisibility = rankInfoTagMissing ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            List<FunctionTagModel> imageLeftTags = null;
            boolean showCounsel = false;
            ImageTagItem imageRight = null;
            boolean showCollect = false;
            boolean collected = false;
            boolean hasPriceExtra = false;
            ImageTagItem imageMid = null;
            CarModel.ActionButton actionButton = null;
            int backgroundType = 0;
            // With a null car model every derived value keeps its default: flags false, strings
            // null and backgroundType 0, so counsel, collect, banner and extra-price parts end up
            // hidden.
            if (carModel != null) {
                price = carModel.mPrice;
                imageLeftTags = carModel.imageLeftTags;
                priceExtraBg = carModel.mPriceExtraBg;
                showCounsel = carModel.showCounsel();
                imageRight = carModel.imageRight;
                thumbImg = carModel.getThumbImg();
                showCollect = carModel.showCollect();
                complexScoreText = carModel.complexScoreText;
                actionButton = carModel.actionButton;
                firstPay = carModel.mFirstPay;
                clueId = carModel.getClueId();
                hasImageBottomBanner = carModel.hasImageBottomBanner();
                backgroundType = carModel.backgroundType;
                imageMid = carModel.imageMid;
                collected = carModel.isCollected();
                priceExtraDesc = carModel.mPriceExtraDesc;
                newHotParams = carModel.getNewHotPamars();
                hasPriceExtra = carModel.hasPriceExtra();
            }
            // Only the local copy of dirtyFlags receives these branch bits; mDirtyFlags is
            // untouched.
            if (showCounsel) {
                dirtyFlags |= 0x100000L;
                dirtyFlags |= 0x1000000000L;
            }
            else {
                dirtyFlags |= 0x80000L;
                dirtyFlags |= 0x800000000L;
            }
            dirtyFlags |= showCollect ? 0x4000L : 0x2000L;
            dirtyFlags |= hasImageBottomBanner ? 0x400000L : 0x200000L;
            dirtyFlags |= collected ? 0x400000000L : 0x200000000L;
            dirtyFlags |= hasPriceExtra ? 0x10000000000L : 0x8000000000L;
            carModelExists = carModel != null;
            carDescription = CarModelUtil.getCarDescription(carModel);
            dirtyFlags |= carModelExists ? 0x100000000L : 0x80000000L;
            boolean imageLeftTagsEmpty = EmptyUtil.isEmpty(imageLeftTags);
            priceExtraBgEmpty = TextUtils.isEmpty(priceExtraBg);
            counselVisibility = showCounsel ? View.VISIBLE : View.GONE;
            // When the counsel action button is shown, the hot-params layout and mboundView12 get
            // a 52dp right margin; otherwise 0.
            counselMargin = showCounsel ? ScreenUtil.dpToPx(52.0F) : 0;
            collectVisibility = showCollect ? View.VISIBLE : View.GONE;
            boolean complexScoreTextEmpty = TextUtils.isEmpty(complexScoreText);
            firstPayEmpty = TextUtils.isEmpty(firstPay);
            Resources imageRightResources = mboundView6.getResources();
            // getDimension returns pixels and the cast truncates them; a bottom banner raises the
            // right-corner icon to the dp19 bottom margin instead of dp3.
            imageRightBottomMargin = (int) imageRightResources.getDimension(hasImageBottomBanner ? R.dimen.dp19 : R.dimen.dp3);
            // The background view mboundView1 is shown only for backgroundType 1; any other value,
            // including the null-model default 0, hides it.
            boolean backgroundTypeOne = backgroundType == 1;
            // The collect icon switches between the success and fail drawables on isCollected.
            collectDrawable = getDrawableFromResource(collectImage, collected ? R.drawable.icon_new_list_add_collect_success : R.drawable.icon_new_list_add_collect_fail);
            // The price divider and the extra-price block exclude each other by hasPriceExtra.
            priceDividerVisibility = hasPriceExtra ? View.GONE : View.VISIBLE;
            dirtyFlags |= imageLeftTagsEmpty ? 0x40000L : 0x20000L;
            dirtyFlags |= priceExtraBgEmpty ? 0x1000000000000L : 0x800000000000L;
            // Bit 0x200000000000 means a first payment exists and gates the string formatting
            // below.
            dirtyFlags |= firstPayEmpty ? 0x400000000000L : 0x200000000000L;
            dirtyFlags |= backgroundTypeOne ? 0x40000000000L : 0x20000000000L;
            if (imageRight != null) {
                imageRightIcon = imageRight.icon;
            }
            actionButtonIcon = actionButton != null ? actionButton.icon : null;
            if (imageMid != null) {
                imageMidIcon = imageMid.icon;
            }
            imageLeftTagsVisibility = imageLeftTagsEmpty ? View.GONE : View.VISIBLE;
            boolean hasComplexScoreText = !complexScoreTextEmpty;
            backgroundVisibility = backgroundTypeOne ? View.VISIBLE : View.GONE;
            boolean imageRightIconEmpty = TextUtils.isEmpty(imageRightIcon);
            boolean imageMidIconEmpty = TextUtils.isEmpty(imageMidIcon);
            dirtyFlags |= hasComplexScoreText ? 0x1000L : 0x800L;
            dirtyFlags |= imageMidIconEmpty ? 0x1000000L : 0x800000L;
            complexScoreVisibility = hasComplexScoreText ? View.VISIBLE : View.GONE;
            boolean hasImageRightIcon = !imageRightIconEmpty;
            imageMidVisibility = imageMidIconEmpty ? View.GONE : View.VISIBLE;
            // Corner icons are shown only when their icon text is non-empty, not merely when the
            // tag object exists.
            dirtyFlags |= hasImageRightIcon ? 0x100L : 0x80L;
            imageRightVisibility = hasImageRightIcon ? View.VISIBLE : View.GONE;
        }
        String loanDescription = null;
        // Formats the loan line only when a first payment is present, putting firstPay into the
        // item_car_price_loan string.
        if ((dirtyFlags & 0x200000000000L) != 0) {
            loanDescription = firstPayText.getResources().getString(R.string.item_car_price_loan, firstPay);
        }
        int bottomBannerVisibility = 0;
        if ((dirtyFlags & 0x48L) != 0) {
            if (!carModelExists) {
                hasImageBottomBanner = false;
            }
            // The chosen bits 0x40000000 and 0x100000000000 later gate reading the banner
            // background and text.
            if (hasImageBottomBanner) {
                dirtyFlags = dirtyFlags | 0x400L | 0x40000000L | 0x100000000000L;
            }
            else {
                dirtyFlags = dirtyFlags | 0x200L | 0x20000000L | 0x80000000000L;
            }
            bottomBannerVisibility = hasImageBottomBanner ? View.VISIBLE : View.GONE;
        }
        else {
            // Outside the car-model group the banner is treated as absent so the banner steps
            // below do nothing.
            hasImageBottomBanner = false;
        }
        boolean priceExtraHidden = false;
        // Bit 0x800000000000 is set only when the extra-price background is present, so the
        // description is checked only then.
        if ((dirtyFlags & 0x800000000000L) != 0) {
            priceExtraHidden = TextUtils.isEmpty(priceExtraDesc);
        }
        int priceExtraVisibility = 0;
        float collectPaddingLeft = 0.0F;
        if ((dirtyFlags & 0x48L) != 0) {
            // With no first payment the loan line becomes an empty string, which clears
            // firstPayText.
            if (firstPayEmpty) {
                loanDescription = "";
            }
            // the extra price block is hidden when its background or its text is missing
            if (priceExtraBgEmpty) {
                priceExtraHidden = true;
            }
            if (priceExtraHidden) {
                dirtyFlags |= 0x10000000L;
                dirtyFlags |= 0x4000000000L;
            }
            else {
                dirtyFlags |= 0x8000000L;
                dirtyFlags |= 0x2000000000L;
            }
            // Example: background present and description empty gives hidden, so mboundView14 is
            // GONE and collect padding is ds22; both present gives visible with ds2 padding.
            priceExtraVisibility = !priceExtraHidden ? View.VISIBLE : View.GONE;
            collectPaddingLeft = collectLayout.getResources().getDimension(priceExtraHidden ? R.dimen.ds22 : R.dimen.ds2);
        }
        else {
            // Outside the car-model group the loan line stays null; it is not applied then because
            // the view writes below also need bit 0x48.
            loanDescription = null;
        }
        String bannerBackground = null;
        String bannerText = null;
        // Runs when either banner bit is set, that is when the row has a bottom banner; only the
        // first element of bottomContentTags is read.
        if ((dirtyFlags & 0x100040000000L) != 0) {
            List<ImageTagItem> bottomContentTags = null;
            if (carModel != null) {
                bottomContentTags = carModel.bottomContentTags;
            }
            ImageTagItem firstBottomTag = null;
            if (bottomContentTags != null) {
                firstBottomTag = bottomContentTags.get(0);
            }
            // Each banner field is taken only if its own gating bit is set and the first tag
            // exists.
            bannerBackground = (dirtyFlags & 0x40000000L) != 0 && firstBottomTag != null ? firstBottomTag.background : null;
            bannerText = (dirtyFlags & 0x100000000000L) != 0 && firstBottomTag != null ? firstBottomTag.text : null;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // A row without a banner gets empty strings, so the banner image and text from an
            // earlier car model are replaced.
            if (!hasImageBottomBanner) {
                bannerBackground = "";
            }
            if (!hasImageBottomBanner) {
                bannerText = "";
            }
        }
        else {
            bannerText = null;
            bannerBackground = null;
        }

        // Writes every car-model-derived value; this runs after all derivation so views see one
        // consistent set of values.
        if ((dirtyFlags & 0x48L) != 0) {
            this.actionButtonImage.setVisibility(counselVisibility);
            DraweeViewBindingAdapter.setImageUrl(this.actionButtonImage, actionButtonIcon, 0, (String) null, (String) null);
            DraweeViewBindingAdapter.setImageUrl(this.priceExtraBgImage, priceExtraBg, 0, (String) null, (String) null);
            // Only the middle icon and the car thumbnail pass clueId to the image adapter; the
            // other images pass null there.
            DraweeViewBindingAdapter.setImageUrl(this.imageMidImage, imageMidIcon, 0, (String) null, clueId);
            DraweeViewBindingAdapter.setImageUrl(this.carImage, thumbImg, 0, (String) null, clueId);
            ImageViewBindingAdapter.setImageDrawable(this.collectImage, collectDrawable);
            this.functionTagsLayout.setVisibility(imageLeftTagsVisibility);
            // The hot-params layout receives both its right margin and its list of hot parameters
            // from the same car model.
            MarginBindingAdapter.setRightMargin(this.hotParamsLayout, counselMargin);
            CommonBindingAdapter.setHotParams(this.hotParamsLayout, newHotParams);
            ViewBindingAdapter.setPaddingLeft(this.collectLayout, collectPaddingLeft);
            this.collectLayout.setVisibility(collectVisibility);
            this.mboundView1.setVisibility(backgroundVisibility);
            this.mboundView10.setVisibility(complexScoreVisibility);
            TextViewBindingAdapter.bindText(this.mboundView10, complexScoreText);
            MarginBindingAdapter.setRightMargin(this.mboundView12, counselMargin);
            this.mboundView14.setVisibility(priceExtraVisibility);
            this.mboundView3.setVisibility(bottomBannerVisibility);
            DraweeViewBindingAdapter.setImageUrl(this.mboundView4, bannerBackground, 0, (String) null, (String) null);
            TextViewBindingAdapter.bindText(this.mboundView5, bannerText);
            MarginBindingAdapter.setBottomMargin(this.mboundView6, imageRightBottomMargin);
            this.mboundView6.setVisibility(imageRightVisibility);
            DraweeViewBindingAdapter.setImageUrl(this.mboundView6, imageRightIcon, 0, (String) null, (String) null);
            this.mboundView7.setVisibility(imageMidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carInfoText, carDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceExtraDescText, priceExtraDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstPayText, loanDescription);
            this.priceDivider.setVisibility(priceDividerVisibility);
        }
        // Writes the rank badge only when the rank tag changed or on a full rebind.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView22.setVisibility(rankInfoVisibility);
            DraweeViewBindingAdapter.setImageUrl(this.mboundView23, rankInfoIcon, 0, (String) null, (String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, rankInfoDesc);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.titleText.setTextColor(titleColor);
        }
        // The first-payment text color never depends on a variable, so it is set only on a full
        // rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.firstPayText.setTextColor(getColorFromResource(this.firstPayText, R.color.common_orange_light7));
        }
    }

    /**
     * No observable fields are registered, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
