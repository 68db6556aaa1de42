// Stand-in for the ByteDance TTNet retrofit fork: there is no TTNet network stack here, so every call made
// through an API interface fails with an IOException (callers fall back to their own HTTP code).
package com.bytedance.retrofit2;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class Retrofit {
    private final String mBaseUrl;

    public Retrofit(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public String baseUrl() {
        return mBaseUrl;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                final String name = method.getName();
                return new Call<Object>() {
                    @Override
                    public SsResponse<Object> execute() throws Exception {
                        throw new IOException("TTNet not available: " + mBaseUrl + " " + name);
                    }
                };
            }
        });
    }
}
