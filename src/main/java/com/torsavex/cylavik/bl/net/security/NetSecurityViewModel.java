/*
 * Sends the authentication app's result to the server and exposes the answer. verifyIdentity packs
 * the fields into a fastjson object and passes it, with verifyLiveData, to a fresh
 * RepositoryVerifyIdentityNew. That repository writes its request state into the LiveData, which
 * reaches the observer added by observeVerifyResult.
 */
package com.torsavex.cylavik.bl.net.security;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.net.security.model.VerifyIdentityData;

import dagger.android.AndroidInjector;

public class NetSecurityViewModel extends BaseViewModel {

    /**
     * One LiveData shared by all verification requests of this view model.
     */
    MutableLiveData<Resource<Model<VerifyIdentityData>>> verifyLiveData = new MutableLiveData<>();

    public NetSecurityViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {

        return null;
    }

    public void observeVerifyResult(BaseObserver<Resource<Model<VerifyIdentityData>>> observer) {
        // observeForever has no lifecycle owner, so the observer stays registered until it is
        // removed explicitly.
        verifyLiveData.observeForever(observer);
    }

    public void verifyIdentity(String idCardAuthData, String bizSeq, String extras) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appName", "cylavik");
        jsonObject.put("customerNo", "00000039AA");
        jsonObject.put("idCardAuthData", idCardAuthData);
        jsonObject.put("bizSeq", bizSeq);
        // The "extra" key is sent only when extras is non-empty; null or "" leave it out.
        if (!TextUtils.isEmpty(extras)) {
            jsonObject.put("extra", extras);
        }
        RepositoryVerifyIdentityNew repositoryVerifyIdentity = new RepositoryVerifyIdentityNew();
        repositoryVerifyIdentity.requestVerify(verifyLiveData, jsonObject);
    }
}
