/*
 * Reports a buyer clue event for a dealer. reportIncreaseClues stores the position, clue id,
 * dealer id and an optional tag in the request's header map. When the inherited load runs the
 * request, onProcess reads these values back and passes them to the API call. The result goes to
 * the LiveData as a response without a data body.
 */
package com.oblalor.android.im;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class ImIncreaseCluesRepository extends NewCylavikRepository {

    public void reportIncreaseClues(MutableLiveData<Resource<ModelNoData>> liveData, String cluePosition,
                                    String clueId, String dealerId, String cpcTag) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        // clueId and cpcTag are stored only when they are non-empty, so onProcess reads null for
        // them otherwise.
        if (!TextUtils.isEmpty(clueId)) {
            request.headers.put("clueId", clueId);
        }
        // cluePosition and dealerId are stored exactly as passed, including null.
        request.headers.put("cluePosition", cluePosition);
        request.headers.put("dealerId", dealerId);
        if (!TextUtils.isEmpty(cpcTag)) {
            request.headers.put("cpcTag", cpcTag);
        }
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        // Arguments are read back by key in the order the API call expects: position, clue,
        // dealer, tag.
        return api.increaseBuyClue(request.headers.get("cluePosition"),
                request.headers.get("clueId"),
                request.headers.get("dealerId"),
                request.headers.get("cpcTag")
        );
    }

}
