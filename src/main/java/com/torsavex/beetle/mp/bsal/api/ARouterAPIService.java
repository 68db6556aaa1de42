/*
 * Declares an ARouter provider that handles requests described by url, action, headers and Bundle
 * parameters, reporting handling as a boolean.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

public interface ARouterAPIService extends IProvider {

    interface IBaseRequest {
        String getUrl();

        String getAction();

        Map<String, String> getHeaders();

        Bundle getParams();
    }

    boolean handleRequest(Context context, IBaseRequest request);
}
