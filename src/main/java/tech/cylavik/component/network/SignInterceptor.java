/*
 * Signs each request. SignHelper computes a signature over the URL query parameters merged with
 * the basic params, plus any form-body fields. The URL is then rebuilt with "sign" and the basic
 * params appended, while the body is left unchanged. addHeader and getBasicParams are subclass
 * hooks; their defaults add nothing.
 */
package tech.cylavik.component.network;

import android.text.TextUtils;

import com.torsavex.awesome.network.SignHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 参数签名
 */
public class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The builder comes from the original request, so headers added by the hook reach the
        // forwarded request.
        addHeader(builder);
        // Fetched once, so the same values are both signed and appended to the URL.
        Map<String, String> basicParams = getBasicParams();
        String sign = getSign(request, basicParams);
        builder.url(getHttpUrl(request, sign, basicParams));
        return chain.proceed(builder.build());
    }

    /**
     * addQueryParameter appends, so a name already present in the query appears twice after
     * rebuilding.
     */
    private HttpUrl getHttpUrl(Request request, String sign, Map<String, String> basicParams) {
        HttpUrl.Builder httpUrl = request.url().newBuilder();
        if (!TextUtils.isEmpty(sign)) {
            httpUrl.addQueryParameter("sign", sign);
        }
        if (basicParams != null) {
            Set<String> keys = basicParams.keySet();
            for (String key : keys) {
                httpUrl.addQueryParameter(key, basicParams.get(key));
            }
        }
        return httpUrl.build();
    }

    /**
     * Basic params override query parameters of the same name, and a repeated query name keeps its
     * last value. Only a FormBody contributes body fields, so JSON or multipart bodies are not
     * covered by the signature.
     */
    private String getSign(Request request, Map<String, String> basicParams) {
        HttpUrl httpUrl = request.url();
        Map<String, String> urlParams = new HashMap<>();
        for (int i = 0; i < httpUrl.querySize(); i++) {
            urlParams.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
        }

        if (basicParams != null && !basicParams.isEmpty()) {
            urlParams.putAll(basicParams);
        }
        Map<String, String> bodyParams = new HashMap<>();
        if (request.body() instanceof FormBody) {
            FormBody oldBody = (FormBody) request.body();
            for (int i = 0; i < oldBody.size(); i++) {
                bodyParams.put(oldBody.name(i), oldBody.value(i));

            }
        }
        // "sign" is not yet in the URL at this point, so the signature never covers itself.
        return SignHelper.sign(urlParams, bodyParams);
    }

    protected void addHeader(Request.Builder builder) {
    }

    protected Map<String, String> getBasicParams() {
        return null;
    }
}
