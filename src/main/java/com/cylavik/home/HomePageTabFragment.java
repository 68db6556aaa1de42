/*
 * Deprecated tab that shows cars from its arguments in a ListView, opens the detail page on click
 * and sends click and exposure statistics under the tab's event id. It is registered with EventBus
 * from onCreateImpl until onDestroyImpl. A HomePageTabRefreshEvent whose tabId equals mEventId
 * replaces the list, and a HomePageTabChangeEvent resends the last exposure batch. After
 * initExposureTrackHelper registers the list with the grandparent HomePageFragment, visible
 * positions reach the fragment through postExposureListTrack.
 */
package com.cylavik.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.oblalor.android.haoche_c.ui.adapter.RecommendAdapter;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.exposure.HomePageCarExposureTrack;
import com.oblalor.android.statistic.track.home_page.HomeRecommendClickTrack;
import com.cylavik.home.event.HomePageTabChangeEvent;
import com.cylavik.home.event.HomePageTabRefreshEvent;
import com.cylavik.home.event.RecommendDetailsEvent;

import common.mvvm.view.BaseUiFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class HomePageTabFragment extends BaseUiFragment {
    /**
     * Argument key holding the tab's event id, which is also matched against refresh events.
     */
    public static final String KEY_EVENT = "key_event";
    public static final String KEY_NAME = "tab_name";
    private final List<CarModel> mCarModels = new ArrayList<>();
    private final List<String> mCarIds = new ArrayList<>();
    private String mTabName;
    private String mEventId;
    private ListView mListView;
    private RecommendAdapter mRecommendAdapter;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Paired with the unregister call in onDestroyImpl, so the subscriber methods below
        // receive events only during that span.
        EventBusService.getInstance().register(this);
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container, no list is built and no adapter is set up.
        if (container == null) {
            return null;
        }
        mListView = createListView();
        initExposureTrackHelper();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments no adapter is created and the list stays empty.
            initAdapter(bundle);
        }
        return mListView;
    }

    private void initAdapter(Bundle bundle) {
        mRecommendAdapter = new RecommendAdapter(getSafeActivity(), mCarModels, true, v -> {
            // The clicked view's tag must be an ItemClickModel, which supplies both the car and
            // its position.
            RecommendAdapter.ItemClickModel item = (RecommendAdapter.ItemClickModel)v.getTag();
            DetailUtil.startDetail(getSafeActivity(), item.carModel.getPuid());
            // Click statistics are skipped without an event id, but the detail page still opens
            // and the event below is still posted.
            if (!TextUtils.isEmpty(mEventId)) {
                new HomeRecommendClickTrack(this)
                        .setCarId(item.carModel.getClueId())
                        .setPosition(item.position)
                        .setIsBaomai(item.carModel.mSaleType)
                        .putParams("recommend", "carsource")
                        .setEventId(mEventId)
                        .asyncCommit();
            }
            EventBusService.getInstance().post(new RecommendDetailsEvent());
        });
        // Refreshes need a known event id, so once one is set the list is kept as refreshed.
        if (mEventId == null) {
            // Runs only while mEventId is still null, that is, before any earlier call has set it
            // below; later calls keep the list last stored by bindCarListData.
            mCarModels.clear();
            mCarModels.addAll(bundle.getParcelableArrayList("key_data"));
        }
        mTabName = bundle.getString(KEY_NAME);
        // The event id is read only after the null check, so that check sees the value left by a
        // previous call.
        mEventId = bundle.getString(KEY_EVENT);
        mListView.setAdapter(mRecommendAdapter);
    }

    private ListView createListView() {
        ListView listView = new ListView(getSafeActivity());
        listView.setDividerHeight(0);
        listView.setDivider(getResource().getDrawable(com.oblalor.android.haoche_c.R.color.transparent));
        listView.setFooterDividersEnabled(false);
        return listView;
    }

    public void initExposureTrackHelper() {
        // Both the parent and the grandparent must be non-null; registration happens only when the
        // grandparent is a HomePageFragment.
        if (getParentFragment().getParentFragment() instanceof HomePageFragment) {
            ((HomePageFragment)getParentFragment().getParentFragment()).regScrollingView(mListView);
        }
    }

    public void postExposureListTrack(final View scrollView, final List<Integer> vis) {
        if (scrollView != mListView || vis == null || vis.size() == 0 || mCarModels.size() == 0) {
            return;
        }
        // ListView positions include header rows. Example: with one header and visible [0,1,2],
        // index 0 is skipped as -1, and 1 and 2 map to cars 0 and 1.
        final int headerCount = mListView.getHeaderViewsCount();
        mCarIds.clear();
        for (int i = 0; i < vis.size(); ++i) {
            int position = vis.get(i) - headerCount;
            if (position < 0 || position >= mCarModels.size()) {
                continue;
            }
            final CarModel clueModel = mCarModels.get(position);
            mCarIds.add(HomePageCarExposureTrack.formatCarItem(clueModel.clueId, position, clueModel.mSaleType));
        }
        postExposureTrack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomePageTabChangeEvent event) {
        // Resends whatever mCarIds the last visibility report left, so switching tabs reports that
        // batch again.
        postExposureTrack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomePageTabRefreshEvent event) {
        // A non-null event must also carry a non-null tabId, because equals is called on it
        // directly.
        if (event != null && event.carList != null && event.tabId.equals(mEventId)) {
            bindCarListData(event.carList);
        }
    }

    public void postExposureTrack() {
        // Sends only when both an event id and at least one formatted car id exist.
        if ((!TextUtils.isEmpty(mEventId)) && mCarIds.size() > 0) {
            new HomePageCarExposureTrack(this).setCarIds(mCarIds).setEventId(mEventId).asyncCommit();
        }
    }

    private void bindCarListData(List<CarModel> carList) {
        // Replaces the contents of the final list given to RecommendAdapter, then notifies the
        // adapter to redraw.
        mCarModels.clear();
        mCarModels.addAll(carList);
        mRecommendAdapter.notifyDataSetChanged();
    }
}
