/*
 * Performs the blocking HTTP calls for uploads through Retrofit. getKSBucketKeyToken posts the
 * file list to a signing endpoint and parses the JSON reply into upload tokens, and uploadImage
 * posts one file as a multipart form to the upload URL named in those tokens. Replies are read as
 * plain strings through the string converter. FileRequestBody wraps the file body to report bytes
 * written to an UploadProgressCallback, and the shared instance is created once behind a
 * synchronized getInstance.
 */
package tech.cylavik.component.uploadimage;

import android.text.TextUtils;

import com.torsavex.awesome.network.BaseRequest;
import com.torsavex.awesome.network.MonitorRequest;
import com.torsavex.awesome.network.TecentHttpDNS;
import com.torsavex.awesome.network.string.StringConverterFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;

public class UploadImageRequest extends BaseRequest {
    private static UploadImageRequest instance;
    /**
     * Retrofit service created by BaseRequest.createService from UploadImageApi; both calls here
     * pass their full URL as an argument.
     */
    private UploadImageApi mService;
    private final String BASE_URL = "https://storage.example";

    protected UploadImageRequest() {
        super();
        mService = createService(UploadImageApi.class);
    }


    public synchronized static UploadImageRequest getInstance() {
        if (instance == null) {
            instance = new UploadImageRequest();
        }
        return instance;
    }

    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factorys = new ArrayList<>();
        factorys.add(StringConverterFactory.create());
        return factorys;
    }

    /**
     * 获取KS图片存储空间的上传授权，暂时只支持公开图片读取
     * @param type 如 img 表示上传图片
     * @param filePaths 图片本地的路径数组
     * @return 服务器返回结果
     */
    public GetTokensProtocol getKSBucketKeyToken(final String type, final List<String> filePaths) {
        return getKSBucketKeyToken(type, false, filePaths);
    }

    /**
     * 获取KS图片存储空间的上传授权，支持私有图片的生成
     * @param type 如 img 表示上传图片
     * @param filePaths 图片本地的路径数组
     * @param isPrivate 是否是私有图片
     * @return 服务器返回结果
     */
    public GetTokensProtocol getKSBucketKeyToken(final String type, boolean isPrivate, final List<String> filePaths) {
        // Any exception, including a JSON parse error, is printed and becomes a null return, as
        // does a non-success status or an empty body.
        try {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("type", type);
            // Private uploads add an ACL flag and ask the server to include a download URL per
            // token.
            if(isPrivate){
                builder.add("_set_acl", "private");
                builder.add("show_url", "true");
            }
            // Each path becomes one repeated file_list[] field, in list order.
            for (String filePath : filePaths) {
                builder.add("file_list[]", filePath);
            }
            Call<String> call = mService.getKSBucketKeyToken(BASE_URL + "/newsign.php", builder.build());
            // execute() blocks until the reply arrives.
            Response<String> response = call.execute();
            String result = response.body();
            if (response.isSuccessful() && !TextUtils.isEmpty(result)) {
                // The raw token reply is reported to MonitorRequest on each successful fetch.
                MonitorRequest.getInstance().report("upload_image", "getKSBucketKeyToken", result);
                GetTokensProtocol tokensPT = new GetTokensProtocol();
                JSONObject jsonObject = new JSONObject(result);
                tokensPT.parseFromJSONObject(jsonObject);
                return tokensPT;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 上传单张图片
     * @param file 需要进行上传的图片
     * @param getTokens 获取用于上传的Token，从getKSBucketKeyToken接口返回获得
     * @param token getTokens 中返回的Token数组的小对象，用于图片上传，每个Token和一个图片一一对应，
     *              构成一个键值对，详见Token对象
     * @param callback 图片上传接口的回调，用于获取上传进度
     * @return 服务器结果，请使用response.e() 来判断是否上传成功
     * @throws IOException 上传过程中可能会发生 IOException
     */
    public Response<String> uploadImage(File file, GetTokensProtocol getTokens,
                                        Token token, UploadImageController.UploadImageCallback callback) throws IOException{
        List<MultipartBody.Part> bodyPartList = new ArrayList<>();
        // channel selects the form layout the storage service expects. Channel 1 sends key, access
        // id, policy, signature and ACL; channel 2 sends token and key. In both, the file part
        // comes last, and any other value returns null without a request.
        if(getTokens.channel == 1){
            // 金山云存储
            bodyPartList.add(getTextPart("key", token.key));
            bodyPartList.add(getTextPart("KSSAccessKeyId", token.kssId));
            bodyPartList.add(getTextPart("Policy", token.policy));
            bodyPartList.add(getTextPart("Signature", token.signature));
            bodyPartList.add(getTextPart("acl", token.acl));
            bodyPartList.add(getFilePart(file, callback));
        }else if(getTokens.channel == 2){
            // 七牛云存储
            bodyPartList.add(getTextPart("token", token.token));
            bodyPartList.add(getTextPart("key", token.key));
            bodyPartList.add(getFilePart(file, callback));
        }else{
            return null;
        }
        // Posts to the upload URL from the token reply, not to BASE_URL.
        Call<String> call = mService.uploadImage(getTokens.uploadUrl, bodyPartList);
        return call.execute();
    }

    /**
     * createFormData is used only to build the Content-Disposition header; that header set is
     * copied, given an 8bit transfer encoding and rebuilt around the same body.
     */
    private MultipartBody.Part getTextPart(String name, String value) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), value);
        Headers.Builder builder = MultipartBody.Part.createFormData(name, null, requestBody)
                .headers().newBuilder();
        builder.add("Content-Transfer-Encoding", "8bit");
        return MultipartBody.Part.create(builder.build(), requestBody);
    }

    private MultipartBody.Part getFilePart(File file, UploadImageController.UploadImageCallback callback) {
        //创建requestBody，上传进度回调用
        RequestBody requestFile;
        // Only UploadProgressCallback instances get the counting wrapper; a plain
        // UploadImageCallback still gets batch progress from the controller, but no byte progress.
        if(callback instanceof UploadImageController.UploadProgressCallback){
            RequestBody fileCore = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            requestFile = new FileRequestBody(fileCore, (UploadImageController.UploadProgressCallback) callback);
        }else{
            requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        }
        Headers.Builder builder = MultipartBody.Part.createFormData("file", file.getName(), requestFile)
                .headers().newBuilder();
        // The file part gets a binary transfer-encoding header in the same way.
        builder.add("Content-Transfer-Encoding", "binary");
        return MultipartBody.Part.create(builder.build(), requestFile);
    }

    @Override
    protected Dns getDns() {
        return new TecentHttpDNS();
    }

    /**
     * Online and test builds use the same host.
     */
    @Override
    protected String getOnlineBaseUrl() {
        return BASE_URL;
    }

    @Override
    protected String getTestBaseUrl() {
        return BASE_URL;
    }

    static class FileRequestBody extends RequestBody {

        private RequestBody requestBody;
        /**
         * Holds the sink wrapped by the latest writeTo call; each call replaces it.
         */
        private BufferedSink bufferedSink;
        private UploadImageController.UploadProgressCallback callback;

        FileRequestBody(RequestBody requestBody, UploadImageController.UploadProgressCallback listener) {
            this.requestBody = requestBody;
            callback = listener;
        }

        @Override
        public long contentLength() throws IOException {
            return requestBody.contentLength();
        }

        @Override
        public MediaType contentType() {
            return requestBody.contentType();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The counting sink sits between the wrapped body and OkHttp's sink, so every chunk
            // the body writes is counted.
            bufferedSink = Okio.buffer(sink(sink));
            //写入
            requestBody.writeTo(bufferedSink);
            //必须调用flush，否则最后一部分数据可能不会被写入
            bufferedSink.flush();
        }


        private Sink sink(Sink sink) {
            return new ForwardingSink(sink) {
                //当前写入字节数
                long bytesWritten = 0L;
                //总字节长度，避免多次调用contentLength()方法
                long contentLength = 0L;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    if (contentLength == 0) {
                        //获得contentLength的值，后续不再调用
                        contentLength = contentLength();
                    }
                    //增加当前写入的字节数
                    bytesWritten += byteCount;
                    // Reports cumulative bytes, e.g. 65536 of 200000, after the chunk has gone to
                    // the wrapped sink.
                    if (callback != null) {
                        callback.setFileProgress(contentLength, bytesWritten);
                    }
                }
            };
        }
    }
}
