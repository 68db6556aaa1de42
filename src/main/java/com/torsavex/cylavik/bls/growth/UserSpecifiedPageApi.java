/*
 * Retrofit interface for the user-specified page endpoint. It sends osType and historyShowTab as
 * query parameters and returns a wrapped UserSpecifiedPageModel.
 */
package com.torsavex.cylavik.bls.growth;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.cylavik.bls.api.GrowthService;

import retrofit2.http.GET;
import retrofit2.http.Query;

@AutoCreateRepository
public interface UserSpecifiedPageApi {
    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * rather than the host root.
     */
    @GET("api/top/userSpecifiedPage")
    Response<Model<GrowthService.UserSpecifiedPageModel>> getUserSpecifiedPage(@Query("osType") String osType, @Query("historyShowTab") String historyShowTab);
}
