/*
 * Fills the car summary module of the detail page from the CarDetailViewModel owned by the parent
 * fragment. It draws a row of head parameters, a two-column grid of other parameters and a
 * horizontal strip of highlight configurations. displayUI runs on lazy load, on refresh and on
 * configuration change, and draws only when there is a parent fragment and a non-null detail
 * model. A grid item click opens a pop dialog or starts an IM chat, possibly after a login. The
 * clicked view id and position are stored so that a later LoginEvent or OneKeyLoginFailEvent with
 * the same login source resumes the chat. postBeseenTrack is called from outside to report
 * exposure events for the items on screen.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.OneKeyLoginFailEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.detail.dialog.ParameterPopDialog;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.HighlightConfigItemModel;
import com.oblalor.android.network.model.detail.ParameterModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.ECarInfoAdapter;
import com.cylavik.detail.databinding.ItemCarDetailInfoConfigNewBinding;
import com.cylavik.detail.databinding.ItemCarInfoFeaturesEBinding;
import com.cylavik.detail.databinding.LayoutModuleCarInfoEBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.utils.Utils;
import com.mobile.base.http.util.NetworkUtil;

import common.mvvm.view.BaseActivity;
import common.mvvm.view.ExpandFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车基础信息,包含车基本信息，车特色，亮点配置展示
 */
public class EDetailCarInfoFragment extends ExpandFragment {

    /**
     * Inflated once and kept, so onCreateViewImpl returns the same root view every time the view
     * is recreated.
     */
    private LayoutModuleCarInfoEBinding mModuleBinding;
    private ECarInfoAdapter mECarInfoAdapter;
    private CarDetailsModel model;
    /**
     * Login source of the last grid click, taken from the clicked view's id. It stays -1 until an
     * item with extend data is clicked, and login events are matched against it.
     */
    private int mCurClickLoginFrom = -1;
    /**
     * The pos value of the last clicked item's extend data, passed to the IM chat that starts
     * after login.
     */
    private String mCurClickPos;

    /**
     * Obtained through the parent fragment, so this fragment reads the same detail model as its
     * sibling fragments.
     */
    private CarDetailViewModel mCarDetailViewModel;

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // Registration happens on lazy load and is paired with the unregister in onDestroyImpl, so
        // login events reach this fragment only while it lives.
        EventBusService.getInstance().safeRegister(this);
        displayUI();
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The null check keeps a single binding alive across view recreation instead of inflating
        // a new layout.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_car_info_e, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Only a login started from this fragment's last click, identified by the stored view id,
        // reaches the chat below. The chat opens with the stored position.
        if (event == null || mCurClickLoginFrom != event.mLoginFrom) {
            return;
        }
        ImService.getInstance().startIm(getSafeActivity(), model.mClueId, mCurClickPos, getKeyboardHelper(), "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneKeyLoginFailEvent event) {
        // A failed one-key login still opens the chat, with the same matching rule as a successful
        // login.
        if (event == null || mCurClickLoginFrom != event.getLoginFrom()) {
            return;
        }
        ImService.getInstance().startIm(getSafeActivity(), model.mClueId, mCurClickPos, getKeyboardHelper(), "");
    }

    private void displayUI() {

        // ViewModelProviders.of needs the parent fragment, so without one nothing is drawn.
        if (getParentFragment() == null) {
            return;
        }

        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        model = mCarDetailViewModel.getDetailModel();
        // No detail data yet: the views are left as they are until the next refresh.
        if (model == null) {
            return;
        }

        // Routes the binding's clicks to onClickImpl.
        mModuleBinding.setClickListener(this);
        setCarInfo();
        setHighlightDriverInfo();
    }

    public void postBeseenTrack() {
        // Can be called before the view is built or before data has loaded; in that case it
        // returns without tracking anything.
        if (mModuleBinding == null || model == null) {
            return;
        }
        postHeadTrack();
        postOtherTrack();
    }

    private void postHeadTrack() {
        // The head row is tracked only while the whole features layout counts as exposed.
        boolean isExpose = ViewExposureUtils.isViewExposed(mModuleBinding.viewFeaturesLayout);
        if (!isExpose) {
            return;
        }
        if (model != null && model.mSummaryE != null && !Utils.isListEmpty(model.mSummaryE.mHeads)) {
            for (ParameterModel item : model.mSummaryE.mHeads) {
                // Only items flagged mBeSeen == 1 that have a non-empty event id are reported, one
                // event per item per call. Calling again reports them again.
                if (item != null && item.extend != null && !TextUtils.isEmpty(item.extend.eventId) && item.mBeSeen == 1) {
                    new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, NewDetailCarInfoFragment.class)
                            .setEventId(item.extend.eventId)
                            .asyncCommit();
                }
            }
        }
    }

    private void postOtherTrack() {
        boolean isExpose = ViewExposureUtils.isViewExposed(mModuleBinding.recyclerView);
        if (!isExpose) {
            return;
        }
        if (model != null && model.mSummaryE != null && !Utils.isListEmpty(model.mSummaryE.mOthers)) {
            // The cast works because setCarInfo installs a GridLayoutManager, which extends
            // LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mModuleBinding.recyclerView.getLayoutManager();
            // Only completely visible positions count; partly visible cells are not tracked.
            int first = layoutManager.findFirstCompletelyVisibleItemPosition();
            int last = layoutManager.findLastCompletelyVisibleItemPosition();
            // Both finders return -1 when no item is completely visible.
            if (first < 0 || last < 0) {
                return;
            }
            int size = layoutManager.getItemCount();
            int listSize = model.mSummaryE.mOthers.size();
            for (int i = 0; i < size; i++) {
                // Only positions inside the visible range that also exist in the data list are
                // tracked. Example: first=2, last=5 with 4 items tracks positions 2 and 3.
                if (i >= first && i <= last && i < listSize) {
                    ParameterModel item = model.mSummaryE.mOthers.get(i);
                    if (item != null && item.extend != null && !TextUtils.isEmpty(item.extend.eventId) && item.mBeSeen == 1) {
                        new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, NewDetailCarInfoFragment.class)
                                .setEventId(item.extend.eventId)
                                .asyncCommit();
                    }
                }
            }
        }
    }

    @Override
    public boolean onClickImpl(View v) {
        // Only the more-params button is handled. Every click is reported as consumed by returning
        // true.
        if (v.getId() == R.id.ll_more_params) {
            //点击参数配置
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                // Offline, the click is consumed without tracking or navigation.
                return true;
            }
            new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass())
                    .setEventId("901545643175")
                    .asyncCommit();
            startNewConfigPage();
        }
        return true;
    }

    private void startNewConfigPage() {
        if (model == null) {
            return;
        }
        // The config page needs a clue id, so without one nothing opens.
        if (TextUtils.isEmpty(model.mClueId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_clue_id", model.mClueId);
        bundle.putString("key_phone", model.mPhone);
        bundle.putString("key_phone_type", model.mPhoneType);
        // Defaults to 0 when there is no voice-call model. The car type below defaults to "0" in
        // the same case.
        int pptShow = model.mServiceCallVoiceModel == null ? 0 : model.mServiceCallVoiceModel.mViewType;
        bundle.putInt("ppt_show", pptShow);
        String pptCarType = model.mServiceCallVoiceModel == null ? "0" : model.mServiceCallVoiceModel.mCarType;
        bundle.putString("ppt_car_type", pptCarType);
        // The IM AB value falls back to "0" when the AB model or its value is missing.
        String abTest = model.mAbTest == null || TextUtils.isEmpty(model.mAbTest.mImAbTest) ? "0" : model.mAbTest.mImAbTest;
        bundle.putString("key_im_ab_test", abTest);
        Postcard goDetailNewConfig = ARouter.getInstance().build("/detail/new/confige");
        goDetailNewConfig.with(bundle);
        // ARouter's navigation() returns the routed fragment instance here. It is added as a
        // sub-fragment only when the host is a BaseActivity.
        ExpandFragment fragment =  (ExpandFragment)goDetailNewConfig.navigation();
        if (getSafeActivity() instanceof BaseActivity) {
            ((BaseActivity)getSafeActivity()).addSubFragment(null, fragment);
        }
    }

    private void setCarInfo() {
        if (model.mSummaryE != null && !Utils.isListEmpty(model.mSummaryE.mOthers)) {
            // Two columns. postOtherTrack relies on this manager being a LinearLayoutManager
            // subclass.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getSafeActivity(), 2);
            mModuleBinding.recyclerView.setLayoutManager(gridLayoutManager);
            mECarInfoAdapter = new ECarInfoAdapter(getSafeActivity(), R.layout.item_car_details_parameters_e);
            mModuleBinding.recyclerView.setAdapter(mECarInfoAdapter);

            mECarInfoAdapter.setData(model.mSummaryE.mOthers);
            mECarInfoAdapter.notifyDataSetChanged();

            // Inside the lambda, model is the clicked ParameterModel, not the detail model field.
            // clickCarInfo still reads the field for the clue id.
            mECarInfoAdapter.setOnCarInfoClickListener((model, position, view1) -> {
                clickCarInfo(model, view1);
            });

        }

        // The features layout is shown only when mShowConfig is exactly 1.
        mModuleBinding.featuresLayout.setVisibility(model.mShowConfig == 1 ? View.VISIBLE : View.GONE);
        // The head row is rebuilt whether or not the grid data exists.
        showCareValuate();
    }

    private void clickCarInfo(ParameterModel item, View view1) {
        // A pop dialog takes priority over the chat. An item with neither a pop nor extend data
        // does nothing when clicked.
        if (item.mPop != null) {
            ParameterPopDialog parameterPopDialog = new ParameterPopDialog(getSafeActivity(), item.mPop);
            parameterPopDialog.show();
        } else if (item.extend != null) {
            if (!TextUtils.isEmpty(item.extend.eventId)) {
                new CommonClickTrack(PageType.DETAIL, EDetailCarInfoFragment.class)
                        .setEventId(item.extend.eventId)
                        .asyncCommit();
            }
            // Stored before any login so that the login event handlers can match this click and
            // reuse its position.
            mCurClickLoginFrom = view1.getId();
            mCurClickPos = item.extend.pos;
            if (!UserHelper.getInstance().isLoggedIn()) {
                // When the AB switch requires login, the parent page starts the login with this
                // view id as its source. The chat then starts from onEventMainThread.
                if (AbTestServiceImpl.getInstance().isImLoginRequired()) {
                    Fragment parent = getParentFragment();
                    // Under any other parent type, the click does nothing when login is required.
                    if (parent instanceof NewCarDetailPageFragment) {
                        ((NewCarDetailPageFragment) parent).appointJumpLoginActivity(mCurClickLoginFrom);
                    }
                } else {
                    ImService.getInstance().startIm(getSafeActivity(), model.mClueId, mCurClickPos, getKeyboardHelper(), "");
                }
            } else {
                ImService.getInstance().startIm(getSafeActivity(), model.mClueId, mCurClickPos, getKeyboardHelper(), "");
            }
        }
    }

    /**
     * 带选购亮点显示
     */
    private void setHighlightDriverInfo() {
        // A null or empty list hides both the highlight title and its scroll view.
        List<HighlightConfigItemModel> configItems = model.mHighlightConfigs;
        if (configItems != null && configItems.size() > 0) {
            //有亮点配置时显示  带选购亮点配置
            mModuleBinding.highlightDriver.setVisibility(View.VISIBLE);
            mModuleBinding.scrollViewConfig.setVisibility(View.VISIBLE);
            // reset
            reset();
            for (int i = 0; i < configItems.size(); i++) {
                // Inflated without a parent, so any margins come from the padding set below.
                View configView = LayoutInflater.from(getSafeActivity()).inflate(R.layout.item_car_detail_info_config_new, null);
                ItemCarDetailInfoConfigNewBinding configBinding = DataBindingUtil.bind(configView);
                // bind returns null for a layout that is not a data binding layout. The loop then
                // stops, and the items already added stay.
                if (configBinding == null) {
                    return;
                }
                HighlightConfigItemModel configItemModel = configItems.get(i);
                configBinding.iconView.setImageURI(Uri.parse(configItemModel.mImage));
                configBinding.descView.setText(configItemModel.mTitle);

                //0：不显示，1:显示
                configBinding.addView.setVisibility(configItemModel.mIsAdd == 1 ? View.VISIBLE : View.GONE);

                // The last item gets 20dp on both sides and the others only on the left. With 3
                // items, only the third has right padding.
                if (i == configItems.size() - 1) {
                    //最后一项左右都留20dp，其余项只留左边20dp
                    configView.setPadding(DisplayUtil.dp2px(getSafeActivity(), 20), 0,
                            DisplayUtil.dp2px(getSafeActivity(), 20), 0);
                } else {
                    configView.setPadding(DisplayUtil.dp2px(getSafeActivity(), 20), 0, 0, 0);
                }
                // Items are appended in list order after reset() has cleared the earlier ones.
                mModuleBinding.llHighlightConfigItems.addView(configView);
            }
        } else {
            //没有亮点配置时不显示车源配置亮点
            mModuleBinding.highlightDriver.setVisibility(View.GONE);
            mModuleBinding.scrollViewConfig.setVisibility(View.GONE);
        }
    }

    /**
     * 清除已添加的亮点配置项
     */
    private void reset() {
        // Needed because displayUI runs again on refresh and configuration change, which would
        // otherwise duplicate the items.
        mModuleBinding.llHighlightConfigItems.removeAllViews();
    }

    //顶部参数项，项之间用等宽占位隔开
    private void showCareValuate() {
        // This row is cleared before adding, so each call shows only the current heads.
        mModuleBinding.viewFeaturesLayout.removeAllViews();
        if (model.mSummaryE != null && !Utils.isListEmpty(model.mSummaryE.mHeads)) {
            for (int i = 0; i < model.mSummaryE.mHeads.size(); i++) {
                ParameterModel parameterModel = model.mSummaryE.mHeads.get(i);
                // Skips null entries and entries whose value and label are both empty.
                if (parameterModel == null || (TextUtils.isEmpty(parameterModel.mValue) && TextUtils.isEmpty(parameterModel.mLabel))) {
                    continue;
                }
                ItemCarInfoFeaturesEBinding featuresEBinding = DataBindingUtil.inflate(LayoutInflater.from(getSafeActivity()), R.layout.item_car_info_features_e, null, false);
                featuresEBinding.setParameterModel(parameterModel);
                featuresEBinding.rootLayout.setOnClickListener(new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        // A head item without pop data ignores clicks.
                        if (parameterModel.mPop != null) {
                            ParameterPopDialog parameterPopDialog = new ParameterPopDialog(getSafeActivity(), parameterModel.mPop);
                            parameterPopDialog.show();
                        }
                    }
                });
                mModuleBinding.viewFeaturesLayout.addView(featuresEBinding.getRoot());

                // After every index except the last, a zero-width spacer with weight 1 is added,
                // so the spacers split the leftover width equally between items.
                if (i != model.mSummaryE.mHeads.size() - 1) {
                    View view = new View(getSafeActivity());
                    LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(0, 1);
                    para.weight = 1;
                    view.setLayoutParams(para);
                    mModuleBinding.viewFeaturesLayout.addView(view);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // Redraws the whole module after a configuration change, such as a screen rotation.
        super.onConfigurationChanged(config);
        // 处理横竖屏幕切换重新绘制的问题
        displayUI();
    }
}
