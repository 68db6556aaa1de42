/*
 * Shows a paged, pull-to-refresh list of cars filtered by a map parsed from the "filterObject"
 * intent extra. onCreate parses the filters into BuyCarListBaseViewModel and builds the
 * RecyclerView with its refresh, load-more and scroll listeners and a footer. That setup already
 * calls refresh() on the view model before bindData attaches the observers that switch between the
 * loading, content, error and no-data layouts and feed the adapter. The "native_buy_list" key in
 * TkPMtiRecordInstance is shared by every tracking call here as the parent id: it is put in
 * onCreate and onStart and removed in onStop. City-change events reload the city filters.
 */
package com.cylavik.buy;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.helper.FilterHelper;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.recycler.GloriousRecyclerView;
import com.cylavik.buy.databinding.ActivityBuyBinding;
import com.cylavik.buy.item.NewCarModeViewHolder;
import com.cylavik.buy.model.CarAdapterListModel;
import com.cylavik.buy.track.FilterListItemBeseenTrack;
import com.cylavik.buy.track.FilterListShowTrack;
import com.cylavik.buy.viewmodel.BuyCarListBaseViewModel;
import com.cylavik.framework.core.base.BaseActivity;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.TkPMtiRecordInstance;
import com.cylavik.framework.core.utils.EventBusService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyCarListActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_SHOW_COUNT = 6;
    /**
     * Alpha applied to the car count badge background, out of 255, so 230 leaves it about 90%
     * opaque.
     */
    private static final int CAR_COUNT_ALPHA = 230;
    /**
     * Footer text height in dp, converted to pixels with DisplayUtil.dip2px in addFooter.
     */
    private static final int FOOT_HEIGHT = 40;
    /**
     * Passed to TextView.setTextSize, which reads a bare number as sp.
     */
    private static final int FOOT_TEXT_SIZE = 16;
    private static final int FOOT_TOP_MARGIN = 10;
    /**
     * 车源列表适配器
     */
    private GloriousRecyclerView.GloriousAdapter mBuyCarAdapter;
    private NewCarModeViewHolder mNewCarModeViewHolder;
    private LinearLayoutManager mLayoutManager;
    private BuyCarListBaseViewModel mBuyCarListViewModel;
    private HashMap<String, NValue> mParams;
    private TextView mTvFootTitle;
    private ActivityBuyBinding mActivityBuyBinding;
    /**
     * Parent tracking id from the "tk_p_mti" extra; it stays null when the extra is absent.
     */
    public String tkPmti;
    /**
     * First and last visible positions recorded while a scroll is in motion, compared against the
     * positions once the list settles to count newly revealed cars.
     */
    private int mFirstVisiblePosition;
    private int mLastVisiblePosition;

    @Override
    protected void onStart() {
        super.onStart();
        // Restores the key that onStop removed, so tracks fired after returning to this screen
        // still find their parent id.
        TkPMtiRecordInstance.getInstance().put("native_buy_list", tkPmti);
        new DefaultPageLoadTrack(PageType.SINGLE_BUY_LIST, this).setParentMtiByKey("native_buy_list").asyncCommit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so city-change events arrive for the whole life of
        // the activity.
        EventBusService.getInstance().register(this);
        if (getIntent() != null) {
            tkPmti = getIntent().getStringExtra("tk_p_mti");
        }
        // Stored under "native_buy_list" so tracks on this page can use it as their parent id.
        // onStop removes it, and onStart puts it back when the screen returns.
        TkPMtiRecordInstance.getInstance().put("native_buy_list", tkPmti);
        mActivityBuyBinding = DataBindingUtil.setContentView(this, R.layout.activity_buy);
        // initData must run first: initView reads mParams, and initCarListView calls the view
        // model's refresh() through getData.
        initData();
        initView();
        bindData();
        setOnClickListener();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        // Only the back icon is handled; it closes the screen.
        if (R.id.iv_back == id) {
            finish();
        }
    }


    @Override
    public PageType getTrackingPageType() {
        return PageType.FILTER_LIST;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        // Delivered on the main thread by the @Subscribe mode, so the view model can update state
        // that the list observes.
        mBuyCarListViewModel.initCityFilters();
    }

    private void initData() {
        // The parsed map may be null, which initView checks before reading the "tag" entry.
        mParams = FilterHelper.parseFilterMap(getIntent().getStringExtra("filterObject"));
        // Scoped to this activity, so the same view model instance and its loaded pages survive
        // configuration changes.
        mBuyCarListViewModel = ViewModelProviders.of(this).get(BuyCarListBaseViewModel.class);
        mBuyCarListViewModel.initWithFilters(mParams);
    }

    private void initView() {
        // The title shows the name of the "tag" filter only when that filter exists; otherwise the
        // layout's own title stays.
        if (mParams != null && mParams.get("tag") != null) {
            String label = mParams.get("tag").name;
            mActivityBuyBinding.ftvTitleName.setText(label);
        }
        initCarListView();
        initLoading();
    }

    private void bindData() {
        // 车源列表是否显示
        mBuyCarListViewModel.observeListVisible(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(Boolean value) {
                if (value) {
                    showContent();
                } else {
                    showError();
                }
            }
        });

        mBuyCarListViewModel.observeAdapterList(this, new BaseObserver<CarAdapterListModel>() {
            @Override
            protected void onValue(CarAdapterListModel value) {
                updateCarList(value);
            }
        });

        // 开始加载
        mBuyCarListViewModel.observeLoading(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(Boolean value) {
                // Every loading emission jumps the list to the top, whatever its value.
                mActivityBuyBinding.lvMain.scrollToPosition(0);
            }
        });
        // 刷新完成
        mBuyCarListViewModel.observeRefreshFinish(this, new BaseObserver() {
            @Override
            protected void onValue(Object value) {
                // Both are finished because the same signal ends either a pull-to-refresh or a
                // load-more, whichever is pending.
                mActivityBuyBinding.blRefresh.finishRefresh();
                mActivityBuyBinding.blRefresh.finishLoadMore();
            }
        });
        // 加载更多
        mBuyCarListViewModel.observeLoadMore(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(Boolean value) {
                // A true value means the last page was reached; see showFoot.
                showFoot(value);
            }
        });


    }

    private void setOnClickListener() {
        mActivityBuyBinding.setClickListener(this);
        mActivityBuyBinding.ivBack.setOnClickListener(this);
    }

    private void updateCarList(CarAdapterListModel value) {
        if (value == null) {
            return;
        }
        // A refresh result replaces the adapter contents, while a next-page result is appended.
        if (value.refresh) {
            mBuyCarAdapter.replaceItems(value.allCars);
        } else {
            mBuyCarAdapter.addItems(value.allCars);
        }
        // The no-data layout is chosen when the list is empty, when its first car is a
        // recommendation, or when the current page holds a single series entry.
        if (value.allCars.size() == 0 || value.allCars.get(0).isRecommend() || (value != null && value.cars != null && value
                .cars.size() == 1 && value.cars.get(0).isShowSeries())) {
            showNoData();
            // With page equal to 101 and no pending cars, the footer text is hidden and load-more
            // is enabled again.
            if (101 == value.page && (value.pendingCars == null || value.pendingCars.size() == 0)) {
                showFoot(false);
            }
        } else {
            showContent();
            if(value.refresh) {
                // The seen count is capped at 6 on a refresh: 10 cars report 6, 4 cars report 4.
                int setCarAmount = 0;
                if (value.allCars.size() > 6) {
                    setCarAmount = 6;
                } else {
                    setCarAmount = value.allCars.size();
                }

                new FilterListItemBeseenTrack(this).setCarAmount(setCarAmount).setParentMtiByKey("native_buy_list").asyncCommit();
                new FilterListShowTrack(this).setParentMtiByKey("native_buy_list").asyncCommit();
            } else {
                // An appended page reports one seen car, however many were added; further counts
                // come from the scroll listener.
                if (value.allCars.size() > 0) {
                    new FilterListItemBeseenTrack(this).setCarAmount(1)
                            .setParentMtiByKey("native_buy_list").asyncCommit();
                }
            }
        }
    }

    /**
     * 显示列表底部提示
     */
    private void showFoot(boolean isEnd) {
        // isEnd true disables load-more and shows the footer text; false does the reverse.
        mActivityBuyBinding.blRefresh.setEnableLoadMore(!isEnd);
        mTvFootTitle.setVisibility(isEnd ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化菊花
     */
    private void initLoading() {
        mActivityBuyBinding.loadingLayout.show();
        // INVISIBLE rather than GONE keeps the list laid out while the spinner shows, until
        // showContent makes it visible.
        mActivityBuyBinding.blRefresh.setVisibility(View.INVISIBLE);
    }

    /**
     * 数据正常，显示数据 隐藏菊花 空布局 错误布局。
     */
    private void showContent() {
        mActivityBuyBinding.blRefresh.setVisibility(View.VISIBLE);
        mActivityBuyBinding.loadingLayout.hide();
        mActivityBuyBinding.errorLayout.hide();
        mActivityBuyBinding.noDataLayout.hide();
    }

    /**
     * 显示错误布局。
     */
    private void showError() {
        // The retry listener is set again on each error and re-runs a full refresh through the
        // view model.
        mActivityBuyBinding.blRefresh.setVisibility(View.INVISIBLE);
        mActivityBuyBinding.loadingLayout.hide();
        mActivityBuyBinding.noDataLayout.hide();
        mActivityBuyBinding.errorLayout.show(4,
                getResources().getString(R.string.data_load_error));
        mActivityBuyBinding.errorLayout.setRetryListener(v -> {
            // 重新初始化获取车源列表
            mBuyCarListViewModel.refresh();
        });
    }

    /**
     * 无数据时显示。
     */
    private void showNoData() {
        // Hiding the refresh layout also hides the list and its footer behind the empty message.
        mActivityBuyBinding.blRefresh.setVisibility(View.INVISIBLE);
        mActivityBuyBinding.loadingLayout.hide();
        mActivityBuyBinding.noDataLayout.show(1,
                getResources().getString(R.string.car_data_empty));
    }

    /**
     * 初始化车源列表
     */
    private void initCarListView() {
        // 下拉刷新与加载更多
        mActivityBuyBinding.blRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mBuyCarListViewModel.reloadFirstPage();
            }
        });
        mActivityBuyBinding.blRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mBuyCarListViewModel.loadNextPage();
            }
        });

        // 车源数量背景透明度
        mActivityBuyBinding.tvCarCount.getBackground().setAlpha(CAR_COUNT_ALPHA);
        // listView的初始化
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mActivityBuyBinding.lvMain.setLayoutManager(mLayoutManager);

        mNewCarModeViewHolder = new NewCarModeViewHolder();

        mBuyCarAdapter = new GloriousRecyclerView.GloriousAdapter(null, mNewCarModeViewHolder);
        mActivityBuyBinding.lvMain.setAdapter(mBuyCarAdapter);
        // Counts cars that come into view in each finished scroll for FilterListItemBeseenTrack.
        mActivityBuyBinding.lvMain.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both overwrite the stored positions, so the baseline is
                // the state when the last non-idle phase began.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    mFirstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
                    mLastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();
                } else {
                    // Skipped while the list is hidden behind the loading, error or no-data
                    // layout, so hidden items are not reported.
                    if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                        int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                        int lastItemPosition = mLayoutManager.findLastVisibleItemPosition();
                        int amount = 0;
                        // Only one direction is counted. For example, with a baseline of 3..7,
                        // settling at 10..14 reports 7 (14 − 7), and settling at 0..4 reports 3 (3
                        // − 0).
                        if (firstItemPosition < mFirstVisiblePosition) {
                            amount = Math.abs(firstItemPosition - mFirstVisiblePosition);
                        } else if (lastItemPosition > mLastVisiblePosition) {
                            amount = Math.abs(lastItemPosition - mLastVisiblePosition);
                        }
                        if (amount > 0) {
                            new FilterListItemBeseenTrack(BuyCarListActivity.this).setCarAmount(amount).setParentMtiByKey
                                    ("native_buy_list").asyncCommit();
                        }
                    }
                }
            }
        });
        // The footer is added before the first request, and getData then loads the first page.
        addFooter();
        getData();
    }

    /**
     * 添加列表底部提示。
     */
    private void addFooter() {
        // Builds a vertical wrapper with the hint text and a divider that is d_1 tall under it,
        // centered on the footer background color.
        mTvFootTitle = new TextView(mActivityBuyBinding.getRoot().getContext());
        LinearLayout rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(mTvFootTitle);
        View view = new View(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.d_1)));
        rootView.addView(view);
        rootView.setGravity(Gravity.CENTER);
        rootView.setBackgroundColor(getResources().getColor(R.color.listview_footer_background));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                DisplayUtil.dip2px(this, FOOT_HEIGHT));
        params.gravity = Gravity.CENTER;
        // The top margin, with the text height, sets the footer's spacing: 10 dp above a 40 dp
        // text area.
        params.topMargin = DisplayUtil.dip2px(this, FOOT_TOP_MARGIN);
        mTvFootTitle.setLayoutParams(params);
        mTvFootTitle.setTextColor(Color.BLACK);
        mTvFootTitle.setTextSize(FOOT_TEXT_SIZE);
        mTvFootTitle.setText("更多车源敬请期待");
        mActivityBuyBinding.lvMain.addFooterView(rootView);
        // The hint stays hidden until showFoot(true) reports the end of the list.
        mTvFootTitle.setVisibility(View.GONE);
    }

    /**
     * Public entry point that restarts loading from the first page through the view model.
     */
    public void getData() {
        // 刷新
        mBuyCarListViewModel.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removed on stop so the key only holds this page's parent id while the page is started.
        TkPMtiRecordInstance.getInstance().remove("native_buy_list");
    }
}
