/*
 * Fetches startup information from the backend into a LiveData. requestStartUpInfo gathers device
 * and channel values into the request's header map and hands the request to load. onProcess then
 * reads the same six keys back and passes them as arguments to api.getStartUpInfo. A key renamed
 * in one method but not the other gives null for that argument.
 */
package com.cylavik.startup.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.startup.StartUpInfoModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.oblalor.android.network.retrofit.OkHttpClientModule;
import com.oblalor.android.service.PrivanceSenseService;
import com.cylavik.framework.core.base.DeviceId;
import com.cylavik.framework.core.service.ChannelService;

import java.util.HashMap;

public class NewActivateAppRepository extends NewCylavikRepository {

    public void requestStartUpInfo(MutableLiveData<Resource<Model<StartUpInfoModel>>> liveData) {
        NetworkRequest<Object> request = new NetworkRequest(liveData);
        request.headers = new HashMap<>();
        Context context = Common.getInstance().getAppContext();
        request.headers.put("android_id", DeviceId.getAndroidId(context));
        // Set to "1" when READ_PHONE_STATE is granted and to "0" otherwise.
        request.headers.put("is_generated", PermissionUtil.hasPermission("android.permission.READ_PHONE_STATE") ? "1" : "0");
        request.headers.put("ua", OkHttpClientModule.getUserAgent());
        request.headers.put("mediaTraceId", Common.getInstance().getService(ChannelService.class).getChannelName());
        request.headers.put("oaid", PrivanceSenseService.getInstance().getOaid());
        request.headers.put("subPackageChannel", PrivanceSenseService.getInstance().getHumeDeviceId());
        // All six headers are set before load is called, because onProcess reads its arguments
        // from this map.
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // A null request gives a null response instead of making the call.
        if (request == null) return null;
        return api.getStartUpInfo(request.headers.get("android_id"),
                request.headers.get("is_generated"),
                request.headers.get("ua"),
                request.headers.get("mediaTraceId"),
                request.headers.get("oaid"),
                request.headers.get("subPackageChannel")
        );
    }
}
