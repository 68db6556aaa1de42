package com.torsavex.beetle.mp.cbl.copypassword;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints of the copy-password repositories: builds a share password and resolves a
 * password read from the clipboard back to its share info.
 */
@AutoCreateRepository
public interface MApi {

    @GET("/app/copyPassword/generate")
    Response<Model<ICopyPasswordService.GeneratePasswordModel>> generatePassword(@QueryMap Map<String, String> params);

    @GET("/app/copyPassword/shareInfo")
    Response<Model<CopyPasswordModel>> getPasswordShareInfo(@QueryMap Map<String, String> params);
}
