/*
 * Flutter routing contract: reads the initial route and opens a route with a parameter map.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

import java.util.Map;

public interface IFlutterBoostService extends Service {
    String getInitialRoute();

    void openRoute(String route, Map<String, Object> params);
}
