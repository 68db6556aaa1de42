/*
 * Loads the business data for a native IM chat. loadNativeImBusinessData stores chatId and
 * imUserUid under fixed keys in a NetworkRequest bound to the caller's LiveData and hands it to
 * the inherited load. fetchResponse then reads those keys to call api.getNativeImBusinessData, so
 * a renamed key on either side would send null.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bl.customer.communicate.im.model.NativeImBussinessData;

/**
 * 获取原生 IM 的业务数据
 */
public final class RepositoryGetNativeImBussinessData extends CommunicateIMApiBaseRepository {

    /**
     * Replaced on every load call, so it refers only to the most recent request.
     */
    public NetworkRequest request;

    public void loadNativeImBusinessData(MutableLiveData<Resource<Model<NativeImBussinessData>>> mutableLiveData,
                                         String chatId, String imUserUid) {
        request = new NetworkRequest<>((MutableLiveData) mutableLiveData);
        request.params = new ArrayMap<>();
        request.params.put("chatId", chatId);
        request.params.put("imUserUid", imUserUid);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response fetchResponse(NetworkRequest<Object> request) {
        return api.getNativeImBusinessData(request.params.get("chatId"),
                                           request.params.get("imUserUid"));
    }
}
