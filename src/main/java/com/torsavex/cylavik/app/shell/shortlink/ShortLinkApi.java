/*
 * Declares the call that posts a short link as the form field shortlink and gets back a
 * ShortLinkModel wrapped in Model and Response.
 */
package com.torsavex.cylavik.app.shell.shortlink;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.annotation.AutoCreateRepository;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@AutoCreateRepository
public interface ShortLinkApi {

    @FormUrlEncoded
    @POST("/getSourceUrl.php")
    Response<Model<ShortLinkModel>> getSourceUrl(@Field("shortlink") String shortlink);

}
