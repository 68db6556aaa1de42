/*
 * Loads deal records through mLoginFreeApi. loadSellRecords gives the inherited load a request
 * with no headers, since fetchDealRecords takes no arguments.
 */
package com.oblalor.android.network.repository.sell;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.DealRecordsModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

/**
 * 取得卖车成交记录
 */
public class SellRecordsRepository extends CylavikApiRepository {

    /**
     * 取得卖车成交记录
     */
    public void loadSellRecords(MutableLiveData<Resource<Model<DealRecordsModel>>> liveData) {
        load(new NetworkRequest<Object>((MutableLiveData) liveData));
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // Nothing is read from networkRequest here, so it needs no null-headers check.
        return mLoginFreeApi.fetchDealRecords();
    }
}
