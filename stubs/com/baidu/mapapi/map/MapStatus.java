// Stand-in for the Baidu map SDK: camera state of a map (plain data).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Holds only target and zoom, where Baidu's camera state also has rotation and overlook.
 */
public class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {
        private LatLng target;
        private float zoom;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
