/*
 * Receives a request's outcome: its response, or an error code and message.
 */
package com.torsavex.galaxy.common.base;

public interface Callback<Request,Response> {

    void onSuccess(Request request, Response response);

    void onFailure(Request request, int code, String error);

}
