/*
 * Rebuilds DeviceInfo objects from an Android Parcel for the Parcelable mechanism, reading the
 * channel, name and identifier in that fixed order.
 */
package com.dorsaza.robert.comm.api;

import android.os.Parcel;
import android.os.Parcelable;

class DeviceInfoCreator
  implements Parcelable.Creator
{
  /**
   * Parcel values come back in the order they were written, so these three reads must mirror the
   * order in which a DeviceInfo is written.
   */
  public DeviceInfo readDeviceInfo(Parcel parcel)
  {
    DeviceInfo info = new DeviceInfo();
    info.setChannel((CommunicationManagerBase$DeviceCommunicationChannel)parcel.readSerializable());
    info.setName(parcel.readString());
    info.setIdentifier(parcel.readString());
    return info;
  }

  public DeviceInfo[] newDeviceInfoArray(int size)
  {
    return new DeviceInfo[size];
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return readDeviceInfo(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return newDeviceInfoArray(size);
  }
}
