/*
 * Shows one tab of recommended cars as a list and reports which cars become visible. newInstance
 * stores the car list and tab name in the arguments. onCreateView builds the list and adapter from
 * them, copies the cars into mCarModels, and attaches an ExposureTrackHelper to the parent
 * NativeHomePageFragment's scroll view. Visible positions become locators in mCarIds, but
 * postExposureTrack sends them only while mCurrentType, set by TabEvent through EventBus, equals
 * this tab's name. Registration on EventBus happens in onCreate and is undone in onDestroy.
 * Tapping a car opens CarDetailsActivity with its puid and records a click event.
 */
package com.oblalor.android.haoche_c.ui.main.fragment.home_page_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.adapter.CarRecommendAdapter;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.haoche_c.ui.main.fragment.NativeHomePageFragment;
import com.oblalor.android.haoche_c.ui.main.fragment.home_page_module.event.TabEvent;
import com.oblalor.android.haoche_c.ui.splash.fragment.FeatureBaseFragment;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.statistic.track.event.ClickTrackEvent;
import com.oblalor.android.statistic.track.exposure.ExposureTrackEvent;
import com.oblalor.android.util.exposure.ExposureListener;
import com.oblalor.android.util.exposure.ExposureTrackHelper;
import com.oblalor.android.view.MyListView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomePageTabFragment extends FeatureBaseFragment {

    private static final String Key_Data = "recommend_data";
    private static final String Key_Name = "tab_name";
    /**
     * Context and resources are taken from this field rather than from this, so it must be set by
     * setFragment or by onCreate before the view is built.
     */
    private HomePageTabFragment fragment;
    private ExposureTrackHelper mHelper;
    private MyListView listView;
    private String mCurrentType;
    private String mCarType;
    private final List<CarModel> mCarModels = new ArrayList<>();
    private final List<String> mCarIds = new ArrayList<>();
    private NativeHomePageFragment mParentFrgment;

    /**
     * The list is stored as Serializable, so a List implementation that is not Serializable fails
     * at the cast with a ClassCastException.
     */
    public static HomePageTabFragment newInstance(List<CarModel> data, String name) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Key_Data, (Serializable) data);
        // The name is stored as a Serializable but read back with getString, which works because
        // it is a String.
        bundle.putSerializable(Key_Name, name);
        HomePageTabFragment fragment = new HomePageTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fallback applies only if setFragment was not called before onCreate.
        if (fragment == null) {
            fragment = this;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no list is built, so no adapter and no exposure helper are set up.
        if (container == null) {
            return null;
        }

        listView = createListView();
        if (getArguments() != null) {
            // The fragment field is used here and below. It falls back to this fragment when
            // setFragment was not called before onCreate.
            CarRecommendAdapter listAdapter = new CarRecommendAdapter(fragment.getContext(), (List<CarModel>) getArguments().getSerializable(Key_Data), true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Depends on the adapter storing its CarRecommendHolder as the clicked view's
                    // tag; the holder supplies both the puid and the position used in the click
                    // event.
                    CarRecommendAdapter.CarRecommendHolder holder = (CarRecommendAdapter.CarRecommendHolder) v.getTag();
                    Intent intent = new Intent(fragment.getContext(), CarDetailsActivity.class);
                    intent.putExtra("puid", holder.model.getPuid());
                    startActivity(intent);
                    // The click event is labelled with this tab's name from the arguments.
                    ClickTrackEvent event = new ClickTrackEvent(fragment, getArguments().getString(Key_Name));
                    event.setPositionAndClueId(holder.position, holder.model.getClueId()).commit();
                }
            });
            // The list is cleared first so a rebuilt view does not keep duplicates from an earlier
            // onCreateView.
            mCarModels.clear();
            mCarModels.addAll((List<CarModel>) getArguments().getSerializable(Key_Data));
            mCarType = getArguments().getString(Key_Name);
            listView.setAdapter(listAdapter);
            // Runs after the adapter is set, since the helper watches this listView.
            initExposureTrackHelper();
        }
        return listView;
    }

    private MyListView createListView() {
        MyListView listView = new MyListView(fragment.getContext());
        listView.setDividerHeight(0);
        listView.setDivider(fragment.getResource().getDrawable(R.color.transparent));
        return listView;
    }

    public void initExposureTrackHelper() {
        // Outside a NativeHomePageFragment parent this is null and no exposure is tracked; a
        // parent of another type throws a ClassCastException at the cast.
        mParentFrgment = (NativeHomePageFragment) fragment.getParentFragment();
        if (mParentFrgment != null) {
            if (mParentFrgment.getExposureScrollView() != null) {
                mHelper = new ExposureTrackHelper(mParentFrgment.getExposureScrollView(), listView);
                mHelper.setExposureListener(new ExposureListener() {
                    @Override
                    public void onExposure(List<Integer> positions) {
                        if (positions == null || positions.size() == 0 || mCarModels.size() == 0) {
                            return;
                        }
                        int headerCounts = listView.getHeaderViewsCount();
                        // Each callback replaces the previous batch, so mCarIds holds only the
                        // latest visible cars.
                        mCarIds.clear();
                        // Example: with 1 header, positions [0, 1, 2] and 2 cars, position 0 is
                        // skipped, and positions 1 and 2 map to cars 0 and 1.
                        for (int i = 0; i < positions.size(); i++) {
                            int position = positions.get(i);
                            // Positions include list headers; only map those that fall on a car item
                            if (position - headerCounts >= 0 && position - headerCounts < mCarModels.size()) {
                                // The locator combines the car's clueId with its index in the car
                                // list, not with the raw list position.
                                String locator = ExposureTrackEvent.buildLocator(mCarModels.get(position - headerCounts).clueId, position - headerCounts);
                                mCarIds.add(locator);
                            }
                        }
                        postExposureTrack();
                    }
                });
            }
        }
    }

    public void postExposureTrack() {
        // Only the currently selected tab reports exposure
        if (TextUtils.isEmpty(mCurrentType) || !mCurrentType.equals(mCarType)) {
            return;
        }

        // Fetched again here in case initExposureTrackHelper was not run or found no parent.
        if (mParentFrgment == null) {
            mParentFrgment = (NativeHomePageFragment) fragment.getParentFragment();
        }

        // Nothing is sent until at least one exposure callback has filled mCarIds.
        if (mCarIds.size() > 0) {
            // The event is attributed to the parent fragment and tagged with this tab's name.
            new ExposureTrackEvent(mParentFrgment).setCarIds(mCarIds).setTabName(mCarType).commit();
        }
    }

    public void setFragment(HomePageTabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * EventBus calls this on the main thread. Switching to this tab sends the batch already in
     * mCarIds again, so a tab's visible cars are reported when it becomes current.
     */
    public void onEventMainThread(TabEvent event) {
        mCurrentType = event.type;
        postExposureTrack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate, so the destroyed fragment no longer
        // receives TabEvents.
        EventBus.getDefault().unregister(this);
    }
}
