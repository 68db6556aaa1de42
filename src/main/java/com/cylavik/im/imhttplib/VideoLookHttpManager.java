package com.cylavik.im.imhttplib;

import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imhttplib.callback.RemoteCallback;
import com.cylavik.im.imhttplib.converter.ConverterHelper;
import com.cylavik.im.imhttplib.converter.NullOnEmptyConverterFactory;
import com.cylavik.im.model.remote.api.IVideoLookUserService;
import com.cylavik.im.model.remote.util.UrlHelper;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * HTTP access for the user-side live ("video look") endpoints: requests go to the im-live host,
 * each one carrying the header set the app supplies through setCustomerHeaderConfigs.
 */
public class VideoLookHttpManager {

    /**
     * Supplies the headers for one request; it is asked again for every request.
     */
    public interface CustomerHeaderConfigs {
        Map<String, String> getHeaders();
    }

    private static final VideoLookHttpManager INSTANCE = new VideoLookHttpManager();

    private volatile CustomerHeaderConfigs customerHeaderConfigs;

    private IVideoLookUserService service;

    private VideoLookHttpManager() {
    }

    public static VideoLookHttpManager getInstance() {
        return INSTANCE;
    }

    public void setCustomerHeaderConfigs(CustomerHeaderConfigs configs) {
        customerHeaderConfigs = configs;
    }

    /**
     * The service is built on first use, so the url mode (dev, debug, release) is read after the
     * IM library is set up.
     */
    public synchronized IVideoLookUserService getService() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(addHeaders(chain.request())))
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(UrlHelper.getInstance().getLiveUrl())
                    .client(client)
                    .addConverterFactory(new NullOnEmptyConverterFactory())
                    .addConverterFactory(ConverterHelper.getConverter())
                    .build()
                    .create(IVideoLookUserService.class);
        }
        return service;
    }

    /**
     * Runs the call and hands the body's data (or the failure) to the callback.
     */
    public <K> void enqueue(Call call, RemoteApiCallback<K> callback) {
        call.enqueue(new RemoteCallback<K>(callback));
    }

    private Request addHeaders(Request request) {
        CustomerHeaderConfigs configs = customerHeaderConfigs;
        Map<String, String> headers = configs == null ? null : configs.getHeaders();
        if (headers == null || headers.isEmpty()) {
            return request;
        }
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.header(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }
}
