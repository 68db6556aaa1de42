/*
 * Screen for the user's price-cut reminders, split into an on-sale tab and a sold tab whose
 * fragments MoreTabManager hosts in the tab layout. Both fragments report loading, errors and
 * no-data states through CallBack, and a no-data report can replace the tabs with a
 * recommended-car list for the current city. Edit mode, toggled by the title action, shows a
 * bottom bar with a selection count and a cancel button that deletes the selected reminders on the
 * server. EventBus events keep the title action, bottom bar and count in step, and the
 * registration lasts from onCreate to onDestroy.
 */
package com.cylavik.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.event.profile.CellDeleteEvent;
import com.oblalor.android.data.event.profile.ChangeEvent;
import com.oblalor.android.data.event.profile.DataResponseEvent;
import com.oblalor.android.data.event.profile.TabChangeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.adapter.RecommendAdapter;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.retrofitapi.LoginFreeRequest;
import com.oblalor.android.network.retrofitapi.LoginNecessaryRequest;
import com.oblalor.android.network.retrofitapi.base.BaseResponse;
import com.oblalor.android.network.retrofitapi.base.BaseResult;
import com.oblalor.android.network.retrofitapi.base.ResponseCallback;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindCancelBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindEditBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindRecommendItemClickTrack;
import com.oblalor.android.statistic.track.my_center_page.price_cut_remind.PriceCutRemindSeeOtherClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.MyListView;
import com.oblalor.android.view.notification_action.NotificationActionView;
import com.cylavik.mine.pricecut.FragmentOnSale;
import com.cylavik.mine.pricecut.FragmentSold;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route
public class PriceCutRemindActivity extends BaseActivity implements View.OnClickListener {
    private NotificationActionView mNotificationActionView;
    private TextView mTvTitle, mTvAction;
    private LinearLayout mTabLayout;
    private LayoutLoadingHelper mLayoutLoadingHelper;
    private MoreTabManager mManager;
    private Button mBtnCancel, mBtnSeeOther;
    private TextView mTvTips, mTvChoose;

    private ScrollView mRecommend;
    private MyListView mRecommendView;
    /**
     * Tabs in index order, 0 on-sale and 1 sold; every handler indexes this list with
     * mManager.getCurrentIndex().
     */
    private ArrayList<MoreTabManager.MoreTab> mTabs = new ArrayList<>();
    /**
     * Null until the first successful recommendation request; later successes clear and refill it.
     */
    private ArrayList<CarModel> mRecommendList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_cut_remind);
        EventBusService.getInstance().register(this);

        // initView runs first because it looks up the title action, choose text and cancel button
        // that the later calls and handlers update.
        initView();
        initTab();
        initLoading();
        initRecommend();
    }

    private void initView() {
        findViewById(R.id.btn_title_back).setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title_name);
        mTvTitle.setText(getResources().getString(R.string.title_pricecut));
        mTvAction = (TextView) findViewById(R.id.tv_action);
        mTvAction.setOnClickListener(this);
        // Starts with the action hidden and the bottom bar gone, the same state as an empty list
        // outside edit mode.
        displayRightAndBottom(true, false);

        mTvChoose = (TextView) findViewById(R.id.text_choose);
        mBtnCancel = (Button) findViewById(R.id.btn_cancel_reduce_notify);
        mBtnCancel.setOnClickListener(this);

        mNotificationActionView = (NotificationActionView) findViewById(R.id.notificationActionView);
        mNotificationActionView.setPageType("price_cut");
        // A count of 0 keeps the cancel button disabled until something is selected.
        updateBottomView(0);
    }

    private void initLoading() {
        // The tab layout is the content area that the helper swaps with the error and loading
        // layouts.
        mLayoutLoadingHelper = new LayoutLoadingHelper(this.getRootView(this), R.id.tab_layout, R.id.error_layout, R.id.loading_layout);
        mLayoutLoadingHelper.setRetryCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                mLayoutLoadingHelper.showLoading();
                // A retry reloads only the fragment of the tab currently shown.
                mTabs.get(mManager.getCurrentIndex()).fragment.refresh();
            }
        });
        mLayoutLoadingHelper.hideLoading();
    }

    private void initRecommend() {
        mRecommend = (ScrollView) findViewById(R.id.layout_no_recod);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mTvTips.setText("您还没有提交降价提醒，好车不等人，快去挑选吧！");
        mBtnSeeOther = (Button) findViewById(R.id.btn_see_other);
        mBtnSeeOther.setOnClickListener(this);

        mRecommendView = (MyListView) findViewById(R.id.recommendView);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On return to the screen, the notification view is shown only while the current tab is
        // not in edit mode.
        if (mManager != null) {
            MoreTabManager.MoreTab tab = mTabs.get(mManager.getCurrentIndex());
            mNotificationActionView.display(!tab.fragment.isListEdit());
        }
    }

    /**
     * Callers pass isListEmpty() as the first argument. If it is true, the action is hidden and
     * the notification view is left alone. Otherwise the action reads finish while editing and
     * edit when not, and the notification view shows only outside edit mode. The bottom bar
     * follows edit alone, so (true, true) hides the action but shows the bar.
     */
    private void displayRightAndBottom(boolean data, boolean edit) {
        if (data) {
            mTvAction.setVisibility(View.GONE);
        } else {
            mTvAction.setVisibility(View.VISIBLE);
            mTvAction.setText(edit ? this.getResources().getString(R.string.btn_common_finish) : this.getResources().getString(R.string.btn_common_edit));
            mNotificationActionView.display(!edit);
        }

        findViewById(R.id.layout_price_cut_bottom).setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化Tab
     */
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
        mManager.init(this, getSupportFragmentManager(), mTabs, mTabLayout);

        // Both fragments get the same callbacks; onLoading(false) changes nothing on this screen.
        fragmentOnSale.setRequestCallBack(new CallBack() {
            @Override
            public void onLoading(boolean loading) {
                if (loading) {
                    showLoadLayout();
                }
            }

            @Override
            public void onNoData(boolean show) {
                displayNoData(show);
            }

            @Override
            public void onError(boolean logout, String message) {
                // A login failure posts a LogoutEvent, opens the login screen, toasts the message
                // and leaves an error layout asking the user to log in. Any other failure shows
                // the error layout with an empty message.
                if (logout) {
                    EventBusService.getInstance().post(new LogoutEvent());
                    LoginActivity.start(PriceCutRemindActivity.this);
                    ToastUtil.showFailure(message);
                    showErrorLayout("请先登录");
                } else {
                    showErrorLayout("");
                }
            }
        });

        fragmentSold.setRequestCallBack(new CallBack() {
            @Override
            public void onLoading(boolean loading) {
                if (loading) {
                    showLoadLayout();
                }
            }

            @Override
            public void onNoData(boolean show) {
                displayNoData(show);
            }

            @Override
            public void onError(boolean logout, String message) {
                if (logout) {
                    EventBusService.getInstance().post(new LogoutEvent());
                    LoginActivity.start(PriceCutRemindActivity.this);
                    ToastUtil.showFailure(message);
                    showErrorLayout("请先登录");
                } else {
                    showErrorLayout("");
                }
            }
        });
    }

    private void showLoadLayout() {
        mLayoutLoadingHelper.showLoading();
    }

    private void hideLoadLayout() {
        mLayoutLoadingHelper.hideLoading();
    }

    private void showErrorLayout(String message) {
        mLayoutLoadingHelper.showError(message);
    }

    private void displayNoData(boolean show) {
        // When show is true, or when recommendations have already loaded with no items, only the
        // loading layout is hidden. Otherwise a fetch starts, for example when show is false and
        // mRecommendList is still null or holds cars.
        if (show || (mRecommendList != null && mRecommendList.size() <= 0)) {
            hideLoadLayout();
        } else {
            getHaoCheTuiJian();
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.MY;
    }

    /**
     * 获取推荐车型
     */
    private void getHaoCheTuiJian() {
        String cityId = String.valueOf(CityInfoHelper.getInstance().getCityId());
        // No request is made when the city id string is empty, and the current layout stays as it
        // is.
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        LoginFreeRequest.Factory.getInstance().requestRecommend(cityId,
                new ResponseCallback<BaseResponse<List<CarModel>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<CarModel>> baseResponse) {
                        /* 没有数据时隐藏Tab，显示推荐车型列表 */
                        mTabLayout.setVisibility(View.GONE);
                        // The recommendation scroll view takes the place of the hidden tab layout.
                        mRecommend.setVisibility(View.VISIBLE);

                        // The list object is reused across requests, so each new adapter holds
                        // only the latest response's cars.
                        if (mRecommendList == null) {
                            mRecommendList = new ArrayList<CarModel>();
                        } else {
                            mRecommendList.clear();
                        }

                        mRecommendList.addAll(baseResponse.data);
                        // Each item view carries an ItemClickModel tag with its position and car;
                        // a click records both and opens that car's details by puid.
                        RecommendAdapter adapter = new RecommendAdapter(PriceCutRemindActivity.this, mRecommendList, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                RecommendAdapter.ItemClickModel model = (RecommendAdapter.ItemClickModel) view.getTag();
                                new PriceCutRemindRecommendItemClickTrack(PriceCutRemindActivity.this).setItemInfo(model.position, model.carModel.clueId).commit();
                                CarDetailsActivity.start(PriceCutRemindActivity.this, model.carModel.getPuid());
                            }
                        });
                        mRecommendView.setAdapter(adapter);
                    }

                    @Override
                    protected void onApiError(int code, String message) {
                        // An API error swaps the content for the error layout showing the server's
                        // message.
                        showErrorLayout(message);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_title_back) {
            this.finish();
        } else if (id == R.id.tv_action) {
            editOrComplete();
        } else if (id == R.id.btn_see_other) {
            goSellList();
        } else if (id == R.id.btn_cancel_reduce_notify) {
            // The selected ids are read and sent as the request starts, so leaving edit mode right
            // after does not change what gets deleted.
            deleteChooseCars();
            editOrComplete();
            new PriceCutRemindCancelBtnClickTrack(this).commit();
        }
    }

    /**
     * 删除选中的车型
     */
    private void deleteChooseCars() {
        if (mManager != null) {
            // Captured so that the refresh after success targets the tab that was current when the
            // request was sent, even if the user switches tabs meanwhile.
            final MoreTabManager.MoreTab currentTab = mTabs.get(mManager.getCurrentIndex());

            // All selected ids travel in one request, as the string form of the JSON array.
            LoginNecessaryRequest.Factory.getInstance().dismissEvaluator(currentTab.fragment.getSelectIds().toString(),
                    new ResponseCallback<BaseResult>() {
                        @Override
                        protected void onSuccess(BaseResult baseResult) {
                            ToastUtil.showSuccess(PriceCutRemindActivity.this.getResources().getString(R.string.tips_del_suc));
                            currentTab.fragment.refresh();
                        }

                        @Override
                        protected void onApiError(int code, String message) {
                            ToastUtil.showFailure(PriceCutRemindActivity.this.getResources().getString(R.string.tips_del_fail));
                        }
                    });
        }
    }

    /**
     * 切换当前列表的编辑/完成状态
     */
    private void editOrComplete() {
        if (mManager != null) {
            MoreTabManager.MoreTab currentTab = mTabs.get(mManager.getCurrentIndex());
            // Flips edit mode on the current fragment, then redraws the header and bottom bar from
            // the fragment's new state.
            currentTab.fragment.editListInfo(!currentTab.fragment.isListEdit());
            displayRightAndBottom(currentTab.fragment.isListEmpty(), currentTab.fragment.isListEdit());
            JSONArray selectJson = currentTab.fragment.getSelectIds();
            // A null selection counts as 0 selected.
            updateBottomView((selectJson != null) ? selectJson.size() : 0);

            // Tracked only when entering edit mode, not when leaving it.
            if (currentTab.fragment.isListEdit()) {
                new PriceCutRemindEditBtnClickTrack(this).commit();
            }
        }
    }

    /**
     * 跳转到主页的买车标签
     */
    private void goSellList() {
        new PriceCutRemindSeeOtherClickTrack(this).commit();
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with NEW_TASK brings back an existing MainActivity instead of stacking a new
        // one; the extra asks it for tab index 1.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_target_tab", 1);
        this.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so the bus no longer delivers events to this
        // activity.
        EventBusService.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabChangeEvent event) {
        // After a tab switch, edit mode is turned off on the new current tab, and the header,
        // bottom bar and count are redrawn from it.
        if (mManager != null) {
            MoreTabManager.MoreTab tab = mTabs.get(mManager.getCurrentIndex());
            tab.fragment.editListInfo(false);
            PriceCutRemindActivity.this.displayRightAndBottom(tab.fragment.isListEmpty(), tab.fragment.isListEdit());
            JSONArray selectJson = tab.fragment.getSelectIds();
            updateBottomView((selectJson != null) ? selectJson.size() : 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DataResponseEvent event) {
        // After a data response, the action and bottom bar are redrawn; edit mode and the selected
        // count stay as they are.
        if (mManager != null) {
            MoreTabManager.MoreTab tab = mTabs.get(mManager.getCurrentIndex());
            PriceCutRemindActivity.this.displayRightAndBottom(tab.fragment.isListEmpty(), tab.fragment.isListEdit());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CellDeleteEvent event) {
        // Deletes the current selection without leaving edit mode, unlike the cancel button, which
        // also calls editOrComplete.
        deleteChooseCars();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeEvent event) {
        // Updates the selected count and the cancel button's enabled state after the selection
        // changes.
        if (mManager != null) {
            MoreTabManager.MoreTab tab = mTabs.get(mManager.getCurrentIndex());
            JSONArray selectJson = tab.fragment.getSelectIds();
            updateBottomView((selectJson != null) ? selectJson.size() : 0);
        }
    }

    private void updateBottomView(int length) {
        // For example, 3 selected formats text_checked with 3 and enables cancel, while 0 disables
        // it.
        mTvChoose.setText(String.format(getResources().getString(R.string.text_checked), length));
        mBtnCancel.setEnabled(length > 0);
    }

    /**
     * Each fragment gets its own implementation in initTab through setRequestCallBack.
     */
    public interface CallBack {
        void onLoading(boolean loading);

        void onError(boolean logout, String msg);

        void onNoData(boolean nohas);
    }
}
