/*
 * Declares one Retrofit call that POSTs a fastjson JSONObject body to the relative path ocr; its
 * Call yields the reply parsed as a BaseResponse of OcrResponseModel.
 */
package com.torsavex.awesome.ocr.net;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.ocr.model.OcrResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NetApi {
    /**
     * 上传图片后，请求OCR服务器识别信息
     *
     * @return Call
     */
    @POST("ocr")
    Call<BaseResponse<OcrResponseModel>> recognize(@Body JSONObject body);
}
