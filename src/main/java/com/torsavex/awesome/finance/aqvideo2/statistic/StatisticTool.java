/*
 * Turns app data into text for statistics and debugging, and the two methods share no state.
 * `saveModelToFile` serializes a `CheckVideoInfoModel` with Gson on the calling thread, then
 * writes the JSON on a background thread to a new timestamp-named .txt file in
 * `FileUtils.getDotDir()`. `buildEventJson` builds a flat JSON object that describes one event.
 */
package com.torsavex.awesome.finance.aqvideo2.statistic;

import android.text.TextUtils;

import com.torsavex.awesome.finance.aqvideo2.model.CheckVideoInfoModel;
import com.torsavex.awesome.finance.aqvideo2.util.StreamUtils;
import com.torsavex.awesome.finance.stt.FileUtils;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.google.gson.Gson;

import java.io.File;

import org.json.JSONObject;

public class StatisticTool {

    /**
     * A null model is ignored. Serialization happens before the post, so the background task
     * writes a finished String rather than reading the model later.
     */
    public static void saveModelToFile(CheckVideoInfoModel model) {
        if (model != null) {
            Gson gson = new Gson();
            final String json = gson.toJson(model);
            ThreadManager.postToBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    File file = new File(FileUtils.getDotDir(), FileUtils.getTimestampName() + ".txt");
                    StreamUtils.writeString(json, file);
                }
            });
        }
    }

    /**
     * `event_type` is always written. `tag`, `message` and `error` are added only when they are
     * non-empty, so null and "" both leave the key out. Example: (`TYPE_CLICK`, "btn", null, "")
     * gives {"event_type":"click","tag":"btn"}. A null `eventType` throws inside the try, so the
     * method returns an empty object.
     */
    public static JSONObject buildEventJson(AQRecordV2EventType eventType,
                                            String tag, String message, String error) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_type", eventType.toString());
            if (!TextUtils.isEmpty(tag)) {
                jsonObject.put("tag", tag);
            }
            if (!TextUtils.isEmpty(message)) {
                jsonObject.put("message", message);
            }
            if (!TextUtils.isEmpty(error)) {
                jsonObject.put("error", error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
