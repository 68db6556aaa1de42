/*
 * Response type that adds a public type string to the inherited fields.
 */
package com.torsavex.awesome.pay.base.network;

import com.torsavex.awesome.network.fastjson.BaseResponse;

public class BaseRespData<T> extends BaseResponse<T> {

    public String type;
}
