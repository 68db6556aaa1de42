/*
 * Submits a comment for a clue. postAppraiserComment writes operator, service, major, timely, tags
 * and the free-text comment under fixed keys into a new header map on a request wrapped around the
 * caller's LiveData, then calls the inherited load. onProcess reads the seven keys back and calls
 * postAppraiserComment on mLoginFreeApi.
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
 * 发表评价
 */
public class PostAppraiserCommentRepository extends CylavikApiRepository {
    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Without a header map the method returns null and skips the API call.
        if (request.headers == null) {
            return null;
        }
        // The order of the gets must follow the API method's parameter order. Swapping two lines
        // would send, say, the service value as major without any compile error, since every
        // argument is a String.
        return mLoginFreeApi.postAppraiserComment(
                request.headers.get("clue_id"),
                request.headers.get("operator"),
                request.headers.get("service"),
                request.headers.get("major"),
                request.headers.get("timely"),
                request.headers.get("tags"),
                request.headers.get("comment")
        );
    }

    public void postAppraiserComment(MutableLiveData<Resource<ModelNoData>> result, String clueId, String operator, String service, String major, String timely, String tags, String comment) {
        // Each key written here has a matching get in onProcess. Adding a field therefore needs a
        // put here, a get there and a new parameter on the API call.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("clue_id", clueId);
        request.headers.put("operator", operator);
        request.headers.put("service", service);
        request.headers.put("major", major);
        request.headers.put("timely", timely);
        request.headers.put("tags", tags);
        request.headers.put("comment", comment);
        load(request);
    }
}
