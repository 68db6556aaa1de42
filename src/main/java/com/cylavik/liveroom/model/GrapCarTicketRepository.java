/*
 * Pays for a car ticket through the login-free API; with no loader here, callers must fill the
 * headers under "clueId", "ticketId" and the underscored "scene_id" key.
 */
package com.cylavik.liveroom.model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

public class GrapCarTicketRepository extends CylavikApiRepository {
    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params == null) return null;
        return mLoginFreeApi.payCarTicket(params.headers.get("clueId"), params.headers.get("ticketId"), params.headers.get("scene_id"));
    }
}
