/*
 * Contract for fetching a URL as text, optionally with params and headers.
 */
package com.cylavik.interf;

import java.util.Map;

public interface InterfRequest {
     String request(String url);
     String requestWithParams(String url, Map<String, String> params, Map<String, String> headers);

}
