/*
 * Base class for network requests: it configures Retrofit with an RxJava2 call adapter and a
 * fastjson converter, and adds a logging interceptor to the base class's interceptors. It also
 * offers helpers that build multipart parts for text fields and for files with upload progress.
 * The hostname verifier and SSL socket factory come unchanged from the base class.
 */
package com.cylavik.im.paysdk.paybase.network;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

import tech.cylavik.component.network.BaseRequest;
import tech.cylavik.component.network.LogInterceptor;

public abstract class HttpDNSRequest extends BaseRequest {

    /**
     * 构建文本的part
     */
    protected MultipartBody.Part getTextPart(String key, String value) {
        // createFormData is used only to get the Content-Disposition header for the key, with no
        // filename. Those headers are copied, Content-Transfer-Encoding 8bit is added, and the
        // part is rebuilt around the same UTF-8 text body.
        RequestBody body = getTextRequestBody(value);
        MultipartBody.Part part;
        Headers.Builder partHeaders = MultipartBody.Part.createFormData(key, null, body)
                .headers().newBuilder();
        partHeaders.add("Content-Transfer-Encoding", "8bit");
        // Part.create rejects headers that carry Content-Type or Content-Length. The copied
        // headers hold only Content-Disposition, and the body supplies the type.
        part = MultipartBody.Part.create(partHeaders.build(), body);
        return part;
    }

    /**
     * 获取纯文本的RequestBody
     */
    private RequestBody getTextRequestBody(String value) {
        //content类型为"text/plain; charset=UTF-8"
        return RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), value);
    }

    /**
     * 构建文件的part
     *
     * @param key                      后端接口规定的用于存放文件参数的键名
     * @param file                     保存要上传的文件信息
     * @param uploadProgressCallback   上传进度回调
     */
    protected MultipartBody.Part getFilePart(final String key, final File file, FileRequestBody.UploadProgressCallback uploadProgressCallback) {
        // The octet-stream body is wrapped together with the callback passed in, and the wrapper
        // is the body sent in the part.
        FileRequestBody requestBody = new FileRequestBody(RequestBody.create(MediaType.parse("application/octet-stream"), file), uploadProgressCallback);
        MultipartBody.Part part;
        //设定 content-type 为"application/octet-stream", 设置content-disposition 为 "form-data;filename=filename"
        Headers.Builder partHeaders = MultipartBody.Part.createFormData(key, file.getName(), requestBody).headers().newBuilder();
        // The disposition carries the file's name as filename, and the binary transfer encoding is
        // added on top before the part is rebuilt.
        partHeaders.add("Content-Transfer-Encoding", "binary");
        part =  MultipartBody.Part.create(partHeaders.build(), requestBody);
        return part;
    }

    @Override
    public List<CallAdapter.Factory> getCallAdapterFactory() {
        List<CallAdapter.Factory> callAdapterFactoryList = new ArrayList<>();
        // Lets service methods return RxJava2 types such as Observable, which RequestUtil.request
        // then consumes.
        callAdapterFactoryList.add(RxJava2CallAdapterFactory.create());
        return callAdapterFactoryList;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> converterFactoryList = new ArrayList<>();
        converterFactoryList.add(FastJsonConverterFactory.create());
        return converterFactoryList;
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return super.getHostnameVerifier();
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        // add is called on the list from the base class, so that list must be modifiable. The log
        // interceptor comes after every interceptor the base class returns.
        List<Interceptor> interceptors = super.getInterceptors();
        LogInterceptor logInterceptor = new LogInterceptor();
        interceptors.add(logInterceptor);
        return interceptors;
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return super.getSSLSocketFactory();
    }
}
