/*
 * A request whose tag is the MutableLiveData that receives Resource updates. The constructor
 * checks the tag itself and throws NullPointerException on null.
 */
package com.torsavex.awesome.common.mvvm.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Request;

public class MutableLiveDataRequest extends Request<MutableLiveData<Resource>> {
    public MutableLiveDataRequest(@NonNull MutableLiveData<Resource> tag) {
        if (tag == null) throw new NullPointerException("MutableLiveDataRequest, tag must not be null");
        mTag = tag;
    }
}
