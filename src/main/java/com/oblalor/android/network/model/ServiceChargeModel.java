/*
 * Carries the service package price, agreement text, short description and upgrade flag, read from
 * JSON keys by fastjson and passed through a Parcel.
 */
package com.oblalor.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 车辆详情页，开通服务 model
 *
 */

public class ServiceChargeModel implements Parcelable {

    /**
     * Empty constructor; service_upgrade keeps its default of 0 until JSON or a Parcel sets it.
     */
    public ServiceChargeModel() {
    }

    /**
     * 服务包价格（万）
     */
    @JSONField(name = "service_price")
    public String servicePrice;

    /**
     * 服务协议信息
     */

    @JSONField(name = "service_msg")
    public String service_msg;

    /**
     * 服务简短说明
     */

    @JSONField(name = "total_desc")
    public String total_desc;

    /**
     * 是否可以开通服务
     * 0:对号，1:叉号
     */
    @JSONField(name = "service_upgrade")
    public int service_upgrade = 0;

    /**
     * Reads fields in exactly the order writeToParcel writes them, three strings then the int;
     * reordering either side shifts every later value.
     */
    protected ServiceChargeModel(Parcel in) {
        servicePrice = in.readString();
        service_msg = in.readString();
        total_desc = in.readString();
        service_upgrade = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(servicePrice);
        dest.writeString(service_msg);
        dest.writeString(total_desc);
        dest.writeInt(service_upgrade);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates a
     * null-filled array.
     */
    public static final Creator<ServiceChargeModel> CREATOR = new Creator<ServiceChargeModel>() {
        @Override
        public ServiceChargeModel createFromParcel(Parcel in) {
            return new ServiceChargeModel(in);
        }

        @Override
        public ServiceChargeModel[] newArray(int size) {
            return new ServiceChargeModel[size];
        }
    };
}
