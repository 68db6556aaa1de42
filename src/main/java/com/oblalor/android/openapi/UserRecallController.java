/*
 * Captures recall channel values from a link, reports them, and stores what the server returns.
 * captureChannelParams acts only on URLs containing modify=1 and pulls the ca_s and ca_n values
 * out of the '&'-separated pieces. uploadChannelInfo sends both values through
 * UploadChannelInfoRepository, but only when neither is empty. The response arrives through a
 * MutableLiveData that is observed forever. The ca_s and ca_n fields of the returned
 * ChannelInfoModel are then written to SharePreferenceManager.
 */
package com.oblalor.android.openapi;

import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.network.model.ChannelInfoModel;
import com.oblalor.android.openapi.model.UploadChannelInfoRepository;
import com.cylavik.android.network.Model;

import common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;

/**
 * 用户召回统计参数上报和本地存储
 */
public class UserRecallController {

    public static void captureChannelParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (!url.contains("modify=1")) {
            return;
        }

        String caS = "";
        String caN = "";
        // Splits on '&' only, so the first pair stays joined to the path; each value is everything
        // after the first '='. For example, x?modify=1&ca_s=push&ca_n=a1 gives caS push and caN
        // a1, and a later matching piece overwrites an earlier one.
        String[] params = url.split("&");
        for (String param : params) {
            if (param.contains("ca_s")) {
                caS = param.substring(param.indexOf("=") + 1, param.length());
            } else if (param.contains("ca_n")) {
                caN = param.substring(param.indexOf("=") + 1, param.length());
            }
        }

        uploadChannelInfo(caS, caN);
    }

    private static void uploadChannelInfo(String caS, String caN) {
        if (TextUtils.isEmpty(caS) || TextUtils.isEmpty(caN)) {
            return;
        }

        MutableLiveData<Resource<Model<ChannelInfoModel>>> data = new MutableLiveData<>();
        // observeForever has no lifecycle owner, so this observer stays registered on the LiveData
        // after the result arrives.
        data.observeForever(new BaseObserver<Resource<Model<ChannelInfoModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ChannelInfoModel>> resource) {
                // Only resources with status 2 are handled; every other status is ignored.
                if (resource.status != 2) {
                    return;
                }
                Model<ChannelInfoModel> model = resource.data;
                ChannelInfoModel body = model.data;
                // Both returned values must be non-empty before either is stored, so the two
                // preference keys are written together or not at all.
                if (TextUtils.isEmpty(body.mCaS) || TextUtils.isEmpty(body.mCaN)) {
                    return;
                }
                // 存储数据
                SharePreferenceManager.getInstance(Common.getInstance().getApplication()).putString("ca_s", body.mCaS);
                SharePreferenceManager.getInstance(Common.getInstance().getApplication()).putString("ca_n", body.mCaN);
            }
        });
        UploadChannelInfoRepository repository = new UploadChannelInfoRepository();
        repository.uploadChannelInfo(data, caS, caN);
    }
}
