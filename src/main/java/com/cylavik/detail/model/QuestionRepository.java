/*
 * Requests a question for one clue: loadQuestion wraps the caller's LiveData in a NetworkRequest,
 * stores the clue id in its header map and passes it to the inherited load. onProcess reads that
 * id back from the same map for AppBeginApi.q, so both methods must use the key "clueId".
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.QuestionModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class QuestionRepository extends NewCylavikRepository {

    public void loadQuestion(@NonNull MutableLiveData<Resource<Model<QuestionModel>>> resourceLiveData, String clueId) {
        // The raw cast lets the typed LiveData be passed to NetworkRequest<Object>; the result
        // type is fixed only by the declared parameter.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) resourceLiveData);
        request.headers = new HashMap<>();
        request.headers.put("clueId", clueId);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // A null clueId still passes this check, because HashMap keeps a key that was put with a
        // null value.
        if(request.headers != null && request.headers.containsKey("clueId")) {
            return AppBeginApi.q(request.headers.get("clueId"));
        }
        return null;
    }
}
