/*
 * Declares a file-upload contract with two entry points. uploadFiles takes local paths and reports
 * through a ResultCallback: success brings a FILE_TYPE_* code and the remote address list, and
 * failure brings a code and message. uploadFile takes a single file object, its type code and an
 * UploadParams. ProgressCallback reports an index and a progress int.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.app.Activity;

import com.torsavex.awesome.common.base.Service;

import java.util.List;

public interface IFileUploadService extends Service {
    /**
     * Type codes passed to uploadFile and returned by onSuccess2; 0 means the type is unknown.
     */
    int FILE_TYPE_UNKNOWN = 0;
    int FILE_TYPE_IMAGE = 1;
    int FILE_TYPE_VIDEO = 2;


    interface ResultCallback {
        /**
         * 获取签名上传成功后的网络地址列表
         *
         * @param uploadFileType 上传文件类型, 为 FILE_TYPE_* 中的一个
         * @param remoteList     网络地址列表
         */
        void onSuccess2(int uploadFileType, List<String> remoteList);

        void onFail(int code, String errMsg);

        void onCancel();
    }

    interface ProgressCallback {
        void onProgress(int uploadIndex, int progress);
    }

    /**
     * Plain holder with public mutable fields; the no-arg constructor leaves bizId and loginToken
     * null and loginType 0.
     */
    class UploadParams {
        //业务ID
        public String bizId;
        //登录用户token
        public String loginToken;
        //登录用户类型
        public int loginType;

        public UploadParams(String bizId, String loginToken, int loginType) {
            this.bizId = bizId;
            this.loginToken = loginToken;
            this.loginType = loginType;
        }

        public UploadParams() {
        }
    }

    /**
     * 文件上传
     */
    void uploadFiles(Activity activity, List<String> pathList, ResultCallback callback);

    /**
     * 文件上传
     *
     * @param file           文件
     * @param uploadFileType 文件类型
     * @param uploadParams   上传参数
     */
    void uploadFile(Object file, int uploadFileType, UploadParams uploadParams
    );
}
