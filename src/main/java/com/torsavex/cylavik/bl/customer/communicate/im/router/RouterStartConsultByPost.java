/*
 * Handles the post-style consult route with the same checks as the plain consult route, but hands
 * the data to ConsultHelper.startConsultByPost. It needs a held context, a non-empty query and a
 * non-empty "data" value, and otherwise returns with no action.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.customer.communicate.im.utils.ConsultHelper;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.util.Map;

/**
 * IM:直接以Post方式发起IM咨询服务
 */
@Route(path = "/im/startConsultByPost")
public class RouterStartConsultByPost extends OpenAPIService.GzApiService {

    private String dataKey = "data";
    private String tkPmtiKey = "tk_p_mti";
    private String isNativeKey = "is_native";

    @Override
    public void handleRoute(String path, String host, Map<String, String> queryMap) {
        // Registration runs before the guards, so it takes effect even when the route ends early.
        EventBusService.getInstance().registerIfAbsent(this);
        if (contextRef2 == null) {
            return;
        }
        if (contextRef2.get() == null) {
            return;
        }
        if (EmptyUtil.isEmpty(queryMap)) {
            return;
        }
        String data = queryMap.get(dataKey);
        String tkPmti = queryMap.get(tkPmtiKey);
        String isNative = isNativeKey;
        // Only the exact string "1" counts. The helper gets the negation, so is_native=1 passes
        // false, and a missing or other value passes true.
        boolean isNativeIm = "1".equals(queryMap.get(isNative));
        if (EmptyUtil.isEmpty(data)) {
            return;
        }
        ConsultHelper.getInstance().startConsultByPost(data, tkPmti,
                !isNativeIm, null);
    }
}
