/*
 * Sends a clue's intention details: date type, price range, type, minor and tag. commitPotential
 * writes six strings under fixed keys into a new header map on a request wrapped around the
 * caller's LiveData, then calls the inherited load. onProcess reads the keys back and hands them,
 * in a fixed order, to commitPotential on mLoginFreeApi. The result LiveData is typed with
 * ModelNoData.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 提交意向
 */
public class CommitPotentialRepository extends CylavikApiRepository {
    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // A request built without a header map gets a null response, and no API call is made.
        if (request.headers == null) {
            return null;
        }
        // The argument order here is what the API method receives. The key "priceRange" is camel
        // case while the others use underscores, so renaming any key means changing it here and in
        // commitPotential.
        return mLoginFreeApi.commitPotential(
                request.headers.get("clue_id"),
                request.headers.get("date_type"),
                request.headers.get("priceRange"),
                request.headers.get("type"),
                request.headers.get("minor"),
                request.headers.get("tag")
        );
    }

    public void commitPotential(MutableLiveData<Resource<ModelNoData>> result, String clueId, String dateType, String priceRange,
                                String type, String minor, String tag) {
        // Each call builds its own HashMap, so values never carry over between submissions.
        // HashMap accepts null values, so a null argument is stored and later read back as null.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("clue_id", clueId);
        request.headers.put("date_type", dateType);
        request.headers.put("priceRange", priceRange);
        request.headers.put("type", type);
        request.headers.put("minor", minor);
        request.headers.put("tag", tag);
        load(request);
    }

}
