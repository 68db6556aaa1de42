/*
 * The read side of an open-API request: its action, its parameters as a Bundle, and the same
 * parameters as a string map.
 */
package com.oblalor.android.openapi;

import android.os.Bundle;

import java.util.Map;

public interface IBaseRequest {
    String getAction();

    Bundle getBundle();

    Map<String, String> getParams();
}
