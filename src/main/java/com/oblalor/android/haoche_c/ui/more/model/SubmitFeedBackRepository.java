/*
 * Posts a feedback entry with a phone, a description and a category id through the api inherited
 * from NewCylavikRepository.
 */
package com.oblalor.android.haoche_c.ui.more.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.FeedbackPostModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 提交意见反馈
 */
public class SubmitFeedBackRepository extends NewCylavikRepository {
    public void submitFeedback(@NonNull MutableLiveData<Resource<Model<FeedbackPostModel>>> liveData, String phone, String describe, String categoryId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        // The keys are renamed: describe is stored as description and categoryId as category_id,
        // and onProcess reads these exact keys.
        request.params = new HashMap<>();
        request.params.put("phone", phone);
        request.params.put("description", describe);
        request.params.put("category_id", categoryId);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        // The values reach addFeedback in the order phone, description, category id. Null params
        // return null before any call is made.
        return api.addFeedback(request.params.get("phone"),
                request.params.get("description"),
                request.params.get("category_id"));
    }
}
