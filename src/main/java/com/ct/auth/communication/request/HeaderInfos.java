package com.ct.auth.communication.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Header part of a request: the code naming the operation the server runs.
 */
public class HeaderInfos {
	private String code;

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public JSONObject toJsonObject() throws JSONException {
		JSONObject jo = new JSONObject();
		jo.put("code", code);
		return jo;
	}
}
