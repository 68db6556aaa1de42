package tech.cylavik.component.webviewbridge.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5 上传图片 "uploadImage": the page asks native to pick images and upload them. Picking and
 * uploading belong to the app's subclass (asyncExecute); this base names the action and builds the
 * answers: {code:0, imgUrl} on success, {code:1, message} on failure, {code:"-1", message} on cancel.
 */
public abstract class UploadImageAction extends AsyncBaseJsAction {

    @Override
    public String getActionName() {
        return "uploadImage";
    }

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    /**
     * The cancel code is the string "-1", while success and error use integers 0 and 1.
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

    /**
     * @param url the uploaded image URLs, comma-joined when there are several
     */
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
