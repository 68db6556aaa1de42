/*
 * Handles the /app/openV2IM route: with a live, non-finishing Activity and non-empty url and
 * im_params, it restores Base64 padding on im_params and decodes it as UTF-8 text. It then passes
 * that text, the url and the optional tk_p_mti scene to IAIService.sendTextMessage.
 */
package com.torsavex.cylavik.app.shell.router;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.encrypt.Base64Util;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.nio.charset.Charset;
import java.util.Map;

@Route(path = "/app/openV2IM")
public class RouterOpenV2IM extends OpenAPIService.GzApiService {

    @Override
    public void handleRoute(final String scheme, final String host, final Map<String, String> paramsMap) {
        if (contextRef2 == null) {
            return;
        }
        Context context = contextRef2.get();
        if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (EmptyUtil.isEmptyMap(paramsMap)) {
            return;
        }

        String url = paramsMap.get("url");
        String imParams = paramsMap.get("im_params");
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(imParams)) {
            return;
        }
        // tk_p_mti is not required, so the scene handed on may be null.
        String scene = paramsMap.get("tk_p_mti");
        // Any exception from padding, decoding or sending is swallowed, so a malformed im_params
        // ends the route with no effect.
        try {
            // 补齐Base64填充符
            int odd = imParams.length() % 4;
            // Appends '=' until the length is a multiple of 4. A 10-character value has odd 2 and
            // gets two; a length already divisible by 4 gets (4-0)%4 = 0.
            for (int i = 0; i < (4 - odd) % 4; i++) {
                imParams += "=";
            }
            byte[] decode = Base64Util.decode(imParams);
            String msg = new String(decode, Charset.forName("UTF-8"));
            Common.getService(IAIService.class).sendTextMessage(url, msg, scene);
        } catch (Exception ignore) {
        }
    }
}
