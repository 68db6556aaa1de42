/*
 * Fetches the collect-window data. onProcess reads clueId, isDiversion and barABTest from request
 * headers filled by the caller and passes them to getCollectWindow.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

public class CollectionSuccessRepository extends NewCylavikRepository {

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        // A missing key yields null for that argument; it does not stop the call.
        String clueId = request.headers.get("clueId");
        String isDiversion = request.headers.get("isDiversion");
        String barABTest = request.headers.get("barABTest");
        return api.getCollectWindow(clueId, isDiversion, barABTest);
    }
}
