/*
 * Coupon screen that asks MyCouponViewModel for the user's coupon list and for code bindings. Two
 * observers turn the results into LayoutLoadingHelper states (loading, content, no-data, empty,
 * error) and into progress dialogs. Typing in the search field stores the trimmed code and flips
 * an observable flag bound into the layout; the convert button binds that code, and a successful
 * bind reloads the list. The activity registers with EventBusService while its views are built, so
 * a login event reloads the list, and it unregisters in the onDestroy body. onStart and onDestroy
 * go through TraceActivity's around advice unless a traced body is already running.
 */
package com.cylavik.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.network.model.MyCouponInfoModel;
import com.oblalor.android.statistic.track.my_center_page.CouponBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.InputCouponNumClickTrack;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.mine.adapter.MyCouponAdapter;
import com.cylavik.mine.databinding.MyCouponLayoutBinding;
import com.cylavik.mine.viewmodel.MyCouponViewModel;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：优惠券
 */
@Route(path = "/mine/coupon")
public class MyCouponActivity extends GZBaseActivity implements View.OnClickListener {
    /**
     * Static join-point descriptions for the onStart and onDestroy executions. Both stay null
     * until ajc$preClinit runs from the static initializer, and each lifecycle call passes one to
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * One list instance is reused for every result: it is cleared and refilled rather than
     * replaced, and the same reference is handed to the adapter.
     */
    private final List<MyCouponInfoModel> mModels = new ArrayList<>();
    private MyCouponViewModel mMyCouponViewModel;
    private MyCouponAdapter mAdapter;
    private MyCouponLayoutBinding mMyCouponLayoutBinding;
    /**
     * Last non-empty, trimmed text of the search field; the convert button binds this value.
     */
    private String mContent;
    /**
     * True while the search field holds any text; the layout reads it through setShowLoading.
     */
    private ObservableBoolean mIsCanBindClick = new ObservableBoolean(false);
    /**
     * Switches the root between its content, error and loading layouts. It must exist before any
     * observer fires, because both result handlers call it.
     */
    private LayoutLoadingHelper mLayoutLoadingHelper;

    static {
        // Runs once at class initialization, so the join-point static parts are set before the
        // first onStart.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCouponActivity.java", MyCouponActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.cylavik.mine.MyCouponActivity", "", "", "", "void"), 86);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "com.cylavik.mine.MyCouponActivity", "", "", "", "void"), 204);
    }

    /**
     * Builds the screen in a fixed order: first the binding and the view model, then EventBus
     * registration, the adapter and list setup, and the loading helper with its retry command. The
     * two observers come next, and only after them the first list request.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarUtil.getStatusBarHeight(this);
        mMyCouponLayoutBinding = DataBindingUtil.setContentView(this, R.layout.my_coupon_layout);
        mMyCouponViewModel = new MyCouponViewModel();
        mMyCouponLayoutBinding.setClickListener(this);
        mMyCouponLayoutBinding.setShowLoading(mIsCanBindClick);
        // Paired with the unregister call in onDestroy_aroundBody2; without this registration the
        // @Subscribe login handler would never be called.
        EventBusService.getInstance().register(this);
        mAdapter = new MyCouponAdapter(this);
        initViews();
        mMyCouponLayoutBinding.couponList.setAdapter(mAdapter);
        mMyCouponLayoutBinding.couponList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The three ids name the child layouts inside the root that the helper toggles between.
        mLayoutLoadingHelper = new LayoutLoadingHelper(mMyCouponLayoutBinding.getRoot(), R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        // Command run by the helper's refresh action: it shows the spinner again and repeats the
        // list request.
        mLayoutLoadingHelper.setCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                mLayoutLoadingHelper.showLoading();
                getMyCouponInfoList();
            }
        });
        mLayoutLoadingHelper.showLoading();
        bindLiveData();
        getMyCouponInfoList();
    }

    private void initViews() {
        mMyCouponLayoutBinding.setLabel("我的优惠券");
        //优惠券文本控件
        initCouponNumView();
    }

    /**
     * 优惠券文本控件
     */
    private void initCouponNumView() {
        // Each change re-evaluates the flag. Any non-empty text, even only spaces, sets it true
        // and stores the trimmed string, so "  " stores an empty string. Empty text sets it false.
        mMyCouponLayoutBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!TextUtils.isEmpty(charSequence)) {
                    mContent = charSequence.toString().trim();
                    mIsCanBindClick.set(true);
                } else {
                    mIsCanBindClick.set(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void bindLiveData() {
        // 绑定优惠券请求结果
        bindCouponLiveData();
        // 获取我的优惠券列表结果
        bindMyCouponListLiveData();
    }


    /**
     * 获取我的优惠券列表
     */
    private void getMyCouponInfoList() {
        // The result does not come back here; it arrives through the observer set in
        // bindMyCouponListLiveData.
        mMyCouponViewModel.loadCoupons();
    }

    private void bindMyCouponListLiveData() {
        // Maps each list result to a screen state. A null result is ignored and status 2 sends the
        // inner model's list to parseData. Code -2005 is handled as not logged in, and anything
        // else shows the empty state and drops the cached models.
        mMyCouponViewModel.observeCoupons(this, new Observer<Resource<Model<List<MyCouponInfoModel>>>>() {
            @Override
            public void onChanged(Resource<Model<List<MyCouponInfoModel>>> response) {
                if (response == null) {
                    return;
                }
                if (response.status == 2) {
                    parseData(response.data.data);

                } else if (response.code == -2005) {
                    //未登录
                    EventBusService.getInstance().post(new UserService.LogoutEvent());
                    // After the logout is broadcast, the login flow starts from this activity; a
                    // later LoginEvent reaches onEventMainThread and reloads the list.
                    Common.getInstance().getService(UserService.class).login(MyCouponActivity.this);
                    mLayoutLoadingHelper.showError("请先登录!");
                    // With the refresh button hidden, onEventMainThread is left as the path that
                    // reloads the list from this error state.
                    mLayoutLoadingHelper.hideRefreshButton();
                } else {
                    //显示无可用优惠券的逻辑
                    mLayoutLoadingHelper.showEmpty();
                    mModels.clear();
                }
            }
        });
    }

    /**
     * 解析列表数据
     */
    private void parseData(List<MyCouponInfoModel> models) {
        // The list is replaced as a whole: for example, a reload that returns 3 coupons after 5
        // leaves exactly 3. A non-empty result goes to the adapter and is shown; an empty one
        // shows the no-data message.
        mModels.clear();
        mModels.addAll(models);
        if (!EmptyUtil.isEmpty(mModels)) {
            mAdapter.setCoupons(mModels);
            mLayoutLoadingHelper.showContent();
        } else {
            //无优惠券
            if (mModels.isEmpty()) {
                mLayoutLoadingHelper.showNoData(
                        "没有优惠券\n关注我们的客户端，更多优惠等你拿"
                );
            } else {
                mLayoutLoadingHelper.showError(getString(R.string.data_load_error));
            }
        }
    }

    /**
     * 绑定优惠券
     */
    private void bindCoupon(String code) {
        // Sends the phone from UserService's current user info along with the code; the outcome
        // comes back through bindCouponLiveData.
        mMyCouponViewModel.bindCoupon(code, Common.getInstance().getService(UserService.class).getUserInfo().phone);
    }

    private void bindCouponLiveData() {
        mMyCouponViewModel.observeBindResult(this, new Observer<Resource<ModelNoData>>() {
            @Override
            public void onChanged(Resource<ModelNoData> response) {
                if (response == null) {
                    return;
                }
                // Status 1 opens the progress dialog. Status 2 reloads the coupon list and then
                // closes the dialog. Any other status closes it and shows the response message in
                // a failure toast.
                switch (response.status) {
                    case 1:
                        showProgressDialog();
                        break;
                    case 2:
                        //刷新列表
                        getMyCouponInfoList();
                        dismissDialog();
                        break;
                    default:
                        dismissDialog();
                        ToastUtil.showFail(response.message);
                }
            }
        });
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, where the helper's views are
     * touched; the list is then loaded again for the new session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent loginEvent) {
        mLayoutLoadingHelper.showLoading();
        getMyCouponInfoList();
    }

    /**
     * Real onStart body. The shared cflow counter is raised while it runs; the platform onStart
     * runs, then a page-load track for PageType.MY is committed. The finally block lowers the
     * counter even if either step throws.
     */
    static final void onStart_aroundBody0(MyCouponActivity activity, JoinPoint joinPoint) {
        TraceActivity.cflowCounter.inc();
        try {
            activity.superOnStart();
            new DefaultPageLoadTrack(PageType.MY, activity).commit();
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    /**
     * When the counter shows no traced body in progress, the body goes to
     * TraceActivity.traceActivity, wrapped in AjcClosure1 with {this, joinPoint} as its state.
     * Otherwise it runs at once, without advice. Any Throwable, checked or not, is rethrown
     * unchanged.
     */
    @Override
    protected void onStart() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            // 不在追踪流程内时交给切面处理
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, joinPoint};
                aspect.traceActivity(new MyCouponActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onStart_aroundBody0(this, joinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Unregisters before the platform onDestroy, matching the register call in initViews, so that
     * no further events reach this activity. The counter is handled as in onStart_aroundBody0.
     */
    static final void onDestroy_aroundBody2(MyCouponActivity activity, JoinPoint joinPoint) {
        TraceActivity.cflowCounter.inc();
        try {
            EventBusService.getInstance().unregister(activity);
            activity.superOnDestroy();
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    /**
     * Same dispatch as onStart, using ajc$tjp_1 and AjcClosure3, so the advice ends up in
     * onDestroy_aroundBody2.
     */
    @Override
    public void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            // 不在追踪流程内时交给切面处理
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, joinPoint};
                aspect.traceActivity(new MyCouponActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroy_aroundBody2(this, joinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reports the same page type that the onStart body uses for its page-load track.
     */
    @Override
    public PageType getTrackingPageType() {
        return PageType.MY;
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by view id; any other id does nothing.
        int id = view.getId();
        if (id == R.id.iv_back) {  //左上角的返回按钮
            KeyboardUtil.hideKeyboard(this);
            finish();

        } else if (id == R.id.et_coupon_num) {  //优惠券文本框
            new InputCouponNumClickTrack(this).commit();

        } else if (id == R.id.tv_convert) {  //转换优惠券号码
            new CouponBtnClickTrack(this).commit();
            // Binds the stored mContent. Clearing the field afterwards fires the text watcher with
            // empty text, which sets mIsCanBindClick back to false.
            bindCoupon(mContent);
            mMyCouponLayoutBinding.searchEdit.setText("");
        }
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Static around bodies cannot use super, so these instance helpers give them access to the
     * platform onStart and onDestroy.
     */
    private void superOnStart() {
        super.onStart();
    }

    private void superOnDestroy() {
        super.onDestroy();
    }
}
