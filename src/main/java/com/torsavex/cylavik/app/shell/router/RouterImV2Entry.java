package com.torsavex.cylavik.app.shell.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ImBusinessType;
import com.torsavex.cylavik.bls.api.ImService;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Route(path = "/app/imV2Entry")
public class RouterImV2Entry extends OpenAPIService.GzApiService {
    @Override
    public void handleRoute(final String host, final String path, Map<String, String> params) {
        if (contextRef2 == null) return;
        Context context = contextRef2.get();
        if (context == null)
            return;
        if (!(context instanceof Activity))
            return;
        final Activity activity = (Activity) context;
        // A finishing Activity is not used to open a new screen, so the route is dropped.
        if (activity.isFinishing())
            return;
        if (EmptyUtil.isEmpty(params))
            return;
        String scene = params.get("scene");
        String poi = params.get("pos");
        String clueId = params.get("clueId");
        String newUserId = params.get("toId");
        String businessType = params.get("businessType");
        String chatText = params.get("specifyMsg");
        String tkPMti = params.get("tk_p_mti");
        // Defaults apply when a value is missing or empty; for example, no scene and no pos give
        // scene 468 and poi v2_im_push.
        if (TextUtils.isEmpty(scene)) {
            scene = "468";
        }
        if (TextUtils.isEmpty(poi)) {
            poi = "v2_im_push";
        }

        String title = params.get("title");
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        // aiPrompt is passed on as the jump URL and is used only in the ImService branch.
        String jumpUrl = params.get("aiPrompt");
        String fromDomain = "";
        // A missing or malformed from value makes the JSON parse throw; the exception is caught
        // and fromDomain stays empty.
        try {
            final String fromInfo = params.get("from");
            fromDomain = new JSONObject(fromInfo).optString("domain");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ImBusinessType.isNativeIm(businessType) && !TextUtils.isEmpty(newUserId)) {
            // Values are URL encoded before formatting, and a null tkPMti becomes the text
            // "null".
            String openUrl = String.format("cylavik://router/im/openNativeIM?chatId=%s&chatName=%s&fromDomain=%s&businessType=%s&tk_p_mti=%s", Uri.encode(newUserId), Uri.encode(title), Uri.encode(fromDomain), Uri.encode(businessType), Uri.encode(tkPMti));
            Common.getService(OpenAPIService.class).openPage(activity, openUrl);
        } else {
            // This branch runs for non-native types or when toId is empty; chatId is still put
            // into the extras as read, possibly null or empty.
            Map<String, String> extraBusinessParams = new HashMap<>();
            extraBusinessParams.put("chatId", newUserId);
            Common.getService(ImService.class).openImSessionWithParams(activity, clueId, scene, poi, chatText, businessType, tkPMti, jumpUrl, extraBusinessParams);
        }
    }
}
