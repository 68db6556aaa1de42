/*
 * Parses an app deep link or a JSON command into an action name plus string parameters, which the
 * open-API dispatcher uses to pick and configure a command. The URL constructor strips a trailing
 * slash and the scheme prefix, decodes the query into both paramMap and paramsBundle, and forwards
 * ca_ parameters to GrowthService. For links marked with an origin it swaps in a nested URL and,
 * for outside origins, reports tracking and turns on debug mode. getHeaders and getParams hand out
 * those same two containers.
 */
package com.torsavex.cylavik.mp.openapi;

import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.OpenAPIService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

@Deprecated
public class BaseRequest implements OpenAPIService.IBaseRequest {

  private String action;
  private Bundle paramsBundle =  new Bundle();
  private String url;
  private final Map<String, String> paramMap = new HashMap<>();

  public BaseRequest() {

  }

  @Override
  public String getAction(){
    return action;
  }

  @Override
  public String getUrl() {
    return url;
  }

  public static boolean isOpenApiUri(String url) {
    // && binds tighter than ||, so the length check guards only the first startsWith; v2 and
    // router links are tested on their own.
    return url.length() >= 16 && url.startsWith("cylavik://openapi/")
	|| isOpenApiV2Uri(url) || isRouterUri(url);
  }

  public static boolean isOpenApiV2Uri(String url) {
    return url.length() >= 18
	&& url.startsWith("cylavik://openapi/v2");
  }

  public static boolean isRouterUri(String url) {
    return url.startsWith("cylavik://router");
  }

  public BaseRequest(String url) {
    this.url = url;
    String temp = url;
    if (url.endsWith("/")) {
      temp = url.substring(0, url.length() - 1);
    }
    int position = temp.length();
    int length = temp.length();
    if (temp.contains("?")) {
      position = temp.indexOf('?');
    }
    action = temp.substring(0, position);
    // The v2 prefix is tested first because it also contains the plain openapi prefix, which would
    // otherwise leave "v2" at the front of the action.
    if (action.contains("cylavik://openapi/v2")) {
      action = action.replace("cylavik://openapi/v2", "");
    } else if (action.contains("cylavik://router")) {
      action = action.replace("cylavik://router", "");
    } else {
      action = action.replace("cylavik://openapi/", "");
    }

    if (temp.contains("?")) {
      String paramString = temp.substring(position + 1, length);
      String[] paramArray = paramString.split("&");
      Map<String,String> caParams = new HashMap<>();
      for (String param : paramArray) {
        String[] pair = param.split("=");
        // Pairs that do not split into exactly two parts are dropped, such as a bare "flag" or
        // "a=b=c"; an empty value like "a=" also splits into one part and is dropped.
        if (pair.length == 2) {
          try {
            String key = URLDecoder.decode(pair[0], "UTF-8");
            String value = pair[1];
            // im_params keeps its raw encoded value; every other value is URL-decoded.
            if(!"im_params".equals(key)) {
              value = URLDecoder.decode(value, "UTF-8");
            }
            paramMap.put(key, value);
            paramsBundle.putString(key, value);
            if(!TextUtils.isEmpty(key) && key.startsWith("ca_")){
              caParams.put(key, value);
            }
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          } catch (IllegalArgumentException e) {
          }

        }
      }
      if(!CollectionUtil.isEmpty(caParams)) {
        Common.getService(GrowthService.class).saveExtraParams(caParams);
      }
    }

    // uriData wins over url when both are present; if neither is set, the original link is kept.
    if(paramsBundle.containsKey("origin")) {
      String origin = paramsBundle.getString("origin");
      String newUrl = paramsBundle.getString("uriData");
      String possibleUrl = paramsBundle.getString("url");
      if(!EmptyUtil.isEmpty(newUrl)) {
        url = newUrl;
      } else if(!EmptyUtil.isEmpty(possibleUrl)){
        url = possibleUrl;
      }
      // Only an origin of exactly "outside" records the resolved link as deeplink_url in paramMap,
      // sends the whole map to trackInput, and enables OpenAPIService debug mode.
      if ("outside".equals(origin)) {
        paramMap.put("deeplink_url",url);
        com.torsavex.awesome.common.base.Common.getService(ITrackingService.class).trackInput(paramMap);

        Common.getService(OpenAPIService.class).setDebugMode(true);
      }
    }
  }

  public BaseRequest(JSONObject json) {
    // optString gives "" when action is absent; url is left null for JSON requests.
    action = json.optString("action");
    if (json.has("params")) {
      final JSONObject jsonParmas = json.optJSONObject("params");
      Iterator iterator = jsonParmas.keys();
      while (iterator.hasNext()) {
	String key = (String) iterator.next();
	paramMap.put(key, jsonParmas.optString(key));
	paramsBundle.putString(key, jsonParmas.optString(key));
      }
    }
  }

  @Override
  public Map<String, String> getHeaders() {
    // Returns the live parameter map, not a copy, so callers see and can change the same entries
    // as the request.
    return paramMap;
  }

  @Override
  public Bundle getParams() {
    return paramsBundle;
  }
}
