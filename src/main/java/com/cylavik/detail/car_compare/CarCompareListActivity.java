/*
 * Shows the user's car comparison list, lets them pick cars to compare, and offers an edit mode
 * for deleting cars and a dialog for adding more. Data comes from CarCompareListViewModel through
 * two observers registered in initBinding. One observer renders the list, empty or error state,
 * and the other handles delete results. mCurrectStatus holds the mode (NORMAL_STATUS, or 1001 for
 * edit), and mCompareCount and mEditCount track the picks in each mode. Both counts are fed by
 * CompareListEvent posts and the bottom-bar buttons. onNewIntent, onDestroy and onStart hand their
 * bodies to TraceActivity's around advice, using the closure classes and the static join-point
 * parts built at class load.
 */
package com.cylavik.detail.car_compare;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.data.event.car_compare.CompareListEvent;
import com.oblalor.android.data.event.car_compare.DelectCompareEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarCompareListModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.compare.AddCompareInListClickTrack;
import com.oblalor.android.statistic.track.compare.AddCompareInListTopClickTrack;
import com.oblalor.android.statistic.track.compare.CarDeleteClickTrack;
import com.oblalor.android.statistic.track.compare.CarDeleteLongClickTrack;
import com.oblalor.android.statistic.track.compare.CheckAllClickTrack;
import com.oblalor.android.statistic.track.compare.CompareCarsClickTrack;
import com.oblalor.android.statistic.track.compare.EditCompareClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ActivityCarCompareListLayoutBinding;
import com.cylavik.detail.databinding.CarComparisonListBottomLayoutBinding;
import com.cylavik.detail.databinding.NoCompareListLayoutBinding;
import com.cylavik.detail.viewmodel.CarCompareListViewModel;
import com.cylavik.optimus.adapter.ARouterUtils;

import common.base.Common;
import common.mvvm.model.Resource;
import common.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 对比清单页
 */
public class CarCompareListActivity extends GZBaseActivity implements View.OnClickListener {

    /**
     * Root binding for the page; the bottom-bar and empty-state bindings are bound from its
     * included layouts in initData.
     */
    private ActivityCarCompareListLayoutBinding mCompareListBinding;
    private CarComparisonListBottomLayoutBinding mBottomLayoutBinding;
    private NoCompareListLayoutBinding mNoCompareBinding;
    private CarCompareListAdapter mAdapter;

    /**
     * Obtained in initBinding; both list loading and deletion go through it, and their results
     * come back through its observers.
     */
    private CarCompareListViewModel mCarCompareListViewModel;

    /**
     * 展示添加车源弹窗
     */
    private AddSourceDialog mDialog;
    /**
     * 用来加载加载框
     */
    private LayoutLoadingHelper mLayoutLoadingHelper;
    /**
     * 选中全部
     */
    private boolean mIsSeleteAll;
    /**
     * 最大对比池数目默认为5
     */
    private int mMaxContrastCount;
    /**
     * 对比选中数目
     */
    private int mCompareCount;
    /**
     * 编辑选中数目
     */
    private int mEditCount;

    /**
     * 根布局
     */
    private View mRoot;

    /**
     * 用来装展示的车辆信息
     */
    private final List<CarCompareListModel.ListBean> mCompareList = new ArrayList<CarCompareListModel.ListBean>();

    /**
     * 默认状态
     */
    private static final int NORMAL_STATUS = 1002;

    /**
     * 当前状态
     */
    private int mCurrectStatus = NORMAL_STATUS;

    /**
     * Minimum number of picked cars before a comparison can start; it also decides whether the
     * start button gets the full or the dimmed colour.
     */
    private static final int LEAST_COUNT = 2;
    private static final int MORE_COUNT = 5;
    /**
     * Holds the puid of every car currently in the adapter. It is refilled after each load and
     * delete and handed to the add-car dialog.
     */
    private final List<String> mPuids = new ArrayList<>();

    /**
     * Starts the page from any Context; NEW_TASK is added so that a context which is not an
     * activity can launch it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CarCompareListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        SystemBarUtils.setTransparentStatusBar(this);
        // initData has to run first, because it inflates mRoot, the container the loading helper
        // below is built on.
        initData();
        // Switches between the list, error and loading views inside mRoot; retry from the error
        // view reruns getCampareList.
        mLayoutLoadingHelper = new LayoutLoadingHelper(mRoot, R.id.listview, R.id.error_layout, R.id.loading_layout);
        mLayoutLoadingHelper.setRetryCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                getCampareList();
            }
        });
        getCampareList();
    }

    /**
     * Inflates and binds the layout, registers for EventBus events, attaches the view model
     * observers, creates the adapter, wires the views and then reads the comparison cap.
     */
    private void initData() {
        mRoot = LayoutInflater.from(this).inflate(R.layout.activity_car_compare_list_layout, null);
        setContentView(mRoot);
        mCompareListBinding = DataBindingUtil.bind(mRoot);
        mBottomLayoutBinding = DataBindingUtil.bind(mCompareListBinding.bottomLayout.getRoot());
        mNoCompareBinding = DataBindingUtil.bind(mCompareListBinding.noCompareLayout.getRoot());
        // Registration has to come before any CompareListEvent or LoginEvent is posted; the
        // matching unregister is in onDestroy_aroundBody2.
        EventBusService.getInstance().safeRegister(this);
        initBinding();
        // The adapter must exist before initViews, which attaches it to the list view.
        mAdapter = new CarCompareListAdapter(this);
        initViews();

        // The config service reports -1 when it has no cap, and the page then falls back to 5
        // cars.
        mMaxContrastCount = GlobleConfigService.getInstance().getMaxContrastCount();
        if (mMaxContrastCount == -1) {
            mMaxContrastCount = 5;
        }
    }

    /**
     * Registers the list and delete observers once, with this activity as owner; later loads and
     * deletes only need to trigger the view model.
     */
    private void initBinding() {
        mCarCompareListViewModel = ViewModelProviders.of(this).get(CarCompareListViewModel.class);
        bindCarCompareList();
        bindDeleteCompare();
    }

    /**
     * 绘制对比清单页
     */
    private void bindCarCompareList() {
        mCarCompareListViewModel.observeCompareList(this, (Observer<Resource<Model<CarCompareListModel>>>) resource -> {
            // Status 2 carries a loaded response and -1 a failure; other statuses are ignored,
            // because getCampareList has already shown the loading view.
            switch (resource.status) {
                case 2:
                    Model<CarCompareListModel> carCompareListModelModel = resource.data;
                    CarCompareListModel compareListModel = carCompareListModelModel.data;
                    // A response whose data body is null is handled the same way as an empty list.
                    if (compareListModel != null) {
                        showCompareCarListView(compareListModel);
                    } else {
                        showNoDataView();
                    }
                    break;
                case -1:
                    // resource.code lets showErrorView tell an expired login apart from other
                    // errors.
                    showErrorView(resource.code);
                    break;
                default:
                    break;
            }
        });
    }


    private void bindDeleteCompare() {
        mCarCompareListViewModel.observeDeleteCompare(this, (Observer<Resource<ModelNoData>>) resource -> {
            // Same status convention as the list observer: 2 means the delete succeeded and -1
            // means it failed.
            switch (resource.status) {
                case 2:
                    handleDeleteSuccess();
                    break;
                case -1:
                    handleDeleteFail();
                    break;
                default:
                    break;
            }
        });
    }


    /**
     * Static descriptions of the three advised method executions; ajc$preClinit builds them once,
     * and every call reuses them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;

    static {
        // Runs at class load, so the join-point parts exist before any lifecycle method can run.
        ajc$preClinit();
    }

    /**
     * Builds one method-execution signature each for onNewIntent, onDestroy and onStart, giving
     * the declaring type, parameter names and types, and return type.
     */
    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CarCompareListActivity.java", CarCompareListActivity.class);
        ajc$tjp_0 = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onNewIntent", "com.cylavik.detail.car_compare.CarCompareListActivity", "android.content.Intent", "intent", "", "void"), 201);
        ajc$tjp_1 = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onDestroy", "com.cylavik.detail.car_compare.CarCompareListActivity", "", "", "", "void"), 304);
        ajc$tjp_2 = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onStart", "com.cylavik.detail.car_compare.CarCompareListActivity", "", "", "", "void"), 511);
    }

    /**
     * The real onNewIntent body, reached through CarCompareListActivity$AjcClosure1. It puts the
     * page back in normal mode, zeroes the compare count and reloads the list.
     */
    static final /* synthetic */ void onNewIntent_aroundBody0(CarCompareListActivity ajc$this, Intent intent, org.aspectj.lang.JoinPoint joinPoint) {
        ajc$this.super$onNewIntent(intent);
        ajc$this.mCurrectStatus = CarCompareListActivity.NORMAL_STATUS;
        // The adapter is only set up by initData, so it is checked before the mode is pushed to
        // it.
        if (ajc$this.mAdapter != null) {
            ajc$this.mAdapter.setMode(ajc$this.mCurrectStatus);
        }
        ajc$this.mCompareCount = 0;
        ajc$this.getCampareList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            // Builds a join point from this and the intent, packs them into a closure and passes
            // it to TraceActivity's around advice, which runs the body.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, intent);
            TraceActivity.aspectOf().activityOnXXXAdvice(new CarCompareListActivity$AjcClosure1(new Object[]{this, intent, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the advice is rethrown unchanged through rethrow$, so checked
            // exceptions are not wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Shows the loading view and then calls ensureInjected on the view model; results reach the
     * page only through the list observer from bindCarCompareList.
     */
    public void getCampareList() {
        showLoadingView();
        mCarCompareListViewModel.ensureInjected();
    }

    /**
     * 绘制对比清单页
     */
    public void showCompareCarListView(CarCompareListModel value) {
        // A result can arrive after finish(), and the views are then left alone.
        if (isFinishing()) {
            return;
        }

        // The page counts as empty when both lists are empty; onSaleList 0 and soldList 0 show the
        // empty view instead of a blank list.
        if (value.onSaleList.size() == 0 && value.soldList.size() == 0) {
            showNoDataView();
            return;
        }

        mLayoutLoadingHelper.showContent();
        mCompareListBinding.ivEdit.setVisibility(View.VISIBLE);
        mBottomLayoutBinding.getRoot().setVisibility(View.VISIBLE);
        mNoCompareBinding.getRoot().setVisibility(View.GONE);

        // Redraws the bottom bar for the current mode, so a reload during edit mode keeps the edit
        // controls.
        showLayoutStyleByStatus(mCurrectStatus);
        // On-sale cars come before sold ones; with 3 on sale and 2 sold, positions 0 to 2 are on
        // sale and 3 to 4 are sold.
        mCompareList.clear();
        mCompareList.addAll(value.onSaleList);
        mCompareList.addAll(value.soldList);

        mAdapter.setItems(mCompareList);
        // This call has to come after setItems, because the puids are read back from the adapter's
        // items.
        fillCarPuids();

    }

    /**
     * Rebuilds mPuids from the adapter's current items in list order, so it matches what is on
     * screen.
     */
    private void fillCarPuids() {
        mPuids.clear();
        List<CarCompareListModel.ListBean> beanList = mAdapter.getItems();
        for (CarCompareListModel.ListBean bean : beanList) {
            mPuids.add(bean.puid);
        }
    }

    /**
     * 无网络时候展示的view
     */
    public void showErrorView(int code) {
        if (isFinishing()) {
            return;
        }

        // An expired login posts a logout, opens login for a result and shows a tip; after login,
        // the LoginEvent subscriber reloads the list.
        if (UserHelper.getInstance().isLoginInvalidCode(code)) {
            // 清理用户信息
            EventBusService.getInstance().post(new LogoutEvent());
            // 登录失效提醒登陆
            Common.getInstance().getService(LoginService.class).loginForResultWithCode(this, LoginSourceConfig.COMPARE_LIST);
            mLayoutLoadingHelper.setTipText("请先登录!");
            mLayoutLoadingHelper.showTipView();
        } else {
            // Other failures show the retryable error view and hide the edit icon, bottom bar and
            // empty state, so no stale controls stay visible.
            mLayoutLoadingHelper.showError();
            mCompareListBinding.ivEdit.setVisibility(View.GONE);
            mBottomLayoutBinding.getRoot().setVisibility(View.GONE);
            mNoCompareBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * loading view
     */
    public void showLoadingView() {
        if (isFinishing()) {
            return;
        }
        mLayoutLoadingHelper.showLoading();
    }


    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            // Same wrapping as onNewIntent, with no arguments; the body runs through
            // CarCompareListActivity$AjcClosure3.
            TraceActivity.aspectOf().activityOnXXXAdvice(new CarCompareListActivity$AjcClosure3(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final /* synthetic */ void onDestroy_aroundBody2(CarCompareListActivity ajc$this, org.aspectj.lang.JoinPoint joinPoint) {
        ajc$this.super$onDestroy();
        // Pairs with safeRegister in initData, so that a destroyed page no longer receives events.
        EventBusService.getInstance().unregister(ajc$this);
    }

    /**
     * Hides the action, edit icon and bottom bar and shows the empty-state layout. It also forces
     * normal mode, so the next loaded list starts with the compare controls.
     */
    public void showNoDataView() {
        if (isFinishing()) {
            return;
        }
        mCompareListBinding.tvAction.setVisibility(View.GONE);
        mCompareListBinding.ivEdit.setVisibility(View.GONE);
        mBottomLayoutBinding.getRoot().setVisibility(View.GONE);
        mNoCompareBinding.getRoot().setVisibility(View.VISIBLE);
        mCurrectStatus = NORMAL_STATUS;
    }

    static final /* synthetic */ void onStart_aroundBody4(CarCompareListActivity ajc$this, org.aspectj.lang.JoinPoint joinPoint) {
        ajc$this.super$onStart();
        // Runs after super.onStart, so a page-load tracking event is committed every time the page
        // starts.
        new DefaultPageLoadTrack(PageType.COMPARE_LIST, ajc$this).asyncCommit();
    }

    @Override
    public void onStart() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(new CarCompareListActivity$AjcClosure5(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.COMPARE_LIST;
    }

    /**
     * 初始化页面状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // 重新拉取数据
        mLayoutLoadingHelper.showLoading();
        // Reloads the list after a login, including the case where the last load failed because
        // the login had expired.
        getCampareList();
    }


    /**
     * Attaches the adapter, sets the title, draws the bottom bar for the starting mode and counts,
     * and then binds the click listeners.
     */
    private void initViews() {
        mCompareListBinding.listView.setAdapter(mAdapter);
        mCompareListBinding.tvTitle.setText(getString(R.string.compare_page_title));
        resetLayout();
        initViewListeners();
    }

    /**
     * For adapter
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CompareListEvent event) {
        // Posted when a car's selection flag changes; the count update reads the flag that is
        // already set on listBean.
        updateSelectedCount(event.listBean);
    }

    /**
     * A single onClick serves all three bound layouts and dispatches by view id.
     */
    private void initViewListeners() {
        mCompareListBinding.setClickListener(this);
        mBottomLayoutBinding.setClickListener(this);
        mNoCompareBinding.setClickListener(this);
    }

    /**
     * 恢复布局默认状态
     */
    private void resetLayout() {
        // In normal mode the start button is coloured by the compare count; in edit mode the
        // delete button and the all-select label follow the edit count.
        if (mCurrectStatus == NORMAL_STATUS) {
            updateBottomLayout(mCompareCount);
        } else {
            updateBottomLayout(mEditCount);
        }
    }

    /**
     * The dialog is created once and reused, and the puids are refreshed on every show so that
     * loads and deletes are reflected.
     */
    private void showCarSourceDialog() {
        if (mDialog == null) {
            mDialog = new AddSourceDialog(this);
        }
        mDialog.setViewedPuids(mPuids);
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_title_back) {
            finish();
        } else if (v.getId() == R.id.iv_add_car_source) {
            new AddCompareInListTopClickTrack(this).asyncCommit();
            showCarSourceDialog();
        } else if (v.getId() == R.id.iv_edit) {
            new EditCompareClickTrack(this).asyncCommit();
            // 1001 is edit mode; showLayoutStyleByStatus and updateBottomLayout treat any status
            // other than NORMAL_STATUS as edit.
            mCurrectStatus = 1001;
            mAdapter.setMode(mCurrectStatus);
            showLayoutStyleByStatus(mCurrectStatus);
            // Edit mode starts with nothing picked: delete is dimmed and disabled, and all-select
            // shows its unselected label.
            updateBottomLayout(0);
        } else if (v.getId() == R.id.tv_action) {
            // Leaving edit mode drops every edit pick and restores the compare controls, while
            // mCompareCount is kept.
            mIsSeleteAll = false;
            mEditCount = 0;
            mCurrectStatus = NORMAL_STATUS;
            mAdapter.setMode(mCurrectStatus);
            mAdapter.clearEditSelection();
            showLayoutStyleByStatus(mCurrectStatus);
        } else if (v.getId() == R.id.ll_all_select) {
            handleAllSelecte();
        } else if (v.getId() == R.id.tv_delete_car) {
            // Tracking records how many cars are being deleted, or 0 when the adapter returns no
            // body.
            new CarDeleteClickTrack(this,
                    mAdapter.collectDeleteBody() != null ? mAdapter.collectDeleteBody().size() : 0).asyncCommit();
            // The progress dialog stays up until handleDeleteSuccess or handleDeleteFail dismisses
            // it.
            showProgressDialog();
            batchDeleteCompareList(mAdapter.collectDeleteBody().toString());
        } else if (v.getId() == R.id.tv_start_compare) {
            startCompare();
        } else if (v.getId() == R.id.ll_add_compare_car) {
            new AddCompareInListClickTrack(this).asyncCommit();
            showCarSourceDialog();
        }
    }

    /**
     * 选中所有
     */
    private void handleAllSelecte() {
        // Toggles between selecting and clearing all cars, updates the label and icon, and takes
        // the edit count from the value that selectAll returns.
        new CheckAllClickTrack(this).asyncCommit();
        mIsSeleteAll = !mIsSeleteAll;
        if (mIsSeleteAll) {
            mBottomLayoutBinding.tvAllSelect.setText(getString(R.string.cancel_select_all_msg));
            mBottomLayoutBinding.ivAllSelect.setBackgroundResource(R.drawable.ic_sel);
        } else {
            mBottomLayoutBinding.tvAllSelect.setText(getString(R.string.select_all_msg));
            mBottomLayoutBinding.ivAllSelect.setBackgroundResource(R.drawable.ic_unsel);
        }
        mEditCount = mAdapter.selectAll(mIsSeleteAll);
        // updateBottomLayout then calls updateEditBottom, which sets mIsSeleteAll and the label
        // again from the count.
        updateBottomLayout(mEditCount);
    }

    private void startCompare() {
        if (isFinishing()) {
            return;
        }
        // At least two cars must be picked; with only one picked, the toast shows and nothing
        // opens.
        if (mCompareCount < LEAST_COUNT) {
            ToastUtil.showActionToast(getString(R.string.least_check_two_car));
            return;
        }

        if (mCompareCount > mMaxContrastCount) {
            ToastUtil.showActionToast(getString(R.string.least_check_two_car));
            return;
        }

        if (mAdapter == null) {
            return;
        }
        // Tracks the pick count and then opens the compare detail route, with the selected clue
        // ids under the key clue_ids.
        new CompareCarsClickTrack(this, mCompareCount).asyncCommit();
        Bundle args = new Bundle();
        args.putString("clue_ids", mAdapter.getSelectedClueIds());
        ARouterUtils.navigateWithBundle("/detail/compare/detail", args);
    }

    /**
     * 按状态显示不同的布局
     */
    private void showLayoutStyleByStatus(int state) {
        // Normal mode shows the start-compare button and the edit icon, and any other mode shows
        // the edit bar and the exit action. resetLayout then colours the bar from that mode's
        // count.
        if (state == NORMAL_STATUS) {
            mBottomLayoutBinding.tvStartCompare.setVisibility(View.VISIBLE);
            mBottomLayoutBinding.llEditBottom.setVisibility(View.GONE);
            mCompareListBinding.ivEdit.setVisibility(View.VISIBLE);
            mCompareListBinding.tvAction.setVisibility(View.GONE);
        } else {
            mBottomLayoutBinding.tvStartCompare.setVisibility(View.GONE);
            mBottomLayoutBinding.llEditBottom.setVisibility(View.VISIBLE);
            mCompareListBinding.ivEdit.setVisibility(View.GONE);
            mCompareListBinding.tvAction.setVisibility(View.VISIBLE);
        }
        resetLayout();
    }

    /**
     * 更新选中的对比数目
     *
     * @param listBean 对比对象
     */
    private void updateSelectedCount(CarCompareListModel.ListBean listBean) {
        // The count follows the flag the adapter has already flipped: true adds one and false
        // removes one.
        if (mCurrectStatus == NORMAL_STATUS) {
            if (listBean.isSelectedByNormal) {
                mCompareCount++;
            } else {
                mCompareCount--;
            }

            // Example with a cap of 5: picking a sixth car raises the count to 6, so the toast
            // shows, the count drops back to 5 and the car's flag is flipped back.
            if (mCompareCount > mMaxContrastCount) {
                ToastUtil.showActionToast(getString(R.string.more_check_five_car));
                mCompareCount--;
                //恢复状态
                listBean.isSelectedByNormal = !listBean.isSelectedByNormal;
            }
            updateBottomLayout(mCompareCount);
        } else {
            // Edit picks have no cap; their count only drives the delete button and the all-select
            // label.
            if (listBean.isSelectedByEdit) {
                mEditCount++;
            } else {
                mEditCount--;
            }

            updateBottomLayout(mEditCount);
        }
    }

    /**
     * 更新底部布局
     *
     * @param compareCount 更新当前布局
     */
    private void updateBottomLayout(int compareCount) {
        // With LEAST_COUNT at 2, a count of 1 gives the start button the dimmed colour and 2 the
        // full colour; the button is not disabled here.
        if (mCurrectStatus == NORMAL_STATUS) {
            if (compareCount < LEAST_COUNT) {
                mBottomLayoutBinding.tvStartCompare.setBackgroundResource(R.color.color_6022ac38);
            } else {
                mBottomLayoutBinding.tvStartCompare.setBackgroundResource(R.color.color_22ac38);
            }
        } else {
            // At zero picks the delete button is dimmed and also disabled, so a tap cannot send an
            // empty delete.
            if (compareCount == 0) {
                mBottomLayoutBinding.tvDeleteCar.setBackgroundResource(R.color.color_6022ac38);
                mBottomLayoutBinding.tvDeleteCar.setEnabled(false);
            } else {
                mBottomLayoutBinding.tvDeleteCar.setBackgroundResource(R.color.color_22ac38);
                mBottomLayoutBinding.tvDeleteCar.setEnabled(true);
            }

            updateEditBottom(compareCount);
        }
    }

    /**
     * 更新编辑状态的底部布局
     */
    private void updateEditBottom(int editCount) {
        // isLastPosition on the pick count decides the all-select state, so picking every car one
        // by one also switches the label to cancel.
        if (mAdapter.isLastPosition(editCount)) {
            mIsSeleteAll = true;
            mBottomLayoutBinding.tvAllSelect.setText(getString(R.string.cancel_select_all_msg));
            mBottomLayoutBinding.ivAllSelect.setBackgroundResource(R.drawable.ic_sel);
        } else {
            mIsSeleteAll = false;
            mBottomLayoutBinding.tvAllSelect.setText(getString(R.string.select_all_msg));
            mBottomLayoutBinding.ivAllSelect.setBackgroundResource(R.drawable.ic_unsel);
        }
    }

    /**
     * Hands the JSON delete body to the view model; the outcome reaches the page only through the
     * delete observer.
     */
    public void batchDeleteCompareList(String carDetailJson) {
        mCarCompareListViewModel.deleteCompare(carDetailJson);
    }

    public void handleDeleteSuccess() {
        if (isFinishing()) {
            return;
        }
        dismissDialog();
        if (mAdapter != null) {
            // Drops the deleted cars and recounts compare picks from the cars that remain. It also
            // clears edit picks, redraws the bottom bar and refreshes the puids for the add
            // dialog.
            mAdapter.removeSelected();
            mAdapter.clearPendingDeletes();
            mAdapter.notifyDataSetChanged();
            mCompareCount = mAdapter.getSelectedNormalCount();
            mEditCount = 0;
            resetLayout();

            fillCarPuids();

            // If every car was deleted, the page switches to the empty view.
            if (mAdapter.getItems().size() == 0) {
                showNoDataView();
            }
        }
        // Tells other subscribers that comparison entries were deleted; this is posted even when
        // the adapter is null.
        EventBusService.getInstance().post(new DelectCompareEvent());

    }

    public void handleDeleteFail() {
        if (isFinishing()) {
            return;
        }
        dismissDialog();
        // Nothing is removed on failure; the list is only redrawn and a failure toast is shown.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        ToastUtil.showFailToast(getString(R.string.delete_compare_car_fail));
    }

    /**
     * 长点击功能
     */
    public void showCancelDialog(CarCompareListModel.ListBean listBean) {
        if (isFinishing()) {
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
        builder.setType(2);
        builder.setTitle(getString(R.string.compare_tip));
        builder.setMessage(getString(R.string.compare_msg));
        builder.setPositiveButton(getString(R.string.compare_btn_ok), view -> {
            new CarDeleteLongClickTrack(CarCompareListActivity.this).asyncCommit();
            if (mAdapter == null) {
                return;
            }
            // Clears the other edit picks and flags only this car, then sends a single-car delete
            // body built from it.
            mAdapter.clearEditSelection();
            listBean.isSelectedByEdit = true;
            batchDeleteCompareList(mAdapter.singleDeleteBody(listBean).toString());
        });
        builder.setNegativeButton(getString(R.string.compare_btn_cancel), null);
        builder.build().show();

    }

    /**
     * Casts to the type T chosen by the caller, so any Throwable leaves the method unwrapped; the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These helpers let the static around bodies reach the superclass lifecycle methods, which a
     * static method cannot call through super.
     */
    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void super$onStart() {
        super.onStart();
    }
}
