/*
 * fetchPdf puts postfixUrl in the request headers under "pdf_token" and calls load. onProcess
 * reads that value back and passes it to fetchPdfUrl, so the header map carries the argument
 * between the two.
 */
package com.cylavik.h5.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

import java.util.HashMap;

public class PdfRepository extends CylavikApiRepository{

    public void fetchPdf(MutableLiveData<com.torsavex.galaxy.common.mvvm.model.Resource<Model<String>>> liveData, String postfixUrl) {
        // Raw cast so the typed LiveData fits the request's generic parameter.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        request.headers.put("pdf_token", postfixUrl);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // A request without headers yields a null response instead of an API call.
        if (request.headers == null){
            return null;
        }
        return mLoginFreeApi.fetchPdfUrl(request.headers.get("pdf_token"));
    }
}
