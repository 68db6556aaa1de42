/*
 * Builds the multipart form for a video upload and wraps the file in a VideoProgressRequestBody so
 * that upload progress reaches a UploadVideoProgressCallback. addUploadParts picks one of two
 * signing schemes by which credential in the sign entry is non-empty. uploadVideo stores the video
 * callback in the inherited videoProgressCallback field, then hands off to the inherited
 * uploadFiles flow.
 */
package com.torsavex.awesome.file.upload2.upload;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.torsavex.awesome.file.upload2.callback.GZFileUploadResultCallback;
import com.torsavex.awesome.file.upload2.callback.UploadProgressCallback;
import com.torsavex.awesome.file.upload2.callback.UploadVideoProgressCallback;
import com.torsavex.awesome.file.upload2.model.GrayModel;
import com.torsavex.awesome.file.upload2.model.UploadParamsV2;
import com.torsavex.awesome.file.upload2.model.UploadSignsV2;
import com.torsavex.awesome.file.upload2.network.VideoProgressRequestBody;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadVideoExecutorV2 extends AllUploadExecutorV2 {

    /**
     * The file content is built with the inherited MEDIA_TYPE and wrapped so that writing the body
     * reports progress to the callback; the form part uses the file's own name as its filename.
     */
    public static void addProgressFilePart(List<MultipartBody.Part> parts, String partName, File file, UploadVideoProgressCallback callback) {
        VideoProgressRequestBody fileBody = new VideoProgressRequestBody(RequestBody.create(MEDIA_TYPE, file), callback);
        parts.add(MultipartBody.Part.createFormData(partName, file.getName(), fileBody));
    }

    @Override
    public void addUploadParts(UploadSignsV2.AvatarPngEntry picsDictionary, List<MultipartBody.Part> parts, File file, UploadVideoProgressCallback uploadProgressCallback) {
        // The access-key scheme wins whenever kSSAccessKeyId is non-empty, even if a token is also
        // present; if both are empty, no parts are added at all.
        if (!TextUtils.isEmpty(picsDictionary.values.kSSAccessKeyId)) {
            addFormField(parts, "KSSAccessKeyId", picsDictionary.values.kSSAccessKeyId);
            addFormField(parts, "Policy", picsDictionary.values.policy);
            addFormField(parts, "Signature", picsDictionary.values.signature);
            addFormField(parts, "key", picsDictionary.values.key);
            // The ACL is always sent as private in this scheme.
            addFormField(parts, "acl", "private");
            addProgressFilePart(parts, "file", file, uploadProgressCallback);
        } else if (!TextUtils.isEmpty(picsDictionary.values.token)) {
            addFormField(parts, "key", picsDictionary.values.key);
            addFormField(parts, "token", picsDictionary.values.token);
            addProgressFilePart(parts, "file", file, uploadProgressCallback);
        }
    }

    @Override
    public RequestBody createFileBody(File file, UploadVideoProgressCallback uploadProgressCallback) {
        // Unlike addProgressFilePart, this body is typed application/octet-stream instead of
        // MEDIA_TYPE.
        return new VideoProgressRequestBody(
                RequestBody.create(MediaType.parse("application/octet-stream"), file),
                uploadProgressCallback);
    }

    @Override
    public void uploadFiles(UploadParamsV2 uploadParams, UploadSignsV2 uploadSigns, GrayModel grayModel, @Nullable UploadProgressCallback uploadProgressCallback, GZFileUploadResultCallback uploadResultCallback) {
        super.uploadFiles(uploadParams, uploadSigns, grayModel, uploadProgressCallback, uploadResultCallback);
    }

    public void uploadVideo(UploadParamsV2 uploadParams, UploadSignsV2 uploadSigns, GrayModel grayModel, @Nullable UploadProgressCallback uploadProgressCallback, UploadVideoProgressCallback uploadVideoProgressCallback, GZFileUploadResultCallback uploadResultCallback) {
        // The field is assigned before uploadFiles is called, so it is already set while that call
        // runs.
        this.videoProgressCallback = uploadVideoProgressCallback;
        uploadFiles(uploadParams, uploadSigns, grayModel, uploadProgressCallback, uploadResultCallback);
    }
}
