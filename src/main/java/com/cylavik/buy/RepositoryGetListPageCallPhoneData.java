/*
 * Fetches the list page's call-phone data without parameters. load wraps the caller's live data in
 * a NetworkRequest for the inherited load, and onProcess calls api.getListPageCallPhoneData.
 */
package com.cylavik.buy;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.buy.model.BuyListAuthModel;

public final class RepositoryGetListPageCallPhoneData
        extends BuyApiBaseRepository {

    public NetworkRequest request;

    public void load(MutableLiveData<Resource<Model<BuyListAuthModel>>> data) {
        // The raw cast lets the typed live data fit NetworkRequest's generic parameter; params
        // stay unset because onProcess never reads them.
        request = new NetworkRequest<>((MutableLiveData) data);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> p) {
        return api.getListPageCallPhoneData();
    }
}
