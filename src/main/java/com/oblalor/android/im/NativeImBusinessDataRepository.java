/*
 * Fetches business data for a native IM chat. It stores the chat id and the IM user uid in the
 * request's header map, attaches that to the caller's LiveData and calls load. onProcess reads
 * both values back and passes them to the API as separate arguments.
 */
package com.oblalor.android.im;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.NativeImBussinessData;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

public class NativeImBusinessDataRepository extends CylavikCloudRepository {

    public void getBusinessData(MutableLiveData<Resource<Model<NativeImBussinessData>>> responseData, String chatId, String imUserUid) {
        NetworkRequest<Object> request = new NetworkRequest(responseData);
        request.headers = new HashMap<>();

        // Only non-empty values are stored.
        if (!TextUtils.isEmpty(chatId)) {
            request.headers.put("chatId", chatId);
        }
        if (!TextUtils.isEmpty(imUserUid)) {
            request.headers.put("imUserUid", imUserUid);
        }

        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // A key that was never stored comes back as null from HashMap.get, so an empty chat id or
        // uid reaches the API as null.
        return mCylavikCloudApi.fetchNativeImChatData(request.headers.get("chatId"), request.headers.get("imUserUid"));
    }
}
