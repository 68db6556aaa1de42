/*
 * Parcelable record of one Bluetooth scan hit: name, address, signal strength, raw scan record,
 * the device object and a bond flag. The Parcel constructor must read the fields in the same order
 * that writeToParcel writes them. The getters substitute "NULL" for an empty name and "" for an
 * empty address, while toString and equals use the raw fields.
 */
package com.torsavex.awesome.pay.hf.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;

public class SearchResult implements Parcelable {
    private BluetoothDevice device;
    public String name;
    public String address;
    public int rssi;
    public byte[] scanRecord;
    /**
     * Not written to the parcel, so a copy rebuilt through CREATOR always has false.
     */
    public boolean isBond;

    public SearchResult(String name, String address) {
        this(name, address, 0, null);
    }

    public SearchResult(String name, String address, int rssi,
                        byte[] scanRecord) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public boolean isBond() {
        return isBond;
    }

    public void setBond(boolean bond) {
        isBond = bond;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public String getName() {
        // Empty covers both null and "", so callers never see null here.
        return TextUtils.isEmpty(name) ? "NULL" : name;
    }

    public String getAddress() {
        return TextUtils.isEmpty(address) ? "" : address;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public String toString() {
        // The text form uses the raw name and address, so null fields print as null, and the scan
        // record is listed byte by byte.
        return "{" +
                "\"name\":'" + name + '\'' +
                ", \"address\":'" + address + '\'' +
                ", \"rssi\":" + rssi +
                ", \"scanRecord\":" + Arrays.toString(scanRecord) +
                '}';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Write order is device, name, address, rssi, scanRecord; any change here must be matched
        // in the Parcel constructor.
        out.writeParcelable(device, 0);
        out.writeString(name);
        out.writeString(address);
        out.writeInt(rssi);
        out.writeByteArray(scanRecord);
    }

    public static final Creator<SearchResult> CREATOR = new Creator<SearchResult>() {
        public SearchResult createFromParcel(Parcel source) {
            return new SearchResult(source);
        }

        public SearchResult[] newArray(int size) {
            return new SearchResult[size];
        }
    };

    public SearchResult(Parcel in) {
        this.device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        this.name = in.readString();
        this.address = in.readString();
        this.rssi = in.readInt();
        // createByteArray returns null when a null array was written, so a missing scan record
        // survives the round trip.
        this.scanRecord = in.createByteArray();
    }

    /**
     * Equality uses only name and address; device, rssi, scan record and bond state are ignored.
     * A null name or address matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchResult that = (SearchResult) o;
        return TextUtils.equals(name, that.name) && TextUtils.equals(address, that.address);
    }
}
