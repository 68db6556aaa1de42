/*
 * Defines how a communication manager opens with a callback, sends byte chunks with a timeout,
 * closes and releases. The static stopSearchDevices calls stopDiscovery2 on the BluetoothManager
 * from getInstance6, and only logs an error when that returns null.
 */
package com.dorsaza.robert.comm.api;

import android.util.Log;

import com.dorsaza.liu.comm.api.BluetoothManager;

import java.util.List;

public abstract class CommunicationManagerBase
{
  public static synchronized void stopSearchDevices()
  {
    BluetoothManager bm = BluetoothManager.getInstance6();
    
    if(bm == null)
      Log.e("CommunicationManagerBase", "stopSearchDevices--bm==null,you not start search before stopSearch");
    else 
      bm.stopDiscovery2();
  }

  public abstract void closeDevice();

  public abstract void release();

  public abstract int openDevice2(String paramString, CommunicationCallBack paramCommunicationCallBack);

  public abstract int sendData(List<byte[]> paramList, long paramLong);

  public static abstract interface DeviceSearchListener
  {
    public abstract void onSearchFinished();

    public abstract void onDeviceFound(DeviceInfo paramDeviceInfo);
  }
}
