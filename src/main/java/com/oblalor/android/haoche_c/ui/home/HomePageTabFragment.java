/*
 * Shows one home-page tab as a list of recommended cars, built from arguments that carry the
 * initial car list, the tab name and an event id. The fragment stays registered on the event bus
 * from create to destroy. A HomePageTabRefreshEvent whose event id matches this tab's replaces the
 * list, and a tab-change event resends the last exposure batch. The grandparent HomePageFragment
 * is given the list as a scrolling view, and it passes visible positions to postExposureListTrack.
 * These are turned into car ids in mCarIds and submitted. Tapping a car opens its details page,
 * tracks the click when an event id is set, and posts a RecommendDetailsEvent.
 */
package com.oblalor.android.haoche_c.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.adapter.RecommendAdapter;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.haoche_c.ui.home.event.HomePageTabChangeEvent;
import com.oblalor.android.haoche_c.ui.home.event.HomePageTabRefreshEvent;
import com.oblalor.android.haoche_c.ui.home.event.RecommendDetailsEvent;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.exposure.HomePageCarExposureTrack;
import com.oblalor.android.statistic.track.home_page.HomeRecommendClickTrack;
import com.oblalor.android.view.MyListView;

import common.mvvm.view.BaseUiFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageTabFragment extends BaseUiFragment {

    public static final String KEY_NAME = "tab_name";
    public static final String KEY_EVENT = "key_event";

    private MyListView mListView;
    private RecommendAdapter mRecommendAdapter;

    /**
     * The adapter was constructed with this list, and bindCarListData changes the list in place
     * before notifying the adapter.
     */
    private final List<CarModel> mCarModels = new ArrayList<>();
    /**
     * Holds the last exposure batch so that a tab change can resend it.
     */
    private final List<String> mCarIds = new ArrayList<>();
    private String mTabName;
    private String mEventId;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        EventBusService.getInstance().register(this);
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container, no list view is made and the arguments are not read.
        if (container == null) {
            return null;
        }
        mListView = createListView();
        // Must come after the list is created, because it registers mListView for scroll tracking.
        initExposureTrackHelper();

        Bundle arguments = getArguments();
        if (arguments != null) {
            initAdapter(arguments);
        }
        return mListView;
    }

    private void initAdapter(Bundle bundle) {
        mRecommendAdapter = new RecommendAdapter(
                getSafeActivity(),
                mCarModels,
                true,
                v -> {
                    Object itemObject = v.getTag();
                    // Assumes every clicked row's tag is an ItemClickModel; any other tag would
                    // throw ClassCastException.
                    final RecommendAdapter.ItemClickModel itemClickModel = (RecommendAdapter.ItemClickModel) itemObject;
                    CarDetailsActivity.start(getSafeActivity(), itemClickModel.carModel.getPuid());
                    if (!TextUtils.isEmpty(mEventId)) {
                        new HomeRecommendClickTrack(this)
                                .setClueId(itemClickModel.carModel.getClueId())
                                .setPosition(itemClickModel.position)
                                .setSaleType(itemClickModel.carModel.mSaleType)
                                .putParams("recommend", "carsource")
                                .setEventId(mEventId).submit();
                    }
                    EventBusService.getInstance().post(new RecommendDetailsEvent());
                }
        );
        // Refreshes need a known event id, so once one is set the list is kept as refreshed.
        if (mEventId == null) {
            mCarModels.clear();
            // The "key_data" list must be present, since addAll throws on null.
            mCarModels.addAll(bundle.getParcelableArrayList("key_data"));
        }
        mTabName = bundle.getString(KEY_NAME);
        mEventId = bundle.getString(KEY_EVENT);
        mListView.setAdapter(mRecommendAdapter);
    }

    private MyListView createListView() {
        MyListView listView = new MyListView(getSafeActivity());
        listView.setDividerHeight(0);
        listView.setDivider(getResource().getDrawable(R.color.transparent));
        listView.setFooterDividersEnabled(false);
        return listView;
    }

    public void initExposureTrackHelper() {
        // Assumes the fragment is nested two levels deep. Only a HomePageFragment grandparent gets
        // the list registered; otherwise scroll exposure is never reported.
        if (getParentFragment().getParentFragment() instanceof HomePageFragment) {
            ((HomePageFragment) getParentFragment().getParentFragment()).regScrollingView(mListView);
        }
    }

    public void postExposureListTrack(View scrollingView, final List<Integer> needTrackedItemPositions) {
        // Ignores other scrolling views and empty input, leaving the previous batch in mCarIds
        // unchanged.
        if (scrollingView != mListView || needTrackedItemPositions == null || needTrackedItemPositions.size() == 0 || mCarModels.size() == 0) {
            return;
        }
        int headerViewCount = mListView.getHeaderViewsCount();
        mCarIds.clear();
        for (int i = 0; i < needTrackedItemPositions.size(); i++) {
            // Adapter positions include header rows; for example, with 1 header, position 3 maps
            // to model 2. Positions outside the model range, such as footers, are dropped.
            int position = needTrackedItemPositions.get(i) - headerViewCount;
            if (position >= 0 && position < mCarModels.size()) {
                CarModel cardModel = mCarModels.get(position);
                String carId = HomePageCarExposureTrack.formatCarId(cardModel.clueId, position, cardModel.mSaleType);
                mCarIds.add(carId);
            }
        }
        postExposureTrack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomePageTabChangeEvent homePageTabChangeEvent) {
        // Resends the last batch when tabs change, without recomputing visible items.
        postExposureTrack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomePageTabRefreshEvent homePageTabChangeEvent) {
        if (homePageTabChangeEvent != null && homePageTabChangeEvent.carModels != null
                && homePageTabChangeEvent.eventId.equals(mEventId)) {
            bindCarListData(homePageTabChangeEvent.carModels);
        }
    }

    public void postExposureTrack() {
        // Needs a non-empty event id and at least one car id.
        if (!TextUtils.isEmpty(mEventId) && mCarIds.size() > 0) {
            new HomePageCarExposureTrack(this).setCarIds(mCarIds).setEventId(mEventId).submit();
        }
    }

    private void bindCarListData(List<CarModel> carModels) {
        mCarModels.clear();
        mCarModels.addAll(carModels);
        // Relies on initAdapter having run; otherwise mRecommendAdapter is null.
        mRecommendAdapter.notifyDataSetChanged();
    }
}
