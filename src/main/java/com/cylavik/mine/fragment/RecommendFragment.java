/*
 * Shows a vertical list of recommended cars inside a parent page, optionally led by one banner ad,
 * and reports clicks and exposures for both kinds of row. Card data and the ad come from a
 * NewMineViewModel scoped to the parent fragment, and loadRecommend turns them into the shared
 * items list. loadRecommend runs when the view is created, on refresh and when a
 * RemoveNewBannerEvent arrives. A MultiTypeAdapter draws each row with one of two item types
 * chosen by the element's class. Because the ad takes slot 0 when present, click and exposure code
 * shift car positions down by one before tracking.
 */
package com.cylavik.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.BaseListFragment;
import com.torsavex.galaxy.common.mvvm.view.widget.EmptyView;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.owner.BaseCarSourceModel;
import com.oblalor.android.network.model.owner.HeadModel;
import com.oblalor.android.network.model.owner.PageCardModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.new_mine.RecommedClickTrack;
import com.oblalor.android.statistic.track.new_mine.RecommendBessenTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FragmentBuyerRecommendBinding;
import com.cylavik.mine.databinding.ItemRecommendLayoutBinding;
import com.cylavik.mine.databinding.ItemUcenterAdLayoutBinding;
import com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding;
import com.cylavik.mine.event.RemoveNewBannerEvent;
import com.cylavik.mine.viewmodel.NewMineViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * List fragment whose rows are either BaseCarSourceModel cars or one BannerService.AdModel, held
 * together in an Object list.
 */
public class RecommendFragment extends BaseListFragment<Object> {
    private static final String TAG = RecommendFragment.class.getSimpleName();
    /**
     * Obtained from the parent fragment's scope, so it is the same instance the parent uses and
     * survives this fragment being recreated.
     */
    private NewMineViewModel viewModel;
    private HeadModel headModel;
    private FragmentBuyerRecommendBinding binding;
    private LayoutOwnerModuleTitleBinding titleBinding;
    private MultiTypeAdapter adapter;
    /**
     * Event id of the last loaded card; used for car click and car exposure tracking, and car
     * exposures are skipped while it is empty.
     */
    private String eventId;
    /**
     * Ad currently shown at the head of the list, or null; cleared after a banner-removal event.
     */
    private BannerService.AdModel adModel;
    /**
     * The same list instance is given to the adapter in createAdapter, so loadRecommend rebuilds
     * it in place with clear and add instead of replacing it.
     */
    private List<Object> items = new ArrayList<>();

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        clearFlags(2048);
        setFlags(1);
        if (viewModel == null) {
            // Scoped to getParentFragment(), so this assumes the fragment is hosted inside another
            // fragment; loadRecommend guards that case itself.
            viewModel = ViewModelProviders.of(getParentFragment()).get(NewMineViewModel.class);
        }
        // Needed for onEventMainThread to be called; paired with the unregister in safeDestroy.
        EventBusService.getInstance().register(this);
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        loadRecommend(false);
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        EventBusService.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemoveNewBannerEvent event) {
        // The field is nulled only after the reload, so refreshNewBannerAd still receives the old
        // ad and can pass it to removeItem.
        loadRecommend(true);
        adModel = null;
        if (viewModel != null) {
            // Clearing the ViewModel copy as well keeps later reloads from putting the ad back.
            viewModel.clearAdModel();
        }
    }

    private void loadRecommend(boolean isDeleteAd) {
        // Without a parent there is no ViewModel to read the card from, so the current list is
        // left as it is.
        if (getParentFragment() == null) {
            return;
        }
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(getParentFragment()).get(NewMineViewModel.class);
        }
        // The card is looked up from this fragment's arguments; a null card leaves the list and
        // title untouched.
        PageCardModel pageCardModel = viewModel.getCardFromBundle(getArguments());
        if (pageCardModel == null) {
            return;
        }
        eventId = pageCardModel.eventId;
        // Set before the early return, so the layout's empty state follows the card even when no
        // recommendations are present.
        binding.setIsEmpty(EmptyUtil.isEmpty(pageCardModel.mRecommendModel));
        if (EmptyUtil.isEmpty(pageCardModel.mRecommendModel)) {
            return;
        }
        items.clear();
        if (isDeleteAd) {
            if (items.size() > 0 && items.get(0) instanceof BannerService.AdModel) {
                items.remove(0);
            }
        } else {
            // On a normal load the current ad is taken from the ViewModel and put first, which is
            // why click and exposure code subtract one from car positions when slot 0 is an ad.
            adModel = viewModel.getAdModel();
            if (adModel != null) {
                items.add(0, adModel);
            }
        }
        // Cars always follow the optional ad, e.g. ad plus three cars gives positions 0 to 3 with
        // cars at 1 to 3.
        items.addAll(pageCardModel.mRecommendModel);

        this.headModel = pageCardModel.head;
        titleBinding.setHeadModel(headModel);
        // The list is pushed first; refreshNewBannerAd then adjusts the ad row and notifies the
        // adapter.
        updateData(items);
        refreshNewBannerAd(adModel, isDeleteAd);
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        // The first load waits for the view, because loadRecommend writes to binding and
        // titleBinding.
        loadRecommend(false);
    }

    @Override
    protected ViewGroup createContainerView() {
        binding = FragmentBuyerRecommendBinding.inflate(LayoutInflater.from(getContext()));
        // The included title layout is bound separately so the head model can be set on its own
        // binding.
        ViewDataBinding binding2 = DataBindingUtil.bind(binding.includeTitle.getRoot());
        titleBinding = (LayoutOwnerModuleTitleBinding) binding2;
        return (ViewGroup) binding.getRoot();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerViewDecoration(0, 0, 0, 0);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }

    @Override
    protected EmptyView createEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        // The adapter shares the items field, so item positions here match indexes into items.
        adapter = new MultiTypeAdapter<Object>(getContext(), items);
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder viewHolder, int position) {
                if (!EmptyUtil.isEmpty(items)) {
                    // Clicks outside the current list range are ignored.
                    if (position >= 0 && (position) <= items.size() - 1) {
                        Object obj = items.get(position);
                        if (obj instanceof BaseCarSourceModel) {
                            BaseCarSourceModel model = (BaseCarSourceModel) obj;
                            // Position among the cars, not counting a leading banner ad
                            int commponentPostion = position;
                            if (items.get(0) instanceof BannerService.AdModel) {
                                commponentPostion -= 1;
                            }
                            String key = MtiTrackCarExchangeConfig.buildTrackKey(PageType.MY.getPageType(),
                                    "feed",
                                    "car",
                                    String.valueOf(commponentPostion));
                            // anls_info is the map's toString, for example "{carid=X}" for a clue
                            // id X.
                            Map extraMap = new HashMap();
                            extraMap.put("carid", model.clueId);
                            // The track object receives the raw adapter position, while the mti
                            // key carries the ad-adjusted one.
                            new RecommedClickTrack(getParentFragment(), model.clueId, position).
                                    setMti(key).
                                    putParams("anls_info", extraMap.toString()).
                                    setEventId(eventId).
                                    commit();

                            String puid = model.puid;
                            // Opens the detail page from the model's url and puid with the current
                            // activity.
                            DetailUtil.openDetailByClueOrPuid(getCurrentActivity(), model.url, puid);
                        }

                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
                return false;
            }
        });
        // Each row's layout is picked by isForViewType, so cars and the ad never share a layout.
        adapter.addItemViewType(new RecommendItemType());
        adapter.addItemViewType(new RecommendAdItemType());
        return adapter;
    }


    /**
     * Given a null ad it returns without notifying the adapter. Otherwise the ad is passed to
     * removeItem and, unless this is a deletion, added back at index 0 before notifyDataChanged.
     */
    private void refreshNewBannerAd(BannerService.AdModel adModel, boolean isDeleteAd) {
        if (DLog.DEBUG) {
            DLog.log(TAG, "refreshNewBannerAd adModel : " + adModel);
        }
        if (adModel == null) {
            return;
        }
        try {
            removeItem(adModel);
            if (!isDeleteAd) {
                addItemAt(0, adModel);
            }
            notifyDataChanged();
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        }
    }

    private class RecommendItemType implements ItemViewType<Object> {

        @Override
        public int getLayoutId() {
            return R.layout.item_recommend_layout;
        }

        @Override
        public boolean isForViewType(Object o, int position) {
            if (o instanceof BaseCarSourceModel) {
                return true;
            }
            return false;
        }

        @Override
        public void convert(ViewHolder viewHolder, Object o, int position) {
            // Null holders or items are skipped rather than bound.
            if (viewHolder == null || o == null) {
                return;
            }
            if (o instanceof BaseCarSourceModel) {
                BaseCarSourceModel model = (BaseCarSourceModel) o;
                viewHolder.setItem(o);
                ItemRecommendLayoutBinding binding = (ItemRecommendLayoutBinding) viewHolder.getBinding();
                if (binding == null) {
                    return;
                }
                binding.setCarSource(model);
                // Subtitle is set before executePendingBindings so both values are applied in the
                // same pass.
                bindLicenseInfo(binding, model);
                binding.executePendingBindings();
            }
        }
    }

    private class RecommendAdItemType implements ItemViewType<Object> {

        @Override
        public int getLayoutId() {
            return R.layout.item_ucenter_ad_layout;
        }

        @Override
        public boolean isForViewType(Object o, int position) {
            if (o instanceof BannerService.AdModel) {
                return true;
            }
            return false;
        }

        @Override
        public void convert(ViewHolder viewHolder, Object o, int position) {
            // Guards against a holder or item of the wrong kind, since the cast below would fail
            // otherwise.
            if (viewHolder == null || o == null || !(o instanceof BannerService.AdModel)) {
                return;
            }
            ItemUcenterAdLayoutBinding binding = (ItemUcenterAdLayoutBinding) viewHolder.getBinding();
            final BannerService.AdModel adModel = (BannerService.AdModel) o;
            if (binding != null) {
                binding.setImageUrl(adModel.imgUrl);
                binding.imageView.setOnClickListener(new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View view) {
                        // Index is null because there is only one banner slot.
                        String key = MtiTrackCarExchangeConfig.buildTrackKey(PageType.MY.getPageType(),
                                "feed",
                                "banner",
                                null);
                        Map extraMap = new HashMap();
                        // The ad id goes into anls_info and the ad's ge value is used as the event
                        // id.
                        extraMap.put("ad_id", adModel.id);
                        new CommonClickTrack(PageType.MY, RecommendFragment.class).
                                setMti(key).
                                putParams("anls_info", extraMap.toString()).
                                setEventId(adModel.ge).
                                commit();
                        // With an empty link the click is only tracked and nothing is opened.
                        if (!TextUtils.isEmpty(adModel.link)) {
                            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(Common.getInstance().getAppContext(),
                                    adModel.link, "", "");
                        }
                    }
                });
            }

        }
    }

    /**
     * Builds "date / mileage": licenseDate A and roadHaul B give "A / B", only one present gives
     * just that value, and with both empty setSubtitle is not called, so the binding keeps
     * whatever subtitle it had.
     */
    private void bindLicenseInfo(ItemRecommendLayoutBinding binding, BaseCarSourceModel model) {
        if (model == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(model.licenseDate)) {
            builder.append(model.licenseDate);
        }
        if (!TextUtils.isEmpty(model.licenseDate) && !TextUtils.isEmpty(model.roadHaul)) {
            builder.append(" / ");
        }
        if (!TextUtils.isEmpty(model.roadHaul)) {
            builder.append(model.roadHaul);
        }
        String info = builder.toString();
        if (!TextUtils.isEmpty(info)) {
            binding.setSubtitle(info);
        }
    }

    /**
     * Reports exposure tracking for the completely visible items of the list.
     */
    public void canGoBack() {
        if (!EmptyUtil.isEmpty(items)) {
            // Nothing is reported while the list view is missing or not visible.
            if (binding == null || binding.recyclerView == null || binding.recyclerView.getVisibility() != View.VISIBLE) {
                return;
            }
            LinearLayoutManager layoutManager = ((LinearLayoutManager) binding.recyclerView.getLayoutManager());
            if (layoutManager == null) {
                return;
            }
            // Both lookups return -1 when no row is completely visible, which fails the range
            // check below and reports nothing.
            int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            if (firstVisiblePosition >= 0 && firstVisiblePosition <= items.size() - 1 && (lastCompletelyVisibleItemPosition) >= 0 && lastCompletelyVisibleItemPosition <= items.size() - 1) {
                List<String> visibleItems = new ArrayList<>();
                // Checked once per pass; if slot 0 is an ad, a car at index i is reported as i -
                // 1, so with first 0 and last 3 the cars at 1 to 3 are reported as 0 to 2.
                boolean isContainAd = items.get(0) instanceof BannerService.AdModel;
                for (int i = firstVisiblePosition; i <= lastCompletelyVisibleItemPosition; i++) {
                    Object object = items.get(i);
                    if (object instanceof BaseCarSourceModel) {
                        int componentPosition = i;
                        if (isContainAd) {
                            componentPosition -= 1;

                        }
                        BaseCarSourceModel item = (BaseCarSourceModel) object;
                        // A completely visible row is still dropped unless ViewExposureUtils also
                        // confirms it is on screen.
                        boolean isVisibility = ViewExposureUtils.isVisibleOnScreen(layoutManager.findViewByPosition(i));
                        if (isVisibility) {
                            visibleItems.add(RecommendBessenTrack.formatWithIndex(item.clueId, componentPosition));
                        }
                    } else if (object instanceof BannerService.AdModel) {
                        BannerService.AdModel item = (BannerService.AdModel) object;
                        String key = MtiTrackCarExchangeConfig.buildTrackKey(PageType.MY.getPageType(),
                                "feed",
                                "banner",
                                null);
                        Map extraMap = new HashMap();
                        extraMap.put("ad_id", item.id);
                        new CommonBeseenTrack(PageType.MY, RecommendFragment.class).
                                setMti(key).
                                putParams("anls_info", extraMap.toString()).
                                setEventId(item.ge).
                                commit();
                    }
                }
                // All visible cars of this pass go out as one event with joined ids, and only when
                // a card event id is known.
                if (!EmptyUtil.isEmpty(visibleItems) && !TextUtils.isEmpty(eventId)) {
                    String key = MtiTrackCarExchangeConfig.buildTrackKey(PageType.MY.getPageType(),
                            "feed",
                            "car",
                            null);
                    Map extraMap = new HashMap();
                    extraMap.put("carid", RecommendBessenTrack.joinIds(visibleItems));
                    new RecommendBessenTrack(getParentFragment(), RecommendBessenTrack.joinIds(visibleItems)).
                            setMti(key).
                            putParams("anls_info", extraMap.toString()).
                            setEventId(eventId).
                            commit();
                }

            }


        }
    }

    @Override
    public boolean onSafeClick(View v) {
        super.onSafeClick(v);
        v.getId();
        // Returns true for any clicked view after the base handling.
        return true;
    }

    @Override
    protected Animation createEnterAnimation() {
        return null;
    }

    @Override
    protected boolean shouldShowFooter() {
        return false;
    }

}
