/*
 * Drives the sell-a-car tab: data loading is deferred to onLazyLoadImpl, where refreshData asks
 * SellViewModel to fill two LiveData holders (sale details and deal records), whose observers fill
 * the banners, apply counter, pictures, FAQ list and deal record rows. Two phone-number forms
 * share one submit path: loadApply validates the number, commitOrder posts it into
 * mSellClueLiveData, and that observer chooses between the phone-auth page, a login or tip dialog,
 * the progress page, or a follow-up page picked by the page switch flags. EventBus events for
 * login, phone auth, refresh and logout resubmit, reload or update the title bar, so registration
 * in onCreateImpl must be paired with unregistration in onDestroyImpl. mInput, mNeedShow,
 * mHasShow, mValidation and mIsTopClick carry one submission across these callbacks.
 */
package com.oblalor.android.haoche_c.ui.sell;

import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.app.DeviceInfoManager;
import com.oblalor.android.component.image.ImageLoader;
import com.oblalor.android.data.event.RefreshSellEvent;
import com.oblalor.android.data.event.account.LoginEvent;
import com.oblalor.android.data.event.account.LogoutEvent;
import com.oblalor.android.data.event.auth.PhoneAuthEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FragmentSaleBinding;
import com.oblalor.android.haoche_c.databinding.ItemOrderRecordLayoutBinding;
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
import com.oblalor.android.network.model.SellClueModel;
import com.oblalor.android.network.model.SellDetailModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.service.PhoneCallService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.PageVisitTrack;
import com.oblalor.android.statistic.track.ad.AdClickTrack;
import com.oblalor.android.statistic.track.progress.SellProgressClickTrack;
import com.oblalor.android.statistic.track.record.CheckDealRecordsClickTrack;
import com.oblalor.android.statistic.track.record.DealRecordItemClickTrack;
import com.oblalor.android.statistic.track.sell.ApplyClickTrack;
import com.oblalor.android.statistic.track.sell.ConsultClickTrack;
import com.oblalor.android.statistic.track.sell.EvaluateClickTrack;
import com.oblalor.android.statistic.track.sell.PhoneClickTrack;
import com.oblalor.android.statistic.track.sell.QuestionExpandTrack;
import com.oblalor.android.statistic.track.sell.TopBannerClickTrack;
import com.oblalor.android.utils.CollectionUtil;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.PhoneNumberManager;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.PlaceholderDrawable;
import com.oblalor.android.view.SuperTitleBar;

import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.util.KeyboardUtil;
import common.util.ScreenUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the bound layout's clicks through onClickImpl; the apply buttons and the title bar
 * menus get their own listeners in loadApply and initViews.
 */
public class NativeSaleFragment extends BaseUiFragment implements View.OnClickListener{

    private SellViewModel mSellViewModel;
    private String mGuJiaUrl;
    /**
     * Latest sale detail payload, set only by the sale-data observer on status 2; click handlers
     * and appointSellCarClick read it, and several of them check it for null first.
     */
    private SellDetailModel mSellDetailModel;
    private String mPhone;
    /**
     * Records which form submitted last, set in loadApply, so the clue observer recolours the
     * input of that same form.
     */
    private boolean mIsTopClick;
    /**
     * True for a submission from an apply button and false for a resubmission triggered by
     * LoginEvent or PhoneAuthEvent; on the no-collect-URL path it chooses between the tip dialog
     * and opening the progress page directly.
     */
    private boolean mNeedShow;
    /**
     * Sent with every clue submission; becomes "1" only after a successful PhoneAuthEvent and
     * returns to "0" when auth fails.
     */
    private String mValidation = "0";
    /**
     * Keeps the phone-auth page from opening twice for one submission: set when that page is
     * opened and cleared after the next status 2 or -1 result.
     */
    private boolean mHasShow = false;

    private FragmentSaleBinding mSaleBinding;
    /**
     * Each holder is filled by SellViewModel and observed in one of the bind methods, so a fetch
     * result reaches the UI only after onViewCreatedImpl has attached its observer.
     */
    private final MutableLiveData<Resource<Model<SellDetailModel>>> mSellDataLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<SellClueModel>>> mSellClueLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<DealRecordsModel>>> mDealRecordsLiveData = new MutableLiveData<>();

    /**
     * Bound to the layout; set to true only when at least one deal record row will be shown.
     */
    private ObservableField<Boolean> mShowDealView = new ObservableField<>();
    private ObservableField<Boolean> mIsLogin = new ObservableField<>();
    /**
     * The same field instance is handed to both apply layouts, so one set("") call clears the
     * input of both forms.
     */
    private ObservableField<String> mEditInput = new ObservableField<>();
    private String mDealRecordUrl;
    private String mInput;

    /**
     * Value that a page switch entry must equal for its page to be opened in appointSellCarClick.
     */
    public final static String OPEN_PAGE_FLAG = "1";

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        addFlags(256);
        // Must stay paired with the unregister in onDestroyImpl; the four @Subscribe methods at
        // the end depend on this registration.
        EventBusService.getInstance().register(this);
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

    @Override
    public String getPageName() {
        return "首页-卖车-tab";
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sale, container, false);
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Order matters: initViewModel creates mSaleBinding and mSellViewModel, which initViews
        // and every observer use.
        initViewModel();
        initViews();
        bindSellDataLiveData();
        bindSellClueLiveData();
        bindSellRecordsLiveData();
    }


    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        if (visibility == View.VISIBLE) {
            // A visit is tracked every time the tab becomes visible, not only on first show.
            new PageVisitTrack(PageType.SELL, getSafeActivity()).commit();
        }
    }

    @Override
    protected void onLazyLoadImpl() {
        // Network loading waits for the lazy-load callback rather than starting in
        // onViewCreatedImpl.
        refreshData();
    }

    private void initViewModel() {
        mSellViewModel = new SellViewModel();
        // Binds to the content view the base class already holds instead of inflating a second
        // copy.
        mSaleBinding = DataBindingUtil.bind(getRealContentView());
        mSaleBinding.setClickListener(this);
        mSaleBinding.layoutTitle.setClickListener(this);
        // The ObservableField instances are passed in once; later set() calls in processRight and
        // the clue observer update the bound views without rebinding.
        mSaleBinding.layoutTitle.setIsLogin(mIsLogin);
        mSaleBinding.layoutTopSaleApply.setInput(mEditInput);
        mSaleBinding.layoutSaleApply.setInput(mEditInput);
        mSaleBinding.layoutDealRecords.setClickListener(this);
        mSaleBinding.setShowDealView(mShowDealView);
    }

    private void bindSellRecordsLiveData() {
        mDealRecordsLiveData.observe(this, result -> {
            // Only status 2 is handled; any other status leaves the previously shown records and
            // URL in place.
            switch (result.status) {
                case 2:
                    List<DealRecordsModel.DetailModel> list = result.data.data.list;
                    mDealRecordUrl = result.data.data.mMoreUrl;
                    updateDealRecordsView(list);
                    break;
            }
        });
    }

    private void updateDealRecordsView(List<DealRecordsModel.DetailModel> list) {
        // The view model maps the list length to a row count; a count of zero or less hides the
        // whole deal-record section and skips filling it.
        int size = mSellViewModel.getShowCount(list.size());
        mShowDealView.set(size > 0);
        if (size <= 0) {
            return;
        }
        fillDealRecordsListView(mSaleBinding.layoutDealRecords.dealRecordsContainer, list, size);
    }

    private void fillDealRecordsListView(LinearLayout dealRecordsLayout, List<DealRecordsModel.DetailModel> list, int length) {
        if (dealRecordsLayout != null) {
            // Old rows are removed first so a refresh replaces the list instead of appending to
            // it.
            dealRecordsLayout.removeAllViews();
        }

        for (int i = 0; i < length; i++) {
            final DealRecordsModel.DetailModel model = list.get(i);
            // Inflated with no parent and attached to the container at the end of the loop body.
            ItemOrderRecordLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mSaleBinding.getRoot().getContext()),R.layout.item_order_record_layout, null ,false);
            binding.setModel(model);
            // Copies the loop index into a final local so the click listener can report the row's
            // position.
            final int position = i;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are ignored when the fragment has no activity or the record has no
                    // puid, so neither tracking nor navigation happens.
                    if (getSafeActivity() == null || TextUtils.isEmpty(model.mPuid)) {
                        return;
                    }
                    // 记录该条
                    new DealRecordItemClickTrack(getSafeActivity()).setItem(position, model.mPuid).commit();
                    CarDetailsActivity.start(getContext(), model.mPuid);
                }
            });
            dealRecordsLayout.addView(binding.getRoot());
        }
    }

    private void bindSellClueLiveData() {
        // Removing earlier observers first keeps a repeated bind from attaching this handler
        // twice.
        mSellClueLiveData.removeObservers(this);
        mSellClueLiveData.observe(this, result -> {
            if (result == null) return;
            // After status 2 or -1 the value is reset to null, so a re-attached observer does not
            // replay the old result; the null check above absorbs the null emission this causes.
            if (result.status == -1 || result.status == 2) {
                mSellClueLiveData.setValue(null);
            }
            switch (result.status) {
                case 2:
                    // On the first success with mOpen true, the phone-auth page opens and handling
                    // stops; a successful PhoneAuthEvent then resubmits, and that second result
                    // passes here because mHasShow is already true.
                    if (! mHasShow && result.data.data != null && result.data.data.mOpen) {
                        PhoneAuthActivity.start(getSafeActivity(), mInput);
                        mHasShow = true;
                        return;
                    }
                    // Cleared on every success that gets past the auth step, so the next
                    // submission can open the auth page again.
                    mHasShow = false;
                    // Resets the background of the form that submitted, which loadApply recorded
                    // in mIsTopClick.
                    if (mIsTopClick) {
                        mSaleBinding.layoutTopSaleApply.editInput.setBackgroundResource(R.drawable.bg_edit_text_grey);
                    } else {
                        mSaleBinding.layoutSaleApply.editInput.setBackgroundResource(R.drawable.bg_edit_text_grey);
                    }
                    // Without a loaded detail model, clue data or collect URL, the follow-up pages
                    // are skipped and the user is sent to login, a tip dialog or the progress
                    // page.
                    if (mSellDetailModel == null || result.data.data == null ||
                            TextUtils.isEmpty(result.data.data.mCollectUrl)) {
                        // For a logged-out user the login dialog is shown; after login, LoginEvent
                        // resubmits the pending number with mNeedShow false.
                        if (!UserHelper.getInstance().isLoggedIn()) {
                            showTipsDialogToLogin();
                            break;
                        }
                        // For example, after an apply-button tap (mNeedShow true) a dialog appears
                        // first, while a resubmission after login opens the progress page straight
                        // away and clears both inputs.
                        if (mNeedShow) {
                            showTipsDialog();
                        } else {
                            mInput = "";
                            mEditInput.set("");
                            Intent intent = new Intent(getContext(), SellCarsProgressActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        return;
                    }
                    // Must run before mInput is cleared on the next line, because the follow-up
                    // pages receive mInput as the phone number.
                    appointSellCarClick();
                    mInput = "";
                    // Only the bound field is cleared here, 200 ms later on the main thread;
                    // mInput was already emptied right away.
                    ThreadManager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEditInput.set("");
                        }
                    },200);
                    break;
                case -1:
                    // On failure the submitting form turns red and mHasShow is cleared, so a retry
                    // can open the phone-auth page again.
                    if (mIsTopClick) {
                        mSaleBinding.layoutTopSaleApply.editInput.setBackgroundResource(R.drawable.bg_edit_text_red);
                    } else {
                        mSaleBinding.layoutSaleApply.editInput.setBackgroundResource(R.drawable.bg_edit_text_red);
                    }
                    mHasShow = false;
                    ToastUtil.showToast("预约失败，请重试");
                    break;
            }
        });
    }

    private void appointSellCarClick() {
        // Relies on mSellDetailModel being non-null, which the clue observer checks before
        // calling. Example: carInfoPage "1" opens ClueCarInfoActivity whatever timeAddrPage holds;
        // carInfoPage "0" with timeAddrPage "1" opens ClueCarInfoTwoActivity; any other pair goes
        // to the commit-success page.
        if (mSellDetailModel.mAppointSellCarPageSwitch != null) {
            String page1 = mSellDetailModel.mAppointSellCarPageSwitch.mCarInfoPage;
            String page2 = mSellDetailModel.mAppointSellCarPageSwitch.mTimeAddrPage;
           if (OPEN_PAGE_FLAG.equals(page1)) {
                ClueCarInfoActivity.start(getContext(), mInput, mSellDetailModel.mProgress,
                        mSellDetailModel.mAppointSellCarPageSwitch);
            } else if (OPEN_PAGE_FLAG.equals(page2)) {
                ClueCarInfoTwoActivity.start(getSafeActivity(), "", mInput,
                        mSellDetailModel.mProgress,mSellDetailModel.mAppointSellCarPageSwitch);
           } else {
               CarInfoCommitSuccessActivity.startActivity(getSafeActivity(),
                       "", mSellDetailModel.mProgress);
           }
        } else {
            // Without a page switch object, the three-argument ClueCarInfoActivity entry is used.
            ClueCarInfoActivity.start(getContext(), mInput, mSellDetailModel.mProgress);
        }
    }

    private void bindSellDataLiveData() {
        mSellDataLiveData.observe(this, result -> {
            // Status 1 shows the loading view, status 2 shows content, and any other status shows
            // the empty view with a retry that calls refreshData again.
            switch (result.status) {
                case 1:
                    getLoadingView().show();
                    break;
                case 2:
                    getLoadingView().hide();
                    getEmptyView().hide();
                    getRealContentView().setVisibility(View.VISIBLE);
                    // Stored before updateUI, which reads it and returns early when the payload is
                    // null.
                    mSellDetailModel = result.data.data;
                    updateUI();
                    break;
                default:
                    getLoadingView().hide();
                    getRealContentView().setVisibility(View.GONE);
                    getEmptyView().show(4, "加载失败");
                    getEmptyView().setRetryListener((View v) -> refreshData());
                    break;
            }
        });
    }

    public void refreshData() {
        // The view model exists only after onViewCreatedImpl, but a RefreshSellEvent can arrive
        // earlier because registration happens in onCreateImpl; this guard turns such calls into
        // no-ops.
        if (null != mSellViewModel) {
            // Both requests are issued together and answer into separate LiveData holders, so
            // records and details can arrive in either order.
            mSellViewModel.fetchSellData(mSellDataLiveData, CityInfoHelper.getInstance().getCityId());
            mSellViewModel.fetchDealRecords(mDealRecordsLiveData);
        }
    }

    private void updateUI() {
        if (mSellDetailModel == null) {
            return;
        }

        // Cached for the consult and evaluate click handlers, which use these values rather than
        // reading the model again.
        mPhone = mSellDetailModel.mPhone;
        mGuJiaUrl = mSellDetailModel.mGujiaUrl;

        // Only the first top banner is shown; the image_banner click handler likewise opens entry
        // 0.
        if (mSaleBinding.imageBanner != null && !CollectionUtil.isEmpty(mSellDetailModel.mTopBanners)) {
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResource())
                    .setPlaceholderImage(new PlaceholderDrawable(getContext()))
                    .build();
            mSaleBinding.imageBanner.setHierarchy(hierarchy);
            ImageLoader.display(mSaleBinding.imageBanner, mSellDetailModel.mTopBanners.get(0).imgUrl, 2,"sell_top_banner");
        }
        updateAdImage(mSellDetailModel.mNewCarBanner);
        processApply(mSellDetailModel.mClueNum);
        processImgs(mSellDetailModel.mPicUrl);

        if (mSaleBinding.questionList != null) {
            // A new adapter is built on every refresh; the expand listener reports groups
            // one-based, so group 0 is tracked as "Q1".
            ExpandableListAdapter adapter = new QuestionAdapter(mSellDetailModel.mQuestion);
            mSaleBinding.questionList.setAdapter(adapter);
            mSaleBinding.questionList.setOnGroupExpandListener(groupPosition -> new QuestionExpandTrack(NativeSaleFragment.this,
                    "Q" + (groupPosition+1)).commit());
        }
    }

    private void updateAdImage(List<AdModel> adList) {
        // An empty or null list leaves any banners from an earlier load untouched.
        if (CollectionUtil.isEmpty(adList)) {
            return;
        }
        addBanners(adList);
    }

    private void addBanners(List<AdModel> parentView) {
        if (mSaleBinding.bannerContainer == null) {
            return;
        }
        // Cleared before adding so each refresh shows exactly the current ad list.
        mSaleBinding.bannerContainer.removeAllViews();
        for(AdModel model: parentView) {
            // Each banner is full width and 84dp high, with a 10dp top margin between banners.
            int height = DisplayUtil.dip2px(84f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.setMargins(0, DisplayUtil.dip2px(getContext(), 10),
                    0, 0);

            GenericDraweeHierarchy hierarchy = buildGenericDraweeHierarchy();
            SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
            draweeView.setHierarchy(hierarchy);

            mSaleBinding.bannerContainer.addView(draweeView, params);
            ImageLoader.display(draweeView, model.imgUrl, 2,"banner@sale");
            // The model is stored in the tag so one shared click listener can read the tapped
            // banner's link, title and ge.
            draweeView.setTag(model);
            setBannerItemClickListener(draweeView);
        }
    }

    private GenericDraweeHierarchy buildGenericDraweeHierarchy() {
        return new GenericDraweeHierarchyBuilder(getResource())
                .setPlaceholderImage(new PlaceholderDrawable(getContext()))
                .build();
    }

    private void setBannerItemClickListener(View view) {
        view.setOnClickListener(v -> {
            AdModel model = (AdModel) v.getTag();
            String ge = model.ge;
            // ge is tracked only when non-empty; the web page opens either way.
            if (!TextUtils.isEmpty(ge)) {
                new AdClickTrack(NativeSaleFragment.this, PageType.SELL).setGe(ge).commit();
            }
            OpenPageHelper.openWebPage(getSafeActivity(), model.link, model.title, "");
        });
    }

    private void initViews() {
        ((SuperTitleBar) getTitleBar()).setTitle("我要卖车");
        ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setImageResource(R.drawable.ic_telephone);
        ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setOnClickListener((view) -> {
            // The title-bar phone button always dials the service number, not the number from the
            // sale details.
            new PhoneClickTrack(NativeSaleFragment.this, PhoneNumberManager.getInstance().getServicePhone()).commit();
            PhoneCallService.getInstance().setPhone(PhoneNumberManager.getInstance().getServicePhone()).call(NativeSaleFragment.this,
                    new PhoneCallService.DefaultCallback(getSafeActivity()));
        });
        ((SuperTitleBar) getTitleBar()).getSimpleMenuTv().setText("卖车进度");
        ((SuperTitleBar) getTitleBar()).getSimpleMenuTv().setOnClickListener( (view) -> {
            new SellProgressClickTrack(NativeSaleFragment.this).commit();
            // The progress text does nothing until sale details have loaded, since the URL comes
            // from that payload.
            if (mSellDetailModel != null) {
                OpenPageHelper.openWebPage(getContext(), mSellDetailModel.mProgress, "卖车订单", "sale_page");
            }
        });
        // Sets which title-bar menu is visible according to the current login state.
        processRight();

        mSaleBinding.scrollView.setHeader(new View(getContext()));
        // Any scroll hides the soft keyboard.
        mSaleBinding.scrollView.setOnScrollListener(scrollY -> hideInputMethod(getSafeActivity()));

        // With FOCUS_BEFORE_DESCENDANTS and a focus request on each touch, the scroll view takes
        // focus away from the inputs; returning false lets the touch still reach normal scrolling.
        mSaleBinding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mSaleBinding.scrollView.setFocusable(true);
        mSaleBinding.scrollView.setFocusableInTouchMode(true);
        mSaleBinding.scrollView.setOnTouchListener((v, event) -> {
            v.requestFocusFromTouch();
            return false;
        });

        View inputView = mSaleBinding.layoutTopSaleApply.getRoot();
        // Both forms are wired by the same loadApply; it tells them apart by the root view's id.
        loadApply(inputView);

        mSaleBinding.questionList.setFocusable(false);

        View titleInputView = mSaleBinding.layoutSaleApply.getRoot();

        loadApply(titleInputView);

        setSoftInputMode(1);
        addKeyboardListener(mKeyboardListener);
    }

    /**
     * When the keyboard height exceeds visibleRect.bottom and the lower form's input has focus,
     * the view scrolls to the bottom; focus is requested again 10 ms later because fullScroll
     * moves focus to the bottommost view.
     */
    private KeyboardUtil.KeyboardWatcher.OnKeyboardChangeListener mKeyboardListener = new KeyboardUtil.KeyboardWatcher.OnKeyboardChangeListener() {
        @Override
        public void onKeyboardChange(int keyboardHeight, @NonNull Rect visibleRect) {
            if (keyboardHeight > visibleRect.bottom) {  // 键盘显示
                final View focusView = getSafeActivity().getCurrentFocus();
                if (focusView == mSaleBinding.layoutSaleApply.editInput) {
                    mSaleBinding.scrollView.fullScroll(View.FOCUS_DOWN);
                    ThreadManager.postDelayed(() -> focusView.requestFocus(), 10);
                }
            }
        }
    };

    public void processRight() {
        // mIsLogin drives the bound title layout, and the branches below show the progress text
        // when logged in or the phone button when logged out.
        mIsLogin.set(UserHelper.getInstance().isLoggedIn());
        if (UserHelper.getInstance().isLoggedIn()) {
            ((SuperTitleBar) getTitleBar()).getSimpleMenuTv().setVisibility(View.VISIBLE);
            ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setVisibility(View.GONE);
        } else {
            ((SuperTitleBar) getTitleBar()).getSimpleMenuTv().setVisibility(View.GONE);
            ((SuperTitleBar) getTitleBar()).getSimpleMenuBtn().setVisibility(View.VISIBLE);
        }
    }

    private void loadApply(View inputView) {
        inputView.findViewById(R.id.btn_apply).setOnClickListener(view -> {
            // True only when the tapped button sits in the layout whose root id is
            // layout_top_sale_apply.
            mIsTopClick = R.id.layout_top_sale_apply == inputView.getId();
            EditText editText = (EditText) inputView.findViewById(R.id.edit_input);
            mInput = editText.getText().toString();
            // An invalid number gets a toast and a red input and is not submitted; mInput still
            // keeps the rejected text.
            if (!PhoneNumberManager.isValidPhone(mInput)) {
                ToastUtil.showToast(R.string.tips_phone_input);
                editText.setBackgroundResource(R.drawable.bg_edit_text_red);
                return;
            }
            editText.setBackgroundResource(R.drawable.bg_edit_text_grey);
            new ApplyClickTrack(NativeSaleFragment.this, mInput).commit();
            // Marks this as a direct submission, so a success without a collect URL shows the tip
            // dialog.
            mNeedShow = true;
            commitOrder();
        });
    }

    private void commitOrder() {
        // The login flag is sent as "0" when logged in and "1" when logged out, together with the
        // current mValidation value.
        mSellViewModel.submitSellClue(mSellClueLiveData, mInput, CityInfoHelper.getInstance().getCityId(),
                DeviceInfoManager.getInstance().getDeviceId(), UserHelper.getInstance().isLoggedIn()?"0":"1", mValidation);
    }

    private void showTipsDialog() {
        // Dialogs are skipped when the fragment is detached, because they are built on
        // getSafeActivity.
        if (!isAdded()) {
            return;
        }
        new SimpleDialog.Builder(getSafeActivity())
                .setLayout(R.layout.dialog_simple_custom)
                .setType(1).setTitle("提交成功")
                .setMessage("瓜子将尽快与您联系")
                .setPositiveButton("我知道了", view -> {
                    // Confirming the dialog clears the pending number in both the field and
                    // mInput, then opens the progress page.
                    mInput = "";
                    mEditInput.set("");
                    startActivity(new Intent(getContext(), SellCarsProgressActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                })
                .create()
                .show();
    }

    private void showTipsDialogToLogin() {
        if (!isAdded()) {
            return;
        }
        new SimpleDialog.Builder(getSafeActivity())
                .setLayout(R.layout.dialog_simple_custom)
                .setType(2)
                .setTitle("提交成功")
                .setMessage("登录后客服会更快联系您，也可以实时查阅卖车进度哦")
                .setPositiveButton("去登录", view -> LoginActivity.startForResult(NativeSaleFragment.this.getSafeActivity(), 0))
                .create()
                .show();
    }

    private void processApply(String count) {
        if (mSaleBinding.applyCountView == null) {
            return;
        }
        // A missing count is shown as "0" before the counter animation plays.
        count = TextUtils.isEmpty(count) ? "0" : count;
        mSaleBinding.applyCountView.setText(count);
        mSaleBinding.applyCountView.playAnimation();
    }


    /**
     * Each question is one group with exactly one child, its answer; a null question list gives
     * zero groups.
     */
    class QuestionAdapter extends BaseExpandableListAdapter {

        private List<SellDetailModel.QuestionBean> questions;

        QuestionAdapter(List<SellDetailModel.QuestionBean> questions) {
            super();
            this.questions = questions;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getAnswer(groupPosition, childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // With one child per group, the group position is enough as the child id.
            return groupPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Fixed at one, which is why getAnswer can ignore childPosition.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getQuestion(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return null != questions ? questions.size() : 0;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        public String getQuestion(int groupPosition) {
            return questions.get(groupPosition).mQues;
        }

        public String getAnswer(int groupPosition, int childPosition) {
            return questions.get(groupPosition).mAnser;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions and change when the list changes, so they are not reported
            // as stable.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder holder;
            View view;
            // Reuses convertView and its GroupHolder when available, so the three views are looked
            // up only once per inflated header.
            if (convertView == null) {
                holder = new GroupHolder();
                view = View.inflate(NativeSaleFragment.this.getContext(), R.layout.layout_sale_header, null);
                holder.posView = (TextView) view.findViewById(R.id.tv_pos);
                holder.titleView = (TextView) view.findViewById(R.id.tv_title);
                holder.arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (GroupHolder) view.getTag();
            }
            // Numbering is one-based to match the expand tracking labels.
            holder.posView.setText("Q" + (groupPosition + 1));
            holder.titleView.setText(getQuestion(groupPosition));
            // The arrow points up while the group is expanded and down while it is collapsed.
            holder.arrowView.setImageResource(isExpanded?R.drawable.ic_arrow_up_green_detail:R.drawable.ic_arrow_down);
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // A new child view is built on every call; convertView is not reused.
            LinearLayout view = new LinearLayout(NativeSaleFragment.this.getContext());
            view.setOrientation(LinearLayout.VERTICAL);

            TextView tv = new TextView(NativeSaleFragment.this.getContext());
            // Padding is added only on the right and bottom, 15dp each.
            tv.setPadding(0, 0, DisplayUtil.dip2px(getContext(), 15), DisplayUtil.dip2px(getContext(), 15));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv.setLineSpacing(3, 1.2f);
            tv.setTextColor(NativeSaleFragment.this.getResource().getColor(R.color.color_999));
            tv.setText(getAnswer(groupPosition, childPosition));
            view.addView(tv);
            addDivider(view);

            return view;
        }

        private void addDivider(LinearLayout rootView) {
            // -1 is MATCH_PARENT, giving a full-width divider 0.5dp high under each answer.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, DisplayUtil.dip2px(getContext(), 0.5f));
            View divider = new View(getContext());
            divider.setBackgroundColor(getResource().getColor(R.color.color_e6e6e6));
            rootView.addView(divider, params);
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Answers can't be selected.
            return false;
        }

        final class GroupHolder {
            TextView posView;
            TextView titleView;
            ImageView arrowView;
        }
    }

    private void processImgs(List<String> imgs) {
        // A null list or a detached fragment skips the update entirely, and empty URLs are skipped
        // one by one inside the loop.
        if (imgs == null || !isAdded()) {
            return;
        }
        mSaleBinding.picContainer.removeAllViews();
        for (int i = 0; i < imgs.size(); i++) {
            if (TextUtils.isEmpty(imgs.get(i)))    continue;
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResource())
                    .setPlaceholderImage(new PlaceholderDrawable(getContext()))
                    .build();

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // Each picture gets 40dp horizontal and 10dp vertical margins and is centred.
            params.setMargins(ScreenUtil.dp2px(40), ScreenUtil.dp2px(10), ScreenUtil.dp2px(40), ScreenUtil.dp2px(10));
            SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
            draweeView.setHierarchy(hierarchy);

            mSaleBinding.picContainer.addView(draweeView, params);
            ImageLoader.display(draweeView, imgs.get(i), 2,"pic@sale");
        }
    }

    @Override
    public boolean onClickImpl(View view) {
        int id = view.getId();
        if (id == R.id.iv_phone) {
            new PhoneClickTrack(NativeSaleFragment.this, PhoneNumberManager.getInstance().getServicePhone()).commit();
            PhoneCallService.getInstance().setPhone(PhoneNumberManager.getInstance().getServicePhone()).call(NativeSaleFragment.this,
                    new PhoneCallService.DefaultCallback(getSafeActivity()));
        } else if (id == R.id.tv_right) {
            new SellProgressClickTrack(NativeSaleFragment.this).commit();
            if (mSellDetailModel != null) {
                OpenPageHelper.openWebPage(getContext(), mSellDetailModel.mProgress, "卖车订单", "sale_page");
            }
        } else if (id == R.id.btn_consult) {
            new ConsultClickTrack(NativeSaleFragment.this).commit();
            // Consult dials mPhone from the sale details, unlike the phone icon, which uses the
            // service number.
            PhoneCallService.getInstance().setPhone(mPhone).call(NativeSaleFragment.this,
                    new PhoneCallService.DefaultCallback(getSafeActivity()));
        } else if (id == R.id.btn_evaluate) {
            new EvaluateClickTrack(NativeSaleFragment.this).commit();
            OpenPageHelper.openWebPage(getSafeActivity(), mGuJiaUrl, "爱车估价", "");
        } else if (id == R.id.tv_check_deal_records) {
            new CheckDealRecordsClickTrack(getSafeActivity()).commit();
            // mDealRecordUrl comes from the records response and stays null until that response
            // arrives.
            OpenPageHelper.openWebPage(getContext(), mDealRecordUrl, "", "");
        } else if (id == R.id.image_banner) {
            if (mSellDetailModel != null && !CollectionUtil.isEmpty(mSellDetailModel.mTopBanners)) {
                AdModel model = mSellDetailModel.mTopBanners.get(0);
                String link = model.link;
                String title = model.title;
                OpenPageHelper.openWebPage(getContext(), link, title, "");
                // The page opens first; the click is tracked only when the banner has a non-empty
                // ge.
                if (!TextUtils.isEmpty(model.ge)) {
                    new TopBannerClickTrack(NativeSaleFragment.this).setGe(model.ge).commit();
                }
            }
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshSellEvent event) {
        // Posted on the main thread, so refreshData and the LiveData updates run on the UI thread.
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // A number left in mInput means a submission was waiting on login, so it is resubmitted
        // with mNeedShow false; the title bar is updated either way.
        if (!TextUtils.isEmpty(mInput)) {
            mNeedShow = false;
            commitOrder();
        }
        processRight();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhoneAuthEvent event) {
        // On success the pending number is resubmitted with validation "1"; on failure the
        // submission state and both inputs are reset.
        if (event.success) {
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
    public void onEventMainThread(LogoutEvent event) {
        // Logout only switches the title-bar menus; loaded data stays.
        processRight();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Paired with the registration in onCreateImpl, so no events reach the fragment after it
        // is destroyed.
        EventBusService.getInstance().unregister(this);
    }
}
