/*
 * Loads the live question list, which needs no parameters: loadQuestions sends a request with the
 * LiveData only, and onProcess calls the questions API without reading any headers.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.liveroom.LiveQuestionListModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

public class LiveQuestionListRepository extends NewCylavikRepository {
    public void loadQuestions(MutableLiveData<Resource<Model<LiveQuestionListModel>>> liveData) {
        // No headers are assigned here; onProcess never touches them, so none are needed.
        NetworkRequest request = new NetworkRequest(liveData);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        if (params == null) {
            return null;
        }
        return api.getLiveQuestions();
    }
}
