/*
 * Builds the sell-car tab: it loads the sale page data and the deal records, shows them, and sends
 * phone-number booking requests. onViewCreatedImpl binds the data-binding layout and attaches
 * observers to three LiveData fields, and onLazyLoadImpl then calls refreshData, which fills two
 * of them through SellViewModel. The observers redraw the banners, images, clue count, purchase
 * module, Q&A list and records. A booking starts from either apply layout and goes through
 * commitOrder into the clue LiveData, whose observer opens phone verification, the clue pages, a
 * dialog or the progress page. EventBus events for city change, login, logout, phone verification
 * and sell-car re-run parts of this flow and share its state fields.
 */
package com.oblalor.android.haoche_c.ui.sell.fragment;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.config.Config;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.event.sell.SellCarEvent;
import com.oblalor.android.data.event.user.PhoneVerificationEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FragmentSaleBinding;
import com.oblalor.android.haoche_c.databinding.ItemOrderRecordLayoutBinding;
import com.oblalor.android.haoche_c.databinding.LayoutDetailPageModuleBinding;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.haoche_c.ui.login.PhoneAuthActivity;
import com.oblalor.android.haoche_c.ui.more.SellCarsProgressActivity;
import com.oblalor.android.haoche_c.ui.sell.viewmodel.SellViewModel;
import com.oblalor.android.haoche_c.ui.sellcar_clue_collect.CarInfoCommitSuccessActivity;
import com.oblalor.android.haoche_c.ui.sellcar_clue_collect.ClueCarInfoActivity;
import com.oblalor.android.haoche_c.ui.sellcar_clue_collect.ClueCarInfoTwoActivity;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.DealRecordsModel;
import com.oblalor.android.network.model.sell.SellClueModel;
import com.oblalor.android.network.model.sell.SellDetailModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.statistic.track.order_record.CheckAllRecordsBtnClickTrack;
import com.oblalor.android.statistic.track.order_record.SellTabRecordItemClickTrack;
import com.oblalor.android.statistic.track.sell_page.BookingCarTopClickTrack;
import com.oblalor.android.statistic.track.sell_page.CarValuationClickTrack;
import com.oblalor.android.statistic.track.sell_page.FreeConsultationClickTrack;
import com.oblalor.android.statistic.track.sell_page.SellCarClickTrack;
import com.oblalor.android.statistic.track.sell_page.SellGuideShowTrack;
import com.oblalor.android.statistic.track.sell_page.SellTopBannerClickTrack;
import com.oblalor.android.statistic.track.sell_tab.SellCarProcessInTabClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.PhoneNumHelper;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.PlaceholderDrawable;
import com.oblalor.android.view.SuperTitleBar;

import common.base.Common;
import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;
import common.utils.KeyboardUtils;
import common.utils.UiUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment registers itself on EventBus in onCreateImpl and unregisters in onDestroyImpl, so
 * its onEventMainThread handlers can run before the view exists and after it is gone.
 */
public class NativeSaleFragment extends BaseUiFragment implements View.OnClickListener {

    /**
     * Keyed by child fragment class name; together with mViews it lets showTargetFragment create
     * each child fragment once and, on later calls, only re-show its container and call onRefresh.
     */
    private final ArrayMap<String, BaseUiFragment> mFragments = new ArrayMap<>();
    /**
     * Container view of each child fragment, under the same class-name key as mFragments.
     */
    private final ArrayMap<String, View> mViews = new ArrayMap<>();

    /**
     * Compared with the page switch strings in appointSellCarClick; only an exact match opens the
     * corresponding clue page.
     */
    public static final String OPEN_PAGE_FLAG = "1";

    private FragmentSaleBinding mSaleBinding;

    private SellViewModel mSellViewModel;

    /**
     * Taken from the page data in updateUI and dialled by the consult button; null until the first
     * successful load.
     */
    private String mPhone;
    /**
     * Valuation page URL taken from the page data in updateUI and opened by the evaluate button.
     */
    private String mGuJiaUrl;
    /**
     * Sent with every commitOrder. A verified PhoneVerificationEvent sets it to "1", and in the
     * shown code only an unverified event sets it back to "0".
     */
    private String mValidation = "0";
    /**
     * Keeps phone verification to one launch per booking round. It is cleared on a failed request,
     * on the success that follows verification and on a failed verification.
     */
    private boolean mHasShow = false;
    /**
     * Last phone number submitted. While it is non-empty, a LoginEvent resubmits it, so it acts as
     * the pending-booking marker.
     */
    private String mInput;
    /**
     * True when the booking came from the apply button, which leads to the success dialog.
     * Resubmits after login or verification set it to false, and those go straight to the progress
     * page.
     */
    private boolean mNeedShow;
    /**
     * Records which of the two apply layouts made the last submission, so the clue observer
     * colours the right edit text.
     */
    private boolean mIsTopClick;
    /**
     * Latest page data from a successful load; the booking routing, the progress link and the top
     * banner click read it and do nothing while it is null.
     */
    private SellDetailModel mSellDetailModel;

    /**
     * URL for the "all records" button, set when the records load succeeds.
     */
    private String mDealRecordUrl;
    private final MutableLiveData<Resource<Model<SellDetailModel>>> mSellDataLiveData
            = new MutableLiveData<>(); // 页面数据
    private final MutableLiveData<Resource<Model<SellClueModel>>> mSellClueLiveData
            = new MutableLiveData<>(); // 预约卖车

    private final MutableLiveData<Resource<Model<DealRecordsModel>>>
            mDealRecordsLiveData = new MutableLiveData<>(); // 交易记录

    /**
     * Bound into the layout; updateDealRecordsView sets it from whether any record row is shown.
     */
    private ObservableField<Boolean> mShowDealView = new ObservableField<>();
    /**
     * Bound to the title bar and kept in step with the login state by processRight.
     */
    private ObservableField<Boolean> mIsLogin = new ObservableField<>();
    /**
     * Shared by both apply layouts, so clearing it empties both phone inputs at once.
     */
    private ObservableField<String> mEditInput = new ObservableField<>();

    @Override
    public void onCreateImpl(Bundle bundle) {
        super.onCreateImpl(bundle);
        addFlags(256);
        // refreshData checks mSellViewModel for null because this registration lets the
        // city-change event arrive before onViewCreatedImpl has built the view model.
        EventBusService.getInstance().register(this);
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sale, container, false);
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // The order matters: initViews and the observer bindings use mSaleBinding and
        // mSellViewModel, which initViewModel creates.
        initViewModel();
        initViews();
        bindSellDataLiveData();
        bindSellClueLiveData();
        bindSellRecordsLiveData();
    }

    @Override
    protected void onVisibilityImpl(int visible) {
        super.onVisibilityImpl(visible);
        if (visible == View.VISIBLE) {
            // Reports a page load every time the tab becomes visible, not only on the first load.
            new DefaultPageLoadTrack(PageType.SELL, getSafeActivity()).commit();
        }
    }

    @Override
    protected void onLazyLoadImpl() {
        // The first fetch is deferred to the lazy-load callback instead of running in
        // onViewCreatedImpl.
        refreshData();
    }

    private void initViewModel() {
        mSellViewModel = ViewModelProviders.of(this).get(SellViewModel.class);
        // Binds to the content view already inflated in onCreateViewImpl rather than inflating the
        // layout a second time.
        mSaleBinding = DataBindingUtil.bind(getRealContentView());
        mSaleBinding.setClickListener(this);
        mSaleBinding.titleBar.setClickListener(this);
        mSaleBinding.titleBar.setVisibleFlag(mIsLogin);
        mSaleBinding.applyHeaderLayout.setEditInput(mEditInput);
        mSaleBinding.applyLayout.setEditInput(mEditInput);
        mSaleBinding.recordsLayout.setClickListener(this);
        mSaleBinding.setVisibleFlag(mShowDealView);
    }

    /**
     * 监听交易记录数据
     */
    private void bindSellRecordsLiveData() {
        mDealRecordsLiveData.observe(this, resource -> {
            // Only status 2 is handled; other statuses leave the records block as it was.
            if (resource.status == 2) {
                List<DealRecordsModel.DetailModel> list = resource.data.data.list;
                mDealRecordUrl = resource.data.data.mMoreUrl;
                updateDealRecordsView(list);
            }
        });
    }

    /**
     * 更新交易记录UI
     */
    private void updateDealRecordsView(List<DealRecordsModel.DetailModel> list) {
        // The view model turns the list length into the number of rows to show, and the fill loop
        // reads that many entries, so the count must not exceed list.size().
        int size = mSellViewModel.getShowCount(list.size());
        // A count of zero hides the records block through the bound flag and skips rebuilding the
        // rows.
        mShowDealView.set(Boolean.valueOf(size > 0));
        if (size > 0) {
            fillDealRecordsListView(mSaleBinding.recordsLayout.recordsContainer, list, size);
        }
    }

    /**
     * 往布局中 填充 交易记录
     *
     * @param size 创建个数为size的项
     * @param list 创建size个条目，用list中的model配置每一项
     */
    private void fillDealRecordsListView(LinearLayout layout, List<DealRecordsModel.DetailModel>
            list, int size) {
        if (layout != null) {
            // Clearing first means a refresh replaces the earlier rows instead of appending to
            // them.
            layout.removeAllViews();
        }

        for (int index = 0; index < size; index++) {
            DealRecordsModel.DetailModel model = list.get(index);
            ItemOrderRecordLayoutBinding itemOrderRecordLayoutBinding =
                    DataBindingUtil.inflate(LayoutInflater
                            .from(mSaleBinding.getRoot().getContext()), R
                            .layout.item_order_record_layout, null, false);
            itemOrderRecordLayoutBinding.setModel(model);
            // The loop index is copied into a final local for the lambda and reported as the item
            // position, e.g. the third row reports 2.
            final int finalIndex = index;
            itemOrderRecordLayoutBinding.getRoot().setOnClickListener(v -> {
                // A click does nothing when the fragment is detached or the record has no puid to
                // open.
                if (getSafeActivity() == null || TextUtils.isEmpty(model.mPuid)) {
                    return;
                }
                // 查看车源click上报
                new SellTabRecordItemClickTrack(getSafeActivity())
                        .setItemInfo(finalIndex, model.mPuid)
                        .commit();
                CarDetailsActivity.start(getContext(), model.mPuid);
            });
            layout.addView(itemOrderRecordLayoutBinding.getRoot());
        }
    }

    /**
     * 处理sellClueLiveData的数据
     */
    private void bindSellClueLiveData() {
        // Removing earlier observers first stops repeated bindings from stacking observers that
        // would each handle the same result.
        mSellClueLiveData.removeObservers(this);
        mSellClueLiveData.observe(this, clueModelResource -> {
            if (clueModelResource == null) return;
            // Status -1 and status 2 end a request, so the value is reset to null afterwards; a
            // later observer then gets null, which the check above ignores, instead of a replay of
            // the old result.
            if (clueModelResource.status == -1 || clueModelResource.status == 2) {
                mSellClueLiveData.setValue(null);
            }
            switch (clueModelResource.status) {
                case -1:
                    // On failure the edit text that made the submission turns red and mHasShow is
                    // cleared so the next attempt can start verification again.
                    if (mIsTopClick) {
                        mSaleBinding.applyHeaderLayout.editText.setBackgroundResource(R.drawable
                                .bg_edit_text_red);
                    } else {
                        mSaleBinding.applyLayout.editText.setBackgroundResource(R.drawable
                                .bg_edit_text_red);
                    }
                    mHasShow = false;
                    ToastUtil.showFailToast("预约失败，请重试");
                    break;
                case 2:
                    // On the first success with mOpen set, the phone check opens and handling
                    // stops. A verified PhoneVerificationEvent then resubmits with mValidation
                    // "1", and that second success passes this test because mHasShow is now true.
                    if (!mHasShow && clueModelResource.data.data != null && clueModelResource.data.data.mOpen) {
                        PhoneAuthActivity.start(getSafeActivity(), mInput);
                        mHasShow = true;
                        break;
                    }
                    mHasShow = false;

                    if (mIsTopClick) {
                        mSaleBinding.applyHeaderLayout.editText.setBackgroundResource(R.drawable
                                .bg_edit_text_grey);
                    } else {
                        mSaleBinding.applyLayout.editText.setBackgroundResource(R.drawable
                                .bg_edit_text_grey);
                    }

                    // With page data loaded and a collect URL returned, the number goes to the
                    // clue page routing and the input is cleared, the bound field after a 200 ms
                    // delay.
                    if (mSellDetailModel != null && clueModelResource.data.data != null
                            && !TextUtils.isEmpty(clueModelResource.data.data.mCollectUrl)
                            ) {
                        appointSellCarClick(mInput);
                        mInput = "";
                        ThreadManager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mEditInput.set("");
                            }
                        }, 200);
                    } else {
                        // Without a collect URL, a logged-in user gets the success dialog after a
                        // button submit or goes straight to the progress page after a resubmit. A
                        // logged-out user is asked to log in, and the later LoginEvent resubmits
                        // mInput.
                        if (UserHelper.getInstance().isLoggedIn()) {
                            if (mNeedShow) {
                                showTipsDialog();
                            } else {
                                mInput = "";
                                mEditInput.set("");
                                Intent intent = new Intent(getContext(), SellCarsProgressActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        } else {
                            showTipsDialogToLogin();
                        }
                    }
                    break;
                default:
            }
        });
    }

    /**
     * 根据页面开关 跳转卖车流程页面
     *
     * @param purePhoneNumStr 手机号码
     */
    private void appointSellCarClick(String purePhoneNumStr) {
        // Picks the first clue page whose switch equals "1". For example, carInfo "0" and
        // addressInfo "1" open ClueCarInfoTwoActivity, and neither match goes to the
        // commit-success page. With no switch object the car info page opens, and with no page
        // data nothing opens.
        if (mSellDetailModel != null && mSellDetailModel.mAppointSellCarPageSwitch != null) {
            String carInfo = mSellDetailModel.mAppointSellCarPageSwitch
                    .mCarInfoPage;
            String addressInfo = mSellDetailModel.mAppointSellCarPageSwitch
                    .mTimeAddrPage;

            if (OPEN_PAGE_FLAG.equals(carInfo)) {
                ClueCarInfoActivity.start(getContext(),
                        purePhoneNumStr, mSellDetailModel.mProgress, mSellDetailModel
                                .mAppointSellCarPageSwitch);
            } else if (OPEN_PAGE_FLAG.equals(addressInfo)) {
                ClueCarInfoTwoActivity.start(getSafeActivity(), "",
                        purePhoneNumStr, mSellDetailModel
                                .mProgress, mSellDetailModel.mAppointSellCarPageSwitch);
            } else {
                CarInfoCommitSuccessActivity.startActivity(getSafeActivity(),
                        "", mSellDetailModel.mProgress);
            }
        } else if (mSellDetailModel != null) {
            ClueCarInfoActivity.start(getContext(), purePhoneNumStr, mSellDetailModel.mProgress);
        }
    }


    /**
     * 处理sellDataLiveData的数据
     */
    private void bindSellDataLiveData() {
        mSellDataLiveData.observe(this, modelResource ->
        {
            // Status 1 shows the loading view and status 2 shows the content. Any other status
            // hides the content and shows the error view, whose retry runs refreshData again.
            switch (modelResource.status) {
                case 1:
                    getLoadingView().show();
                    break;
                case 2:
                    getLoadingView().dismiss();
                    getEmptyView().dismiss();
                    getRealContentView().setVisibility(View.VISIBLE);

                    // The purchase model is handed to the view model before updateUI, which may
                    // attach the purchase child fragment.
                    mSellDetailModel = (SellDetailModel) modelResource.data.data;
                    mSellViewModel.setSellPurchaseModel(mSellDetailModel.mSellPurchaseModel);
                    updateUI();
                    break;
                default:
                    getLoadingView().dismiss();
                    getRealContentView().setVisibility(View.GONE);
                    getEmptyView().show(4,
                            getResource().getString(R.string.data_load_error));
                    getEmptyView().setRetryListener(v -> refreshData());
            }
        });
    }

    /**
     * Called from lazy load, the error retry and city changes. Both requests run each time and
     * report through separate LiveData, so page data and records update independently. The city id
     * is read at call time, so a city change picks up the new id.
     */
    public void refreshData() {
        if (mSellViewModel != null) {
            mSellViewModel.fetchSellData(mSellDataLiveData,
                    CityInfoHelper.getInstance().getCityId());

            // 交易记录
            mSellViewModel.fetchDealRecords(mDealRecordsLiveData);
        }
    }

    /**
     * 更新布局，当数据加载成功之后 刷新显示
     */
    private void updateUI() {
        // Returns early while there is no page data; the steps below dereference it.
        if (mSellDetailModel == null) {
            return;
        }
        // 抽取页面数据
        mPhone = mSellDetailModel.mPhone;
        mGuJiaUrl = mSellDetailModel.mGujiaUrl;

        // 更新顶部banner
        if (mSaleBinding.bannerImage != null && !Utils.isEmpty
                (mSellDetailModel.mTopBanners)) {
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResource())
                    .setPlaceholderImage(new PlaceholderDrawable(getContext()))
                    .build();
            mSaleBinding.bannerImage.setHierarchy(hierarchy);
            DraweeViewBindingAdapter.setImageUrl(mSaleBinding
                    .bannerImage, mSellDetailModel.mTopBanners.get(0).imgUrl, 2, "sell_top_banner");
        }

        // 更新买家急买module
        if (mSellDetailModel != null &&
                mSellDetailModel.mSellPurchaseModel != null
                && !Utils.isEmpty(mSellDetailModel.mSellPurchaseModel
                .cardList)) {
            showTargetFragment(BuyerPurchaseFragment
                            .class,
                    mSaleBinding.detailModule);
        }

        // 更新车banner图
        updateAdImage(mSellDetailModel.mNewCarBanner);

        // Shows the clue count, with "0" in place of a null or empty value.
        processApply(mSellDetailModel.mClueNum); // 更新 线索数

        processImgs(mSellDetailModel.mPicUrl);

        if (mSaleBinding.expandList != null) {
            // A new adapter is built on each successful load; a null question list gives zero
            // groups.
            ExpandAdapter adapter = new ExpandAdapter(mSellDetailModel.mQuestion);
            mSaleBinding.expandList.setAdapter(adapter);

            mSaleBinding.expandList.setOnGroupExpandListener(groupPosition -> {
                // Tracks the expanded group with the same 1-based label the header shows, e.g.
                // group 0 is reported as "Q1".
                new SellGuideShowTrack(NativeSaleFragment.this, "Q" + (groupPosition + 1)).commit();
            });
        }
    }

    private void updateAdImage(List<AdModel> adModels) {
        if (Utils.isEmpty(adModels)) {
            return;
        }

        addBanners(adModels);
    }

    private void addBanners(List<AdModel> mAdModels) {
        if (mSaleBinding.carBannerContainer == null) {
            return;
        }

        // The container is cleared and then gets one image view per ad, each 84 dp high with a 6
        // dp top margin.
        mSaleBinding.carBannerContainer.removeAllViews();

        for (AdModel model : mAdModels) {
            LinearLayout.LayoutParams WHParams = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(84f));
            WHParams.setMargins(0, DisplayUtil.dip2px(getContext(), 6f), 0, 0);

            GenericDraweeHierarchy hierarchy = buildGenericDraweeHierarchy();

            SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
            draweeView.setHierarchy(hierarchy);
            mSaleBinding.carBannerContainer.addView(draweeView, WHParams);

            DraweeViewBindingAdapter.setImageUrl(draweeView, model.imgUrl, 2, "banner@sale");
            // The ad model is stored as the view tag, so the click listener reads the ad from the
            // clicked view instead of capturing it.
            draweeView.setTag(model);
            setBannerItemClickListener(draweeView);
        }
    }

    @NonNull
    private GenericDraweeHierarchy buildGenericDraweeHierarchy() {
        return new GenericDraweeHierarchyBuilder(getResource())
                .setPlaceholderImage(new PlaceholderDrawable(getContext()))
                .build();
    }

    private void setBannerItemClickListener(View draweeView) {
        draweeView.setOnClickListener(v -> {
            // The tracking event is sent only when the ad has a non-empty ge value, but the link
            // opens either way.
            AdModel model = (AdModel) v.getTag();
            String ge = model.ge;
            if (!TextUtils.isEmpty(ge)) {
                new AdClickTrack(NativeSaleFragment.this, PageType.SELL)
                        .setGe(ge)
                        .commit();
            }
            OpenPageHelper.open(getSafeActivity(), model.link, model.title, "");
        });
    }

    /**
     * 初始化普通布局 控件显示
     */
    private void initViews() {
        ((SuperTitleBar) (getTitleBar())).setTitle("我要卖车");
        ((SuperTitleBar) (getTitleBar())).getSimpleMenuBtn().setImageResource(R.drawable
                .ic_telephone);
        ((SuperTitleBar) (getTitleBar())).getSimpleMenuBtn().setOnClickListener(v -> {
            // 打电话click上报
            new SellCarClickTrack(NativeSaleFragment.this, PhoneNumHelper.getInstance()
                    .getPhoneNum())
                    .commit();
            // Dials the number from PhoneNumHelper, the same path as the iv_phone branch of
            // onClickImpl.
            Dynamic400Service.getInstance().load(PhoneNumHelper.getInstance().getPhoneNum()).bind(NativeSaleFragment.this,
                    new Dynamic400Service.DefaultUiLayer(getSafeActivity()));
        });
        ((SuperTitleBar) (getTitleBar())).getSimpleMenuTv().setText("卖车进度");
        ((SuperTitleBar) (getTitleBar())).getSimpleMenuTv().setOnClickListener(v -> {
            // 卖车进度click上报
            new SellCarProcessInTabClickTrack(NativeSaleFragment.this).commit();
            // The progress page opens only once page data has loaded and supplied its URL.
            if (mSellDetailModel != null) {
                OpenPageHelper.open(getContext(), mSellDetailModel.mProgress, "卖车订单", "sale_page");
            }
        });

        // Chooses between the progress text and the phone button in the title bar from the current
        // login state.
        processRight();
        mSaleBinding.scrollView.setHeader(new View(getContext()));
        // Any scroll hides the soft keyboard.
        mSaleBinding.scrollView.setOnScrollListener((l) -> hideInputMethod(getSafeActivity()));

        mSaleBinding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mSaleBinding.scrollView.setFocusable(true);
        mSaleBinding.scrollView.setFocusableInTouchMode(true);
        // A touch moves focus to the scroll view itself, taking it from the phone inputs.
        // Returning false leaves the touch for normal scroll handling.
        mSaleBinding.scrollView.setOnTouchListener((v, event) -> {
            v.requestFocusFromTouch();
            return false;
        });

        // Both apply layouts use the same handler; loadApply tells them apart by the top layout's
        // id.
        loadApply(mSaleBinding.applyHeaderLayout.getRoot());

        mSaleBinding.expandList.setFocusable(false);
        loadApply(mSaleBinding.applyLayout.getRoot());

        setSoftInputMode(1);
        // The keyboard listener scrolls the lower apply input into view when the keyboard opens.
        addKeyboardListener(mKeyboardListener);
    }

    public void processRight() {
        // The bound flag is updated as well as the two menu views, so both follow the same login
        // state.
        mIsLogin.set(UserHelper.getInstance().isLoggedIn());
        if (UserHelper.getInstance().isLoggedIn()) {
            ((SuperTitleBar) (getTitleBar())).getSimpleMenuTv().setVisibility(View.VISIBLE);
            ((SuperTitleBar) (getTitleBar())).getSimpleMenuBtn().setVisibility(View.GONE);
        } else {
            ((SuperTitleBar) (getTitleBar())).getSimpleMenuTv().setVisibility(View.GONE);
            ((SuperTitleBar) (getTitleBar())).getSimpleMenuBtn().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 预约卖车 点击事件
     *
     * @param view 获取预约卖车相关的布局控件
     */
    private void loadApply(View view) {
        View button = view.findViewById(R.id.btn_apply);
        button.setOnClickListener(v -> {
            // Set on every click so that the clue observer later marks the layout that actually
            // submitted.
            mIsTopClick = R.id.layout_top_sale_apply == view.getId();
            EditText editText = view.findViewById(R.id.edit_input);
            mInput = editText.getText().toString();
            // An invalid number only shows a notice and turns the field red, with no request sent.
            // A valid one turns the field grey, is tracked and is submitted with mNeedShow true.
            if (!PhoneNumHelper.isValidPhoneNum(mInput)) {
                ToastUtil.showNotice
                        (Common.getInstance()
                                .getApplication().getString(R.string
                                        .tips_phone_input));
                editText.setBackgroundResource(R.drawable.bg_edit_text_red);
            } else {
                editText.setBackgroundResource(R.drawable.bg_edit_text_grey);
                //tracking
                new BookingCarTopClickTrack(NativeSaleFragment.this, mInput).commit();
                mNeedShow = true;
                commitOrder();
            }
        });
    }

    private void commitOrder() {
        // Sends the stored number, the current city, the channel, "0" when logged in or "1" when
        // not, and the verification flag; the result arrives in mSellClueLiveData.
        mSellViewModel.commitSellClue(mSellClueLiveData, mInput, CityInfoHelper.getInstance().getCityId(), Config
                .getInstance().getChannel(), (UserHelper.getInstance().isLoggedIn() ? "0" : "1"), mValidation);
    }

    /**
     * 用户已登录，请求成功提示
     */
    private void showTipsDialog() {
        // The clue observer and event handlers can reach this while the fragment is not added, and
        // then no dialog is built.
        if (!isAdded()) {
            return;
        }

        SimpleDialog dialog = new SimpleDialog.Builder(getSafeActivity())
                .setLayout(R.layout.dialog_simple_custom)
                .setType(1)
                .setCancelable(false)
                .setTitle("提交成功").setDescription("示例车商将尽快与您联系").setPositiveButton("我知道了", v -> {
                    // Dismissing the success dialog clears both the stored and the bound input
                    // before opening the progress page.
                    mInput = "";
                    mEditInput.set("");
                    Intent intent = new Intent(getContext(), SellCarsProgressActivity.class);
                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }).create();
        dialog.show();
    }

    /**
     * 用户未登录，请求成功提示
     */
    private void showTipsDialogToLogin() {
        if (!isAdded()) {
            return;
        }

        SimpleDialog dialog =
                new SimpleDialog.Builder(getSafeActivity())
                        .setLayout(R.layout.dialog_simple_custom)
                        .setType(2)
                        .setCancelable(false)
                        .setTitle("提交成功")
                        .setDescription("登录后客服会更快联系您，也可以实时查阅卖车进度哦")
                        .setPositiveButton("去登录", v -> {
                            // Login starts with request code 0. The booking is resubmitted by the
                            // LoginEvent handler, which sees the still non-empty mInput.
                            LoginActivity.startForResult(getSafeActivity(), 0);
                        }).create();
        dialog.show();
    }

    /**
     * 更新 线索数
     */
    private void processApply(String clueNum) {
        if (mSaleBinding.priceText == null) {
            return;
        }

        // A null or empty count is shown as "0" before the number animation starts.
        String count = TextUtils.isEmpty(clueNum) ? "0" : clueNum;
        mSaleBinding.priceText.setText(count);
        mSaleBinding.priceText.startAnim();
    }

    private KeyboardUtils.KeyboardHelper.KeyboardListener mKeyboardListener = new KeyboardUtils
            .KeyboardHelper.KeyboardListener() {
        @Override
        public void onKeyboardChanged(int softKeyboardHeight, @NonNull Rect visibleScreenArea) {
            // Acts only when the reported keyboard height exceeds the bottom of the visible area
            // and focus is on the lower apply input. It scrolls to the bottom and requests focus
            // again 10 ms later so the input keeps focus after the scroll.
            if (softKeyboardHeight > visibleScreenArea.bottom) {
                View focusView = getSafeActivity().getCurrentFocus();
                if (focusView == mSaleBinding.applyLayout.editText) {
                    mSaleBinding.scrollView.fullScroll(View.FOCUS_DOWN);
                    ThreadManager.postDelayed(() -> focusView.requestFocus(), 10);
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        // Refetches page data and records for the newly chosen city.
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // A non-empty mInput means a booking is waiting for login. It is resubmitted with
        // mNeedShow false, so its success goes straight to the progress page instead of the
        // dialog.
        if (!TextUtils.isEmpty(mInput)) {
            mNeedShow = false;
            commitOrder();
        }
        processRight();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhoneVerificationEvent event) {
        // A successful check resubmits the same number with mValidation "1". A failed one resets
        // the verification state and clears both inputs, ending the booking round.
        if (event.verified) {
            mValidation = "1";
            mNeedShow = false;
            commitOrder();
        } else {
            mHasShow = false;
            mValidation = "0";
            mInput = "";
            mEditInput.set("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SellCarEvent event) {
        // Routes through appointSellCarClick, which opens nothing until page data has loaded.
        if (event != null && !TextUtils.isEmpty(event.phoneNum)) {
            appointSellCarClick(event.phoneNum);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        processRight();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().unregister(this);
    }

    private void processImgs(List<String> imgStr) {
        // Returns when there is no list or the fragment is detached; empty URLs are skipped
        // without leaving a gap.
        if (imgStr == null || !isAdded()) {
            return;
        }

        mSaleBinding.imageLayout.removeAllViews();
        for (int i = 0; i < imgStr.size(); i++) {
            if (TextUtils.isEmpty(imgStr.get(i))) {
                continue;
            }

            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResource())
                    .setPlaceholderImage(new PlaceholderDrawable(getContext()))
                    .build();
            // Each image is 300 px high in raw pixels, unlike the dp-based margins, with 40 dp
            // side and 10 dp vertical margins. The container padding is reset to the same value on
            // every pass.
            LinearLayout.LayoutParams WHParams = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, 300);
            WHParams.setMargins(UiUtils.dp2px(40f), UiUtils.dp2px(10f), UiUtils.dp2px
                    (40f), UiUtils.dp2px
                    (10f));
            WHParams.gravity = Gravity.CENTER;

            SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
            draweeView.setHierarchy(hierarchy);
            mSaleBinding.imageLayout.addView(draweeView, WHParams);
            mSaleBinding.imageLayout.setPadding(0, UiUtils.dp2px(20f), 0, UiUtils
                    .dp2px(20f));

            DraweeViewBindingAdapter.setImageUrl(draweeView, imgStr.get(i), 2, "pic@sale");
        }
    }

    /**
     * 展示 aClass 的 fragment
     *
     * @param aClass            用类名实例化fragment
     * @param itemModuleBinding 展示aClass的view添加到这个View中来
     */
    private void showTargetFragment(Class aClass, LayoutDetailPageModuleBinding itemModuleBinding) {
        // The first call creates the fragment from the class and attaches it to the module
        // container. Later calls re-show the container and call onRefresh. Entries are stored
        // under the created fragment's class name but looked up by aClass, so reuse depends on the
        // two names being equal.
        if (!mFragments.containsKey(aClass.getName())) {
            BaseUiFragment fragment = (BaseUiFragment)
                    ExpandFragment.newFragment(getSafeActivity(), aClass);
            showChildFragment(fragment, itemModuleBinding.getRoot().getId());
            mFragments.put(fragment.getClass().getName(), fragment);
            mViews.put(fragment.getClass().getName(), itemModuleBinding.getRoot());
        } else {
            if (mViews.containsKey(aClass.getName())) {
                mViews.get(aClass.getName()).setVisibility(View.VISIBLE);
            }
            if (mFragments.containsKey(aClass.getName())) {
                mFragments.get(aClass.getName()).onRefresh();
            }
        }
    }

    @Override
    public boolean onClickImpl(View view) {
        // The iv_phone and tv_right branches repeat the title bar handlers from initViews. Every
        // branch returns true, including clicks that match no id.
        int id = view.getId();
        if (id == R.id.iv_phone) {
            // 打电话click上报
            new SellCarClickTrack(NativeSaleFragment.this, PhoneNumHelper.getInstance()
                    .getPhoneNum())
                    .commit();
            Dynamic400Service.getInstance().load(PhoneNumHelper.getInstance().getPhoneNum()).bind(NativeSaleFragment.this,
                    new Dynamic400Service.DefaultUiLayer(getSafeActivity()));

        } else if (id == R.id.tv_right) {
            // 卖车进度click上报
            new SellCarProcessInTabClickTrack(NativeSaleFragment.this).commit();
            if (mSellDetailModel != null) {
                OpenPageHelper.open(getContext(), mSellDetailModel.mProgress, "卖车订单", "sale_page");
            }

        } else if (id == R.id.btn_consult) {
            // 免费咨询click上报
            new FreeConsultationClickTrack(NativeSaleFragment.this).commit();
            // The consult button dials mPhone from the page data, not the PhoneNumHelper number
            // used by the phone button.
            Dynamic400Service.getInstance().load(mPhone).bind(NativeSaleFragment.this,
                    new Dynamic400Service.DefaultUiLayer(getSafeActivity()));
        } else if (id == R.id.btn_evaluate) {
            // 爱车估价click上报
            new CarValuationClickTrack(NativeSaleFragment.this).commit();
            OpenPageHelper.open(getSafeActivity(), mGuJiaUrl, "爱车估价", "");
        } else if (id == R.id.tv_check_deal_records) {
            new CheckAllRecordsBtnClickTrack(getSafeActivity()).commit();
            // mDealRecordUrl stays null until the records request succeeds.
            OpenPageHelper.open(getContext(), mDealRecordUrl, "", "");
        } else if (id == R.id.image_banner) {
            // Clicks before the page data loads, or with no top banner, are consumed without
            // action.
            if (mSellDetailModel == null ||
                    Utils.isEmpty(mSellDetailModel.mTopBanners)) {
                return true;
            }

            AdModel adModel = mSellDetailModel.mTopBanners.get(0);
            String link = adModel.link;
            String title = adModel.title;

            OpenPageHelper.open(getContext(), link, title, "");
            if (!TextUtils.isEmpty(adModel.ge)) {
                new SellTopBannerClickTrack(NativeSaleFragment.this)
                        .setGe(adModel.ge)
                        .commit();
            }
        }

        return true;
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

    /**
     * 卖车问答列表适配器
     */
    class ExpandAdapter extends BaseExpandableListAdapter {
        /**
         * Each question is one group with exactly one child, its answer.
         */
        private List<SellDetailModel.QuestionBean> questions;

        ExpandAdapter(List<SellDetailModel.QuestionBean> questions) {
            this.questions = questions;
        }

        @Override
        final public int getGroupCount() {
            return questions != null ? questions.size() : 0;
        }

        @Override
        final public int getChildrenCount(int groupPosition) {
            // A fixed child count of 1 lets getChildId reuse the group position as a unique id.
            return 1;
        }

        final public String getQuestion(int groupPosition) {
            return questions.get(groupPosition).mQues;
        }

        final public String getAnswer(int groupPosition, int childPosition) {
            // childPosition is ignored because the answer is the only child.
            return questions.get(groupPosition).mAnser;
        }

        @Override
        final public Object getGroup(int groupPosition) {
            return getQuestion(groupPosition);
        }

        @Override
        final public Object getChild(int groupPosition, int childPosition) {
            return getAnswer(groupPosition, childPosition);
        }

        @Override
        final public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        final public long getChildId(int groupPosition, int childPosition) {
            return groupPosition;
        }

        @Override
        final public boolean hasStableIds() {
            return false;
        }

        @Override
        final public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new header is inflated only when no view is recycled; a reused one gets its holder
            // back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getContext(), R.layout.layout_sale_header, null);
                holder.pos = convertView.findViewById(R.id.tv_pos);
                holder.title = convertView.findViewById(R.id.tv_title);
                holder.arrow = convertView.findViewById(R.id.iv_arrow);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The label is 1-based, e.g. position 2 shows "Q3", matching the expand tracking in
            // updateUI.
            holder.pos.setText("Q" + (groupPosition + 1));
            holder.title.setText(getQuestion(groupPosition));
            // The arrow picture follows the group's expanded state.
            holder.arrow.setImageResource(isExpanded ? R.drawable.ic_arrow_up_green_detail : R.drawable.ic_arrow_down);
            return convertView;
        }

        @Override
        final public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // A new child view is built on every call and convertView is ignored; it holds the
            // answer text and a 0.5 dp divider below it.
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView content = new TextView(getContext());
            content.setPadding(0, 0, DisplayUtil.dip2px(getContext(), 15), DisplayUtil.dip2px(getContext(), 15));
            content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            content.setLineSpacing(3f, 1.2f);
            content.setTextColor(getResource().getColor(R.color.color_999));
            content.setText(getAnswer(groupPosition, childPosition));
            layout.addView(content);
            addDivider(layout);
            return layout;
        }

        private void addDivider(LinearLayout layout) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(getContext(), 0.5f)
            );
            View view = new View(getContext());
            view.setBackgroundColor(getResource().getColor(R.color.color_e6e6e6));
            layout.addView(view, layoutParams);
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        final class ViewHolder {
            TextView pos;
            TextView title;
            ImageView arrow;
        }
    }

    @Override
    public String getPageName() {
        // Page name string kept unchanged as the page identifier.
        return "首页-卖车-tab";
    }
}
