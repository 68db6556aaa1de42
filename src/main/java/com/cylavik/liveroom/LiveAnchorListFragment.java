/*
 * Shows a paged list of live-stream anchors with a follow button per row, loaded ten per page
 * through LiveAnchorRankViewModel and rendered by a MultiTypeAdapter. A load starts in onLazyLoad,
 * pull-to-refresh or load-more; each sets isRefresh and currentPage before loadPage, and the list
 * observer reads both flags to replace or append rows. A follow click stores the row position, the
 * anchor and its prior follow state, then sends updateSubscribe, or starts login first and resends
 * the request from the EventBus login event. The subscribe observer uses that stored state to flip
 * the row's mIsFollow. When notifications are off, it offers a dialog that opens app settings.
 * Registration on the EventBus in safeCreate is paired with unregistration in safeDestroy.
 */
package com.cylavik.liveroom;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.network.model.liveroom.FollowAnchorModel;
import com.oblalor.android.network.model.liveroom.LiveAnchorInfoBean;
import com.oblalor.android.network.model.liveroom.LiveAnchorListModel;
import com.oblalor.android.service.LiveSubscribeService;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.liveroom.adapter.LiveAnchorListItemViewType;
import com.cylavik.liveroom.adapter.LiveListNoMoreViewType;
import com.cylavik.liveroom.databinding.FragmentLiveAnchorListBinding;
import com.cylavik.liveroom.viewmodel.LiveAnchorRankViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for the anchor row view type, so both row callbacks arrive here
 * with the row's bean and adapter position.
 */
public class LiveAnchorListFragment extends BaseUiFragment implements LiveAnchorListItemViewType.OnAnchorItemClickListener {

    /**
     * Set in createContentView; every view method below needs it, so none may run before the
     * content view is created.
     */
    private FragmentLiveAnchorListBinding binding;
    // 是否为下拉刷新
    private boolean isRefresh = true;
    private MultiTypeAdapter adapter;
    private LiveAnchorListItemViewType anchorItemViewType;
    // 当前的页码
    private int currentPage = 1;
    // 总page
    private int totalPage = 1;
    /**
     * Rows from all pages loaded so far, handed to the adapter with setItems; an anchor's index
     * here equals its adapter position, because the end-of-list text item is only appended after
     * the anchors.
     */
    private final List<LiveAnchorInfoBean> anchorList = new ArrayList<>();
    /**
     * Holds the last subscribe dialog so that showSubscribeDialog can dismiss it before building a
     * new one.
     */
    private Dialog dialog;
    private LiveAnchorRankViewModel viewModel;
    /**
     * Adapter position of the last follow click; onFollowResult checks it against anchorList's
     * size before using it, since the list may have changed while the request was in flight.
     */
    private int clickedPosition;
    // 返回页面时是否提示订阅成功
    private boolean pendingSubscribeToast;
    // 是否为登录后发起的关注请求
    private boolean pendingLoginRefresh;
    // 点击时是否已关注
    private boolean wasFollowed;
    /**
     * The last clicked anchor, reused for the post-login resend and the dialog tracking; it stays
     * null until the first click, so those tracking methods return early.
     */
    private LiveAnchorInfoBean selectedAnchor;

    @Override
    public void safeCreate(Bundle bundle) {
        super.safeCreate(bundle);
        // Needed so onEventMainThread receives login events; safeDestroy unregisters.
        EventBusService.getInstance().register(this);
        viewModel = ViewModelProviders.of(this).get(LiveAnchorRankViewModel.class);
        // Observers are attached here once, so they are in place before onLazyLoad issues the
        // first request.
        observeViewModel();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // First load: isRefresh starts true and currentPage starts at 1, so the response replaces
        // the list; every response hides the loading view again.
        getLoadingView().show();
        loadPage();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = FragmentLiveAnchorListBinding.inflate(inflater, container, false);
        // setupTitleBar also installs the refresh listeners and the RecyclerView adapter, so both
        // exist as soon as the content view is returned.
        setupTitleBar();
        return binding.getRoot();
    }

    @Override
    public String getTagName() {
        return PageType.LIVE_ANCHOR_RANK_LIST.getPageType();
    }


    private void setupTitleBar() {
        binding.titleBar.titleView.setText("主播排行榜");
        binding.titleBar.backView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View view) {
                // Back only finishes the host when it is a LiveAnchorListActivity; in any other
                // host the tap does nothing.
                if (getCurrentActivity() instanceof LiveAnchorListActivity) {
                    getCurrentActivity().finish();
                }
            }
        });
        setupRefreshListeners();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off, notifyItemChanged after a follow toggle redraws the row
        // without a crossfade.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        adapter = new MultiTypeAdapter(getCurrentActivity());
        anchorItemViewType = new LiveAnchorListItemViewType(getCurrentActivity());
        adapter.addItemViewType(anchorItemViewType);
        // Two row kinds: anchor beans and the plain end-of-list string added in showAnchorList.
        adapter.addItemViewType(new LiveListNoMoreViewType());
        binding.recyclerView.setAdapter(adapter);
        anchorItemViewType.setOnAnchorItemClickListener(this);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is reported once each time scrolling settles, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void setupRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener(this::refreshList);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMore);
    }

    private void refreshList(RefreshLayout refreshLayout) {
        // Resetting to page 1 with isRefresh true makes showAnchorList clear the old rows before
        // adding the new page.
        isRefresh = true;
        currentPage = 1;
        loadPage();

    }

    private void loadMore(RefreshLayout refreshLayout) {
        // 判断是可以加载更多
        if (totalPage > 1 && currentPage < totalPage) {
            // A request is sent only while pages remain. For example, with totalPage 3 and
            // currentPage 3 nothing is requested and currentPage stays at 3.
            isRefresh = false;
            currentPage = currentPage + 1;
            loadPage();
        }
    }


    private void observeViewModel() {
        viewModel.observeAnchorList(this, new BaseObserver<Resource<Model<LiveAnchorListModel>>>() {
            @Override
            protected void onValue(Resource<Model<LiveAnchorListModel>> resource) {
                getLoadingView().hide();
                // Any status hides the loading view; -1 and -2 go to the error state, 2 renders
                // the page, and any other status changes nothing else.
                switch (resource.status) {
                    case -2:
                    case -1:
                        showLoadError();
                        break;
                    case 2:
                        // Passes the inner payload, which showAnchorList accepts as null.
                        showAnchorList(resource.data.data);
                        break;
                }
            }
        });
        viewModel.observeSubscribeResult(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> resource) {
                switch (resource.status) {
                    case -1:
                        // Codes -1 and -2 show the no-network text; otherwise the server message
                        // is shown, or a generic failure text when that message is empty.
                        if (resource.code == -1 || resource.code == -2) {
                            ToastUtil.showToast(getString(R.string.no_net));
                        } else {
                            ToastUtil.showToast(TextUtils.isEmpty(resource.message) ? getString(R.string.sub_anchor_fail) : resource.message);
                        }
                        break;
                    case -2:
                        ToastUtil.showToast(getString(R.string.no_net));
                        break;
                    case 2:
                        // Success is handled with the position and prior state stored at click
                        // time.
                        onFollowResult();
                        break;
                }
            }
        });
        viewModel.observeFollowAnchors(this, new BaseObserver<Resource<Model<FollowAnchorModel>>>() {
            @Override
            protected void onValue(Resource<Model<FollowAnchorModel>> resource) {
                switch (resource.status) {
                    case 2:
                        // Only status 2 is acted on; every other status is ignored.
                        applyFollowState(resource.data);
                        break;
                }
            }
        });
    }

    /**
     * 初始化关注按钮状态
     */
    private void applyFollowState(Model<FollowAnchorModel> data) {
        // Marks each anchor whose mGroupId equals any id in mSubIds as followed, and never clears
        // a flag. For example, anchors with group ids A, B and C and ids [B] set only B's
        // mIsFollow to 1. A null or empty id list changes nothing and skips the redraw.
        if (data != null && data.data != null) {
            FollowAnchorModel model = data.data;
            if (!EmptyUtil.isEmpty(model.mSubIds)) {
                for (int i = 0; i < anchorList.size(); i++) {
                    for (int j = 0; j < model.mSubIds.size(); j++) {
                        if (anchorList.get(i).mGroupId.equals(model.mSubIds.get(j))) {
                            anchorList.get(i).mIsFollow = 1;
                        }
                    }
                }
                adapter.setItems(anchorList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void onFollowResult() {
        // Set only by the login-event resend; inject runs once for that request and the flag is
        // then cleared.
        if (pendingLoginRefresh) {
            viewModel.inject();
            pendingLoginRefresh = false;
        }
        // False means the request was a follow, so the row becomes followed; true means it was an
        // unfollow.
        if (!wasFollowed) {
            if (anchorList.size() > clickedPosition && adapter != null) {
                anchorList.get(clickedPosition).mIsFollow = 1;
                adapter.notifyItemChanged(clickedPosition);
            }
            // With notifications off, a dialog offers the settings screen instead of the success
            // toast.
            if (!LiveSubscribeService.getInstance().isNotificationEnabled()) {
                showSubscribeDialog();
            } else {
                ToastUtil.showSuccess("关注成功，主播开播将自动通知您");
            }
        } else {
            // Unfollow path: the row's flag returns to 0 and is redrawn in place.
            if (anchorList.size() > clickedPosition && adapter != null) {
                anchorList.get(clickedPosition).mIsFollow = 0;
                adapter.notifyItemChanged(clickedPosition);
            }
            ToastUtil.showToast("取消关注成功，将不会收到主播开播通知");
        }
    }

    @Override
    public void safeResume() {
        super.safeResume();
        // Set when the user chose to open settings; the toast appears once when the fragment
        // resumes and the flag is then cleared.
        if (pendingSubscribeToast) {
            ToastUtil.showSuccess("订阅成功");
            pendingSubscribeToast = false;
        }
    }

    private void showSubscribeDialog() {
        // Dismissing a dialog that is still showing keeps a stale one from staying on screen after
        // the field is reassigned.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Not cancelable, so the user must press a button; the buttons report type "2" for cancel
        // and "1" for subscribe.
        dialog = new SimpleDialog.Builder(getCurrentActivity())
                .setCancelable(false)
                .setTitle("关注成功").setType(2)
                .setMessage("开启通知权限订阅主播开播提醒，精彩不错过!")
                .setNegativeButton(getString(com.oblalor.android.haoche_c.R.string.live_subscribe_dialog_cancel), this::onCancelSubscribeClicked)
                .setPositiveButton("开启订阅", this::onSubscribeClicked)
                .create();
        dialog.show();
        trackDialogShow();
    }

    private void onCancelSubscribeClicked(View view) {
        trackSubscribeClick("2");
    }

    private void onSubscribeClicked(View view) {
        pendingSubscribeToast = true;
        trackSubscribeClick("1");
        // The success toast is deferred to safeResume, which runs when the user returns from
        // settings.
        LiveSubscribeService.getInstance().openAppSettings(getCurrentActivity());
    }


    private void showLoadError() {
        // The finish call below reads isRefresh before it is reset. For example, if loading page 3
        // fails with 20 rows shown, the rows are cleared, currentPage becomes 1, finishLoadMore
        // stops the footer, and then isRefresh turns true.
        showErrorState();
        if (!EmptyUtil.isEmpty(anchorList)) {
            anchorList.clear();
            adapter.clearItems();
            adapter.notifyDataSetChanged();
            currentPage = 1;
        }
        if (isRefresh) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
        // True whenever the list was cleared or page 1 itself failed, so the next load replaces
        // rather than appends.
        if (currentPage == 1) {
            isRefresh = true;
        }
    }


    private void showAnchorList(LiveAnchorListModel data) {
        // A refresh drops all earlier rows before adding the new page; load-more keeps them and
        // appends.
        if (isRefresh) {
            anchorList.clear();
            adapter.clearItems();
            binding.refreshLayout.finishRefresh();

        } else {
            binding.refreshLayout.finishLoadMore();
        }
        // An empty or null page leaves totalPage, the rows and the load-more setting as they were.
        if (data != null && !EmptyUtil.isEmpty(data.mLiveAnchorInfo)) {
            anchorList.addAll(data.mLiveAnchorInfo);
            totalPage = data.mTotalPage;
            adapter.setItems(anchorList);
            if (isRefresh) {
                // 已是最后一页时添加末尾文案
                if (currentPage == totalPage) {
                    adapter.addItem("到底了～");
                }
                adapter.notifyDataSetChanged();
            } else {
                if (currentPage == totalPage) {
                    adapter.addItem("到底了～");
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
            // Load-more stays enabled only while currentPage is below totalPage; on a single-page
            // result it is off.
            binding.refreshLayout.setEnableLoadMore(currentPage < totalPage);
        }

        // The check uses the accumulated list, so an empty load-more page keeps the rows already
        // shown.
        if (EmptyUtil.isEmpty(anchorList)) {
            showEmptyState();
        } else {
            showContentState();
            // Only a refresh reports exposure here; rows added by load-more are reported by the
            // scroll listener once scrolling stops.
            if (isRefresh) {
                trackVisibleItems();
            }
        }
    }

    private void loadPage() {
        // Page size 10 with the current page number; the result arrives through the
        // observeAnchorList observer.
        viewModel.loadAnchorList(10, currentPage);
    }

    private void showErrorState() {
        binding.layoutNoData.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        getLoadingView().hide();
        // The retry listener is set each time the error view is shown.
        getEmptyView().show(4, getResources2().getString(R.string.data_load_error));
        getEmptyView().setRetryListener(this::onRetryClicked);
    }

    /**
     * Retry reloads the current page with the existing refresh flag; a failed load that cleared the
     * list resets to page 1 as a refresh, so retry reloads the list from the start.
     */
    private void onRetryClicked(View view) {
        loadPage();
    }

    private void showEmptyState() {
        //展示无数据
        binding.layoutNoData.setVisibility(View.VISIBLE);
        // The empty state hides the whole refresh layout together with the list; showContentState
        // makes it visible again.
        binding.refreshLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    private void showContentState() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.layoutNoData.setVisibility(View.GONE);
        getLoadingView().hide();
        getEmptyView().hide();
    }

    /**
     * 点击关注
     */
    @Override
    public void onItemClick(LiveAnchorInfoBean info, int position) {
        if (info == null) {
            return;
        }
        // These three values are stored together so that the later result and any post-login
        // resend act on the same row and the same direction.
        clickedPosition = position;
        this.selectedAnchor = info;
        // The prior state is sent as the last argument, and onFollowResult reads the same value to
        // tell follow from unfollow.
        wasFollowed = info.mIsFollow == 1;
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
            viewModel.updateSubscribe(info.mGroupOwnerId, info.mSceneId, info.mGroupId, wasFollowed ? 1 : 0);
        } else {
            // No request is sent yet; onEventMainThread resends it with the stored anchor after
            // login.
            Common.getInstance().getService(UserService.class).login(getCurrentActivity(), UserService.LoginSourceConfig.LIVE_ANCHOR_RANK_LIST);
        }
        // Tracked whether or not the user is logged in; position is 1-based and type is the follow
        // state before the request.
        new CommonClickTrack(PageType.LIVE_ANCHOR_RANK_LIST, LiveAnchorListFragment.class)
                .putParam("position", "" + (position + 1))
                .putParam("type", "" + info.mIsFollow)
                .putParam("groupOwnerId", info.mGroupOwnerId)
                .putParam("groupId", info.mGroupId)
                .putParam("sceneId", info.mSceneId)
                .setEventId("901545644905")
                .commit();

    }

    /**
     * 点击主播
     */
    @Override
    public void onItemLinkClick(LiveAnchorInfoBean info, int position) {
        if (info == null) {
            return;
        }
        // This callback only reports the click.
        new CommonClickTrack(PageType.LIVE_ANCHOR_RANK_LIST, LiveAnchorListFragment.class)
                .putParam("position", "" + (position + 1))
                .putParam("type", "" + info.mIsFollow)
                .putParam("state", "" + info.mPlayStatus)
                .putParam("groupOwnerId", info.mGroupOwnerId)
                .putParam("groupId", info.mGroupId)
                .putParam("sceneId", info.mSceneId)
                .setEventId("901545644903")
                .commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event != null) {
            // Any anchor clicked earlier is resent with the stored direction; the flag lets
            // onFollowResult call inject once.
            if (selectedAnchor != null && viewModel != null) {
                pendingLoginRefresh = true;
                viewModel.updateSubscribe(selectedAnchor.mGroupOwnerId,
                        selectedAnchor.mSceneId, selectedAnchor.mGroupId, wasFollowed ? 1 : 0);
            }
        }
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        // Matches the register call in safeCreate.
        EventBusService.getInstance().unregister(this);
    }

    // 订阅弹窗按钮点击埋点
    private void trackSubscribeClick(String isSuccess) {
        // No anchor has been clicked yet, so there is nothing to report.
        if (selectedAnchor == null) {
            return;
        }
        new CommonClickTrack(PageType.LIVE_ANCHOR_RANK_LIST, LiveAnchorListFragment.class)
                .putParam("groupOwnerId", selectedAnchor.mGroupOwnerId)
                .putParam("groupId", selectedAnchor.mGroupId)
                .putParam("sceneId", selectedAnchor.mSceneId)
                .putParam("type", isSuccess)
                .setEventId("901545644906")
                .commit();
    }


    private void trackDialogShow() {
        // Same guard as the click tracking: without a clicked anchor the show event is not sent.
        if (selectedAnchor == null) {
            return;
        }
        new CommonShowTrack(PageType.LIVE_ANCHOR_RANK_LIST, LiveAnchorListFragment.class)
                .putParam("groupOwnerId", String.valueOf(selectedAnchor.mGroupOwnerId))
                .putParam("groupId", String.valueOf(selectedAnchor.mGroupId))
                .putParam("sceneId", String.valueOf(selectedAnchor.mSceneId))
                .setEventId("901545644906")
                .commit();
    }

    /**
     * 上报所有可见的item的状态
     */
    private void trackVisibleItems() {
        // The cast below depends on this instanceof check; an adapter still null means nothing is
        // laid out yet.
        if (adapter == null || binding.recyclerView == null || !(binding.recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // Either position can be -1 when no row is laid out, and then no index falls in range. For
        // example, first 2 and last 5 report anchors 2 to 5 as positions "3" to "6"; the
        // end-of-list item lies past anchorList and is never reported.
        int firstVisiblePosition = manager.findFirstVisibleItemPosition();
        int lastVisiblePosition = manager.findLastVisibleItemPosition();
        for (int i = 0; i < anchorList.size(); i++) {
            if (i < firstVisiblePosition || i > lastVisiblePosition || i >= anchorList.size()) {
                continue;
            }
            LiveAnchorInfoBean info = anchorList.get(i);
            new CommonBeseenTrack(PageType.LIVE_ANCHOR_RANK_LIST, LiveAnchorListFragment.class)
                    .putParam("position", "" + (i + 1))
                    .putParam("type", "" + info.mIsFollow)
                    .putParam("groupOwnerId", info.mGroupOwnerId)
                    .putParam("groupId", info.mGroupId)
                    .putParam("sceneId", info.mSceneId)
                    .setEventId("901545644903")
                    .commit();
        }
    }
}
