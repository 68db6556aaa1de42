/*
 * Handles the /app/openAI route by configuring text-to-speech and then sending an AI request
 * through IAIService. handleRoute needs a live context and non-empty params. It copies the request
 * fields as strings, builds a TTSConfig from the optional voiceType, speed, volume and emotion,
 * and applies it before sending.
 */
package com.torsavex.cylavik.app.shell.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.util.Map;

@Route(path = "/app/openAI")
public class RouterOpenAI extends OpenAPIService.GzApiService {

    @Override
    public void handleRoute(String host, String path, final Map<String, String> params) {
        if (contextRef2 == null) {
            return;
        }
        if (contextRef2.get() == null) {
            return;
        }
        if (EmptyUtil.isEmpty(params)) {
            return;
        }

        String url = params.get("url");
        String entry = params.get("entry");
        String page_source = params.get("page_source");
        String clue_id = params.get("clue_id");
        String entry_params = params.get("entry_params");
        String tk_p_mti = params.get("tk_p_mti");


        // Parsing runs in one try block, so a bad number skips the remaining fields and
        // setTtsConfig. For example, voiceType=3 with speed=fast sets voiceType 3, throws on
        // speed, and setTtsConfig is never called.
        try {
            String voiceType = params.get("voiceType");
            String speed = params.get("speed");
            String volume = params.get("volume");
            String emotion = params.get("emotion");

            IAIService.TTSConfig config = new IAIService.TTSConfig();

            // An absent or empty value is stored as -1, which each branch's comment marks as the
            // default.
            if (!TextUtils.isEmpty(voiceType)) {
                config.voiceType = Integer.parseInt(voiceType);
            } else {
                config.voiceType = -1; // 默认音色
            }

            if (!TextUtils.isEmpty(speed)) {
                config.speed = Float.parseFloat(speed);
            } else {
                config.speed = -1; // 默认语速
            }

            if (!TextUtils.isEmpty(volume)) {
                config.volume = Float.parseFloat(volume);
            } else {
                config.volume = -1; // 默认音量
            }

            if (!TextUtils.isEmpty(emotion)) {
                config.emotion = Integer.parseInt(emotion);
            } else {
                config.emotion = -1; // 默认情感
            }

            Common.getService(IAIService.class).setTtsConfig(config);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs whether or not the TTS config was applied; any of the request fields may be null.
        Common.getService(IAIService.class).sendAiRequest(url, entry, page_source, clue_id, entry_params, tk_p_mti);
    }
}
