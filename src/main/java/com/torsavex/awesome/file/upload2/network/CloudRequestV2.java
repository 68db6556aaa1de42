/*
 * Builds and caches Retrofit upload services per host, one map for multipart POST uploads and one
 * for raw-body PUT uploads, and returns an unexecuted Call for each request. The first call for a
 * host creates a dedicated OkHttpClient and Retrofit service and stores it, later calls for the
 * same host reuse it, and the log line records which case happened. POST and PUT use separate
 * clients because only the PUT client removes the Content-Type header. Both clients share the same
 * 600-second timeouts, the HTTP/1.1-only protocol and the TLS-or-plaintext connection specs.
 */
package com.torsavex.awesome.file.upload2.network;

import androidx.annotation.NonNull;

import com.torsavex.awesome.file.upload2.log.IUploadLogger;
import com.torsavex.awesome.file.upload2.log.UploadLogger;
import com.torsavex.awesome.file.upload2.log.UploadLoggerProvider;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public class CloudRequestV2 implements UploadLogger {
    /**
     * Keyed by the exact host string passed in, so two spellings of one host, such as with and
     * without a trailing slash, get separate services and clients.
     */
    private final Map<String, PutUploadApi> putApis = new HashMap<>();
    private final Map<String, PostUploadApi> postApis = new HashMap<>();

    private CloudRequestV2() {
    }

    /**
     * Starts from OkHttp's COMPATIBLE_TLS spec and widens it to every cipher suite and TLS version
     * the socket has enabled, so the handshake is limited only by what the platform supports.
     */
    private ConnectionSpec createConnectionSpec() {
        return new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .allEnabledCipherSuites()
                .allEnabledTlsVersions()
                .supportsTlsExtensions(true)
                .build();
    }

    private static final class SingletonHolder {
        private static final CloudRequestV2 instance = new CloudRequestV2();

        static CloudRequestV2 get() {
            return instance;
        }
    }

    public static CloudRequestV2 getInstance() {
        return SingletonHolder.get();
    }


    /**
     * The 600-second connect, read and write timeouts leave room for large uploads on slow links.
     * The pool keeps zero idle connections, so a connection is evicted rather than kept for reuse
     * once a request finishes. Listing CLEARTEXT next to the TLS spec lets a host with an http
     * scheme work too.
     */
    private OkHttpClient createPostClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(600L, TimeUnit.SECONDS)
                .readTimeout(600L, TimeUnit.SECONDS)
                .writeTimeout(600L, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(0, 5L, TimeUnit.MINUTES))
                .protocols(Arrays.asList(Protocol.HTTP_1_1))
                .connectionSpecs(Arrays.asList(createConnectionSpec(), ConnectionSpec.CLEARTEXT))
                .build();
    }

    /**
     * Same settings as the POST client, plus an application interceptor that every request from
     * this client passes through.
     */
    private OkHttpClient createPutClient() {
        Interceptor putInterceptor = chain -> addContentTypeHeader(chain);
        return new OkHttpClient.Builder()
                .connectTimeout(600L, TimeUnit.SECONDS)
                .readTimeout(600L, TimeUnit.SECONDS)
                .writeTimeout(600L, TimeUnit.SECONDS)
                .addInterceptor(putInterceptor)
                .connectionPool(new ConnectionPool(0, 5L, TimeUnit.MINUTES))
                .protocols(Arrays.asList(Protocol.HTTP_1_1))
                .connectionSpecs(Arrays.asList(createConnectionSpec(), ConnectionSpec.CLEARTEXT))
                .build();
    }

    /**
     * Rebuilds the request without any Content-Type header and sends that copy down the chain;
     * newBuilder() carries the URL, the body and all other headers over unchanged.
     */
    private static Response addContentTypeHeader(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request newRequest = originalRequest.newBuilder()
                .removeHeader("Content-Type")
                .build();
        return chain.proceed(newRequest);
    }

    public IUploadLogger getLogger() {
        return UploadLoggerProvider.provide(this);
    }

    /**
     * Looks up or creates the POST service for host, then returns a Call for a multipart POST of
     * parts; nothing is sent until the caller executes or enqueues it. Retrofit's baseUrl throws
     * for a host that is not a valid http or https URL, and in that case nothing is cached.
     */
    public Call<ResponseBody> postUpload(@NonNull String host, @NonNull List<MultipartBody.Part> parts) {
        PostUploadApi apiService;
        boolean isNewClient;
        if (postApis.get(host) == null) {
            isNewClient = true;
            PostUploadApi retrofitPost = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(createPostClient())
                    .build()
                    .create(PostUploadApi.class);
            postApis.put(host, retrofitPost);
            apiService = retrofitPost;
        } else {
            isNewClient = false;
            apiService = postApis.get(host);
        }
        getLogger().info(String.format("[CloudRequest-post] host:%s, clientIsNew:%s", host, isNewClient));
        return apiService.upload(parts);
    }

    /**
     * Shares the postApis cache with postUpload, so a service created by either method serves
     * both. Retrofit rejects a null headers map once it builds the request.
     */
    public Call<ResponseBody> postUploadWithHeaders(
            @NonNull String host,
            Map<String, String> headers,
            @NonNull List<MultipartBody.Part> parts
    ) {
        PostUploadApi apiService;
        boolean isNewClient;
        if (postApis.get(host) == null) {
            isNewClient = true;
            PostUploadApi retrofitPost = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(createPostClient())
                    .build()
                    .create(PostUploadApi.class);
            postApis.put(host, retrofitPost);
            apiService = retrofitPost;
        } else {
            isNewClient = false;
            apiService = postApis.get(host);
        }
        getLogger().info(String.format("[CloudRequest-post-headers] host:%s, clientIsNew:%s, headers:%s", host, isNewClient, headers));
        return apiService.uploadWithHeaders(headers, parts);
    }

    public Call<ResponseBody> putUpload(
            @NonNull String host,
            Map<String, String> headers,
            String pathParam,
            RequestBody requestBody
    ) {
        PutUploadApi apiService;
        boolean isNewClient;
        if (putApis.get(host) == null) {
            isNewClient = true;
            PutUploadApi retrofitPut = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(createPutClient())
                    .build()
                    .create(PutUploadApi.class);
            putApis.put(host, retrofitPut);
            apiService = retrofitPut;
        } else {
            isNewClient = false;
            apiService = putApis.get(host);
        }
        getLogger().info(String.format("[CloudRequest-put] host:%s, clientIsNew:%s, headers:%s, path:%s", host, isNewClient, headers, pathParam));
        return apiService.uploadToPath(headers, pathParam, requestBody);
    }

    interface PostUploadApi {
        /**
         * The leading slash makes Retrofit resolve "/" against the host root, so any path inside
         * host is dropped and multipart uploads always go to the root.
         */
        @Multipart
        @POST("/")
        Call<ResponseBody> uploadWithHeaders(
                @HeaderMap Map<String, String> headers,
                @Part List<MultipartBody.Part> files
        );

        @Multipart
        @POST("/")
        Call<ResponseBody> upload(
                @Part List<MultipartBody.Part> files
        );
    }

    interface PutUploadApi {
        /**
         * The leading slash here also resolves from the host root and replaces any path in the
         * base URL.
         */
        @PUT("/{id}")
        Call<ResponseBody> uploadToPath(
                @HeaderMap Map<String, String> headers,
                @Path("id") String pathParam,
                @Body RequestBody requestBody)
        ;
    }
}
