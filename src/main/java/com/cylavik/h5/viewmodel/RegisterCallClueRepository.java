/*
 * Reports a call clue with a coordinate. reportCallClue gathers the login phone, token and channel
 * at call time and puts them, with a fixed "android" source, into the headers map, then calls
 * load. onProcess reads these five keys back in order to call AppBeginApi.reportCallClue. The
 * result goes into a LiveData created locally, which no caller receives.
 */
package com.cylavik.h5.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.network.retrofit.WuxianFreeRepository;
import com.cylavik.framework.core.service.ChannelService;

import common.base.Common;
import common.mvvm.model.NetworkRequest;

import java.util.HashMap;

public class RegisterCallClueRepository extends WuxianFreeRepository {
    public void reportCallClue(String coordinate) {
        MutableLiveData result = new MutableLiveData<>();
        NetworkRequest request = new NetworkRequest<>(result);
        request.headers = new HashMap<>();
        request.headers.put("coordinate", coordinate);
        // The phone, token and channel are read from shared singletons each time, so they reflect
        // the login state at the moment of the report.
        request.headers.put("user_phone", UserHelper.getInstance().getLoginPhone());
        request.headers.put("token", UserHelper.getInstance().getToken());
        request.headers.put("agency", Common.getInstance().getService(ChannelService.class).getChannel());
        request.headers.put("from", "android");
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        // Arguments must follow the order coordinate, phone, token, agency and from, which matches
        // the keys stored above.
        return AppBeginApi.reportCallClue(
                request.headers.get("coordinate"),
                request.headers.get("user_phone"),
                request.headers.get("token"),
                request.headers.get("agency"),
                request.headers.get("from")
        );
    }
}
