/*
 * Shows the price block of a car detail page inside a parent NewCarDetailPageFragment. It reads
 * the CarDetailsModel from the parent-scoped CarDetailViewModel and binds it to a nested
 * price-info layout. It then picks one price presentation among deal price, subsidy, red packet,
 * C-side subsidy, financial-optimal and coupon. onViewCreatedImpl and onRefreshImpl both lead to
 * displayUI, which binds the layout and runs showCouponInfo before showPriceDetail. Those steps
 * share mBizScene, mSubsidyStatus, mCounpStatus and the two has* flags: earlier steps write them
 * and later steps read them, so the call order matters. A coupon countdown moves the coupon status
 * forward through onEnd.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.PriceStyleModel;
import com.oblalor.android.network.model.detail.DetailCouponModel;
import com.oblalor.android.network.model.detail.SubsidyModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.AllInfoClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.AskReservePriceClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.DaikuanClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.DetailDrawSubsidyShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewDetailDrawSubsidyShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.c_side_subsidy.CSideSubsidyShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.red_packet.NewRedPacketShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.red_packet.RedPacketShowTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.login_behavior.NeedLoginBtnClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.countdown.CountdownView;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutNewModuleCarPriceBinding;
import com.cylavik.detail.databinding.LayoutNewModuleCarPriceInfoBinding;
import com.cylavik.detail.dialog.EmissionDialog;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.detail.viewmodel.MarketingCampaignViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

import java.util.List;

/**
 * Subclasses supply bindData, drawCouponClick and drawSubsidyClick. Every cast of
 * getParentFragment() in this class assumes the parent is a NewCarDetailPageFragment.
 */
public abstract class BaseDetailCarPriceFragment extends ExpandFragment implements CountdownView.OnCountdownEndListener {

    /**
     * Drawn status for the subsidy scene, compared with mSubsidyStatus in isDrawed.
     */
    public static final int SUBSIDY_DRAWED = 4;
    /**
     * Coupon statuses 1 to 3 choose which countdown model resetCouponStatus uses; any other value
     * keeps the previous countdown model.
     */
    public static final int STATUS_COUPON_NOT_STARTED = 1;
    public static final int STATUS_COUPON_STARTED = 2;
    public static final int STATUS_COUPON_RECEIVE = 3;

    /**
     * Business scene codes held in mBizScene. isDrawed, getCouponText and subsidyLogin branch on
     * them.
     */
    public static final String BIZ_SCENE_DEFAULT = "0";
    public static final String BIZ_SCENE_SUBSIDY = "1";
    public static final String BIZ_SCENE_COUPON = "3";
    public static final String BIZ_SCENE_RED_PACKET = "5";
    public static final String BIZ_SCENE_C_SIDY_SUBSIDY = "6";
    public static final String BIZ_SCENE_C_COUPON = "10";
    public static final String BIZ_SCENE_FINANCIAL_OPTIMAL = "12";

    /**
     * Drawn status for the red packet and C-side subsidy scenes; the financial-optimal scene uses
     * an equal value of its own.
     */
    public static final int HAS_DRAWED = 2;
    public static final int FINANCIAL_OPTIMAL_DRAWED = 2;
    /**
     * Read once when the class initializes, so it does not follow later screen changes.
     */
    public static final int SCREEN_WIDTH = DisplayUtil.getScreenWidth();
    public static final String PARAMS_STATUS = "status";
    public static final String TAG = "NewDetailCarPriceFragment";
    public CarDetailViewModel mCarDetailViewModel;
    public LayoutNewModuleCarPriceBinding mModuleBinding;
    public CarDetailsModel model;
    public LayoutNewModuleCarPriceInfoBinding mCarPriceInfoBinding;
    public boolean mIsShowMore = false;
    public boolean mIsCouponStop = true;
    public DetailCouponModel mCurrentCouponModel;
    public DetailCouponModel.CountDownModel mCountDownModel;
    public int mCounpStatus;
    public MarketingCampaignViewModel mMarketingCampaignViewModel;
    /**
     * Only the value "1" lets showLoading show the parent's progress dialog.
     */
    public String mCouponClicked = "0";
    public int mLoginSource;
    public boolean mIsGotCoupon;
    public int mSubsidyStatus;
    /**
     * showCouponInfo may set this to the coupon scene, and then showSubsidyInfo may overwrite it,
     * so a subsidy-type scene takes precedence over a coupon.
     */
    public String mBizScene = BIZ_SCENE_DEFAULT;
    /**
     * Set by showCarPriceTitle and read later in the same refresh, by setPriceDesc and
     * showPriceInfo, so the title must be built before those run.
     */
    private boolean hasNewCarTaxText = false;
    private boolean hasPriceStyleTagList = false;


    private void displayUI() {
        // The parent populates the shared view model. Nothing renders until it holds a model, and
        // a null result simply skips this refresh.
        model = mCarDetailViewModel.getDetailModel();
        if (model == null) {
            return;
        }
        if (getParentFragment() == null) {
            return;
        }
        if (((NewCarDetailPageFragment) getParentFragment()).isFinishing()) {
            return;
        }
        // Rebinds the nested layout on every refresh, so listeners are attached before any data is
        // shown.
        initBinding();
        refreshData();
    }

    private Drawable getDrawableByResId(int resId) {
        Drawable drawable = getResource().getDrawable(resId);
        if (drawable == null) {
            return null;
        }

        // setCompoundDrawables draws with the drawable's existing bounds, so they are set here to
        // its intrinsic minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    private String getLargeOrSmall() {
        if (model.isSupportPriceNew() && model.mPriceStyle != null) {
            return model.mPriceStyle.mPriceDesUpper;
        }
        // Uses the new price style's upper text when it is available. Otherwise it uses screen
        // width in pixels, e.g. 1080 ≥ 640 picks the big text and 480 picks the small text.
        return SCREEN_WIDTH >= 640 ? model.mPriceDescTexBig : model.mPriceDescTexSmall;
    }

    private void initBinding() {
        View view = mModuleBinding.priceInfo.getRoot();
        // Binds the already-inflated included view rather than inflating a new one.
        mCarPriceInfoBinding = DataBindingUtil.bind(view);
        // Also registers this fragment as the countdown's end listener, so onEnd runs when a
        // coupon countdown finishes.
        mCarPriceInfoBinding.setClickListener(this);
        mCarPriceInfoBinding.countdownView.setOnCountdownEndListener(this);
    }

    /**
     * 是否显示询价
     */
    private boolean isShowInquiryPriceView() {
        return AbTestServiceImpl.getInstance().isShowInquiryPrice();
    }

    private void refreshData() {
        // The coupon goes first so mCurrentCouponModel is set before showPriceDetail overwrites
        // newPriceText with the coupon description.
        showCouponInfo();
        showPriceDetail();
        mIsGotCoupon = false;
    }

    private void setCarPriceData() {
        // Subsidy info runs before the title, and the title runs before showPriceInfo and
        // setPriceDesc, because those read the flags the title sets.
        showSubsidyInfo();
        showCarPriceTitle();

        // A non-zero show status takes the deal-price path. Zero takes the subsidy, red-packet or
        // plain price path.
        if (model.mShowStatus != 0) {
            showDealPrice();
        } else {
            mCarPriceInfoBinding.couponText2.setVisibility(View.VISIBLE);
            // The owner-quote label appears only when the car is not marked "1" and has neither a
            // red packet nor a C-side subsidy.
            if (!"1".equals(model.mIsBaoMai) && !model.hasRedPacket() && !model.hasCSideSubsidy()) {
                mCarPriceInfoBinding.couponText2.setVisibility(View.VISIBLE);
                mCarPriceInfoBinding.couponText2.setText("车主报价 ");
            } else {
                mCarPriceInfoBinding.couponText2.setVisibility(View.GONE);
            }
            // Price source by priority: the subsidy price if a subsidy description exists, then
            // the red-packet price, then the listed price.
            if (isHasSubsidy()) {
                showPriceInfo(model.mSubsidy.mPrice);
            } else if (isHasRedPacket()) {
                showPriceInfo(model.mRedPacket.mPrice);
            } else {
                showPriceInfo(model.mPrice);
            }
            setPriceDesc();
            setRightBtnInfo();
            // The new price style hides couponText2 even if setPriceDesc has just made it visible.
            if (model.isSupportPriceNew()) {
                mCarPriceInfoBinding.couponText2.setVisibility(View.GONE);
            }
        }
    }

    private void showCarPriceTitle() {
        String largeOrSmall = getLargeOrSmall();
        mCarPriceInfoBinding.setCouponVisible(!TextUtils.isEmpty(largeOrSmall));
        mCarPriceInfoBinding.setCouponText(largeOrSmall);
        if (!model.isSupportPriceNew()) {
            // Old style: timeText follows the binding's enabled flag, and the new-style coupon
            // layout stays hidden.
            mCarPriceInfoBinding.timeText.setVisibility(mCarPriceInfoBinding.isEnabled() ?
                    View.VISIBLE : View.GONE);
            mCarPriceInfoBinding.couponLayout.setVisibility(View.GONE);
            // indexOf > 0 needs the phrase after the first character. For example, a match at
            // index 2 sets the flag, but text that starts with the phrase returns 0 and does not.
            if (largeOrSmall !=  null && largeOrSmall.indexOf("新车含税") > 0) {
                hasNewCarTaxText = true;
            }
        } else if (model.isSupportPriceNew() && model.mPriceStyle != null) {
            mCarPriceInfoBinding.timeText.setVisibility(View.GONE);
            mCarPriceInfoBinding.couponLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(model.mPriceStyle.mPriceDesLower)) {
                mCarPriceInfoBinding.setPriceLabel(model.mPriceStyle.mPriceDesLower);
                if (model.mPriceStyle.mPriceDesLower.indexOf("新车含税") > 0) {
                    hasNewCarTaxText = true;
                }
            } else {
                // With no lower description, the date line is hidden instead of showing an empty
                // label.
                mCarPriceInfoBinding.dateText.setVisibility(View.GONE);
            }

            // priceLayout is cleared before tag views are appended, so each refresh shows a
            // single set of tags.
            List<PriceStyleModel.PriceTagItem> tagList = model.mPriceStyle.mPriceTagItems;
            if (!Utils.isListEmpty(tagList)) {
                hasPriceStyleTagList = true;
                mCarPriceInfoBinding.priceLayout.setVisibility(View.VISIBLE);
                mCarPriceInfoBinding.priceLayout.removeAllViews();
                try {
                    for (PriceStyleModel.PriceTagItem item : tagList) {
                        // Inflated without a parent, so the root's XML layout params are dropped;
                        // the params below are built by hand.
                        View containerView = LayoutInflater.from(getSafeActivity()).inflate(R.layout.item_detail_price_style_tag, null);
                        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        // 4 dp of left spacing between tags, converted to pixels for the current
                        // density.
                        containerLayoutParams.leftMargin = DisplayUtil.dip2px(4.0F);
                        containerView.setLayoutParams(containerLayoutParams);

                        TextView tvTagTitle = containerView.findViewById(R.id.tv_tag_title);
                        LinearLayout layoutTagItem = containerView.findViewById(R.id.layout_tag_item);
                        if (!TextUtils.isEmpty(item.mBackgroundColor)) {
                            // Color.parseColor throws IllegalArgumentException on an unparsable
                            // color. That ends the whole loop at the catch below, keeping only the
                            // tags added before it.
                            layoutTagItem.setBackgroundColor(Color.parseColor(item.mBackgroundColor));
                        }

                        if (item.mAlpha > 0) {
                            // mAlpha is a fraction scaled to 0–255; for example, 0.5 gives (int)
                            // 127.5 = 127. Zero or negative leaves the background's alpha
                            // unchanged.
                            int alphaValue = (int) (item.mAlpha * 255);
                            layoutTagItem.getBackground().setAlpha(alphaValue);
                        }

                        tvTagTitle.setText(item.mTitle);
                        if (!TextUtils.isEmpty(item.mColor)) {
                            tvTagTitle.setTextColor(Color.parseColor(item.mColor));
                        }

                        mCarPriceInfoBinding.priceLayout.addView(containerView);
                    }
                } catch (IllegalArgumentException e) {
                    DLog.e(TAG, "IllegalArgumentException : " + e.getMessage());
                } catch (Exception e) {
                    DLog.e(TAG, "showCarPriceTitle exception : " + e.getMessage());
                }

            }
        }
    }


    private void showCouponInfo() {
        // A named coupon switches the scene to coupon and shows the flipper; an unnamed coupon
        // model is still bound below but keeps the flipper hidden.
        if (model.mCouponModel != null && !TextUtils.isEmpty(model.mCouponModel.mName)) {
            mBizScene = BIZ_SCENE_COUPON;
            mCarPriceInfoBinding.flipperContainer.setVisibility(View.VISIBLE);
        } else {
            mCarPriceInfoBinding.flipperContainer.setVisibility(View.GONE);
        }

        if (model.mCouponModel != null) {
            mCarPriceInfoBinding.setCouponModel(model.mCouponModel);
            if (model.mCouponModel != null) {
                mCurrentCouponModel = model.mCouponModel;
                // Starts from the server-supplied status, which picks the countdown model and may
                // start the countdown.
                resetCouponStatus(model.mCouponModel.mStatus);
            }

        }
    }

    private void showDealPrice() {
        // Shows the deal price unless it is empty or the literal "0".
        if (!TextUtils.isEmpty(model.mDealPrice) && !TextUtils.equals(model.mDealPrice, "0")) {
            mCarPriceInfoBinding.discountText.setVisibility(View.VISIBLE);
            mCarPriceInfoBinding.discountText.setText(model.mDealPrice);
            mCarPriceInfoBinding.tipText.setVisibility(View.VISIBLE);
            mCarPriceInfoBinding.couponText2.setVisibility(View.VISIBLE);
        }
        mCarPriceInfoBinding.newPriceText.setVisibility(View.VISIBLE);
        if (model.isPriceValid(model.mPrice)) {
            // A valid price is formatted through the price_original string resource; otherwise a
            // fixed negotiable-price text is shown.
            mCarPriceInfoBinding.newPriceText.setText(getResource().getString(R.string.price_original, model.mPrice));
        } else {
            mCarPriceInfoBinding.newPriceText.setText("原价面议");
        }
    }

    private void showPriceDetail() {
        setCarPriceData();
        // changeShowWithStatus needs the model fields that setCarPriceData has already consumed,
        // and then the coupon text below overrides newPriceText last.
        changeShowWithStatus();
        if (mCurrentCouponModel != null && !TextUtils.isEmpty(mCurrentCouponModel.mName)) {
            // A named coupon's description replaces whatever setPriceDesc or showDealPrice wrote
            // into newPriceText.
            mCarPriceInfoBinding.newPriceText.setText(mCurrentCouponModel.mDesc);
            mCarPriceInfoBinding.couponIcon.setVisibility(View.GONE);
        }
    }

    private void showPriceInfo(String subsidyPrice) {
        mCarPriceInfoBinding.discountText.setVisibility(View.VISIBLE);
        if (model.isPriceValid(subsidyPrice)) {
            // When price-style tags are present, a valid price does not overwrite discountText;
            // the view is still made visible above.
            if (!hasPriceStyleTagList) {
                mCarPriceInfoBinding.discountText.setText(subsidyPrice);
                mCarPriceInfoBinding.tipText.setVisibility(View.VISIBLE);
            }
        } else {
            mCarPriceInfoBinding.discountText.setText("面议");
            mCarPriceInfoBinding.tipText.setVisibility(View.GONE);
        }
    }

    private void startCountDown(String countDownTime) {
        if (TextUtils.isEmpty(countDownTime)) {
            return;
        }
        // The countdown value is in seconds, so "90" becomes 90000 ms. A non-numeric value throws
        // NumberFormatException out of this method.
        long duration = Long.parseLong(countDownTime) * 1000;
        if (duration > 0) {
            mIsCouponStop = false;
            mCarPriceInfoBinding.countdownView.start(duration);
        } else {
            // Zero or negative stops and resets the view and leaves mIsCouponStop unchanged.
            mCarPriceInfoBinding.countdownView.stop();
            mCarPriceInfoBinding.countdownView.reset();
        }
    }

    public void changeShowWithStatus() {
        // The inquiry entry is hidden until the parent reports network data, whatever the model
        // says.
        if (!((NewCarDetailPageFragment) getParentFragment()).hasNetworkData.get()) {
            mCarPriceInfoBinding.inquiryPriceLayout.setVisibility(View.GONE);
            return;
        }
        if (model == null) {
            return;
        }
        if (model.mShowStatus == 0) {
            // The inquiry-price entry needs the A/B flag on and no subsidy, red packet, C-side
            // subsidy, financial-optimal offer or named coupon.
            if (isShowInquiryPriceView() && !model.isSubsidy() && !model.hasRedPacket()
                    && !model.hasCSideSubsidy() && !model.isFinancialOptimal() && noCoupon()) {
                mCarPriceInfoBinding.inquiryPriceLayout.setVisibility(View.VISIBLE);
            } else {
                mCarPriceInfoBinding.inquiryPriceLayout.setVisibility(View.GONE);
            }
            mCarPriceInfoBinding.ruleText.setVisibility(View.GONE);
        } else {
            mCarPriceInfoBinding.inquiryPriceLayout.setVisibility(View.GONE);
            mCarPriceInfoBinding.ruleText.setVisibility(View.VISIBLE);
        }
    }

    public void dismissLoading() {
        if (getParentFragment() != null) {
            ((NewCarDetailPageFragment) getParentFragment()).dismissDialog();
        }
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Paired with safeUnregister in onDestroyImpl.
        EventBusService.getInstance().safeRegister(this);
    }

    @Override
    public View onCreateViewImpl(final LayoutInflater inflater, final ViewGroup container,
                                    final Bundle savedInstanceState) {
        mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_new_module_car_price, container, false);
        return mModuleBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        if (mCarPriceInfoBinding != null && mCarPriceInfoBinding.countdownView != null) {
            // Resetting the countdown on destroy stops further ticks and end callbacks into this
            // fragment.
            mCarPriceInfoBinding.countdownView.reset();
        }
        EventBusService.getInstance().safeUnregister(this);
    }

    @Override
    public void onEnd(CountdownView cv) {
        // Only a not-started countdown advances the status. When the started or received countdown
        // ends, the coupon keeps its status.
        mIsCouponStop = true;
        if (mCounpStatus == STATUS_COUPON_NOT_STARTED) {
            // Moving to the started status swaps in mStarted, which can start a new countdown for
            // the active period.
            resetCouponStatus(STATUS_COUPON_STARTED);
        }
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    @Override
    public void onViewCreatedImpl(final View view, final Bundle savedInstanceState) {
        // Scoped to the parent, so this fragment reads the same detail model that the parent
        // fills.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        // The null check makes bindData run once per fragment instance, even if the view is
        // created again.
        if (mMarketingCampaignViewModel == null) {
            mMarketingCampaignViewModel = ViewModelProviders.of(this).get(MarketingCampaignViewModel.class);
            bindData();
        }
        displayUI();
    }

    public void refreshShowMoreMsg(boolean isShowMore) {
        // Up arrow when expanded, down arrow when collapsed; the parent is then told to expand or
        // collapse the extra details.
        Drawable rightArrow = getDrawableByResId(isShowMore ? R.drawable.icon_arrow_up_grey : R.drawable.icon_arrow_down_grey);
        mCarPriceInfoBinding.ruleText.setCompoundDrawables(null, null, rightArrow, null);

        if (getParentFragment() == null) {
            return;
        }
        ((NewCarDetailPageFragment) getParentFragment()).refreshShowMoreMsg(isShowMore);
    }

    public void resetCouponStatus(int status) {
        // Needs a current coupon. Without one the status is not recorded and nothing on screen
        // changes.
        if (mCurrentCouponModel == null) {
            return;
        }
        mCounpStatus = status;
        if (status == STATUS_COUPON_NOT_STARTED) {
            mCountDownModel = mCurrentCouponModel.mNotStarted;
        } else if (status == STATUS_COUPON_STARTED) {
            mCountDownModel = mCurrentCouponModel.mStarted;
        } else if (status == STATUS_COUPON_RECEIVE) {
            mCountDownModel = mCurrentCouponModel.mReceived;
        }
        // Status values other than 1 to 3 keep the countdown model from the previous call.
        if (mCountDownModel != null) {
            mCarPriceInfoBinding.setCountDownModel(mCountDownModel);
            startCountDown(mCountDownModel.mCountdown);
        }
        // A received coupon stops the flipper and shows the drawn background. Any other status
        // restarts flipping.
        if (status == STATUS_COUPON_RECEIVE) {
            mCarPriceInfoBinding.priceFlipper.stopFlipping();
            mCarPriceInfoBinding.footerText.setText(mCountDownModel != null ? mCountDownModel.mTitle : "");
            mCarPriceInfoBinding.flipperContainer.setBackgroundResource(R.drawable.bg_button_subsidy_drawed_new);
        } else {
            mCarPriceInfoBinding.priceFlipper.startFlipping();
        }
        mCarPriceInfoBinding.setTabIndex(status);
    }

    public void setPriceDesc() {
        // A promotion price other than empty or "0" is shown as a yuan amount and takes precedence
        // over the other descriptions.
        if (!TextUtils.isEmpty(model.mPromotePrice)
                && !"0".equals(model.mPromotePrice)) {
            mCarPriceInfoBinding.couponText2.setVisibility(View.VISIBLE);
            mCarPriceInfoBinding.unitText.setVisibility(View.VISIBLE);
            mCarPriceInfoBinding.unitText.setText(getResource().getString(R.string.price_yuan, model.mPromotePrice));
        } else {
            if (hasNewCarTaxText) {
                // 如果标题里已经有新车含税了不再显示
                return;
            }
            // A server sub-description takes priority over the computed new-car label and becomes
            // clickable to open the description dialog.
            if (!TextUtils.isEmpty(model.mSubPriceDesc)) {
                mCarPriceInfoBinding.newPriceText.setText(model.mSubPriceDesc);
                mCarPriceInfoBinding.newPriceText.setVisibility(View.VISIBLE);
                mCarPriceInfoBinding.newPriceText.setOnClickListener(this);
            } else {
                boolean flag = false;
                try {
                    // A null or non-numeric value throws, is logged, and leaves flag false, so no
                    // label appears.
                    float newPrice = Float.valueOf(model.mNewPrice);
                    float usedPrice = Float.valueOf(model.mPrice);
                    // Shows the new-car label only when the new price is positive and at least the
                    // used price. For example, new 15.8 and used 9.5 shows it; new 8.0 and used
                    // 9.5 does not.
                    flag = newPrice > 0 && newPrice >= usedPrice;
                } catch (Exception e) {
                    DLog.d(TAG, e.getMessage());
                }
                if (flag) {
                    mCarPriceInfoBinding.newPriceText.setVisibility(View.VISIBLE);
                    SpannableString priceText = new SpannableString(
                            "新车含税" + model.mNewPrice + "万");
                    mCarPriceInfoBinding.newPriceText.setText(priceText);
                    mCarPriceInfoBinding.newPriceText.setOnClickListener(this);
                }
            }
        }
    }

    public void setRightBtnInfo() {
        // Uses the server's asking-price button name when present, otherwise the default
        // ask-lowest-price string.
        if (model != null && model.mDetailBottom != null && model.mDetailBottom.mAskingPrice != null
                && !TextUtils.isEmpty(model.mDetailBottom.mAskingPrice.mItemName)) {
            mCarPriceInfoBinding.setTitle(model.mDetailBottom.mAskingPrice.mItemName);
        } else {
            mCarPriceInfoBinding.setTitle(getResource().getString(R.string.ask_lowest_price));
        }
    }

    /**
     * 展示领取优惠券提示
     */
    public void showCouponMsg() {
        // Uses the countdown model last chosen by resetCouponStatus, so the prompt matches the
        // current coupon status.
        if (mCountDownModel != null && !TextUtils.isEmpty(mCountDownModel.mPrompt)) {
            ToastUtil.showActionToast(mCountDownModel.mPrompt);
        }
    }

    public void showLoading() {
        if (getParentFragment() != null && "1".equals(mCouponClicked)) {
            ((NewCarDetailPageFragment) getParentFragment()).showProgressDialog();
        }
    }

    public void showSubsidyInfo() {
        SubsidyModel subsidyModel = null;
        // Priority is financial-optimal, then subsidy, then red packet, then C-side subsidy; the
        // first match sets the scene and the model.
        if (model.isFinancialOptimal()) {
            subsidyModel = model.mFinancialOptimal;
            mBizScene = BIZ_SCENE_FINANCIAL_OPTIMAL;
            mCarPriceInfoBinding.setPriceVisible(true);
            mCarPriceInfoBinding.setTagVisible(false);
        } else if (model.isSubsidy()) {
            subsidyModel = model.mSubsidy;
            mBizScene = BIZ_SCENE_SUBSIDY;
            // The subsidy price shows only when the subsidy has no price description and the A/B
            // flag allows it.
            mCarPriceInfoBinding.setPriceVisible(subsidyModel != null && TextUtils.isEmpty(subsidyModel.mSubsidyPriceDesc)
                    && AbTestServiceImpl.getInstance().isSubsidyPriceVisible());
            mCarPriceInfoBinding.setTagVisible(false);
        } else if (model.hasRedPacket()) {
            subsidyModel = model.mRedPacket;
            mBizScene = BIZ_SCENE_RED_PACKET;
            mCarPriceInfoBinding.setPriceVisible(true);
            mCarPriceInfoBinding.setTagVisible(false);
        } else if (model.hasCSideSubsidy()) {
            subsidyModel = model.mCSideSubsidy;
            mBizScene = BIZ_SCENE_C_SIDY_SUBSIDY;
            mCarPriceInfoBinding.setPriceVisible(true);
            mCarPriceInfoBinding.setTagVisible(true);
        }
        // If the flag matched but its sub-model is null, nothing below runs and the bindings keep
        // their earlier values.
        if (subsidyModel != null) {
            mSubsidyStatus = subsidyModel.mStatus;
            subsidyShowTrack(mSubsidyStatus);
            mCarPriceInfoBinding.setSubtitle(subsidyModel.mDrawedDesc);
            mCarPriceInfoBinding.setFlagVisible(model.isFinancialOptimal() || model.isSubsidy() || model.hasRedPacket() || model.hasCSideSubsidy());
            mCarPriceInfoBinding.setStrikeVisible(isHasSubsidy() || isHasRedPacket());
            mCarPriceInfoBinding.setDiscountVisible(noCoupon());
            mCarPriceInfoBinding.setCountdownText(subsidyModel.mSubsidyPriceDesc);
            // isDrawed reads mBizScene and mSubsidyStatus as they were just set above, so it
            // reflects this refresh.
            boolean isDrawed = isDrawed();
            mCarPriceInfoBinding.setCountdownVisible(isDrawed);
        }
    }

    public void subsidyLogin(String bizScene) {
        if (getParentFragment() != null) {
            mBizScene = bizScene;
            // An unrecognized scene leaves the login source at 0.
            mLoginSource = 0;
            if (BIZ_SCENE_SUBSIDY.equals(bizScene)) {
                mLoginSource = LoginSourceConfig.SUBSIDY;
            } else if (BIZ_SCENE_RED_PACKET.equals(bizScene)) {
                mLoginSource = LoginSourceConfig.RED_PACKET;
            } else if (BIZ_SCENE_C_SIDY_SUBSIDY.equals(bizScene)) {
                mLoginSource = LoginSourceConfig.C_SIDE_SUBSIDY;
            } else if (BIZ_SCENE_C_COUPON.equals(bizScene)) {
                mLoginSource = LoginSourceConfig.C_COUPON;
            } else if (BIZ_SCENE_FINANCIAL_OPTIMAL.equals(bizScene)) {
                mLoginSource = LoginSourceConfig.FINANCIAL_OPTIMAL;
            }
            new NeedLoginBtnClickTrack(getSafeActivity()).asyncCommit();
            ((NewCarDetailPageFragment) getParentFragment()).jumpLoginActivity(mLoginSource);
        }
    }

    public void subsidyShowTrack(int status) {
        // No show events are sent while a named coupon is present, or when no model is loaded.
        if (model != null && noCoupon()) {
            if (model.isFinancialOptimal()) {
                // This branch reports mSubsidyStatus instead of the status argument; the two are
                // equal when called from showSubsidyInfo.
                new CommonClickTrack(StatisticTrack.StatisticTrackType.SHOW, PageType.DETAIL,
                        BaseDetailCarPriceFragment.class).setEventId("901545644685")
                        .putParams(PARAMS_STATUS, "" + mSubsidyStatus).asyncCommit();
            } else if (model.isSubsidy()) {
                new DetailDrawSubsidyShowTrack(getSafeActivity()).putParams(PARAMS_STATUS, "" + status).asyncCommit();
                NewDetailDrawSubsidyShowTrack subsidyTrack = new NewDetailDrawSubsidyShowTrack(getSafeActivity());
                subsidyTrack.setMti("5.5.39.c2c-common_direct-appoint.84.1");
                subsidyTrack.putParams(PARAMS_STATUS, "" + status).asyncCommit();
            } else if (model.hasRedPacket()) {
                new RedPacketShowTrack(getSafeActivity(), "" + status).asyncCommit();
                BaseStatisticTrack redPacketTrack = new NewRedPacketShowTrack(getSafeActivity(), "" + status);
                redPacketTrack.setMti("5.5.39.c2c-common_direct-appoint.84.3");
                redPacketTrack.asyncCommit();
            } else if (model.hasCSideSubsidy()) {
                new CSideSubsidyShowTrack(getSafeActivity(), "" + status).asyncCommit();
            }
        }
    }

    public String getCouponText() {
        if (mModuleBinding != null) {
            // The coupon scene reads the subtitle text and every other scene reads the button
            // text. A missing binding or empty text gives "".
            CharSequence couponText = BIZ_SCENE_COUPON.equals(mBizScene) ?
                    mModuleBinding.priceInfo.subtitleText.getText() :
                    mModuleBinding.priceInfo.buttonText.getText();
            if (!TextUtils.isEmpty(couponText)) {
                return couponText.toString();
            }
        }
        return "";
    }

    public boolean isDrawed() {
        // Each scene checks its own drawn code. For example, scene "1" with status 2 returns false
        // because the subsidy's drawn code is 4. Coupons use mCounpStatus, and the default scene
        // returns false.
        if (BIZ_SCENE_FINANCIAL_OPTIMAL.equals(mBizScene)) {
            return FINANCIAL_OPTIMAL_DRAWED == mSubsidyStatus;
        } else if (BIZ_SCENE_SUBSIDY.equals(mBizScene)) {
            return SUBSIDY_DRAWED == mSubsidyStatus;
        } else if (BIZ_SCENE_RED_PACKET.equals(mBizScene)) {
            return HAS_DRAWED == mSubsidyStatus;
        } else if (BIZ_SCENE_C_SIDY_SUBSIDY.equals(mBizScene)) {
            return HAS_DRAWED == mSubsidyStatus;
        } else if (BIZ_SCENE_COUPON.equals(mBizScene)) {
            return STATUS_COUPON_RECEIVE == mCounpStatus;
        }
        return false;
    }

    public boolean isHasRedPacket() {
        // A red packet counts here only with a non-empty price description. This drives the
        // strikethrough and the choice of price in setCarPriceData.
        if (model != null && model.hasRedPacket() && model.mRedPacket != null
                && !TextUtils.isEmpty(model.mRedPacket.mSubsidyPriceDesc)) {
            return true;
        }
        return false;
    }

    public boolean isHasSubsidy() {
        // Same rule for the subsidy: the flag, the model and a non-empty price description are all
        // required.
        if (model != null && model.isSubsidy() && model.mSubsidy != null
                && !TextUtils.isEmpty(model.mSubsidy.mSubsidyPriceDesc)) {
            return true;
        }
        return false;
    }

    public void newPriceDescClick() {
        boolean hasData = true;
        // The dialog opens only when the description map has a non-empty "news_price_desc" entry;
        // otherwise the click does nothing.
        if (Utils.isMapEmpty(model.mDescribeList) || TextUtils.isEmpty(model.mDescribeList.get("news_price_desc"))) {
            hasData = false;
        }
        if (hasData) {
            String title = getResource().getString(R.string.new_price_desc_title);
            int minHeight = getResource().getDimensionPixelOffset(R.dimen.detail_bottom_popup_min_height);
            EmissionDialog emissionDialog = new EmissionDialog(getSafeActivity());
            emissionDialog.withTitle(title);
            emissionDialog.withContent(model.mDescribeList.get("news_price_desc"));
            emissionDialog.withMinHeight(minHeight);
            emissionDialog.show();
        }
    }

    public boolean noCoupon() {
        // With no model this returns false, so callers treat the state as "has coupon" and skip
        // coupon-free behaviour.
        if (model != null && (model.mCouponModel == null || TextUtils.isEmpty(model.mCouponModel.mName))) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onClickImpl(View v) {
        final int id = v.getId();

        // Flips the expanded state, tracks it, then updates the arrow and the parent.
        if (id == R.id.tv_show_more_msg) { // 显示更多
            mIsShowMore = !mIsShowMore;
            new AllInfoClickTrack(getSafeActivity(), mIsShowMore).asyncCommit();
            refreshShowMoreMsg(mIsShowMore);
        } else if (id == R.id.tv_load) { // 贷款
            DaikuanClickTrack track = new DaikuanClickTrack(getSafeActivity(), model.mClueId);
            track.setIsBaomai(model.mIsBaoMai);
            track.asyncCommit();

            // The loan click is always tracked, but the loan URL opens only when show status is 0.
            if (model.mShowStatus == 0) {
                Common.getInstance().getService(OpenAPIService.class)
                        .openUrl(getSafeActivity(), model.mLoanUrl, "", "");
            }
        } else if (id == R.id.ll_new_price_desc) {
            newPriceDescClick();
        } else if (id == R.id.tv_ask_reserve_price) { // 询最低价
            AskReservePriceClickTrack trackClick = new AskReservePriceClickTrack(getSafeActivity());
            trackClick.setIsBaomai(model.mIsBaoMai);
            trackClick.asyncCommit();
            if (getParentFragment() != null) {
                ((NewCarDetailPageFragment) getParentFragment()).askReservePrice(LoginSourceConfig.ASK_RESERVE_PRICE, "");
            }
        } else if (id == R.id.ll_draw_subsidy) { // 领补贴
            drawSubsidyClick();
        } else if (id == R.id.view_seckillBag_layout) {
            drawCouponClick();
        }
        // Returns true for every view id, including ids that no branch handles.
        return true;
    }

    /**
     * Called once per fragment instance from onViewCreatedImpl, after the marketing view model is
     * created.
     */
    public abstract void bindData();

    /**
     * Handles taps on the seckill bag layout.
     */
    public abstract void drawCouponClick();

    /**
     * Handles taps on the draw-subsidy layout.
     */
    public abstract void drawSubsidyClick();
}
