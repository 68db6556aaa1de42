/*
 * Marker service type for crash handling; it declares no methods.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

public interface ICrashService extends Service {
}
