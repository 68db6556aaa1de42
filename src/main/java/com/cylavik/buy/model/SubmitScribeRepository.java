/*
 * Submits a conditions string together with a canReplace number. submitScribe stores both values
 * as strings in the request map. onProcess reads them back, turns canReplace into an int again,
 * and calls submitScribe on mMApi.
 */
package com.cylavik.buy.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.SubmitScribeModel;
import com.oblalor.android.network.retrofit.MApiRepository;

import java.util.HashMap;

public class SubmitScribeRepository extends MApiRepository {

    /**
     * The map's writer and reader share these key names, so both sides stay in step.
     */
    private final String conditionsKey = "conditions";
    private final String canReplaceKey = "canReplace";

    public void submitScribe(MutableLiveData<Resource<Model<SubmitScribeModel>>> liveData,
                             String conditions, int canReplace) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put(conditionsKey, conditions);
        // The map holds only strings, so the number is stored as text: 1 becomes "1".
        request.params.put(canReplaceKey, canReplace + "");
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Without a map there is nothing to send, so null is returned instead of a Response.
        if (request.params == null) {
            return null;
        }
        int canReplace = 0;
        // A missing or non-numeric value makes parseInt throw, including null. canReplace then
        // stays 0.
        try {
            canReplace = Integer.parseInt(request.params.get(canReplaceKey));
        } catch (NumberFormatException e) {
        }
        return mMApi.submitScribe(request.params.get(conditionsKey), canReplace);
    }
}
