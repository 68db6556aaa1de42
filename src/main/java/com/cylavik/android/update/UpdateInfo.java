package com.cylavik.android.update;

import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;

/**
 * 更新信息: the new version's package size and md5, plus the state of its download.
 */
public class UpdateInfo {
    public long mFileSize;
    public String mMd5;
    public String mFilePath;
    public boolean mDownloadFinish;
    public boolean mDownloadError;

    static UpdateInfo from(IAppUpdateService.UpdateInfo info) {
        if (info == null) {
            return null;
        }
        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.mFileSize = info.mFileSize;
        updateInfo.mMd5 = info.mMd5;
        return updateInfo;
    }
}
