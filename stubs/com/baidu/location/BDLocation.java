// Stand-in for the Baidu location SDK: a location fix. Only the stand-in LocationClient makes these,
// always with a failed fix type (TypeServerError) and no coordinates.
package com.baidu.location;

public class BDLocation implements android.os.Parcelable {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private double altitude;
    private float radius;
    private float speed;
    private int satelliteNumber;
    private String time;
    private String addrStr;
    private String city;
    /**
     * Every location made here reports this fixed text unless a copy carries another, whereas the
     * Baidu SDK describes the actual result of the fix.
     */
    private String locTypeDescription = "location service not available";

    public BDLocation() {
    }

    public BDLocation(BDLocation other) {
        if (other != null) {
            locType = other.locType;
            latitude = other.latitude;
            longitude = other.longitude;
            altitude = other.altitude;
            radius = other.radius;
            speed = other.speed;
            satelliteNumber = other.satelliteNumber;
            time = other.time;
            addrStr = other.addrStr;
            city = other.city;
            locTypeDescription = other.locTypeDescription;
        }
    }

    public int getLocType() { return locType; }

    public void setLocType(int locType) { this.locType = locType; }

    public String getLocTypeDescription() { return locTypeDescription; }

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public double getAltitude() { return altitude; }

    public float getRadius() { return radius; }

    public float getSpeed() { return speed; }

    public int getSatelliteNumber() { return satelliteNumber; }

    public String getTime() { return time; }

    public String getAddrStr() { return addrStr; }

    public String getCity() { return city; }

    protected BDLocation(android.os.Parcel in) {
        locType = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        altitude = in.readDouble();
        radius = in.readFloat();
        speed = in.readFloat();
        satelliteNumber = in.readInt();
        time = in.readString();
        addrStr = in.readString();
        city = in.readString();
        locTypeDescription = in.readString();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(locType);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeFloat(radius);
        dest.writeFloat(speed);
        dest.writeInt(satelliteNumber);
        dest.writeString(time);
        dest.writeString(addrStr);
        dest.writeString(city);
        dest.writeString(locTypeDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(android.os.Parcel in) {
            return new BDLocation(in);
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
