/*
 * Reports loading progress, failures with code, message and paths, and loaded VrLocalFileModel
 * results, one at a time or as a list.
 */
package com.torsavex.awesome.vr.listener;

import com.torsavex.awesome.vr.model.VrLocalFileModel;

import java.util.List;

public interface LoadCallback {

    void onProgress(int position, int total, int progress);

    void onLoadFailed(int errCode, String errMsg, String assetPath, String... paths);

    void onFileLoaded(VrLocalFileModel model);

    void onFilesLoaded(List<VrLocalFileModel> models);
}
