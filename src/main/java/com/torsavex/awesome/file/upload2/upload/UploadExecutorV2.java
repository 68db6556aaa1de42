package com.torsavex.awesome.file.upload2.upload;

/**
 * 拿签名，上传
 */
public interface UploadExecutorV2 {

}
