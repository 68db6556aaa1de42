/*
 * Two parameterless GET calls, /activate and /pushActiveIp, each return a Response wrapping a
 * Model of ActiveIpModel.
 */
package com.torsavex.cylavik.bls.growth.ipv6;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;

import retrofit2.http.GET;

/**
 * Retrofit endpoints of the IPv6 activation repositories.
 */
@AutoCreateRepository
public interface Api {

    @GET("/activate")
    Response<Model<ActiveIpModel>> activate();

    @GET("/pushActiveIp")
    Response<Model<ActiveIpModel>> pushActiveIp();
}
