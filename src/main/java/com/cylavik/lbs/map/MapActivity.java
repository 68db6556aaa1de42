/*
 * Map screen where the user picks a place, either from nearby points or from search suggestions,
 * and gets it back as the activity result. A start position comes from intent coordinates or,
 * failing that, from the location service. setStartLocation then centers the map and runs a nearby
 * search, and each finished map movement searches again around the new center. The field gLocation
 * is the running choice: start position, the POI search's selected entry and tapped rows all
 * overwrite it. close() returns gLocation under "result_location" only when a row was tapped and
 * the location is valid; the back button and back key cancel.
 */
package com.cylavik.lbs.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.utils.Utils;
import com.oblalor.android.statistic.track.sellinfo_collect.SearchInSellInfoClickTrack;
import com.oblalor.android.view.recycler.GRecyclerView;
import com.oblalor.android.view.recycler.RecyclerAdapter;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.lbs.R;
import com.cylavik.lbs.map.util.GSearchPoi;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.List;

/**
 * 地图选点页：搜索或选择附近地点，并返回所选位置
 */

public class MapActivity extends GZBaseActivity implements TextWatcher, View.OnClickListener,
        BaiduMap.OnMapStatusChangeListener, OnGetSuggestionResultListener, GSearchPoi.OnPoiSearchResultListener {

    private MapView mapView;
    private BaiduMap baiduMap;
    private GRecyclerView<PoiInfo> poiRecyclerView;
    private View poiNoDataView;
    private GSearchPoi nearByPoi;
    /**
     * Origin for suggestion distances and the suggestion search. It is set only by
     * setStartLocation, so it is null until a start position is known.
     */
    private LatLng myLocation;
    /**
     * Center of the latest nearby search, used as the origin for the POI rows' distances.
     */
    private LatLng cLocation;
    private GRecyclerView<SuggestionResult.SuggestionInfo> searchRecyclerView;
    private SuggestionSearch suggestionSearch;
    private EditText searchEdit;

    /**
     * The location that close(true) returns. Each source that updates it replaces the whole value,
     * so the last update wins.
     */
    private LocationBasedService.GLocation gLocation = new LocationBasedService.GLocation();

    /**
     * The content view must be set before the helpers below, since both look up their views in it.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_map);
        findViewById(R.id.map_back).setOnClickListener(this);
        setSearchBox();
        setMapView();
    }

    /**
     * The suggestion list starts hidden and empty; onGetSuggestionResult fills and shows it, and
     * clearSearchHint hides it again.
     */
    private void setSearchBox() {
        searchEdit = (EditText) findViewById(R.id.map_search);
        searchEdit.addTextChangedListener(this);
        searchRecyclerView = (GRecyclerView<SuggestionResult.SuggestionInfo>) findViewById(R.id.map_search_hint);
        searchRecyclerView.setVisibility(View.GONE);
        searchRecyclerView.configureLayout(RecyclerView.VERTICAL, false);
        searchRecyclerView.setItems(null, new RecyclerAdapter.OnItemLoading<SuggestionResult.SuggestionInfo>() {
            @Override
            public View createItemView(ViewGroup parent, int viewType) {
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_poi, parent, false);
            }

            // Each suggestion row shows its key, its city and district, and its distance from
            // myLocation.
            @Override
            public void bindItemView(View itemView, int viewType,
                                     SuggestionResult.SuggestionInfo item, int itemPosition) {
                ((ImageView) itemView.findViewById(R.id.map_poi_icon))
                        .setImageResource(R.drawable.icon_map_poi);
                ((TextView) itemView.findViewById(R.id.map_poi_name)).setText(item.key);
                ((TextView) itemView.findViewById(R.id.map_poi_district))
                        .setText(Utils.join(" ", item.city, item.district));
                ((TextView) itemView.findViewById(R.id.map_poi_distance))
                        .setText(getDistance(myLocation, item.pt));
            }
        });
        searchRecyclerView.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener<SuggestionResult.SuggestionInfo>() {
            @Override
            public void onItemClick(View view, int itemType, SuggestionResult.SuggestionInfo item, int itemPosition) {
                // A suggestion without a point leaves gLocation unchanged, but close(true) still
                // runs and returns whatever valid location was already held.
                if (item != null && item.pt != null) {
                    gLocation.update(item.city, item.key, item.pt.latitude, item.pt.longitude);
                }
                Utils.hideKeyboard(MapActivity.this, searchEdit);
                close(true);
            }
        });
        searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the user starts dragging the suggestion list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Utils.hideKeyboard(MapActivity.this, searchEdit);
                }
            }
        });
    }


    private void setMapView() {
        setPoiInfoRecycler();
        mapView = (MapView) this.findViewById(R.id.map_view);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode
                .NORMAL, true, null));
        baiduMap.setOnMapStatusChangeListener(this);
        // A value of -1 means the coordinate was not supplied, and both coordinates must be
        // present to skip the location service.
        double latitude = getIntent().getDoubleExtra("latitude", -1);
        double longitude = getIntent().getDoubleExtra("longitude", -1);
        if (latitude != -1 && longitude != -1) {
            // City and address are unknown for intent coordinates, so empty strings are stored in
            // gLocation.
            setStartLocation("", "", latitude, longitude);
        } else {
            // Without a start position the page waits for the location service; the listener
            // holds the page weakly and skips it once destroyed.
            Common.getInstance().getService(LocationBasedService.class).addLocationListener(createLocationListener());
        }
    }

    private LocationBasedService.LocationListener createLocationListener() {
        return createWeakLocationListener(this);
    }

    /**
     * Static, so the anonymous listener has no implicit reference to the activity; it can reach
     * the activity only through the weak reference.
     */
    private static LocationBasedService.LocationListener createWeakLocationListener(MapActivity activity) {
        final WeakReference<MapActivity> ref = new WeakReference<>(activity);
        return new LocationBasedService.LocationListener() {
            @Override
            public void onLocationUpdated(String cityName, String address, double latitude, double longitude) {
                MapActivity target = ref.get();
                // onDestroy nulls baiduMap, so this check also drops updates that arrive after
                // destroy while the activity object is still reachable.
                if (target != null && target.baiduMap != null) {
                    target.setStartLocation(cityName, address, latitude, longitude);
                }
            }
        };
    }

    private void setPoiInfoRecycler() {
        poiNoDataView = findViewById(R.id.map_poi_no_data);
        poiNoDataView.setOnClickListener(this);
        poiRecyclerView = (GRecyclerView<PoiInfo>) findViewById(R.id.map_poi);
        poiRecyclerView.configureLayout(RecyclerView.VERTICAL, false);
        poiRecyclerView.setItems(null, new RecyclerAdapter.OnItemLoading<PoiInfo>() {
            @Override
            public View createItemView(ViewGroup parent, int viewType) {
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_poi, parent, false);
            }

            @Override
            public void bindItemView(View itemView, int viewType, PoiInfo item, int itemPosition) {
                // The first row is shown as the current pick: checked icon, name formatted from an
                // HTML string resource, and its distance hidden. Other rows get the plain icon,
                // name and distance from cLocation.
                final boolean selected = itemPosition == 0;
                ((ImageView) itemView.findViewById(R.id.map_poi_icon))
                        .setImageResource(selected ? R.drawable.icon_map_poi_checked :
                                R.drawable.icon_map_poi);
                ((TextView) itemView.findViewById(R.id.map_poi_name))
                        .setText(selected ? Html.fromHtml(getString(R.string.map_poi_name, item.name)) : item.name);
                ((TextView) itemView.findViewById(R.id.map_poi_district)).setText(item.address);
                ((TextView) itemView.findViewById(R.id.map_poi_distance))
                        .setText(getDistance(cLocation, item.location));
                itemView.findViewById(R.id.map_poi_distance).setVisibility(selected ? View.GONE : View.VISIBLE);
            }
        });
        poiRecyclerView.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener<PoiInfo>() {
            @Override
            public void onItemClick(View view, int itemType, PoiInfo item, int itemPosition) {
                // Tapping any POI row stores it and returns it straight away as the result.
                gLocation.update(item.city, item.name, item.location.latitude, item.location.longitude);
                close(true);
            }
        });
        poiRecyclerView.setOnDataChanged(new RecyclerAdapter.OnDataChanged() {
            @Override
            public void onDataChanged() {
                // Shows the no-data view whenever the list ends up empty; tapping that view opens
                // the keyboard so the user can search instead.
                poiNoDataView.setVisibility(poiRecyclerView.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs its own lifecycle calls, so resume and pause are forwarded to it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the suggestion search and removes the text watcher before the map is torn down.
        destroySearch();
        // Nulling the map makes the weak location listener skip any later location updates.
        baiduMap = null;
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (nearByPoi != null) {
            nearByPoi.release();
        }
    }

    /**
     * The back button cancels the screen, and the no-data view focuses the search box with the
     * keyboard open.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.map_back) {
            close(false);
        } else if (id == R.id.map_poi_no_data) {
            Utils.showKeyboard(this, searchEdit);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key sets a cancelled result and finishes; the key event still goes on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close(false);
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * On success it returns the launching intent with "result_location" added. An invalid
     * gLocation cancels the screen, even when hasResult is true.
     */
    private void close(boolean hasResult) {
        if (hasResult && gLocation.isValid()) {
            Intent intent = getIntent();
            intent.putExtra("result_location", gLocation);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    //=======================地图监听========================

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Each time the user stops moving the map, nearby points are searched around the new center.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        doSearchNearby(mapStatus.target);
    }

    /**
     * Replaces the POI list with the new results. A selected POI also becomes the pending result,
     * so moving the map changes what a later close(true) returns.
     */
    @Override
    public void onPoiResult(List<PoiInfo> pois, PoiInfo selectedPoi) {
        if (poiRecyclerView != null) {
            poiRecyclerView.replaceItems(pois);
        }
        if (selectedPoi != null) {
            gLocation.update(selectedPoi.city, selectedPoi.name, selectedPoi.location.latitude, selectedPoi.location.longitude);
        }
    }

    //=======================搜索框========================

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        // Clearing the text hides the suggestion list instead of sending an empty query.
        if (TextUtils.isEmpty(cs)) {
            clearSearchHint();
        } else {
            // The suggestion search is created once, on the first non-empty input, and is reused
            // for every later keystroke.
            if (suggestionSearch == null) {
                suggestionSearch = SuggestionSearch.newInstance();
                suggestionSearch.setOnGetSuggestionResultListener(this);
            }
            // Each change sends a new request, biased toward myLocation and not limited to a city.
            // The empty-text branch of the ternary cannot run here.
            suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                    .keyword(TextUtils.isEmpty(cs) ? "" : cs.toString())
                    .location(myLocation)
                    .city(""));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        if (searchRecyclerView != null && res != null && !EmptyUtil.isEmpty(res.getAllSuggestions())) {
            List<SuggestionResult.SuggestionInfo> allSuggestions = res.getAllSuggestions();
            // Walks backwards so that removing an entry does not shift the indexes still to be
            // checked. Entries that are null or have no point are dropped, because rows and clicks
            // need a coordinate.
            for (int i = allSuggestions.size() - 1; i >= 0; i--) {
                if (allSuggestions.get(i) == null || allSuggestions.get(i).pt == null) {
                    allSuggestions.remove(i);
                }
            }
            if (EmptyUtil.isEmpty(allSuggestions)) {
                // If nothing usable is left, the list keeps whatever it showed before instead of
                // being cleared.
                return;
            }
            searchRecyclerView.setVisibility(View.VISIBLE);
            searchRecyclerView.replaceItems(allSuggestions);
        } else {
            // A null or empty result hides the suggestion list.
            clearSearchHint();
        }
    }

    private void clearSearchHint() {
        if (searchRecyclerView != null) {
            searchRecyclerView.replaceItems(null);
            searchRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Expects initViews to have run, because searchEdit is used without a null check.
     */
    public void destroySearch() {
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        searchEdit.removeTextChangedListener(this);
    }


    //=======================Nav========================

    private void setStartLocation(String cityName, String address, double latitude, double longitude) {
        // Records the origin first, so rows bound from the nearby search measure from it. It then
        // searches, moves the map and stores the start as the pending result.
        myLocation = new LatLng(latitude, longitude);
        doSearchNearby(myLocation);
        setMapLocationData(myLocation);
        gLocation.update(cityName, address, latitude, longitude);
    }

    private void setMapLocationData(LatLng latLng) {
        // Animates the map to the given point at zoom level 18.
        MapStatusUpdate update = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder()
                        .target(latLng)
                        .zoom(18)
                        .build());
        baiduMap.animateMapStatus(update);
    }

    private void doSearchNearby(LatLng latLng) {
        // The POI searcher is created on first use and kept until onDestroy releases it.
        if (nearByPoi == null) {
            nearByPoi = GSearchPoi.create(this);
            nearByPoi.setListener(this);
        }
        // The center is stored before the search starts, so result rows measure their distance
        // from the point that was searched.
        cLocation = latLng;
        nearByPoi.searchNearbyHouses(cLocation);
    }

    /**
     * Returns an empty string when the distance is zero or less, for example the same point. Below
     * 1000 m the meters are truncated: 850.7 m gives "850". Otherwise kilometers are rounded
     * half-up to one decimal: 1250 m gives 1.25, which becomes "1.3", and exactly 1000 m gives
     * "1.0".
     */
    public String getDistance(LatLng start, LatLng end) {
        double distance = DistanceUtil.getDistance(start, end);
        if (distance <= 0) {
            return "";
        }
        if (distance < 1000) {
            return getString(R.string.distance_meter, String.valueOf((int) distance));
        } else {
            BigDecimal decimal = BigDecimal.valueOf(distance / 1000D);
            decimal = decimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            return getString(R.string.distance_kilometer, String.valueOf(decimal.doubleValue()));
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.MAP_NAV;
    }


    /**
     * Commits one click-tracking event for this activity each time it is called; the view argument
     * is not read.
     */
    public void trackClick(View v){
        new SearchInSellInfoClickTrack(this).commit();
    }

}
