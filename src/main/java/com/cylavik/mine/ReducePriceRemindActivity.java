/*
 * Shows two tabs of records, each backed by a fragment, with an edit mode for selecting records
 * and deleting them through PriceCutRemindViewModel. When a tab reports no data, the page falls
 * back to a list of recommended cars. Fragments report errors, loading and empty results through
 * CallBack. EventBus events report selection changes, data responses, tab switches and cell
 * deletes, and each handler looks up the current tab in mTabs by the index MoreTabManager returns.
 * Observers bound in bindData update the views when ViewModel results arrive. onResume,
 * onConfigurationChanged and onDestroy pass through the TraceActivity aspect before running their
 * bodies.
 */
package com.cylavik.mine;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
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
import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindCancelBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindEditBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindRecommendItemClickTrack;
import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindSeeOtherClickTrack;
import com.oblalor.android.view.MyListView;
import com.oblalor.android.view.notification_action.NotificationActionView;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.mine.reduceprice.ReducePriceOnSaleFragment;
import com.cylavik.mine.reduceprice.ReducePriceSoldFragment;
import com.cylavik.mine.viewmodel.PriceCutRemindViewModel;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/pricecut")
public class ReducePriceRemindActivity
extends GZBaseActivity implements View.OnClickListener {
    /**
     * Join point descriptions built once by initStaticParts in the static initializer; each
     * lifecycle override pairs one with the live instance through Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart onResumeStaticPart;
    private static JoinPoint.StaticPart onConfigurationChangedStaticPart;
    private static JoinPoint.StaticPart onDestroyStaticPart;
    private Button mBtnCancel;
    /**
     * Tab whose fragment a delete was issued from; set by deleteChooseCars and read by the
     * delete-result observer to refresh that fragment.
     */
    private MoreTabManager.MoreTab mCurrent;
    private LayoutLoadingHelper mLayoutLoadingHelper;
    private MoreTabManager mManager;
    private NotificationActionView mNotificationActionView;
    private PriceCutRemindViewModel mPriceCutRemindViewModel;
    private ScrollView mRecommend;
    /**
     * Last non-empty recommendation result; stays null until one arrives, and is cleared and
     * refilled on later results rather than replaced.
     */
    private ArrayList<CarModel> mRecommendList;
    private LinearLayout mRecommendTitle;
    private MyListView mRecommendView;
    private LinearLayout mTabLayout;
    private TextView mTvAction;
    private TextView mTvChoose;
    /**
     * Tabs in display order, filled by initTab; MoreTabManager.getCurrentTab() indexes this list,
     * so index 0 is the ReducePriceOnSaleFragment tab and 1 the ReducePriceSoldFragment tab.
     */
    private ArrayList<MoreTabManager.MoreTab> mTabs = new ArrayList();

    static {
        ReducePriceRemindActivity.initStaticParts();
    }

    // Join point descriptions used by the activity trace aspect.
    private static void initStaticParts() {
        Factory factory = new Factory("ReducePriceRemindActivity.java", (Class)ReducePriceRemindActivity.class);
        onResumeStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.cylavik.mine.ReducePriceRemindActivity", "", "", "", "void"), 205);
        onConfigurationChangedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onConfigurationChanged", "com.cylavik.mine.ReducePriceRemindActivity", "android.content.res.Configuration", "newConfig", "", "void"), 327);
        onDestroyStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.cylavik.mine.ReducePriceRemindActivity", "", "", "", "void"), 438);
    }

    /**
     * Registers both ViewModel observers; called from initViews after the ViewModel exists and
     * before initTab creates the fragments whose callbacks lead to the requests.
     */
    private void bindData() {
        this.bindRecommendCar();
        this.bindDeleteCuttingPriceRecord();
    }

    private void bindDeleteCuttingPriceRecord() {
        this.mPriceCutRemindViewModel.observeDeleteResult(this, new BaseObserver<Resource<ModelNoData>>(){

            @Override
            protected void onValue(Resource<ModelNoData> resource) {
                // Status 2 shows the success toast and reloads the fragment in mCurrent, which
                // deleteChooseCars set before sending the request; status -1 falls out of the
                // switch to the failure toast; any other status returns with no change.
                switch (resource.status) {
                    default: {
                        return;
                    }
                    case 2: {
                        ToastUtil.showSuccess(ReducePriceRemindActivity.this.getResources().getString(R.string.tips_del_suc));
                        ReducePriceRemindActivity.this.mCurrent.fragment.onDataRefresh();
                        return;
                    }
                    case -1: 
                }
                ToastUtil.showFail(ReducePriceRemindActivity.this.getResources().getString(R.string.tips_del_fail));
            }
        });
    }

    private void bindRecommendCar() {
        this.mPriceCutRemindViewModel.observeRecommendCars(this, new BaseObserver<Resource<Model<List<CarModel>>>>(){

            @Override
            protected void onValue(Resource<Model<List<CarModel>>> resource) {
                // Statuses 2 and -1 both hide the loading layer, hide the tab layout and show the
                // recommendation scroll view; any other status returns without touching the views.
                switch (resource.status) {
                    default: {
                        return;
                    }
                    case 2: {
                        ReducePriceRemindActivity.this.hideLoadLayout();
                        ReducePriceRemindActivity.this.mTabLayout.setVisibility(View.GONE);
                        ReducePriceRemindActivity.this.mRecommend.setVisibility(View.VISIBLE);
                        // An empty result keeps the scroll view shown but hides the recommendation
                        // title, and leaves mRecommendList and the list adapter as they were.
                        if (EmptyUtil.isEmpty(resource.data.data)) {
                            ReducePriceRemindActivity.this.mRecommendTitle.setVisibility(View.GONE);
                            return;
                        }
                        ReducePriceRemindActivity.this.mRecommendTitle.setVisibility(View.VISIBLE);
                        // The list is created on the first non-empty result and cleared and
                        // refilled afterwards, so the field keeps the same object across results.
                        if (ReducePriceRemindActivity.this.mRecommendList == null) {
                            ReducePriceRemindActivity.this.mRecommendList = new ArrayList();
                        } else {
                            ReducePriceRemindActivity.this.mRecommendList.clear();
                        }
                        ReducePriceRemindActivity.this.mRecommendList.addAll(resource.data.data);
                        // A new adapter is set on every result; its click handler reads the
                        // RecommendAdapter.ItemClickModel tag on the clicked view for the position
                        // and car.
                        RecommendAdapter recommendAdapter = new RecommendAdapter(ReducePriceRemindActivity.this, ReducePriceRemindActivity.this.mRecommendList, new View.OnClickListener(){

                            @Override
                            public void onClick(View view) {
                                RecommendAdapter.ItemClickModel itemClickModel = (RecommendAdapter.ItemClickModel)view.getTag();
                                new PriceCutRemindRecommendItemClickTrack(ReducePriceRemindActivity.this).setCarId(itemClickModel.position, itemClickModel.car.clueId).commit();
                                // A car with a non-empty mUrl opens detail through that URL;
                                // otherwise detail opens by the car's puid.
                                if (!TextUtils.isEmpty(itemClickModel.car.mUrl)) {
                                    DetailUtil.openDetailWithOpenApi(ReducePriceRemindActivity.this, itemClickModel.car.mUrl);
                                    return;
                                }
                                DetailUtil.openDetailByPuidOnly(ReducePriceRemindActivity.this, itemClickModel.car.getPuid());
                            }
                        });
                        ReducePriceRemindActivity.this.mRecommendView.setAdapter(recommendAdapter);
                        return;
                    }
                    case -1: 
                }
                // Status -1 path: the same layer switch as the success path, but with the title
                // hidden and any previous adapter left on the list.
                ReducePriceRemindActivity.this.hideLoadLayout();
                ReducePriceRemindActivity.this.mTabLayout.setVisibility(View.GONE);
                ReducePriceRemindActivity.this.mRecommend.setVisibility(View.VISIBLE);
                ReducePriceRemindActivity.this.mRecommendTitle.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Sends the selected page tags of the current tab to deleteRecords and records that tab in
     * mCurrent for the result observer; does nothing before initTab has created mManager.
     */
    private void deleteChooseCars() {
        if (this.mManager != null) {
            this.mCurrent = this.mTabs.get(this.mManager.getCurrentTab());
            this.mPriceCutRemindViewModel.deleteRecords(this.mCurrent.fragment.getPageTags());
        }
    }

    /**
     * Chooses between fetching recommendations and just showing content. With hasData false and no
     * recommendation list yet, getHaoCheTuiJian runs and the recommend observer later swaps the
     * layers; with hasData true, hideLoadLayout shows the content layer.
     */
    private void displayNoData(boolean hasData) {
        if (!hasData && (this.mRecommendList == null || !this.mRecommendList.isEmpty())) {
            this.getHaoCheTuiJian();
            return;
        }
        this.hideLoadLayout();
    }

    /**
     * hideAction hides the action text; otherwise the text reads finish while editing and edit
     * while not, and the notification view gets the opposite of editing. The bottom bar follows
     * editing in both cases, e.g. (true, false) hides both the action and the bottom bar.
     */
    private void displayRightAndBottom(boolean hideAction, boolean editing) {
        if (hideAction) {
            this.mTvAction.setVisibility(View.GONE);
        } else {
            this.mTvAction.setVisibility(View.VISIBLE);
            TextView textView = this.mTvAction;
            int textId = editing ? R.string.btn_common_finish : R.string.btn_common_edit;
            textView.setText(this.getResources().getString(textId));
            this.mNotificationActionView.update(editing ^ true);
        }
        this.findViewById(R.id.layout_price_cut_bottom).setVisibility(editing ? View.VISIBLE : View.GONE);
    }

    /**
     * Toggles the current tab between the two states displayRightAndBottom treats as editing and
     * not. The fragment gets the negation of its current shouldShowLoading, then its state is read
     * again, so the action label, bottom bar and selected count reflect the state after the
     * change. The edit click is tracked only when that new state is true.
     */
    private void editOrComplete() {
        if (this.mManager != null) {
            MoreTabManager.MoreTab moreTab = this.mTabs.get(this.mManager.getCurrentTab());
            moreTab.fragment.onVisibilityChange(moreTab.fragment.shouldShowLoading() ^ true);
            this.displayRightAndBottom(moreTab.fragment.isLoadingBlocked(), moreTab.fragment.shouldShowLoading());
            List<String> list = moreTab.fragment.getPageTags();
            this.updateBottomView(list != null ? list.size() : 0);
            if (moreTab.fragment.shouldShowLoading()) {
                new PriceCutRemindEditBtnClickTrack(this).commit();
            }
        }
    }

    private void getHaoCheTuiJian() {
        // The selected city id is turned into a string; the fetch is skipped when that string is
        // empty, and the result arrives through the observer bound in bindRecommendCar.
        String cityId = String.valueOf(CityInfoHelper.getInstance().getSelectCityId());
        if (!TextUtils.isEmpty(cityId)) {
            this.mPriceCutRemindViewModel.fetchRecommendCars(cityId);
        }
    }

    private void goSellList() {
        // The click is tracked before the intent is sent; this activity does not call finish here.
        new PriceCutRemindSeeOtherClickTrack(this).commit();
        Intent intent = new Intent(this, MainActivity.class);
        // An existing MainActivity is reused with this tab target.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_target_tab", 1);
        this.startActivity(intent);
    }

    private void hideLoadLayout() {
        this.mLayoutLoadingHelper.showContent();
    }

    private void initLoading() {
        // The helper switches among the tab layout, error layout and loading layout inside the
        // content view. Its command shows loading and reloads the current tab's fragment. It reads
        // mManager, which initTab creates after this method, so it must not run before initTab.
        this.mLayoutLoadingHelper = new LayoutLoadingHelper(this.getContentView(), R.id.tab_layout, R.id.error_layout, R.id.loading_layout);
        this.mLayoutLoadingHelper.setCommand(() -> {
            this.mLayoutLoadingHelper.showLoading();
            this.mTabs.get(this.mManager.getCurrentTab()).fragment.onDataRefresh();
        });
        // Starts on the content layer; fragments switch to loading or error through their
        // CallBack.
        this.mLayoutLoadingHelper.showContent();
    }

    private void initRecommend() {
        this.mRecommend = (ScrollView)this.findViewById(R.id.layout_no_recod);
        this.mRecommendTitle = (LinearLayout)this.findViewById(R.id.recommend_title);
        ((TextView)this.findViewById(R.id.tv_tips)).setText("\u60a8\u8fd8\u6ca1\u6709\u63d0\u4ea4\u964d\u4ef7\u63d0\u9192\uff0c\u597d\u8f66\u4e0d\u7b49\u4eba\uff0c\u5feb\u53bb\u6311\u9009\u5427\uff01");
        ((Button)this.findViewById(R.id.btn_see_other)).setOnClickListener(this);
        this.mRecommendView = (MyListView)this.findViewById(R.id.recommendView);
    }

    private void initTab() {
        this.mTabLayout = (LinearLayout)this.findViewById(R.id.tab_layout);
        MoreTabManager.MoreTab moreTab = new MoreTabManager.MoreTab();
        moreTab.title = "\u5728\u552e";
        ReducePriceOnSaleFragment reducePriceOnSaleFragment = new ReducePriceOnSaleFragment();
        moreTab.fragment = reducePriceOnSaleFragment;
        this.mTabs.add(moreTab);
        MoreTabManager.MoreTab moreTab2 = new MoreTabManager.MoreTab();
        moreTab2.title = "\u5df2\u4e0b\u67b6";
        ReducePriceSoldFragment reducePriceSoldFragment = new ReducePriceSoldFragment();
        moreTab2.fragment = reducePriceSoldFragment;
        this.mTabs.add(moreTab2);
        // MoreTabManager receives the finished list, so both tabs must be added before init.
        this.mManager = new MoreTabManager();
        this.mManager.init(this, this.getSupportFragmentManager(), this.mTabs, this.mTabLayout);
        // Both fragments get identical callbacks. onError with needLogin posts a logout event,
        // starts login, shows the message as a failure toast and switches to the error layer with
        // a fixed text; without needLogin the error layer gets an empty message.
        reducePriceOnSaleFragment.setCallBack(new CallBack(){

            @Override
            public void onError(boolean needLogin, String message) {
                if (needLogin) {
                    EventBusService.getInstance().post(new UserService.LogoutEvent());
                    Common.getInstance().getService(UserService.class).login(ReducePriceRemindActivity.this);
                    ToastUtil.showFail(message);
                    ReducePriceRemindActivity.this.showErrorLayout("\u8bf7\u5148\u767b\u5f55");
                    return;
                }
                ReducePriceRemindActivity.this.showErrorLayout("");
            }

            @Override
            public void onLoading(boolean loading) {
                // Only loading true is acted on; false leaves the current layer for displayNoData
                // or the recommend observer to set.
                if (loading) {
                    ReducePriceRemindActivity.this.showLoadLayout();
                }
            }

            @Override
            public void onNoData(boolean hasData) {
                ReducePriceRemindActivity.this.displayNoData(hasData);
            }
        });
        // Same handling as the first tab's callback, so a login error from either tab logs out and
        // opens login.
        reducePriceSoldFragment.setCallBack(new CallBack(){

            @Override
            public void onError(boolean needLogin, String message) {
                if (needLogin) {
                    EventBusService.getInstance().post(new UserService.LogoutEvent());
                    Common.getInstance().getService(UserService.class).login(ReducePriceRemindActivity.this);
                    ToastUtil.showFail(message);
                    ReducePriceRemindActivity.this.showErrorLayout("\u8bf7\u5148\u767b\u5f55");
                    return;
                }
                ReducePriceRemindActivity.this.showErrorLayout("");
            }

            @Override
            public void onLoading(boolean loading) {
                if (loading) {
                    ReducePriceRemindActivity.this.showLoadLayout();
                }
            }

            @Override
            public void onNoData(boolean hasData) {
                ReducePriceRemindActivity.this.displayNoData(hasData);
            }
        });
    }

    private void initView() {
        this.findViewById(R.id.btn_title_back).setOnClickListener(this);
        ((TextView)this.findViewById(R.id.tv_title_name)).setText(this.getResources().getString(R.string.title_pricecut));
        this.mTvAction = (TextView)this.findViewById(R.id.tv_action);
        this.mTvAction.setOnClickListener(this);
        // Starts with the action text and bottom bar hidden until a DataResponseEvent reports the
        // tab state.
        this.displayRightAndBottom(true, false);
        this.mTvChoose = (TextView)this.findViewById(R.id.text_choose);
        this.mBtnCancel = (Button)this.findViewById(R.id.btn_cancel_reduce_notify);
        this.mBtnCancel.setOnClickListener(this);
        this.mNotificationActionView = (NotificationActionView)this.findViewById(R.id.notificationActionView);
        this.mNotificationActionView.setPageType("price_cut");
        // Count 0 sets the selected text and leaves the cancel button disabled.
        this.updateBottomView(0);
    }

    // Body of onConfigurationChanged, run inside the trace control flow.
    static final void onConfigurationChangedBody(ReducePriceRemindActivity reducePriceRemindActivity, Configuration configuration, JoinPoint joinPoint) {
        // Increments before calling super so that, while the counter is raised, any nested entry
        // into a traced lifecycle method sees isValid true and runs its body directly instead of
        // going through the aspect again; finally restores it even if super throws.
        TraceActivity.cflowCounter.inc();
        try {
            reducePriceRemindActivity.superOnConfigurationChanged(configuration);
            // Null before initTab; afterwards the tab widths are recalculated for the new
            // configuration and the current tab is reselected so the indicator moves to its new
            // position.
            if (reducePriceRemindActivity.mManager != null) {
                reducePriceRemindActivity.mManager.adjustLayoutWidths();
                reducePriceRemindActivity.showTab(reducePriceRemindActivity.mManager.getCurrentTab());
            }
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    // Body of onDestroy, run inside the trace control flow.
    static final void onDestroyBody(ReducePriceRemindActivity reducePriceRemindActivity, JoinPoint joinPoint) {
        TraceActivity.cflowCounter.inc();
        try {
            reducePriceRemindActivity.superOnDestroy();
            // Matches the register call in initViews so EventBus stops delivering to the destroyed
            // activity.
            EventBusService.getInstance().unregister(reducePriceRemindActivity);
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    // Body of onResume, run inside the trace control flow.
    static final void onResumeBody(ReducePriceRemindActivity reducePriceRemindActivity, JoinPoint joinPoint) {
        TraceActivity.cflowCounter.inc();
        try {
            reducePriceRemindActivity.superOnResume();
            // Refreshes the notification view with the negation of the current tab's
            // shouldShowLoading, the same value displayRightAndBottom passes while the action is
            // shown.
            if (reducePriceRemindActivity.mManager != null) {
                MoreTabManager.MoreTab moreTab = reducePriceRemindActivity.mTabs.get(reducePriceRemindActivity.mManager.getCurrentTab());
                reducePriceRemindActivity.mNotificationActionView.update(moreTab.fragment.shouldShowLoading() ^ true);
            }
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    private void showErrorLayout(String message) {
        this.mLayoutLoadingHelper.showError(message);
    }

    private void showLoadLayout() {
        this.mLayoutLoadingHelper.showLoading();
    }

    /**
     * Public entry that selects a tab and moves its indicator; a no-op before initTab.
     */
    public void showTab(int index) {
        if (this.mManager != null) {
            this.mManager.setCurrentTab(index);
            this.mManager.moveIndicator(index);
        }
    }

    private void updateBottomView(int count) {
        // The string resource's format receives the count, e.g. 3 selected tags; the cancel button
        // is enabled only for a count above 0.
        String text = String.format(this.getResources().getString(R.string.text_checked), count);
        this.mTvChoose.setText(text);
        this.mBtnCancel.setEnabled(count > 0);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.MY;
    }

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        this.setContentView(R.layout.activity_price_cut_remind);
        StatusBarUtil.applyDefaultStatusBar(this);
        // Registered here and unregistered in onDestroyBody; the handlers below check mManager for
        // null before using the tabs.
        EventBusService.getInstance().register(this);
        // The ViewModel must exist before bindData, and the loading helper and observers are set
        // up before initTab creates the fragments whose callbacks use them.
        this.mPriceCutRemindViewModel = ViewModelProviders.of(this).get(PriceCutRemindViewModel.class);
        this.initView();
        this.initRecommend();
        this.initLoading();
        this.bindData();
        this.initTab();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_title_back) {
            this.finish();
        } else if (id == R.id.tv_action) {
            this.editOrComplete();
        } else if (id == R.id.btn_see_other) {
            this.goSellList();
        } else if (id == R.id.btn_cancel_reduce_notify) {
            // Delete reads the selected tags before editOrComplete toggles the fragment's state,
            // then the cancel click is tracked.
            this.deleteChooseCars();
            this.editOrComplete();
            new PriceCutRemindCancelBtnClickTrack(this).commit();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        try {
            // A join point is built on every call. When the trace control-flow counter is not
            // active, the aspect receives a closure holding this, the configuration and the join
            // point, and runs the body through it; otherwise the body runs directly.
            Object object = Factory.makeJP(onConfigurationChangedStaticPart, this, this, configuration);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity.aspectOf().traceActivity(new ReducePriceRemindActivity$OnConfigurationChangedClosure(new Object[]{this, configuration, object}).linkClosureAndJoinPoint(69648));
                return;
            }
            onConfigurationChangedBody(this, configuration, (JoinPoint)object);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Same pattern as onConfigurationChanged, with a closure holding only this and the
            // join point.
            Object object = Factory.makeJP(onDestroyStaticPart, this, this);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity.aspectOf().traceActivity(new ReducePriceRemindActivity$OnDestroyClosure(new Object[]{this, object}).linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroyBody(this, (JoinPoint)object);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onResume() {
        try {
            // Same pattern as onConfigurationChanged, with a closure holding only this and the
            // join point.
            Object object = Factory.makeJP(onResumeStaticPart, this, this);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity.aspectOf().traceActivity(new ReducePriceRemindActivity$OnResumeClosure(new Object[]{this, object}).linkClosureAndJoinPoint(69648));
                return;
            }
            onResumeBody(this, (JoinPoint)object);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEventMainThread(CellDeleteEvent cellDeleteEvent) {
        // A cell delete removes the current tab's selection, as the cancel button does, but
        // without calling editOrComplete or tracking.
        this.deleteChooseCars();
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEventMainThread(ChangeEvent changeEvent) {
        // Refreshes only the selected count and cancel button; a null tag list counts as 0.
        if (this.mManager != null) {
            List<String> list = this.mTabs.get(this.mManager.getCurrentTab()).fragment.getPageTags();
            int count = list != null ? list.size() : 0;
            this.updateBottomView(count);
        }
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEventMainThread(DataResponseEvent dataResponseEvent) {
        if (this.mManager != null) {
            MoreTabManager.MoreTab moreTab = this.mTabs.get(this.mManager.getCurrentTab());
            // Re-applies the action text and bottom bar from the current tab's state without
            // changing the selected count.
            this.displayRightAndBottom(moreTab.fragment.isLoadingBlocked(), moreTab.fragment.shouldShowLoading());
        }
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onEventMainThread(TabChangeEvent tabChangeEvent) {
        if (this.mManager != null) {
            MoreTabManager.MoreTab moreTab = this.mTabs.get(this.mManager.getCurrentTab());
            // The tab at getCurrentTab() first gets onVisibilityChange(false); the action, bottom
            // bar and count are then refreshed from it.
            moreTab.fragment.onVisibilityChange(false);
            this.displayRightAndBottom(moreTab.fragment.isLoadingBlocked(), moreTab.fragment.shouldShowLoading());
            List<String> list = moreTab.fragment.getPageTags();
            int count = list != null ? list.size() : 0;
            this.updateBottomView(count);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Implemented anonymously in initTab and passed to each fragment's setCallBack, so fragments
     * can report errors, loading and empty results to this activity.
     */
    public static interface CallBack {
        public void onError(boolean needLogin, String message);

        public void onLoading(boolean loading);

        public void onNoData(boolean hasData);
    }

    /**
     * Gives the static body methods access to the superclass lifecycle methods, which they cannot
     * reach through super themselves.
     */
    private void superOnResume() {
        super.onResume();
    }

    private void superOnConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    private void superOnDestroy() {
        super.onDestroy();
    }

}
