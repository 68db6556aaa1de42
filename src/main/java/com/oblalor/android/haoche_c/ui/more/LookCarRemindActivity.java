/*
 * Shows the user's car-viewing appointments in two fragment tabs switched by TabManager, and can
 * replace them with a list of recommended cars. Both fragments report loading, emptiness and
 * failure through the same callback type, which drives one LoadingHelper overlay shared by the
 * tabs. A report that data exists, while no empty recommendation result is held, starts a
 * recommended-cars request; its success hides the tabs and fills the ListView. Retrying from the
 * error overlay refreshes only the selected tab's fragment.
 */
package com.oblalor.android.haoche_c.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.user.UserHelper;
import com.oblalor.android.event.EventBusService;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.LoadingHelper;
import com.oblalor.android.haoche_c.ui.adapter.RecommendAdapter;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.more.pricecut.FragmentHistoryOrder;
import com.oblalor.android.haoche_c.ui.more.pricecut.FragmentWaitLook;
import com.oblalor.android.network.api.ApiService;
import com.oblalor.android.network.api.base.BaseResponse;
import com.oblalor.android.network.api.base.ResponseCallback;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.statistic.track.more.lookcar.RecommendCarClickTrack;
import com.oblalor.android.statistic.track.more.lookcar.SeeOtherCarClickTrack;
import com.oblalor.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LookCarRemindActivity extends BaseActivity {
    private TabManager mTabManager;
    private LinearLayout tabLayout;
    private LoadingHelper mLayoutLoadingHelper;
    private TextView tvTips;
    private ScrollView llRecommend;
    private Button btnSeeOther;
    private ListView recommendView;
    private ArrayList<CarModel> recommendList;
    private ArrayList<TabManager.TabItem> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_car_remind);
        initTitle();
        tvTips = (TextView) findViewById(R.id.tv_tips);
        initTab();
        initLoading();
        initRecommend();
    }

    private void initTab() {
        tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
        TabManager.TabItem tabWaitLook = new TabManager.TabItem();
        tabWaitLook.title = "最近待看";
        FragmentWaitLook tabListWaitLook = new FragmentWaitLook();
        tabWaitLook.fragment = tabListWaitLook;
        list.add(tabWaitLook);

        TabManager.TabItem tabOrder = new TabManager.TabItem();
        tabOrder.title = "历史约看";
        FragmentHistoryOrder tabListHistoryOrder = new FragmentHistoryOrder();
        tabOrder.fragment = tabListHistoryOrder;
        list.add(tabOrder);

        // setup gets the same list that onRetry indexes with getCurrentIndex, so the order of the
        // list.add calls fixes which fragment each index refreshes.
        mTabManager = new TabManager();
        mTabManager.setup(this, getSupportFragmentManager(), list, tabLayout);
        // Both tabs get identical handlers. A loading report with show=false is ignored, so hiding
        // the overlay is left to displayNoData and the recommendation callbacks.
        tabListWaitLook.setRequestCallBack(new PriceCutRemindActivity.PriceCutCallBack() {
            @Override
            public void onShowLoading(boolean show) {
                if (show) {
                    showLoadLayout();
                }
            }

            @Override
            public void onNoData(boolean isNoData) {
                displayNoData(isNoData);
            }

            @Override
            public void onRequestFailed(boolean isTokenInvalid, String msg) {
                // An invalid token broadcasts a logout, opens the login screen, shows the server
                // message and leaves an error overlay asking the user to log in. Any other failure
                // shows the overlay with an empty message.
                if (isTokenInvalid) {
                    EventBusService.getInstance().post(new LogoutEvent());
                    LoginActivity.start(LookCarRemindActivity.this);
                    ToastUtil.showToast(msg);
                    showErrorLayout("请先登录");
                } else {
                    showErrorLayout("");
                }
            }
        });
        tabListHistoryOrder.setRequestCallBack(new PriceCutRemindActivity.PriceCutCallBack() {
            @Override
            public void onShowLoading(boolean show) {
                if (show) {
                    showLoadLayout();
                }
            }

            @Override
            public void onNoData(boolean isNoData) {
                displayNoData(isNoData);
            }

            @Override
            public void onRequestFailed(boolean isTokenInvalid, String msg) {
                if (isTokenInvalid) {
                    EventBusService.getInstance().post(new LogoutEvent());
                    LoginActivity.start(LookCarRemindActivity.this);
                    ToastUtil.showToast(msg);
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

    private void showErrorLayout(String errorMsg) {
        mLayoutLoadingHelper.showError(errorMsg);
    }

    private void initRecommend() {
        llRecommend = (ScrollView) findViewById(R.id.layout_no_recod);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        tvTips.setText("您还没有预约看车，好车不等人，快去挑选吧！");
        tvTips.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_history_order, 0, 0);
        btnSeeOther = (Button) findViewById(R.id.btn_see_other);
        btnSeeOther.setOnClickListener((v) -> {
            new SeeOtherCarClickTrack(this).send();
            Intent intent = new Intent(LookCarRemindActivity.this, MainActivity.class);
            // The extra asks MainActivity for tab index 1; CLEAR_TOP with NEW_TASK removes
            // activities above an existing MainActivity instead of stacking a new one.
            intent.putExtra("extra_target_tab", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        recommendView = (ListView) findViewById(R.id.recommendView);

    }

    private void initLoading() {
        // Wraps the tab layout with separate error and loading views, and starts hidden so the
        // tabs stay visible until a fragment reports loading.
        mLayoutLoadingHelper = new LoadingHelper(getRootView(this), R.id.tab_layout, R.id.error_layout, R.id.loading_layout);
        mLayoutLoadingHelper.setRetryListener(new LoadingHelper.RetryListener() {
            @Override
            public void onRetry() {
                mLayoutLoadingHelper.showLoading();
                // Shows loading again, then reloads only the fragment of the currently selected
                // tab.
                TabManager.TabItem curTab = list.get(mTabManager.getCurrentIndex());
                curTab.fragment.refresh();
            }
        });
        mLayoutLoadingHelper.hideLoading();
    }

    private void initTitle() {
        TextView titleText = (TextView) findViewById(R.id.ftv_title_name);
        titleText.setText(getResources().getString(R.string.title_look_car_remind));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void displayNoData(boolean isNoData) {
        // Fetches recommendations when the tab reports data (isNoData false), unless an earlier
        // fetch left an empty list; a null list means no fetch has succeeded yet, so it also
        // fetches. Example: isNoData false with 0 recommendations held hides the overlay; with 3
        // held it fetches again.
        if (isNoData || (recommendList != null && recommendList.size() <= 0)) {
            hideLoadLayout();
        } else {
            getHaoCheTuiJian();
        }
    }

    private void getHaoCheTuiJian() {
        final String userId = String.valueOf(UserHelper.getInstance().getUserId());
        // An empty id string returns without a request, leaving any loading overlay as it is.
        if (TextUtils.isEmpty(userId)) return;
        ApiService.Client.getInstance().getRecommendCars(userId, new ResponseCallback<BaseResponse<List<CarModel>>>() {

            @Override
            protected void onSuccess(BaseResponse<List<CarModel>> baseModel) {
                hideLoadLayout();
                // Success hides the tab layout and shows the recommendation scroll view, with a
                // new adapter built each time.
                tabLayout.setVisibility(View.GONE);
                llRecommend.setVisibility(View.VISIBLE);
                // The list is reused across requests and cleared first, so repeated successes
                // don't append duplicates; displayNoData also checks its size.
                if (recommendList == null) {
                    recommendList = new ArrayList<>();
                } else {
                    recommendList.clear();
                }
                recommendList.addAll(baseModel.data);
                 RecommendAdapter recommendAdapter = new RecommendAdapter(LookCarRemindActivity.this, recommendList, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row view carries its ViewHolder as its tag. Its position and the
                        // car's clue id go to the click tracker before the detail screen opens for
                        // the car's puid.
                        RecommendAdapter.ViewHolder holder = (RecommendAdapter.ViewHolder) v.getTag();
                        new RecommendCarClickTrack(LookCarRemindActivity.this).setCarInfo(holder.position, holder.carModel.clueId).send();
                        CarDetailsActivity.start(LookCarRemindActivity.this,  holder.carModel.getPuid());
                    }
                });
                recommendView.setAdapter(recommendAdapter);
            }

            @Override
            protected void onFailure(int errorNo, String message) {
                // Failure shows the error overlay, whose retry refreshes the current tab fragment
                // rather than asking for recommendations again.
                showErrorLayout("");
            }
        });
    }
}
