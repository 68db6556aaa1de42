/*
 * Request whose header code is "getAccessCodeDailySdk". Each setter stores one value (androidId,
 * errorDesc, requestUrl, deviceId) under its key in the content that toJson serializes.
 */
package com.ct.auth.communication.request;

public class GetAccessCodeDailyRequest extends Request {
	public GetAccessCodeDailyRequest() {
		getHeaderInfos().setCode("getAccessCodeDailySdk");
	}
    
	public void setAndroidId(String androidId) {
		put("androidId", androidId);
	}
	
	/**
	 * 错误描述
	 */
	public void setErrorDesc(String errorDesc) {
		put("errorDesc", errorDesc);
	}

	public void setRequestUrl(String requestUrl) {
		put("requestUrl", requestUrl);
	}

    public void setDeviceId(String deviceId) {
        put("deviceId", deviceId);
    }


}
