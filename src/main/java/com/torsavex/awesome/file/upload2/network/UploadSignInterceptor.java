/*
 * Adds a form-encoded Content-Type and a fixed version header to each request, then hands the
 * builder to the base signing interceptor's own customisation.
 */
package com.torsavex.awesome.file.upload2.network;

import com.torsavex.awesome.network.SignInterceptor;

import okhttp3.Request;

/**
 * 统一处理图片上传加签逻辑
 */
public class UploadSignInterceptor extends SignInterceptor {
    @Override
    protected void customizeRequest(Request.Builder builder) {
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
        builder.addHeader("X-Ganji-VersionId", "unknown");
        super.customizeRequest(builder);
    }
}
