/*
 * Pulls data out of a JSON push message string using fastjson. Both methods parse the whole string
 * and look inside only when a top-level "_jmsgid_" key is present, then follow m_content to
 * n_extras.
 */
package com.torsavex.awesome.push.Util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class MiUtil {

	public static JSONObject parseExtras(String message){
		if(TextUtils.isEmpty(message)){
			return null;
		}
		JSONObject allData = JSON.parseObject(message);
		if(allData.containsKey("_jmsgid_")){
			JSONObject messagec = allData.getJSONObject("m_content");
			if(messagec != null && messagec.containsKey("n_extras")){
				return messagec.getJSONObject("n_extras");
			}
		}
		return null;
	}

	/**
	 * Returns the input unchanged when it is null or empty, lacks "_jmsgid_", or lacks n_extras;
	 * otherwise it returns n_extras.content, which may be null.
	 */
	public static String extractContent(String message) {
		if (message == null || message.length() == 0) {
			return message;
		}
		JSONObject allData = JSON.parseObject(message);
		if (allData.containsKey("_jmsgid_")) {
			JSONObject messagec = allData.getJSONObject("m_content");
			if (messagec != null && messagec.containsKey("n_extras")) {
				JSONObject extra = messagec.getJSONObject("n_extras");
				String content =  extra.getString("content");
				return content;
			} else {
				return message;
			}
		} else {
			return message;
		}
	}
}
