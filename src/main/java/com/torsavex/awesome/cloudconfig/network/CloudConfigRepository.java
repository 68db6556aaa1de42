/*
 * Fetches the full remote configuration, then stores the returned content and results through
 * CloudConfigStorage before handing the model to the caller's listener. The caller's map is filled
 * with defaults in place and sent as the query. The config type read from that map beforehand
 * becomes the storage key for the content.
 */
package com.torsavex.awesome.cloudconfig.network;

import android.text.TextUtils;

import com.torsavex.awesome.cloudconfig.CloudConfigStorage;
import com.torsavex.awesome.cloudconfig.base.OnResponseListener;
import com.torsavex.awesome.cloudconfig.network.model.CloudConfigModel;
import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;

import java.util.Map;

import retrofit2.Call;

public class CloudConfigRepository extends BaseRepository {

    /**
     * A null map returns at once without calling the listener. A null listener is allowed, and the
     * response is then only stored.
     */
    public void getConfig(Map<String, String> param, final OnResponseListener responseListener) {
        if (param == null) {
            return;
        }

        // Read before defaults are filled, so {"configType": "home"} stores content under "home",
        // while a missing or empty value stores it under "configType".
        final String configType = getConfigType(param);
        fillDefaultParams(param);

        Call<BaseResponse<CloudConfigModel>> config = cloudConfigApiService.getAllConfig(param);
        config.enqueue(new ResponseCallback<BaseResponse<CloudConfigModel>>() {
            @Override
            public void onSuccess(BaseResponse<CloudConfigModel> cloudConfigModelBaseResponse) {
                final CloudConfigModel result = cloudConfigModelBaseResponse.data;
                saveConfig(result, configType);

                if (responseListener != null) {
                    responseListener.onSuccess(cloudConfigModelBaseResponse.data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (responseListener != null) {
                    responseListener.onFail(code, msg);
                }
            }
        });
    }

    private String getConfigType(Map<String, String> param) {
        String configType = param.get("configType");
        if (TextUtils.isEmpty(configType)) {
            configType = "configType";
        }

        return configType;
    }

    /**
     * Only absent keys are added and present keys keep their values, so an empty configType is
     * sent empty even though storage uses the fallback key.
     */
    private void fillDefaultParams(Map<String, String> param) {
        if (!param.containsKey("configType")) {
            param.put("configType", "configType");
        }
        if (!param.containsKey("ab")) {
            param.put("ab", "2");
        }
        if (!param.containsKey("oriVersion")) {
            param.put("oriVersion", PhoneInfoHelper.versionName);
        }
        if (!param.containsKey("timestamp")) {
            param.put("timestamp", "0");
        }
        if (!param.containsKey("utype")) {
            param.put("utype", "guid");
        }
    }

    /**
     * A null data field skips storage, but the listener is still called with null.
     */
    private void saveConfig(CloudConfigModel result, String type) {
        if (result == null) {
            return;
        }

        CloudConfigStorage.saveContent(result.content, type);
        CloudConfigStorage.saveResults(result.results);
    }

}
