/*
 * Declares a Service type with no methods of its own.
 */
package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;

public interface H5FaceVerifyService extends Service {

}
