/*
 * Builds one upload payload: a JSON object holding the common fields under "common" and the stored
 * traces under "trackings". It also keeps the database entities it was built from, so they can be
 * deleted after a successful send.
 */
package com.torsavex.awesome.growing2.upload;

import com.torsavex.awesome.growing2.StatisticHelper;
import com.torsavex.awesome.growing2.database.NoteEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadTrackModel {
    // apiService.uploadTracking 使用
    public JSONObject trackObject;
    // db 存储 使用
    public List<NoteEntity> uploadEntitys;
    // 上报的埋点数组
    public JSONArray trackArray;

    UploadTrackModel(JSONObject commonJSONObject) {
        trackObject = new JSONObject();
        uploadEntitys = new ArrayList<>();
        trackArray = new JSONArray();
        try {
            trackObject.put("common", commonJSONObject);
            // trackArray is stored by reference, so entries that addEntity puts into it later
            // appear under "trackings" without being inserted again.
            trackObject.put("trackings", trackArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addEntity(NoteEntity noteEntity) {
        // The entity is recorded before its text is parsed, so a row whose text is not valid JSON
        // is still listed for deletion although it is not sent; the track count can then be
        // smaller than uploadEntitys.size().
        uploadEntitys.add(noteEntity);
        try {
            JSONObject trackObject = new JSONObject(noteEntity.text);
            if (StatisticHelper.getInstance().isIdEnabled()) {
                // "__id" carries the database row id only while StatisticHelper enables it.
                trackObject.put("__id", noteEntity.id);
            }
            trackArray.put(trackObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getTrackCount() {
        // Counts parsed tracks, not entities.
        return trackArray != null ? trackArray.length() : 0;
    }
}
