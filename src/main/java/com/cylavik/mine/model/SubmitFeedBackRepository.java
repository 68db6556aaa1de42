/*
 * Submits user feedback. submitFeedBack stores the phone, description and category id in the
 * header map and passes the request to the inherited load. onProcess reads the three values back
 * and sends them to api.addFeedback.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.FeedbackPostModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

/**
 * 提交反馈
 */
public class SubmitFeedBackRepository extends NewCylavikRepository {
    public void submitFeedBack(MutableLiveData<Resource<Model<FeedbackPostModel>>> liveData, String phone, String description, String categoryID) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("phone", phone);
        networkRequest.headers.put("description", description);
        // The key is "category_id" with an underscore, while the parameter is named categoryID.
        // onProcess must use the same key.
        networkRequest.headers.put("category_id", categoryID);
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        if(networkRequest.headers==null)return null;
        // Values are passed in the order phone, description, category_id, so changing this order
        // swaps arguments.
        return api.addFeedback(
                networkRequest.headers.get("phone"),
                networkRequest.headers.get("description"),
                networkRequest.headers.get("category_id")
        );
    }
}
