// Stand-in for the Baidu map SDK: the map controller. No map is drawn here; it keeps the settings
// it is given and ignores overlays; an info window's view is put into its map view.
package com.baidu.mapapi.map;

import android.view.View;

/**
 * Records the camera, map type and location switch without drawing anything; location data and
 * status listeners are ignored here, and addOverlay gives null where Baidu returns the added
 * Overlay.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    public interface OnMapStatusChangeListener {
        default void onMapStatusChangeStart(MapStatus status) { }

        default void onMapStatusChangeStart(MapStatus status, int reason) { }

        default void onMapStatusChange(MapStatus status) { }

        default void onMapStatusChangeFinish(MapStatus status) { }
    }

    private MapStatus mapStatus = new MapStatus(null, 12);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private final MapView mapView;
    private View infoWindow;

    BaiduMap(MapView mapView) { this.mapView = mapView; }

    public MapStatus getMapStatus() { return mapStatus; }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null && update.status != null) mapStatus = update.status;
    }

    /**
     * Jumps to the new status at once, where Baidu animates the move.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public float getMinZoomLevel() { return 4f; }

    public float getMaxZoomLevel() { return 21f; }

    public void setMapType(int type) { mapType = type; }

    public int getMapType() { return mapType; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationData(MyLocationData data) { }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) { }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) { }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) { }

    public Object addOverlay(MarkerOptions options) { return null; }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window.view;
        mapView.addView(infoWindow);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) mapView.removeView(infoWindow);
        infoWindow = null;
    }

    public void clear() { }
}
