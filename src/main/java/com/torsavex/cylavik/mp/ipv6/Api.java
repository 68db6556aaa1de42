/*
 * Two GET calls without parameters, each answering with an ActiveIpModel wrapped in Model.
 */
package com.torsavex.cylavik.mp.ipv6;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;

import retrofit2.http.GET;

/**
 * Retrofit endpoints of the IPv6 activation repositories.
 */
public interface Api {

    @GET("/activate")
    Response<Model<ActiveIpModel>> getUserActiveIp();

    @GET("/pushActiveIp")
    Response<Model<ActiveIpModel>> pushActiveIp();
}
