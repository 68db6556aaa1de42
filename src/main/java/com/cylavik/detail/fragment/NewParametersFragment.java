/*
 * Shows a car's parameter page as a list fragment: it requests parameter data for a clue id, then
 * builds a title bar, a header with a radar chart and a three-column config grid, a tab strip kept
 * in step with the list position, a disclaimer footer and two bottom buttons. onCreateImpl creates
 * and observes the view model. onViewCreatedImpl reads the arguments: the clue id, phone data and
 * voice-call car type, which onLazyLoadImpl and the click handlers use later. The observer passes
 * a successful response to setData, which stores mModel for the share, tracking and voice-call
 * branches. When the bottom data carries a voice-call URL, the consult button runs a microphone
 * permission check, a login and a URL open, and login results come back through the event bus
 * subscriber.
 */
package com.cylavik.detail.fragment;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.EveryParameterModel;
import com.oblalor.android.network.model.detail.ParameterBottomModel;
import com.oblalor.android.network.model.detail.ParameterItemModel;
import com.oblalor.android.network.model.detail.ParemeterInfoModel;
import com.oblalor.android.network.model.detail.ServiceCallVoiceModel;
import com.oblalor.android.network.model.detail.VehicleParameterModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.parameter_page.NewParamsAppointClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.parameter_page.NewParamsConSultClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.parameter_page.NewParamsRadarBeseenTrack;
import com.oblalor.android.statistic.track.car_detail_page.parameter_page.NewParamsShareClickTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.statistic.track.monitor.VoiceCallRecordAudioMonitorTrack;
import com.oblalor.android.utils.AsyncImageLoader;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.cylavik.android.network.Model;
import com.cylavik.common.util.PermissionUtils;
import com.cylavik.detail.CarDetailsActivity;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.ParameterModuleAdapter;
import com.cylavik.detail.databinding.FragmentNewParametersBinding;
import com.cylavik.detail.databinding.ItemCarConfigInfoBinding;
import com.cylavik.detail.databinding.LayoutNewParameterInfoBinding;
import com.cylavik.detail.databinding.LayoutParameterListFooterBinding;
import com.cylavik.detail.databinding.LayoutParameterTabViewBinding;
import com.cylavik.detail.view.PPTVoiceCarClickInstance;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.detail.viewmodel.NewParamsViewModel;
import com.cylavik.framework.core.service.AppointmentService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.service.SocializeService;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.base.Common;
import common.base.PermissionsCallback;
import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseActivity;
import common.mvvm.view.BaseListFragment;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.UiUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the permission callback for the microphone check that the consult button starts;
 * onSuccess continues the voice-call flow.
 */
public class NewParametersFragment extends BaseListFragment implements PermissionsCallback {


    /**
     * Payload of the last successful response; it stays null until data arrives. The click and
     * login branches treat null the same as isSession() returning true.
     */
    private ParemeterInfoModel mModel;

    /**
     * Taken from the second bottom model's mStatus and passed to ImService.startIm; it stays 0
     * unless at least two bottom models arrived.
     */
    private int mAppointType = 0;
    private String mImAbTest;
    /**
     * Taken from the first bottom model's mPPTUrl; when it is non-empty, the consult button
     * switches from a phone call to the voice-call flow.
     */
    private String mPptUrl;

    /**
     * Taken from the disclaimer; the footer is shown only when this is non-empty.
     */
    private String mFooterText;
    /**
     * Set by the first touch on the list and cleared when scrolling goes idle. While it is set,
     * list scrolling drives tab selection and tab selection does not scroll the list, so the two
     * listeners do not trigger each other.
     */
    private boolean mIsRecyclerScroll;

    private FragmentNewParametersBinding mBinding;
    private BuyListTitlebarLayoutBinding mTitleBinding;
    private LayoutNewParameterInfoBinding mHeaderBinding;
    private LayoutParameterListFooterBinding mFooterBinding;

    private NewParamsViewModel mNewParamsViewModel;
    CarDetailViewModel mCarDetailViewModel;
    /**
     * Argument keys read in onViewCreatedImpl; the caller is expected to fill the bundle with
     * them.
     */
    public static final String KEY_CLUD_ID = "key_clue_id";
    public static final String KEY_PHONE = "key_phone";
    public static final String KEY_PHONE_TYPE = "key_phone_type";
    public static final String KEY_IM_ABTEST = "key_im_ab_test";
    public static final String KEY_QUALITY_REV = "key_quality_rev";
    public static final String KEY_PPT_CAR_TYPE = "ppt_car_type";
    public static final String KEY_PPT_SHOW = "ppt_show";

    private String mPptCarType;
    /**
     * Passed as given to loadParams together with the car type.
     */
    private int mPptShow;
    private String mClueId, mPhone, mPhoneType;
    private boolean mIsQualityRev;
    /**
     * Pending jump target, set by moveToPosition when the target lies past the last visible child.
     * The next scroll callback calls moveToPosition again, once the row is laid out, so it can be
     * aligned to the top.
     */
    private boolean mCanScroll;
    private int mScrollToPosition;
    /**
     * Created lazily by getPPTVoiceCarClickInstance; use that getter rather than this field.
     */
    PPTVoiceCarClickInstance mPPTVoiceCarClickInstance;
    private Dialog mRecordAudioPermissionDialog;
    private String TAG = NewParametersFragment.class.getSimpleName();

    @Override
    protected RecyclerView.LayoutManager generateLayoutManager() {
        LinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected MultiTypeAdapter generateAdapter() {
        return new ParameterModuleAdapter(getSafeActivity());
    }

    @Override
    protected ViewGroup generateRootLayout() {
        // Inflated without a parent. Both the page binding and the title bar binding send their
        // clicks to onClickImpl.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_new_parameters, null, false);
        mBinding.setClickListener(this);
        mTitleBinding = DataBindingUtil.bind(mBinding.titlebar.getRoot());
        mTitleBinding.setClickListener(this);
        return (ViewGroup) mBinding.getRoot();
    }

    @Override
    protected boolean needShowNoMoreDataTips() {
        // The footer appears only when the response carried a disclaimer.
        return !TextUtils.isEmpty(mFooterText);
    }

    @Override
    protected View generateNoMoreDataTips() {
        mFooterBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_parameter_list_footer, null, false);
        // MATCH_PARENT width and WRAP_CONTENT height, so the disclaimer text spans the list.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
        mFooterBinding.footerTextView.setLayoutParams(params);
        mFooterBinding.setFooterText(mFooterText);
        return mFooterBinding.getRoot();
    }


    @Override
    public void onCreateImpl(@Nullable Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        clearFlags(2048);
        // Registers for LoginEvent; onDestroyImpl unregisters it.
        EventBusService.getInstance().safeRegister(this);
        // The guard keeps the existing view model if this runs again.
        if (mNewParamsViewModel == null) {
            mNewParamsViewModel = ViewModelProviders.of(this).get(NewParamsViewModel.class);
        }
        // Observes before onLazyLoadImpl issues the request, so the response is not missed.
        bindData();
    }


    @Override
    public boolean onClickImpl(View view) {
        int id = view.getId();
        if (R.id.iv_back == id) {
            finish();
        } else if (R.id.iv_im == id) {
            new NewParamsShareClickTrack(getSafeActivity()).asyncCommit();
            createAndShowShareDialog();
        } else if (R.id.tv_consult == id) {
            // With no voice-call URL, the button places a phone call through Dynamic400Service
            // using the phone, clue id and phone type from the arguments.
            if (TextUtils.isEmpty(mPptUrl)) {
                new NewParamsConSultClickTrack(getSafeActivity()).asyncCommit();
                Dynamic400Service.getInstance().createCall(mPhone, mClueId, mPhoneType).start(this, new Dynamic400Service.DefaultUiLayer(getSafeActivity()));
            } else { //显示语音通话
                // Session data, or no data yet: the permission check goes on to login or to
                // opening the URL in onSuccess, and the click is tracked here.
                if (mModel == null || mModel.isSession()) {
                    startCheckPermissions();
                    postOnClickTrackAndroidClue(true, false);
                } else {
                    // Otherwise the clue id, car type and URL are wrapped with view type 2 and
                    // handed to PPTVoiceCarClickInstance under the PARAMS_VOICE_CALL login source,
                    // which onEventMainThread listens for. The method returns true without calling
                    // super.
                    CarDetailsModel carDetailsModel = new CarDetailsModel();
                    carDetailsModel.mClueId = mClueId;
                    ServiceCallVoiceModel serviceCallVoiceModel = new ServiceCallVoiceModel();
                    serviceCallVoiceModel.mViewType = 2;
                    serviceCallVoiceModel.mCarType = mPptCarType;
                    serviceCallVoiceModel.mCallUrl = mPptUrl;
                    carDetailsModel.mServiceCallVoiceModel = serviceCallVoiceModel;
                    getPPTVoiceCarClickInstance().performClick(carDetailsModel, LoginSourceConfig.PARAMS_VOICE_CALL, 5);
                    return true;
                }
            }
        } else if (R.id.tv_appoint == id) {
            new NewParamsAppointClickTrack(getSafeActivity()).asyncCommit();
            // 是否是ImAbTest实验
            if (AbTestServiceImpl.getInstance().isAppointmentEnabled()) {
                Common.getInstance().getService(AppointmentService.class).openAppointmentWithParams(getSafeActivity(), mClueId, "901577071415", "");
            } else {
                ImService.getInstance().startIm(getSafeActivity(), mAppointType, mClueId, mImAbTest, getKeyboardHelper(), null, "");
            }
        }
        // Every branch except the voice hand-off falls through to the base click handling.
        return super.onClickImpl(view);
    }

    @Override
    public void onViewCreatedImpl(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        if (mCarDetailViewModel == null) {
            // Activity-scoped, so it is shared with the host activity; it is later handed to
            // PPTVoiceCarClickInstance.
            mCarDetailViewModel = ViewModelProviders.of((BaseActivity) getSafeActivity()).get(CarDetailViewModel.class);
        }
        // Without arguments, every field keeps its default (null, false or 0), so onLazyLoadImpl
        // skips the request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mClueId = bundle.getString(KEY_CLUD_ID);
            mPhone = bundle.getString(KEY_PHONE);
            mPhoneType = bundle.getString(KEY_PHONE_TYPE);
            mImAbTest = bundle.getString(KEY_IM_ABTEST);
            mIsQualityRev = bundle.getBoolean(KEY_QUALITY_REV);
            mPptCarType = bundle.getString(KEY_PPT_CAR_TYPE);
            mPptShow = bundle.getInt(KEY_PPT_SHOW);
        }
        if (AbTestServiceImpl.getInstance().isAppointmentEnabled()) {
            mBinding.leftButton.setText("预约顾问");
        }
        // The loader stays up until the observer or onLazyLoadImpl hides it.
        getLoadingView().show();
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // With no clue id, no request is made and only the loader is hidden.
        if (!TextUtils.isEmpty(mClueId)) {
            mNewParamsViewModel.loadParams(mClueId, mPptShow, mPptCarType);
        } else {
            getLoadingView().hide();
        }
    }


    private void bindData() {
        mNewParamsViewModel.observeParams(this, new BaseObserver<Resource<Model<ParemeterInfoModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ParemeterInfoModel>> resource) {
                getLoadingView().hide();
                // Any status other than 2 is shown as an error.
                if (resource.status != 2) {
                    getEmptyView().showError();
                    return;
                }
                Model<ParemeterInfoModel> responseBody = resource.data;
                // The empty view is shown only when the body or payload is missing, or when both
                // the header model and the group list are absent; a payload with just one of them
                // is still rendered.
                if ((responseBody == null || responseBody.data == null)
                        || (responseBody.data.mParameterModel == null && Utils.isListEmpty(responseBody.data.mParameters))) {
                    getEmptyView().showEmpty(1);
                    return;
                }
                mModel = resource.data.data;
                setData(mModel);
            }
        });
    }

    private void setData(ParemeterInfoModel model) {
        if (model == null) {
            return;
        }
        mBinding.titlebar.setTitle(model.mTitle);
        if (!TextUtils.isEmpty(model.mShareUrl)) {
            mTitleBinding.rightIcon.setImageResource(R.drawable.icon_share);
            mTitleBinding.rightIcon.setVisibility(View.VISIBLE);
        }
        // Attaches the scroll, touch and tab listeners each time data is bound.
        addScorllListener();
        // 添加Head
        VehicleParameterModel vehicleParameterModel = model.mParameterModel;
        // The header is built when the header model has config items or graph data.
        if (vehicleParameterModel != null && !(Utils.isListEmpty(vehicleParameterModel.mItemModels) && Utils.isListEmpty(model.mParameterModel.mGraphModel))) {
            // The scroll sync treats tab index and list position as the same number, so this tab,
            // added first, stands for the header row at position 0.
            if (!TextUtils.isEmpty(model.mParameterModel.mTitle)) {
                TabLayout.Tab firstTab = mBinding.tabLayout.newTab();
                LayoutParameterTabViewBinding firstTabViewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_parameter_tab_view, null, false);
                firstTabViewBinding.setTabText(model.mParameterModel.mTitle);
                firstTabViewBinding.tabTextView.setTextColor(getResource().getColor(R.color.main_color));
                // Main color and bold are the selected look, matching setSelectText.
                firstTabViewBinding.tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                firstTab.setCustomView(firstTabViewBinding.tabTextView);
                mBinding.tabLayout.addTab(firstTab);
            }

            initRecyclerHeader(model.mParameterModel);
        }

        // 添加footer
        mFooterText = model.mDisclaimer;

        // Groups are cleaned in place first, so the tabs and the rows come from the same list.
        List<EveryParameterModel> list = resetDataList(model.mParameters);
        if (!Utils.isListEmpty(list)) {
            addTabsList(list);
            showNetworkData(list);
        }
        // 添加底部按钮
        initBottom(model.mBottomModels);
    }


    /**
     * Removes null groups and groups with an empty mList from the given list in place, stepping i
     * back after each removal so the element shifted into slot i is checked. Example: [A, null,
     * empty, B] loses null at i=1, becomes [A, empty, B], then loses empty at i=1 again, leaving
     * [A, B]. A null or empty list is returned as it is.
     */
    private List<EveryParameterModel> resetDataList(List<EveryParameterModel> list) {
        if (Utils.isListEmpty(list)) {
            return list;
        }
        for (int i = 0; i < list.size(); i++) {
            EveryParameterModel everyParameterModel = list.get(i);
            if (everyParameterModel == null || Utils.isListEmpty(everyParameterModel.mList)) {
                list.remove(everyParameterModel);
                i--;
            }
        }
        return list;
    }

    //底部展示内容
    private void initBottom(List<ParameterBottomModel> models) {
        if (Utils.isListEmpty(models)) {
            return;
        }
        // Only a list with at least two entries is used: entry 0 feeds the left consult button and
        // entry 1 the right appoint button. A single entry leaves both unset.
        if (models.size() > 1) {
            ParameterBottomModel model = models.get(0);
            if (model != null && !TextUtils.isEmpty(model.mName)) {
                mBinding.setLeftText(model.mName);
                mPptUrl = model.mPPTUrl;
                // Exposure of the voice-call entry; the event id depends on whether the model is a
                // session.
                if (!TextUtils.isEmpty(mPptUrl) && mModel != null) {
                    new CommonShowTrack(PageType.DETAIL, NewParametersFragment.class).putParams("cartype", mPptCarType)
                            .setEventId(mModel.isSession() ? "901577071472" : "901577071184").asyncCommit();
                }
            }

            ParameterBottomModel appointmentModule = models.get(1);
            if (appointmentModule != null && !TextUtils.isEmpty(appointmentModule.mName)) {
                mAppointType = appointmentModule.mStatus;
                mBinding.setRightText(appointmentModule.mName);
            }
        }
    }


    //tab切换展示触发事件
    private void addScorllListener() {
        // Any scroll change of the list completes a jump that moveToPosition left pending.
        mBinding.recyclerView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (mCanScroll) {
                mCanScroll = false;
                moveToPosition(mScrollToPosition);
            }
        });

        // Reselection and selection both apply the selected style; unselection restores the normal
        // one.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setSelectText(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setSelectText(tab, false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setSelectText(tab, true);
                // The selection came from list scrolling, so moving the list here would fight the
                // user's scroll.
                if (mIsRecyclerScroll) {
                    return;
                }
                int position = tab.getPosition();
                moveToPosition(position);
            }
        });

        // Any touch marks the scroll as user-driven. Returning false leaves the event to
        // RecyclerView, and ACTION_UP still reports a click.
        mBinding.recyclerView.setOnTouchListener((view, motionEvent) -> {
            mIsRecyclerScroll = true;
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.performClick();
            }
            return false;
        });

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mCanScroll) {
                    mCanScroll = false;
                    moveToPosition(mScrollToPosition);
                }
                // When idle, the user-driven flag is cleared and radar exposure is checked.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mIsRecyclerScroll = false;
                    postRadarViewTrack();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mIsRecyclerScroll) {
                    mIsRecyclerScroll = true;
                    // Selects the tab whose index equals the first visible row's position. The
                    // resulting onTabSelected returns early because the flag is set.
                    int position = mBinding.recyclerView.getChildLayoutPosition(mBinding.recyclerView.getChildAt(0));
                    TabLayout.Tab tab = mBinding.tabLayout.getTabAt(position);
                    if (tab != null) {
                        tab.select();
                    }
                }
            }
        });
    }


    /**
     * 滑动到RecyclerView的具体位置
     */
    private void moveToPosition(int n) {
        // Three cases, shown with rows 3 to 7 visible. For n=1, scrollToPosition brings it into
        // view. For n=5, index 2 is visible, so scrollBy its top puts it at the top. For n=10,
        // scrollToPosition only makes it visible, so n is saved and the next scroll callback runs
        // this again and lands in the middle case.
        int firstItem = mBinding.recyclerView.getChildLayoutPosition(mBinding.recyclerView.getChildAt(0));
        int lastItem = mBinding.recyclerView.getChildLayoutPosition(mBinding.recyclerView.getChildAt(mBinding.recyclerView.getChildCount() - 1));
        if (n < firstItem) {
            mBinding.recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int index = n - firstItem;
            if (index >= 0 && index < mBinding.recyclerView.getChildCount()) {
                int top = mBinding.recyclerView.getChildAt(index).getTop();
                mBinding.recyclerView.scrollBy(0, top);
            }
        } else {
            mBinding.recyclerView.scrollToPosition(n);
            mScrollToPosition = n;
            mCanScroll = true;
        }
    }

    //添加参数分组tab
    private void addTabsList(List<EveryParameterModel> models) {
        // Groups without a title get no tab.
        for (int i = 0; i < models.size(); i++) {
            EveryParameterModel every = models.get(i);
            if (every == null || TextUtils.isEmpty(every.mTitle) || Utils.isListEmpty(every.mList)) {
                continue;
            }
            TabLayout.Tab tab = mBinding.tabLayout.newTab();
            LayoutParameterTabViewBinding tabViewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_parameter_tab_view, null, false);
            tabViewBinding.setTabText(every.mTitle);
            // The first group tab gets the selected style only when no header tab exists and it is
            // the first group.
            if (mBinding.tabLayout.getTabAt(0) == null && i == 0) {
                tabViewBinding.tabTextView.setTextColor(getResource().getColor(R.color.main_color));
                tabViewBinding.tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tab.setCustomView(tabViewBinding.tabTextView);
            mBinding.tabLayout.addTab(tab);
        }
    }

    /**
     * 设置tab选中状态文字加粗
     */
    private void setSelectText(TabLayout.Tab tab, boolean selected) {
        // Returns quietly when the custom view has no tv_tab view.
        if (tab == null || tab.getCustomView() == null || tab.getCustomView().findViewById(R.id.tv_tab) == null)
            return;
        TextView mTvTab = tab.getCustomView().findViewById(R.id.tv_tab);
        if (selected) {
            mTvTab.setTextColor(getResource().getColor(R.color.main_color));
            mTvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTvTab.setTextColor(getResource().getColor(R.color.common_black_light1));
            mTvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }


    private void calculateWidth(List<ParameterItemModel> configInfoItemModels) {
        // Width limits as parts of 750 of the screen width; on a 1080 px screen they are 360, 259
        // and 316 px after integer division.
        int maxFirstColumn = DisplayUtil.getScreenWidth() * 250 / 750;
        int maxSecondColumn = DisplayUtil.getScreenWidth() * 180 / 750;
        int maxThreeColumn = DisplayUtil.getScreenWidth() * 220 / 750;
        for (int i = 0; i < configInfoItemModels.size(); i++) {
            ParameterItemModel model = configInfoItemModels.get(i);
            if (model == null) {
                continue;
            }
            // Item i goes to column i % 3, the same rule addConfigInfos uses to place the views,
            // so each width fits its column's text. The widths start from the fields' current
            // values, so they only grow.
            int index = i % 3;
            if (index == 0) {
                mFirstColumnWidth = getColumnWidth(mFirstColumnWidth, model);
            } else if (index == 1) {
                mSecondColumnWidth = getColumnWidth(mSecondColumnWidth, model);
            } else {
                mThirdColumnWidth = getColumnWidth(mThirdColumnWidth, model);
            }
        }
        mFirstColumnWidth = mFirstColumnWidth > maxFirstColumn ? maxFirstColumn : mFirstColumnWidth;
        mSecondColumnWidth = mSecondColumnWidth > maxFirstColumn ? maxSecondColumn : mSecondColumnWidth;
        mThirdColumnWidth = mThirdColumnWidth > maxFirstColumn ? maxThreeColumn : mThirdColumnWidth;
    }

    /**
     * Inflates a throwaway item row so that the text is measured with the same paints as the real
     * cells. Returns the largest of the current width, the name width and the value width.
     */
    private float getColumnWidth(float COLUMN_WIDTH, ParameterItemModel parameterItemModel) {
        ItemCarConfigInfoBinding itemCarConfigInfoBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_car_config_info, null, false);
        if (itemCarConfigInfoBinding == null) {
            return COLUMN_WIDTH;
        }
        TextPaint valuePaint = itemCarConfigInfoBinding.valueView.getPaint();
        TextPaint namePaint = itemCarConfigInfoBinding.nameView.getPaint();
        if (!TextUtils.isEmpty(parameterItemModel.mName)) {
            COLUMN_WIDTH = maxStr(COLUMN_WIDTH, parameterItemModel.mName, namePaint);
        }

        if (!TextUtils.isEmpty(parameterItemModel.mValue)) {
            COLUMN_WIDTH = maxStr(COLUMN_WIDTH, parameterItemModel.mValue, valuePaint);
        }
        return COLUMN_WIDTH;
    }

    /**
     * The boxed result is unboxed by the callers' float assignments.
     */
    private Float maxStr(float max, String s, TextPaint textPaint) {
        if (!TextUtils.isEmpty(s)) {
            return Math.max(max, getDesiredWidth(s, textPaint));
        }
        return max;
    }

    private float getDesiredWidth(String maxStr, TextPaint textPaint) {
        if (TextUtils.isEmpty(maxStr)) {
            return 0;
        }
        // Single-line width in pixels, with no wrapping.
        return Layout.getDesiredWidth(maxStr, 0, maxStr.length(), textPaint);
    }

    /**
     * Pixel widths filled by calculateWidth, which must run before addConfigInfos reads them.
     */
    private float mFirstColumnWidth = 0;
    private float mSecondColumnWidth = 0;
    private float mThirdColumnWidth = 0;

    private void initRecyclerHeader(VehicleParameterModel parameterModel) {
        mHeaderBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_new_parameter_info, null, false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
        mHeaderBinding.getRoot().setLayoutParams(params);
        // The radar is drawn only when the page is not a quality review and graph data exists.
        // Otherwise the graph list is nulled on the model itself before the model is bound.
        if (!mIsQualityRev && !Utils.isListEmpty(parameterModel.mGraphModel)) {
            mHeaderBinding.radarView.radarView.setGraphData(parameterModel.mGraphModel);
            mHeaderBinding.radarView.radarView.setCount(parameterModel.mGraphModel.size());
            mHeaderBinding.radarView.radarView.setRadarPercent(0.74626863f);
        } else {
            parameterModel.mGraphModel = null;
        }
        mHeaderBinding.setVehicleParameter(parameterModel);
        // The header row is added to the list only when config items exist; with graph data alone,
        // it is inflated but never added.
        if (!Utils.isListEmpty(parameterModel.mItemModels)) {
            calculateWidth(parameterModel.mItemModels);
            addConfigInfos(mHeaderBinding, parameterModel.mItemModels);
            addHeader(mHeaderBinding.getRoot());
        }
    }


    private void addConfigInfos(LayoutNewParameterInfoBinding headerBinding, List<ParameterItemModel> models) {
        // Cleared so that repeated calls do not stack duplicate cells.
        headerBinding.layoutSecond.removeAllViews();
        headerBinding.layoutThird.removeAllViews();
        headerBinding.layoutFourth.removeAllViews();

        // Side margin of 40/750 of the screen width, e.g. 57 px on a 1080 px screen.
        int margin = DisplayUtil.getScreenWidth() * 40 / 750;
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(-1, -2);
        headerParams.setMargins(margin, UiUtils.dip2px(mIsQualityRev ? 16.0f : 30.0f), margin, 0);
        headerBinding.layoutFirst.setLayoutParams(headerParams);

        // Adding 0.5 before the int cast rounds each width to the nearest pixel.
        LinearLayout.LayoutParams secondParams = new LinearLayout.LayoutParams((int) (mFirstColumnWidth + 0.5f), -2);
        headerBinding.layoutSecond.setLayoutParams(secondParams);

        LinearLayout.LayoutParams thirdParams = new LinearLayout.LayoutParams((int) (mSecondColumnWidth + 0.5f), -2);
        // The space left after the margins and the three columns is split evenly on both sides of
        // the middle column. Example: a 1080 px screen with 57 px margins and columns of 300, 200
        // and 250 gives (1080 - 114 - 750) / 2 = 108 px.
        int thirdSpace = (DisplayUtil.getScreenWidth() - margin * 2 - (int) (mFirstColumnWidth + 0.5f) - (int) (mSecondColumnWidth + 0.5f) - (int) (mThirdColumnWidth + 0.5f)) / 2;
        thirdParams.setMargins(thirdSpace, 0, thirdSpace, 0);
        headerBinding.layoutThird.setLayoutParams(thirdParams);

        LinearLayout.LayoutParams fourthParams = new LinearLayout.LayoutParams((int) (mThirdColumnWidth + 0.5f), -2);
        headerBinding.layoutFourth.setLayoutParams(fourthParams);


        for (int i = 0; i < models.size(); i++) {
            ParameterItemModel model = models.get(i);
            if (model == null) {
                continue;
            }
            ItemCarConfigInfoBinding configInfo = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_car_config_info, null, false);
            if (configInfo == null) {
                continue;
            }
            configInfo.setModel(model);
            // Round-robin placement: items 0, 3, 6… go to layoutSecond, 1, 4… to layoutThird, and
            // 2, 5… to layoutFourth.
            int index = i % 3;
            if (index == 0) {
                headerBinding.layoutSecond.addView(configInfo.getRoot());
            } else if (index == 1) {
                headerBinding.layoutThird.addView(configInfo.getRoot());
            } else {
                headerBinding.layoutFourth.addView(configInfo.getRoot());
            }
        }
    }


    /**
     * Opens the voice-call URL, then submits a clue without posting a click track.
     */
    private void startVoiceCallActivity() {
        Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), mPptUrl, "", "DetailServiceCallVoiceFragment");
        postOnClickTrackAndroidClue(false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Handles only logins started under the voice-call source. Session data, or none yet,
        // opens the URL directly; otherwise the result goes to PPTVoiceCarClickInstance.
        if (event != null
                && LoginSourceConfig.PARAMS_VOICE_CALL == event.mLoginFrom) {
            if (mModel == null || mModel.isSession()) {
                startVoiceCallActivity();
            } else {
                getPPTVoiceCarClickInstance().onLoginResult(event.mLoginFrom);
            }
        }
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(this);
    }

    private void createAndShowShareDialog() {
        if (mModel == null) {
            return;
        }
        // The bitmap is loaded from the value just given to setTitle, and a null bitmap falls back
        // to the bundled icon.
        final SocializeService.ShareData shareData = new SocializeService.ShareData();
        shareData.setDescription(mModel.mShareUrl);
        shareData.setWebpageUrl(mModel.mTitle);
        shareData.setScene(1);
        shareData.setTitle(mModel.mShareIcon);
        shareData.setLinkUrl(mModel.mSubtitle);

        AsyncImageLoader.loadBitmapAsync(shareData.getTitle(), new AsyncImageLoader.CallBackListener() {
            @Override
            public void onCallBack(Bitmap bm) {
                if (bm == null) {
                    // Both branches post the share to the UI thread.
                    ThreadManager.runOnUiThread(() -> {
                        shareData.setThumbnail(BitmapFactory.decodeResource(getResources(), R.drawable.cylavik_icon));
                        Common.getInstance().getService(SocializeService.class).share(getSafeActivity(), shareData);
                    });
                } else {
                    ThreadManager.runOnUiThread(() -> {
                        shareData.setThumbnail(bm);
                        Common.getInstance().getService(SocializeService.class).share(getSafeActivity(), shareData);
                    });
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the share service.
        Common.getInstance().getService(SocializeService.class).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onVisibilityImpl(int currentVisibility) {
        super.onVisibilityImpl(currentVisibility);
        // Rechecks radar exposure each time the page becomes visible.
        if (currentVisibility == View.VISIBLE) {
            postRadarViewTrack();
        }
    }

    private void postRadarViewTrack() {
        if (getRecyclerView() == null)
            return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        if (layoutManager == null)
            return;
        // Tracks only when the header is the first visible row and the radar view passes the
        // visibility check. Nothing here removes duplicates, so each idle state or visibility
        // change can send it again.
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        if (mHeaderBinding != null && firstPos == 0 && ViewExposureUtils.isViewVisible(mHeaderBinding.radarView.radarView)) {
            new NewParamsRadarBeseenTrack(getSafeActivity()).asyncCommit();
        }
    }

    // 语音通话触发事件
    private void startCheckPermissions() {
        // Request code 1. Nothing happens when the host is not a CarDetailsActivity.
        if (getSafeActivity() instanceof CarDetailsActivity) {
            ((CarDetailsActivity) getSafeActivity()).checkPermissions(1, this, android.Manifest.permission.RECORD_AUDIO);
        }
    }

    @Override
    public void onSuccess(@NonNull String[] permissions, @Nullable Map<String, Boolean> results) {
        PrivanceSenseService.getInstance().recordPermissionRequest(getSafeActivity(), new String[]{android.Manifest.permission.RECORD_AUDIO});
        // Null or empty results are taken as no denial, but the record permission is still checked
        // before continuing.
        if (null == results || results.isEmpty()) {
            if (PermissionUtils.hasRecordPermission()) {
                VoiceCallRecordAudioMonitorTrack track = new VoiceCallRecordAudioMonitorTrack(getSafeActivity(), PageType.DETAIL);
                track.setRecordResult(mModel != null && mModel.isSession());
                track.setCarType(mPptCarType);
                track.asyncCommit();
                // A logged-in user goes straight to the URL. Otherwise login starts under the
                // voice-call source and continues in onEventMainThread.
                if (UserHelper.getInstance().isLoggedIn()) {
                    startVoiceCallActivity();
                } else {
                    Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), LoginSourceConfig.PARAMS_VOICE_CALL);
                }
            } else {
                showRecordAudioPermissionDialog();
            }
        } else {
            //返回的权限信息Map对象，说明用户不同意权限，需要弹框提示用户
            for (Map.Entry<String, Boolean> vo : results.entrySet()) {
                if (vo != null) {
                    showRecordAudioPermissionDialog();
                }
            }
        }
    }

    @Override
    public void onFailure(@NonNull String[] permissions, int result, String permName) {

    }

    private void showRecordAudioPermissionDialog() {
        // Avoids showing a dialog on an activity that is finishing.
        if (isActivityFinishing()) {
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
        builder.setType(2);
        builder.setHideTitle(false);
        builder.setTitle("麦克风未授权");
        builder.setMessage("为了正常使用语音功能，请在“设置-隐私-麦克风”中，允许瓜子访问你的麦克风");
        builder.setCancelable(false);
        // The positive button tracks the click and opens the app settings; the negative button
        // only tracks.
        builder.setPositiveButton("去设置", arg0 -> {
            new CommonClickTrack(PageType.DETAIL, NewParametersFragment.class)
                    .setEventId(mModel != null && mModel.isSession() ? "901577071476" : "901545646440")
                    .putParams("cartype", mPptCarType).asyncCommit();
            PermissionUtils.openAppSettings(getSafeActivity());
        });
        builder.setNegativeButton("取消", arg0 -> {
            new CommonClickTrack(PageType.DETAIL, NewParametersFragment.class)
                    .setEventId(mModel != null && mModel.isSession() ? "901577071477" : "901545646560")
                    .putParams("cartype", mPptCarType).asyncCommit();
        });
        mRecordAudioPermissionDialog = builder.build();
        mRecordAudioPermissionDialog.show();
        // The exposure track is sent only after data has loaded.
        if (mModel != null) {
            new CommonShowTrack(PageType.DETAIL, NewParametersFragment.class)
                    .setEventId(mModel != null && mModel.isSession() ? "901577071476" : "901545646440")
                    .putParams("cartype", mPptCarType).asyncCommit();
        }
    }


    /**
     * Created once, with the activity-scoped view model. The cast assumes the host is a
     * CarDetailsActivity.
     */
    private PPTVoiceCarClickInstance getPPTVoiceCarClickInstance() {
        if (mPPTVoiceCarClickInstance == null) {
            mPPTVoiceCarClickInstance = new PPTVoiceCarClickInstance((CarDetailsActivity) getSafeActivity(), mCarDetailViewModel, NewParametersFragment.class);
        }
        return mPPTVoiceCarClickInstance;
    }

    /**
     * postClickTrack sends the consult click event. postAndroidClue loads a clue only when the
     * user is logged in and the model gives a non-empty entrance position.
     */
    private void postOnClickTrackAndroidClue(boolean postClickTrack, boolean postAndroidClue) {
        if (postClickTrack) {
            new CommonClickTrack(PageType.DETAIL, NewParametersFragment.class)
                    .putParams("cartype", mPptCarType)
                    .setEventId(mModel != null && mModel.isSession() ? "901577071472" : "901577071184")
                    .asyncCommit();
        }
        if (postAndroidClue && UserHelper.getInstance().isLoggedIn()) {
            String phone = UserHelper.getInstance().getLoginPhone();
            if (mModel != null) {
                String pos = mModel.getEntranceCluePos();
                if (!TextUtils.isEmpty(pos)) {
                    mNewParamsViewModel.loadClues(mClueId, pos, phone);
                }
            }
        }
    }
}
