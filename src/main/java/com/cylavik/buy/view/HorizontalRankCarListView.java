/*
 * Shows a horizontally scrolling ranked list of cars under a tappable header, and reports clicks
 * and exposures for both. setData gives the cars to a multi-type adapter, which is wrapped in a
 * header/footer adapter that adds a "more" footer at the end. The stored carListInfo feeds every
 * tracking call. Tapping the header or a car opens its URL through OpenAPIService and commits a
 * click track. Exposures are sent when a scroll settles and when the host calls trackExposure.
 */
package com.cylavik.buy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.HeaderAndFooterAdapter;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.bls.common.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.utils.ViewExposureUtils;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.HorizontalRankCarListViewLayoutBinding;
import com.cylavik.buy.list.adapter.HorizontalRankCarItemViewType;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;

public class HorizontalRankCarListView extends LinearLayout {
    /**
     * Holds the last non-empty list passed to setData and is null until then; the click handlers
     * and all tracking helpers read it.
     */
    private ListCarCardModel.HorizontalCarListInfo carListInfo;
    private Context context;

    private HorizontalRankCarListViewLayoutBinding binding;
    private MultiTypeAdapter<ListCarCardModel.HorizontalCar> adapter;
    private HeaderAndFooterAdapter headerFooterAdapter;

    public HorizontalRankCarListView(Context context) {
        super(context);
        initView(context);
    }

    public HorizontalRankCarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HorizontalRankCarListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot true, so the inflated layout becomes a child of this
        // LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.horizontal_rank_car_list_view_layout, this, true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new MultiTypeAdapter<>(context);
        // The single item view type forwards each car tap, with its adapter position, to
        // onCarClick.
        adapter.addItemViewType(new HorizontalRankCarItemViewType((car, position) -> onCarClick(car, position)));

        // The car adapter is wrapped so a footer can be appended, and the RecyclerView is given
        // only the wrapper.
        headerFooterAdapter = new HeaderAndFooterAdapter(adapter);
        binding.recyclerView.setAdapter(headerFooterAdapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is reported only once a scroll settles, not on every scroll frame, so a
                // fling records only the cars it stops on.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleCars();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        binding.headerLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Nothing happens until setData has stored a list whose header URL is non-empty.
                if (carListInfo == null
                        || TextUtils.isEmpty(carListInfo.url)
                        || context == null) {
                    return;
                }

                // The last trace segment is the card's own pos, which separates a header tap from
                // car taps, whose traces use the car position.
                String logTrace = MtiTrackCarExchangeConfig.build("list", getTrackingModule(),
                        "summarize", carListInfo.pos + "");
                Common.getInstance().getService(OpenAPIService.class)
                        .openUrl(context, carListInfo.url, "", "", logTrace);

                HashMap<String, String> anlsInfo = getAnlsInfo();

                new CommonClickTrack(PageType.LIST, LookedSubscribeCardView.class)
                        .setMti(logTrace)
                        .putParams("anls_info", anlsInfo.toString())
                        .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .putParams("smrz_title", carListInfo.title)
                        .asyncCommit();
            }
        });

        // Inflated without attaching because the adapter places footer views itself; the footer
        // sits after the last car, at the adapter position equal to the car count.
        View footer = LayoutInflater.from(context).inflate(R.layout.deal_car_more_layout, binding.recyclerView, false);
        headerFooterAdapter.addFooterView(footer);
    }

    /**
     * Opens the tapped car's URL from the current activity and logs a click that carries the car's
     * clueId; a null car or one without a URL is ignored.
     */
    private void onCarClick(ListCarCardModel.HorizontalCar car, int position) {
        if (car == null || TextUtils.isEmpty(car.url)) {
            return;
        }

        String logTrace = MtiTrackCarExchangeConfig.build("list", getTrackingModule(),
                "summarize_car", position + "");
        Common.getInstance().getService(OpenAPIService.class)
                .openUrl(Common.getInstance().getCurrentActivity(), car.url, "", "", logTrace);

        HashMap<String, String> anlsInfo = getAnlsInfo();

        new CommonClickTrack(PageType.LIST, LookedSubscribeCardView.class)
                .setMti(logTrace)
                .putParams("anls_info", anlsInfo.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .putParams("smrz_title", carListInfo.title)
                .putParams("carid", car.clueId)
                .asyncCommit();
    }

    /**
     * A null or empty list hides the whole view and leaves the previous carListInfo in place.
     * Otherwise the list is stored, the header fields are bound and both adapters are refreshed so
     * the footer follows the new car count.
     */
    public void setData(ListCarCardModel.HorizontalCarListInfo carListInfo) {
        if (carListInfo == null
                || EmptyUtil.isEmpty(carListInfo.horizontalCars)) {
            setVisibility(GONE);
            return;
        }

        this.carListInfo = carListInfo;
        setVisibility(VISIBLE);
        if (binding != null) {
            binding.setCarListInfo(carListInfo);
        }

        if (adapter != null && headerFooterAdapter != null) {
            adapter.setData(carListInfo.horizontalCars);
            // The RecyclerView observes the wrapper rather than the inner adapter, so the wrapper
            // is notified too.
            adapter.notifyDataSetChanged();
            headerFooterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends one exposure track for each car whose adapter position lies in the visible range. No
     * header view is added, so positions equal car indexes, and the footer's position equals the
     * list size, which the loop never reaches. Example: with 6 cars and positions 2 to 4 visible,
     * tracks go out for indexes 2, 3 and 4. With nothing laid out both ends are -1
     * (RecyclerView.NO_POSITION), so every index fails the range check.
     */
    private void trackVisibleCars() {
        if (binding == null || binding.recyclerView == null) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePos = layoutManager.findLastVisibleItemPosition();

        if (carListInfo == null || EmptyUtil.isEmpty(carListInfo.horizontalCars)) {
            return;
        }

        for (int i = 0; i < carListInfo.horizontalCars.size(); i++) {
            if (i < firstVisiblePos || i > lastVisiblePos) {
                continue;
            }

            ListCarCardModel.HorizontalCar car = carListInfo.horizontalCars.get(i);
            if (car == null) {
                continue;
            }

            HashMap<String, String> anlsInfo = getAnlsInfo();
            new CommonBeseenTrack(PageType.LIST, LookedSubscribeCardView.class)
                    .setMti(MtiTrackCarExchangeConfig.build("list", getTrackingModule(),
                            "summarize_car", i + ""))
                    .putParams("anls_info", anlsInfo.toString())
                    .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .putParams("smrz_title", carListInfo.title)
                    .putParams("carid", car.clueId)
                    .asyncCommit();
        }
    }

    /**
     * Gives the module segment of the trace string: "recommendation" when the list is flagged
     * isRecommend, otherwise "feed", which also covers the time before setData.
     */
    private String getTrackingModule() {
        String module = "feed";
        if (carListInfo == null) {
            return module;
        }

        if (carListInfo.isRecommend) {
            module = "recommendation";
        }

        return module;
    }

    /**
     * Collects the list-level analytics fields. Callers send the map as anls_info through
     * HashMap.toString, which yields "{key=value, ...}" in no fixed order. Returns an empty map
     * before setData.
     */
    private HashMap<String, String> getAnlsInfo() {
        HashMap<String, String> params = new HashMap<>();
        if (carListInfo == null) {
            return params;
        }

        params.put("select_info", Options.getInstance().getSelectInfo());
        params.put("car_num", carListInfo.carNum + "");
        params.put("qpres", carListInfo.qpres);
        params.put("recommend_id", carListInfo.recommendId);

        return params;
    }

    /**
     * Called by the host to report the card. It does nothing unless the whole view is on screen.
     * It then sends the visible-car exposures, followed by one exposure for the card itself keyed
     * by its pos, the same trace a header click uses.
     */
    public void trackExposure() {
        if(!ViewExposureUtils.isViewFullyDisplayed(this)) {
            return;
        }

        trackVisibleCars();

        HashMap<String, String> anlsInfo = getAnlsInfo();
        new CommonBeseenTrack(PageType.LIST, LookedSubscribeCardView.class)
                .setMti(MtiTrackCarExchangeConfig.build("list", getTrackingModule(),
                        "summarize", carListInfo.pos + ""))
                .putParams("anls_info", anlsInfo.toString())
                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .putParams("smrz_title", carListInfo.title)
                .asyncCommit();
    }
}
