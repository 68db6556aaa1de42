/*
 * Lazily created singleton that builds the Retrofit UploadApi through the inherited createService
 * and exposes the token request. Both base URLs are the same, so the host does not depend on which
 * one BaseRequest picks, and responses are parsed only with the FastJson converter.
 */
package com.torsavex.awesome.file.upload.kscloud;

import com.torsavex.awesome.network.BaseRequest;
import com.torsavex.awesome.network.fastjson.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class StorageRequest extends BaseRequest {

    /**
     * Static but set by the private constructor, so it is only ready once getInstance has run.
     */
    private static UploadApi uploadApi;

    private static StorageRequest instance;

    private StorageRequest() {
        uploadApi = createService(UploadApi.class);
    }

    public static StorageRequest getInstance() {
        // Double-checked creation under the class lock; later calls return the same instance.
        if (instance == null) {
            synchronized (StorageRequest.class) {
                if (instance == null) {
                    instance = new StorageRequest();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getOnlineBaseUrl() {
        return "https://storage.example";
    }

    @Override
    protected String getTestBaseUrl() {
        return "https://storage.example";
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(FastJsonConverterFactory.create());
        return factories;
    }

    public Call<BaseResponse<UploadTokenEntity>> requestUploadToken(int channel,
                                                                    String setAcl,
                                                                    boolean showUrl,
                                                                    String expire,
                                                                    String[] fileList) {
        // Returns an unexecuted Call; UploadController runs it synchronously with execute().
        return uploadApi.fetchUploadToken(channel, setAcl, showUrl, expire,
            fileList);
    }

}
