/*
 * Shows the user's message groups in a pull-to-refresh list, with a header that prompts the user
 * to enable notifications while that permission is off. Loads start from visibility,
 * pull-to-refresh, the retry button or EventBus events, and all of them go through loadData, which
 * checks network and login before asking MsgViewModel for groups. The result comes back through
 * the observer set in observeGroups, which maps its status to renderGroups or a view state.
 * setViewState switches between the loading, list, empty and no-network views, and trackExposure
 * logs the on-screen items after rendering and whenever scrolling stops.
 */
package com.cylavik.message;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.galaxy.common.adapter.HeaderAndFooterAdapter;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.NotifyPermissionInstance;
import com.torsavex.cylavik.bls.common.event.ImRegisterEvent;
import com.torsavex.cylavik.bls.common.event.RefreshMessageCenterEvent;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.message.adapter.MsgAdapter;
import com.cylavik.message.databinding.MsgFragmentBinding;
import com.cylavik.message.model.MsgGroupsModel;
import com.cylavik.message.model.MsgItemModel;
import com.cylavik.message.viewmodel.MsgViewModel;
import com.cylavik.message.views.NoticeView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgFragment extends BaseUiFragment {

    /**
     * Null until onCreateViewImpl inflates it; initViews, updateNoticeView and setViewState return
     * early while it is null.
     */
    private MsgFragmentBinding binding;
    private MsgViewModel viewModel;
    /**
     * Holds the message items; headerAdapter wraps it, so list positions count any header rows
     * ahead of these items.
     */
    private MsgAdapter adapter;
    private HeaderAndFooterAdapter headerAdapter;
    /**
     * Notification prompt that is added to or removed from headerAdapter as a header, depending on
     * the notification permission.
     */
    private NoticeView noticeView;

    /**
     * Read from the "tk_p_mti" argument and passed to every track built here and to the notice
     * view; stays null when there are no arguments.
     */
    private String pmti;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Registered here and unregistered in onDestroyImpl, so the @Subscribe handlers below
        // receive events between creation and destruction.
        EventBusService.getInstance().register(this);
        readArguments();
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.msg_fragment, container, false);
        viewModel = getViewModelProvider().get(MsgViewModel.class);
        observeGroups();
        initViews();
        // Must run after initViews, because setViewState returns without changes while adapter is
        // null.
        setViewState(1);
        binding.loadingLayout.showLoading(1);
        return binding.getRoot();
    }

    @Override
    protected void onVisibilityImpl(int visible) {
        super.onVisibilityImpl(visible);
        // Reloads each time the fragment becomes visible, so returning to it refreshes the groups.
        if (visible == View.VISIBLE) {
            loadData();
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        pmti = bundle.getString("tk_p_mti");
    }

    private void initViews() {
        if (binding == null) {
            return;
        }

        binding.setClickListener(this);

        binding.refreshView.a(false);
        binding.refreshView.b(true);
        // The cast makes the lambda an OnRefreshListener, so a pull-to-refresh leads to loadData
        // through onRefresh.
        binding.refreshView.a((OnRefreshListener) layout -> onRefresh(layout));


        LinearLayoutManager llm = new LinearLayoutManager(getSafeActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(llm);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Logs exposure only once scrolling settles, not for every intermediate scroll
                // position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackExposure();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        adapter = new MsgAdapter(getContext());
        adapter.setListener((position, item) -> onItemClick(position, item));
        // The wrapper adds header support; trackExposure subtracts its header count to map list
        // positions back to adapter positions.
        headerAdapter = new HeaderAndFooterAdapter(adapter);
        binding.recyclerView.setAdapter(headerAdapter);

        noticeView = new NoticeView(getContext());
        noticeView.setPmti(getPmti());
        noticeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Tapping the prompt removes it from the list until updateNoticeView adds it again on a
        // later load.
        noticeView.setNoticeClickListener(() -> removeNoticeView());

        // Makes the first decision on whether the prompt is shown; loadData repeats this check on
        // every load.
        updateNoticeView();
    }

    private void onRefresh(RefreshLayout layout) {
        loadData();
    }


    /**
     * 点击进入消息详情页
     * @param position
     * @param model
     */
    private void onItemClick(int position, MsgItemModel model) {
        if (model == null) {
            return;
        }

        // Only groups that report needUpdateRead trigger the mark-read request; the click is
        // tracked and the link opened either way.
        if (model.needUpdateRead()) {
            viewModel.markGroupsRead(model.groupId);//更新消息为已读
        }

        // 消息item的点击埋点
        String mtiMsgItemClick = MtiTrackCarExchangeConfig.buildMti(getPageKey(), "msg_info", "msg_check", String.valueOf(position));
        new CommonClickTrack(PageType.MESSAGE_CENTER, MsgFragment.class).setPmti(getPmti()).setMti(mtiMsgItemClick)
                .putParams("title", model.groupName).asyncCommit();

        Common.getInstance();
        // Navigates to the group's link through the OpenAPIService obtained from Common.
        Common.getService(OpenAPIService.class).openUrl(getSafeActivity(), model.link, "", "");
    }

    private void removeNoticeView() {
        // Checking containsHeader first means repeated calls do not try to remove the header
        // twice.
        if (headerAdapter != null && headerAdapter.containsHeader(noticeView)) {
            headerAdapter.removeHeader(noticeView);
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新通知栏权限开启文案提示，以及是否开启了权限会影响是否显示
     */
    private void updateNoticeView() {
        if (binding == null || noticeView == null) {
            return;
        }

        // 判断是否开启了通知栏权限，展示对应的UI
        boolean isEnabledNotify = NotifyPermissionInstance.isNotifyEnabled();
        // The header is present only while the permission is off: when enabled it is removed if
        // shown, and when disabled it is added once, with containsHeader preventing duplicates.
        if (isEnabledNotify) {
            if (headerAdapter != null && headerAdapter.containsHeader(noticeView)) { // 开启了就移除
                headerAdapter.removeHeader(noticeView);
                headerAdapter.notifyDataSetChanged();
            }

        } else {
            if (!isEnabledNotify && !headerAdapter.containsHeader(noticeView)) { // 没开启就展示
                headerAdapter.addHeader(noticeView);
                headerAdapter.notifyDataSetChanged();
            }
        }
    }


    private void observeGroups() {
        // Returns without observing if viewModel is not yet set; onCreateViewImpl assigns it just
        // before this call.
        if (viewModel == null) {
            return;
        }
        viewModel.observeMsgGroups(this, new BaseObserver<Resource<Model<MsgGroupsModel>>>() {
            @Override
            protected void handle(Resource<Model<MsgGroupsModel>> resource) {
                // 2: 成功，-2: 无网络，-1: 请求失败，1: 不处理
                switch (resource.status) {
                    // Success hands the resource to renderGroups, which can still fall back to the
                    // empty view if the list is missing.
                    case 2:
                        binding.refreshView.g();
                        renderGroups(resource);
                        break;

                    // A no-network status from the request uses the same no-network view that
                    // loadData shows before any request.
                    case -2:
                        binding.refreshView.g();
                        setViewState(4);
                        break;

                    // A request failure shows the server message as a toast, then the empty view
                    // rather than a separate error view.
                    case -1:
                        binding.refreshView.g();
                        ToastUtil.showFailure(resource.message);
                        setViewState(3);
                        break;
                    // Leaves all views as they are.
                    case 1:
                        break;
                    // Any other status stops refreshing and falls back to the empty view.
                    default:
                        binding.refreshView.g();
                        setViewState(3);
                }
            }
        });
    }


    /**
     * 渲染消息列表
     * @param resource
     */
    private void renderGroups(Resource<Model<MsgGroupsModel>> resource) {
        // Each level of the nested wrapper (resource, model, groups, list) is checked, and any
        // null or empty level shows the empty view.
        if (resource == null) {
            setViewState(3); // 当出现数据为空时，进入空页面
            return;
        }

        Model<MsgGroupsModel> returnModel = resource.data;
        if (returnModel == null) {
            setViewState(3); // 当出现model返回为空时，进入空页面
            return;
        }

        MsgGroupsModel msgGroupsModel = returnModel.data;
        if (msgGroupsModel == null) {
            setViewState(3); // 当出现数据为空时，进入空页面
            return;
        }

        List<MsgItemModel> list = msgGroupsModel.list;
        if (EmptyUtil.isEmpty(list)) {
            setViewState(3);
            return;
        }

        // Replaces the whole list rather than appending, so each load shows only the latest
        // groups.
        if (adapter != null) {
            adapter.clear();
            adapter.addData(list);
        }
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }

        setViewState(2);
        // Exposure is tracked 20 ms later rather than immediately, and trackExposure reads the
        // visible positions from the layout manager at that time.
        ThreadManager.postDelayed(() -> exposeDelayed(), 20);
    }

    private void exposeDelayed() {
        trackExposure();
    }

    private void loadData() {
        // 无网环境，直接显示无网络，不需要去加载数据
        if(!NetworkUtil.isNetworkAvailable()){
            setViewState(4);
            return;
        }

        // Rechecks the permission on every load, so the prompt reflects the permission at load
        // time.
        updateNoticeView();

        Common.getInstance();
        UserService userService = (UserService) Common.getService(UserService.class);
        // Logged-out users get the empty view without a request; a LoginEvent calls loadData
        // again.
        if (userService.getUserInfo().isLogin()) { // 已登录，展示正常UI
            viewModel.loadMsgGroups();
        } else {//未登录，展示空页面
            setViewState(3);
        }
    }

    /**
     * ThreadMode.MAIN delivers these events on the main thread, so the handlers can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImRegisterEvent event) {
        loadData();
    }

    /** 登录成功，更新登录态 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        loadData();
    }

    /** 退出登录 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        // Clears the list and shows the empty view without making a request.
        setViewState(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMessageCenterEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMsgListEvent event) {
        loadData();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Pairs with the registration in onCreateImpl, so the bus stops delivering events to this
        // destroyed fragment.
        EventBusService.getInstance().unregister(this);
        if (binding != null) {
            binding.layoutLoginGuide.release();
        }
    }

    // 1: 加载中，2: 列表，3: 空页面，4: 无网络
    private void setViewState(int msgUiState) {
        if (binding == null) {
            return;
        }

        if(adapter==null){
            return;
        }
        // The empty state also clears the adapter so old groups do not stay in the list, and it
        // logs an empty-page exposure on every call.
        if (msgUiState == 3) {
            adapter.clear();
            headerAdapter.notifyDataSetChanged();

            // 空tab的曝光埋点
            String mtiMsgEmptyBeseen = MtiTrackCarExchangeConfig.buildMti(getPageKey(), "msg_info", "empty", "");
            new CommonBeseenTrack(PageType.MESSAGE_CENTER, MsgFragment.class).setPmti(getPmti()).setMti(mtiMsgEmptyBeseen).asyncCommit();

        }

        binding.refreshView.g();
        // For states 1 to 4 exactly one of the four views is visible; any other value hides all
        // four.
        binding.noNetLayout.getRoot().setVisibility(msgUiState == 4 ? View.VISIBLE : View.GONE);
        binding.loadingLayout.setVisibility(msgUiState == 1 ? View.VISIBLE : View.GONE);
        binding.emptyLayout.getRoot().setVisibility(msgUiState == 3 ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(msgUiState == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * 可见消息item的曝光埋点
     */
    private void trackExposure() {
        // 未开启通知栏权限时，通知提示条也要曝光
        boolean isEnabledNotify = NotifyPermissionInstance.isNotifyEnabled();
        // The prompt is tracked whenever the permission is off, even after the user has removed it
        // from the list.
        if (noticeView != null && !isEnabledNotify) {
            noticeView.trackExposure();
        }

        if (binding.recyclerView.getLayoutManager() == null) {
            return;
        }
        LinearLayoutManager llm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int firstVisibleItemPosition = llm.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = llm.findLastVisibleItemPosition();

        if (headerAdapter == null) {
            return;
        }

        // Example: with the prompt as one header and list rows 0 to 4 visible, i runs from -1 to
        // 3; -1 is skipped and items 0 to 3 are tracked under those indexes.
        int headerSize = headerAdapter.getHeaderCount();
        // 消息item的曝光埋点
        for (int i = firstVisibleItemPosition - headerSize; i <= lastVisibleItemPosition - headerSize; i++) {
            // Skips rows outside the item range, such as header rows, which give a negative i.
            if(i<0 || i>=adapter.getItemCount()){
                continue;
            }
            MsgItemModel msgItemModel = (MsgItemModel) adapter.getItem(i);
            // A null item ends the whole loop, not just this row.
            if (msgItemModel == null) {
                return;
            }

            String mtiMsgItemBeseen = MtiTrackCarExchangeConfig.buildMti(getPageKey(), "msg_info", "msg_check", String.valueOf(i));
            new CommonBeseenTrack(PageType.MESSAGE_CENTER, MsgFragment.class).setPmti(getPmti()).setMti(mtiMsgItemBeseen)
                    .putParams("title", msgItemModel.groupName).asyncCommit();

        }
    }

    @Override
    public boolean onClickImpl(View v) {

        if (v == null){
            return true;
        }

        switch (v.getId()) {
            case R.id.iv_back:
                Activity activity = getSafeActivity();
                // Finishes the host activity only when it is MessageCenterActivity; finish() runs
                // in every case.
                if (activity instanceof MessageCenterActivity){
                    activity.finish();
                }
                finish();

                break;

            case R.id.refresh_button:
                // Retry shows loading before loadData, which may replace it at once with the
                // no-network or empty view.
                setViewState(1);
                binding.loadingLayout.showLoading(1);
                loadData();
                break;

            default:
                break;
        }

        // Every click is reported as handled, including ids not matched above.
        return true;
    }

    @Override
    public String getPageMti() {
        return MtiTrackCarExchangeConfig.buildMti(getPageKey(), "", "", "");
    }

    @Override
    public String getPageType() {
        return PageType.MESSAGE_CENTER.getPageType();
    }

    @Override
    public String getPmti() {
        return pmti;
    }

    @Override
    public String getPageTypeForLogin() {
        return getPageKey();
    }

    @Override
    public String getPageKey() {
        // Fixed page key used in every MTI built here and as the page type for login.
        return "message_centre_1";
    }
}
