/*
 * Holds the camera options a page sends as a JSON string. parse always returns a fresh model, and
 * a missing key, empty input or unparseable JSON keeps the field defaults shown here.
 */
package com.torsavex.awesome.finance.sdk.model;

import android.text.TextUtils;

import org.json.JSONObject;

public class SelectPhotoModel {

    public int selectPhotoMode = 0;

    public String selectPhotoTitle = "";

    // 图片展示完， 提交之前的确认环节。
    public boolean confirm = true;

    public int takePhotoMinSide = 1200;

    public int photoCount = 1;

    /**
     * Example: {"photoCount":3} yields photoCount 3, while selectPhotoMode stays 0, confirm stays
     * true and takePhotoMinSide stays 1200.
     */
    public static SelectPhotoModel parse(String params) {
        SelectPhotoModel model = new SelectPhotoModel();
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject paramsJson = new JSONObject(params);
                model.selectPhotoMode = paramsJson.optInt("selectPhotoMode", 0);
                model.selectPhotoTitle = paramsJson.optString("selectPhotoTitle", "");
                model.confirm = paramsJson.optBoolean("confirm", true);
                model.takePhotoMinSide = paramsJson.optInt("takePhotoMinSide", 1200);
                model.photoCount = paramsJson.optInt("photoCount", 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return model;
    }
}
