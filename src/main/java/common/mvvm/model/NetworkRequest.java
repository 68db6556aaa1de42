package common.mvvm.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import java.util.Map;

/**
 * Adds optional headers to a LiveData-backed request.
 */
public class NetworkRequest<Body> extends MutableLiveDataRequest {

    public NetworkRequest(@NonNull MutableLiveData<Resource> liveData) {
        super(liveData);
    }

    /**
     * May be null when no headers are set.
     */
    public Map<String, String> headers;

    /**
     * The request parameters; may be null when none are set.
     */
    public Map<String, String> params;
}
