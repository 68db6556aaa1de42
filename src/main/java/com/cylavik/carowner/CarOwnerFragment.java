/*
 * Builds the car owner's home page as one vertical list. Card fragments come first, then a
 * recommended-cars section or a similar-cars section with on-sale and sold-out tabs. Becoming
 * visible, or an order or garage event, calls refreshData, which asks the view model to load owner
 * data. A successful result runs displayModule, which builds or refreshes the cards and then
 * requests recommended cars. That observer rebuilds the lower section. The view model's
 * queryParams, headModels and items hold the very objects placed in the adapter, so later calls
 * can remove them. Event bus registration lasts from onCreateImpl to onDestroyImpl.
 */
package com.cylavik.carowner;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.oblalor.android.data.event.UpdateOrderEvent;
import com.oblalor.android.data.event.carowner.CarGarageEvent;
import com.oblalor.android.data.event.carowner.ChangePriceEvent;
import com.oblalor.android.data.event.carowner.RefreshRankEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.network.model.owner.CarOwnerInfo;
import com.oblalor.android.network.model.owner.SellRecommandCarsModel;
import com.oblalor.android.network.model.owner.SellRecommendCarModel;
import com.oblalor.android.network.model.owner.SimilarModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.oblalor.android.view.SellerModeHomeTitleViewType;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.carowner.adapter.SellRecommendCarHeadViewType;
import com.cylavik.carowner.adapter.SellRecommendCarItemViewType;
import com.cylavik.carowner.card.CarInfoFragment;
import com.cylavik.carowner.card.CarOwnerBMInfoFragment;
import com.cylavik.carowner.card.CarOwnerCountsFragment;
import com.cylavik.carowner.card.CarOwnerHostServiceFragment;
import com.cylavik.carowner.card.CarOwnerNoticationFragment;
import com.cylavik.carowner.databinding.FragmentCarOwnerBinding;
import com.cylavik.carowner.dialog.ChangePriceDialog;
import com.cylavik.carowner.viewmodel.CarOwnerViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.base.Common;
import common.mvvm.adapter.FragmentData;
import common.mvvm.adapter.FragmentTypeAdapter;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseListFragment;
import common.mvvm.view.ExpandFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the refresh and load-more listener, the tab listener for the similar-cars title and the
 * click listener for recommended car cells.
 */
public class CarOwnerFragment extends BaseListFragment<Object> implements OnRefreshListener,
        OnLoadMoreListener,
        SellerModeHomeTitleViewType.TitleChangeListener,
        SellRecommendCarItemViewType.OnItemClickListener {

    /**
     * Tab positions delivered to onSelectChange; each tab has a matching event id string used as
     * its click-track event.
     */
    private static final int TYPE_ON_SALE = 0;
    public static final String TYPE_ON_SALE_EVENT = "901545643297";
    private static final int TYPE_SOLD_OUT = 1;
    public static final String TYPE_SOLD_OUT_EVENT = "901545643298";

    private CarOwnerViewModel mViewModel;
    private FragmentTypeAdapter mAdapter;
    private ChangePriceDialog changePriceDialog;
    /**
     * Clue id of the most recent ChangePriceEvent; the shared dialog listener reads this field
     * when the price is submitted, not a captured value.
     */
    private String mChangePriceClueId;

    private static final String TAG_COUNTS_FRAGMENT = "tag_carownercountsfragment";
    private static final String TAG_NOTICATION_FRAGMENT = "tag_carownernoticationfragment";
    private static final String TAG_SERVICE_FRAGMENT = "tag_carownerhostservicefragment";
    private static final String TAG_CARINFO_FRAGMENT = "tag_carinfo_fragment";
    private static final String TAG_BMINFO_FRAGMENT = "tag_bminfo_fragment";

    /**
     * Maps the hashCode of each card's FragmentData to its tag, so removeContentFragment can tell
     * card items apart from title, head and car-row items in the adapter.
     */
    private final Map<Integer, String> mContentMap = new HashMap<>();
    /**
     * Adapter position where the first car row was inserted; postRecommendCarExposure reports
     * nothing while the last fully visible row is above it.
     */
    private int mRecommendPosition;
    /**
     * Kept so initBeseenTrack can reach the binding's recyclerView after the root layout has been
     * inflated.
     */
    private FragmentCarOwnerBinding mBinding;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Clears the force-not-fullscreen window flag for this page; subscription is registered
        // here and removed in onDestroyImpl so event callbacks stop with the fragment.
        clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        EventBusService.getInstance().safeRegister(this);
    }

    @Override
    protected MultiTypeAdapter<Object> generateAdapter() {
        // Uses the child fragment manager so each FragmentData item is hosted as a child fragment,
        // which findFragmentByTag and refreshFragmentData later look up.
        mAdapter = new FragmentTypeAdapter(getContext(), getChildFragmentManager());
        // This fragment is passed as the tab listener (onSelectChange) and the car click listener
        // (onClick).
        mAdapter.addItemViewType(new SellerModeHomeTitleViewType(this));
        mAdapter.addItemViewType(new SellRecommendCarItemViewType(this));
        mAdapter.addItemViewType(new SellRecommendCarHeadViewType());
        return mAdapter;
    }

    @Override
    protected int generateRealContentViewTopMargin() {
        return 0;
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // The view model is scoped to this fragment and must exist before bindLiveData, because
        // every observer and refresh path dereferences it.
        mViewModel = ViewModelProviders.of(this).get(CarOwnerViewModel.class);
        // Keeps up to ten off-screen item views cached so scrolling back can reuse them without
        // rebinding.
        getRecyclerView().setItemViewCacheSize(10);
        bindLiveData();
    }

    @Override
    protected ViewGroup generateRootLayout() {
        // Inflates without a parent; the returned root becomes the base layout for the list.
        mBinding = FragmentCarOwnerBinding.inflate(LayoutInflater.from(getContext()));
        return (ViewGroup) mBinding.getRoot();
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager generateLayoutManager() {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected RecyclerView.ItemDecoration generateItemDecoration() {
        return new RecyclerViewDecoration(0, 0, 0, 0);
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);
        // Runs on every return to visibility, so each showing sends one page-load track and
        // reloads the owner data.
        if (visibility == View.VISIBLE) {
            // 埋点
            new DefaultPageLoadTrack(PageType.CAR_OWNER, this).asyncCommit();
            // 刷新数据
            refreshData();
        }
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(this);
    }

    /**
     * Registers four observers, all lifecycle-bound to this fragment. One handles owner data, one
     * the recommendation list, and two the price-change and rank-refresh results. Status 2 is
     * treated as success and -1 as failure.
     */
    private void bindLiveData() {
        // 卖车模块数据
        mViewModel.observeCarOwner(this, new BaseObserver<Resource<Model<CarOwnerInfo>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<CarOwnerInfo>> value) {
                // Status 2 is handled as success and -1 as failure; any other status for car-owner
                // data leaves the current view as it is.
                if (2 == value.status) {
                    // On success, both overlays are hidden before the cards are rebuilt, so stale
                    // error or loading views never cover fresh content.
                    getLoadingView().hide();
                    getEmptyView().hide();
                    displayModule();
                } else if (-1 == value.status) {
                    getLoadingView().hide();
                    showError(getResource().getString(R.string.data_load_error));
                }
            }
        });
        // 猜你喜欢数据监听
        mViewModel.observeSellRecommendCars(this, new BaseObserver<Resource<Model<SellRecommandCarsModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<SellRecommandCarsModel>> value) {
                // Success with a null payload returns early, keeping whatever recommendation
                // section is already on screen.
                if (2 == value.status) {
                    SellRecommandCarsModel sellRecommendModel = value.data.data;
                    if (sellRecommendModel == null) {
                        return;
                    }
                    // 清楚上次添加的猜你喜欢的车辆
                    clearRecommendCars();
                    // 缓存
                    mViewModel.setSellRecommendCars(sellRecommendModel);
                    // The recommendation section needs at least two cars; with 0 or 1 the code
                    // falls back to the similar-cars section.
                    if (!Utils.isListEmpty(sellRecommendModel.recommendList) && sellRecommendModel.recommendList.size() >= 2) {
                        addRecommendTitle();
                        // Sends one show track, using the first recommended car's ge value as the
                        // event id.
                        new CommonShowTrack(PageType.CAR_OWNER, CarOwnerFragment.class)
                                .setEventId(sellRecommendModel.recommendList.get(0).ge).asyncCommit();
                        //埋点
                        mRecommendPosition = mAdapter.getItemCount();
                        // Pairs cars into two-cell rows. With 5 cars, i takes the values 0, 2 and
                        // 4, giving rows [0,1], [2,3] and [4]. At i=4, 4 < 5-1 is false, so the
                        // last row has one car.
                        List<Object> items = new ArrayList<>();
                        for (int i = 0; i < sellRecommendModel.recommendList.size(); i = i + 2) {
                            List<SellRecommendCarModel> rowList = new ArrayList<>();
                            rowList.add(sellRecommendModel.recommendList.get(i));
                            if (i < sellRecommendModel.recommendList.size() - 1) {
                                rowList.add(sellRecommendModel.recommendList.get(i + 1));
                            }
                            items.add(rowList);
                        }
                        // The rows are also recorded in the view model's items so
                        // clearRecommendCars or a tab switch can remove exactly these rows later.
                        addItems(items);
                        mViewModel.items.addAll(items);
                    } else {
                        // The similar section appears only when both the on-sale and the sold-out
                        // lists from the view model hold at least two cars each; otherwise nothing
                        // is added below the cards.
                        if (mViewModel.getOnSaleSimilar() != null && mViewModel.getSoldOutSimilar() != null
                                && !Utils.isListEmpty(mViewModel.getOnSaleSimilar().carList)
                                && !Utils.isListEmpty(mViewModel.getSoldOutSimilar().carList)
                                && mViewModel.getOnSaleSimilar().carList.size() >= 2
                                && mViewModel.getSoldOutSimilar().carList.size() >= 2) {
                            addSimilarTitle();
                            new CommonShowTrack(PageType.CAR_OWNER, CarOwnerFragment.class)
                                    .setEventId(mViewModel.getOnSaleSimilar().carList.get(0).ge).asyncCommit();
                            new CommonShowTrack(PageType.CAR_OWNER, CarOwnerFragment.class)
                                    .setEventId(mViewModel.getSoldOutSimilar().carList.get(0).ge).asyncCommit();
                            // 默认数据
                            if (sellRecommendModel.onSaleSimilar != null) {
                                addHeadAndCars(sellRecommendModel.onSaleSimilar);
                            }
                        }
                    }
                }
            }
        });
        // 改价接口
        mViewModel.observePriceChange(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> value) {
                // Shows the server's message when one is present, otherwise a fixed success or
                // failure text for the price change.
                if (2 == value.status) {
                    if (value.data != null && !TextUtils.isEmpty(value.data.message)) {
                        ToastUtil.showActionToast(value.data.message);
                    } else {
                        ToastUtil.showActionToast("改价成功");
                    }
                } else if (-1 == value.status) {
                    if (value.data != null && !TextUtils.isEmpty(value.data.message)) {
                        ToastUtil.showActionToast(value.data.message);
                    } else {
                        ToastUtil.showActionToast("改价失败");
                    }
                }
            }
        });
        // 刷新排名接口
        mViewModel.observeRankRefresh(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> value) {
                // Same rule for the rank refresh: a non-empty server message takes priority over
                // the built-in text.
                if (2 == value.status) {
                    if (value.data != null && !TextUtils.isEmpty(value.data.message)) {
                        ToastUtil.showActionToast(value.data.message);
                    } else {
                        ToastUtil.showActionToast("已为您刷新车辆售卖排序，被心宜买家看到的概率更大哦");
                    }
                } else if (-1 == value.status) {
                    if (value.data != null && !TextUtils.isEmpty(value.data.message)) {
                        ToastUtil.showActionToast(value.data.message);
                    } else {
                        ToastUtil.showActionToast("每天仅有一次刷新机会，明天再来吧");
                    }
                }
            }
        });
    }

    /**
     * Shows the empty view in mode 4 with the message. Retry reloads the owner data and, like
     * refreshData, shows the loading view only when no owner info is cached yet.
     */
    private void showError(String message) {
        getEmptyView().show(4, message);
        getEmptyView().setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewModel != null) {
                    if (mViewModel.getCarOwnerInfo() == null) {
                        getLoadingView().show();
                    }
                    mViewModel.loadCarOwner();
                }
            }
        });
    }

    /**
     * Order updates and garage changes both reload the whole page through refreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateOrderEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CarGarageEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshRankEvent event) {
        // Starts a rank refresh for the event's id; the toast comes later from the rank-refresh
        // observer.
        if (mViewModel != null) {
            mViewModel.refreshRank(event.eventId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangePriceEvent event) {
        // A null event is ignored; otherwise the dialog is shown with the event's title and
        // content.
        if (event == null) {
            return;
        }
        showChangePriceDialog(event.eventId, event.title, event.content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Forwards login state to the car info card, if it is currently attached under its tag.
        ExpandFragment carInfoFragment = findFragmentByTag(TAG_CARINFO_FRAGMENT);
        if (carInfoFragment != null) {
            ((CarInfoFragment) carInfoFragment).updateLoginInfo(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        // Same forwarding for logout; nothing happens when the card is absent.
        ExpandFragment carInfoFragment = findFragmentByTag(TAG_CARINFO_FRAGMENT);
        if (carInfoFragment != null) {
            ((CarInfoFragment) carInfoFragment).updateLogoutInfo(event);
        }
    }

    private void showChangePriceDialog(final String clueId, String title, String content) {
        // One dialog is reused. The listener reads the clue id of the latest event, and later
        // events update the title and content.
        mChangePriceClueId = clueId;
        // The dialog is created once with the first event's title and content.
        if (changePriceDialog == null) {
            changePriceDialog = new ChangePriceDialog(getSafeActivity(), title, content, new ChangePriceDialog.OnPriceChangeListener() {
                @Override
                public void onPriceChanged(String price) {
                    if (mViewModel != null) {
                        Map<String, String> params = new HashMap<>();
                        // The request map carries the clue id and the price the dialog reported.
                        params.put("clueId", mChangePriceClueId);
                        params.put("applicationPrice", price);
                        mViewModel.changePrice(params);
                    }
                }
            });
        } else {
            changePriceDialog.updateContent(title, content);
        }
        // Show is skipped when the dialog is already open, so repeated events only refresh its
        // text.
        if (!changePriceDialog.isShowing()) {
            changePriceDialog.show();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 下拉刷新
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    /**
     * Each card is a FragmentData item. Its hash is recorded before insertion so the same item can
     * be recognised and removed on the next rebuild.
     */
    private void addFragments(String tag, Class<? extends ExpandFragment> clazz) {
        FragmentData data = new FragmentData(clazz, tag);
        mContentMap.put(data.hashCode(), tag);
        addItem(data);
    }

    private void removeContentFragment() {
        // Walks backward so that removing an item never shifts the positions still to be visited.
        // For example, with 5 items, removing index 3 leaves indices 0 to 2 unchanged.
        for (int i = getDataAdapter().getItemCount() - 1; i >= 0; i--) {
            Object item = getDataAdapter().getItem(i);
            if (mContentMap.containsKey(item.hashCode())) {
                removeItem(item);
            }
        }
    }

    private void displayModule() {
        // When the view model reports a count change, all cards are removed and rebuilt. Otherwise
        // the attached card fragments are just told to refresh.
        boolean isChange = mViewModel.isCountChanged();
        if (isChange) {
            removeContentFragment();
            mContentMap.clear();
            // The car info card is always added first. The counts, notification, service and BM
            // cards follow in that order, each only when its data is present.
            addFragments(TAG_CARINFO_FRAGMENT, CarInfoFragment.class);
            if (mViewModel.getNumInfo() != null) {
                new CommonShowTrack(PageType.CAR_OWNER, CarOwnerFragment.class).setEventId("901545643293").asyncCommit();
                addFragments(TAG_COUNTS_FRAGMENT, CarOwnerCountsFragment.class);
            }
            // The notification card also needs a non-null list inside the sell info.
            if (mViewModel.getSellInfo() != null && mViewModel.getSellInfo().list != null) {
                new CommonShowTrack(PageType.CAR_OWNER, CarOwnerFragment.class).setEventId("901545643295").asyncCommit();
                addFragments(TAG_NOTICATION_FRAGMENT, CarOwnerNoticationFragment.class);
            }
            if (mViewModel.getMenuInfo() != null) {
                addFragments(TAG_SERVICE_FRAGMENT, CarOwnerHostServiceFragment.class);
            }
            if (mViewModel.getBmInfo() != null) {
                new CommonShowTrack(PageType.CAR_OWNER, CarOwnerFragment.class).setEventId(mViewModel.getBmInfo().eventId).asyncCommit();
                addFragments(TAG_BMINFO_FRAGMENT, CarOwnerBMInfoFragment.class);
            }
        } else {
            refreshFragmentData();
        }
        // Recommended cars are always requested after the cards are handled. The clue id is taken
        // from the car info, or an empty string when there is none.
        mViewModel.loadSellRecommendCars(mViewModel.getCarInfo() != null ? String.valueOf(mViewModel.getCarInfo().clueId) : "");
        initBeseenTrack();
    }

    private void initBeseenTrack() {
        // Replaces any earlier scroll listener, so calling this on every reload still leaves
        // exactly one exposure listener.
        mBinding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Exposure is reported only when scrolling comes to rest, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        postRecommendCarExposure();
                    } catch (Exception e) {
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void postRecommendCarExposure() {
        // Uses completely visible positions, so partly shown rows are not counted. When no item is
        // fully visible, the layout manager returns -1, which falls below mRecommendPosition and
        // ends the method.
        int firstPosition = ((LinearLayoutManager) (getRecyclerView().getLayoutManager())).findFirstCompletelyVisibleItemPosition();
        int lastPosition = ((LinearLayoutManager) (getRecyclerView().getLayoutManager())).findLastCompletelyVisibleItemPosition();
        if (lastPosition < mRecommendPosition) {
            return;
        }
        String eventId = "";
        List<String> carIds = new ArrayList<>();
        for (int i = firstPosition; i <= lastPosition; i++) {
            // Reaching a position past the adapter's end returns without sending anything, even
            // for cars already collected.
            if (i >= getDataAdapter().getItemCount()) {
                return;
            }
            Object object = getDataAdapter().getItem(i);
            // Only List items are car rows here; head and title items are skipped.
            if (object instanceof List) {
                List<SellRecommendCarModel> list = (List<SellRecommendCarModel>) object;
                for (int j = 0; j < list.size(); j++) {
                    Object sibObject = list.get(j);
                    if (sibObject instanceof SellRecommendCarModel && sibObject != null) {
                        SellRecommendCarModel carModel = (SellRecommendCarModel) sibObject;
                        // The event id ends up as the ge of the last car visited in the visible
                        // rows.
                        eventId = carModel.ge;
                        if (!TextUtils.isEmpty(carModel.clueId)) {
                            carIds.add(carModel.clueId);
                        }
                    }
                }
            }
        }
        if (!Utils.isListEmpty(carIds)) {
            // Sends one exposure track for all visible cars, with clue ids joined by underscores,
            // for example "a_b_c".
            new CommonBeseenTrack(PageType.CAR_OWNER, CarOwnerFragment.class)
                    .putParams("cardIds", TextUtils.join("_", carIds))
                    .setEventId(eventId)
                    .asyncCommit();
        }
    }

    private void refreshData() {
        if (mViewModel != null) {
            // The loading view is shown only on the first load. Later refreshes keep the current
            // content on screen while new data arrives.
            if (mViewModel.getCarOwnerInfo() == null) {
                getLoadingView().show();
            }
            mViewModel.loadCarOwner();
        }
    }

    private void refreshFragmentData() {
        // Skipped while the adapter is empty, meaning no cards have been built yet.
        if (getDataAdapter().getItemCount() > 0) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (!Utils.isListEmpty(fragments)) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof ExpandFragment) {
                        ExpandFragment baseFragment = (ExpandFragment) fragment;
                        // Fragments that are finishing are left alone; every other ExpandFragment
                        // child gets onRefresh.
                        if (!baseFragment.isFinishing()) {
                            baseFragment.onRefresh();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSelectChange(int position) {
        // Removes the current head item and car rows before adding the chosen tab's data. The
        // title item stays, so the tab bar remains in place.
        removeItem(mViewModel.headModels);
        mViewModel.headModels.clear();
        for (Object object : mViewModel.items) {
            removeItem(object);
        }
        mViewModel.items.clear();

        // Any position other than the two tab constants clears the rows and adds nothing.
        switch (position) {
            case TYPE_ON_SALE:
                // 在售
                // 车辆信息
                if (mViewModel.getOnSaleSimilar() != null) {
                    addHeadAndCars(mViewModel.getOnSaleSimilar());
                }
                // 统计
                new CommonClickTrack(PageType.CAR_OWNER, CarOwnerFragment.class).setEventId(TYPE_ON_SALE_EVENT).asyncCommit();
                break;

            case TYPE_SOLD_OUT:
                // 已售
                // 车辆信息
                if (mViewModel.getSoldOutSimilar() != null) {
                    addHeadAndCars(mViewModel.getSoldOutSimilar());
                }
                // 统计
                new CommonClickTrack(PageType.CAR_OWNER, CarOwnerFragment.class).setEventId(TYPE_SOLD_OUT_EVENT).asyncCommit();
                break;

            default:
                break;
        }
    }

    @Override
    public String getPageName() {
        return PageType.MY.getPageType();
    }

    private void addHeadAndCars(SimilarModel similarModel) {
        // A null model adds nothing, but the head list is still added as an item even when
        // headList is empty.
        if (similarModel == null) {
            return;
        }
        // 头部view
        if (!Utils.isListEmpty(similarModel.headList)) {
            mViewModel.headModels.addAll(similarModel.headList);
        }
        addItem(mViewModel.headModels);
        // 埋点
        mRecommendPosition = mAdapter.getItemCount();
        // 车辆信息
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < similarModel.carList.size(); i = i + 2) {
            List<SellRecommendCarModel> rowList = new ArrayList<>();
            rowList.add(similarModel.carList.get(i));
            if (i < similarModel.carList.size() - 1) {
                rowList.add(similarModel.carList.get(i + 1));
            }
            items.add(rowList);
        }
        addItems(items);
        mViewModel.items.addAll(items);
    }

    private void addSimilarTitle() {
        // The same queryParams map is reused as the title item. It is cleared first so keys from
        // the other section type do not remain.
        mViewModel.queryParams.clear();
        mViewModel.queryParams.put("tag_selling", getResource().getString(R.string.same_tag_selling));
        mViewModel.queryParams.put("tag_sold", getResource().getString(R.string.same_tag_sold));
        addItem(mViewModel.queryParams);
    }

    private void addRecommendTitle() {
        // The recommendation title carries only the tag_selling key, with the last-deal-record
        // label.
        mViewModel.queryParams.clear();
        mViewModel.queryParams.put("tag_selling", getResource().getString(R.string.last_deal_record));
        addItem(mViewModel.queryParams);
    }

    private void clearRecommendCars() {
        // Each shared collection is removed from the adapter only when non-empty, and is then
        // cleared so the next section starts empty.
        if (!mViewModel.queryParams.isEmpty()) {
            removeItem(mViewModel.queryParams);
            mViewModel.queryParams.clear();
        }
        if (!mViewModel.headModels.isEmpty()) {
            removeItem(mViewModel.headModels);
            mViewModel.headModels.clear();
        }
        if (!mViewModel.items.isEmpty()) {
            for (Object object : mViewModel.items) {
                removeItem(object);
            }
            mViewModel.items.clear();
        }
    }

    @Override
    public void onClick(SellRecommendCarModel model) {
        // Opens the car's URL only when one is present. The click track is sent for any non-null
        // model, with or without a URL.
        if (model != null && !TextUtils.isEmpty(model.carUrl)) {
            Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), model.carUrl,"","");
        }
        if (model != null) {
            new CommonClickTrack(PageType.CAR_OWNER, CarOwnerFragment.class)
                    .setEventId(model.ge)
                    .asyncCommit();
        }
    }

    private ExpandFragment findFragmentByTag(String tag) {
        // Returns null while this fragment is finishing. The tag's fragment is cast to
        // ExpandFragment for the login and logout handlers.
        if (!isFinishing() && getChildFragmentManager() != null) {
            return ((ExpandFragment) (getChildFragmentManager().findFragmentByTag(tag)));
        }
        return null;
    }
}
