/*
 * Declares the view and presenter interfaces of the file download screen. The view is told
 * download results and states to display, and the presenter holds the file's details, state, save
 * path and controller and runs the download.
 */
package com.cylavik.im.dealersdk.fragment.contract;

import android.content.Intent;
import android.os.Bundle;

import com.cylavik.im.dealersdk.remote.download.protocal.Controller;
import com.cylavik.im.dealersdk.remote.download.protocal.Response;
import com.cylavik.im.imsdk.utils.Constants;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.ui.base.IBasePresenter;
import com.cylavik.im.ui.base.IBaseView;

public interface DownloadContract {
    interface View extends IBaseView {
        void showToast(int resId);
        void showToast(String msg);
        /**
         * id identifies the request so the view can ignore other requests; the fragment treats a
         * percent of exactly 100 as completion.
         */
        void handlerDownloadResult(Response.State state, int id, int percent, long totalSize, long downloadedSize);
        void refreshDownViewState(Constants.FileState state);
        void showInvalidDialog(String msg);
    }
    interface Presenter extends IBasePresenter<View> {
        void setDownloadInfo(Bundle args);
        ChatMsgEntity getFileEntity();
        void setForwardMsg(ChatMsgEntity msg);
        String getFileSavePath();
        void refreshFileState();
        int getDownloadId();
        String getFileDisplayName();
        long getFileLength();
        void setFileState(Constants.FileState state);
        Controller getController();
        void removeFile();
        void clearController();
        void initDisplay();
        /**
         * The fragment passes true when getFileLength is nonzero and false when it is 0.
         */
        void downloadFile(boolean isResume);
        Constants.FileState getFileState();
        void saveFileState(int state);
        void handleForwordBack(int resultCode, Intent data);
    }
}
