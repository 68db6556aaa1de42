/*
 * Service contract for sharing: an implementation receives a ShareData object and can report
 * clicks and results through the two listener interfaces. ShareData carries the content for each
 * kind of share, from web page links to mini-program paths and a thumbnail bitmap, as public
 * fields.
 */
package com.cylavik.framework.core.service;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import common.base.Service;

public interface SocializeService extends Service {

    void share(Activity activity, ShareData data);
    void shareDirectly(ShareData data);
    /**
     * The timeline choice comes in as its own flag here, separate from ShareData.scene.
     */
    void shareWithListeners(Activity activity,
                            ShareData data,
                            ShareClickListener clickListener,
                            ShareResponseListener responseListener,
                            boolean isTimeLine);
    void handleResponse(Bundle bundle);

    /**
     * Takes the same parameters as Activity.onActivityResult, so a host activity can pass its
     * results on unchanged.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface ShareResponseListener {
        public void onResponse(int status, String response);
    }

    interface ShareClickListener {
        public void onShareClick();
        public void onShareClickWithData(String vipResult);
    }

    /**
     * All fields are public and the accessors only read or write them, so setting a field directly
     * has the same effect as calling its setter; path has no accessor and is reached only through
     * the field.
     */
    class ShareData {
        public String title;
        public String imageUrl;
        public String description;
        public String linkUrl;
        public String webpageUrl;
        public String userName;
        public String path;//小程序跳转的页面路径
        public String subtitle;
        public Bitmap thumbnail;
        /**
         * Stored as a plain int with no check, so values outside the two listed are kept as given.
         */
        public int scene;//微信分享的场景 0：会话，1：朋友圈

        public void setScene(int scene) {
            this.scene = scene;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getSubtitle() {
            return subtitle;
        }


        public String getTitle() {
            return title;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setWebpageUrl(String url) {
            this.webpageUrl = url;
        }

        public String getWebpageUrl() {
            return this.webpageUrl;
        }

        public int getScene() {
            return this.scene;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return this.description;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImageUrl(String url) {
            this.imageUrl = url;
        }

        public String getImageUrl() {
            return this.imageUrl;
        }

        public String getUserName() {
            return userName;
        }

        public Bitmap getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(Bitmap thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
