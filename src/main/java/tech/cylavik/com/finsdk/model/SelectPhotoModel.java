/*
 * Holds the camera options a page sends for openCamera, parsed from JSON with a default for each
 * field, and builds the JSON results for cancel, success and failure.
 */
package tech.cylavik.com.finsdk.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相机Model
 */
public class SelectPhotoModel {

    public static final int DEFAULT_SELECT_MODE = 0;
    public static final int DEFAULT_MIN_SIDE_SIZE = 1200; // 短边最小像素
    public int selectPhotoMode = DEFAULT_SELECT_MODE;
    public String selectPhotoTitle = "";
    public boolean confirm = true;
    //短边最小像素
    public int takePhotoMinSide = DEFAULT_MIN_SIDE_SIZE;
    //图片数量
    public int photoCount = 1;

    /**
     * Null or empty input, or text that is not a JSON object, yields an all-default model. Missing
     * keys keep their defaults, e.g. {"photoCount":3} gives mode 0, an empty title, confirm true,
     * a 1200 px short side and 3 photos.
     */
    public static SelectPhotoModel parseJSON(String json) {
        SelectPhotoModel model = new SelectPhotoModel();
        if (TextUtils.isEmpty(json)) {
            return model;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            model.selectPhotoMode = jsonObj.optInt("selectPhotoMode", DEFAULT_SELECT_MODE);
            model.selectPhotoTitle = jsonObj.optString("selectPhotoTitle", "");
            model.confirm = jsonObj.optBoolean("confirm", true);
            model.takePhotoMinSide = jsonObj.optInt("takePhotoMinSide", DEFAULT_MIN_SIDE_SIZE);
            model.photoCount = jsonObj.optInt("photoCount", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }


    /**
     * The code here is the string "-1", while the success and error results put the integers 0 and
     * 1.
     */
    public static JSONObject getCancelJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", "-1");
            jsonObject.put("message", "取消上传");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject getSuccessJsonObject(String url) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", 0);
            jsonObject.put("imgUrl", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject getErrorJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", 1);
            jsonObject.put("message", "上传失败");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
