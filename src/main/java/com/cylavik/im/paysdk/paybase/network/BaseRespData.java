/*
 * Response envelope that adds a string type field to the base response.
 */
package com.cylavik.im.paysdk.paybase.network;

import android.support.annotation.Keep;

import tech.cylavik.component.network.fastjson.BaseResponse;

@Keep
public class BaseRespData<T> extends BaseResponse<T> {
    public String type;
}
