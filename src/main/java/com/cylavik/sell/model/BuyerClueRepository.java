/*
 * Reports a sell-car clue: onProcess reads the phone and position values from the request's header
 * map and passes them to reportSellClue, returning null when no headers are set.
 */
package com.cylavik.sell.model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

public class BuyerClueRepository extends CylavikApiRepository {
    public BuyerClueRepository() {
        super();
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        return mLoginFreeApi.reportSellClue(request.headers.get("phone"),
                request.headers.get("position"));
    }
}
