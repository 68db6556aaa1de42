/*
 * Builds a bottom-anchored DialogPlus whose content is a ViewPager of pre-built page views for a
 * marketing campaign chosen by a string type code and the coupon model's status. Most flows build
 * three pages in order: a draw page that depends on the type, a day-and-time selection page, and a
 * success page. Some statuses build instead a single "have got" page, or no pages at all. The draw
 * button calls viewModel.drawCoupon. The select-time observer fills the day and time lists and
 * moves to index 1. The confirm button calls submitSelectTime, and its observer binds the result
 * and moves to index 2. The constructor must run first: it inflates the root binding, registers
 * observers, builds pages and creates the dialog, and tryDismiss later decides whether to show it.
 * Analytics tracks are committed at page build, click and success points, branching on the same
 * type codes.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.base.improve.NotifyPermissionInstance;
import com.oblalor.android.network.model.BuyCarCouponModel;
import com.oblalor.android.network.model.BuyCarCouponSuccessModel;
import com.oblalor.android.network.model.BuyCarCouponTimeModel;
import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.CouponDialogShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.CouponDialogSubmitTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewCouponDialogShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewCouponDialogSubmitTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewSubsidyDialogShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewSubsidyDialogSubmitTrack;
import com.oblalor.android.statistic.track.car_detail_page.SubsidyDialogShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.SubsidyDialogSubmitTrack;
import com.oblalor.android.statistic.track.car_detail_page.c_side_subsidy.CSideSubsidyDrawSuccessShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.c_side_subsidy.CSideSubsidyDrawSuccessSubmitTrack;
import com.oblalor.android.statistic.track.car_detail_page.c_side_subsidy.CSideSubsidySelectTimeShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.c_side_subsidy.CSideSubsidySelectTimeSubmitTrack;
import com.oblalor.android.statistic.track.car_detail_page.c_side_subsidy.DrawCSdieSubsidySubmitTrack;
import com.oblalor.android.statistic.track.car_detail_page.c_side_subsidy.DrawCSideSubsidyShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.red_packet.DrawRedPacketShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.red_packet.DrawRedPacketSubmitTrack;
import com.oblalor.android.statistic.track.car_detail_page.red_packet.NewDrawRedPacketShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.red_packet.NewDrawRedPacketSubmitTrack;
import com.oblalor.android.statistic.track.car_detail_page.red_packet.NewRedPacketSelectTimeShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.red_packet.NewRedPacketSelectTimeSubmitTrack;
import com.oblalor.android.statistic.track.car_detail_page.red_packet.RedPacketDrawSuccessShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.red_packet.RedPacketDrawSuccessSubmitTrack;
import com.oblalor.android.statistic.track.car_detail_page.red_packet.RedPacketSelectTimeShowTrack;
import com.oblalor.android.statistic.track.car_detail_page.red_packet.RedPacketSelectTimeSubmitTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.binding.TextViewBindingAdapter;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.android.network.Model;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.SelectDayListAdapter;
import com.cylavik.detail.adapter.SelectTimeListAdapter;
import com.cylavik.detail.adapter.SpacesItemDecoration;
import com.cylavik.detail.databinding.DialogGetCouponBinding;
import com.cylavik.detail.databinding.DialogGetCouponSuccessBinding;
import com.cylavik.detail.databinding.DialogGetRedPacketBinding;
import com.cylavik.detail.databinding.DialogGetSeckillBinding;
import com.cylavik.detail.databinding.DialogGetSeckillSuccessBinding;
import com.cylavik.detail.databinding.DialogHaveGetCouponBinding;
import com.cylavik.detail.databinding.DialogMarketingCampaignBinding;
import com.cylavik.detail.databinding.DialogSelectTimeBinding;
import com.cylavik.detail.viewmodel.MarketingCampaignViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.statistic.StatisticTrack;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.view.ExpandFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the pager listener only with empty callbacks. The two list-click interfaces are used:
 * the day list reports a chosen day and that day's time periods back into this dialog.
 */
public class MarketingCampaignDialog implements ViewPager.OnPageChangeListener, SelectTimeListAdapter.SelectTimeListItemClickListener ,
        SelectDayListAdapter.SelectDayListItemClickListener{

    private Activity activity;

    /**
     * Backing list for MarketingCampaignAdapter, which reads its size live. showPages and
     * showHaveGotCoupon clear and refill it, then call notifyDataSetChanged. In the three-page
     * layout, index 0 is the draw page, 1 the time selection and 2 the success page, which is what
     * setCurrentItem(1) and setCurrentItem(2) rely on.
     */
    public final List<View> pageViews = new ArrayList<>();

    private MarketingCampaignViewModel viewModel;

    private MarketingCampaignAdapter adapter;

    /**
     * Overwritten by the constructor and compared with equals in every branch. It must therefore
     * be non-null whenever couponModel is non-null, or setupPager throws a NullPointerException.
     */
    private String campaignType = "0";

    private DialogMarketingCampaignBinding binding;

    /**
     * Null until showPages runs. showTimeSelection checks it before updating the labels.
     */
    private DialogSelectTimeBinding selectTimeBinding;

    /**
     * Only one of the two success bindings is created per showPages call, depending on the type.
     * showDrawSuccess checks the matching one for null before moving to index 2.
     */
    private DialogGetSeckillSuccessBinding seckillSuccessBinding;

    private DialogGetCouponSuccessBinding couponSuccessBinding;

    private DialogPlus dialog;

    private String carId;

    /**
     * Passed unchanged to every drawCoupon call.
     */
    private int scene;

    private AnimationDrawable loadingAnimation;

    private BuyCarCouponModel couponModel;

    /**
     * Starts as an empty instance, so showPages can read mTipDes, mTitle and mTaskId before any
     * response arrives. Only a successful select-time response with at least one day period
     * replaces it.
     */
    private BuyCarCouponTimeModel timeModel = new BuyCarCouponTimeModel();

    private String discountDesc;

    /**
     * Set only by onDateSelected. It stays null until the user picks a day and is passed as is to
     * submitSelectTime.
     */
    private String selectedDay;

    /**
     * Both adapters are created in showPages. The select-time observer ignores data until both
     * exist.
     */
    private SelectDayListAdapter dayAdapter;

    private SelectTimeListAdapter timeAdapter;

    /**
     * Set through setTrackSource and used as the parent on submit-click tracks. It is null if
     * never set.
     */
    private String trackSource;

    private GetCouponSuccessListener successListener;

    /**
     * Order matters. The binding must exist before the observers, because they call hideLoading on
     * it. setupPager needs the binding and the view model. initDialog wraps the finished root
     * view. The dialog is created here but not shown; tryDismiss shows it.
     */
    public MarketingCampaignDialog(String carId, BuyCarCouponModel model, String type, ExpandFragment fragment, int scene, OnDismissListener listener, String discountDesc) {
        this.activity = fragment.getSafeActivity();
        this.carId = carId;
        this.campaignType = type;
        this.scene = scene;
        this.couponModel = model;
        this.discountDesc = discountDesc;

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_marketing_campaign, null, false);
        // The drawable set as background is read back and cast to AnimationDrawable.
        // setOneShot(false) makes it loop until hideLoading stops it.
        binding.loadingLayout.loadingIcon.setBackgroundResource(R.drawable.anim_loading_animation);
        loadingAnimation = (AnimationDrawable) binding.loadingLayout.loadingIcon.getBackground();
        loadingAnimation.setOneShot(false);

        viewModel = new MarketingCampaignViewModel(Common.getInstance().getApplication());
        // Observers are registered before any page with a draw or confirm button exists.
        observeViewModel();

        setupPager();

        initDialog(listener);
    }

    /**
     * With a null couponModel, no adapter is created and the pager gets none, so showPages and
     * showHaveGotCoupon must not be called on this instance.
     */
    private void setupPager() {
        if (couponModel == null) {
            return;
        }


        adapter = new MarketingCampaignAdapter();

        binding.viewPager.setPageChangeListener(MarketingCampaignDialog.this);

        // Scrolling is turned off, so page changes come from setCurrentItem in this class. An
        // offscreen limit of 1 with page 1 in the middle keeps all three views attached.
        binding.viewPager.setScrollEnabled(false);
        binding.viewPager.setSmoothScrollEnabled(false);
        binding.viewPager.setFocusable(true);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setPageCount(3);

        // Type "3" builds pages only at status 2; otherwise pageViews stays empty. "1" branches on
        // status, "10" builds without subsidy, and "5", "6" and "12" go through showCouponPage.
        // Any other type leaves no pages.
        if (campaignType.equals("3")) {
            if (couponModel.mStatus == 2) {
                showPages(true);
            }
        } else if (campaignType.equals("1")) {
            showStatusPage();
        } else if (campaignType.equals("10")) {
            showNoPopupPage();
        } else if (campaignType.equals("5") || campaignType.equals("6") || campaignType.equals("12")) {
            showCouponPage();
        }

        // The adapter is attached after pageViews is filled, so the pager's first count already
        // reflects the built pages.
        binding.viewPager.setAdapter(adapter);
    }

    /**
     * Runs on every confirm click, whether or not a request was sent. Each known type commits a
     * legacy track. Types "1", "5" and "3" also commit a newer track whose parent is trackSource.
     * Any type not matched commits nothing.
     */
    private void trackSubmitClick() {

        if (campaignType.equals("1")) {
            new SubsidyDialogSubmitTrack(activity)
                    .setEventId("92879723")
                    .asyncCommit();

            NewSubsidyDialogSubmitTrack trackNew = new NewSubsidyDialogSubmitTrack(activity);
            trackNew.setParentMti(trackSource);
            trackNew.setMti("5.5.39.c2c-common_direct-appoint.84.1");
            trackNew.setEventId("901545646772")
                    .asyncCommit();
        } else if (campaignType.equals("5")) {
            new RedPacketSelectTimeSubmitTrack(activity)
                    .asyncCommit();

            BaseStatisticTrack trackNew = new NewRedPacketSelectTimeSubmitTrack(activity);
            trackNew.setParentMti(trackSource);
            trackNew.setMti("5.5.39.c2c-common_direct-appoint.84.3");
            trackNew.asyncCommit();
        } else if (campaignType.equals("6")) {
            new CSideSubsidySelectTimeSubmitTrack(activity)
                    .asyncCommit();
        } else if (campaignType.equals("3")) {
            new CouponDialogSubmitTrack(activity)
                    .setEventId("92768957")
                    .asyncCommit();

            NewCouponDialogSubmitTrack trackNew = new NewCouponDialogSubmitTrack(activity);
            trackNew.setParentMti(trackSource);
            trackNew.setMti("5.5.39.c2c-common_direct-appoint.84.4");
            trackNew.setEventId("901545646819")
                    .asyncCommit();
        } else  if (campaignType.equals("10")) {
            new CommonClickTrack(PageType.DETAIL, MarketingCampaignDialog.class)
                    .putParams("carid", carId)
                    .setEventId("901545643918")
                    .asyncCommit();
        } else if (campaignType.equals("12")) {
            new CommonClickTrack(PageType.DETAIL, MarketingCampaignDialog.class)
                    .putParams("carid", carId)
                    .setEventId("901545647097")
                    .asyncCommit();
        }
    }

    /**
     * Called from showDrawSuccess only when the response has a banner model. Types "10" and "12"
     * commit nothing here.
     */
    private void trackDrawSuccessShow() {
        if (campaignType.equals("1")) {
            new SubsidyDialogShowTrack(activity)
                    .setEventId("92888543")
                    .asyncCommit();
        } else if (campaignType.equals("5")) {
            new RedPacketDrawSuccessShowTrack(activity)
                    .asyncCommit();
        } else if (campaignType.equals("6")) {
            new CSideSubsidyDrawSuccessShowTrack(activity)
                    .asyncCommit();
        } else if (campaignType.equals("10")) {

        } else if (campaignType.equals("12")) {

        }
    }

    /**
     * Both observers treat status 2 as a result and -1 as a failure. Any other status value is
     * ignored, so the loading state stays on until one of those two arrives.
     */
    private void observeViewModel() {
        viewModel.observeSelectTime(new BaseObserver<Resource<Model<BuyCarCouponTimeModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<BuyCarCouponTimeModel>> response) {
                switch (response.status) {
                    case 2:
                        hideLoading();

                        // The data is accepted only when there is at least one day period and both
                        // list adapters exist. For example, an empty mDayPeriod list hides the
                        // loading, leaves the pager where it is and shows no toast.
                        if (response.data != null && response.data.data != null &&
                                response.data.data.mDayPeriod != null && response.data.data.mDayPeriod.size() > 0 && dayAdapter != null && timeAdapter != null) {
                            timeModel = response.data.data;

                            showTimeSelection();
                        }
                        break;
                    case -1:
                        // Select-time failures toast the server message only for code -2052 and
                        // otherwise show the generic hint.
                        showRequestError(response.code, response.message);
                        break;
                }
            }
        });

        viewModel.observeSubmitSelectTime(new BaseObserver<Resource<Model<BuyCarCouponSuccessModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<BuyCarCouponSuccessModel>> response) {
                switch (response.status) {
                    case 2:
                        hideLoading();

                        // A status-2 response without a payload is still reported as a failure
                        // through the generic toast.
                        if (response.data != null && response.data.data != null) {
                            BuyCarCouponSuccessModel model = response.data.data;

                            showDrawSuccess(model);
                            // Runs after the success page is bound and selected.
                            NotifyPermissionInstance.getInstance().checkNotifyPermission(activity, false);
                        } else {
                            ToastUtil.showFailToast(activity.getString(R.string.subsidy_fail_hint));
                        }
                        break;
                    case -1:
                        showRequestFailure(response.code, response.message);
                        break;
                }
            }
        });
    }

    /**
     * The caller guarantees that timeModel.mDayPeriod is non-empty and that both adapters exist.
     * The method refreshes the labels, loads the lists, commits show tracks per type and moves to
     * the selection page.
     */
    private void showTimeSelection() {
        // An empty mTipDes keeps whatever label showPages set. An empty mTitle falls back to the
        // default title string.
        if (!TextUtils.isEmpty(timeModel.mTipDes) && selectTimeBinding != null) {
            selectTimeBinding.setTimeLabel(timeModel.mTipDes);
        }

        if (selectTimeBinding != null) {
            selectTimeBinding.setDateLabel(TextUtils.isEmpty(timeModel.mTitle) ? activity.getString(R.string.dialog_select_time_title) : timeModel.mTitle);
        }

        // The time list starts with the first day's periods. For example, with three days
        // returned, day 0's periods show until the day list reports another day through
        // onTimePeriodsChanged.
        timeAdapter.setTimePeriods(timeModel.mDayPeriod.get(0).mTimePeriods);
        dayAdapter.setDayPeriods(timeModel.mDayPeriod);

        dayAdapter.notifyDataSetChanged();
        timeAdapter.notifyDataSetChanged();

        if (campaignType.equals("1")) {
            new SubsidyDialogShowTrack(activity)
                    .setEventId("92879723")
                    .asyncCommit();

            NewSubsidyDialogShowTrack trackNew = new NewSubsidyDialogShowTrack(activity);
            trackNew.setMti("5.5.39.c2c-common_direct-appoint.84.1");
            trackNew.setEventId("901545646771")
                    .asyncCommit();
        } else if (campaignType.equals("5")) {
            new RedPacketSelectTimeShowTrack(activity)
                    .asyncCommit();

            BaseStatisticTrack trackNew = new NewRedPacketSelectTimeShowTrack(activity);
            trackNew.setMti("5.5.39.c2c-common_direct-appoint.84.3");
            trackNew.asyncCommit();
        } else if (campaignType.equals("6")) {
            new CSideSubsidySelectTimeShowTrack(activity)
                    .asyncCommit();
        } else if (campaignType.equals("3")) {
            new CouponDialogShowTrack(activity)
                    .setEventId("92524962")
                    .asyncCommit();

            NewCouponDialogShowTrack trackNew = new NewCouponDialogShowTrack(activity);
            trackNew.setMti("5.5.39.c2c-common_direct-appoint.84.4");
            trackNew.setEventId("901545646786")
                    .asyncCommit();
        } else  if (campaignType.equals("10")) {

        } else if (campaignType.equals("12")) {
            new CommonClickTrack(StatisticTrack.StatisticTrackType.SHOW, PageType.DETAIL, MarketingCampaignDialog.class)
                    .putParams("carid", carId)
                    .setEventId("901545647097")
                    .asyncCommit();
        }

        // Index 1 is the selection page because showPages adds the draw page first.
        binding.viewPager.setCurrentItem(1);

        // A task id of 0 means the success listener is not called at this step.
        if (timeModel.mTaskId != 0 && successListener != null) {
            successListener.onGetCouponSuccess(campaignType);
        }
    }

    /**
     * Status 2 replaces everything with one "have got" page. Otherwise three pages are built, and
     * the subsidy flag depends on whether the discount text is non-empty.
     */
    private void showCouponPage() {
        if (couponModel.mStatus == 2) {
            binding.viewPager.setPageCount(1);
            showHaveGotCoupon();
        } else {
            binding.viewPager.setPageCount(3);
            boolean hasSubsity = false;
            if (couponModel.mPopupValue == null) {

            } else {
                // For type "12", the constructor's discountDesc overwrites the text on the shared
                // couponModel. An empty or null discountDesc therefore gives hasSubsity false, and
                // so does a null mPopupValue.
                if (campaignType.equals("12")) {
                    couponModel.mPopupValue.mDiscountDesc =  discountDesc;
                }
            hasSubsity = !TextUtils.isEmpty(couponModel.mPopupValue.mDiscountDesc);
            }
            showPages(hasSubsity);
        }
    }

    /**
     * Used for type "10": always three pages with the subsidy hidden.
     */
    private void showNoPopupPage() {
        binding.viewPager.setPageCount(3);
        showPages(false);
    }

    /**
     * Status 1 builds pages without subsidy, and 3 or 5 with subsidy. Status 4 builds the single
     * "have got" page. Status 2 and any unlisted status build nothing.
     */
    private void showStatusPage() {
        switch (couponModel.mStatus) {
            case 1:
                binding.viewPager.setPageCount(3);
                showPages(false);
                break;

            case 2:


                break;

            case 3:
            case 5:
                binding.viewPager.setPageCount(3);
                showPages(true);
                break;

            case 4:
                binding.viewPager.setPageCount(1);
                showHaveGotCoupon();
                break;

            default:

                break;
        }
    }

    /**
     * Stops the looping animation and clears the binding's loading flag. Every response path and
     * dismiss go through here.
     */
    public void hideLoading() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        binding.setLoading(false);
    }

    /**
     * Shows the dialog, despite its name. Nothing happens when the dialog, couponModel or its
     * mPopupValue is null. It also skips type "3" unless the status is 2, and type "1" at status
     * 2. These two cases match where setupPager built no pages.
     */
    public void tryDismiss() {
        if (dialog == null || couponModel == null || couponModel.mPopupValue == null) {
            return;
        }

        if (campaignType.equals("3") && couponModel.mStatus != 2) {

        } else if (campaignType.equals("1") && couponModel.mStatus == 2) {

        } else {
            dialog.show();
        }
    }

    /**
     * The animation is started only if it is not already running, so repeated clicks do not
     * restart it.
     */
    public void showLoading() {
        binding.loadingLayout.loadingIcon.setBackgroundResource(R.drawable.anim_loading_animation);
        if (loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
        binding.setLoading(true);
    }

    /**
     * Replaces all pages with the single "have got" page. The content text is bound only when
     * couponModel.mPopupValue is present.
     */
    public void showHaveGotCoupon() {
        List<View> pages = new ArrayList<>();

        DialogHaveGetCouponBinding haveGetCouponBinding = DataBindingUtil.bind(View.inflate(activity, R.layout.dialog_have_get_coupon, null));

        haveGetCouponBinding.setCouponModel(couponModel);

        if (couponModel.mPopupValue != null) {
            TextViewBindingAdapter.bindText(haveGetCouponBinding.contentText, couponModel.mPopupValue.mContent);
        }

        haveGetCouponBinding.setDialog(MarketingCampaignDialog.this);

        pages.add(haveGetCouponBinding.getRoot());

        // Clearing first means any earlier three-page set is dropped in favour of the single page.
        pageViews.clear();
        pageViews.addAll(pages);
        adapter.notifyDataSetChanged();
    }

    /**
     * Must be called before a submit click for the parent to be recorded. Show tracks do not read
     * it.
     */
    public void setTrackSource(String source) {
        trackSource = source;
    }

    /**
     * Loading is always hidden first. With a null dialog, hiding the loading is all that happens.
     */
    public void dismiss() {
        hideLoading();

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Fills the seckill page from mPopupValue when present, wires its button to a draw request,
     * and commits the page's show tracks.
     */
    private void addSeckillPage(List<View> pages) {
        DialogGetSeckillBinding seckillBinding = DataBindingUtil.bind(View.inflate(activity, R.layout.dialog_get_seckill, null));

        if (couponModel != null && couponModel.mPopupValue != null) {
            seckillBinding.setTitle(couponModel.mPopupValue.mTitle + "");

            if (couponModel.mPopupValue.mCounponBtn != null) {
                seckillBinding.setDescription(couponModel.mPopupValue.mCounponBtn.mBtnDes);
            }

            TextViewBindingAdapter.bindText(seckillBinding.priceText, couponModel.mPopupValue.mDiscountDesc);

            TextViewBindingAdapter.bindText(seckillBinding.contentText, couponModel.mPopupValue.mContent);
        }

        // The typeface is loaded from the assets folder on each build. Typeface.createFromAsset
        // throws if the font file is absent.
        seckillBinding.priceText.setTypeface(Typeface.createFromAsset(seckillBinding.priceText.getContext().getAssets(), "NumberBold.otf"));

        seckillBinding.actionText.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                showLoading();

                // The literal "3" is sent here. This page is built only when campaignType is "3",
                // so it matches the current type.
                viewModel.drawCoupon(carId, "3", scene);

                new CouponDialogSubmitTrack(activity)
                        .setEventId("92663864")
                        .asyncCommit();

                NewCouponDialogSubmitTrack trackNew = new NewCouponDialogSubmitTrack(activity);
                trackNew.setParentMti(trackSource);
                trackNew.setMti("5.5.39.c2c-common_direct-appoint.84.4");
                trackNew.setEventId("901545646818")
                        .asyncCommit();
            }
        });

        // Show tracks are committed when the page is built, which happens during construction,
        // before tryDismiss decides whether the dialog appears.
        new CouponDialogShowTrack(activity)
                .setEventId("92387225")
                .asyncCommit();

        NewCouponDialogShowTrack trackNew = new NewCouponDialogShowTrack(activity);
        trackNew.setMti("5.5.39.c2c-common_direct-appoint.84.4");
        trackNew.setEventId("901545646785")
                .asyncCommit();

        // Exposes this instance to the layout's binding expressions.
        seckillBinding.setDialog(this);

        pages.add(seckillBinding.getRoot());
    }

    public void setGetCouponSuccessListener(GetCouponSuccessListener listener) {
        successListener = listener;
    }

    /**
     * The dialog is anchored to the bottom, not expanded, with a transparent content background.
     * The constructor's dismiss listener is attached.
     */
    private void initDialog(OnDismissListener listener) {
        DialogPlusBuilder builder = DialogPlus.newDialog(activity);

        builder.setContentHolder(new ViewHolder(binding.getRoot()));
        builder.setGravity(Gravity.BOTTOM);
        builder.setExpanded(false);
        builder.setContentBackgroundResource(R.color.transparent);
        builder.setOnDismissListener(listener);

        dialog = builder.create();
    }

    private void showRequestError(int code, String message) {
        // Clears the loading state before the toast, so the spinner stops even on failure.
        hideLoading();

        // Error -2052 shows the server's message, any other a generic hint
        if (-2052 == code) {
            ToastUtil.showFailToast(message);
        } else {
            ToastUtil.showFailToast(activity.getString(R.string.subsidy_fail_hint));
        }
    }

    /**
     * Same pattern as the seckill page, but the draw request sends the current campaignType, which
     * is "5" on this path.
     */
    private void addRedPacketPage(List<View> pages) {
        DialogGetRedPacketBinding redPacketBinding = DataBindingUtil.bind(View.inflate(activity, R.layout.dialog_get_red_packet, null));

        if (couponModel != null && couponModel.mPopupValue != null) {
            redPacketBinding.setTitle(couponModel.mPopupValue.mTitle);

            if (couponModel.mPopupValue.mCounponBtn != null) {
                redPacketBinding.setAmountValue(couponModel.mPopupValue.mCounponBtn.mBtnDes);
            }

            TextViewBindingAdapter.bindText(redPacketBinding.contentText, couponModel.mPopupValue.mContent);
        }

        redPacketBinding.amountText.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                showLoading();

                viewModel.drawCoupon(carId, campaignType, scene);

                new DrawRedPacketSubmitTrack(activity)
                        .asyncCommit();

                BaseStatisticTrack trackNew = new NewDrawRedPacketSubmitTrack(activity);
                trackNew.setParentMti(trackSource);
                trackNew.setMti("5.5.39.c2c-common_direct-appoint.84.3");
                trackNew.asyncCommit();
            }
        });

        // Committed at build time, like the other draw pages' show tracks.
        new DrawRedPacketShowTrack(activity).asyncCommit();

        BaseStatisticTrack trackNew = new NewDrawRedPacketShowTrack(activity);
        trackNew.setMti("5.5.39.c2c-common_direct-appoint.84.3");
        trackNew.asyncCommit();

        redPacketBinding.setDialog(this);

        pages.add(redPacketBinding.getRoot());
    }

    /**
     * Builds the draw page for the type, then the selection page, then the success page, and swaps
     * them into pageViews. For example, type "5" gives [red packet, select time, coupon success]
     * at indexes 0, 1 and 2. Type "3" gives [seckill, select time, seckill success].
     */
    public void showPages(boolean hasSubsidy) {
        List<View> pages = new ArrayList<>();

        if (campaignType.equals("3")) {
            addSeckillPage(pages);
        } else if (campaignType.equals("1") || campaignType.equals("6") || campaignType.equals("10") || campaignType.equals("12")) {
            addCouponPage(pages, hasSubsidy);
        } else if (campaignType.equals("5")) {
            addRedPacketPage(pages);
        }

        // Rebuilt on every call. Its labels come from the current timeModel, which is the initial
        // empty model unless a select-time response has already replaced it.
        selectTimeBinding = DataBindingUtil.bind(View.inflate(activity, R.layout.dialog_select_time, null));

        selectTimeBinding.setDialog(this);

        if (!TextUtils.isEmpty(timeModel.mTipDes)) {
            selectTimeBinding.setTimeLabel(timeModel.mTipDes);
        }
        selectTimeBinding.setDateLabel(TextUtils.isEmpty(timeModel.mTitle) ? activity.getString(R.string.dialog_select_time_title) : timeModel.mTitle);

        // Sends selectedDay, which is null if no day was chosen, and the task id as text. For
        // example, a task id of 0 is sent as "0". The submit track fires even when no request is
        // sent.
        selectTimeBinding.confirmButton.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (timeModel != null) {
                    showLoading();
                    viewModel.submitSelectTime(carId, campaignType, selectedDay, timeModel.mTaskId + "");
                }

                trackSubmitClick();
            }
        });

        // Both lists scroll horizontally. The time list gets a 10dp spacing, converted to pixels.
        LinearLayoutManager daySelectLayoutManager = new LinearLayoutManager(activity);
        daySelectLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectTimeBinding.dateList.setLayoutManager(daySelectLayoutManager);

        LinearLayoutManager timeSelectLayoutManager = new LinearLayoutManager(activity);
        timeSelectLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectTimeBinding.timeList.setLayoutManager(timeSelectLayoutManager);
        selectTimeBinding.timeList.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10), 0));

        // New adapters replace any from an earlier call. The observer and the list callbacks then
        // use these.
        dayAdapter = new SelectDayListAdapter(activity, this);
        timeAdapter = new SelectTimeListAdapter(activity, this);

        selectTimeBinding.dateList.setAdapter(dayAdapter);
        selectTimeBinding.timeList.setAdapter(timeAdapter);

        pages.add(selectTimeBinding.getRoot());

        // Type "3" gets the seckill success page. Types "1", "5", "6", "10" and "12" share the
        // coupon success page.
        if (campaignType.equals("3")) {
            seckillSuccessBinding = DataBindingUtil.bind(View.inflate(activity, R.layout.dialog_get_seckill_success, null));

            seckillSuccessBinding.setDialog(this);

            pages.add(seckillSuccessBinding.getRoot());
        } else if (campaignType.equals("1") || campaignType.equals("5") || campaignType.equals("6") || campaignType.equals("10") || campaignType.equals("12")) {
            couponSuccessBinding = DataBindingUtil.bind(View.inflate(activity, R.layout.dialog_get_coupon_success, null));

            couponSuccessBinding.setDialog(this);

            pages.add(couponSuccessBinding.getRoot());
        }

        pageViews.clear();
        pageViews.addAll(pages);
        adapter.notifyDataSetChanged();
    }

    /**
     * The page-change callbacks do nothing. The pager is listened to but this class does not react
     * to page moves.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Called by the day list with the chosen day's periods. It replaces the time list's data and
     * redraws it.
     */
    @Override
    public void onTimePeriodsChanged(List<BuyCarCouponTimeModel.TimePeriod> timePeriods) {
        timeAdapter.setTimePeriods(timePeriods);
        timeAdapter.notifyDataSetChanged();
    }

    /**
     * The chosen day is stored for the next confirm click.
     */
    @Override
    public void onDateSelected(String day) {
        selectedDay = day;
    }

    /**
     * Serves pre-built views from pageViews. instantiateItem attaches the stored view, and
     * destroyItem only detaches it, so the same view objects are reused with their state.
     */
    class MarketingCampaignAdapter extends PagerAdapter {
        @Override public int getCount() {
            return pageViews.size();
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view itself as the
            // key.
            return view == object;
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Passes the task id and day to OpenAPIService.openUrl with an empty last argument, then
     * commits a click track per type. Types "3" and "12" commit nothing here.
     */
    public void submitCouponRequest(String taskId, String daySelected) {
        Common.getInstance().getService(OpenAPIService.class)
                .openUrl(activity, taskId, daySelected, "");

        if (campaignType.equals("1")) {
            new SubsidyDialogSubmitTrack(activity)
                    .setEventId("92888543")
                    .asyncCommit();
        } else if (campaignType.equals("5")) {
            new RedPacketDrawSuccessSubmitTrack(activity)
                    .asyncCommit();
        } else if (campaignType.equals("6")) {
            new CSideSubsidyDrawSuccessSubmitTrack(activity)
                    .asyncCommit();
        } else if (campaignType.equals("10")) {
            new CommonClickTrack(PageType.DETAIL, MarketingCampaignDialog.class)
                    .putParams("carid", carId)
                    .setEventId("901545643919")
                    .asyncCommit();
        } else if (campaignType.equals("12")) {

        }
    }

    /**
     * Same effect as dismiss.
     */
    public void close() {
        dismiss();
    }

    /**
     * Used for submit failures. Code -2052 shows the server message, and any other code shows the
     * generic hint.
     */
    private void showRequestFailure(int code, String message) {
        hideLoading();

        if (-2052 == code) {
            ToastUtil.showFailToast(message);
        } else {
            ToastUtil.showFailToast(activity.getString(R.string.subsidy_fail_hint));
        }
    }

    /**
     * Binds the success result into whichever success page this type built and moves to index 2.
     * If that binding is missing, the pager stays put.
     */
    private void showDrawSuccess(BuyCarCouponSuccessModel model) {
        if (campaignType.equals("1") || campaignType.equals("5") || campaignType.equals("6") || campaignType.equals("10") || campaignType.equals("12")) {
            if (couponSuccessBinding != null) {
                couponSuccessBinding.setCouponModel(model);

                // The banner show track fires when a banner exists. Its text is bound only when
                // the description is also non-empty.
                if (model.mBannerModel != null) {
                    trackDrawSuccessShow();
                }

                if (model.mBannerModel != null && !TextUtils.isEmpty(model.mBannerModel.mDesc)) {
                    TextViewBindingAdapter.bindText(couponSuccessBinding.bannerText, model.mBannerModel.mDesc);
                }

                binding.viewPager.setCurrentItem(2);
            }
        } else if (campaignType.equals("3")) {
            if (seckillSuccessBinding != null) {
                seckillSuccessBinding.setCouponSuccessModel(model);

                binding.viewPager.setCurrentItem(2);
            }
        }

        // Type "10" never calls the listener, and a task id of 0 never does either. For example,
        // type "5" with task id 7 calls it, while type "10" with task id 7 does not.
        if (!campaignType.equals("10") && model.mTaskId != 0 && successListener != null) {
            successListener.onGetCouponSuccess(campaignType);
        }
    }

    /**
     * hasSubsity is handed to the layout's subsidy flag. The draw button sends the current type,
     * and click and show tracks branch on "1", "6", "10" and "12".
     */
    private void addCouponPage(List<View> pages, boolean hasSubsity) {
        DialogGetCouponBinding couponBinding = DataBindingUtil.bind(View.inflate(activity, R.layout.dialog_get_coupon, null));

        if (couponModel != null && couponModel.mPopupValue != null) {
            couponBinding.setTitle(couponModel.mPopupValue.mTitle);

            couponBinding.subsidyText.setText(couponModel.mPopupValue.mDiscountDesc);

            if (couponModel.mPopupValue.mCounponBtn != null) {
                couponBinding.setMessage(couponModel.mPopupValue.mCounponBtn.mBtnDes);
            }

            TextViewBindingAdapter.bindText(couponBinding.contentText, couponModel.mPopupValue.mContent);
        }

        // As with the seckill page, the number font is loaded from assets each time the page is
        // built.
        couponBinding.subsidyText.setTypeface(Typeface.createFromAsset(couponBinding.subsidyText.getContext().getAssets(), "NumberBold.otf"));

        couponBinding.setHasSubsidy(hasSubsity);

        couponBinding.messageText.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                showLoading();

                viewModel.drawCoupon(carId, campaignType, scene);

                if (campaignType.equals("1")) {
                    new SubsidyDialogSubmitTrack(activity)
                            .setEventId("92856630")
                            .asyncCommit();

                    NewSubsidyDialogSubmitTrack trackNew = new NewSubsidyDialogSubmitTrack(activity);
                    trackNew.setParentMti(trackSource);
                    trackNew.setMti("5.5.39.c2c-common_direct-appoint.84.1");
                    trackNew.setEventId("901545646770")
                            .asyncCommit();
                } else if (campaignType.equals("6")) {
                    new DrawCSdieSubsidySubmitTrack(activity)
                            .asyncCommit();
                } else if (campaignType.equals("10")) {
                    new CommonClickTrack(PageType.DETAIL, MarketingCampaignDialog.class)
                            .putParams("carid", carId)
                            .setEventId("901545643898")
                            .asyncCommit();
                } else if (campaignType.equals("12")) {
                    new CommonClickTrack(PageType.DETAIL, MarketingCampaignDialog.class)
                            .putParams("carid", carId)
                            .setEventId("901545647096")
                            .asyncCommit();
                }
            }
        });

        couponBinding.setDialog(this);

        pages.add(couponBinding.getRoot());

        // Show tracks are committed when the page is built. Type "10" commits none.
        if (campaignType.equals("1")) {
            new SubsidyDialogShowTrack(activity)
                    .setEventId("92856630")
                    .asyncCommit();

            NewSubsidyDialogShowTrack trackNew = new NewSubsidyDialogShowTrack(activity);
            trackNew.setMti("5.5.39.c2c-common_direct-appoint.84.1");
            trackNew.setEventId("901545646769")
                    .asyncCommit();
        } else if (campaignType.equals("6")) {
            new DrawCSideSubsidyShowTrack(activity)
                    .asyncCommit();
        } else if (campaignType.equals("10")) {

        } else if (campaignType.equals("12")) {
            new CommonClickTrack(StatisticTrack.StatisticTrackType.SHOW, PageType.DETAIL, MarketingCampaignDialog.class)
                    .putParams("carid", carId)
                    .setEventId("901545647096")
                    .asyncCommit();
        }
    }

    /**
     * Receives the campaign type. It is called from showTimeSelection and showDrawSuccess when the
     * relevant task id is non-zero, and showDrawSuccess never calls it for type "10".
     */
    public interface GetCouponSuccessListener {
        void onGetCouponSuccess(String campaignType);
    }
}
