/*
 * Holds a request as a header part and a content part. put adds fields to the content, and toJson
 * wraps both parts under "headerInfos" and "content" in one JSON string.
 */
package com.ct.auth.communication.request;

import org.json.JSONException;
import org.json.JSONObject;

public class Request {
	/**
	 * 请求头部
	 */
	public HeaderInfos headerInfos = new HeaderInfos();
	/**
	 * 请求内容
	 */
	public Content content = new Content();
	
	public HeaderInfos getHeaderInfos() {
		return headerInfos;
	}
	
	/**
	 * 放入请求参数
	 */
	public void put(String key, Object value) {
		content.put(key, value);
	}
	
	public Content getContent() {
		return content;
	}
	
	public String toJson() throws JSONException {
		JSONObject jo = new JSONObject();
		jo.put("headerInfos", getHeaderInfos().toJsonObject());
		jo.put("content", getContent().toJsonObject());
		return jo.toString();
	}
}
