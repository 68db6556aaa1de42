/*
 * Turns request URLs into API identifiers by replacing purely numeric path segments with "{id}".
 * Calls to one endpoint with different ids therefore group together, and the query and port are
 * dropped.
 */
package tech.cylavik.component.network;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * retrieve the api from request url
 */
public class RetrieveApi {
  public static String getApiName(Request request) {
    String api;
    api = request.method() + "-" + getPath(request.url().pathSegments());
    return api;
  }

  public static String getApiUrl(HttpUrl httpUrl) {
    return httpUrl.scheme() + "://" + httpUrl.host() + "/" + getPath(httpUrl.pathSegments());
  }

  /**
   * Example: segments ["user", "123", "info"] give "user/{id}/info". Each segment is followed by
   * "/", and the last slash is trimmed; an empty list gives "".
   */
  public static String getPath(List<String> arrayPath) {
    Pattern pattern = Pattern.compile("[0-9]+");
    StringBuilder sb = new StringBuilder();
    for (String path : arrayPath) {
      if (pattern.matcher(path).matches()) {
        sb.append("{id}");
      } else {
        sb.append(path);
      }
      sb.append("/");
    }

    String api = sb.toString();
    if (!TextUtils.isEmpty(api)) {
      api = api.substring(0, api.length() - 1);
    }

    return api;
  }
}
