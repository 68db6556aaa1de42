/*
 * Fetches the special list for a scene; with no loader here, callers must put "sceneId" in the
 * request headers, and a request without headers yields null.
 */
package com.cylavik.liveroom.model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

public class LiveRelatedCarsRepository extends NewCylavikRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params.headers == null) {
            return null;
        }
        return api.getLiveSpecialList(params.headers.get("sceneId"));
    }
}
