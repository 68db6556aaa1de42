/*
 * Face-verify service type holding one request code constant, 17.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

public interface IH5FaceVerifyService extends Service {
    int VIDEO_REQUEST = 17;
}
