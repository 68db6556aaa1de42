/*
 * Shared integer status codes for success and error, plus a fixed UUID string.
 */
package com.cylavik.hfpay.util;

public interface Constants {

    int STATUS_OK = 1;

    int STATUS_ERROR = -1;

    String STR_UUID = "00001101-0000-1000-8000-00805F9B34FB";
}
