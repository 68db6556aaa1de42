// Stand-in for the ByteDance TTNet retrofit fork: one request.
package com.bytedance.retrofit2;

public interface Call<T> {
    SsResponse<T> execute() throws Exception;
}
