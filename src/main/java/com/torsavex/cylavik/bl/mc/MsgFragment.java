/*
 * Shows the logged-in user's message groups in a list, with a notification-permission header,
 * loading, empty and no-network states, and tracking for clicks, exposures and the empty state.
 * createContentView inflates the binding, gets MsgViewModel, subscribes to its group results and
 * builds the adapters, and only then calls setViewState. Data is then requested by fetchData on
 * visibility, pull-to-refresh, the refresh button and login or IM events. Results go through the
 * observer into refreshMsgList, which fills MsgAdapter inside a HeaderAndFooterAdapter and
 * switches the view state. Exposure is reported shortly after the list is filled and each time
 * scrolling stops.
 */
package com.torsavex.cylavik.bl.mc;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.adapter.HeaderAndFooterAdapter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.IAppBadgeService;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.mc.adapter.MsgAdapter;
import com.torsavex.cylavik.bl.mc.databinding.MsgFragmentBinding;
import com.cylavik.message.model.MsgGroupsModel;
import com.cylavik.message.model.MsgItemModel;
import com.torsavex.cylavik.bl.mc.viewmodel.MsgViewModel;
import com.torsavex.cylavik.bl.mc.views.NoticeView;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.NotifyPermissionInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.beetle.mp.bsal.api.IIMService.ImRegisterEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Opened by route path, and also usable as a tab through TabFragmentInterface with its own icon,
 * title and expId.
 */
@Route(path = "/message/page")
public class MsgFragment extends GBaseUiFragment implements TabFragmentInterface {

    /**
     * Null until createContentView; methods that may run before it check it first.
     */
    private MsgFragmentBinding binding;

    private MsgViewModel viewModel;
    private NoticeView noticeView;
    private HeaderAndFooterAdapter headerAdapter;
    private MsgAdapter msgAdapter;

    /**
     * Read from the arguments; when true the back icon is hidden and both slide animations are
     * replaced by null.
     */
    private boolean hideBack;
    /**
     * Passed to every tracking call and to NoticeView; stays null when the arguments do not carry
     * tk_p_mti.
     */
    private String pmti;
    /**
     * Set through setExpId; getExpId falls back to a constant while it is null or empty.
     */
    private String expId;

    /**
     * Must run after viewModel is assigned, otherwise nothing is observed. Every status except 1
     * ends the pull-to-refresh animation; status 1 returns without changing the views.
     */
    private void observeMsgGroups() {
        if (viewModel == null) {
            return;
        }
        viewModel.observeMsgGroups(this, new BaseObserver<Resource<Model<MsgGroupsModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<MsgGroupsModel>> resource) {
                switch (resource.status) {
                    case -1: // 请求失败
                        binding.refreshView.finishRefresh();
                        ToastUtil.showHint(resource.message);
                        setViewState(3);
                        return;
                    case 1:
                        return;
                    // Success passes the whole resource on, and refreshMsgList decides between the
                    // list and the empty state.
                    case 2: { // 获取数据
                        binding.refreshView.finishRefresh();
                        refreshMsgList(resource);
                    }
                    break;
                    case -2: { // 网络错误
                        binding.refreshView.finishRefresh();
                        setViewState(4);
                    }
                    break;
                    default: {
                        binding.refreshView.finishRefresh();
                        setViewState(3);
                    }
                    break;
                }
            }
        });
    }

    /**
     * A missing resource, model or data, or an empty list, ends in the empty state; only a
     * non-empty list replaces the adapter contents and shows the list.
     */
    private void refreshMsgList(Resource<Model<MsgGroupsModel>> resource) {
        if (resource == null) {
            setViewState(3);
            return;
        }

        Model<MsgGroupsModel> model = resource.model;
        if (model == null) {
            setViewState(3);
            return;
        }

        MsgGroupsModel msgGroupsModel = model.data;

        if (msgGroupsModel == null) {
            setViewState(3);
            return;
        }
        // 设置桌面角标
        Common.getService(IAppBadgeService.class).updateBadge(msgGroupsModel.unReadContent);

        // The badge update above runs before this check, so a response with an empty list still
        // updates the badge.
        List<MsgItemModel> msgList = msgGroupsModel.list;
        if (EmptyUtil.isEmpty(msgList)) {
            setViewState(3);
            return;
        }

        // Clearing before adding makes each successful load replace the list instead of appending
        // to it.
        if (msgAdapter != null) {
            msgAdapter.clearData();
            msgAdapter.addAllData(msgList);
        }

        if (headerAdapter != null) {
            // The wrapper is notified because headerAdapter, not msgAdapter, is the adapter
            // attached to the RecyclerView.
            headerAdapter.notifyDataSetChanged();
        }
        setViewState(2);

        // The 20 ms delay lets the RecyclerView lay out the new rows first, so the visible
        // positions read in reportExposure include them.
        ThreadManager.postOnUiDelayed(() -> reportExposureDelayed(), 20);

    }

    //渲染完刷新需要延迟一下再上报
    private void reportExposureDelayed() {
        reportExposure();
    }

    /**
     * Pull-to-refresh takes the same path as every other trigger.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        fetchData();
    }

    /**
     * Repeated clicks caught by the checker are dropped before any side effect. Otherwise the
     * group is marked read on the server when needed, the click is tracked with the position as
     * the last mti segment, and model.link is opened as a web page.
     */
    private void onMsgItemClick(int position, MsgItemModel model) {
        if (model == null) {
            return;
        }
        // 防抖处理
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }

        // 需要更新read状态
        if (model.needUpdateRead()) {
            viewModel.markGroupsRead(model.groupId);
        }

        // Example: position 3 gives the segments msg_info, msg_check and 3 under the page key
        // message_centre_1.
        String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "msg_info", "msg_check", String.valueOf(position));
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.MESSAGE_CENTER.getName(), "", MsgFragment.class.getSimpleName())
                .setPMti(getPmti())
                .setMti(mti)
                .putAll(buildTrackParams(model))
                .put("title", model.groupName)
                .getParams());

        // 跳转
        Common.getService(OpenAPIService.class).openWebPage(getHostActivity(), model.link, "", "");
    }

    /**
     * Runs from the notice view's click listener; removes the header only when it is present, so
     * repeated calls do nothing.
     */
    private void hideNoticeView() {
        if (headerAdapter != null && headerAdapter.isHeaderView(noticeView)) {
            headerAdapter.removeHeaderView(noticeView);
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 通用刷新方法
     */
    private void fetchData() {
        // Without network the no-network state is shown and neither the notice header nor the
        // request is touched.
        if (!NetworkUtil.isNetworkAvailable()) {
            setViewState(4);
            return;
        }
        // The header is rechecked on each fetch so that a change of the notification permission
        // since the last fetch shows up.
        updateNoticeView();
        // A logged-out user gets the empty state and no request is sent.
        if (Common.getService(UserService.class).getUserData().isLogin()) {
            if (viewModel != null) {
                viewModel.loadMsgGroups();
            }
        } else {
            setViewState(3); //未登录显示空态页面
        }


    }

    /**
     * The header is present only while notifications are disabled. Returns early until initViews
     * has created noticeView.
     */
    private void updateNoticeView() {
        if (binding == null || noticeView == null) {
            return;
        }
        boolean permissionOpen = NotifyPermissionInstance.isNotificationEnabled();
        if (permissionOpen) {
            if (headerAdapter != null && headerAdapter.isHeaderView(noticeView)) {
                headerAdapter.removeHeaderView(noticeView);
                headerAdapter.notifyDataSetChanged();
            }
        } else {
            if (!permissionOpen && !headerAdapter.isHeaderView(noticeView)) {
                headerAdapter.addHeaderView(noticeView);
                headerAdapter.notifyDataSetChanged();
            }
        }

    }

    // state: 1 加载中, 2 消息列表, 3 无数据, 4 无网
    private void setViewState(int state) {
        // Both guards make calls that come before initViews do nothing, which is why
        // createContentView sets the loading state only after initViews.
        if (binding == null) {
            return;
        }
        if (msgAdapter == null) {
            return;
        }
        //空态，请重新刷新
        if (state == 3) {
            // The empty state also drops the stored items and sends an empty-state stat on each
            // call, so repeated empty results report repeatedly.
            msgAdapter.clearData();
            headerAdapter.notifyDataSetChanged();

            //上报空态
            String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "msg_info", "empty", "");
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.MESSAGE_CENTER.getName(), "", MsgFragment.class.getName())
                    .setPMti(getPmti())
                    .setMti(mti)
                    .getParams());
        }
        // Every state ends the refresh animation. Each of 1 to 4 shows exactly one of the four
        // views; any other value hides all four.
        binding.refreshView.finishRefresh();
        // 无网
        binding.layoutNoNet.getRoot().setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        // 加载中
        binding.loadingLayout.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        // 无数据
        binding.layoutEmpty.getRoot().setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        // 消息列表
        binding.recyclerView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);

    }

    /**
     * Reports the notice header's exposure while notifications are off, then one stat for each
     * list item currently on screen.
     */
    private void reportExposure() {
        boolean permissionOpen = NotifyPermissionInstance.isNotificationEnabled();
        if (noticeView != null && !permissionOpen) {
            noticeView.trackExposure();
        }

        // initViews installs a LinearLayoutManager, which is what makes this cast hold.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        //可见item的第一个位置
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        //可见item的最后位置
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        if (headerAdapter == null) {
            return;
        }
        // Visible positions count header rows, so the header count is subtracted to get msgAdapter
        // indices. Example: with one header and rows 0 to 5 visible, indices -1 to 4 result, and
        // -1 is skipped by the range check.
        int headerCount = headerAdapter.getHeaderCount();
        lastVisible -= headerCount;
        firstVisible -= headerCount;

        for (int i = firstVisible; i <= lastVisible; i++) {
            if (i < 0 || i >= msgAdapter.getItemCount()) {
                continue;
            }
            MsgItemModel item = msgAdapter.getItem(i);

            if (item == null) {
                return;
            }

            // Built like the click mti, with the msgAdapter index as the last segment.
            String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "msg_info", "msg_check",
                    String.valueOf(i));
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.MESSAGE_CENTER.getName(), "", MsgFragment.class.getName())
                    .setPMti(getPmti())
                    .setMti(mti)
                    .putAll(buildTrackParams(item))
                    .put("title", item.groupName)
                    .getParams());
        }
    }


    /**
     * With no arguments, hideBack stays false and pmti stays null.
     */
    private void initData() {

        Bundle bundle = getArguments();
        if (bundle == null) return;

        hideBack = bundle.getBoolean("hideBack");
        pmti = bundle.getString("tk_p_mti"); // 如果是多级跳转，多级页面会拿到上一级页面传过来的pmti
    }

    /**
     * Order matters: msgAdapter must exist before headerAdapter wraps it, and both must exist
     * before noticeView is created, because updateNoticeView at the end uses headerAdapter.
     * Load-more is off, so the whole list comes from one request.
     */
    private void initViews() {
        if (binding == null) {
            return;
        }
        if (hideBack) {
            binding.layoutTitle.ivBack.setVisibility(View.INVISIBLE);
        }
        binding.setOnClickListener(this);
        binding.refreshView.setEnableLoadMore(false);
        binding.refreshView.setEnableRefresh(true);
        binding.refreshView.setOnRefreshListener(this::onRefresh);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is reported when scrolling settles rather than in onScrolled, so a
                // scroll produces one report pass instead of one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        msgAdapter = new MsgAdapter(getContext());
        msgAdapter.setClickListener(this::onMsgItemClick);

        headerAdapter = new HeaderAndFooterAdapter(msgAdapter);
        binding.recyclerView.setAdapter(headerAdapter);

        noticeView = new NoticeView(getContext());
        noticeView.setPmti(getPmti());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        noticeView.setLayoutParams(layoutParams);
        // Clicking the notice removes the header until a later updateNoticeView adds it back while
        // notifications are still off.
        noticeView.setNoticeClickListener(this::hideNoticeView);
        updateNoticeView();

    }


    @NonNull
    @Override
    public String getPageTitle() {
        return getPageKey();
    }

    @NotNull
    @Override
    public String getPageName() {
        return PageType.MESSAGE_CENTER.getName();
    }


    /**
     * 列表点击埋点公共参数
     */
    public Map<String, String> buildTrackParams(MsgItemModel item) {
        Map<String, String> param = new HashMap<>();

        if (item == null) {
            return param;
        }

        if (item.chatTheme != null) {
            // 添加clueId埋点上报
            param.put("clue_id", item.chatTheme.clueId);
        }

        // Only links starting with "cylavik" are parsed. Their query parameters go into the tracking
        // map, and a query value can overwrite clue_id. businessType from the item is used only
        // when the link does not carry one. Parse errors leave the parameters collected so far.
        if (!TextUtils.isEmpty(item.link) && item.link.startsWith("cylavik")) {

            try {
                Uri uri = Uri.parse(item.link);

                Set<String> parameters = uri.getQueryParameterNames();
                for (String p : parameters) {
                    String value = uri.getQueryParameter(p);
                    if (value != null) {
                        param.put(p, value);
                    }
                }
                if (!param.containsKey("businessType")) {
                    param.put("businessType", String.valueOf(item.businessType));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return param;
    }

    @Override
    public String getExpId() {
        // Returns the value from setExpId unless it is null or empty.
        if (!TextUtils.isEmpty(expId)) {
            return expId;
        }
        return TabInfoService.REAL_EXPID_MESSAGECENTER;
    }

    @Override
    public void setExpId(String expId) {
        this.expId = expId;
    }

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        // Each time the page becomes visible the data is requested again.
        if (visibility == View.VISIBLE) {
            fetchData();
        }
    }

    @Override
    public int getTabIconRes() {
        return R.drawable.tab_message_center_bg;
    }

    @Override
    public boolean handleClick(View v) {

        if (v == null) {
            return true;
        }

        int viewId = v.getId();
        // The host activity is finished only when it is a MessageCenterActivity; popSelf runs
        // either way.
        if (viewId == R.id.iv_back) {
            Activity activity = getHostActivity();
            if (activity instanceof MessageCenterActivity) {
                activity.finish();
            }
            popSelf();
        } else if (viewId == R.id.refresh_button) {
            // Shows the loading view before fetching; fetchData may replace it at once with the
            // no-network or empty state.
            setViewState(1);
            binding.loadingLayout.setStatus(1);
            fetchData();
        }
        // True is returned in every branch, including a null view.
        return true;
    }

    @Override
    public void readArguments(Bundle arguments) {
        // The EventBus registration below is undone in releaseResources.
        super.readArguments(arguments);
        // 注册EventBus
        EventBusService.getInstance().registerIfAbsent(this);

        initData();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.msg_fragment, container, false);
        //获取mvvm
        viewModel = getViewModel().get(MsgViewModel.class);

        //Observe UI数据
        observeMsgGroups();
        //init控件
        initViews();
        // Must come after initViews, because setViewState returns early while msgAdapter is null.
        setViewState(1); //初始为加载状态
        binding.loadingLayout.setStatus(1);
        return binding.getRoot();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // 销毁EventBus
        EventBusService.getInstance().unregister(this);
        if (binding != null) {
            binding.layoutLoginGuide.release();
        }
    }

    @Override
    protected Animation createSlideInAnimation() {
        // With hideBack set, null is returned in place of the base class animation; the slide-out
        // method below does the same.
        if (hideBack) {
            return null;
        }
        return super.createSlideInAnimation();
    }

    @Override
    protected Animation createSlideOutAnimation() {
        if (hideBack) {
            return null;
        }
        return super.createSlideOutAnimation();
    }

    /**
     * Login requests the data again; the IM registration and message-center refresh events below
     * do the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        // Logout shows the empty state directly, dropping the items, without any request.
        setViewState(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImRegisterEvent event) {
        fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IIMService.RefreshMessageCenterEvent event) {
        fetchData();
    }

    @Override
    public String getPmti() {
        return pmti;
    }

    @Override
    public String getTitle() {
        return "消息";
    }

    @NotNull
    @Override
    public String getPageKey() {
        // Used as the first mti segment in every tracking call and as the page title.
        return "message_centre_1";
    }

    @NotNull
    @Override
    public String getPageFrom() {
        // The page key with empty action, element and position segments.
        return MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "", "", "");
    }

}
