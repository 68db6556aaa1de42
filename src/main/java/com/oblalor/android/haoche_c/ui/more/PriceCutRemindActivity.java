/*
 * Shows the user's price-cut reminders in two tabs, one fragment each, with an edit mode for
 * selecting entries and cancelling them in one request. Each tab fragment reports its loading,
 * empty and error states through the CallBack interface. Those reports drive the shared
 * LayoutLoadingHelper and can replace the tabs with a list of recommended cars. EventBus events
 * for tab switches, data arrival, selection changes and cell deletes keep the title action, bottom
 * bar and selected count matched to the current tab. Every per-tab operation finds the current
 * fragment by using mManager.getCurrentTab() as an index into mTabs.
 */
package com.oblalor.android.haoche_c.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.event.profile.CellDeleteEvent;
import com.oblalor.android.data.event.profile.ChangeEvent;
import com.oblalor.android.data.event.profile.DataResponseEvent;
import com.oblalor.android.data.event.profile.TabChangeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.adapter.RecommendAdapter;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.more.pricecut.FragmentOnSale;
import com.oblalor.android.haoche_c.ui.more.pricecut.FragmentSold;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.retrofitapi.LoginFreeRequest;
import com.oblalor.android.network.retrofitapi.LoginNecessaryRequest;
import com.oblalor.android.network.retrofitapi.base.BaseResponse;
import com.oblalor.android.network.retrofitapi.base.BaseResult;
import com.oblalor.android.network.retrofitapi.base.ResponseCallback;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindCancelBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindEditBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindRecommendItemClickTrack;
import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindSeeOtherClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//降价提醒
public class PriceCutRemindActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab manager; the event handlers and edit actions null-check it before using getCurrentTab()
     * as an index into mTabs.
     */
    private MoreTabManager mManager;

    /**
     * Tabs in the order added in initTab: index 0 is the on-sale fragment and index 1 the delisted
     * one, which every current-tab lookup relies on.
     */
    private ArrayList<MoreTabManager.MoreTab> mTabs = new ArrayList<>();

    /**
     * Title-bar action that toggles edit mode; it reads edit or finish and is hidden while the
     * current list is empty.
     */
    private TextView mTvAction;

    private TextView mTvChoose;

    private Button mBtnCancel;

    private TextView mTvTitle;

    private LinearLayout mTabLayout;

    /**
     * Switches between the tab content, the error layout and the loading layout, all located by id
     * under the root view.
     */
    private LayoutLoadingHelper mLayoutLoadingHelper;

    /**
     * Holds the empty-state tip, the see-other button and the recommendation list; it is made
     * visible in place of the tabs when recommendations arrive.
     */
    private ScrollView mRecommend;
    private TextView mTvTips;
    private Button mBtnSeeOther;
    private MyListView mRecommendView;
    /**
     * Recommended cars; null until the first successful recommendation request, then cleared and
     * refilled on later ones, and displayNoData reads its state.
     */
    private ArrayList<CarModel> mRecommendList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_cut_remind);
        // Registration is paired with the unregister call in onDestroy.
        EventBusService.getInstance().register(this);
        initView();
        initTab();
        initLoading();
        initRecommend();
    }

    private void initView() {
        findViewById(R.id.btn_title_back).setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title_name);
        String title = getResources().getString(R.string.title_pricecut);
        mTvTitle.setText(title);

        mTvAction = (TextView) findViewById(R.id.tv_action);
        mTvAction.setOnClickListener(this);
        // Starts with the edit action and the bottom bar both hidden.
        displayRightAndBottom(true, false);

        mTvChoose = (TextView) findViewById(R.id.text_choose);
        mBtnCancel = (Button) findViewById(R.id.btn_cancel_reduce_notify);
        mBtnCancel.setOnClickListener(this);
        // A count of 0 sets the initial selected text and leaves the cancel button disabled.
        updateBottomView(0);
    }

    private void initLoading(){
        mLayoutLoadingHelper = new LayoutLoadingHelper(getRootView(this), R.id.tab_layout, R.id.error_layout, R.id.loading_layout);
        mLayoutLoadingHelper.setCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void onRefresh() {
                // Retrying from the error layout reloads only the fragment of the currently
                // selected tab.
                mLayoutLoadingHelper.showLoading();
                //显示子fragment 刷新
                mTabs.get(mManager.getCurrentTab()).fragment.refresh();
            }
        });
        // Leaves the screen out of the loading state until a fragment reports loading.
        mLayoutLoadingHelper.hideLoading();
    }

    private void initRecommend(){
        mRecommend = (ScrollView) findViewById(R.id.layout_no_recod);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mTvTips.setText("您还没有提交降价提醒，好车不等人，快去挑选吧！");
        mBtnSeeOther = (Button) findViewById(R.id.btn_see_other);
        mBtnSeeOther.setOnClickListener(this);
        mRecommendView = (MyListView) findViewById(R.id.recommendView);
    }

    /**
     * The action is hidden whenever the list is empty, whatever the edit flag. The bottom bar
     * depends only on the edit flag. For example, (false, true) shows the finish label and the
     * bottom bar, while (true, false) hides both.
     */
    private void displayRightAndBottom(boolean listIsEmpty, boolean isEditng) {
        if (listIsEmpty) {
            mTvAction.setVisibility(View.GONE);
        } else {
            mTvAction.setVisibility(View.VISIBLE);
            mTvAction.setText(isEditng ? getResources().getString(R.string.btn_common_finish) : getResources().getString(R.string.btn_common_edit));
        }
        findViewById(R.id.layout_price_cut_bottom).setVisibility(isEditng ? View.VISIBLE : View.GONE);
    }

    private void initTab() {
        mTabLayout = (LinearLayout) findViewById(R.id.tab_layout);

        MoreTabManager.MoreTab tab1 = new MoreTabManager.MoreTab();
        tab1.title = "在售";
        FragmentOnSale fragmentOnSale = new FragmentOnSale();
        tab1.fragment = fragmentOnSale;
        mTabs.add(tab1);

        MoreTabManager.MoreTab tab2 = new MoreTabManager.MoreTab();
        tab2.title = "已下架";
        FragmentSold fragmentSold = new FragmentSold();
        tab2.fragment = fragmentSold;
        mTabs.add(tab2);

        mManager = new MoreTabManager();
        mManager.setup(this, getSupportFragmentManager(), mTabs, mTabLayout);

        // Both tab callbacks behave the same. showLoading(false) does nothing, so the loading
        // layout is left for displayNoData or an error to replace.
        fragmentOnSale.setRequestCallBack(new CallBack() {
            @Override
            public void showLoading(boolean isShow) {
                if (isShow) {
                    showLoadLayout();
                }
            }

            @Override
            public void showNoData(boolean noData) {
                displayNoData(noData);
            }

            @Override
            public void showError(boolean isLogout, String msg) {
                // On a logged-out error this posts LogoutEvent, opens login, toasts the server
                // message and shows the error layout with a login prompt. Any other error shows it
                // with an empty message.
                if (isLogout) {
                    EventBusService.getInstance().post(new LogoutEvent());
                    LoginActivity.start(PriceCutRemindActivity.this);
                    ToastUtil.showFailToast(msg);
                    showErrorLayout("请先登录");
                } else {
                    showErrorLayout("");
                }
            }
        });

        fragmentSold.setRequestCallBack(new CallBack() {
            @Override
            public void showLoading(boolean isShow) {
                if (isShow) {
                    showLoadLayout();
                }
            }

            @Override
            public void showNoData(boolean noData) {
                displayNoData(noData);
            }

            @Override
            public void showError(boolean isLogout, String msg) {
                if (isLogout) {
                    EventBusService.getInstance().post(new LogoutEvent());
                    LoginActivity.start(PriceCutRemindActivity.this);
                    ToastUtil.showFailToast(msg);
                    showErrorLayout("请先登录");
                } else {
                    showErrorLayout("");
                }
            }
        });
    }

    private void showLoadLayout(){
        mLayoutLoadingHelper.showLoading();
    }

    private void hideLoadLayout(){
        mLayoutLoadingHelper.hideLoading();
    }

    private void showErrorLayout(String error){
        mLayoutLoadingHelper.showError(error);
    }

    /**
     * Requests recommendations when the flag is false and mRecommendList is still null or
     * non-empty; otherwise it only hides loading. Example: false on first load with a null list
     * sends the request. False after a success that returned zero cars only hides loading, and
     * true always only hides loading.
     */
    private void displayNoData(boolean noData) {
        if (!noData && (mRecommendList == null || mRecommendList.size() > 0)) {
            getHaoCheTuiJian();
        }else{
            hideLoadLayout();
        }
    }

    private void getHaoCheTuiJian() {
        String cityId = String.valueOf(CityInfoHelper.getInstance().getCityId());
        // The request is skipped when the city id string is empty.
        if(TextUtils.isEmpty(cityId)){
            return;
        }
        LoginFreeRequest.Factory.getInstance().requestRecommend(cityId, new ResponseCallback<BaseResponse<List<CarModel>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<CarModel>> data) {
                // A success hides the tab layout and shows the recommendation view. The list
                // object is reused, but a new adapter is built on every success.
                mTabLayout.setVisibility(View.GONE);
                mRecommend.setVisibility(View.VISIBLE);
                if (mRecommendList == null) {
                    mRecommendList = new ArrayList<>();
                } else {
                    mRecommendList.clear();
                }
                mRecommendList.addAll(data.data);
                RecommendAdapter adapter1 = new RecommendAdapter(PriceCutRemindActivity.this, mRecommendList,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each item view's tag carries the clicked position and car. The
                                // position and clue id go to tracking, and the puid opens the
                                // detail page.
                                RecommendAdapter.ItemClickModel model = (RecommendAdapter.ItemClickModel) v.getTag();
                                //点击热门推荐item
                                new PriceCutRemindRecommendItemClickTrack(PriceCutRemindActivity.this).setParams(model.position, model.car.clueId).track();
                                CarDetailsActivity.start(PriceCutRemindActivity.this, model.car.getPuid());
                            }
                        });
                mRecommendView.setAdapter(adapter1);
            }

            @Override
            protected void onFailure(int i, String s) {
                // A failure shows the error layout with the server's message.
                showErrorLayout(s);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_back:
                finish();
                break;
            case R.id.tv_action:
                editOrComplete();
                break;
            case R.id.btn_see_other:
                //点击去别处瞧瞧
                goSellList();
                break;
            case R.id.btn_cancel_reduce_notify:
                // The delete request is built from the current selection before editOrComplete
                // toggles edit mode. The deletion is asynchronous, and the fragment refreshes only
                // when it succeeds.
                deleteChooseCars();
                editOrComplete();
                //取消按钮
                new PriceCutRemindCancelBtnClickTrack(this).track();
                break;
        }
    }

    private void deleteChooseCars() {
        if (mManager == null)
            return;
        // The tab is captured as final, so a successful delete refreshes the tab that was current
        // when the request was sent, even after a tab switch.
        final MoreTabManager.MoreTab tab = mTabs.get(mManager.getCurrentTab());
        // The selected ids are sent as the JSONArray's string form.
        LoginNecessaryRequest.Factory.getInstance().deleteCars(tab.fragment.getSelectIds().toString(), new ResponseCallback<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult unPackBaseRsp) {
                String msg = getResources().getString(R.string.tips_del_suc);
                ToastUtil.showToast(msg);
                tab.fragment.refresh();
            }

            @Override
            protected void onFailure(int errorCode, String errMessage) {
                String msg = getResources().getString(R.string.tips_del_fail);
                ToastUtil.showFailToast(msg);
            }
        });
    }

    private void editOrComplete() {
        if (mManager == null)
            return;
        MoreTabManager.MoreTab tab = mTabs.get(mManager.getCurrentTab());
        // Flips the edit flag and then reads back the fragment's state to set the action label,
        // bottom bar and selected count.
        tab.fragment.editListInfo(!tab.fragment.isListEdit());
        displayRightAndBottom(tab.fragment.isListEmpty(), tab.fragment.isListEdit());
        JSONArray array = tab.fragment.getSelectIds();
        int size = array == null ? 0 : array.size();
        updateBottomView(size);
        // Tracked only when entering edit mode, not when finishing.
        if(tab.fragment.isListEdit()){//编辑按钮
            new PriceCutRemindEditBtnClickTrack(this).track();
        }
    }

    private void goSellList() {
        new PriceCutRemindSeeOtherClickTrack(this).track();
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP together with NEW_TASK brings an existing MainActivity to the
        // front and finishes the activities above it, this one included.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_target_tab", 1);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabChangeEvent event) {
        if (mManager == null)
            return;
        MoreTabManager.MoreTab tab = mTabs.get(mManager.getCurrentTab());
        tab.fragment.editListInfo(false);
        displayRightAndBottom(tab.fragment.isListEmpty(), tab.fragment.isListEdit());
        JSONArray array = tab.fragment.getSelectIds();
        int size = array == null ? 0 : array.size();
        updateBottomView(size);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DataResponseEvent event) {
        if (mManager == null)
            return;
        MoreTabManager.MoreTab tab = mTabs.get(mManager.getCurrentTab());
        displayRightAndBottom(tab.fragment.isListEmpty(), tab.fragment.isListEdit());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CellDeleteEvent event) {
        deleteChooseCars();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeEvent event) {
        if (mManager == null)
            return;
        MoreTabManager.MoreTab tab = mTabs.get(mManager.getCurrentTab());
        JSONArray array = tab.fragment.getSelectIds();
        int size = array == null ? 0 : array.size();
        updateBottomView(size);
    }

    /**
     * Formats text_checked with the count. The cancel button is enabled only when the count is
     * positive: 0 disables it and 3 enables it.
     */
    private void updateBottomView(int count) {
        String text = String.format(getResources().getString(R.string.text_checked), count);
        mTvChoose.setText(text);
        mBtnCancel.setEnabled(count > 0);
    }

    /**
     * Contract through which a tab fragment reports its request state. initTab gives each tab its
     * own implementation.
     */
    public interface CallBack {
        void showLoading(boolean isShow);

        void showError(boolean isLogout, String msg);

        void showNoData(boolean noData);
    }
}
