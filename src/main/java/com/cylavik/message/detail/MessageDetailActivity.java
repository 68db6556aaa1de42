/*
 * Shows one message group as a list with pull-to-refresh and load-more. The presenter fetches
 * pages and calls back into this view. A single refresh flag decides whether a returned page
 * replaces or extends the shared model list, and which refresh indicator to stop. A loading helper
 * switches between loading, content and error states and retries through the presenter. After a
 * refresh that fills less than the visible height, another page is requested automatically. Login
 * state arrives over the event bus: needLogin starts a login, and the LoginEvent subscriber
 * reloads.
 */
package com.cylavik.message.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.message.R;
import com.cylavik.message.model.PackMessagelistModel;
import com.cylavik.message.viewmodel.MessageDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageDetailActivity extends GZBaseActivity implements MessageDetailContract.View {
    private String mGroupId;
    private String mGroupTitle;
    private TextView mTitle;
    private ImageView mBackView;
    /**
     * Starts true so the first page replaces the list. It is set false only when a load-more is
     * started.
     */
    private boolean mIsRefresh = true;
    private String mAppId;
    private String mUserId;
    private ListView mListView;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * The same list instance is handed to the adapter, so changes here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<PackMessagelistModel> mModels = new ArrayList<>();
    private MessageDetailAdapter mAdapter;
    private MessageDetailViewModel mMessageDetailViewModel;
    /**
     * Cleared by setIsHasMore. While false, load-more gestures are ignored and no automatic
     * load-more is started.
     */
    private boolean mIsHasMore = true;
    private LinearLayout mFootView;
    private TextView mTvFootTitle;
    private MessageDetailContract.Presenter mPresenter;

    /**
     * Passed to setTextSize, which uses scaled pixels. The two values below are dp, converted with
     * dipToPx.
     */
    public static final int FOOT_TEXT_SIZE = 16;
    public static final int FOOT_HEIGHT = 40;
    public static final int FOOT_TOP_MARGIN = 10;
    /**
     * Delay in milliseconds before measuring the list after a refresh, so the new rows have been
     * laid out.
     */
    public static final int FIRST_LOAD_AGAIN_DELAY_MILLIS = 500;

    // 加载状态帮助类
    private LayoutLoadingHelper mLayoutLoadingHelper;
    // 无数据时的布局
    private RelativeLayout mNoDataLayout;
    // 无数据时的提示文字
    private TextView mTextMessage;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarUtil.applyDefaultStatusBar(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_message_detail, null);
        setContentView(view);
        // Registration must match the unregister call in onDestroy so that LoginEvent delivery
        // stops with the screen.
        EventBusService.getInstance().register(this);
        mAppId = GlobalConfig.appId + "";
        mUserId = Common.getInstance().getService(UserService.class).getUserInfo().userId;
        mGroupId = getIntent().getStringExtra("group_id");
        mGroupTitle = getIntent().getStringExtra("group_title");
        // The footer is built before initViews(view) because that method adds it to the list only
        // when mFootView is non-null.
        initFooter();
        initViews(view);
        initRefreshView(view);
        mMessageDetailViewModel = ViewModelProviders.of(this).get(MessageDetailViewModel.class);
        // The presenter needs the view model, so the view model is created first. The presenter
        // also gets the ids read above.
        mPresenter = new MessageDetailPresenter(mAppId, mUserId, mGroupId, this, mMessageDetailViewModel);
        mLayoutLoadingHelper = new LayoutLoadingHelper(view, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        // The retry command shows loading again and starts a fresh reload.
        mLayoutLoadingHelper.setCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                mLayoutLoadingHelper.showLoading();
                mPresenter.reload();
            }
        });
        mLayoutLoadingHelper.showLoading();
        mPresenter.reload();
    }

    @Override
    protected void onDestroy() {
        EventBusService.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * 页面埋点
     */
    @Override
    protected void onStart() {
        super.onStart();
        // A page-load event with the group id is sent on every onStart, including returns from
        // other screens.
        new DefaultPageLoadTrack(PageType.PUSH, this)
                .putParam("group_id", mGroupId).commit();
    }


    private void initFooter() {
        mTvFootTitle = new TextView(this);
        mFootView = new LinearLayout(this);
        mFootView.addView(mTvFootTitle);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dipToPx(this, FOOT_HEIGHT));
        params.gravity = Gravity.CENTER;
        params.topMargin = DisplayUtil.dipToPx(this, FOOT_TOP_MARGIN);
        mTvFootTitle.setLayoutParams(params);
        mTvFootTitle.setTextColor(getResources().getColor(R.color.message_content));
        mTvFootTitle.setTextSize(FOOT_TEXT_SIZE);
        // This footer text is shown only when setIsHasMore(false) reveals it.
        mTvFootTitle.setText("已为您保留最新20天记录");
    }

    private void initViews(View view) {
        mTitle = (TextView) view.findViewById(R.id.ftv_title_name);
        mTitle.setText(mGroupTitle);
        mBackView = (ImageView) view.findViewById(R.id.iv_back);
        mListView = (ListView) view.findViewById(R.id.listView);
        if (mFootView != null) {
            mListView.addFooterView(mFootView);
        }
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These lookups go through the activity, which works because setContentView already
        // installed this view tree.
        mNoDataLayout = (RelativeLayout) findViewById(R.id.layout_no_data);
        mTextMessage = (TextView) findViewById(R.id.text_message);
    }

    private void initRefreshView(View view) {
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.bga_refresh);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting mIsHasMore lets load-more work again after a previous page reported no
                // more data.
                mIsRefresh = true;
                mIsHasMore = true;
                mPresenter.reload();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When no more pages exist, the gesture is ignored and mIsRefresh keeps its last
                // value.
                if (mIsHasMore) {
                    mIsRefresh = false;
                    mPresenter.loadMore();
                }
            }
        });
    }

    @Override
    public void getDataBack(ArrayList<PackMessagelistModel> models) {
        // On refresh the old rows are dropped. On load-more the new page is appended to the rows
        // already shown.
        if (mIsRefresh) {
            mModels.clear();
        }
        // 构建列表页面
        mModels.addAll(models);
        // 是否有数据
        if (mModels.size() > 0) {
            mLayoutLoadingHelper.showContent();
            showNormalLayout();
            if (mIsRefresh) {
                // The adapter is created once and keeps the mModels reference. Later pages only
                // need notifyDataSetChanged.
                if (mAdapter == null) {
                    mAdapter = new MessageDetailAdapter(this, mModels);
                    mListView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } else if (mModels.size() == 0) {
            mLayoutLoadingHelper.showContent();
            showNodataLayout("您当前暂无消息记录!");
        } else {
            mLayoutLoadingHelper.showError("加载数据失败,请重试");
        }
        // 是否需要加载更多
        handleFreshNeedLoadMore();
    }

    @Override
    public void dealWithStatus() {
        // Stops the indicator that matches the last request: the refresh header if mIsRefresh is
        // true, otherwise the load-more footer.
        if (mIsRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void needLogin() {
        // Posts a logout event and opens login. The LoginEvent subscriber below reloads once login
        // succeeds.
        EventBusService.getInstance().post(new UserService.LogoutEvent());
        Common.getInstance().getService(UserService.class).login(this);
        mLayoutLoadingHelper.showError("请先登录!");
        // Hiding the retry button stops a reload before login, so the login event is what resumes
        // loading.
        mLayoutLoadingHelper.hideRefreshButton();
    }

    /**
     * 登录成功
     *
     * @param loginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent loginEvent) {
        // Delivered on the main thread, so the view updates here are made on the UI thread.
        mLayoutLoadingHelper.showLoading();
        mPresenter.reload();
    }

    private void showNodataLayout(String message) {
        mRefreshLayout.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mNoDataLayout.setVisibility(View.VISIBLE);
        mTextMessage.setText(message);
    }

    private void showNormalLayout() {
        mRefreshLayout.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
        mNoDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(boolean hideRefresh) {
        mLayoutLoadingHelper.showEmpty();
        if (hideRefresh) {
            mLayoutLoadingHelper.hideRefreshButton();
        }
    }

    @Override
    public void setIsHasMore(boolean isHasMore) {
        // The footer text and load-more are always toggled in opposite directions.
        mIsHasMore = isHasMore;
        if (mIsHasMore) {
            mRefreshLayout.setEnableLoadMore(true);
            mTvFootTitle.setVisibility(View.GONE);
        } else {
            // 使加载更多无效
            mRefreshLayout.setEnableLoadMore(false);
            mTvFootTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 针对刷新，如果当前不满一屏，则需要自动加载更多
     */
    private void handleFreshNeedLoadMore() {
        // Example: three rows of 100 px give 300 px, which is less than a 1200 px refresh layout,
        // so autoLoadMore runs and fires onLoadMore.
        if (mIsRefresh) {
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int listviewHeight = 0;
                    // Only children currently attached to the ListView are counted, which can
                    // include the footer when it is on screen.
                    for (int i = 0; i < mListView.getChildCount(); i++) {
                        listviewHeight += mListView.getChildAt(i).getHeight();
                    }

                    int freshLayoutHeight = mRefreshLayout.getHeight();
                    DLog.log("listviewHeight:" + listviewHeight + ",freshLayoutHeight" + freshLayoutHeight);
                    if (listviewHeight < freshLayoutHeight) {
                        if (mIsHasMore) {
                            DLog.log("want load more");
                            mRefreshLayout.autoLoadMore();
                        }
                    }
                }
            }, FIRST_LOAD_AGAIN_DELAY_MILLIS);
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.MY;
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the context the contract asks for.
        return this;
    }
}
