/*
 * Lets the user pick a place on a Baidu map and returns it to the calling activity as a
 * serializable GLocation. The start point comes from intent extras, or from a CylavikCityService
 * location listener when either coordinate is missing. setStartLocation centres the map and runs a
 * nearby POI search, and each finished map movement runs that search again around the new centre.
 * Typing requests place suggestions shown in a second list. Tapping an entry in either list writes
 * gLocation and calls close(true), which returns it only if it is valid.
 */
package com.oblalor.android.haoche_c.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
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
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.baidu_location.GSearchPoi;
import com.oblalor.android.haoche_c.ui.cityService.listener.CylavikCityServiceLocationListener;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.sellinfo_collect.SearchInSellInfoClickTrack;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.recycler.GRecyclerView;
import com.oblalor.android.view.recycler.RecyclerAdapter;

import common.base.Common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The activity is its own text watcher, click listener, map status listener, suggestion listener
 * and POI result listener, so every registration below passes this.
 */
public class MapActivity extends BaseActivity implements TextWatcher, View.OnClickListener, BaiduMap.OnMapStatusChangeListener, OnGetSuggestionResultListener, GSearchPoi.OnPoiSearchResultListener {

    public static final String RESULT = "result_location";
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";
    /**
     * Sentinel meaning "no coordinate", used both as the intent default and as GLocation's initial
     * value, so a real coordinate of exactly -1 is treated as absent.
     */
    public static final double DEFAULT_LATLNG_VALUE = -1d;

    /**
     * Current candidate result, overwritten by the start location, by each nearby search's info
     * entry and by list taps; close reads it.
     */
    private GLocation gLocation = new GLocation();

    private MapView mapView;
    private BaiduMap baiduMap;
    private EditText searchEdit;
    private View poiNoDataView;
    private GRecyclerView<PoiInfo> poiRecyclerView;
    private GRecyclerView<SuggestionResult.SuggestionInfo> searchRecyclerView;

    private LatLng myLocation;// 我的定位点
    private LatLng cLocation;// 当前选中点
    /**
     * Created lazily by doSearchNearby and released in onDestroy.
     */
    private GSearchPoi nearByPoi;// 周边搜索
    private SuggestionSearch suggestionSearch;

    /**
     * Passes the sentinel for both coordinates, so setMapView falls back to the location service.
     */
    public static void start(Activity activity, int requestCode) {
        start(activity, requestCode, DEFAULT_LATLNG_VALUE, DEFAULT_LATLNG_VALUE);
    }

    /**
     * The caller receives the picked place in onActivityResult under requestCode, as the RESULT
     * extra.
     */
    public static void start(Activity activity, int requestCode, double lat, double lng) {
        Intent intent = new Intent(activity, MapActivity.class);
        // put parameters
        intent.putExtra(EXTRA_LATITUDE, lat);
        intent.putExtra(EXTRA_LONGITUDE, lng);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        findViewById(R.id.map_back).setOnClickListener(this);

        // init views
        setSearchBox();
        setMapView();
    }

    private void setSearchBox() {
        searchEdit = (EditText) findViewById(R.id.map_search);
        searchEdit.addTextChangedListener(this);

        // Hidden until onGetSuggestionResult has usable results; clearSearchHint hides it again.
        searchRecyclerView = (GRecyclerView<SuggestionResult.SuggestionInfo>) findViewById(R.id.map_search_hint);
        searchRecyclerView.setVisibility(View.GONE);
        searchRecyclerView.configureLayout(1, false);
        searchRecyclerView.setItems(null, new RecyclerAdapter.OnItemLoading<SuggestionResult.SuggestionInfo>() {
            @Override
            public View createItemView(ViewGroup parent, int viewType) {
                return LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_map_poi, parent, false);
            }

            @Override
            public void bindItemView(View view, int position, SuggestionResult.SuggestionInfo item, int viewType) {
                ((ImageView) view.findViewById(R.id.map_poi_icon))
                        .setImageResource(R.drawable.icon_map_poi);
                ((TextView) view.findViewById(R.id.map_poi_name)).setText(item.key);
                ((TextView) view.findViewById(R.id.map_poi_district))
                        .setText(Utils.join(" ", item.city, item.district));
                ((TextView) view.findViewById(R.id.map_poi_distance))
                        .setText(getDistance(myLocation, item.pt));
            }
        });

        searchRecyclerView.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener<SuggestionResult.SuggestionInfo>() {
            @Override
            public void onItemClick(View view, int position, SuggestionResult.SuggestionInfo item, int viewType) {
                // A suggestion without a point leaves gLocation unchanged, so close(true) returns
                // whatever location was stored before, if that is valid.
                if (item != null && item.pt != null) {
                    gLocation.setLocation(item.city, item.key, item.pt.latitude, item.pt.longitude);
                }
                Utils.hideKeyboard(MapActivity.this, searchEdit);
                close(true);
            }
        });

        searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the user drags the list, so the keyboard does not
                // cover the suggestions.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Utils.hideKeyboard(MapActivity.this, searchEdit);
                }
            }
        });
    }

    private void setMapView() {
        // 设置定位结果信息RecyclerView
        setPoiInfoRecycler();

        mapView = (MapView) findViewById(R.id.map_view);
        baiduMap = mapView.getMap();

        // 设置当前位置图标
        MyLocationConfiguration locationConfig = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null);
        baiduMap.setMyLocationConfigeration(locationConfig);

        // From here on, every finished pan or zoom reaches onMapStatusChangeFinish and triggers a
        // nearby search around the new centre.
        baiduMap.setOnMapStatusChangeListener(this);

        double inLat = getIntent().getDoubleExtra(EXTRA_LATITUDE, DEFAULT_LATLNG_VALUE);
        double inLng = getIntent().getDoubleExtra(EXTRA_LONGITUDE, DEFAULT_LATLNG_VALUE);
        // Both extras must differ from the sentinel; if either is absent, the current location
        // comes from the service instead.
        if (inLat != DEFAULT_LATLNG_VALUE && inLng != DEFAULT_LATLNG_VALUE) {
            setStartLocation("", "", inLat, inLng);
        } else {
            Common.getInstance().getService(CylavikCityService.class).addLocationListener(createLocationListener());
        }
    }

    private CylavikCityServiceLocationListener createLocationListener() {
        return new CylavikCityServiceLocationListener() {
            @Override
            public void onLocationChanged(String city, String name, double latitude, double longitude) {
                // onDestroy sets baiduMap to null, so a location delivered after destruction is
                // ignored rather than used to animate a destroyed map.
                if (baiduMap != null) {
                    setStartLocation(city, name, latitude, longitude);
                }
            }
        };
    }

    //  region Initializing methods

    private void setPoiInfoRecycler() {
        poiNoDataView = findViewById(R.id.map_poi_no_data);
        poiNoDataView.setOnClickListener(this);

        poiRecyclerView = (GRecyclerView<PoiInfo>) findViewById(R.id.map_poi);
        poiRecyclerView.configureLayout(1, false);
        poiRecyclerView.setItems(null, new RecyclerAdapter.OnItemLoading<PoiInfo>() {
            @Override
            public View createItemView(ViewGroup parent, int viewType) {
                return LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_map_poi, parent, false);
            }

            @Override
            public void bindItemView(View view, int position, PoiInfo item, int viewType) {
                // An item of view type 0 is drawn as the checked entry: it gets the checked icon,
                // its name is formatted through map_poi_name as HTML, and its distance is hidden.
                boolean checked = (viewType == 0);
                ((ImageView) view.findViewById(R.id.map_poi_icon))
                        .setImageResource(checked ? R.drawable.icon_map_poi_checked : R.drawable.icon_map_poi);
                ((TextView) view.findViewById(R.id.map_poi_name))
                        .setText(checked ? Html.fromHtml(getString(R.string.map_poi_name, item.name)) : item.name);
                ((TextView) view.findViewById(R.id.map_poi_district)).setText(item.address);
                ((TextView) view.findViewById(R.id.map_poi_distance))
                        .setText(getDistance(cLocation, item.location));
                ((TextView) view.findViewById(R.id.map_poi_distance))
                        .setVisibility(checked ? View.GONE : View.VISIBLE);
            }
        });

        poiRecyclerView.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener<PoiInfo>() {
            @Override
            public void onItemClick(View view, int position, PoiInfo item, int viewType) {
                // Tapping a nearby place stores it and returns immediately.
                gLocation.setLocation(item.city, item.name, item.location.latitude, item.location.longitude);
                close(true);
            }
        });

        poiRecyclerView.setOnDataChanged(new RecyclerAdapter.OnDataChanged() {
            @Override
            public void onDataChanged() {
                // The no-data view shows whenever the list becomes empty; tapping it opens the
                // keyboard on the search box (see onClick).
                poiNoDataView.setVisibility(poiRecyclerView.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    // endregion

    // region Override methods

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive the activity's lifecycle calls itself, so they are forwarded
        // here and in onPause and onDestroy.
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

        // The suggestion search is destroyed and the watcher detached before the map is torn down,
        // so late keystrokes cannot start a new request.
        destroySearch();

        baiduMap = null;
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (nearByPoi != null) {
            nearByPoi.release();
        }
    }

    // endregion

    //  region View click methods

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.map_back) {
            close(false);

        } else if (id == R.id.map_poi_no_data) {
            // Moves the user from an empty nearby list to typing a search.
            Utils.showKeyboard(this, searchEdit);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back always cancels. The event still goes to super after close has already called
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close(false);
        }
        return super.onKeyUp(keyCode, event);
    }

    // endregion

    //  region Some functions

    private void close(boolean valid) {
        // valid is not enough on its own: gLocation also needs a non-empty city and name and two
        // non-sentinel coordinates. For example, a start from intent coordinates stores "" for
        // city and name, so it stays invalid until a POI result or a tap fills them.
        if (valid && gLocation.isValid()) {
            Intent intent = getIntent();
            // Reuses the incoming intent, so the result also carries the original latitude and
            // longitude extras.
            intent.putExtra(RESULT, gLocation);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    // endregion

    //  region 百度地图相关回调

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // target is the map centre after the movement.
        LatLng center = mapStatus.target;
        doSearchNearby(center);
    }

    // 周边搜索结果回调，获取可用地址结果
    @Override
    public void onPoiResult(List<PoiInfo> nearbyPoiList, PoiInfo info) {
        if (poiRecyclerView != null) {
            poiRecyclerView.replaceItems(nearbyPoiList);
        }
        if (info != null) {
            gLocation.setLocation(info.city, info.name, info.location.latitude, info.location.longitude);
        }
    }

    // endregion

    //  region 输入检索回调

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the box hides the list and sends no request.
        if (TextUtils.isEmpty(s)) {
            clearSearchHint();
            return;
        }
        if (suggestionSearch == null) {
            suggestionSearch = SuggestionSearch.newInstance();
            suggestionSearch.setOnGetSuggestionResultListener(this);
        }
        // Sends one request per text change; results arrive later in onGetSuggestionResult.
        // myLocation stays null until a start location has been set.
        suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                .keyword(TextUtils.isEmpty(s) ? "" : s.toString())
                .location(myLocation)
                .city(""));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult result) {
        // A missing view, a missing result or an empty result hides the list instead of showing
        // stale entries.
        if (searchRecyclerView == null || result == null
                || Utils.isEmpty(result.getAllSuggestions())) {
            clearSearchHint();
            return;
        }

        List<SuggestionResult.SuggestionInfo> suggestions = result.getAllSuggestions();
        // Walks backwards, so remove(i) only shifts entries that were already checked. For
        // example, in a list of four, removing index 2 moves index 3 down to 2, which the loop has
        // already passed. This edits the list returned by the result in place.
        for (int i = suggestions.size() - 1; i >= 0; i--) {
            if (suggestions.get(i) == null || suggestions.get(i).pt == null) {
                suggestions.remove(i);
            }
        }
        // If every entry lacked a point, it returns without clearing, so any earlier suggestions
        // stay on screen.
        if (Utils.isEmpty(suggestions)) {
            return;
        }
        searchRecyclerView.setVisibility(View.VISIBLE);
        searchRecyclerView.replaceItems(suggestions);
    }
    // endregion

    private void clearSearchHint() {
        if (searchRecyclerView != null) {
            searchRecyclerView.replaceItems((List<SuggestionResult.SuggestionInfo>) null);
            searchRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onDestroy; searchEdit must already be bound by onCreate.
     */
    public void destroySearch() {
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        searchEdit.removeTextChangedListener(this);
    }

    private void setStartLocation(String city, String name, double latitude, double longitude) {
        // The start point becomes the distance origin for suggestions and the location hint for
        // suggestion requests.
        myLocation = new LatLng(latitude, longitude);
        // Searches around the start point at once, without waiting for the map animation to
        // finish.
        doSearchNearby(myLocation);
        setMapLocationData(myLocation);
        gLocation.setLocation(city, name, latitude, longitude);
    }

    private void setMapLocationData(LatLng location) {
        // Centres on the location at zoom 18; finishing the animation also reaches
        // onMapStatusChangeFinish.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder()
                        .target(location)
                        .zoom(18.0f)
                        .build());
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    private void doSearchNearby(LatLng location) {
        if (nearByPoi == null) {
            nearByPoi = GSearchPoi.newInstance(this);
            nearByPoi.setResultListener(this);
        }
        // cLocation is updated before the search, so distances in the next list are computed from
        // this centre.
        cLocation = location;
        nearByPoi.searchNearbyHouses(cLocation);
    }

    /**
     * Rounds differently below and above one kilometre. 856.7 m is truncated to "856" for
     * distance_meter. 1250 m becomes 1.25, which HALF_UP rounds to 1.3 for distance_kilometer.
     * Zero or negative distances, including identical points, give "".
     */
    public String getDistance(LatLng latLng1, LatLng latLng2) {
        double distance = DistanceUtil.getDistance(latLng1, latLng2);
        if (distance <= 0) {
            return "";
        }
        if (distance < 1000) {
            // m
            String number = String.valueOf((int) distance);
            return getString(R.string.distance_meter, number);
        } else {
            // km
            BigDecimal ditanceBigDecimal = BigDecimal.valueOf(distance / 1000).setScale(1, BigDecimal.ROUND_HALF_UP);
            return getString(R.string.distance_kilometer, String.valueOf(ditanceBigDecimal.doubleValue()));
        }
    }

    @Override
    public PageType getTrackingPageType() {
        // Identifies this screen to the tracking framework.
        return PageType.MAP_NAV;
    }

    /**
     * Ignores the view and commits a search click event asynchronously.
     */
    public void trackClick(View v) {
        (new SearchInSellInfoClickTrack(this)).asyncCommit();
    }

    /**
     * Serializable so it can travel back to the caller as an intent extra.
     */
    public static class GLocation implements Serializable {
        public String city;
        public String name;
        public double latitude = DEFAULT_LATLNG_VALUE;
        public double longitude = DEFAULT_LATLNG_VALUE;

        /**
         * Valid only with a non-empty city and name and neither coordinate equal to the sentinel.
         */
        public boolean isValid() {
            return !TextUtils.isEmpty(city) && !TextUtils.isEmpty(name)
                    && latitude != DEFAULT_LATLNG_VALUE && longitude != DEFAULT_LATLNG_VALUE;
        }

        public void setLocation(String city, String name, double latitude, double longitude) {
            this.city = city;
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
