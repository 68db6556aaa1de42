package com.torsavex.cylavik.bl.wares;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.wares.databinding.IntegrationSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineBuycarPageSearchTitleBarLayoutBinding;
import com.torsavex.cylavik.bl.wares.databinding.OnlineFragmentBuyNewBinding;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.BuyCarListPickViewType;
import com.torsavex.cylavik.bl.wares.list.adapter.GzHeaderAndFooterAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.OperationCarItemViewType;
import com.torsavex.cylavik.bl.wares.list.listener.OnCarListItemClickListener;
import com.torsavex.cylavik.bl.wares.list.listener.OnLiveAdAppointmentClickListener;
import com.torsavex.cylavik.bl.wares.model.CarCountModel;
import com.torsavex.cylavik.bl.wares.model.ListRecommendPopModel;
import com.torsavex.cylavik.bl.wares.model.MainViewModel;
import com.torsavex.cylavik.bl.wares.model.OrderObservableModel;
import com.torsavex.cylavik.bl.wares.model.SubmitScribeModel;
import com.torsavex.cylavik.bl.wares.popupwindow.Pop;
import com.torsavex.cylavik.bl.wares.track.CarExposureListShowTrack;
import com.torsavex.cylavik.bl.wares.track.CarListClickTrack;
import com.torsavex.cylavik.bl.wares.view.GzCityTipDialog;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListMarketFilterView;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListOrderView;
import com.torsavex.cylavik.bl.wares.view.RecommendTabView;
import com.torsavex.cylavik.bl.wares.viewmodel.NativeBuyViewModel;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.FeedBackService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.FooterViewApril;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.base.utils.ScreenListenerUtil;
import com.torsavex.cylavik.bls.common.event.MainTabStatusEvent;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.CollectViewModel;
import com.torsavex.cylavik.bls.common.model.KeywordModel;
import com.torsavex.cylavik.bls.common.model.ListPageModel;
import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.SelectCityTipsDialog;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.torsavex.cylavik.bls.common.utils.TrackUtil;
import java.util.HashMap;
import java.util.List;

@Route(path = "/online_buy/index")
public class OnlineNativeBuyFragment extends GBaseUiFragment implements TabFragmentInterface,
        Pop.onTabClickedListener,
        IOnLableRemove,
        ScreenListenerUtil.ScreenStateListener,
        SelectCityTipsDialog.OnSelectCityListener,
        OnCarListItemClickListener,
        OnLiveAdAppointmentClickListener,
        ListMarketOptionService.ListMarketOptionResultListener {

    private BuyCarListAdapter buyCarListAdapter;
    private GzHeaderAndFooterAdapter headerFooterAdapter;
    private boolean firstPageShown;

    private RecommendTabView recommendTabView;
    private FooterViewApril footerView;
    private CarModel firstCarModel;
    @NonNull
    private NativeBuyViewModel nativeBuyViewModel;
    private boolean carListFilterFixed = true;
    private int carNum;
    private String popQpres;
    private String brandId;
    private String recommendId;
    private ListRecommendPopModel recommendPopModel;
    private int feedbackPosition;
    private String fromSource;
    private final OrderObservableModel orderModel = new OrderObservableModel();
    private CarModel carModel;
    private int collectPosition;
    private String filterIds;
    private ListPageModel.ConfigItemData configItemData;
    private CarModel bookCar;
    private int bookPosition;
    private String clickedClueId;
    private OperationCarItemViewType operationCarItemViewType;
    private GzCityTipDialog cityTipDialog;

    public OnlineFragmentBuyNewBinding mFragmentBuyBinding;
    public CollectViewModel mCollectViewModel;
    private boolean isIntegrationSearch;
    private OnlineBuycarPageSearchTitleBarLayoutBinding searchTitleBarBinding;
    private IntegrationSearchTitleBarLayoutBinding integrationSearchTitleBarBinding;

    private boolean enableAdExposure = true;
    private boolean enableFilterExposure = true;
    private boolean enableOrderExposure = true;
    private OnlineCarListOrderView orderView;
    private OnlineCarListMarketFilterView marketFilterView;

    private void resetTabState(String tab) {
        notifyAdapterChanged(false);
    }

    private void trackCarExposure(int cell, CarModel carModel, boolean isRecommend) {
        HashMap<String, String> map = new HashMap<>();
        map.put("car_num", String.valueOf(carNum));
        // Recommended cars are tracked with the popup's qpres and brand id; feed cars use the list
        // view model's qpres and the list recommend id.
        map.put("qpres", carModel.isRecommend() ? popQpres : nativeBuyViewModel.getBuyCarListViewModel().mQpres);
        map.put("recommend_id", carModel.isRecommend() ? brandId : recommendId);
        map.put("car_status", String.valueOf(carModel.carStatus));
        map.put("cpc_ad_tracking", carModel.cpcAdTracking);
        map.put("select_info", getOptions().getSelectInfo());

        // The mti uses the "recommendation" block when isRecommend is passed, and "feed"
        // otherwise.
        String mti = isRecommend ? MtiTrackCarExchangeConfig.buildPageMti("list", "recommendation", "car", String.valueOf(cell))
                : MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "car", String.valueOf(cell));
        TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                .setMti(mti)
                .put("vehicle_condition", carModel.complexScore)
                .put("label_id", CarListClickTrack.buildClickTrackerIds(carModel))
                .put("label_text", CarListClickTrack.buildClickTrackerKeys(carModel))
                .put("service_tracking_info", carModel.serviceTrackingInfo)
                .put("filter_info", CarExposureListShowTrack.formatThreeParts(carModel.clueId, carModel.serviceTrackingInfo, carModel.userFilterInfo))
                .put("anls_info", map.toString())
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .put("carid", carModel.clueId)
                .put("tab", carModel.tabTypeName)
                .put("pageSource", getListSource())
                .getParams());
    }

    private void addFeedbackModule(String module) {
        int position = Common.getService(FeedBackService.class).getQuestionIndex(module);
        insertFeedbackItem(module, position);
    }

    private void insertFeedbackItem(final String module, final int position) {
        CarModel carModel = new CarModel();
        FeedBackService.FeedBackModel.QuestionModel questionDetailData = Common.getService(FeedBackService.class).getQuestionModel(module);
        carModel.questionDetailData = questionDetailData;
        // A negative index from the feedback service, or no question model, means nothing is
        // inserted.
        if (questionDetailData != null && position >= 0) {
            questionDetailData.mtiModule = module;

            // Position beyond the loaded list: remember the feed feedback item for later insertion
            if (position > buyCarListAdapter.getCarModels().size()) {
                if (position > 0 && "feed_feedback".equals(module)) {
                    firstCarModel = carModel;
                    feedbackPosition = position;
                }
                return;
            }

            // The insert is followed by a full data set change on the header/footer wrapper so
            // header offsets stay consistent with the shifted car list.
            buyCarListAdapter.getCarModels().add(position, carModel);
            buyCarListAdapter.setData(buyCarListAdapter.getCarModels());
            headerFooterAdapter.notifyDataSetChanged();
        }
    }

    private boolean isConfigItemComplete() {
        // Complete only after the first page is shown and every one of fieldName, name, value and
        // id is non-empty.
        if (firstPageShown && configItemData != null && !TextUtils.isEmpty(configItemData.fieldName)
                && !TextUtils.isEmpty(configItemData.name) && !TextUtils.isEmpty(configItemData.value)
                && !TextUtils.isEmpty(configItemData.id)) {
            return true;
        }

        return false;
    }

    private void clearSearchKeyword() {
        fromSource = "";
        // The search view cleared depends on which title bar layout is active; only that binding
        // is used.
        if (isIntegrationSearch) {
            integrationSearchTitleBarBinding.onlineCarListSearchView.clearText();
        } else {
            searchTitleBarBinding.onlineCarListSearchView.clearText();
        }
    }

    private void showContent() {
        mFragmentBuyBinding.rlContent.setVisibility(View.VISIBLE);
        getLoadingView().hide();
        getEmptyView().hide();
    }

    private void collectCar(CarModel carModel, int position) {
        if (mCollectViewModel == null || carModel == null) return;

        if (!TextUtils.isEmpty(carModel.mIsCollected)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("car_num", String.valueOf(carNum));
            map.put("qpres", carModel.isRecommend() ? popQpres : nativeBuyViewModel.getBuyCarListViewModel().mQpres);
            map.put("recommend_id", carModel.isRecommend() ? brandId : recommendId);
            // collect_type is "1" when the car is currently not collected ("0"), otherwise "2".
            // Tracking is sent only when the collected flag is non-empty, but the collect call
            // runs either way.
            map.put("collect_type", "0".equals(carModel.mIsCollected) ? "1" : "2");
            map.put("car_status", String.valueOf(carModel.carStatus));
            map.put("cpc_ad_tracking", carModel.cpcAdTracking);
            map.put("service_tracking_info", carModel.serviceTrackingInfo);
            map.put("select_info", getOptions().getSelectInfo());
            String mti = carModel.isRecommend() ? MtiTrackCarExchangeConfig.buildPageMti("list", "recommendation", "collect", String.valueOf(position))
                    : MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "collect", String.valueOf(position));
            TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                    .setMti(mti)
                    .put("service_tracking_info", carModel.serviceTrackingInfo)
                    .put("filter_info", CarExposureListShowTrack.formatThreeParts(carModel.clueId, carModel.serviceTrackingInfo, carModel.userFilterInfo))
                    .put("anls_info", map.toString())
                    .put("vehicle_condition", carModel.complexScore)
                    .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .put("carid", carModel.clueId).put("tab", carModel.tabTypeName)
                    .getParams());
        }
        // The car and its position are kept so the collect result can be mapped back to the right
        // row.
        this.carModel = carModel;
        this.collectPosition = position;
        mCollectViewModel.doCollect(getHostActivity(), carModel, null);
    }

    private void showLoadError() {
        mFragmentBuyBinding.rlContent.setVisibility(View.INVISIBLE);
        getLoadingView().hide();
        getEmptyView().show(View.INVISIBLE, getAppResources().getString(R.string.data_load_error));
        getEmptyView().setRetryListener(v -> refreshGuessLike(v));
    }

    private void openFilterPage(boolean bJumpAnimate) {
        Bundle bundle = new Bundle();
        // The filter page receives the current order parameters as a JSON string, and a source
        // made of the list source plus this fragment's hash code.
        bundle.putSerializable("params", JSON.toJSONString(orderModel.mParams));
        Log.e("buylist", "showFilterActivity--" + JSON.toJSONString(orderModel.mParams));
        bundle.putString("filterSource", getListSource());
        bundle.putString("source", getListSource() + hashCode());
        bundle.putString("recallScene", getSourceFrom());
        bundle.putSerializable("listMarketOptionData", getMarketOptionService().getOptionsJson());
        bundle.putSerializable("incidentId", MtiIncidentIdInstance.getInstance().getIncidentId());
        bundle.putString("searchLinkAgeAb", "1");
        Common.getService(OpenAPIService.class).openScheme(getHostActivity(), "cylavik://router/wares/filter", bundle);
    }

    private boolean isBrandPageShown() {
        return getViewModelProvider().get(MainViewModel.class).isShowBrandPage();
    }

    private boolean isMoreFilterShown() {
        return getViewModelProvider().get(MainViewModel.class).isShowMoreFilter();
    }

    /**
     * Walks the activity stack from top to bottom and returns false as soon as a live
     * CarListActivity reports that it does not sync filter updates. With fewer than two activities
     * there is nothing to check, so the result is true.
     */
    private boolean isNoPendingFilterUpdate() {
        List<Activity> activities = GzActivityHelper.getInstance().getActivityStack();
        if (!EmptyUtil.isEmpty(activities) && activities.size() >= 2) {
            for (int i = activities.size() - 1; i >= 0 ; i--) {
                Activity activity = activities.get(i);
                // Finishing activities are skipped so one being torn down cannot veto the update.
                if (activity == null || activity.isFinishing()) {
                    continue;
                }
                if (activity instanceof CarListActivity) {
                    boolean isSynUpdateFilter = ((CarListActivity) activity).isSynUpdateFilter();
                    if (!isSynUpdateFilter) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private void openSubscribeDialog(SubmitScribeModel.ReplaceDialogModel model) {
        // Nothing opens without a model; otherwise it is serialized as JSON into the dialog
        // route's data parameter.
        if (model == null) {
            return;
        }
        String url = String.format("cylavik://router/app/openFlexDialog?data=%s&templateKey=%s&isBottom=1", JsonUtil.toJson(model), "dialog_subscribe_ok");
        Common.getService(OpenAPIService.class).openPageWithParams(getHostActivity(), url, "", "", "", null);
    }

    private void showCarCountView(final CarCountModel carCountModel, final int firstVisiblePos) {
        // Nothing is scheduled while the fragment is not visible.
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        // A negative total is treated as no count; zero is still shown.
        if (carCountModel == null || carCountModel.mTotal < 0) {
            return;
        }

        // The half-second delay gives the order view time to be laid out; its on-screen y is read
        // inside the runnable, and the count label is placed 40dp below it.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                getOrderView(OnlineNativeBuyFragment.this).getLocationOnScreen(location);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFragmentBuyBinding.tvCarCount.getLayoutParams();
                layoutParams.topMargin = location[1] + ScreenUtil.dip2px(40f);
                mFragmentBuyBinding.tvCarCount.setLayoutParams(layoutParams);
                bindCarCount(OnlineNativeBuyFragment.this, mFragmentBuyBinding.tvCarCount, carCountModel, firstVisiblePos);
            }
        }, 500);
    }

    private void onSuggestFilterClick(int position, ListSuggestFilterItemModel suggestFilterItemModel) {
        if (nativeBuyViewModel == null || suggestFilterItemModel == null) {
            return;
        }

        nativeBuyViewModel.addOption(suggestFilterItemModel.fieldName, suggestFilterItemModel.nValue, suggestFilterItemModel.selectType);
        syncMarketTagSelection();
        // The list is refreshed here only when the view model reports it is not ready yet.
        if (!nativeBuyViewModel.isCarListReady()) {
            nativeBuyViewModel.refreshCarList();
        }
    }

    private void onOperationFilterClick(int position, int listPosition, KeywordModel.OperationFilterModel model, String type, String serviceTrackingInfo) {
        if (nativeBuyViewModel == null || model == null) {
            return;
        }

        // The reported position is the adapter position less the header count, so it counts from
        // the first car item.
        String mti = MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "search", String.valueOf(position - headerFooterAdapter.getHeaderCount()));
        TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", BuyCarListPickViewType.class.getSimpleName())
                .setMti(mti)
                .put("select_info", getOptions().getSelectInfo())
                .put("recommend_id", recommendId)
                .put("pos", listPosition + "")
                .put("query", model.title)
                .put("type", type)
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .put("service_tracking_info", TextUtils.isEmpty(serviceTrackingInfo) ? "" : serviceTrackingInfo).getParams());

        // A non-empty url opens that page instead and leaves the current filters untouched.
        if (!TextUtils.isEmpty(model.url)) {
            Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), model.url, "", "", mti);
            return;
        }

        // An operation filter without a url replaces every current option with a single key_word
        // option built from its title.
        getOptions().clear();
        nativeBuyViewModel.addOption("key_word", new NValue(model.title, model.title), "single");
        syncMarketTagSelection();
        if (!nativeBuyViewModel.isCarListReady()) {
            nativeBuyViewModel.refreshCarList();
        }
    }

    /**
     * 订阅点击
     * @param type 0添加订阅；1取消订阅
     */
    private void onSubscribeClick(final int type) {
        if (bookCar != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("car_num", String.valueOf(carNum));
            map.put("qpres", bookCar.isRecommend() ? popQpres : nativeBuyViewModel.getBuyCarListViewModel().mQpres);
            map.put("recommend_id", bookCar.isRecommend() ? brandId : recommendId);
            map.put("collect_type", "0".equals(bookCar.mIsCollected) ? "1" : "2");
            map.put("car_status", String.valueOf(bookCar.carStatus));
            map.put("cpc_ad_tracking", bookCar.cpcAdTracking);
            map.put("service_tracking_info", bookCar.serviceTrackingInfo);
            map.put("select_info", getOptions().getSelectInfo());

            String mti = bookCar.isRecommend() ? MtiTrackCarExchangeConfig.buildPageMti("list", "recommendation", "book", String.valueOf(bookPosition))
                    : MtiTrackCarExchangeConfig.buildPageMti("list", "sold", "book", String.valueOf(bookPosition));
            TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                    .setMti(mti)
                    .put("service_tracking_info", bookCar.serviceTrackingInfo)
                    .put("filter_info", CarExposureListShowTrack.formatThreeParts(bookCar.clueId, bookCar.serviceTrackingInfo, bookCar.userFilterInfo))
                    .put("anls_info", map.toString())
                    .put("vehicle_condition", bookCar.complexScore)
                    .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .put("carid", bookCar.clueId)
                    .put("tab", bookCar.tabTypeName)
                    .put("type", type != 0 ? "2" : "1")
                    .getParams());
        }

        // Subscribe state is changed only for a logged-in user; otherwise the login page is opened
        // with a source matching the action. Types other than 0 or 1 do nothing in either branch.
        if (Common.getService(UserService.class).getUserData().isLogin()) {
            if (type == 0) {
                updateSubscribeStatus(clickedClueId, false);
            } else if (type == 1) {
                clearSubscribeInfo(clickedClueId);
            }

        } else {
            //登录来源
            if (type == 0) {
                //登录来源
                Common.getInstance().getService(UserService.class).startLoginActivity(getHostActivity(),
                        UserService.LoginSourceConfig.LOGIN_FROM_CAR_ITEM_SUBSCRIBE, "buy_itemSubscrbeClick");
            } else if (type == 1) {
                Common.getInstance().getService(UserService.class).startLoginActivity(getHostActivity(),
                        UserService.LoginSourceConfig.LOGIN_FROM_CAR_ITEM_UNSUBSCRIBE, "buy_itemUnSubscrbeClick");
            }
        }
    }

    private void finishFlutterActivities() {
        ActivityHelper.getInstance().getTopActivity();
        Activity activity = GzActivityHelper.getInstance().getBottomActivity();
        if (null == activity) {
            return;
        }

        // Only the bottom activity is checked, and only one of the two named Flutter activity
        // classes is finished.
        if (activity.getClass().getSimpleName().equals("TransFlutterActivity") || activity.getClass().getSimpleName().equals("NewFlutterActivity")) {
            activity.finish();
        }
    }

    /**
     * Only the rows reported by the adapter are redrawn, each offset by the header count to get
     * its adapter position.
     */
    private void refreshSelectedItems() {
        List<Integer> refreshPositionList = buyCarListAdapter.getShowOperationPositions();
        if (!EmptyUtil.isEmpty(refreshPositionList)) {
            int headerCount = headerFooterAdapter.getHeaderCount();
            for (int i : refreshPositionList) {
                headerFooterAdapter.notifyItemChanged(i + headerCount);
            }
        }
        if (recommendTabView != null && headerFooterAdapter.containsView(recommendTabView)) {
            recommendTabView.refreshView();
        }
    }

    /**
     * When score is true the footer is added at index 1 unless it is already there, so repeated
     * calls do not add it twice; when false it is removed only if present.
     */
    private void updateFooterVisibility(boolean score) {
        if (score) {
            if (footerView != null && headerFooterAdapter != null && !headerFooterAdapter.containsView(footerView)) {
                headerFooterAdapter.addView(1, footerView);
                headerFooterAdapter.notifyDataSetChanged();
            }
            // The tab-bar event and hiding of the placeholder hook are skipped in copy mode.
            if (!isCopyMode()) {
                EventBusService.getInstance().register(new MainTabStatusEvent("tab_show_status", true));
                mFragmentBuyBinding.zhanweiHook.setVisibility(View.GONE);
            }
        } else {
            if (footerView != null && headerFooterAdapter != null && headerFooterAdapter.containsView(footerView)) {
                headerFooterAdapter.removeView(footerView);
                headerFooterAdapter.notifyDataSetChanged();
            }
        }
        // The refresh view receives the inverse of score.
        mFragmentBuyBinding.recycleRefresh.K(!score);
    }

    /**
     * Returns whether an OnlineCarListOrderView is a child of the top header group, whatever
     * happened to its visibility.
     */
    private boolean updateOrderViewVisibility(int dy) {
        boolean flag = false;
        for (int i = 0; i < mFragmentBuyBinding.topHeaderGroupLl.getChildCount(); i++) {
            if (mFragmentBuyBinding.topHeaderGroupLl.getChildAt(i) instanceof OnlineCarListOrderView) {
                flag = true;
                break;
            }
        }

        // Scrolling up by more than 5 pixels (dy below -5) shows the order view and scrolling down
        // by more than 5 hides it; small movements in between change nothing, which avoids
        // flicker. It only applies while an order view sits in the top header group.
        if (orderView.getVisibility() == View.GONE && dy < - 5 && flag) {
            orderView.setVisibility(View.VISIBLE);
        } else if (orderView.getVisibility() == View.VISIBLE && dy > 5 && flag) {
            orderView.setVisibility(View.GONE);
        }
        return flag;
    }

    /**
     * Same scroll rule as the order view: dy below -5 shows the market filter, dy above 5 hides
     * it, and only when such a view is in the top header group.
     */
    private boolean updateMarketFilterVisibility(int dy) {
        boolean flag = false;
        for (int i = 0; i < mFragmentBuyBinding.topHeaderGroupLl.getChildCount(); i++) {
            if (mFragmentBuyBinding.topHeaderGroupLl.getChildAt(i) instanceof OnlineCarListMarketFilterView) {
                flag = true;
                break;
            }
        }

        if (marketFilterView.getVisibility() == View.GONE && dy < - 5 && flag) {
            marketFilterView.setVisibility(View.VISIBLE);
        } else if (marketFilterView.getVisibility() == View.VISIBLE && dy > 5 && flag) {
            marketFilterView.setVisibility(View.GONE);
        }
        return flag;
    }

    private void showCityTipDialog(CityService.PlateCityPopupModel model, String city) {
        if (model == null || model.popupTemplate == null) {
            return;
        }
        if (isCopyMode()) {
            return;
        }
        try {
            // A dialog already showing is not replaced, and the exposure tracking is skipped too.
            if (cityTipDialog != null && cityTipDialog.isShowing()) {
                return;
            }
            Activity activity = Common.getInstance().getCurrentActivity();
            // With no current activity the dialog is not created, but the exposure is still
            // tracked.
            if (activity != null) {
                cityTipDialog = new GzCityTipDialog(activity, model, city);
                cityTipDialog.show();
            }
            TrackUtil.trackFlowVideoExposure(model.popupTemplate.tracking);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
