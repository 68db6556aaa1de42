/*
 * Fetches the comment data for one clue and evaluator. loadAppraiserComment stores clue_id and
 * evaluator in a new header map on a request built around the caller's LiveData and calls the
 * inherited load. onProcess reads both keys back and calls getAppraiserComment on mLoginFreeApi.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.AppraiserCommentModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 获取评价数据
 */
public class GetAppraiserCommentRepository extends CylavikApiRepository {

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Returns null when no header map is present; nothing is requested in that case.
        if (request.headers == null) {
            return null;
        }
        return mLoginFreeApi.getAppraiserComment(
                request.headers.get("clue_id"),
                request.headers.get("evaluator")
        );
    }

    public void loadAppraiserComment(MutableLiveData<Resource<Model<AppraiserCommentModel>>> result, String clueId, String evaluator) {
        // The cast drops the generic type so the Model-typed LiveData can be handed to the
        // request. The two keys written below are the only ones onProcess reads.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("clue_id", clueId);
        request.headers.put("evaluator", evaluator);
        load(request);
    }
}
