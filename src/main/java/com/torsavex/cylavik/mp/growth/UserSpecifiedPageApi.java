/*
 * Declares a Retrofit GET call to api/top/userSpecifiedPage that sends the given OS string as the
 * osType query parameter and returns the wrapped user-specified page model.
 */
package com.torsavex.cylavik.mp.growth;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.mp.api.GrowthService;

import retrofit2.http.GET;
import retrofit2.http.Query;

@AutoCreateRepository
public interface UserSpecifiedPageApi {
    @GET("api/top/userSpecifiedPage")
    Response<Model<GrowthService.UserSpecifiedPageModel>> fetchUserSpecifiedPage(@Query("osType") String os);
}
