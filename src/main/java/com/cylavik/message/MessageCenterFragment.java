package com.cylavik.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.messagecenter.network.model.MessageGroupModel;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.CylavikRecommendSwitchEvent;
import com.oblalor.android.data.event.RefreshMessageCenterEvent;
import com.oblalor.android.data.event.im.ImRegisterEvent;
import com.oblalor.android.data.event.im.NewImUpdateUnReadEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.event.RefreshMsgListEvent;
import com.oblalor.android.haoche_c.ui.event.RefreshRecommendListEvent;
import com.oblalor.android.haoche_c.ui.itemtype.RecommendCarItemViewType;
import com.oblalor.android.haoche_c.ui.main.MainFragment;
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.im.chatPresenter.NativeImInterceptor;
import com.oblalor.android.network.model.home.RecommendListModel;
import com.oblalor.android.network.retrofit.WuxianApiWrapper;
import com.oblalor.android.service.ImService;
import com.oblalor.android.statistic.track.exposure.HomePageCarExposureTrack;
import com.oblalor.android.statistic.track.netwok.TokenCodeErrorTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.im.imsdk.conv.ConversationManager;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.message.adapter.AdItemViewType;
import com.cylavik.message.adapter.NoMessageItemViewType;
import com.cylavik.message.adapter.PackMsgGroupItemViewType;
import com.cylavik.message.adapter.RecommendNoMoreItemViewType;
import com.cylavik.message.adapter.RecommendTitleItemViewType;
import com.cylavik.message.databinding.ActivityMsgGroupLayoutBinding;
import com.cylavik.message.detail.MessageDetailActivity;
import com.cylavik.message.model.MessageBodyV2;
import com.cylavik.message.model.MessageNoDataInfo;
import com.cylavik.message.model.PackMessageGroupModel;
import com.cylavik.message.model.RecommendTitle;
import com.cylavik.message.track.MessageGroupClickTrack;
import com.cylavik.message.track.MessageSetClickTrack;
import com.cylavik.message.viewmodel.MessageAdViewModel;
import com.cylavik.message.viewmodel.MessageGroupViewModel;
import com.cylavik.message.viewmodel.MsgRecommendViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenterFragment extends BaseUiFragment implements
        View.OnClickListener, MultiTypeAdapter.OnItemClickListener, RecommendCarItemViewType.RecommendItemClickListener, OnLoadMoreListener, OnRefreshListener {

    private static final String TAG = MessageCenterFragment.class.getSimpleName();
    /**
     * Static, so every instance shares it. It is never changed here, so messages are always
     * requested as page 1 with 10 items.
     */
    private static int pageIndex = 1;
    private LayoutLoadingHelper loadingHelper;
    private MultiTypeAdapter adapter;
    private PackMessageGroupModel selectedGroup;
    private boolean showBackButton = false;
    private boolean showActionButton = true;
    private ActivityMsgGroupLayoutBinding binding;
    private MessageGroupViewModel groupViewModel;
    private List<PackMessageGroupModel> groups = new ArrayList<>();
    private List<List<RecommendListModel.RecommendCar>> recommendGroups = new ArrayList<>();
    private List<RecommendListModel.RecommendCar> recommendCars = new ArrayList<>();
    private long lastRecommendTime;
    private long lastRefreshTime;
    private int recommendPage = 1;
    private LinearLayoutManager layoutManager;
    private MsgRecommendViewModel recommendViewModel;
    private boolean recommendEnabled = true;
    private boolean recommendLoaded = false;
    private MessageAdViewModel adViewModel;
    private BannerService.AdModel adModel;
    private int adPosition;
    // 为true时刷新结束后回到列表顶部
    private boolean refreshFromStart = true;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        EventBusService.getInstance().register(this);
        clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        readArguments();
    }

    private void readArguments() {
        if (getArguments() != null) {
            showBackButton = getArguments().getBoolean("key_show_back", false);
            showActionButton = getArguments().getBoolean("key_show_action", true);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityMsgGroupLayoutBinding.inflate(inflater);
        groupViewModel = ViewModelProviders.of(this).get(MessageGroupViewModel.class);
        recommendViewModel = ViewModelProviders.of(this).get(MsgRecommendViewModel.class);
        adViewModel = ViewModelProviders.of(this).get(MessageAdViewModel.class);
        observeViewModels();
        initViews();
        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        if (loadingHelper != null) {
            loadingHelper.showLoadingProgress(1);
        }
    }

    private void initViews() {
        recommendEnabled =
                SharePreferenceManager.getInstance(getCurrentActivity())
                        .getBoolean("sp_key_open_user_recommended", true);
        binding.titleLayout.setClickListener(this);
        binding.titleLayout.setShowAction(showActionButton);
        binding.titleLayout.setHideBack(!showBackButton);
        // The casts pick the listener overloads, since this class implements both interfaces.
        binding.blRefresh.setOnRefreshListener((OnRefreshListener) this);
        binding.blRefresh.setOnLoadMoreListener((OnLoadMoreListener) this);
        binding.titleLayout.setActionText(getString(R.string.setting_des));
        binding.titleLayout.setTitle(getString(R.string.message_center_title));
        loadingHelper =
                new LayoutLoadingHelper(binding.getRoot(), R.id.content_layout, R.id.error_layout,
                        R.id.loading_layout);
        loadingHelper.setCommand(() -> reload());
        layoutManager = new LinearLayoutManager(getCurrentActivity());
        binding.msgGroupView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter(getCurrentActivity(), groups);
        adapter.addItemViewType(new PackMsgGroupItemViewType());
        adapter.addItemViewType(new RecommendCarItemViewType(this));
        adapter.addItemViewType(new RecommendTitleItemViewType());
        adapter.addItemViewType(new RecommendNoMoreItemViewType());
        adapter.addItemViewType(new NoMessageItemViewType());
        adapter.addItemViewType(new AdItemViewType());
        adapter.setOnItemClickListener(this);
        binding.msgGroupView.setAdapter(adapter);
        binding.notificationActionView.setPageType("message_group");
        binding.msgGroupView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackExposure();
                }
            }
        });
    }

    private void reload() {
        refreshData();
    }

    private void observeViewModels() {
        groupViewModel.observeGroups(this, new BaseObserver<ArrayList<PackMessageGroupModel>>() {
            @Override
            protected void onValue(@Nullable ArrayList<PackMessageGroupModel> list) {
                groups.clear();
                groups.addAll(list);
                // Recommend is fetched only when enabled and nothing is cached yet; otherwise the
                // list is rebuilt from the cached rows, and with recommend off load-more is
                // switched off.
                if (recommendEnabled && EmptyUtil.isEmpty(recommendGroups)) {
                    loadRecommend();
                } else {
                    showGroups(list);
                    adapter.notifyDataSetChanged();
                    finishRefresh();
                    if (!recommendEnabled) {
                        binding.blRefresh.setEnableLoadMore(false);
                    }
                }
                // The unread total is sent whichever branch ran above.
                updateUnreadCount(list);
            }
        });

        groupViewModel.observeUnread(this, new BaseObserver<Boolean>() {
            @Override
            protected void onValue(@Nullable Boolean isLoginError) {
                groups.clear();
                finishRefresh();
                // Login error: a token-error track is sent, the user is logged out and asked to
                // log in, and the error view is shown without a retry button.
                if (isLoginError) {
                    new TokenCodeErrorTrack(WuxianApiWrapper.getInstance().getBaseUrl() +
                            "/cylavik_need_login/message/get_message_from_group_id",
                            Common.getInstance().getService(UserService.class).getUserInfo().token).asyncCommit();
                    EventBusService.getInstance().post(new UserService.LogoutEvent());
                    Common.getInstance().getService(UserService.class).login(getCurrentActivity());
                    loadingHelper.showError("请先登录!");
                    loadingHelper.hideRefreshButton();
                } else {
                    loadingHelper.showEmpty();
                }
            }
        });

        recommendViewModel.observeRecommend(this, new BaseObserver<Resource<Model<RecommendListModel>>>() {
            @Override
            protected void onValue(@Nullable Resource<Model<RecommendListModel>> resource) {
                // Ends any running load-more before handling the result, whatever its status.
                binding.blRefresh.finishLoadMore();
                // Cleared on every result and set again only when a first page with cars is shown,
                // so a later page or a failure blocks the ad observer.
                recommendLoaded = false;
                // Status 2 is the only branch that reads data; any other status just shows the
                // messages.
                if (2 == resource.status) {
                    lastRecommendTime = System.currentTimeMillis();
                    RecommendListModel data = resource.data.data;
                    if (null != data) {
                        recommendViewModel.setExpireSeconds(data.time);
                        // Load-more stays on only while the last page had cars.
                        binding.blRefresh.setEnableLoadMore(!EmptyUtil.isEmpty(data.list));
                        // 第一页一辆车都没有，只展示消息
                        if (recommendPage == 1 && EmptyUtil.isEmpty(data.list)) {
                            showGroups(groups);
                            adapter.notifyDataSetChanged();
                            finishRefresh();
                            return;
                        }
                        if (!EmptyUtil.isEmpty(data.list)) {
                            List<List<RecommendListModel.RecommendCar>> recommendPartitions = partitionCars(data.list);
                            if (recommendPage == 1) {
                                showGroups(groups);
                                recommendGroups.clear();
                                recommendGroups.addAll(recommendPartitions);
                                bindRecommendSection();
                                recommendLoaded = true;
                                // The ad slot is the item count after the messages and the
                                // recommend title but before this page's cars are added, so the ad
                                // lands at the top of the recommend section.
                                adPosition = adapter.getItemCount();
                                // The ad is only asked for after the first recommend page, since
                                // its observer drops results while recommendLoaded is false.
                                requestMessageAd();
                            }
                            // Rows are appended to the adapter for every page; on page one they
                            // also went into recommendGroups, which bindRecommendSection uses for
                            // the next rebuild.
                            adapter.addItems(recommendPartitions);
                        }
                        // 最多加载5页推荐
                        if (recommendPage >= 5 || EmptyUtil.isEmpty(data.list)) {
                            binding.blRefresh.setEnableLoadMore(false);
                            addNoMoreFooter();
                        }
                    } else {
                        showGroups(groups);
                    }
                } else {
                    showGroups(groups);
                }
                adapter.notifyDataSetChanged();
                finishRefresh();
            }
        });

        adViewModel.observeBannerAd(this, new BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>>() {
            @Override
            protected void onValue(@Nullable Resource<Model<Map<String, List<BannerService.AdModel>>>> resource) {
                // Ads are only shown while a first recommend page is on screen; an ad that arrives
                // earlier is ignored.
                if (resource.status == 2 && resource.data != null &&
                        !EmptyUtil.isEmpty(resource.data.data) && recommendLoaded) {
                    List<BannerService.AdModel> models = resource.data.data.get("app_message_center_ad");
                    if (!EmptyUtil.isEmpty(models) && models.get(0) != null) {
                        // Drops the old ad before inserting the new one so the list never holds
                        // two ads.
                        if (adModel != null) {
                            adapter.removeItem(adModel);
                        }
                        adModel = models.get(0);
                        if (DLog.DEBUG) {
                            DLog.debug(TAG, "bindMessageAd success, model : " + adModel);
                        }
                        adapter.insertItem(adPosition, adModel);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (adModel != null) {
                            adapter.removeItem(adModel);
                            adapter.notifyDataSetChanged();
                            adModel = null;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void safeResume() {
        super.safeResume();
        binding.notificationActionView.update(true);
        getEmptyView().refresh();
    }

    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        // Outside MainFragment the page counts as selected; inside it only tab index 3 counts.
        boolean isMessageTabSelected = !(getParentFragment() instanceof MainFragment)
                || ((MainFragment) getParentFragment()).getCurrentTabIndex() == 3;
        if (visibility == View.VISIBLE && isMessageTabSelected) {
            String uid = IMLibManager.getInstance().getUid();
            // An empty uid or the uid "0" means there is no IM account, so messages are not
            // loaded.
            if (!TextUtils.isEmpty(uid) && !"0".equals(uid)) {
                // Reload without scrolling back to the top, so returning to the tab keeps the
                // scroll position.
                refreshFromStart = false;
                loadGroups();
            }
            if (recommendLoaded) {
                requestMessageAd();
            }
            new DefaultPageLoadTrack(PageType.PUSH, this).setPageKey("native_message_list").asyncCommit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMsgListEvent event) {
        refreshData();
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public boolean onSafeClick(View v) {
        int id = v.getId();
        Activity context = getCurrentActivity();
        if (id == R.id.btn_title_back) {
            if (context instanceof MessageCenterActivity) {
                context.finish();
            }
        } else if (id == R.id.tv_action) {
            new MessageSetClickTrack(this).setPageKey("native_message_list").asyncCommit();
            Intent intent = new Intent(context, MessageSettingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        return super.onSafeClick(v);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMoreRecommend();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A second pull within 1000 ms does not load again; it only closes the refresh and scrolls
        // to the top.
        if (lastRefreshTime != 0 && System.currentTimeMillis() - lastRefreshTime <= 1000L) {
            binding.blRefresh.finishRefresh();
            binding.msgGroupView.smoothScrollToPosition(0);
        } else {
            recommendPage = 1;
            refreshFromStart = true;
            lastRefreshTime = System.currentTimeMillis();
            loadGroups();
        }
    }

    private void requestMessageAd() {
        if (DLog.DEBUG) {
            DLog.debug(TAG, "Start getMessageAd.");
        }
        Map<String, String> adParams = new HashMap<>();
        adParams.put("adKey", "app_message_center_ad");
        adViewModel.loadBannerAd(adParams);
    }

    private void onGroupClick(PackMessageGroupModel groupModel) {
        if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            Common.getInstance().getService(UserService.class).login(getCurrentActivity());
            return;
        }
        if (groupModel != null && groupModel.messageGroupModel != null) {
            selectedGroup = groupModel;
            MessageGroupModel.MessageGroupItemModel model = groupModel.messageGroupModel;
            String groupId = model.groupId;
            trackGroupClick(model.title, groupId);
            String imVersion = model.imVersion;
            String type = groupModel.messageGroupModel.type;
            String h5Link = groupModel.messageGroupModel.link;
            // Routing order: a subscription group with a link opens the page and is marked read;
            // an IM 3.0 group goes either to the native IM interceptor or to openImChat;
            // everything else goes to openMessageDetail.
            if ("subscription".equals(type) && !TextUtils.isEmpty(h5Link)) {
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), h5Link, "", "");
                groupViewModel.readMessageGroup(groupId);
            } else if (!TextUtils.isEmpty(imVersion) && TextUtils.equals(imVersion, "3.0")) {
                if (hasImDomain(model.businessData)) {
                    final NativeImInterceptor mInterceptor = new NativeImInterceptor(this, null, "", "message_center", "");
                    mInterceptor.requestUriWithSource("message_center", "", "");
                } else {
                    openImChat();
                }
            } else {
                openMessageDetail();
            }
        }
    }

    /**
     * Walks the businessData JSON array in order, and the first item that decides wins. Domain 13
     * returns false. Domains 4, 6 or 8 return true. Domain 7 returns true only when it is the only
     * item. Empty input, invalid JSON or no match return false.
     */
    private boolean hasImDomain(String businessData) {
        if (!TextUtils.isEmpty(businessData)) {
            try {
                JSONArray array = new JSONArray(businessData);
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        if (null != obj && obj.has("domain")) {
                            int domain = obj.getInt("domain");
                            if (13 == domain) {
                                return false;
                            }
                            if (4 == domain
                                    || 6 == domain
                                    || 8 == domain
                                    || (1 == array.length() && 7 == domain)) {
                                return true;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private void openMessageDetail() {
        if (selectedGroup != null && selectedGroup.messageGroupModel != null) {
            // Group 1000224 opens nothing here. Group 1000272 opens IM and reloads its list. A V2
            // body from domain 4 or 10 opens a conversation with a buyer or seller source. Any
            // other group opens the detail screen.
            if (!"1000224".equals(selectedGroup.messageGroupModel.groupId)) {
                if ("1000272".equals(selectedGroup.messageGroupModel.groupId)) {
                    ImService.getInstance().openIm(getCurrentActivity(), "", "message_center", null, "");
                    groupViewModel.loadMessageList(selectedGroup.messageGroupModel.groupId);
                    return;
                }
                if (selectedGroup.messageBody != null && selectedGroup.messageBody instanceof MessageBodyV2) {
                    MessageBodyV2 body = (MessageBodyV2) selectedGroup.messageBody;
                    if ("4".equals(body.fromDomain)) {
                        ImService.getInstance().openConversation(getCurrentActivity(), "", "message_center", body.from, body.chatId, null, "", true);
                        return;
                    } else if ("10".equals(body.fromDomain)) {
                        ImService.getInstance().openConversation(getCurrentActivity(), "", "message_center_seller", body.from, body.chatId, null, "", true);
                        return;
                    }
                }
                Intent intent = new Intent(getCurrentActivity(), MessageDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("group_id", selectedGroup.messageGroupModel.groupId);
                intent.putExtra("group_title", selectedGroup.messageGroupModel.title);
                startActivity(intent);
            }
        }
    }

    private void openImChat() {
        if (selectedGroup == null || selectedGroup.messageGroupModel == null) {
            return;
        }
        String chatId = selectedGroup.messageGroupModel.chatId;
        String title = selectedGroup.messageGroupModel.title;
        String content = groupViewModel.extractBusinessData(selectedGroup);
        trackGroupClick(title, chatId);
        String sourceType;
        // Content that mentions "dealer" gives source type 1; anything else, including empty
        // content, gives 2.
        if (!TextUtils.isEmpty(content) && content.contains("dealer")) {
            sourceType = "1";
        } else {
            sourceType = "2";
        }
        ImAccountManager.getInstance().openChat(chatId,
                selectedGroup.messageGroupModel.title,
                content,
                "message_center",
                "",
                sourceType,
                "c2c.android.12.push.null",
                "",
                null);
    }

    private void refreshData() {
        // With no messages the full loading view is shown and a reload runs; otherwise a
        // pull-to-refresh is started, which calls onRefresh.
        if (EmptyUtil.isEmpty(groups)) {
            binding.llNoData.setVisibility(View.GONE);
            loadingHelper.showLoadingProgress(1);
            refreshFromStart = true;
            loadGroups();
        } else {
            binding.blRefresh.autoRefresh();
        }
    }

    private void loadGroups() {
        groupViewModel.loadMessageGroups(pageIndex, 10);
    }

    private void showGroups(List<PackMessageGroupModel> data) {
        // The final else can never run, since the size is never negative. An empty list shows only
        // the no-message item and then the recommend section.
        if (groups.size() > 0) {
            loadingHelper.showContent();
            showContent();
            adapter.setItems(groups);
            bindRecommendSection();
        } else if (groups.size() == 0) {
            loadingHelper.showContent();
            showContent();
            addNoMessageItem();
            bindRecommendSection();
        } else {
            loadingHelper.showError(getString(R.string.data_load_error));
        }
    }

    private void finishRefresh() {
        // A refresh from the start closes the header and jumps to the top. Otherwise it closes
        // whichever of refresh or load-more is still running and keeps the scroll position.
        if (refreshFromStart) {
            binding.blRefresh.finishRefresh();
            binding.msgGroupView.scrollToPosition(0);
        } else {
            if (binding.blRefresh.isRefreshing()) {
                binding.blRefresh.finishRefresh();
            }
            binding.blRefresh.finishLoadMore();
        }
    }

    private void bindRecommendSection() {
        if (!EmptyUtil.isEmpty(recommendGroups)) {
            addRecommendTitle();
            adapter.addItems(recommendGroups);
            if (adModel != null) {
                if (groups != null) {
                    // The ad goes right after the messages and the recommend title. Example: 3
                    // groups give position 4. With no messages the list holds the no-message item
                    // and the title, so position 2.
                    int groupSize = groups.size();
                    if (groupSize == 0) {
                        // 无消息type会多一个
                        groupSize += 2;
                    } else {
                        groupSize += 1;
                    }
                    adPosition = groupSize;
                    // Removing first keeps a single ad item when this runs again after setItems or
                    // on a later refresh.
                    adapter.removeItem(adModel);
                }
                adapter.insertItem(adPosition, adModel);
            }
            binding.blRefresh.setEnableLoadMore(true);
        }
    }

    private void showContent() {
        binding.blRefresh.setVisibility(View.VISIBLE);
        binding.msgGroupView.setVisibility(View.VISIBLE);
        binding.llNoData.setVisibility(View.GONE);
    }

    private void trackGroupClick(String groupTitle, String groupId) {
        new MessageGroupClickTrack(this, groupTitle, groupId).setPageKey("native_message_list").asyncCommit();
    }

    @Override
    public String getTagName() {
        return PageType.PUSH.getPageType();
    }

    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {
        if (position >= 0 && groups.size() > position && groups.get(position) != null) {
            onGroupClick(groups.get(position));
        }
    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder holder, int position) {
        return false;
    }

    private void loadRecommend() {
        // Asks for page 1 again only when no recommend has been loaded yet or the cached one has
        // expired. Otherwise it rebuilds the list from the cached rows.
        if (lastRecommendTime == 0 || recommendViewModel.isExpired(lastRecommendTime)) {
            recommendPage = 1;
            recommendViewModel.loadRecommend(String.valueOf(recommendPage));
        } else {
            showGroups(groups);
            adapter.notifyDataSetChanged();
            finishRefresh();
        }
    }

    private void loadMoreRecommend() {
        // With recommend off there is nothing to page, so the load-more indicator is just closed.
        if (!recommendEnabled) {
            binding.blRefresh.finishLoadMore();
            return;
        }
        refreshFromStart = false;
        recommendPage++;
        recommendViewModel.loadRecommend(String.valueOf(recommendPage));
    }

    @Override
    public void onCarClicked(int pos, boolean isRecommend, RecommendListModel.RecommendCar car) {
        // Records the click with the car's position and clue id, then opens the detail by detail
        // URL or puid.
        new CommonClickTrack(PageType.PUSH, MessageCenterFragment.class)
                .setPageKey("native_message_list")
                .putParams("position", String.valueOf(pos))
                .putParams("carid", car.getClueId())
                .setEventId("901545647128")
                .asyncCommit();
        DetailUtil.openDetailByClueOrPuid(getCurrentActivity(), car.mDetailUrl, car.getPuid());
    }

    @Override
    public void onCarPhotoClicked(int pos, boolean isRecommend, RecommendListModel.RecommendCar car) {
        new CommonClickTrack(PageType.PUSH, MessageCenterFragment.class)
                .setPageKey("native_message_list")
                .putParams("carid", car.getClueId())
                .setEventId("901545642775")
                .asyncCommit();
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), car.mUrl, "相似好车", null);
    }

    /**
     * Splits cars into rows of two, one list per adapter item. Example: 5 cars give
     * [[c0,c1],[c2,c3],[c4]]; an odd count leaves a last row of one, and an empty input gives an
     * empty list.
     */
    private List<List<RecommendListModel.RecommendCar>> partitionCars(List<RecommendListModel.RecommendCar> cars) {
        List<List<RecommendListModel.RecommendCar>> partitions = new ArrayList<>();
        for (int i = 0; i < cars.size(); i += 2) {
            List<RecommendListModel.RecommendCar> partitionCars = new ArrayList<>();
            partitionCars.add(cars.get(i));
            // Guards the second car of a row so an odd-sized list does not read past its end.
            if (i < cars.size() - 1) {
                partitionCars.add(cars.get(i + 1));
            }
            partitions.add(partitionCars);
        }
        return partitions;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshRecommendListEvent event) {
        if (event != null && !EmptyUtil.isEmpty(event.cars)) {
            // Cars from this event seed the rows only while none are cached; a later fetch
            // replaces them.
            this.recommendCars = event.cars;
            if (EmptyUtil.isEmpty(recommendGroups)) {
                recommendGroups.addAll(partitionCars(recommendCars));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImRegisterEvent event) {
        if (event != null && !event.failed && getVisibility2() == View.VISIBLE &&
                isMessageTabVisible()) {
            // 重置位置，重新加载消息和推荐
            recommendGroups.clear();
            recommendPage = 1;
            lastRecommendTime = 0;
            binding.blRefresh.setEnableLoadMore(recommendEnabled);
            refreshData();
        } else if (event != null && !event.failed && !EmptyUtil.isEmpty(groups)) {
            updateUnreadCount(groups);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMessageCenterEvent event) {
        boolean isMessageTabSelected = isMessageTabVisible();
        if (event != null && getVisibility2() == View.VISIBLE && isMessageTabSelected) {
            // 仅刷新消息列表
            refreshFromStart = false;
            loadGroups();
        } else {
            updateUnreadCount(groups);
        }
    }

    /**
     * 消息页是否为当前选中的tab：
     * 1. 没有父fragment -> true
     * 2. 父fragment是MainFragment -> 看MainFragment是否选中消息tab
     * 3. 父fragment的父fragment是MainFragment -> 看MainFragment是否选中消息tab
     * 4. 其他情况 -> false
     */
    private boolean isMessageTabVisible() {
        boolean isMessageTabSelected;
        if (getParentFragment() == null) {
            isMessageTabSelected = true;
        } else if (getParentFragment() instanceof MainFragment) {
            isMessageTabSelected = (((MainFragment) getParentFragment()).getCurrentTabIndex() == 3);
        } else {
            boolean isParentFragmentVisible = getParentFragment().getParentFragment() != null
                    && getParentFragment().getParentFragment() instanceof MainFragment;
            if (isParentFragmentVisible) {
                isMessageTabSelected = (((MainFragment) getParentFragment().getParentFragment()).getCurrentTabIndex() == 3);
            } else {
                isMessageTabSelected = false;
            }
        }
        return isMessageTabSelected;
    }

    /**
     * Sums unread counts for the badge. For IM groups it takes the larger of the server count and
     * the local conversation count. Groups that have a chat id but no imVersion are skipped. A
     * group with a chatId must have a numeric chatId, or Long.parseLong throws.
     */
    private synchronized void updateUnreadCount(List<PackMessageGroupModel> groups) {
        int unreadCount = 0;
        for (int i = 0; i < groups.size(); i++) {
            PackMessageGroupModel groupModel = groups.get(i);
            if (groupModel == null || groupModel.messageGroupModel == null) {
                continue;
            }
            if (!TextUtils.isEmpty(groupModel.messageGroupModel.chatId) && !TextUtils.isEmpty(groupModel.messageGroupModel.imVersion)) {
                String chatId = groupModel.messageGroupModel.chatId;
                ConversationEntity conv = ConversationManager.getInstance().getChat(Long.parseLong(chatId));
                // A missing conversation resets the running total to 0, so groups counted before
                // it are dropped.
                if (conv == null) {
                    unreadCount = 0;
                    continue;
                }
                int msgUnreadCount = Math.max(groupModel.messageGroupModel.unreadCount, conv.getUnreadCount());
                unreadCount += msgUnreadCount;
            } else if (TextUtils.isEmpty(groupModel.messageGroupModel.imVersion)){
                unreadCount += groupModel.messageGroupModel.unreadCount;
            }
        }
        EventBusService.getInstance().post(new NewImUpdateUnReadEvent(unreadCount));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        if (event != null) {
            // 重置位置，重新加载消息和推荐
            recommendGroups.clear();
            recommendPage = 1;
            lastRecommendTime = 0;
            binding.blRefresh.setEnableLoadMore(recommendEnabled);
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikRecommendSwitchEvent event) {
        boolean isEnabled = SharePreferenceManager.getInstance(getCurrentActivity())
                .getBoolean("sp_key_open_user_recommended", true);
        // Acts only when recommend goes from on to off; turning it back on is not handled here.
        if (!isEnabled && recommendEnabled) {
            recommendEnabled = false;
            recommendLoaded = false;
            if (!EmptyUtil.isEmpty(recommendGroups) && !EmptyUtil.isEmpty(groups)) {
                recommendGroups.clear();
                showGroups(groups);
                adapter.notifyDataSetChanged();
                binding.blRefresh.setEnableLoadMore(false);
            }
        }
    }

    private void addRecommendTitle() {
        if (adapter == null) {
            return;
        }
        RecommendTitle recommendTitle = new RecommendTitle();
        // 消息只有1-3条时加大标题上边距，撑满一屏
        int margin = 0;
        if (groups.size() > 0 && groups.size() < 4) {
            // Space left under one to three message rows, so the title is pushed down to fill the
            // screen. Example: 2 groups give ds656 minus 2 times ds164.
            margin = (int) (getResources().getDimension(R.dimen.ds656) - groups.size() * getResources().getDimension(R.dimen.ds164));
        }
        recommendTitle.marginTop = margin;
        adapter.addItem(recommendTitle);
    }

    private void addNoMoreFooter() {
        if (adapter == null) {
            return;
        }
        adapter.addItem("到底了～遇到喜欢的就赶紧预约吧");
    }

    private void addNoMessageItem() {
        if (adapter == null) {
            return;
        }
        MessageNoDataInfo info = new MessageNoDataInfo();
        List<Object> items = new ArrayList<>();
        items.add(info);
        adapter.setItems(items);
    }

    private void trackExposure() {
        int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
        List<String> carKeys = new ArrayList<>();
        for (int i = firstVisible; i <= lastVisible; i++) {
            // Stops the whole scan, not just this step, once a position is outside the adapter;
            // the find methods return a negative value when nothing is fully visible, which ends
            // the loop at once.
            if (i >= adapter.getItemCount() || i < 0) {
                return;
            }
            Object item = adapter.getItem(i);
            // Only recommend rows are lists; message groups, titles, the footer string and the ad
            // are skipped.
            if (item instanceof List<?>) {
                List<?> partitionCars = (List<?>) item;
                for (int j = 0; j < partitionCars.size(); j++) {
                    Object carObj = partitionCars.get(j);
                    if (carObj instanceof RecommendListModel.RecommendCar) {
                        RecommendListModel.RecommendCar car = (RecommendListModel.RecommendCar) carObj;
                        if (!TextUtils.isEmpty(car.getClueId())) {
                            // The car's index in the whole list is taken as row index times two
                            // plus its place in the row, which matches the two-per-row partition
                            // from partitionCars. Example: row 3, second car gives 3*2+1 = 7. Rows
                            // before the recommend section also count, so the index is offset by
                            // how many items come first.
                            String key = HomePageCarExposureTrack.buildExposureKey(car.getClueId(), i * 2 + j, car.mSaleType);
                            carKeys.add(key);
                        }
                    }
                }
            }
        }
        if (!EmptyUtil.isEmpty(carKeys)) {
            new HomePageCarExposureTrack(this, PageType.PUSH)
                    .addCarIds(carKeys)
                    .setPageKey("native_message_list")
                    .setEventId("901545647128")
                    .asyncCommit();
        }
    }
}
