package com.torsavex.awesome.file.upload2.callback;

import com.torsavex.awesome.file.upload2.model.GzUploadResultModel;

import java.util.List;

public interface GZFileUploadResultCallback {

    //正常回调
    int SUCCESS_CODE = 0;//成功

    /**
     * Failure codes are negative and distinct from SUCCESS_CODE; OHTER_ERROR has one more digit
     * than the rest, so ranges must not be assumed.
     */
    int UPLOAD_LIST_EMPTY_ERROR_CODE = -4000001;//上传列表为空
    int UPLOAD_EXCEPTION_ERROR_CODE = -4000002;//上传过程中出现异常
    int UPLOAD_INCOMPLETE_ERROR_CODE = -4000003;//上传结果不完整
    int UPLOAD_SIGN_EMPTY_ERROR_CODE = -4000004;//签名为空
    int NOT_INIT = -4000005;//未初始化
    int SIGN_RESPONSE_ERROR_CODE = -4000006;//签名接口返回异常
    int SIGN_RESPONSE_BODY_NULL_CODE = -4000007;//签名接口返回内容为空
    int SIGN_V2_SUCCESS_ARRAY_IS_NULL = -4000008;//V2签名接口之后成功列表为空
    int GRAY_NOT_READY = -4000009;//灰度开关初始化未完成
    int COMPRESS_ERROR_CODE = -4000010;//压缩出错
    int FILE_CANNOT_READ_ERROR = -4000011;//文件无法读取
    int OHTER_ERROR = -40000000;//其他原因

    /**
     * 上传成功
     *
     * @param results 上传结果列表
     */
    void onSuccess(List<GzUploadResultModel> results);

    /**
     * 上传失败。
     *
     * @param successFiles 成功上传的文件列表
     * @param failFiles    失败上传的文件列表
     */
    void onFailure(List<GzUploadResultModel> successFiles, final List<GzUploadResultModel> failFiles, int code, String message);
}
