/*
 * Callback for uploads that also wants a map from local path to uploaded URL; KsCloudUploadEngine
 * calls onSuccessMap and then onSuccess once every file has succeeded. The default onSuccess only
 * hands a join point to RequiresParseDetailAspect's before advice when the implementing object is
 * an AbstractBox, and otherwise does nothing. Implementers that need the item list must therefore
 * override it.
 */
package com.torsavex.awesome.file.upload.kscloud;

import com.torsavex.awesome.file.upload.OnUploadCallback;
import com.torsavex.awesome.file.upload.UploadFileModel;
import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;

import java.util.List;
import java.util.Map;

import org.mp4parser.aspectj.lang.JoinPoint;
import org.mp4parser.aspectj.runtime.reflect.Factory;

/**
 * 文件上传结果回调接口
 */
public interface OnQnUploadCallback extends OnUploadCallback {

    /**
     * Interface constant, created once when the interface is initialized and reused by every
     * onSuccess call.
     */
    JoinPoint.StaticPart ON_SUCCESS_STATIC_PART = initStaticPart();

    static JoinPoint.StaticPart initStaticPart() {
        Factory factory = new Factory("OnQnUploadCallback.java", OnQnUploadCallback.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSuccess", "com.torsavex.awesome.file.upload.kscloud.OnQnUploadCallback", "java.util.List",
                        "uploadFileModels", "", "void"), 25);
    }

    /**
     * 上传结果
     *
     * @param result 上传结果
     */
    void onSuccessMap(Map<String, String> result);

    @Override
    default void onSuccess(List<UploadFileModel> uploadFileModels) {
        if (this instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(ON_SUCCESS_STATIC_PART, this, this, uploadFileModels));
        }
    }
}
