/*
 * Shows the user's bargain records in two tabs, on sale and taken down, lets the user select
 * records in an edit mode and delete them, and falls back to a recommended-car list when neither
 * tab has data. initViews wires the views, the view model's delete result, the recommendation
 * LiveData and the two tab fragments, each of which reports back through a CallBack. The loading
 * flags gather both tabs' answers before dealWithDataBack chooses between the lists and the
 * recommendations. EventBus events keep the edit action, bottom bar and selected count in step
 * with whichever tab mManager reports as current. onConfigurationChanged and onDestroy run their
 * bodies through TraceActivity advice using the two closure classes.
 */
package com.cylavik.mine;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.event.profile.CellDeleteEvent;
import com.oblalor.android.data.event.profile.ChangeEvent;
import com.oblalor.android.data.event.profile.DataResponseEvent;
import com.oblalor.android.data.event.profile.TabChangeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.adapter.RecommendAdapter;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.my_center_page.bargain.BargainCancelBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.bargain.BargainEditBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.bargain.BargainRecommendItemClickTrack;
import com.oblalor.android.statistic.track.my_center_page.bargain.BargainSeeOtherClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.mine.bargain.BargainOnSaleFragment;
import com.cylavik.mine.bargain.BargainSoldFragment;
import com.cylavik.mine.bargain.BaseBargainFragment;
import com.cylavik.mine.model.GetRecommendCarRepository;
import com.cylavik.mine.viewmodel.BargainViewModel;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 砍价页面
 */

public class BargainActivity extends GZBaseActivity implements View.OnClickListener {
    public static final String EXTRA_CLUE_ID = "clue_id";
    /**
     * Tab indices follow the order initTab adds tabs to mTabs: on-sale first at 0, sold second at
     * 1.
     */
    public static final int TAB_ON_SALE = 0;
    public static final int TAB_SOLD = 1;
    private LinearLayout mTabLayout;
    private TextView mTvAction;
    private TextView mTvChoose;
    private Button mBtnCancel;
    /**
     * A position in this list is the tab index mManager uses, so
     * mTabs.get(mManager.getCurrentIndex()) gives the visible tab and its fragment.
     */
    private ArrayList<MoreTabManager.MoreTab> mTabs = new ArrayList<>();
    /**
     * Set by deleteChooseCars just before a delete request, so the delete observer refreshes the
     * tab the deletion came from even if the current tab changes meanwhile.
     */
    MoreTabManager.MoreTab mCurrent;
    private MoreTabManager mManager;
    private BargainViewModel mBargainViewModel;

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BargainActivity.java", BargainActivity.class);
        // The modifiers argument is the Java modifier flag value: "1" marks onConfigurationChanged
        // public, "4" marks onDestroy protected.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onConfigurationChanged", "com.cylavik.mine.BargainActivity", "android.content.res.Configuration", "newConfig", "", "void"), 260);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.cylavik.mine.BargainActivity", "", "", "", "void"), 457);
    }

    /**
     * Contract through which each bargain fragment reports tab switches, loading, errors and
     * whether its list has data.
     */
    public interface CallBack {

        void selectTab(int index);

        void onLoadingChanged(boolean isLoading);

        /**
         * 如果hasError true代表登录失效
         * @param hasError 是否有错误
         * @param msg 错误信息
         */
        void handleError(boolean hasError, String msg);

        void onDataLoaded(boolean hasInfo);
    }

    /**
     * Default callback for both fragments; initTab overrides only onDataLoaded, which does nothing
     * here.
     */
    class BaseCallBack implements CallBack {
        @Override
        public void selectTab(int index) {
            // A tab switch is honoured only while the loading layout is showing.
            if (mIsLoadLayoutShow) {
                showTab(index);

            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            // Only the start of loading is acted on; false leaves the layout for dealWithDataBack
            // or the error path to change.
            if (isLoading) {
                showLoadLayout();
            }
        }

        @Override
        public void handleError(boolean hasError, String msg) {
            // On an expired login the error layout asks the user to sign in; any other error shows
            // it with an empty tip.
            if (hasError) {
                EventBusService.getInstance().post(new LogoutEvent());//登录失效 发送登出事件
                //登录失效跳转登录页
                Common.getInstance().getService(LoginService.class).login(BargainActivity.this);
                ToastUtil.showFailToast(msg);
                showErrorLayout("请先登录");
            } else {
                showErrorLayout("");
            }
        }

        @Override
        public void onDataLoaded(boolean hasInfo) {

        }
    }

    private ScrollView mRecommend;
    private ListView mRecommendView;
    private LinearLayout mRecommendTitle;
    private ArrayList<CarModel> mRecommendList;
    private final GetRecommendCarRepository mMoreRepository = new GetRecommendCarRepository();

    /**
     * Filled by mMoreRepository when getHaoCheTuiJian runs and observed in bindRecommend.
     */
    private final MutableLiveData<Resource<Model<List<CarModel>>>> mRecommendLiveData = new MutableLiveData<>();

    /**
     * mIsLoadLayoutShow gates both onDataLoaded overrides: results that arrive while it is false
     * change none of the flags below.
     */
    boolean mIsLoadLayoutShow = false;
    /**
     * Each DataBack flag turns true once its tab has answered; the HasInfo flags hold whether that
     * tab's list has data.
     */
    boolean mIsOnSaleDataBack = false;
    boolean mIsSoldDataBack = false;
    boolean mIsHasInfo = false;
    boolean mIsSoldHasInfo = false;
    private LayoutLoadingHelper mLayoutLoadingHelper;

    private void initLoading() {
        // Built after setContentView, so getContentView already holds the tab, error and loading
        // layouts named by these ids.
        mLayoutLoadingHelper = new LayoutLoadingHelper(getContentView(), R.id.tab_layout, R.id.error_layout,
                R.id.loading_layout);
        // Retry shows loading and refreshes only the tab that is current at the moment of the tap.
        mLayoutLoadingHelper.setRetryListener(() -> {
            mLayoutLoadingHelper.showLoading();
            mTabs.get(mManager.getCurrentIndex()).fragment.refresh();
        });
        mLayoutLoadingHelper.hide();
    }

    private void showLoadLayout() {
        mIsLoadLayoutShow = true;
        mLayoutLoadingHelper.showLoading();
    }

    private void hideLoadLayout() {
        mIsLoadLayoutShow = false;
        mLayoutLoadingHelper.hide();
    }

    private void showErrorLayout(String tips) {
        mIsLoadLayoutShow = false;
        mLayoutLoadingHelper.showError(tips);
    }

    /**
     * Runs after each tab's onDataLoaded and acts only once both tabs have answered while loading
     * is showing. Example: on-sale reports false and sold reports true, so hasInfo is true and the
     * lists are revealed; both false leads to displayNoData(false).
     */
    final void dealWithDataBack() {
        if (mIsLoadLayoutShow && isLoadFinish()) {
            boolean hasInfo = mIsHasInfo || mIsSoldHasInfo;
            if (hasInfo) {
                hideLoadLayout();
            } else {
                displayNoData(hasInfo);
            }
        }

    }

    private boolean isLoadFinish() {
        return mIsOnSaleDataBack && mIsSoldDataBack;
    }

    private void displayNoData(boolean hasInfo) {
        // Called here with hasInfo false, so recommendations are fetched when mRecommendList is
        // still null or holds cars; an existing but empty list just hides the loading view.
        if (!hasInfo && (mRecommendList == null || !mRecommendList.isEmpty())) {
            getHaoCheTuiJian();
        } else {
            hideLoadLayout();
        }
    }

    private void initRecommend() {
        mRecommend = (ScrollView) findViewById(R.id.layout_no_recod);
        mRecommendTitle = (LinearLayout) findViewById(R.id.recommend_title);
        TextView tips = findViewById(R.id.tv_tips);
        tips.setText("您还没有砍价记录，好车不等人，快去挑选吧！");

        Button see_other = findViewById(R.id.btn_see_other);
        see_other.setOnClickListener(this);
        mRecommendView = findViewById(R.id.recommendView);
    }

    /**
     * Tabs must be in mTabs before mManager.init receives the list; the callbacks are attached
     * afterwards to the same fragment instances the manager was given.
     */
    private void initTab() {
        mTabLayout = findViewById(R.id.tab_layout);
        MoreTabManager.MoreTab tab = new MoreTabManager.MoreTab();
        tab.title = "在售";
        BaseBargainFragment onSell = new BargainOnSaleFragment();
        tab.fragment = onSell;
        mTabs.add(tab);

        MoreTabManager.MoreTab tab1 = new MoreTabManager.MoreTab();
        tab1.title = "已下架";
        BaseBargainFragment offSell = new BargainSoldFragment();
        tab1.fragment = offSell;
        mTabs.add(tab1);

        mManager = new MoreTabManager();
        mManager.init(BargainActivity.this, getSupportFragmentManager(), mTabs, mTabLayout);

        onSell.setRequestCallBack(new BaseCallBack() {
            @Override
            public void onDataLoaded(boolean hasInfo) {
                if (mIsLoadLayoutShow) {
                    // Only the on-sale tab sets mIsHasInfo; the sold tab's hasInfo is kept in
                    // mIsSoldHasInfo.
                    mIsHasInfo = hasInfo;
                    // Marks the on-sale answer; dealWithDataBack still waits until the sold tab
                    // has set its own flag.
                    mIsOnSaleDataBack = true;
                    dealWithDataBack();
                }
            }
        });
        offSell.setRequestCallBack(new BaseCallBack() {
            @Override
            public void onDataLoaded(boolean hasInfo) {
                if (mIsLoadLayoutShow) {
                    mIsSoldHasInfo = hasInfo;
                    mIsSoldDataBack = true;
                    dealWithDataBack();
                }
            }
        });

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_bargain);
        SystemBarUtils.setupStatusBar(this);
        // Paired with safeUnregister in onDestroy_aroundBody2.
        EventBusService.getInstance().safeRegister(BargainActivity.this);

        mBargainViewModel = ViewModelProviders.of(BargainActivity.this).get(BargainViewModel.class);
        bindData();

        intiView();
        initLoading();
        initRecommend();
        bindRecommend();
        initTab();
    }

    private void bindData() {
        // Status 2 refreshes mCurrent, which deleteChooseCars sets before sending the request;
        // statuses other than -1 and 2 are ignored.
        mBargainViewModel.observeDelete(BargainActivity.this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> modelResource) {
                // -1 失败，2 成功
                switch (modelResource.status) {
                    case -1:
                        ToastUtil.showFailToast(getResources().getString(R.string.tips_del_fail));
                        break;
                    case 2:
                        ToastUtil.showSuccessToast(getResources().getString(R.string.tips_del_suc));
                        mCurrent.fragment.refresh();
                        break;
                }
            }
        });
    }

    private void bindRecommend() {
        // Both outcomes replace the tab lists with the recommendation scroll view; only a
        // successful, non-empty result shows the title and a list.
        mRecommendLiveData.observe(BargainActivity.this, new BaseObserver<Resource<Model<List<CarModel>>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<List<CarModel>>> value) {
                // -1 失败，2 成功
                switch (value.status) {
                    case -1:
                        hideLoadLayout();
                        mTabLayout.setVisibility(View.GONE);
                        mRecommend.setVisibility(View.VISIBLE);
                        mRecommendTitle.setVisibility(View.GONE);
                        break;
                    case 2:

                        hideLoadLayout();
                        mTabLayout.setVisibility(View.GONE);
                        mRecommend.setVisibility(View.VISIBLE);

                        // value.data.data is the car list inside the Model wrapper; an empty list
                        // leaves the view with no title and no new adapter.
                        if (Utils.isListEmpty(value.data.data)) {
                            mRecommendTitle.setVisibility(View.GONE);
                        } else {
                            mRecommendTitle.setVisibility(View.VISIBLE);
                            // The list is reused across results: created on the first non-empty
                            // result, then cleared and refilled on later ones, with a fresh
                            // adapter each time.
                            if (mRecommendList == null)
                                mRecommendList = new ArrayList<>();
                            else
                                mRecommendList.clear();
                            mRecommendList.addAll(value.data.data);
                            RecommendAdapter adapter = new RecommendAdapter(BargainActivity.this, mRecommendList, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The clicked view's tag is cast to the adapter's
                                    // ItemClickModel, which carries the item's index and car.
                                    final RecommendAdapter.ItemClickModel model = (RecommendAdapter.ItemClickModel) v.getTag();

                                    //track
                                    BargainRecommendItemClickTrack track = new BargainRecommendItemClickTrack(BargainActivity.this);
                                    // Tracks the position and clue id before opening the detail
                                    // page by the car's puid.
                                    track.withCarIdIndex(model.index, model.car.clueId);
                                    track.asyncCommit();

                                    DetailUtil.openDetail(BargainActivity.this, model.car.getPuid());
                                }
                            });

                            mRecommendView.setAdapter(adapter);
                        }

                        break;

                }
            }
        });
    }

    private void intiView() {
        TextView title = findViewById(R.id.tv_title_name);
        title.setText(getResources().getString(R.string.title_bargain));

        mTvAction = findViewById(R.id.tv_action);
        mTvAction.setOnClickListener(this);
        // No list is known yet, so the edit action and bottom bar start hidden, and
        // updateBottomView(0) below starts the cancel button disabled.
        displayRightAndBottom(true, false);

        findViewById(R.id.btn_title_back).setOnClickListener(this);

        mTvChoose = findViewById(R.id.text_choose);
        mBtnCancel = findViewById(R.id.btn_cancel_reduce_notify);
        mBtnCancel.setText(getResources().getString(R.string.btn_cancel_bargain));
        mBtnCancel.setOnClickListener(this);

        updateBottomView(0);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_title_back) {
            finish();
        } else if (id == R.id.tv_action) {
            editOrComplete();
        } else if (id == R.id.btn_see_other) {
            goSellList();
        } else if (id == R.id.btn_cancel_reduce_notify) {
            // Deletion reads the current selection first; editOrComplete then flips the edit
            // state, leaving edit mode when it was on.
            deleteChooseCars();
            editOrComplete();

            new BargainCancelBtnClickTrack(this).asyncCommit();
        }

    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.MY;
    }

    /**
     * 获取推荐数据
     */
    private void getHaoCheTuiJian() {
        // If the id is empty no request is made and mRecommendLiveData never fires, so the loading
        // view stays as it was.
        String cityId = String.valueOf(CityInfoHelper.getInstance().getCityId());
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        mMoreRepository.loadRecommendCars(mRecommendLiveData, cityId);
    }

    private void goSellList() {

        new BargainSeeOtherClickTrack(BargainActivity.this).asyncCommit();

        Intent intent = new Intent(BargainActivity.this, MainActivity.class);
        // With CLEAR_TOP an existing MainActivity is brought forward and the activities above it
        // are cleared; the extra passes tab index 1.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_target_tab", 1);
        startActivity(intent);
    }

    private void updateBottomView(int num) {
        // Example: num 3 fills the checked-count string with 3 and enables cancel; num 0 disables
        // it, so nothing can be deleted with an empty selection.
        mTvChoose.setText(String.format(getResources().getString(R.string.text_checked), num));
        mBtnCancel.setEnabled(num > 0);
    }

    private void displayRightAndBottom(boolean isEmpty, boolean isEdit) {
        // isEmpty hides the action text whatever the edit state; otherwise it reads finish in edit
        // mode and edit outside it.
        if (isEmpty) {
            mTvAction.setVisibility(View.GONE);
        } else {
            mTvAction.setVisibility(View.VISIBLE);
            mTvAction.setText(isEdit ? getResources().getString(R.string.btn_common_finish) : getResources().getString(R.string.btn_common_edit));
        }
        final View bottom = findViewById(R.id.layout_price_cut_bottom);
        // The bottom bar follows edit mode alone, regardless of isEmpty.
        bottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    private void editOrComplete() {
        // Does nothing before initTab has created mManager.
        if (mManager != null) {
            MoreTabManager.MoreTab current = mTabs.get(mManager.getCurrentIndex());
            // Toggles the current tab's edit mode, then rebuilds the action text and bottom bar
            // from the new state.
            current.fragment.editListInfo(!current.fragment.isListEdit());
            displayRightAndBottom(current.fragment.isListEmpty(), current.fragment.isListEdit());

            JSONArray array = current.fragment.getSelectIds();
            // A null selection counts as 0.
            int size = array != null ? array.size() : 0;
            updateBottomView(size);
            // Only entering edit mode is tracked, not leaving it.
            if (current.fragment.isListEdit()) {
                new BargainEditBtnClickTrack(BargainActivity.this).asyncCommit();
            }
        }
    }

    /**
     * Body of onConfigurationChanged, reached through BargainActivity$AjcClosure1: after the
     * superclass call it resets the tabs, then reselects and refreshes the current index.
     */
    static final void onConfigurationChanged_aroundBody0(BargainActivity activity, Configuration newConfig,
            JoinPoint joinPoint) {
        activity.super$onConfigurationChanged(newConfig);
        MoreTabManager manager = activity.mManager;
        if (manager != null) {
            manager.resetTabs();
            activity.showTab(activity.mManager.getCurrentIndex());
        }
    }

    /**
     * Body of onDestroy, reached through BargainActivity$AjcClosure3; unregisters from EventBus
     * after the superclass teardown.
     */
    static final void onDestroy_aroundBody2(BargainActivity activity, JoinPoint joinPoint) {
        activity.super$onDestroy();
        EventBusService.getInstance().safeUnregister(activity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // The state array order (activity, configuration, join point) must match the casts in
            // BargainActivity$AjcClosure1.run, whose run is the only shown caller of the body.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, newConfig);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = new Object[]{this, newConfig, joinPoint};
            aspect.activityOnXXXAdvice((new BargainActivity$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked ones included, is rethrown unchanged.
            throw rethrow$(throwable);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // State order (activity, join point) must match the casts in
            // BargainActivity$AjcClosure3.run.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            aspect.activityOnXXXAdvice((new BargainActivity$AjcClosure3(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabChangeEvent event) {
        if (mManager != null) {
            MoreTabManager.MoreTab current = mTabs.get(mManager.getCurrentIndex());
            JSONArray array = current.fragment.getSelectIds();

            current.fragment.editListInfo(false);
            displayRightAndBottom(current.fragment.isListEmpty(), current.fragment.isListEdit());

            int size = array != null ? array.size() : 0;
            updateBottomView(size);
        }
    }

    /**
     * Selects the tab, then asks the manager to refresh it; does nothing before initTab.
     */
    public void showTab(int index) {
        if (mManager != null) {
            mManager.selectTab(index);
            mManager.refreshTab(index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CellDeleteEvent event) {
        deleteChooseCars();
    }

    private void deleteChooseCars() {
        if (mManager != null) {
            mCurrent = mTabs.get(mManager.getCurrentIndex());

            // fastjson's toString sends the selected ids as the array's JSON text.
            mBargainViewModel.deleteRecord(mCurrent.fragment.getSelectIds().toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DataResponseEvent event) {
        if (mManager != null) {
            MoreTabManager.MoreTab current = mTabs.get(mManager.getCurrentIndex());
            displayRightAndBottom(current.fragment.isListEmpty(), current.fragment.isListEdit());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeEvent event) {
        if (mManager != null) {
            MoreTabManager.MoreTab current = mTabs.get(mManager.getCurrentIndex());
            JSONArray array = current.fragment.getSelectIds();
            int size = array != null ? array.size() : 0;
            updateBottomView(size);
        }
    }

    // 不声明地重新抛出切面调用中的受检异常
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as is; the RuntimeException return
        // type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Lets the static body methods, which get the activity as a parameter, reach the superclass
     * implementation.
     */
    private void super$onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }
}
