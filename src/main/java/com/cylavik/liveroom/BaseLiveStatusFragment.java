/*
 * Drives the page of a live room that has ended or not yet started: a header with anchor details,
 * and a list that switches between related cars (followed by similar-car recommendations) and past
 * replays. Loading starts in onLazyLoad with the replay request. The replay observer then asks for
 * related cars, and the related-car result is pushed through wrapperLiveData into
 * handleWrapperBean, which appends both lists, builds the tab or single-title header and shows the
 * content. Both lists are kept in carItems and videoItems as pairs of at most two entries, and the
 * adapter is swapped between them when a tab is picked, restoring each tab's scroll position and
 * load-more state. Clicks on the anchor area and the talk button lead to the anchor dialog, to
 * login or to IM, and exposure and click events are tracked along the way.
 */
package com.cylavik.liveroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.LoadMoreAdapter;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseListFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.network.model.liveroom.LiveFinishVideoRecordBean;
import com.oblalor.android.network.model.liveroom.LiveFinishWrapperBean;
import com.oblalor.android.network.model.video.GroupOwnerInfoExtra;
import com.oblalor.android.network.model.video.LiveAnchorInfo;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;
import com.oblalor.android.network.model.video.LiveSimilarCarListModel;
import com.oblalor.android.network.model.video.LiveVideoDetailModel;
import com.oblalor.android.service.LiveVideoImService;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.view.TabBarView;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.liveroom.adapter.LiveCarSourceNoMoreViewType;
import com.cylavik.liveroom.adapter.LiveFinishCarSourceItemViewType;
import com.cylavik.liveroom.adapter.LiveFinishVideoRecordItemViewType;
import com.cylavik.liveroom.adapter.LiveReviewSimilarCarsViewType;
import com.cylavik.liveroom.databinding.FragmentBaseStatusLayoutBinding;
import com.cylavik.liveroom.databinding.ItemLiveFinishTitleBarLayoutBinding;
import com.cylavik.liveroom.view.LivePopAnchorDialog;
import com.cylavik.liveroom.viewmodel.LiveFinishViewModel;
import com.cylavik.liveroom.viewmodel.LiveVideoDetailViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播结束或即将直播状态基类Fragment
 */
public class BaseLiveStatusFragment extends BaseListFragment<Object> implements
        LoadMoreAdapter.OnLoadMoreListener,
        TabBarView.SelectTabBarItemListener,
        LiveFinishCarSourceItemViewType.IOnClickListener,
        LiveFinishVideoRecordItemViewType.IOnClickListener {
    private String tag = BaseLiveStatusFragment.class.getSimpleName();
    private FragmentBaseStatusLayoutBinding binding;


    /**
     * sceneId and groupId are read from the fragment arguments in safeCreate and go into every
     * request and tracking event below.
     */
    protected String sceneId;
    protected String groupId;
    protected String source;//来源，用于埋点
    /**
     * A non-empty value makes hasCarDealer true, which switches the IM to the dealer identity and
     * adds the clue report in sendImMessage.
     */
    protected String carDealerId;
    /**
     * IM position key that sendImMessage uses in place of the key it is given, but only when a car
     * dealer id is present.
     */
    protected String liveDetailImPos;
    protected LiveVideoDetailModel.LivePlayBean livePlayBean;
    protected LiveVideoDetailModel.GroupOwnerInfo groupOwnerInfo;
    protected GroupOwnerInfoExtra groupOwnerInfoExtra;
    /**
     * Holds the last related-car page received. Its lastClueId continues the next related request,
     * and its isEndPage decides between more related pages and similar cars.
     */
    public LiveRelatedCarListModel relatedCarListModel;
    /**
     * Built in trackAnchorShow from groupOwnerInfo. Until then it is null, and both the QR dialog
     * and the subscribe request do nothing.
     */
    LiveAnchorInfo anchorInfo;
    private LiveFinishVideoRecordItemViewType videoRecordItemType;
    private LiveFinishCarSourceItemViewType carSourceItemType;

    /**
     * Holds related cars and then similar cars as List pairs of at most two entries, plus an
     * optional similar-cars header bean and the end-of-list string. It is written by
     * appendRelatedCars and the similar-cars observer, read by sendImMessage, and handed to the
     * adapter by refreshRelatedList.
     */
    private final List<Object> carItems = new ArrayList<>();
    /**
     * Holds replay pairs of at most two LiveListBean each, plus the end-of-list string once the
     * last page has arrived. It is handed to the adapter by refreshVideoList.
     */
    private final List<Object> videoItems = new ArrayList<>();
    /**
     * 车源、往期回放合并结果
     */
    private final MutableLiveData<LiveFinishWrapperBean> wrapperLiveData = new MutableLiveData<>();
    /**
     * One mutable holder is reused for every emission. Before setting it on wrapperLiveData, each
     * observer nulls the part that must not be appended a second time.
     */
    private LiveFinishWrapperBean wrapperBean = new LiveFinishWrapperBean();
    /**
     * 标题数据用于置顶时展示
     * 车源——key_relate_car  往期回放——key_video_record
     */
    private Map<String, String> titleMap = new HashMap<>();
    private static final String HEADER_VIEW_TAG = "header_view_tag";

    /**
     * Rebuilt by bindTitleTabs on each call. Index 0 is always the related-car title and index 1
     * the replay title, which matches the positions handled in onItemSelected.
     */
    private List<TabBarView.SimpleTabData> tabData = new ArrayList<>();
    //添加标题栏后不可再添加
    private boolean titleBarShown = false;
    /**
     * 当前Tab选中状态
     */
    private boolean showingRelatedCars = true;
    /**
     * 相关车辆滚动位置
     */
    private int relatedScrollPos = 0;
    /**
     * The offset is the top of the first attached child in pixels. It is paired with
     * relatedScrollPos for scrollToPositionWithOffset; the replay pair below works the same way.
     */
    private int relatedScrollOffset = 0;
    /**
     * 往期回放滚动位置
     */
    private int videoScrollPos = 0;
    private int videoScrollOffset = 0;

    private LiveFinishViewModel finishViewModel;
    private LiveVideoDetailViewModel detailViewModel;


    /**
     * Next replay page to request. It starts at 1, is overwritten from each response's pageNumber,
     * and is then incremented while pages remain.
     */
    private int videoPageNumber = 1;
    //相关车源是否已请求成功
    private boolean relatedLoaded = false;
    //车源及相似推荐是否已全部加载
    private boolean relatedEnd = false;
    /**
     * Set once the last replay page has been appended. After that, replay requests stop and
     * load-more is off on that tab.
     */
    private boolean videoEnd = false;
    /**
     * tabbarView头尾集合用来同步选中状态
     */
    private Set<TabBarView> tabBarViews = new HashSet<>();
    /**
     * Chooses the page type and the play_status value used in tracking events and in the anchor
     * dialog. It is set by showLiveTitle or showPlaybackTitle.
     */
    boolean isPlayback = false;
    /**
     * Page index for similar-car requests. While it is 1, the similar-cars header has not yet been
     * added.
     */
    private int relatedPageNumber = 1;

    //是否有相关车源
    private boolean hasRelatedCars = false;

    /**
     * Guards trackAnchorShow so its exposure events fire at most once per fragment instance.
     */
    boolean anchorShown = false;
    /**
     * In-list title header created by buildTitleBar. updateTitleBarVisibility compares its layout
     * position with the first visible one.
     */
    private View headerView;

    /**
     * Registers on the event bus so the login handler below receives events. safeDestroy undoes
     * this registration.
     */
    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        EventBusService.getInstance().register(this);
        clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        if (getArguments() != null) {
            sceneId = getArguments().getString("sceneId");
            groupId = getArguments().getString("groupId");
            carDealerId = getArguments().getString("carDealerId");
            liveDetailImPos = getArguments().getString("liveDetailImPos");
            // Both parcelables may be absent, which leaves them null. A null groupOwnerInfo skips
            // building the anchor info and makes the talk button show a toast instead.
            livePlayBean = (LiveVideoDetailModel.LivePlayBean) getArguments().getParcelable("live_detail_page_bean");
            groupOwnerInfo = (LiveVideoDetailModel.GroupOwnerInfo) getArguments().getParcelable("live_detail_anchor_bean");
        }
    }

    /**
     * The order of steps matters. The subclass header is added before any title header from
     * buildTitleBar, and both view models must exist before observeViewModels registers on them.
     * The loading indicator stays visible until handleWrapperBean or an error state hides it.
     */
    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        binding.setClickListener(this);
        //添加头布局
        if (getHeaderView() != null) {
            addHeaderView(getHeaderView());
        }
        finishViewModel = ViewModelProviders.of(this).get(LiveFinishViewModel.class);
        detailViewModel = ViewModelProviders.of(this).get(LiveVideoDetailViewModel.class);

        binding.titleBar.setClickListener(this);
        binding.titleBar.titleView.setClickListener(this);
        setupRecyclerView();
        observeViewModels();
        showLoading();
    }

    /**
     * Wires the request chain. A replay result leads to the first related-car request, related-car
     * results go through wrapperLiveData, and similar-car results are appended straight to
     * carItems. Status 2 is treated as data, and -2 as a load error shown with a retry view.
     */
    private void observeViewModels() {
        // LiveData delivers the merged holder to handleWrapperBean on the main thread while this
        // fragment's lifecycle is active.
        wrapperLiveData.observe(this, new Observer<LiveFinishWrapperBean>() {
            @Override
            public void onChanged(LiveFinishWrapperBean wrapperBean) {
                handleWrapperBean(wrapperBean);
            }
        });
        finishViewModel.observeRelatedCars(this, new BaseObserver<Resource<Model<LiveRelatedCarListModel>>>() {
            @Override
            protected void onValue(Resource<Model<LiveRelatedCarListModel>> resource) {
                // After the first related load, the replays have already been appended. Clearing
                // the holder's replay part stops handleWrapperBean from appending them a second
                // time.
                if (relatedLoaded) {
                    wrapperBean.mLiveFinishVideoRecordBean = null;
                }
                // Only status 2 marks related cars as loaded. Any status other than 2 or -2 posts
                // the holder with no related data, so replays and the title bar can still appear.
                if(resource.status == 2){
                    relatedLoaded = true;
                    if(resource.data != null){
                        wrapperBean.mLiveRelatedCarListModel = resource.data.data;
                    }else{
                        wrapperBean.mLiveRelatedCarListModel = null;
                    }
                }else if(resource.status == -2){
                    showErrorState();
                    return;
                }else{
                    wrapperBean.mLiveRelatedCarListModel = null;
                }
                wrapperLiveData.setValue(wrapperBean);
            }
        });
        finishViewModel.observeFinishVideoRecord(this, new BaseObserver<Resource<Model<LiveFinishVideoRecordBean>>>() {
            @Override
            protected void onValue(Resource<Model<LiveFinishVideoRecordBean>> resource) {
                // The replay result is stored in the shared holder the same way related cars are,
                // with null for missing data or any status other than 2 and -2.
                if(resource.status == 2){
                    if(resource.data != null){
                        wrapperBean.mLiveFinishVideoRecordBean = resource.data.data;
                    }else{
                        wrapperBean.mLiveFinishVideoRecordBean = null;
                    }
                }else if(resource.status == -2){
                    showErrorState();
                    return;
                }else{
                    wrapperBean.mLiveFinishVideoRecordBean = null;
                }
                // The first replay result triggers the related request, and the holder is posted
                // only when that answer arrives, so both lists show together. Later replay pages
                // clear the related part and post at once, so only the replays are appended.
                if(!relatedLoaded){
                    requestRelatedCars();
                }else{
                    wrapperBean.mLiveRelatedCarListModel = null;
                    wrapperLiveData.setValue(wrapperBean);
                }
            }
        });
        finishViewModel.observeSimilarCars(this, new BaseObserver<Resource<Model<LiveSimilarCarListModel>>>() {
            @Override
            protected void onValue(Resource<Model<LiveSimilarCarListModel>> resource) {
                if(resource.status == 2){
                    if(resource.data != null){
                        LiveSimilarCarListModel model = resource.data.data;
                        if (model != null) {
                            /**
                             * 相似车源可能为奇数条，按两个一组添加
                             */
                            if(model.carList != null && model.carList.size() > 0){
                                // The recommendation header is added once, just before the first
                                // similar page.
                                if (relatedPageNumber == 1) {
                                    carItems.add(createSimilarHeader());
                                }
                                // Example: five cars give [c0,c1], [c2,c3], [c4]. The odd last car
                                // stays alone in its pair.
                                List<Object> similarItemTwin = new ArrayList<>();
                                int temp = model.carList.size();
                                for (int j = 0; j < temp; j += 2) {
                                    List<Object> item = new ArrayList<>();
                                    item.add(model.carList.get(j));
                                    if (j + 1 < temp) {
                                        item.add(model.carList.get(j + 1));
                                    }
                                    similarItemTwin.add(item);
                                }
                                carItems.addAll(similarItemTwin);
                            }
                            // Example: with totalPage 3 and page 1 just loaded, the next request
                            // uses page 2. Once the page number reaches totalPage, relatedEnd is
                            // set, and the end text closes the list if the list has anything in
                            // it.
                            if (relatedPageNumber < model.totalPage) {
                                relatedPageNumber++;
                            } else {
                                relatedEnd = true;
                                if (carItems.size() > 0) {
                                    carItems.add(endOfListText());
                                }
                            }
                        } else {
                            // 没有相似，直接设置end
                            relatedEnd = true;
                            if (carItems.size() > 0) {
                                carItems.add(endOfListText());
                            }
                        }
                        // The adapter is refreshed only while the related tab is showing.
                        // Otherwise carItems is updated quietly and appears on the next switch to
                        // that tab.
                        if (showingRelatedCars) {
                            refreshRelatedList();
                        }
                    }
                }else if(resource.status == -1){
                    relatedEnd = true;
                    if (carItems.size() > 0) {
                        carItems.add(endOfListText());
                    }
                    if (showingRelatedCars) {
                        refreshRelatedList();
                    }
                }else if(resource.status == -2){
                    showErrorState();
                    resetLoadMore();
                }
            }
        });
        detailViewModel.observeSubscribe(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> resource) {
            }
        });
    }

    /**
     * Appends whichever parts the holder carries, then shows the content. While titleBarShown is
     * false, each emission tries buildTitleBar, may start similar cars and schedules an exposure
     * pass. titleBarShown turns true only once titleMap has a title. A null holder shows the
     * no-data layout instead.
     */
    private void handleWrapperBean(LiveFinishWrapperBean bean){
        if(bean != null){
            if(bean.mLiveRelatedCarListModel != null){
                appendRelatedCars(bean.mLiveRelatedCarListModel);
            }
            if(bean.mLiveFinishVideoRecordBean != null){
                appendVideoRecords(bean.mLiveFinishVideoRecordBean);
            }
            if(!titleBarShown){
                buildTitleBar();
                // If the first related page already reports isEndPage 1, similar cars are
                // requested right away with the current relatedPageNumber, without waiting for
                // load-more.
                if (hasRelatedCars && relatedCarListModel != null && relatedCarListModel.isEndPage == 1){
                    finishViewModel.loadSimilarCars(sceneId, relatedPageNumber);
                }
                // 设置标题后，上报可见条目曝光
                getRecyclerView().post(new Runnable() {
                    @Override
                    public void run() {
                        trackVisibleItems();
                    }
                });
            }
            showContentState();
        } else {
            showEmptyState();
        }
    }

    /**
     * binding is assigned only here. Every other use of binding in this class depends on this
     * method having run first.
     */
    @Override
    protected ViewGroup createContainerView() {
        binding = FragmentBaseStatusLayoutBinding.inflate(getLayoutInflater());
        binding.titleBar.titleView.setFinishStyle(true);
        return (ViewGroup) binding.getRoot();
    }

    @Override
    protected void onVisibility(int visible) {
        super.onVisibility(visible);
    }

    /**
     * Keeps references to the car and replay view types so their click callbacks reach
     * onCarSelected and onVideoSelected. The item click listener forwards each row click to the
     * holder's own click handling.
     */
    @Override
    protected MultiTypeAdapter<Object> createAdapter() {
        MultiTypeAdapter<Object> adapter = new MultiTypeAdapter<>(getContext());
        carSourceItemType = new LiveFinishCarSourceItemViewType();
        carSourceItemType.setListener(this);
        videoRecordItemType = new LiveFinishVideoRecordItemViewType();
        videoRecordItemType.setListener(this);
        adapter.addItemViewType(carSourceItemType);
        adapter.addItemViewType(videoRecordItemType);
        adapter.addItemViewType(new LiveCarSourceNoMoreViewType());
        adapter.addItemViewType(new LiveReviewSimilarCarsViewType());
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ViewHolder holder, int position) {
                holder.performClick();
            }

            @Override
            public boolean onItemLongClick(View v, ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return super.createLayoutManager();
    }

    @Override
    protected Animation createEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.animation_slide_from_bottom_in);
    }

    @Override
    protected Animation createExitAnimation() {
        return null;
    }

    /**
     * Sets the title with an empty subtitle and marks live mode. The tracking calls read that mode
     * through isPlayback, so this should run before them.
     */
    protected void showLiveTitle(String title) {
        binding.titleBar.titleView.setTitle(title);
        binding.titleBar.titleView.setSubTitle("");

        isPlayback = false;
    }

    /**
     * Works like showLiveTitle but marks replay mode. This switches tracking to the playback page
     * type and play_status "95".
     */
    protected void showPlaybackTitle(String title) {
        binding.titleBar.titleView.setTitle(title);
        binding.titleBar.titleView.setSubTitle("");

        isPlayback = true;
    }

    /**
     * Builds anchorInfo from groupOwnerInfo, hands it to the title view and reports the anchor
     * exposure. anchorShown limits this to once per instance. Without groupOwnerInfo, only the
     * exposure event is sent, with an empty groupOwner.
     */
    protected void trackAnchorShow() {
        if(anchorShown){
            return;
        }
        String weChat = "";
        String weChatCode = "";
        if (groupOwnerInfo != null) {
            // extra is parsed twice: org.json reads the two WeChat fields, and fastjson maps the
            // whole string to GroupOwnerInfoExtra. A parse failure is only logged and leaves empty
            // strings, or the earlier groupOwnerInfoExtra, in place.
            String extra = groupOwnerInfo.extra;
            if (!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject object = new JSONObject(extra);
                    weChat = object.optString("weChat");
                    weChatCode = object.optString("weChatCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    groupOwnerInfoExtra = JSON.parseObject(extra, GroupOwnerInfoExtra.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            anchorInfo = new LiveAnchorInfo();
            anchorInfo.extra = groupOwnerInfoExtra;
            anchorInfo.anchorId = groupOwnerInfo.uid;
            anchorInfo.avater = groupOwnerInfo.getIcon();
            anchorInfo.nickName = groupOwnerInfo.getUserName();
            anchorInfo.weixinNum = weChat;
            anchorInfo.weixinQrCode = weChatCode;
            anchorInfo.talkButtonPresent = groupOwnerInfo.isShowThreeBtn();
            binding.titleBar.titleView.setAnchorInfo(anchorInfo);
            // The talk-button exposure is reported only when the owner info says the three buttons
            // are shown.
            if (anchorInfo.talkButtonPresent) {
                new CommonShowTrack(PageType.LIVE, LiveVideoFragment.class).setEventId("901577071399")
                        .putParams("groupOwner", anchorInfo == null ? "" : anchorInfo.anchorId)
                        .putParams("play_status", isPlayback ? "95" : (this instanceof LiveAppointmentStatusFragment ? "2" : "5"))
                        .putParams("sceneId", sceneId)
                        .putParams("groupId", groupId)
                        .asyncCommit();
            }
        }
        // play_status is "95" in replay mode, "2" for LiveAppointmentStatusFragment, and "5" for
        // any other subclass. The same choice is repeated in the dialog and in the click events.
        new CommonBeseenTrack(isPlayback ? PageType.LIVE_PLAY_BACK : PageType.LIVE, isPlayback ? LivePlaybackFragment.class : LiveVideoFragment.class)
                .setEventId("901545643331")
                .putParams("groupOwner", anchorInfo == null ? "" : anchorInfo.anchorId)
                .putParams("play_status", isPlayback ? "95" : (this instanceof LiveAppointmentStatusFragment ? "2" : "5"))
                .putParams("sceneId", sceneId)
                .putParams("groupId", groupId)
                .asyncCommit();
        anchorShown = true;
    }

    /**
     * The dialog opens only when the anchor's WeChat number is known and groupOwnerInfo.showQrCode
     * is 1. The subscribe request is still sent whenever anchorInfo exists, whether or not the
     * dialog opened.
     */
    public void showAnchorQrDialog() {
        if (anchorInfo != null && !TextUtils.isEmpty(anchorInfo.weixinNum) && groupOwnerInfo != null && groupOwnerInfo.showQrCode == 1) {
            LivePopAnchorDialog dialog = new LivePopAnchorDialog(getCurrentActivity(),
                    PageType.LIVE, anchorInfo, sceneId, groupId, isPlayback ? "95" : (this instanceof LiveAppointmentStatusFragment ? "2" : "5"));
            dialog.show();
        }
        requestAnchorInfo();
    }

    /*订阅主播
     */
    private void requestAnchorInfo() {
        // anchorInfo stays null until trackAnchorShow has run with owner info; in that case
        // nothing is sent.
        if (anchorInfo != null) {
            detailViewModel.subscribe(anchorInfo.anchorId, sceneId, groupId, 0);
        }
    }

    protected void setSource(String source) {
        this.source = source;
    }

    /**
     * Handles the close button, the anchor area and the talk button. Every path falls through to
     * the base handler except the login redirect and the talk button's double-click and
     * missing-owner exits, which return true.
     */
    @Override
    public boolean onSafeClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_title_close) {
            popSelf();
        } else if (id == R.id.iv_anchor_avater || id == R.id.video_anchor_tv || id == R.id.layout_anchor_detail) {
            // The anchor click is tracked before the double-click check, so each repeated tap is
            // also reported.
            new CommonClickTrack(PageType.LIVE, LiveVideoFragment.class).setEventId("901545644622")
                    .putParams("groupOwner", anchorInfo == null ? "" : anchorInfo.anchorId)
                    .putParams("groupId", groupId)
                    .putParams("sceneId", sceneId)
                    .asyncCommit();
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return super.onSafeClick(view);
            }
            // A logged-out user is sent to login with the LIVE_ANCHOR_INFO source. The login event
            // handler at the end of this class reopens the anchor dialog when that login
            // completes.
            if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                Common.getInstance().getService(UserService.class).login(getCurrentActivity(), UserService.LoginSourceConfig.LIVE_ANCHOR_INFO);
                return true;
            }
            //显示主播介绍
            showAnchorQrDialog();
        } else if (id == R.id.layout_title_talk || id == R.id.btn_title_talk) {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                return true;
            }
            // Talking needs the owner's businessUid. Without it, a toast is shown and nothing is
            // tracked.
            if (groupOwnerInfo == null || TextUtils.isEmpty(groupOwnerInfo.businessUid)) {
                ToastUtil.showAction("未获取到主播信息");
                return true;
            }
            new CommonClickTrack(isPlayback ? PageType.LIVE_PLAY_BACK : PageType.LIVE, isPlayback ? LivePlaybackFragment.class : LiveVideoFragment.class)
                    .setEventId("901545643331")
                    .putParams("groupOwner", groupOwnerInfo.uid)
                    .putParams("play_status", isPlayback ? "95" : (this instanceof LiveAppointmentStatusFragment ? "2" : "5"))
                    .putParams("sceneId", sceneId)
                    .putParams("groupId", groupId)
                    .asyncCommit();
            // LiveAnchorClickHelper receives the dealer id and openCustomerService as its
            // callback; the customer-service IM path starts from that callback.
            new LiveAnchorClickHelper(this, false, this::openCustomerService).handleAnchorClick(carDealerId);
        }
        return super.onSafeClick(view);
    }

    /**
     * This position key is one of the two that sendImMessage treats as using the anchor identity
     * when no dealer applies.
     */
    private void openCustomerService() {
        String key = "app_live_detail_consult_customer_service";
        loginOrConsult(UserService.LoginSourceConfig.LIVE_CONSULT_SERVICE, key);
    }

    /**
     * Logged-out users are sent to login with the given source; sendImMessage runs only for a
     * logged-in user.
     */
    private void loginOrConsult(int loginSource, String posKey) {
        if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            loginForResult(loginSource);
        } else {
            sendImMessage(posKey);
        }
    }

    /**
     * Picks the identity and car clue for the IM session. With a dealer id and a liveDetailImPos,
     * that position replaces posKey, and the first car of the first related pair supplies the
     * clue. Otherwise, for the top-right or customer-service keys, the owner's businessUid is
     * used. Any other key opens the IM with an empty uid and clue.
     */
    public void sendImMessage(String posKey) {
        //有经销商时使用经销商身份，否则使用主播身份
        boolean hasCarDealer = hasCarDealer();
        String carClueId = "";
        String businessUid = "";
        if (hasCarDealer && !TextUtils.isEmpty(liveDetailImPos)) {
            posKey = liveDetailImPos;
            try {
                // carItems holds pairs, so its first entry is an ArrayList of up to two cars. Any
                // exception while reading it leaves the clue empty.
                if (!EmptyUtil.isEmpty(carItems) && carItems.get(0) instanceof ArrayList) {
                    ArrayList<?> relativeLiveCars = (ArrayList<?>) carItems.get(0);
                    if (!EmptyUtil.isEmpty(relativeLiveCars)) {
                        Iterator it = relativeLiveCars.iterator();
                        while (it.hasNext()) {
                            LiveRelatedCarListModel.RelativeLiveCar car = (LiveRelatedCarListModel.RelativeLiveCar) it.next();
                            if (car instanceof LiveRelatedCarListModel.RelativeLiveCar) {
                                carClueId = String.valueOf(car.clueId);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception exception) {
                carClueId = "";
            }

        } else if (TextUtils.equals(posKey, "app_live_compere_right_top") || TextUtils.equals(posKey, "app_live_detail_consult_customer_service")) {
            //当前直播是主播IM,点击右上角或咨询客服使用主播id
            if (groupOwnerInfo != null && !TextUtils.isEmpty(groupOwnerInfo.businessUid)) {
                businessUid = groupOwnerInfo.businessUid;
            }
            if (!EmptyUtil.isEmpty(carItems) && carItems.get(0) instanceof LiveRelatedCarListModel.RelativeLiveCar) {
                carClueId = "" + ((LiveRelatedCarListModel.RelativeLiveCar) carItems.get(0)).clueId;
            }
        }
        //打底上报
        if (hasCarDealer && detailViewModel != null) {
            detailViewModel.loadGoldDealerClues(carClueId, carDealerId, "app_live_detail_im_clue", groupId, sceneId);
        }
        //进入IM
        LiveVideoImService.getInstance().fetchIm(getCurrentActivity(),
                Common.getInstance().getService(UserService.class).getUserInfo().userId, posKey, groupId, sceneId, businessUid, carClueId, hasCarDealer ? carDealerId : "");
    }

    private void loginForResult(int loginSource) {
        Common.getInstance().getService(UserService.class).login(getCurrentActivity(), loginSource);
    }

    /**
     * Loading starts with the first replay page; the related-car request follows from the replay
     * observer.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        //先加载往期回放
        requestVideoRecords();
    }

    /**
     * Subclasses return a view to place above the list; null adds nothing.
     */
    protected View getHeaderView() {
        return null;
    }

    /**
     * Drops the tab bar references and unregisters from the event bus that safeCreate registered
     * on.
     */
    @Override
    public void safeDestroy() {
        super.safeDestroy();
        tabBarViews.clear();
        EventBusService.getInstance().unregister(this);
    }


    private LiveReviewSimilarCarsViewType.SimilarTypeBean createSimilarHeader() {
        return new LiveReviewSimilarCarsViewType.SimilarTypeBean("为您精心推荐相关车源");
    }

    /**
     * 执行顺序relativeCars->video->title
     */
    private void buildTitleBar() {
        // Builds two title bars from titleMap: one is added as a list header, and one is placed in
        // flFloatTabBar, which shows once the list is scrolled past the header. Two titles give
        // tabs that start on related cars; one title gives plain text and selects the matching
        // list. With no title, the floating bar is hidden and titleBarShown stays false, so a
        // later emission tries again.
        if (titleMap != null && titleMap.size() > 0) {
            ItemLiveFinishTitleBarLayoutBinding headerViewBinding = ItemLiveFinishTitleBarLayoutBinding.inflate(LayoutInflater.from(getContext()));
            headerView = headerViewBinding.getRoot();
            headerView.setTag(HEADER_VIEW_TAG);
            if (titleMap.size() > 1) {
                bindTitleTabs(headerViewBinding, titleMap);
                // The height is set only when the freshly inflated root already carries layout
                // params.
                ViewGroup.LayoutParams temp = headerView.getLayoutParams();
                if (temp != null) {
                    temp.height = DisplayUtil.dip2px(58.0F);
                }
                addHeaderView(headerView);
                // The tabs start at position 0, so the related list is shown first.
                refreshRelatedList();
            } else if (titleMap.size() == 1) {
                headerView.setPadding(DisplayUtil.dip2px(16.0F), 0, DisplayUtil.dip2px(16.0F), DisplayUtil.dip2px(4.0F));
                ViewGroup.LayoutParams temp = headerView.getLayoutParams();
                if (temp != null) {
                    temp.height = DisplayUtil.dip2px(40.0F);
                }
                addHeaderView(headerView);
                String title = "";
                // When only one title exists and it is the replay title, the list switches to
                // replays. Otherwise the single title is the related-car title.
                if (!TextUtils.isEmpty(titleMap.get("key_video_record"))) {
                    title = titleMap.get("key_video_record");
                    showingRelatedCars = false;
                    refreshVideoList();
                } else {
                    title = titleMap.get("key_relate_car");
                    showingRelatedCars = true;
                    refreshRelatedList();
                }
                bindTitleText(headerViewBinding, title);
            }
            //根据情况添加悬浮tobbar
            ItemLiveFinishTitleBarLayoutBinding tobbarHeaderViewBinding = ItemLiveFinishTitleBarLayoutBinding.inflate(LayoutInflater.from(getContext()));
            if (titleMap.size() > 1) {
                bindTitleTabs(tobbarHeaderViewBinding, titleMap);
                ViewGroup.LayoutParams temp = binding.flFloatTabBar.getLayoutParams();
                if (temp != null) {
                    temp.height = DisplayUtil.dip2px(58.0F);
                }
                binding.flFloatTabBar.removeAllViews();
                binding.flFloatTabBar.addView(tobbarHeaderViewBinding.getRoot());
            } else if (titleMap.size() == 1) {
                tobbarHeaderViewBinding.getRoot().setPadding(DisplayUtil.dip2px(16.0F), 0, DisplayUtil.dip2px(16.0F), 0);
                String title = "";
                if (!TextUtils.isEmpty(titleMap.get("key_video_record"))) {
                    title = titleMap.get("key_video_record");
                } else {
                    title = titleMap.get("key_relate_car");
                }
                bindTitleText(tobbarHeaderViewBinding, title);
                ViewGroup.LayoutParams temp = binding.flFloatTabBar.getLayoutParams();
                if (temp instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) temp).height = DisplayUtil.dip2px(40.0F);
                }
                binding.flFloatTabBar.removeAllViews();
                binding.flFloatTabBar.addView(tobbarHeaderViewBinding.getRoot());
            }
            // Set only when a title existed. It stops later emissions from adding a second header.
            titleBarShown = true;
        } else {
            // Without titles, the floating bar stays hidden and the content background stays
            // transparent.
            binding.flFloatTabBar.setVisibility(View.INVISIBLE);
            binding.contentLayout.setBackgroundResource(R.color.transparent);
        }

    }

    /**
     * 单标题样式
     */
    private void bindTitleText(ItemLiveFinishTitleBarLayoutBinding titleBarBinding, String text) {
        // Empty text leaves the bar as it was inflated.
        if (titleBarBinding == null || TextUtils.isEmpty(text)) {
            return;
        }
        titleBarBinding.tabIcon.setVisibility(View.GONE);
        titleBarBinding.tabBar.setVisibility(View.GONE);
        titleBarBinding.singleTitle.setVisibility(View.VISIBLE);
        titleBarBinding.divisionView.setVisibility(View.VISIBLE);
        titleBarBinding.singleTitle.setText(text);
    }

    /**
     * The tab order is fixed: related cars at 0 and replays at 1. Each bound tab bar is stored in
     * tabBarViews so selectTab keeps the header and floating bars in step.
     */
    private void bindTitleTabs(ItemLiveFinishTitleBarLayoutBinding titleBarBinding, Map<String, String> tabMap) {
        if (titleBarBinding == null || EmptyUtil.isEmpty(tabMap)) {
            return;
        }
        titleBarBinding.tabBar.setVisibility(View.VISIBLE);
        titleBarBinding.divisionView.setVisibility(View.GONE);
        titleBarBinding.singleTitleLayout.setVisibility(View.GONE);
        titleBarBinding.tabBar.setSelectedTextColor(getResources().getColor(R.color.white))
                .setSelectedBackgroundRes(R.drawable.shape_live_finish_title)
                .setNormalTextColor(getResources().getColor(R.color.transparent_half));
        tabData.clear();
        String title_car_source = tabMap.get("key_relate_car");
        String title_video = tabMap.get("key_video_record");
        tabData.add(new TabBarView.SimpleTabData(title_car_source, ""));
        tabData.add(new TabBarView.SimpleTabData(title_video, ""));
        titleBarBinding.tabBar.setTabData(tabData);
        titleBarBinding.tabBar.setOnSelectListener(this);
        titleBarBinding.tabBar.setSelectPosition(0);
        tabBarViews.add(titleBarBinding.tabBar);
    }


    /**
     * Starts a rotation on the loading icon; hideLoading only hides the layout.
     */
    private void showLoading() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        Animation rotateLoading = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading);
        binding.ivLoading.startAnimation(rotateLoading);
    }

    private void hideLoading() {
        binding.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * loading errorview  emptyview三种状态的切换关系
     */
    private void showEmptyState() {
        binding.layoutNoData.setVisibility(View.VISIBLE);
        getEmptyView().setVisibility(View.GONE);
        getRecyclerView().setVisibility(View.GONE);
    }

    /**
     * Runs after each merged emission and hides the loading, no-data and error views.
     */
    private void showContentState() {
        getRecyclerView().setVisibility(View.VISIBLE);
        binding.layoutNoData.setVisibility(View.GONE);
        hideLoading();
        getEmptyView().hide();
    }

    /**
     * Hides the list behind the base empty view in its error form. Its retry button restarts the
     * chain with the replay request.
     */
    private void showErrorState() {
        getRecyclerView().setVisibility(View.GONE);
        binding.layoutNoData.setVisibility(View.GONE);
        hideLoading();
        getEmptyView().show(4, getResources().getString(R.string.data_load_error));
        getEmptyView().setRetryListener(v -> {
            onRetryClick(v);
        });
    }

    /**
     * The retry uses the current videoPageNumber, which advances only after a replay page has been
     * appended.
     */
    private void onRetryClick(View view) {
        //重新请求，先加载往期回放
        requestVideoRecords();
    }

    /**
     * Continues from the lastClueId of the previous related page, or an empty string on the first
     * request. The fixed "10" argument is passed unchanged on every call.
     */
    private void requestRelatedCars() {
        finishViewModel.loadRelatedCars(groupId, sceneId, "10", relatedCarListModel == null ? "" : relatedCarListModel.lastClueId);
    }

    /**
     * Uses videoPageNumber as appendVideoRecords left it.
     */
    private void requestVideoRecords() {
        finishViewModel.loadFinishVideoRecord(String.valueOf(videoPageNumber), groupId);
    }

    /**
     * 取消RecyclerView Item动画
     */

    public void disableItemAnimations(RecyclerView recyclerView) {
        // Sets every duration to zero and turns off change animations, so notifyDataChanged on a
        // tab switch swaps items without fading or moving. The cast requires the animator to be a
        // SimpleItemAnimator.
        if (recyclerView != null && recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setAddDuration(0);
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.getItemAnimator().setMoveDuration(0);
            recyclerView.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Reports an exposure event for each car or replay in rows that are fully visible, two per
     * paired row. Rows are recognised by the type of their first element, so headers and the end
     * text are skipped. When no row is fully visible, LinearLayoutManager returns -1 for both
     * bounds and nothing is sent.
     */
    private void trackVisibleItems() {
        if (getRecyclerView() == null || getAdapter() == null) {
            return;
        }
        if (getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            int start = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            int end = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // Example: with rows 3 to 5 fully visible, only those three rows are checked, though
            // the loop still walks every adapter position.
            for (int i = 0; i < getAdapter().getItemCount(); i++) {
                if (i >= start && i <= end) {
                    Object item = getAdapter().getItem(i);
                    // 相关车辆
                    if (item instanceof List && !EmptyUtil.isEmpty((List) item)
                            && ((List) item).get(0) instanceof LiveRelatedCarListModel.RelativeLiveCar) {
                        List<LiveRelatedCarListModel.RelativeLiveCar> cars = (List<LiveRelatedCarListModel.RelativeLiveCar>) item;
                        LiveRelatedCarListModel.RelativeLiveCar relativeLiveCar = cars.get(0);
                        new CommonBeseenTrack(PageType.LIVE, BaseLiveStatusFragment.class).setEventId("901545643874")
                                .putParams("carid", String.valueOf(relativeLiveCar.clueId))
                                .putParams("sceneId", sceneId)
                                .putParams("groupId", groupId)
                                .putParams("source", source)
                                .asyncCommit();
                        // The pair at the end of a list may hold a single car, so the second
                        // report is conditional.
                        if (cars.size() > 1) {
                            relativeLiveCar = cars.get(1);
                            new CommonBeseenTrack(PageType.LIVE, BaseLiveStatusFragment.class).setEventId("901545643874")
                                    .putParams("carid", String.valueOf(relativeLiveCar.clueId))
                                    .putParams("sceneId", sceneId)
                                    .putParams("groupId", groupId)
                                    .putParams("source", source)
                                    .asyncCommit();
                        }
                        // 往期回放
                    } else if (item instanceof List && !EmptyUtil.isEmpty((List) item)
                            && ((List) item).get(0) instanceof LiveFinishVideoRecordBean.LiveListBean) {
                        List<LiveFinishVideoRecordBean.LiveListBean> videos = (List<LiveFinishVideoRecordBean.LiveListBean>) item;
                        LiveFinishVideoRecordBean.LiveListBean video = videos.get(0);
                        new CommonBeseenTrack(PageType.LIVE, BaseLiveStatusFragment.class).setEventId("901545643876")
                                .putParams("sceneId", video.sceneId)
                                .putParams("groupId", String.valueOf(video.groupId))
                                .putParams("source", source)
                                .asyncCommit();
                        // Replay rows follow the same rule: a trailing row may hold one entry
                        // only.
                        if (videos.size() > 1) {
                            video = videos.get(1);
                            new CommonBeseenTrack(PageType.LIVE, BaseLiveStatusFragment.class).setEventId("901545643876")
                                    .putParams("sceneId", video.sceneId)
                                    .putParams("groupId", String.valueOf(video.groupId))
                                    .putParams("source", source)
                                    .asyncCommit();
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置recyclerview展示
     */
    private void setupRecyclerView() {

        // Turns off item animations and focus on the list before the scroll listener is attached.
        disableItemAnimations(getRecyclerView());

        getRecyclerView().setFocusableInTouchMode(false);
        getRecyclerView().setFocusable(false);

        // 监听滚动事件
        addOnScrollListener2(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The position is saved on every scroll state change and is stored for whichever
                // tab is active at that moment.
                saveScrollPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Exposure is reported only when scrolling stops.
                    trackVisibleItems();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The floating bar is checked on every scroll step.
                updateTitleBarVisibility();
            }
        });

        setOnLoadMoreListener(this);
    }


    /**
     * Shows flFloatTabBar and the section background once the first visible position reaches the
     * header's position, and hides them when the list is scrolled back above it. Visibility is
     * changed only on a real switch, so the background is not reset on every step. Without a
     * header, the floating bar is kept hidden.
     */
    private void updateTitleBarVisibility() {
        if (getRecyclerView() == null || getAdapter() == null) {
            return;
        }
        if (getLayoutManager2() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager2();// 获取第一条数据的index
            int visibleIndex = layoutManager.findFirstVisibleItemPosition();
            if (headerView != null) {
                int headerViewLayoutPosition = layoutManager.getPosition(headerView);
                if (visibleIndex >= headerViewLayoutPosition) {
                    //show tob bar
                    if (binding.flFloatTabBar.getVisibility() == View.INVISIBLE) {
                        binding.flFloatTabBar.setVisibility(View.VISIBLE);
                        binding.contentLayout.setBackgroundResource(R.drawable.live_end_section_bg);
                    }
                } else {
                    //hide tob bar
                    if (binding.flFloatTabBar.getVisibility() == View.VISIBLE) {
                        binding.flFloatTabBar.setVisibility(View.INVISIBLE);
                        binding.contentLayout.setBackgroundResource(R.color.transparent);
                    }
                }
            } else {
                if (binding.flFloatTabBar.getVisibility() == View.VISIBLE) {
                    binding.flFloatTabBar.setVisibility(View.INVISIBLE);
                    binding.contentLayout.setBackgroundResource(R.color.transparent);
                }
            }
        }
    }

    /**
     * 记录当前滚动位置
     */
    private void saveScrollPosition() {
        // Records the adapter position and the top pixel offset of the first attached child for
        // the active tab. Example: a first child at position 7 with top -40 is later restored to
        // position 7, scrolled 40 pixels up.
        if (getLayoutManager2() == null) {
            return;
        }
        View v = getLayoutManager2().getChildAt(0);
        if (v == null) {
            return;
        }
        int pos = getLayoutManager2().getPosition(v);
        if (showingRelatedCars) {
            relatedScrollPos = pos;
            relatedScrollOffset = v.getTop();
        } else {
            videoScrollPos = pos;
            videoScrollOffset = v.getTop();
        }
    }

    /**
     * Adds the related-cars key. Together with putVideoRecordTitle, this decides whether
     * buildTitleBar draws tabs or a single title.
     */
    private void putRelateCarTitle() {
        String title = getResources().getString(com.oblalor.android.haoche_c.R.string.live_title_car_source);
        titleMap.put("key_relate_car", title);
    }

    private void putVideoRecordTitle() {
        String title = getResources().getString(com.oblalor.android.haoche_c.R.string.live_title_video_record);
        titleMap.put("key_video_record", title);
    }

    /**
     * 追加车源列表分页数据，按两个一组添加
     */
    private void appendRelatedCars(LiveRelatedCarListModel model) {
        // The page is stored as the latest model before the empty check, so a page without cars
        // still updates lastClueId and isEndPage. An empty page sets hasRelatedCars to false.
        relatedCarListModel = model;
        List<Object> carListTwin = new ArrayList<>();
        if (model.carList == null || model.carList.size() <= 0) {
            hasRelatedCars = false;
            return;
        }
        //上一页末尾不足一对时，用本页第一个车源补齐
        if (!EmptyUtil.isEmpty(carItems)) {
            Object object = carItems.get(carItems.size() - 1);
            if (object instanceof List) {
                List temp = (List) object;
                if (temp.size() == 1) {
                    temp.add(model.carList.remove(0));
                }
            }
        }
        // The title is added on the first page that carries cars.
        if (!hasRelatedCars) {
            hasRelatedCars = true;
            putRelateCarTitle();
        }
        int temp = model.carList.size();
        for (int i = 0; i < temp; i += 2) {
            List<Object> item = new ArrayList<>();
            item.add(model.carList.get(i));
            if (i + 1 < temp) {
                item.add(model.carList.get(i + 1));
            }
            carListTwin.add(item);
        }
        carItems.addAll(carListTwin);
        refreshRelatedList();
    }

    /**
     * videoItems对象持有所有的回放列表，按两个一组添加
     */
    private void appendVideoRecords(LiveFinishVideoRecordBean item) {
        // Pairs replay entries the same way as cars, but a trailing single entry is not completed
        // by the next page. A null liveList leaves the page number and the end flag unchanged.
        List<Object> liveListTwin = new ArrayList<>();
        if (item.liveList != null) {
            int temp = item.liveList.size();
            for (int i = 0; i < temp; i += 2) {
                List<LiveFinishVideoRecordBean.LiveListBean> liveList = new ArrayList<>();
                liveList.add(item.liveList.get(i));
                if (i + 1 < temp) {
                    liveList.add(item.liveList.get(i + 1));
                }
                liveListTwin.add(liveList);
            }
            videoItems.addAll(liveListTwin);
            // The response's pageNumber replaces the local count before the increment. Example:
            // pageNumber 2 with totalPage 3 sets videoPageNumber to 3 for the next request;
            // pageNumber 3 sets videoEnd and appends the end text.
            videoPageNumber = item.pageNumber;
            // The title is added only from page 1 and only if it has at least one entry.
            if (videoPageNumber == 1 && temp > 0) {
                putVideoRecordTitle();
            }
            if (videoPageNumber < item.totalPage) {
                // Load-more is toggled here only while the replay tab is active; refreshVideoList
                // sets it from videoEnd on a tab switch.
                if (!showingRelatedCars) {
                    setLoadMoreEnabled(true);
                }
                videoPageNumber++;
            } else {
                videoEnd = true;
                if (videoItems.size() > 0) {
                    videoItems.add(endOfListText());
                }
                if (!showingRelatedCars) {
                    setLoadMoreEnabled(false);
                }
            }
            if (!showingRelatedCars) {
                refreshVideoList();
            }
        }

    }


    private String endOfListText() {
        return "到底了～";
    }

    /**
     * Position 0 shows related cars and position 1 shows replays, following the tab order from
     * bindTitleTabs. Both tab bars are told to select the same position.
     */
    @Override
    public void onItemSelected(int position) {
        resetLoadMore();
        selectTab(position);
        if (0 == position) {
            showingRelatedCars = true;
            refreshRelatedList();
        } else if (1 == position) {
            showingRelatedCars = false;
            refreshVideoList();
        }
    }

    /**
     * Each tab bar's selection is posted to its message queue rather than set at once, so it runs
     * after the current selection callback has returned.
     */
    private void selectTab(final int position) {
        for (final TabBarView tabBarView : tabBarViews) {
            if (tabBarView != null) {
                tabBarView.post(new Runnable() {
                    @Override
                    public void run() {
                        tabBarView.setSelectPosition(position);
                    }
                });

            }
        }
    }

    /**
     * Load-more stays off until the first related page has arrived, and after that it follows
     * relatedEnd. Once the adapter is swapped to carItems, the saved related scroll position is
     * restored.
     */
    private void refreshRelatedList() {
        if (!relatedLoaded) {
            setLoadMoreEnabled(false);
        } else {
            setLoadMoreEnabled(!relatedEnd);
        }
        setItems(carItems);
        resetLoadMore();
        notifyDataChanged();

        if (getLayoutManager2() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager2()).scrollToPositionWithOffset(
                    relatedScrollPos, relatedScrollOffset);
        }

    }

    /**
     * Replay counterpart of refreshRelatedList: load-more follows videoEnd, and the saved replay
     * scroll position is restored.
     */
    private void refreshVideoList() {
        setLoadMoreEnabled(!videoEnd);
        setItems(videoItems);
        resetLoadMore();
        notifyDataChanged();

        if (getLayoutManager2() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager2()).scrollToPositionWithOffset(
                    videoScrollPos, videoScrollOffset);
        }
    }

    /**
     * On the related tab, another related page is requested while the first page is missing or the
     * last page reported isEndPage 0. After that, similar-car pages follow until relatedEnd. On
     * the replay tab, the next page is requested until videoEnd. Reaching an end turns load-more
     * off.
     */
    @Override
    public void onLoadMore() {
        if (showingRelatedCars) {
            if (!relatedLoaded || (relatedCarListModel != null && relatedCarListModel.isEndPage == 0)) {
                requestRelatedCars();
            } else if (!relatedEnd) {
                finishViewModel.loadSimilarCars(sceneId, relatedPageNumber);
            } else {
                setLoadMoreEnabled(false);
            }
        } else {
            if (!videoEnd) {
                requestVideoRecords();
            } else {
                setLoadMoreEnabled(false);
            }
        }
    }

    /**
     * The click is tracked for every non-null car, even when the car then cannot be opened.
     */
    @Override
    public void onCarSelected(LiveRelatedCarListModel.RelativeLiveCar item, int position) {
        if (item != null) {
            new CommonClickTrack(PageType.LIVE, BaseLiveStatusFragment.class).setEventId("901545643874")
                    .putParams("carid", String.valueOf(item.clueId))
                    .putParams("sceneId", sceneId)
                    .putParams("groupId", groupId)
                    .putParams("source", source)
                    .asyncCommit();
            if (TextUtils.isEmpty(item.detailUrl)) {
                return;
            }
            // Only mCarSourceStatus 0 or 4 opens the detail page; any other value shows the toast.
            if(item.mCarSourceStatus != 0 && item.mCarSourceStatus != 4){
                ToastUtil.showAction("该车源已定");
                return;
            }
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), item.detailUrl, "", "");
        }
    }

    @Override
    public void onVideoSelected(LiveFinishVideoRecordBean.LiveListBean item, int position) {
        // Tracks the click with the replay's own sceneId and groupId rather than this room's, then
        // opens its linkUrl.
        if (item != null) {
            new CommonClickTrack(PageType.LIVE, BaseLiveStatusFragment.class).setEventId("901545643876")
                    .putParams("sceneId", item.sceneId)
                    .putParams("groupId", String.valueOf(item.groupId))
                    .putParams("source", source)
                    .asyncCommit();
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), item.linkUrl, "", "");
        }
    }

    /**
     * Runs on the main thread. Only logins started from the anchor area reopen the anchor dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event == null) return;
        if (UserService.LoginSourceConfig.LIVE_ANCHOR_INFO == event.mLoginFrom) {
            showAnchorQrDialog();
        }
    }

    /**
     * 判断是否有经销商
     */
    private boolean hasCarDealer() {
        // A null or empty carDealerId means there is no dealer.
        return !TextUtils.isEmpty(carDealerId);
    }
}
