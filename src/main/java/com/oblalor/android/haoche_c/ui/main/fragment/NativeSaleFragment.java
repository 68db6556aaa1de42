/*
 * Drives the native sell-car tab: it loads a sell-detail model for the current city and fills a
 * banner, ad strip, applicant counter, picture column and FAQ list from it, and it submits a phone
 * number as a sell clue from either of two identical apply blocks. Both network results come back
 * through lifecycle-bound LiveData fields whose observers branch on resource status -1 (failure)
 * and 2 (success). The clue flow is a small state machine spread over mInput, mIsTopClick,
 * mNeedShow, mHasShow and mValidation. EventBus login events re-enter it by calling commitOrder
 * again, so a second result can arrive for the same number and take a different branch.
 */
package com.oblalor.android.haoche_c.ui.main.fragment;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.call.PhoneCallManager;
import com.oblalor.android.component.image.ImageLoaderHelper;
import com.oblalor.android.config.AppConstants;
import com.oblalor.android.data.event.account.LoginChangeEvent;
import com.oblalor.android.data.event.account.LogoutEvent;
import com.oblalor.android.data.event.verify.LoginResultEvent;
import com.oblalor.android.data.manager.CityManager;
import com.oblalor.android.data.manager.LoginManager;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.LoadingLayoutHelper;
import com.oblalor.android.haoche_c.ui.LoginActivity;
import com.oblalor.android.haoche_c.ui.PhoneAuthActivity;
import com.oblalor.android.haoche_c.ui.dialog.TipsDialogBuilder;
import com.oblalor.android.haoche_c.ui.html5.Html5Activity;
import com.oblalor.android.haoche_c.ui.main.fragment.sale.SalePageDealRecordsViewHolder;
import com.oblalor.android.haoche_c.ui.main.fragment.sale.repository.OrderApplyRepository;
import com.oblalor.android.haoche_c.ui.main.fragment.sale.repository.SellDataDetailRepository;
import com.oblalor.android.haoche_c.ui.more.SellCarsProgressActivity;
import com.oblalor.android.haoche_c.ui.sellcar_clue_collect.ClueCarInfoActivity;
import com.oblalor.android.haoche_c.ui.splash.fragment.FeatureBaseFragment;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.SellClueModel;
import com.oblalor.android.network.model.SellDetailModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.openapi.OpenApiLauncher;
import com.oblalor.android.openapi.OpenApiRequest;
import com.oblalor.android.statistic.track.ListStartStat;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.ad.AdClickTracker;
import com.oblalor.android.statistic.track.sellcar.SellApplyClickEvent;
import com.oblalor.android.statistic.track.sellcar.SellConsultClickEvent;
import com.oblalor.android.statistic.track.sellcar.SellEvaluateClickEvent;
import com.oblalor.android.statistic.track.sellcar.SellGuideClickEvent;
import com.oblalor.android.statistic.track.sellcar.SellPhoneClickEvent;
import com.oblalor.android.statistic.track.sellprogress.SellProgressClickEvent;
import com.oblalor.android.statistic.track.sellprogress.SellRightClickEvent;
import com.oblalor.android.utils.DataPreloader;
import com.oblalor.android.utils.DensityUtils;
import com.oblalor.android.utils.ListUtils;
import com.oblalor.android.utils.ToastUtils;
import com.oblalor.android.view.MyScrollView;
import com.oblalor.android.view.ScrollNumberTextView;

import common.mvvm.model.Resource;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NativeSaleFragment extends FeatureBaseFragment implements View.OnClickListener {
    private LoadingLayoutHelper mLayoutLoadingHelper;
    private ImageView mIvPhone;
    private TextView mRightView;
    private LinearLayout mLlTopApply;
    private LinearLayout mLlBottomApply;
    private View mView;
    private LinearLayout mImgList;
    private ExpandableListView mGuideView;
    /**
     * Sent as the last argument of every clue submission; it starts as "0", becomes "1" after a
     * successful phone-auth result and goes back to "0" after a failed one.
     */
    private String mValidation = "0";
    private ScrollNumberTextView mTextApplyView;
    /**
     * Phone number typed into whichever apply block was clicked last; cleared to "" once a
     * submission flow finishes, and a non-empty value makes a login change resubmit it.
     */
    private String mInput;
    /**
     * True for a submission started by the apply button, false for resubmissions driven by login
     * events; on success it picks the confirmation dialog over going straight to the progress
     * page.
     */
    private boolean mNeedShow;
    /**
     * Set when phone auth has been launched for the current number, so the resubmission after auth
     * skips the auth branch instead of looping.
     */
    private boolean mHasShow = false;
    private LinearLayout mLlCarBanner;
    private String mGuJiaUrl;
    private SellDetailModel mSellDetailModel;
    private String mPhone;
    /**
     * Records which of the two apply blocks sent the last clue, so the result colors the input
     * field of that block.
     */
    private boolean mIsTopClick;
    private SalePageDealRecordsViewHolder mSalePageDealRecordsViewHolder;
    private final SellDataDetailRepository mSellDataDetailRepository = new SellDataDetailRepository();
    private final MutableLiveData<Resource<Model<SellDetailModel>>> mSellDataLiveData = new MutableLiveData<>();
    private final OrderApplyRepository mOrderApplyRepository = new OrderApplyRepository();
    private final MutableLiveData<Resource<Model<SellClueModel>>> mSellClueLiveData = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public String getPageName() {
        return "首页-卖车-tab";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_sale, container, false);
        initViews(mView);
        initTitleBar();
        initLoading();
        bindSellDataLiveData();
        bindSellClueLiveData();
        getSellData();
        return mView;
    }

    /**
     * Removing existing observers first keeps a second call to onCreateView from adding a
     * duplicate observer that would handle each result twice.
     */
    private void bindSellClueLiveData() {
        mSellClueLiveData.removeObservers(this);
        mSellClueLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleSellClueResult((Resource<Model<SellClueModel>>) o);
            }

            public void handleSellClueResult(@Nullable Resource<Model<SellClueModel>> resource) {
                if (resource == null) return;
                // Clearing the LiveData after a final result stops LiveData from redelivering the
                // same stale result when the observer becomes active again. The resulting null
                // callback returns at the null check, while this call keeps using the local
                // resource.
                if (resource.status == -1 || resource.status == 2) {
                    mSellClueLiveData.setValue(null);
                }
                switch (resource.status) {
                    case -1:
                        // Failure marks the input of the block that sent the clue in red and
                        // clears mHasShow, so the next attempt can launch phone auth again.
                        if (mIsTopClick) {
                            mLlTopApply.findViewById(R.id.edit_input).setBackgroundResource(R.drawable.bg_edit_text_red);
                        } else {
                            mLlBottomApply.findViewById(R.id.edit_input).setBackgroundResource(R.drawable.bg_edit_text_red);
                        }
                        mHasShow = false;
                        ToastUtils.showToast("预约失败，请重试");
                        break;
                    case 2:
                        // First success with mOpen set sends the user to phone auth and stops. A
                        // LoginResultEvent then resubmits, and that second success passes this
                        // check because mHasShow is already true.
                        if (!mHasShow && resource.data.data != null && resource.data.data.mOpen) {
                            PhoneAuthActivity.start(mActivity, mInput);
                            mHasShow = true;
                            break;
                        }
                        mHasShow = false;
                        if (mIsTopClick) {
                            mLlTopApply.findViewById(R.id.edit_input).setBackgroundResource(R.drawable.bg_edit_text_grey);
                        } else {
                            mLlBottomApply.findViewById(R.id.edit_input).setBackgroundResource(R.drawable.bg_edit_text_grey);
                        }
                        // A non-empty collect URL takes priority over login state: the user goes
                        // to the car-info screen with the progress URL, and both inputs are
                        // cleared.
                        if (resource.data.data != null && !TextUtils.isEmpty(resource.data.data.mCollectUrl)) {
                            ClueCarInfoActivity.start(mActivity, mInput, mSellDetailModel.mProgress);
                            mInput = "";
                            ((EditText) mLlTopApply.findViewById(R.id.edit_input)).setText("");
                            ((EditText) mLlBottomApply.findViewById(R.id.edit_input)).setText("");
                        } else if (LoginManager.getInstance().isLoggedIn()) {
                            // Logged in: a direct submission shows the confirmation dialog first,
                            // while a resubmission after login (mNeedShow false) clears the inputs
                            // and opens the progress page at once.
                            if (mNeedShow) {
                                showTipsDialog();
                            } else {
                                mInput = "";
                                ((EditText) mLlTopApply.findViewById(R.id.edit_input)).setText("");
                                ((EditText) mLlBottomApply.findViewById(R.id.edit_input)).setText("");

                                Intent intent = new Intent(getActivity(), SellCarsProgressActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // Logged out: offers a login prompt; if the user logs in,
                            // LoginChangeEvent resubmits the same number with mNeedShow false.
                            showTipsDialogToLogin();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Statuses other than -1 and 2 are ignored here, so the loading view set up in initLoading
     * stays until a final result arrives.
     */
    private void bindSellDataLiveData() {
        mSellDataLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleSellDataResult((Resource<Model<SellDetailModel>>) o);
            }

            public void handleSellDataResult(@Nullable Resource<Model<SellDetailModel>> resource) {
                if (resource == null) return;
                switch (resource.status) {
                    case -1:
                        showError();
                        break;
                    case 2:
                        showContent();
                        // The model is kept for later clicks: the title-bar button, the progress
                        // link and the clue result all read its progress URL.
                        mSellDetailModel = resource.data.data;
                        updateUI(mSellDetailModel);
                        break;
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sends a page-start statistic each time the fragment becomes visible, not only when it is
        // first created.
        new ListStartStat(PageType.SELL, getActivity()).send();
    }

    /**
     * Scroll view, error view and loading view are switched by the helper; retry shows loading
     * again and repeats the same request.
     */
    private void initLoading() {
        mLayoutLoadingHelper = new LoadingLayoutHelper(mView, R.id.scrollView, R.id.error_layout, R.id.loading_layout);
        mLayoutLoadingHelper.setRetryListener(new LoadingLayoutHelper.LoadingRetryListener() {
            @Override
            public void onRetry() {
                mLayoutLoadingHelper.showLoading();
                getSellData();
            }
        });
        mLayoutLoadingHelper.showLoading();
    }

    private void getSellData() {
        // The request is keyed by the city id at call time, so a later call after the city changes
        // loads that city's data.
        mSellDataDetailRepository.fetchSellDetail(mSellDataLiveData, CityManager.getInstance().getCityId());
    }


    private void showContent() {
        if (mLayoutLoadingHelper != null) {
            mLayoutLoadingHelper.showContent();
        }
    }

    /**
     * Phone and valuation URL are cached for the consult and evaluate buttons before any view
     * work, so they update even if the view is gone.
     */
    private void updateUI(SellDetailModel bean) {
        mPhone = bean.mPhone;
        mGuJiaUrl = bean.mGujiaUrl;
        if (mView != null) {
            final SimpleDraweeView mImageBanner = (SimpleDraweeView) mView.findViewById(R.id.image_banner);
            if (mImageBanner != null && !TextUtils.isEmpty(bean.mBannerPic)) {
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResource())
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                        .setPlaceholderImage(new BitmapDrawable(getResource(), BitmapFactory.decodeResource(getResource(), R.drawable.cylavik_zhanwei_hao_che_tui_jian)), ScalingUtils.ScaleType.FIT_XY)
                        .build();
                // Fresco aspect ratio is width over height, so a 1080 px wide banner is laid out
                // 1080 / 1.68 ≈ 643 px tall.
                mImageBanner.setAspectRatio(1.68f);
                mImageBanner.setHierarchy(hierarchy);
                mImageBanner.setImageURI(Uri.parse(bean.mBannerPic));
            }
        }
        updateAdImage(bean.mNewCarBanner);
        processApply(bean.mClueNum);
        processImgs(bean.mPicUrl);
        // A new adapter is set on every load, replacing any expanded state; each expanded group
        // sends a statistic labelled Q1, Q2 and so on from its zero-based position.
        if (mGuideView != null) {
            SaleQuestionAdapter adapter = new SaleQuestionAdapter(bean.mQuestion);
            mGuideView.setAdapter(adapter);
            mGuideView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    new SellGuideClickEvent(NativeSaleFragment.this, "Q" + (groupPosition + 1)).send();
                }
            });
        }
    }

    private void updateAdImage(List<AdModel> adList) {
        // A null or empty ad list leaves the banners already shown in place instead of clearing
        // them.
        if (!ListUtils.isEmpty(adList)) {
            addBanners(adList);
        }
    }

    /**
     * Rebuilds the ad strip from scratch; each view carries its AdModel as a tag so one shared
     * click handler can find the ad it belongs to.
     */
    private void addBanners(List<AdModel> adList) {
        if (mLlCarBanner != null) {
            mLlCarBanner.removeAllViews();
            for (AdModel ad : adList) {
                GenericDraweeHierarchy hierarchy = buildGenericDraweeHierarchy();
                SimpleDraweeView draweeView = new SimpleDraweeView(mActivity, hierarchy);
                // Top padding of 10 dp spaces the stacked ad images apart inside the vertical
                // container.
                draweeView.setPadding(0, DensityUtils.dip2px(mActivity, 10f), 0, 0);
                mLlCarBanner.addView(draweeView);
                ImageLoaderHelper.loadImage(draweeView, ad.imgUrl, 2, "banner@sale");
                draweeView.setTag(ad);
                setBannerItemClickListener(draweeView);
            }
        }
    }

    private GenericDraweeHierarchy buildGenericDraweeHierarchy() {
        return new GenericDraweeHierarchyBuilder(getResource())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setPlaceholderImage(new BitmapDrawable(getResource(), BitmapFactory.decodeResource(getResource(), R.drawable.cylavik_zhanwei_banner)))
                .build();
    }

    private void setBannerItemClickListener(View bannerItem) {
        bannerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracking is sent only when the ad has a ge value, and navigation happens only
                // when it has a link; open-API links go to the in-app launcher, any other link to
                // the web page screen titled with the ad title.
                AdModel ad = (AdModel) view.getTag();
                String ge = ad.ge;
                if (!TextUtils.isEmpty(ge)) {
                    new AdClickTracker(NativeSaleFragment.this, PageType.SELL).setGe(ge).send();
                }
                if (!TextUtils.isEmpty(ad.link)) {
                    if (OpenApiRequest.isOpenApiUrl(ad.link)) {
                        new OpenApiLauncher().launch(getActivity(), ad.link);
                    } else {
                        Html5Activity.start(getActivity(), ad.title, ad.link);
                    }
                }
            }

        });
    }


    /**
     * Phone icon and right-hand text share one slot; processRight shows exactly one of them
     * depending on login state.
     */
    public void initTitleBar() {
        ((TextView) mView.findViewById(R.id.tv_title)).setText("我要卖车");
        mIvPhone = (ImageView) mView.findViewById(R.id.iv_phone);
        mRightView = (TextView) mView.findViewById(R.id.tv_right);
        mIvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the service phone from DataPreloader, not the per-city phone from the sell
                // model that the consult button uses.
                new SellPhoneClickEvent(NativeSaleFragment.this, DataPreloader.getInstance().getServicePhone()).send();
                PhoneCallManager.getInstance().setPhone(DataPreloader.getInstance().getServicePhone()).call(NativeSaleFragment.this, new PhoneCallManager.PhoneCallCallback(getActivity()));
            }
        });
        mRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SellRightClickEvent(NativeSaleFragment.this).send();
                // Does nothing until the sell data has loaded, since the progress URL comes from
                // that model.
                if (mSellDetailModel != null) {
                    jumpSellProgressPage(mSellDetailModel.mProgress);
                }
            }
        });
        processRight();
    }

    /**
     * Logged in shows the progress entry and hides the phone icon; logged out shows the reverse.
     * Called again on login and logout events to keep the bar in sync.
     */
    private void processRight() {
        if (LoginManager.getInstance().isLoggedIn()) {
            mRightView.setVisibility(View.VISIBLE);
            mIvPhone.setVisibility(View.GONE);
        } else {
            mIvPhone.setVisibility(View.VISIBLE);
            mRightView.setVisibility(View.GONE);
        }
    }

    private void initViews(View view) {
        mLlCarBanner = (LinearLayout) view.findViewById(R.id.ll_car_banner);
        mSalePageDealRecordsViewHolder = new SalePageDealRecordsViewHolder();
        // The deal-records holder binds to the same root view and requests its own data, separate
        // from the sell-detail request.
        mSalePageDealRecordsViewHolder.bind(NativeSaleFragment.this, view);
        mSalePageDealRecordsViewHolder.requestData();
        mTextApplyView = (ScrollNumberTextView) view.findViewById(R.id.text_apply);
        // Any scroll hides the soft keyboard, so a half-typed number in an apply block does not
        // keep the keyboard over the page.
        if (isAdded()) {
            MyScrollView scrollView = (MyScrollView) view.findViewById(R.id.scrollView);
            scrollView.setHeader(new View(getActivity()));
            scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
                @Override
                public void onScroll(int t) {
                    InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
            });
        }
        mLlTopApply = (LinearLayout) view.findViewById(R.id.layout_top_sale_apply);
        loadApply(mLlTopApply);
        view.findViewById(R.id.btn_consult).setOnClickListener(this);
        view.findViewById(R.id.btn_evaluate).setOnClickListener(this);
        view.findViewById(R.id.tv_sell_process).setOnClickListener(this);
        mImgList = (LinearLayout) view.findViewById(R.id.layout_imgs);
        mGuideView = (ExpandableListView) view.findViewById(R.id.expandableListView);
        // Keeps the FAQ list from taking focus inside the scroll view.
        mGuideView.setFocusable(false);
        mLlBottomApply = (LinearLayout) view.findViewById(R.id.layout_bottom_sale_apply);
        loadApply(mLlBottomApply);
    }

    /**
     * Both apply blocks share this handler; the closure's layout decides which input is read and
     * which block mIsTopClick records.
     */
    private void loadApply(final LinearLayout applyLayout) {
        applyLayout.findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIsTopClick = (R.id.layout_top_sale_apply == applyLayout.getId());
                EditText editInput = (EditText) applyLayout.findViewById(R.id.edit_input);
                mInput = editInput.getText().toString();
                // An invalid number only marks the field red and shows a hint; no request is sent
                // and mNeedShow keeps its previous value.
                if (!DataPreloader.isPhoneNumber(mInput)) {
                    ToastUtils.showToast(R.string.tips_phone_input);
                    editInput.setBackgroundResource(R.drawable.bg_edit_text_red);
                } else {
                    editInput.setBackgroundResource(R.drawable.bg_edit_text_grey);
                    new SellApplyClickEvent(NativeSaleFragment.this, mInput).send();
                    // Marks this as a direct submission so a logged-in success shows the
                    // confirmation dialog rather than jumping away.
                    mNeedShow = true;
                    commitOrder();
                }
            }
        });
    }

    private void commitOrder() {
        // Result arrives in mSellClueLiveData; the fifth argument is "0" when logged in and "1"
        // when not, and the last is mValidation.
        mOrderApplyRepository.submitApply(mSellClueLiveData, mInput, CityManager.getInstance().getCityId(), AppConstants.getInstance().getClientId(), LoginManager.getInstance().isLoggedIn() ? "0" : "1", mValidation);
    }

    /**
     * isAdded guards against building a dialog after the fragment has left its activity, for
     * example when a result arrives late.
     */
    private void showTipsDialog() {
        if (isAdded()) {
            new TipsDialogBuilder.TipsDialogBuilderImpl(getActivity())
                    .setLayout(R.layout.dialog_simple_custom)
                    .setType(1)
                    .setTitle("提交成功")
                    .setMessage("示例车行将尽快与您联系")
                    .setPositiveButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissing the confirmation clears both inputs before opening the
                            // progress page, so the same number is not submitted again.
                            mInput = "";
                            ((EditText) mLlTopApply.findViewById(R.id.edit_input)).setText("");
                            ((EditText) mLlBottomApply.findViewById(R.id.edit_input)).setText("");
                            startActivity(new Intent(getActivity(), SellCarsProgressActivity.class));

                        }
                    }).create()
                    .show();
        }
    }

    private void showTipsDialogToLogin() {
        if (isAdded()) {
            new TipsDialogBuilder.TipsDialogBuilderImpl(getActivity())
                    .setLayout(R.layout.dialog_simple_custom)
                    .setType(2)
                    .setTitle("提交成功")
                    .setMessage("登录后客服会更快联系您，也可以实时查阅卖车进度哦")
                    .setPositiveButton("去登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            // A successful login is picked up through LoginChangeEvent rather than
                            // the activity result, which this fragment does not handle here.
                            startActivityForResult(intent, 0);
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .create()
                    .show();
        }
    }

    private void processApply(String clueNum) {
        if (mTextApplyView != null) {
            // A null or empty count is shown as "0" so the scrolling number always has digits to
            // animate.
            clueNum = TextUtils.isEmpty(clueNum) ? "0" : clueNum;
            mTextApplyView.setText(clueNum);
            mTextApplyView.startScroll();
        }
    }

    private void showError() {
        if (mLayoutLoadingHelper != null) {
            mLayoutLoadingHelper.showError();
        }
    }

    /**
     * Logging in or out while a number is pending resubmits it with login state now included;
     * mNeedShow false makes a logged-in success go straight to the progress page.
     */
    public void onEventMainThread(LoginChangeEvent event) {
        if (!TextUtils.isEmpty(mInput)) {
            mNeedShow = false;
            commitOrder();
        }
        processRight();
    }

    public void onEventMainThread(LoginResultEvent event) {
        // Successful phone auth resubmits the same number with mValidation "1"; a failed one
        // resets the clue state and empties both inputs, ending the flow.
        if (event.success) {
            mValidation = "1";
            mNeedShow = false;
            commitOrder();
        } else {
            mHasShow = false;
            mValidation = "0";
            mInput = "";
            ((EditText) mLlTopApply.findViewById(R.id.edit_input)).setText("");
            ((EditText) mLlBottomApply.findViewById(R.id.edit_input)).setText("");

        }
    }

    public void onEventMainThread(LogoutEvent event) {
        processRight();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing for a null list or a detached fragment. Empty URLs are skipped but keep their
     * index, so heights follow the original position: ["a", "", "c"] gives a at 170 dp and c at
     * 212 dp.
     */
    private void processImgs(List<String> queryPicUrls) {
        if (queryPicUrls == null || !isAdded()) {
            return;
        }
        mImgList.removeAllViews();
        for (int i = 0; i < queryPicUrls.size(); i++) {
            if (TextUtils.isEmpty(queryPicUrls.get(i))) {
                continue;
            }
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResource())
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                    .setPlaceholderImage(new BitmapDrawable(getResource(), BitmapFactory.decodeResource(getResource(), R.drawable.cylavik_zhanwei_hao_che_tui_jian)), ScalingUtils.ScaleType.FIT_XY)
                    .build();

            // Each picture fills the width, gets a fixed height from getDestHeight and has 10 dp
            // margins above and below.
            LinearLayout.LayoutParams pic1Lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getDestHeight(i));
            pic1Lp.setMargins(0, DensityUtils.dip2px(getActivity(), 10.0f), 0, DensityUtils.dip2px(getActivity(), 10f));
            SimpleDraweeView pic1diff = new SimpleDraweeView(getActivity());
            pic1diff.setHierarchy(hierarchy);
            mImgList.addView(pic1diff, pic1Lp);
            pic1diff.setImageURI(Uri.parse(queryPicUrls.get(i)));
        }
    }

    /**
     * The first four positions have set heights of 170, 230, 212 and 183 dp; any later position,
     * or a detached fragment, falls back to 230 dp.
     */
    private int getDestHeight(int i) {
        if (!isAdded()) {
            return DensityUtils.dip2px(getActivity(), 230f);
        }
        switch (i) {
            case 0:
                return DensityUtils.dip2px(getActivity(), 170f);
            case 1:
                return DensityUtils.dip2px(getActivity(), 230f);
            case 2:
                return DensityUtils.dip2px(getActivity(), 212f);
            case 3:
                return DensityUtils.dip2px(getActivity(), 183f);

        }
        return DensityUtils.dip2px(getActivity(), 230f);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_consult:
                new SellConsultClickEvent(this).send();
                // Calls the phone number from the last loaded sell model, which can differ from
                // the service phone used by the title-bar icon.
                PhoneCallManager.getInstance().setPhone(mPhone).call(this, new PhoneCallManager.PhoneCallCallback(getActivity()));
                break;
            case R.id.btn_evaluate:
                new SellEvaluateClickEvent(this).send();
                Html5Activity.start(getActivity(), "爱车估价", mGuJiaUrl);
                break;
            case R.id.tv_sell_process:
                // Logged-out users go to login instead; a logged-in tap sends a statistic and
                // opens progress only once the model has loaded.
                if (LoginManager.getInstance().isLoggedIn()) {
                    new SellProgressClickEvent(this).send();
                    if (mSellDetailModel != null) {
                        jumpSellProgressPage(mSellDetailModel.mProgress);
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * An empty URL or a detached fragment makes this do nothing; open-API URLs use the launcher,
     * other URLs open the web page screen with the sale_page argument.
     */
    private void jumpSellProgressPage(String url) {
        if (!TextUtils.isEmpty(url) && mActivity != null) {
            if (OpenApiRequest.isOpenApiUrl(url)) {
                new OpenApiLauncher().launch(mActivity, url);
            } else {
                Html5Activity.start(mActivity, "卖车订单", url, "sale_page");
            }
        }
    }

    /**
     * Lets other code reload the sell data for the city that is current at call time.
     */
    public void updateDataInChange() {
        getSellData();
    }

    /**
     * Each FAQ entry becomes one group (the question) with exactly one child (its answer); group
     * and child ids are positions, so ids are not stable across reloads.
     */
    class SaleQuestionAdapter extends BaseExpandableListAdapter {
        private List<SellDetailModel.QuestionBean> questions;

        SaleQuestionAdapter(List<SellDetailModel.QuestionBean> questionBeanList) {
            questions = questionBeanList;
        }

        @Override
        public int getGroupCount() {
            // A null question list shows an empty FAQ instead of failing.
            return questions != null ? questions.size() : 0;
        }

        @Override
        public int getChildrenCount(int i) {
            return 1;
        }

        @Override
        public Object getGroup(int i) {
            return getQuestion(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            return getAnswer(i, i1);
        }

        public String getQuestion(int position) {
            return questions.get(position).mQues;
        }

        /**
         * col is ignored because every group has a single child.
         */
        public String getAnswer(int position, int col) {
            return questions.get(position).mAnser;
        }

        @Override
        public long getGroupId(int position) {
            return position;
        }

        @Override
        public long getChildId(int pos, int col) {
            return pos;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        final class GroupViewHolder {
            TextView position;
            TextView title;
            ImageView arrow;
        }

        @Override
        public View getGroupView(int pos, boolean isExpand, View convertView, ViewGroup viewGroup) {
            // Group rows are recycled through a holder kept in the view tag, so findViewById runs
            // only when a new row is inflated.
            GroupViewHolder holder;
            if (convertView == null) {
                holder = new GroupViewHolder();
                convertView = View.inflate(getActivity(), R.layout.layout_sale_header, null);
                holder.position = (TextView) convertView.findViewById(R.id.tv_pos);
                holder.title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }

            holder.position.setText("Q" + (pos + 1));
            holder.title.setText(getQuestion(pos));
            // Arrow points up while the group is expanded and down while it is collapsed.
            holder.arrow.setImageResource(isExpand ? R.drawable.ic_arrow_up_green_detail : R.drawable.ic_arrow_down);
            return convertView;
        }

        @Override
        public View getChildView(int pos, int col, boolean isLastChild, View convertView, ViewGroup viewGroup) {
            final LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);

            TextView textView = new TextView(getActivity());
            textView.setPadding(0, 0, DensityUtils.dip2px(getActivity(), 15.0f), DensityUtils.dip2px(getActivity(), 15.0f));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.f);
            textView.setLineSpacing(3.f, 1.2f);
            textView.setTextColor(getResource().getColor(R.color.color_999));
            textView.setText(getAnswer(pos, col));
            layout.addView(textView);

            addDivider(layout);

            return layout;
        }

        private void addDivider(LinearLayout layout) {
            // Divider is 0.5 dp tall, so on low-density screens it rounds to whatever pixel height
            // dip2px returns.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getActivity(), 0.5f));

            View view = new View(getActivity());
            view.setBackgroundColor(getResource().getColor(R.color.color_e6e6e6));
            layout.addView(view, params);
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            // Answers cannot be selected, so taps on them do nothing; only the group rows respond
            // by expanding and collapsing.
            return false;
        }

    }
}
