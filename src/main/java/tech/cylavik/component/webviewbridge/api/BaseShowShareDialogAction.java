/*
 * Collects share parameters from the page and leaves the share dialog itself to subclasses.
 * checkParams copies title, content, url, img and captureScreen into fields, packs them into a new
 * ShareData and accepts any input. asyncExecute stores the callback and calls
 * createAndShowShareDialog on the UI thread. Subclasses read shareData to build the dialog and
 * call sendObjectToJS once the outcome is known, which replies through the stored callback. Each
 * request replaces both shareData and callback.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

public abstract class BaseShowShareDialogAction extends AsyncBaseJsAction {

    private String title;
    private String content;
    private String url;
    private String img;
    private String id;
    private boolean captureScreen;
    /**
     * Rebuilt on every checkParams call; subclasses read it when they build the dialog.
     */
    protected ShareData shareData;
    /**
     * Kept from asyncExecute so that sendObjectToJS can answer after the dialog finishes.
     */
    protected WVJBWebViewClient.WVJBResponseCallback callback;

    /**
     * Runs on the UI thread; implementations show the dialog and later report the outcome through
     * sendObjectToJS.
     */
    public abstract void createAndShowShareDialog(Activity activity);

    /**
     * 解析分享参数并保存到shareData中
     */
    @Override
    public boolean checkParams(Object object) {
        JSONObject jo = (JSONObject) object;
        title = jo.optString("title");
        content = jo.optString("content");
        url = jo.optString("url");
        img = jo.optString("img");
        // optBoolean yields false when the key is missing.
        captureScreen = jo.optBoolean("captureScreen");
        saveShareData();
        return true; // 这里如果有必要，需要在每个子类中重写
    }

    @Override
    public void asyncExecute(final Activity activity, final WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        // Without an activity nothing is shown and the page gets no reply.
        if (activity == null) {
            return;
        }
        // Stored before posting, so the callback is in place by the time the dialog can report a
        // result.
        this.callback = responseCallback;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createAndShowShareDialog(activity);
            }
        });
    }

    /**
     * Copies the parsed fields into a fresh ShareData; the bitmap stays null until a subclass sets
     * it with setmBitmap.
     */
    protected void saveShareData() {
        shareData = new ShareData();
        shareData.setmTittle(title);
        shareData.setImageUrl(img);
        shareData.setmDetailUrl(url);
        shareData.setmDescription(content);
        shareData.setmCaptureScreen(captureScreen);
    }

    /**
     * 给前端回调分享是否成功
     */
    public void sendObjectToJS(boolean isSuccess) {
        // Sends {"isSuccess": true or false}; if no callback has been stored, the result is
        // dropped.
        JSONObject successObject = new JSONObject();
        try {
            successObject.put("isSuccess", isSuccess);
            if (callback != null) {
                callback.callback(successObject);
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public String getActionName() {
        return "showShareDialog";
    }

    /**
     * Non-static inner holder for one share request's values; the protected constructor keeps
     * direct creation within this package.
     */
    public class ShareData {
        private String mTittle;
        private String mDescription;
        private String mDetailUrl;
        private Bitmap mBitmap;
        private boolean mCaptureScreen;
        private String imageUrl;

        protected ShareData() {
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getmTittle() {
            return mTittle;
        }

        public void setmTittle(String mTittle) {
            this.mTittle = mTittle;
        }

        public String getmDescription() {
            return mDescription;
        }

        public void setmDescription(String mDescription) {
            this.mDescription = mDescription;
        }

        public Bitmap getmBitmap() {
            return mBitmap;
        }

        public void setmBitmap(Bitmap mBitmap) {
            this.mBitmap = mBitmap;
        }

        public String getmDetailUrl() {
            return mDetailUrl;
        }

        public void setmDetailUrl(String mDetailUrl) {
            this.mDetailUrl = mDetailUrl;
        }

        public boolean getmCaptureScreen() {
            return mCaptureScreen;
        }

        public void setmCaptureScreen(boolean mCaptureScreen) {
            this.mCaptureScreen = mCaptureScreen;
        }
    }
}
