/*
 * Shows one file's name, type icon and size, and runs its download through a DownloadPresenter.
 * Views are bound in renderViewTree, then the arguments Bundle is handed to the presenter.
 * HttpEngine is started in onActivityCreated and shut down in onDestroy. A tap on the download
 * button requests storage write permission, then starts, resumes or opens the file depending on
 * the presenter's state; the pause icon stops the presenter's controller. The presenter reports
 * progress and errors through handlerDownloadResult, which passes them to the UI thread as
 * UiUpdater or ErrorUiUpdater runnables.
 */
package com.cylavik.im.dealersdk.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.fragment.contract.DownloadContract;
import com.cylavik.im.dealersdk.fragment.presenter.DownloadPresenter;
import com.cylavik.im.dealersdk.remote.download.engine.HttpEngine;
import com.cylavik.im.dealersdk.remote.download.protocal.Response;
import com.cylavik.im.dealersdk.utils.OpenFileUtils;
import com.cylavik.im.dealersdk.widget.CircleProgressBar;
import com.cylavik.im.dealersdk.widget.ForwardDialog;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.imsdk.utils.Constants;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.ui.base.base.SuperiorFragment;
import com.cylavik.im.ui.base.util.RxPermissionUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;

public class DownloadFileFragment extends SuperiorFragment<DownloadPresenter> implements View.OnClickListener, DownloadContract.View  {

    protected TextView mFileNameTv;
    protected ImageView mFileTypeImg;
    protected Button mDownloadBtn;
    protected FrameLayout mBottomLayout;
    protected CircleProgressBar mDownloadProgress;
    protected ImageView mPauseDownloadImg;
    protected TextView mFileSizeTv;
    /**
     * Request code checked in onActivityResult, so only results for this code reach the
     * presenter's handleForwordBack.
     */
    private static final int REQUEST_CODE_FORWARD = 301;

    /**
     * The Bundle becomes the fragment arguments, which initViews passes to the presenter's
     * setDownloadInfo, so it must hold whatever that method reads.
     */
    public static DownloadFileFragment newInstance(Bundle args) {
        DownloadFileFragment fragment = new DownloadFileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentView() {
        return R.layout.fragment_download_file;
    }

    @Override
    protected void renderViewTree() {
        initViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The engine is initialised before initDisplay runs, and onDestroy pairs this with uninit.
        HttpEngine.instance().init();
        mPresenter.initDisplay();
    }

    @Override
    public DownloadPresenter createPresenter() {
        return new DownloadPresenter(this);
    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected void executeBtnLeftEvent() {
        mActivity.onBackPressed();
    }

    @Override
    protected void executeBtnRightEvent() {
        showForwardDialog();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.download_btn) {
            // handleDownload is called only from the permission callback's accept, not directly on
            // the tap.
            RxPermissionUtils.getInstance().requestPermission(mActivity, new RxPermissionUtils.PermissionCallBack() {
                @Override
                public void accept() throws SecurityException {
                    handleDownload();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }else if(id == R.id.pause_img) {
            pauseDownload();
        }
    }

    private void initViews() {
        mFileNameTv = mActivity.findViewById(R.id.file_name_tv);
        mFileTypeImg = mActivity.findViewById(R.id.file_type_img);
        mDownloadBtn = mActivity.findViewById(R.id.download_btn);
        mBottomLayout = mActivity.findViewById(R.id.bottom_layout);
        mDownloadProgress = mActivity.findViewById(R.id.circleProgressBar);
        mPauseDownloadImg = mActivity.findViewById(R.id.pause_img);
        mFileSizeTv = mActivity.findViewById(R.id.file_size_tv);
        // Arguments must reach the presenter before the title bar and setTitle run, because both
        // read the file name, URL and length from it.
        mPresenter.setDownloadInfo(getArguments());
        showTitleBar("" + mPresenter.getFileDisplayName(), "", "", R.drawable.common_back, 0);
        setTitle();
        setListeners();
    }

    public void setListeners() {
        mDownloadBtn.setOnClickListener(this);
        mPauseDownloadImg.setOnClickListener(this);
    }

    public void setTitle() {
        mNavBar.setTitle(""+mPresenter.getFileDisplayName());
        // The title is limited to 60% of the device width; a width of 1080 gives (int)(0.6 * 1080)
        // = 648.
        int borderWidth = (int) (0.6 * AccountUtils.getInstance().getDeviceWidth(getActivity()));
        mNavBar.setTitleStyle(borderWidth,true);
        mFileNameTv.setText(mPresenter.getFileDisplayName());
        // The type icon is picked from the file URL by OpenFileUtils, not from the display name.
        mFileTypeImg.setImageDrawable(getResources().getDrawable(OpenFileUtils.getDrawable(mContext, mPresenter.getFileUrl())));
        mFileSizeTv.setText("文件大小：" + CommonUtils.getInstance().formatSize(mPresenter.getFileLength()));
    }

    /**
     * 下载回调
     * @param state
     * @param id
     * @param percent
     * @param totalSize
     * @param downloadedSize
     */
    @Override
    public void handlerDownloadResult(Response.State state, int id, int percent, long totalSize, long downloadedSize) {
        // Any state other than OK goes to ErrorUiUpdater, which keeps only the state and total
        // size; percent and downloaded size are dropped.
        if (state != Response.State.OK) {
            Log.w(getTag(), "req " + id + " failed");
            // Both branches post a runnable with runOnUiThread because the updaters touch views,
            // so this callback does not need to arrive on the UI thread.
            mActivity.runOnUiThread(new ErrorUiUpdater(state,totalSize));
        } else {
            mActivity.runOnUiThread(new UiUpdater(id, percent,totalSize, downloadedSize));
        }
    }

    @Override
    public void refreshDownViewState(Constants.FileState state) {
        // ING shows the progress area and hides the button, while START and FINISH do the reverse
        // with different button text; any other value leaves the views unchanged.
        switch (state) {
            case START:
                mDownloadBtn.setText(R.string.start_download);
                mBottomLayout.setVisibility(View.GONE);
                mDownloadBtn.setVisibility(View.VISIBLE);
                break;
            case ING:
                mDownloadBtn.setText(R.string.recovery_download);
                mBottomLayout.setVisibility(View.VISIBLE);
                mDownloadBtn.setVisibility(View.GONE);
                break;
            case FINISH:
                mDownloadBtn.setText(R.string.open_with_other_apps);
                mBottomLayout.setVisibility(View.GONE);
                mDownloadBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showInvalidDialog(String msg) {
        new AlertDialog.Builder(getActivity())
                .setTitle(msg)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton("我知道了", null)
                .show();
    }

    public void updateProgress(final int percent, long totalSize, long downloadedSize) {
        // This runs later from a posted UiUpdater, so the activity may already be gone or
        // finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mDownloadProgress.update(percent, "");
        getString(R.string.download_progress_s, CommonUtils.getInstance().formatSize(downloadedSize, totalSize));
        // Only an exact 100 turns the button into the open action and records completion through
        // saveFileState(1).
        if (percent == 100) {
            mDownloadBtn.setText(R.string.open_with_other_apps);
            mDownloadBtn.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.GONE);
            // 保存下载成功状态
            mPresenter.saveFileState(1);
        }

    }

    public void showForwardDialog() {
        ForwardDialog forwardDialog = new ForwardDialog(getActivity());
        // Without a file entity the forward button is hidden; of the dialog items only position 1
        // is handled, and it opens the downloaded file.
        if(mPresenter.getFileEntity() == null) {
            forwardDialog.hideForwardBtn();
        }
        forwardDialog.setOnItemClickListener(new ForwardDialog.ItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                   if(position == 1) {
                       openWithOtherApps();
                   }
            }
        });
        forwardDialog.show();
    }

    /**
     * 处理下载按钮
     */
    public void handleDownload() {
        // The state is refreshed first so the switch acts on the presenter's updated state.
        mPresenter.refreshFileState();
        switch (mPresenter.getFileState()) {
            case START:
            case ING:
                // A length of 0 calls downloadFile(false) and any other length, for example 2048,
                // calls downloadFile(true); in both cases the button is hidden and the progress
                // area shown until progress or an error changes them.
                if(mPresenter.getFileLength() == 0) {
                    // 正常下载
                    mPresenter.downloadFile(false);
                }else {
                    // 恢复下载
                    mPresenter.downloadFile(true);
                }
                mDownloadBtn.setText(R.string.start_download);
                mDownloadBtn.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.VISIBLE);
                break;
            case FINISH:
                openWithOtherApps();
                break;
        }
    }

    public void openWithOtherApps() {
        try {
            // Any exception thrown while opening the saved file is caught and logged instead of
            // reaching the caller.
            OpenFileUtils.open(mContext, new File(mPresenter.getFileSavePath()));
        } catch (Exception e) {
            this.showToast("没有相应的应用打开");
            Log.printErrStackTrace(getLogTag(), e, "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_FORWARD) {
            mPresenter.handleForwordBack(resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's controller, then shuts down the engine started in
        // onActivityCreated.
        if (mPresenter != null) {
            mPresenter.clearController();
        }
        HttpEngine.instance().uninit();
    }

    public void pauseDownload() {
        // Returns without changing anything when there is no controller or it is already stopped.
        if (mPresenter.getController() == null) {
            return;
        }
        if (mPresenter.getController().isStoped()) {
            Log.i(getTag(), "alread paused...");
            return;
        }
        mPresenter.getController().stop();
        mDownloadBtn.setText("继续下载");
        mBottomLayout.setVisibility(View.GONE);
        mDownloadBtn.setVisibility(View.VISIBLE);
        // setFileState(ING) comes after refreshFileState, so the state ends as ING whatever the
        // refresh set.
        mPresenter.refreshFileState();
        mPresenter.setFileState(Constants.FileState.ING);
    }

    /**
     * Carries one progress report onto the UI thread.
     */
    public class UiUpdater implements Runnable {
        int mId;
        int mPercent;
        long mTotalSize;
        long mDownloadedSize;

        public UiUpdater(int id, int percent,long totalSize,long downloadedSize) {
            mId = id;
            mPercent = percent;
            mTotalSize = totalSize;
            mDownloadedSize = downloadedSize;
        }

        @Override
        public void run() {
            // Reports whose id differs from the presenter's current download id are dropped, so
            // another request cannot move this progress bar.
            if (mPresenter.getDownloadId() == mId) {
                updateProgress(mPercent,mTotalSize,mDownloadedSize);
            }
        }
    }

    /**
     * Shows a toast for the failure, then rebuilds the button and progress area from the
     * presenter's state.
     */
    public class ErrorUiUpdater implements Runnable {

        Response.State mState;
        long mTotalSize;

        public ErrorUiUpdater(Response.State state,long totalSize) {
            mState = state;
            mTotalSize = totalSize;
        }

        @Override
        public void run() {
            // Skips all work once the fragment is detached, when getActivity gives no host for the
            // toasts.
            if (isDetached()) {
                return;
            }
            // BAD_URL, REQUEST_FAILED and TIME_OUT each get a toast; any other failed state gets
            // none but still reaches the switch below.
            if (mState == Response.State.BAD_URL) {
                Toast.makeText(getActivity(), R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
            } else if (mState == Response.State.REQUEST_FAILED) {
                // 如果文件大小为0则删除该文件，否则默认为续传
                if(mTotalSize == 0) {
                    mPresenter.removeFile();
                }
                Toast.makeText(getActivity(), R.string.download_file_fail, Toast.LENGTH_SHORT).show();
            }else if(mState == Response.State.TIME_OUT) {
                Toast.makeText(getActivity(), R.string.download_file_time_out, Toast.LENGTH_SHORT).show();
            }
            // After the error toast, the button and progress area are rebuilt from the presenter's
            // current state. ING hides the progress area and shows the resume button, like
            // pauseDownload.
            switch (mPresenter.getFileState()) {
                case START:
                    mDownloadBtn.setText(R.string.start_download);
                    mBottomLayout.setVisibility(View.GONE);
                    mDownloadBtn.setVisibility(View.VISIBLE);
                    break;
                case ING:
                    mDownloadBtn.setText("继续下载");
                    mBottomLayout.setVisibility(View.GONE);
                    mDownloadBtn.setVisibility(View.VISIBLE);
                    break;
                case FINISH:
                    mDownloadBtn.setText(R.string.open_with_other_apps);
                    mBottomLayout.setVisibility(View.GONE);
                    mDownloadBtn.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

}
