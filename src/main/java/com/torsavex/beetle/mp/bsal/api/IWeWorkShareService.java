/*
 * Declares a service that shares images, files, videos, text, mini-program cards and links to a
 * chat target and reports each result through OnRespCallback. The file-based shares take a
 * FragmentActivity and a path. The text, mini-program and link shares take only the payload.
 * onActivityResult receives the result of a file-selection request, and REQUEST_CODE_SELECT_FILE
 * is the request code defined for it. MessageMiniProgram and MessageLink are plain holders filled
 * through their constructors.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.common.base.Service;

/**
 * IWeWorkShareService.java
 **/
public interface IWeWorkShareService extends Service {

    /**
     * Hex 0x101, which is decimal 257. This is the request code defined for file selection, whose
     * result comes back through onActivityResult.
     */
    int REQUEST_CODE_SELECT_FILE = 0x101;

    /**
     * Holds only an empty Builder, which has no fields or methods to set.
     */
    class WWConfig {

        public static class Builder {

        }
    }

    interface OnRespCallback {

        /**
         * UNINSTALL, ERROR and FINISH are the possible outcomes, passed to onResp.
         */
        enum RespCode {
            UNINSTALL, ERROR, FINISH
        }

        /**
         * Receives the outcome as a RespCode together with a text message.
         */
        void onResp(RespCode respCode, String message);
    }


    /**
     * Each constant carries a lower-camel type string. The field is public and not final, so code
     * can reassign it at runtime.
     */
    enum MessageType {

        TEXT("text"),
        IMAGE("image"),
        FILE("file"),
        VIDEO("video"),
        LINK("link"),
        MINI_PROGRAM("miniProgram");

        public String type;

        MessageType(String type) {
            this.type = type;
        }
    }

    /**
     * 小程序消息实体
     */
    class MessageMiniProgram {

        public String username;
        public String description;
        public String title;
        public String pagePath;
        public String thumbUrl;

        /**
         * All five parameters are Strings, so the compiler cannot catch swapped arguments. They
         * are assigned in the order username, description, title, pagePath, thumbUrl.
         */
        public MessageMiniProgram(
                String username,
                String description,
                String title,
                String pagePath,
                String thumbUrl) {

            this.username = username;
            this.description = description;
            this.title = title;
            this.pagePath = pagePath;
            this.thumbUrl = thumbUrl;
        }
    }

    /**
     * 分享图片到企微
     *
     * @param activity
     * @param imagePath
     * @param onRespCallback
     */
    void shareImageToWork(FragmentActivity activity, String imagePath, OnRespCallback onRespCallback);

    /**
     * 分享文件到企微会话。
     *
     * @param activity
     * @param filePath
     * @param onRespCallback
     */
    void shareFileToWork(FragmentActivity activity, String filePath, OnRespCallback onRespCallback);

    /**
     * 分享文本消息到企微
     *
     * @param text
     * @param onRespCallback
     */
    void shareTextToWork(String text, OnRespCallback onRespCallback);

    /**
     * 分享小程序消息到企微会话
     *
     * @param message
     * @param onRespCallback
     */
    void shareMiniProgram(MessageMiniProgram message, OnRespCallback onRespCallback);

    /**
     * 分享视频到企微会话
     *
     * @param activity
     * @param videoPath
     * @param onRespCallback
     */
    void shareVideoToWork(FragmentActivity activity, String videoPath, OnRespCallback onRespCallback);

    /**
     * 分享链接消息
     *
     * @param message
     * @param onRespCallback
     */
    void shareLink(MessageLink message, OnRespCallback onRespCallback);

    /**
     * 选择文件并分享文件。
     *
     * @param requestCode
     * @param responseCode
     * @param data
     */
    void onActivityResult(int requestCode, int responseCode, @Nullable Intent data);

    class MessageLink {

        public String title;
        public String description;
        public String webPageUrl;
        public String thumbUrl;

        /**
         * All four parameters are Strings, assigned in the order title, description, webPageUrl,
         * thumbUrl, so arguments must follow that order.
         */
        public MessageLink(
                String title,
                String description,
                String webPageUrl,
                String thumbUrl) {
            this.title = title;
            this.description = description;
            this.webPageUrl = webPageUrl;
            this.thumbUrl = thumbUrl;
        }
    }

}
