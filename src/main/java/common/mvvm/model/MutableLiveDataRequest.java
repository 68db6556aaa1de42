/*
 * Request whose key is the LiveData that receives the result, so whoever handles the request can
 * publish to it directly.
 */
package common.mvvm.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import common.base.Request;

public class MutableLiveDataRequest extends Request<MutableLiveData<Resource>> {

    public MutableLiveDataRequest(@NonNull MutableLiveData<Resource> liveData) {
        if (liveData == null) throw new NullPointerException("MutableLiveDataRequest, tag must not be null");
        this.key = liveData;
    }
}
