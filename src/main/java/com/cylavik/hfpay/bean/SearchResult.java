/*
 * Describes one scanned Bluetooth device by name, address, signal strength and raw scan record,
 * and can be passed in a Parcel. Equality uses only name and address. The getters replace an empty
 * name with "NULL" and an empty address with "". The device object and bond flag are set
 * separately through setters.
 */
package com.cylavik.hfpay.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.Arrays;

@Keep
public class SearchResult implements Parcelable {

    /**
     * Not set by either public constructor; it is filled by setDevice or by reading a parcel.
     */
    private BluetoothDevice device;

    public String name;
    public String address;
    public int rssi;
    public byte[] scanRecord;
    /**
     * Not written to the parcel, so a copy read back always has false.
     */
    public boolean isBond;


    public SearchResult(String name, String address) {
        this(name, address, 0, null);
    }

    public SearchResult(String name, String address, int rssi, byte[] scanRecord) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Equal when name and address match; rssi, scanRecord, device and isBond are ignored. A
        // null name or address matches only another null.
        if (obj != null && SearchResult.class == obj.getClass()) {
            final SearchResult other = (SearchResult) obj;

            return TextUtils.equals(name, other.name)
                    && TextUtils.equals(address, other.address);
        }

        return false;
    }

    /**
     * Returns "" for both null and empty, so callers never get null.
     */
    public String getAddress() {
        return TextUtils.isEmpty(address) ? "" : address;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * A null or empty name comes back as the literal text "NULL".
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? "NULL" : name;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isBond() {
        return isBond;
    }

    public void setBond(boolean bond) {
        isBond = bond;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    @NonNull
    @Override
    public String toString() {
        // Builds a JSON-like text with single-quoted values; a null name prints as 'null' and a
        // null scanRecord prints as null.
        return "{\"name\":\'" + name + "\', "
                + "\"address\":\'" + address + "\', "
                + "\"rssi\":" + rssi + ", "
                + "\"scanRecord\":" + Arrays.toString(scanRecord) + "}";
    }


    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly, or
        // fields will be read into the wrong slots.
        dest.writeParcelable(device,0);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeInt(rssi);
        // A null array is written as a null marker, and createByteArray returns null for it.
        dest.writeByteArray(scanRecord);
    }

    public SearchResult(Parcel parcel){
        // The BluetoothDevice class loader is needed so the device can be rebuilt from the parcel.
        device = parcel.readParcelable(BluetoothDevice.class.getClassLoader());
        name = parcel.readString();
        address = parcel.readString();
        rssi = parcel.readInt();
        scanRecord = parcel.createByteArray();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SearchResult> CREATOR = new Parcelable.Creator<SearchResult>(){
        @Override
        public SearchResult createFromParcel(Parcel parcel){
            return new SearchResult(parcel);
        }

        @Override
        public SearchResult[] newArray(int i){
            // Returns an array of the given size with every slot null.
            return new SearchResult[i];
        }
    };
}
