// Stand-in for the Baidu map SDK: the user's position shown on a map (plain data).
package com.baidu.mapapi.map;

/**
 * Plain data that BaiduMap here discards; Baidu's builder also takes values such as speed and
 * satellite count.
 */
public class MyLocationData {
    public final double latitude;
    public final double longitude;
    public final float accuracy;
    public final float direction;

    MyLocationData(double latitude, double longitude, float accuracy, float direction) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.direction = direction;
    }

    public static class Builder {
        private double latitude;
        private double longitude;
        private float accuracy;
        private float direction;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder direction(float direction) {
            this.direction = direction;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(latitude, longitude, accuracy, direction);
        }
    }
}
