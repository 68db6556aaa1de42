/*
 * Declares the social features: saving and restoring state through Bundles, passing on activity
 * results, and sharing a ShareData with click and response listeners. The two WeChat defaults
 * reuse the state methods. openMiniProgram hands its bundle to saveState, and
 * openWXCustomerService hands it to restoreState, so an implementation's state methods must handle
 * those bundle keys as well as ordinary saved state. ShareData is a plain holder whose public
 * fields can also be set directly; channel and platform have getters but no setters.
 */
package com.torsavex.cylavik.mp.api;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.torsavex.galaxy.common.base.Service;

public interface SocializeService extends Service {

    void saveState(Bundle outState);

    void restoreState(Bundle savedInstanceState);

    /**
     * Opens the WeChat mini program named by the bundle (path, userName, env); the implementation
     * does this work in saveState.
     */
    default void openMiniProgram(Bundle params) {
        // The same bundle object is passed on, so the path, userName and env keys sit beside any
        // saved state the implementation reads.
        saveState(params);
    }

    /**
     * Opens the WeChat customer service chat named by the bundle (corpId, chatUrl); the
     * implementation does this work in restoreState.
     */
    default void openWXCustomerService(Bundle params) {
        restoreState(params);
    }

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void share(Activity activity, ShareData shareData, ShareClickListener shareClickListener, ShareResponseListener shareResponseListener, boolean noFilter);

    void share(Activity activity, ShareData shareData, ShareResponseListener shareResponseListener);

    /**
     * This overload takes no activity and no listeners, so its caller gets no click or response
     * callback.
     */
    void share(ShareData data);

    class ShareData {
        public String title;
        public String content;
        public String url;
        public Bitmap bitmap;
        public String link;
        public String imageUrl;
        public String shortUrl;
        public String platform;
        public String channel;
        /**
         * The meaning of the type value is left to the implementations of share.
         */
        public int type;

        public void setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
        }

        public String getShortUrl() {
            return shortUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }


        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getChannel() {
            return channel;
        }

        public String getPlatform() {
            return platform;
        }

    }

    public interface ShareClickListener {
        /**
         * There are two click callbacks, one with the chosen platform's name and one without.
         */
        void onClick(String platForm);

        void onClick();


    }

    public interface ShareResponseListener {
        void onShareResponse(int responseCode, String msg);
    }
}
