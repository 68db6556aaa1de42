/*
 * Sends the IM agree-auth request. agreeAuth puts groupId and the current IM uid into the request
 * headers, and onProcess reads them back to call agreeInIm.
 */
package com.oblalor.android.im;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.ModelWithOneToast;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

public class ImAgreeAuthRepository extends CylavikCloudRepository {

    public void agreeAuth(MutableLiveData<Resource<Model<ModelWithOneToast>>> live, String groupId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) live);
        request.headers=new HashMap<>();
        // Empty values are left out of the map, so onProcess then passes null for that key.
        if(!TextUtils.isEmpty(groupId)) {
            request.headers.put("groupId", groupId);
        }
        String uid = ImAccountManager.getInstance().uid;
        if(!TextUtils.isEmpty(uid)) {
            request.headers.put("imUserUid", uid);
        }
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // Without a headers map, no call is made and null is returned.
        if(request.headers==null)return null;
        return mCylavikCloudApi.agreeInIm(request.headers.get("groupId"),request.headers.get("imUserUid"));
    }
}
