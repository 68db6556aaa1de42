/*
 * Callback that receives the "trackings" array once an upload batch succeeds.
 */
package com.torsavex.awesome.growing2.listener;

import org.json.JSONArray;

/**
 * 一次性上传数据的回调
 */
public interface UploadListener {
    void onTrackingsUploaded(JSONArray trackings);
}
