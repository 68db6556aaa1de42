/*
 * Packs the upload settings into a FinanceUploadParams model and serializes it with fastjson,
 * returning the JSON text that the upload engines pass to UploadService.
 */
package com.torsavex.awesome.finance.sdk.utils;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.finance.sdk.model.FinanceUploadParams;

public class ApiParamsConverterManager {

    /**
     * Values are copied by position, not by name: bizPath goes to bizType, and the second to
     * seventh arguments go to filePath, host, url, fileName, token and maxCount.
     */
    public static String toJsonString(String bizPath, String bucket, String accessKey, String secretKey, String acl, String baseUrl, int count) {
        FinanceUploadParams model = new FinanceUploadParams();
        model.bizType = bizPath;
        model.filePath = bucket;
        model.host = accessKey;
        model.url = secretKey;
        model.fileName = acl;
        model.token = baseUrl;
        model.maxCount = count;
        String json = JSONObject.toJSONString(model);
        return json;
    }
}
