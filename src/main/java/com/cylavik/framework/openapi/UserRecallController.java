/*
 * Reads ca_s and ca_n channel values out of an incoming URL and, when both are present, reports
 * them to the server. If the server answers with both values filled in, they are saved to shared
 * preferences under the same keys. uploadFromUrl parses the URL; uploadChannelInfo attaches an
 * observer to a fresh LiveData before handing it to UploadChannelInfoRepository, so the result is
 * seen whenever the request posts it.
 */
package com.cylavik.framework.openapi;

import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.network.model.ChannelInfoModel;
import com.cylavik.android.network.Model;
import com.cylavik.framework.openapi.model.UploadChannelInfoRepository;

import common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;

public class UserRecallController {

    // 上传外跳信息
    public static void uploadFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only URLs carrying modify=1 trigger an upload; all others are ignored.
        if (url.contains("modify=1")) {
            String paramsStr = url;
            String[] params = paramsStr.split("&");
            String newCaS = "";
            String newCaN = "";
            for (String param : params) {
                // Because the URL is split on & and matched with contains, any segment containing
                // ca_s counts, and the text after its first = is taken. A later matching segment
                // overwrites an earlier one. For example, "x?modify=1&ca_s=a&ca_n=b" gives a and
                // b.
                if (param.contains("ca_s")) {
                    newCaS = param.substring(param.indexOf("=") + 1, param.length());
                } else if (param.contains("ca_n")) {
                    newCaN = param.substring(param.indexOf("=") + 1, param.length());
                }
            }
            uploadChannelInfo(newCaS, newCaN);
        }
    }

    private static void uploadChannelInfo(String newCaS, String newCaN) {
        if (TextUtils.isEmpty(newCaS) || TextUtils.isEmpty(newCaN)) {
            return;
        }
        MutableLiveData<Resource<Model<ChannelInfoModel>>> liveData = new MutableLiveData<>();
        liveData.observeForever(new BaseObserver<Resource<Model<ChannelInfoModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ChannelInfoModel>> data) {
                if (data.status == 2) {
                    ChannelInfoModel model = data.data.data;
                    if (!TextUtils.isEmpty(model.mCaS)
                            && !TextUtils.isEmpty(model.mCaN)) {
                        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString("ca_s", model.mCaS);
                        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString("ca_n", model.mCaN);
                    }
                }
            }
        });
        new UploadChannelInfoRepository().uploadChannelInfo(liveData, newCaS, newCaN);
    }


}
