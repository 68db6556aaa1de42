/*
 * Loads one page of appointment records for a clue. loadAppointRecords puts the clue id, page and
 * page size into a fresh header map on a NetworkRequest wrapped around the caller's LiveData, then
 * calls the inherited load. onProcess reads those same three keys back and passes them, in that
 * order, to getAppointRecords on mLoginFreeApi.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.AppointRecordModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 预约记录
 */
public class AppointListRepository extends CylavikApiRepository {

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Without a header map there is nothing to send, so this returns null instead of calling
        // the API.
        if (request.headers == null) {
            return null;
        }
        // These key strings must match the ones written in loadAppointRecords exactly, or the API
        // receives null for that argument.
        return mLoginFreeApi.getAppointRecords(
                request.headers.get("clue_id"),
                request.headers.get("page"),
                request.headers.get("page_size")
        );
    }

    public void loadAppointRecords(MutableLiveData<Resource<Model<AppointRecordModel>>> result, String clueId, String page, String pageSize) {
        // The raw cast lets the typed LiveData fit the request constructor. Values go out as the
        // Strings given, e.g. page "2" with page_size "20".
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("clue_id", clueId);
        request.headers.put("page", page);
        request.headers.put("page_size", pageSize);
        load(request);
    }
}
