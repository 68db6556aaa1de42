/*
 * AspectJ around-closure for OkHttpClient.Builder.build(). When the advice proceeds, run ignores
 * its args, unpacks the state array from initClient by fixed index and returns
 * ApiRequest.buildClient's result.
 */
package tech.cylavik.com.aqvideoV3record.http;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApiRequestBuildClosure extends AroundClosure {
    public ApiRequestBuildClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ApiRequest request = (ApiRequest) state[0];
        OkHttpClient.Builder builder = (OkHttpClient.Builder) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        return ApiRequest.buildClient(request, builder, joinPoint);
    }
}
