// Stand-in for the ByteDance TTNet SDK: gives a Retrofit for a base url (see Retrofit: calls fail).
package com.bytedance.ttnet.utils;

import com.bytedance.retrofit2.Retrofit;

public class RetrofitUtils {
    public static Retrofit getSsRetrofit(String baseUrl) {
        return new Retrofit(baseUrl);
    }
}
