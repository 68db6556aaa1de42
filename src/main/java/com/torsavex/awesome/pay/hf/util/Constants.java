/*
 * Defines a success code, a failure code and a UUID string shared as interface constants.
 */
package com.torsavex.awesome.pay.hf.util;

public interface Constants {
    /**蓝牙请求成功**/
    int STATUS_OK = 1;
    /**蓝牙请求失败**/
    int STATUS_ERROR = -1;
    /**使用uuid来建立通信，传输的是字节流**/
    String STR_UUID = "00001101-0000-1000-8000-00805F9B34FB";
}
