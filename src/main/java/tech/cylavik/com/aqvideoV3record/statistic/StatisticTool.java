/*
 * Helpers for recording statistics: saveDotInfo writes a CheckVideoInfoModel as JSON text to a
 * .txt file on a background thread, and generatorModel builds a JSONObject event from an
 * AQRecordV2EventType and optional text fields.
 */
package tech.cylavik.com.aqvideoV3record.statistic;

import android.text.TextUtils;

import com.torsavex.galaxy.utils.concurrent.ThreadManager;
import com.fennevex.av.FileUtils;
import com.google.gson.Gson;

import java.io.File;

import org.json.JSONObject;

import tech.cylavik.com.aqvideoV3record.model.CheckVideoInfoModel;
import tech.cylavik.com.aqvideoV3record.util.StreamUtils;

public class StatisticTool {

    public static void saveDotInfo(final CheckVideoInfoModel model) {
        if (model != null){
            Gson gson = new Gson();
            // The JSON is built on the calling thread before the handoff, so changes made to the
            // model after this call do not reach the file; a null model writes nothing.
            final String json = gson.toJson(model);

            ThreadManager.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    File dotFolder = FileUtils.c();
                    File dotFile = new File(dotFolder, FileUtils.d() + ".txt");
                    StreamUtils.writeStringsToFile(json, dotFile);
                }
            });
        }
    }

    /**
     * event_type is always set, and tag, message and error are added only when non-empty:
     * (TYPE_CLICK, "btn", "", null) gives {"event_type":"click","tag":"btn"}. A null eventType
     * throws inside the try, is caught, and an empty object is returned.
     */
    public static JSONObject generatorModel(AQRecordV2EventType eventType, String tag, String message, String error) {
        JSONObject model = new JSONObject();
        try {
            model.put("event_type", eventType.toString());
            if (!TextUtils.isEmpty(tag)) model.put("tag", tag);
            if (!TextUtils.isEmpty(message)) model.put("message", message);
            if (!TextUtils.isEmpty(error)) model.put("error", error);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
