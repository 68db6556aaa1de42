/*
 * Extends NativeApi.UserInfo with one extra public string field, org_user_id.
 */
package com.cylavik.h5.model;

import com.torsavex.awesome.hybrid.nativeapi.NativeApi;

public class GzUserInfo extends NativeApi.UserInfo {
    public String org_user_id;
}
