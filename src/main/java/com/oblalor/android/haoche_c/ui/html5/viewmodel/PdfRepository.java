/*
 * Fetches the PDF URL for a pdf_token. loadPdfToken stores the token in a NetworkRequest tied to
 * the caller's LiveData and passes it to load. onProcess reads the token back under the same key
 * to call mLoginFreeApi.fetchPdfUrl.
 */
package com.oblalor.android.haoche_c.ui.html5.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class PdfRepository extends CylavikApiRepository {
    public void loadPdfToken(@NonNull MutableLiveData<Resource<Model<String>>> liveData, String pdfToken) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("pdf_token", pdfToken);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            // Returns null without calling the API when the request has no parameter map.
            return null;
        }
        return mLoginFreeApi.fetchPdfUrl(request.params.get("pdf_token"));
    }
}
