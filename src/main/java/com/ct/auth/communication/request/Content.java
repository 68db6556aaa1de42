package com.ct.auth.communication.request;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Content part of a request: the parameters put on it, in the order they were put.
 */
public class Content {
	private final Map<String, Object> params = new LinkedHashMap<>();

	public void put(String key, Object value) {
		params.put(key, value);
	}

	public JSONObject toJsonObject() throws JSONException {
		JSONObject jo = new JSONObject();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			jo.put(entry.getKey(), entry.getValue());
		}
		return jo;
	}
}
