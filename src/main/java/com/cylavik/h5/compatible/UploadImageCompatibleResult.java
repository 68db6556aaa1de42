/*
 * Carries an image-upload outcome as a numeric result code plus the list of URLs that uploaded
 * successfully, built from raw values or from the upload controller's result.
 */
package com.cylavik.h5.compatible;

import java.util.List;

import tech.cylavik.component.uploadimage.UploadImageController;

/**
 * Description: 兼容的上传图片返回结果
 */
public class UploadImageCompatibleResult {
    public int resultCode;
    public List<String> succeedUrlList;

    public UploadImageCompatibleResult(int resultCode, List<String> succeedUrlList) {
        this.resultCode = resultCode;
        this.succeedUrlList = succeedUrlList;
    }

    /**
     * Reuses the field constructor, so the URL list reference is shared with the controller's
     * result rather than copied.
     */
    public UploadImageCompatibleResult(UploadImageController.UploadImageResult result){
        this(result.resultCode,result.succeedUrlList);
    }
}
