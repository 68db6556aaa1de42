/*
 * Tracks one downloadable chat file for a download screen. setDownloadInfo must run first: it
 * fills the URL, display name, expected length and save path from a Bundle. refreshFileState then
 * derives START, ING or FINISH by comparing the bytes already on disk with the expected length.
 * downloadFile passes the URL, the path and this presenter's download id to DownLoadManager; on
 * each callback while the view is attached, it recomputes the state and forwards the progress to
 * the view. When the expected length is 0, completion is kept in preferences keyed by the URL's
 * MD5, and removeFile records a per-URL removed flag that downloadFile clears.
 */
package com.cylavik.im.dealersdk.fragment.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cylavik.im.dealersdk.fragment.contract.DownloadContract;
import com.cylavik.im.dealersdk.remote.download.DownLoadManager;
import com.cylavik.im.dealersdk.remote.download.IDownLoadCallBack;
import com.cylavik.im.dealersdk.remote.download.protocal.Controller;
import com.cylavik.im.dealersdk.remote.download.protocal.Response;
import com.cylavik.im.dealersdk.remote.download.tools.IdMaker;
import com.cylavik.im.imsdk.group.GroupManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.imsdk.utils.Constants;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.local.sharedpreferences.PreferenceManager;
import com.cylavik.im.ui.base.base.SuperiorPresenter;
import com.tencent.mars.xlog.Log;

import java.io.File;

import tech.cylavik.component.common.utils.MD5Utils;

public class DownloadPresenter extends SuperiorPresenter<DownloadContract.View>
        implements DownloadContract.Presenter {
    public static final int RESULT_CODE_FORWARD = 3001;           // "转发" 返回码.
    private static final String TAG = DownloadPresenter.class.getSimpleName();
    private static final int REQUEST_CODE_FORWARD = 301;          // "转发" 请求码.
    private Constants.FileState mFileState;                       // 文件状态.
    private String mFileDisplayName;
    private String mFileSavePath;    // 文件下载路径, 可以用于打开文件.
    /**
     * Length taken from the bundle, with 0 meaning unknown; 0 switches state tracking to the
     * stored preference, and removeFile resets it to 0 after deleting the file.
     */
    private long mFileLength;
    private String mFileUrl;
    /**
     * Generated on each setDownloadInfo call and used as the key into DownLoadManager, so
     * getController and clearController reach only the download started under the current id.
     */
    private int mDownloadId;
    /**
     * Passed straight to executeDownLoad; it comes from the bundle's "file_private" value, or else
     * from the message's file info.
     */
    private String mSetAci;
    private String mFileName;
    private ChatMsgEntity mEntity;
    private boolean mIsPaused;                                    // 是否已暂停.
    private long mConvId;
    private int mConvType;
    private boolean mIsBiggerThan50M;                             // 是否大于50M.
    private ChatMsgEntity mCurForwardMsg;

    public DownloadPresenter(DownloadContract.View view) {
        super(view);
    }

    @Override
    public void initDisplay() {
        // The state must be recomputed from disk before the view is refreshed, otherwise the view
        // would receive a null or stale mFileState.
        refreshFileState();
        // 刷新界面.
        mView.refreshDownViewState(mFileState);
    }

    @Override
    public Constants.FileState getFileState() {
        return mFileState;
    }

    /**
     * 刷新文件下载状态.
     */
    @Override
    public void refreshFileState() {
        // Size of what is already stored at the save path; it is compared against mFileLength
        // below.
        long finishedSize = CommonUtils.getInstance().getFinishedSize(mFileSavePath);
        Log.i(getTag(), "finishedSize=" + finishedSize);
        if (mFileLength == 0) { // 无服务器记录到文件长度的, 以本地记录为准.
            // 如果本地能获取到大小, 且本地保存状态值为已完成, 则显示为已完成状态.
            if (finishedSize > 0 && getFileStateFromLocal(mFileUrl) == 1) {
                mFileState = Constants.FileState.FINISH;
            } else {
                // The stored state is dropped here, so a FINISH record for this URL cannot outlive
                // its file.
                mFileState = Constants.FileState.START;
                PreferenceManager.getInstance().remove("file_download_state",
                        MD5Utils.toMD5(mFileUrl));
            }
        } else {
            // With mFileLength 1000, 0 bytes on disk gives START, 400 gives ING, and 1000 or more
            // gives FINISH.
            if (finishedSize == 0) {
                mFileState = Constants.FileState.START;
            } else if (finishedSize > 0 && finishedSize < mFileLength) {  // 已经下载了部分, 文件大小又没达到服务器定义的长度.
                mFileState = Constants.FileState.ING;
            } else { // 下载后的文件大小, 大于等于服务器定义的文件大小, 那就直接当做下载完成状态:FINISH.
                mFileState = Constants.FileState.FINISH;
            }
        }
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    @Override
    public void setFileState(Constants.FileState state) {
        mFileState = state;
    }

    /**
     * 处理转发返回结果.
     */
    @Override
    public void handleForwordBack(int requestCode, Intent data) {
    }

    /**
     * 发送消息到服务端.
     */
    private void sendMsg(ChatMsgEntity msgEntity) {
        if (checkInvalidConv()) {
            return;
        }
    }

    /**
     * 校验是否群被解散或者自己被提出群.
     */
    private boolean checkInvalidConv() {
        // Dissolution is checked before membership, and a group that is not found gives no tip, so
        // the conversation counts as valid.
        String tip = "";
        GroupEntity entity = DataManager.getInstance().getGroup(mConvId);
        if (entity != null) {
            if (GroupManager.getInstance().isGroupDeleted(entity)) { // 群已解散.
                tip = "群已解散，不能发送消息";
            } else if (GroupManager.getInstance().isGroupExited(entity)) { // 自己已经不在群了.
                tip = "您不在群组内，不能发送消息";
            }
        }
        if (!TextUtils.isEmpty(tip)) {
            // A non-empty tip shows the dialog and returns true, which makes the caller stop.
            mView.showInvalidDialog("我知道了");
            return true;
        }
        return false;
    }

    @Override
    public void setDownloadInfo(Bundle bundle) {
        // A null bundle leaves every field unset, so the URL and save path stay null and the
        // length stays 0.
        if (bundle == null) {
            return;
        }
        mEntity = (ChatMsgEntity) bundle.getSerializable("chat_entity");
        // A missing entity leaves the conversation id at 0.
        mConvId = mEntity == null ? 0 : mEntity.getConvId();
        mFileDisplayName = bundle.getString("file_name");
        mFileUrl = bundle.getString("file_url");
        // Defaults to 0 when absent, which routes refreshFileState and saveFileState through the
        // preference-backed branch.
        mFileLength = bundle.getLong("file_length", 0);
        mFileName = CommonUtils.getInstance().getFileNameByUrl(mFileUrl);
        mSetAci = bundle.getString("file_private");
        // 传递过来的信息没有是否是私有文件时, 从消息实体中获取.
        if (CommonUtils.getInstance().isNull(mSetAci)) {
            if (mEntity != null && mEntity.getFileMsg() != null &&
                    !CommonUtils.getInstance().isNull(mEntity.getFileMsg().getIsPrivate())) {
                mSetAci = mEntity.getFileMsg().getIsPrivate();
            }
        }
        // The directory is created first so the downloader can write to mFileSavePath.
        String downDir = CommonUtils.getInstance().getDownloadFilePath();
        File dirFile = new File(downDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        mFileSavePath = downDir + "/" +
                CommonUtils.getInstance().getFileSaveName(mFileDisplayName, mFileName);
        // A new id on every call, so calling this again loses track of any controller created
        // under the previous id.
        mDownloadId = IdMaker.makeUniqueId();
        mIsBiggerThan50M = CommonUtils.getInstance().biggerThan50M(mFileLength);
    }

    /**
     * 下载文件.
     */
    @Override
    public void downloadFile(boolean isResumeFromFailure) {
        // Clears the removed flag, so a later removeFile can delete this URL's file again.
        PreferenceManager.getInstance().putBoolean("file_download_removed", mFileUrl, false);
        DownLoadManager.getInstance().executeDownLoad(mFileUrl, mFileSavePath,
                mDownloadId, mSetAci, isResumeFromFailure, true, new IDownLoadCallBack() {
                    @Override
                    public void downloadResult(Response.State state, int progress,
                                               int speed, long extraNum,
                                               long totalOrFinishedSize) {
                        // Callbacks can arrive after the view detaches; they are dropped then,
                        // before mView is touched.
                        if (!isAttached()) {
                            return;
                        }
                        // The state is recomputed from the file on each callback, so getFileState
                        // agrees with the progress just reported.
                        refreshFileState();
                        if (mView != null) {
                            mView.handlerDownloadResult(state, progress,
                                    speed, extraNum, totalOrFinishedSize);
                        }
                    }

                    @Override
                    public void getPrivateUrlError(int errorCode, String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.showToast(errorMessage);
                    }
                });
    }

    @Override
    public Controller getController() {
        // Looked up by mDownloadId, so this returns only the controller of the download started
        // from this presenter.
        return DownLoadManager.getInstance().getController(mDownloadId);
    }

    @Override
    public void clearController() {
        DownLoadManager.getInstance().clearController(mDownloadId);
    }

    @Override
    public int getDownloadId() {
        return mDownloadId;
    }

    @Override
    public String getFileDisplayName() {
        return mFileDisplayName;
    }

    @Override
    public String getFileSavePath() {
        return mFileSavePath;
    }

    @Override
    public ChatMsgEntity getFileEntity() {
        return mEntity;
    }

    @Override
    public long getFileLength() {
        return mFileLength;
    }

    @Override
    public void setForwardMsg(ChatMsgEntity forwardMsg) {
        mCurForwardMsg = forwardMsg;
    }

    /**
     * 存下此时的下载状态.
     */
    @Override
    public void saveFileState(int state) {
        // 因为特殊原因无法获取到文件长度的.
        if (mFileLength == 0) {
            // Stored only when the length is unknown; refreshFileState reads it back and treats 1,
            // together with a non-empty file, as finished.
            PreferenceManager.getInstance().putInt("file_download_state",
                    MD5Utils.toMD5(mFileUrl), state);
        }
    }

    /**
     * 删除本地文件 包括本地下载记录的下载的状态.
     */
    @Override
    public void removeFile() {
        // A file is deleted only once per URL; after that the removed flag short-circuits until
        // the file is downloaded again.
        if (PreferenceManager.getInstance().getBoolean("file_download_removed", mFileUrl,
                false)) {
            return;
        }
        // Any exception during deletion is logged and swallowed, and the removed flag stays unset.
        try {
            if (!CommonUtils.getInstance().isNull(mFileSavePath)) {
                File file = new File(mFileSavePath);
                if (file.exists()) {
                    file.delete();
                    // With the length zeroed, the next refreshFileState takes the unknown-length
                    // branch, finds no bytes on disk, reports START and drops the stored state.
                    mFileLength = 0;
                    PreferenceManager.getInstance().putBoolean("file_download_removed",
                            mFileUrl, true);
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    /**
     * 获取本地存的文件下载状态.
     */
    private int getFileStateFromLocal(String fileUrl) {
        // Uses the same preference name and MD5-of-URL key as saveFileState and refreshFileState.
        return PreferenceManager.getInstance().getInt("file_download_state", MD5Utils.toMD5(fileUrl));
    }
}
