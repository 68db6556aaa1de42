/*
 * Drives a map screen that either picks a place or shows a saved one. initLoc starts a location
 * client whose listener filters fixes by type and passes accepted ones through mLocHander, which
 * centres the map, draws the my-location layer and then stops updates. When the map moves without
 * animateMapStatus, onMapStatusChangeFinish reverse-geocodes the new centre and the result reaches
 * the view as a POI list; searchLocation feeds keyword suggestions in a similar way.
 * mManualAnimateMap separates programmatic moves from other moves. setLocation switches to a
 * read-only look mode, and it must run before initBaiduMap for that mode to keep the map listener
 * off.
 */
package com.cylavik.im.dealersdk.fragment.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.entity.Location;
import com.cylavik.im.dealersdk.fragment.contract.LocationContract;
import com.cylavik.im.dealersdk.utils.location.BaiduUtils;
import com.cylavik.im.dealersdk.utils.location.LocationEntity;
import com.cylavik.im.dealersdk.utils.location.LocationService;
import com.cylavik.im.ui.base.base.SuperiorPresenter;
import com.tencent.mars.xlog.Log;

import java.util.LinkedList;
import java.util.List;

public class LocationPresenter extends SuperiorPresenter<LocationContract.View>
        implements LocationContract.Presenter, OnGetGeoCoderResultListener,
        OnGetSuggestionResultListener, BaiduMap.OnMapStatusChangeListener {
    private static final String TAG = "LocationPresenter";
    private LocationService mLocService;
    private BaiduMap mBaiduMap;//地图对象
    /**
     * Cached icon for geoResultMarker; getCurrentLocBitmap rebuilds it when it is null or its
     * bitmap has been recycled.
     */
    private BitmapDescriptor mCurrentLocBitmap;
    /**
     * Non-null only in look mode; locationDisplay reads its latitude and longitude strings.
     */
    private com.cylavik.im.dealersdk.entity.Location mLocation; //展示的位置
    private GeoCoder mSearch;
    private SuggestionSearch mSuggestionSearch;
    /**
     * Passed to BaiduUtils.Algorithm together with each accepted fix.
     */
    private LinkedList<LocationEntity> locationList = new LinkedList<>();
    //地图是否是由程序控制而改变
    private boolean mManualAnimateMap = false;

    /**
     * Set only by a non-null setLocation and never cleared; initBaiduMap reads it to decide
     * whether to listen for map moves.
     */
    private boolean mIsLookMode = false;

    /**
     * Receives the fixes posted by listener, with the BDLocation stored under the key "loc" in the
     * bundle that BaiduUtils.Algorithm built.
     */
    private Handler mLocHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                Bundle bundle = msg.getData();
                BDLocation location = bundle.getParcelable("loc");
                if (null != location) {
                    LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());
                    setMapStatus(loc);
                    currentLocationDisplay(location);
                    // Unregistering after the first handled fix makes the fix one-shot, so later
                    // updates do not pull the map away from where the user moves it.
                    stopLocation();
                }

            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, "");
            }

        }
    };

    BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only the listed fix types are accepted; any other type, or a null location, goes to
            // the view as an error that shows the type code, or null.
            if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeOffLineLocation
                    || location.getLocType() == 160
                    || location.getLocType() == BDLocation.TypeNetWorkLocation)) {
                Message msg = mLocHander.obtainMessage();
                Bundle bundle = BaiduUtils.Algorithm(location, locationList);
                // When BaiduUtils.Algorithm returns null, no message is sent and that fix is
                // dropped.
                if (null != bundle) {
                    bundle.putParcelable("loc", location);
                    msg.setData(bundle);
                    mLocHander.sendMessage(msg);
                }
            } else {
                mView.poiDisplay(null, true, "位置获取失败：" + (location != null ? location.getLocType() : null));
            }
        }
    };


    public LocationPresenter(LocationContract.View view) {
        super(view);
    }

    /**
     * Lazily builds the marker icon and rebuilds it after recycleCurrentLocBitmap, so callers
     * always get an icon whose bitmap is not recycled.
     */
    private BitmapDescriptor getCurrentLocBitmap(){
        if(null == mCurrentLocBitmap ||
                mCurrentLocBitmap.getBitmap().isRecycled()){
            mCurrentLocBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_current_marker);
        }
        return mCurrentLocBitmap;
    }

    @Override
    public void animateMapStatus(LatLng loc) {
        // Raised before the animation so that the status callbacks it triggers skip the overlay
        // clear and the reverse geocode; onMapStatusChangeFinish lowers it again.
        mManualAnimateMap = true;
        //以动画方式移动地图位置
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(loc));
    }


    //当前位置图标显示
    public void currentLocationDisplay(BDLocation location) {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(360)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);
        //自定义定位图标
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.navi_map_gps_locked);//定制定位图标
        // The last two arguments are the fill and stroke colours of the accuracy circle drawn
        // around the custom icon in FOLLOWING mode.
        MyLocationConfiguration config = new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker, 0xAA87CEFA, 0x87CEFA);
        mBaiduMap.setMyLocationConfiguration(config);

    }

    @Override
    public void destroySearch() {
        if(null != mSearch){
            mSearch.destroy();
        }

        if(null != mSuggestionSearch) {
            mSuggestionSearch.destroy();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        //token 为 null 时清除所有消息
        if(null != mLocHander) {
            // Dropping queued fixes keeps the handler from touching the map or the view after
            // detach.
            mLocHander.removeCallbacksAndMessages(null);
        }
    }

    public void disableMyLocation(){
        if(null != mBaiduMap){
            mBaiduMap.setMyLocationEnabled(false);
        }
    }

    @Override
    public void geoResultMarker(LatLng pt) {
        //清除地图上的图标
        mBaiduMap.clear();
        //构建Marker图标
        MarkerOptions markerOptions = new MarkerOptions().position(pt).icon(getCurrentLocBitmap());
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(markerOptions);
    }

    public Location getLocation(){
        return mLocation;
    }


    @Override
    public void initBaiduMap(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //地图缩放
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
        //查看模式下不监听地图状态变化
        if(!mIsLookMode){
            // Because this listener is the only path to reverse geocoding, a viewed location stays
            // in place without triggering searches, but only if setLocation ran first.
            mBaiduMap.setOnMapStatusChangeListener(this);
        }
    }

    @Override
    public void initLoc() {
        //获取LocationService单例
        mLocService = LocationService.getInstance();
        mLocService.initClient();

        LocationClientOption mOption = mLocService.getDefaultLocationClientOption();
        //设置定位模式：低功耗
        mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        //设置返回的定位结果坐标系
        mOption.setCoorType("bd09ll");

        // The option has to be applied before start so that the fix uses battery-saving mode and
        // bd09ll coordinates.
        mLocService.setLocationOption(mOption);

        //注册监听
        mLocService.registerListener(listener);
        mLocService.start();


        //初始化搜索模块，注册地址结果监听事件
        mSearch = GeoCoder.newInstance();
        // reverseGeoCode and searchLocation use these searchers, so they depend on initLoc having
        // run.
        mSearch.setOnGetGeoCodeResultListener(this);

        //搜索结果回调
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
    }

    public boolean isLookMode(){
        return mIsLookMode;
    }

    @Override
    public void locationDisplay() {
        // Without a stored location there is nothing to show.
        if(null == mLocation){
            return ;
        }


        String lat = mLocation.getLat();
        String lng = mLocation.getLng();

        double dLat = 0;
        double dLng = 0;

        // If parsing throws, the error is logged and any coordinate not yet parsed stays 0; for
        // example, lat "39.9" with lng "x" gives (39.9, 0), and a bad lat gives (0, 0).
        try {
            dLat = Double.parseDouble(lat);
            dLng = Double.parseDouble(lng);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }

        final LatLng point = new LatLng(dLat, dLng);

        // This calls the map directly instead of animateMapStatus, so mManualAnimateMap stays
        // false.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));

        //移动到指定位置后执行 标点
        ThreadManager.d(new Runnable() {
            @Override
            public void run() {
                //添加标记
                geoResultMarker(point);
            }
        }, 300);
    }


    /**
     * No forward geocode is requested here, so this callback has nothing to handle.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    //根据经纬度获取详细位置列表
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Results can arrive after detachView; returning here keeps them away from a released
        // view.
        if (!isAttached()) {
            return;
        }
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // A successful result with no location is dropped without updating the view.
            if (reverseGeoCodeResult.getLocation() == null) {
                return;
            }
            List<PoiInfo> poiInfo = reverseGeoCodeResult.getPoiList();
            mView.poiDisplay(poiInfo, false, "");
            return;
        }
        // On error or a null result, the view disables its control and gets the error code, or
        // null.
        mView.updateRightTvState(false);
        mView.poiDisplay(null, true, "附近没有地标："
                + (reverseGeoCodeResult != null ? reverseGeoCodeResult.error : null));
    }

    //搜索地址列表
    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        if (!isAttached()) {
            return;
        }
        if (suggestionResult != null && suggestionResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<SuggestionResult.SuggestionInfo> suggestionInfos = suggestionResult.getAllSuggestions();
            mView.suggestionsDisplay(suggestionInfos, false);
            return;
        }
        // Failures are reported through poiDisplay, not suggestionsDisplay, with the error code
        // appended.
        mView.updateRightTvState(false);
        mView.poiDisplay(null, true, "没有搜索结果:"
                + (suggestionResult != null ? suggestionResult.error : null));
    }


    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        // Only moves that did not start from animateMapStatus clear the overlays and show the
        // fixed centre marker, so the centre marks the spot being picked.
        if(!mManualAnimateMap) {
            mBaiduMap.clear();
            mView.showCenterMarker(true);
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * After this, getCurrentLocBitmap sees the recycled bitmap and creates a fresh icon on its
     * next use.
     */
    public void recycleCurrentLocBitmap() {
        if(null != mCurrentLocBitmap) {
            mCurrentLocBitmap.recycle();
        }
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        //移动后请求附近地标
        if(mManualAnimateMap) {
            Log.i(TAG, "onMapStatusChangeFinish 手动移动地图，不请求逆地理编码");
            // Resetting here makes the flag cover exactly one programmatic move, so the next other
            // move reverse-geocodes again.
            mManualAnimateMap = false;
            return ;
        }

        if (mapStatus == null) {
            return;
        }
        LatLng latLngCenter = mapStatus.target;
        if (latLngCenter == null) {
            return;
        }
        // The centre of the finished move is looked up, and the answer arrives in
        // onGetReverseGeoCodeResult.
        reverseGeoCode(latLngCenter);
    }

    //根据经纬度获取详细位置列表
    @Override
    public void reverseGeoCode(LatLng latLngCenter) {
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLngCenter));
    }

    public void searchLocation(String city, String location) {
        if(TextUtils.isEmpty(city)){
            // An empty city falls back to a fixed default city, so the suggestion request always
            // has a city scope.
            city = "北京";
        }
        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().city(city).keyword(location));
    }

    public void setLocation(Location location){
        mLocation = location;
        //有location是查看详情，只能查看不可编辑
        if(null != mLocation) {
            // Passing null later does not leave look mode, because the flag is only ever set here.
            mIsLookMode = true;
        }
    }

    public void setMapStatus(LatLng loc) {
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(loc));
    }

    @Override
    public void stopLocation() {
        // Before initLoc, mLocService is null and this does nothing; the handler calls it after
        // every fix it handles.
        if (null != mLocService) {
            mLocService.unregisterListener(listener);
            mLocService.stop();
        }
    }


}
