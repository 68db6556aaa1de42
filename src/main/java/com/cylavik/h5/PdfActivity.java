/*
 * Shows a PDF from one of two sources. When the token extra is "download", the pdf_url extra is
 * downloaded directly after a storage permission request. Any other non-empty token goes to
 * PdfRepository, which returns a download URL through mLiveData to onChanged. Either way
 * FileDownloader saves the file under "/cylavik/.pdf/" and the listener loads it into PDFView.
 * LayoutLoadingHelper switches among the loading, content and empty views, and its retry command
 * fetches again by token.
 */
package com.cylavik.h5;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.github.barteksc.pdfviewer.PDFView;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.h5.viewmodel.PdfRepository;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.List;

/**
 * Implementing Observer lets onChanged receive the repository results posted to mLiveData.
 */
public class PdfActivity extends GZBaseActivity implements View.OnClickListener, Observer<Resource<Model<String>>> {

    private PDFView mPDFView;
    private String mToken;
    private String mPdfUrl;
    private final PdfRepository mPdfRepository = new PdfRepository();
    private final MutableLiveData<Resource<Model<String>>> mLiveData = new MutableLiveData<>();
    private LayoutLoadingHelper mLayoutLoadingHelper;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarUtil.setTransparent(this);

        // Inflated without a parent so the same root can go to setContentView and to
        // LayoutLoadingHelper.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_pdf, null);
        setContentView(contentView);
        mPDFView = findViewById(R.id.pdf_view);
        TextView titleText = findViewById(R.id.title_text);

        titleText.setText("合同");

        View back = findViewById(R.id.ll_title_back);
        back.setOnClickListener(this);
        // The helper switches among pdf_view, error_layout and loading_layout inside contentView.
        mLayoutLoadingHelper = new LayoutLoadingHelper(contentView, R.id.pdf_view, R.id.error_layout, R.id.loading_layout);
        // The retry command always goes through the repository with mToken, even in download mode,
        // where the token is "download".
        mLayoutLoadingHelper.setCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                mLayoutLoadingHelper.showLoading();
                mPdfRepository.fetchPdf(mLiveData, mToken);
            }
        });
        // getExtras is used without a null check, so starting the activity without extras throws
        // here.
        mToken = getIntent().getExtras().getString("token");
        mPdfUrl = getIntent().getExtras().getString("pdf_url");
        // The observer is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        mLiveData.observe(PdfActivity.this, this);
        mLayoutLoadingHelper.showLoading();

        // There are three cases: the token "download" with a URL downloads directly, any other
        // non-empty token asks the repository, and a missing token shows the empty view.
        if (TextUtils.equals(mToken, "download") && !TextUtils.isEmpty(mPdfUrl)) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            Common.getInstance().getService(GzPermissionService.class).requestPermissions(this, permissions, false, "", new GzPermissionService.RequestPermissionListener() {
                @Override
                public void onPermissionsResult(String[] permissions, List<String> denyPermissions, List<String> neverAskPermissions) {
                    if (!PermissionUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // The name is the current time in milliseconds, so each download gets its
                        // own file instead of overwriting an earlier one.
                        File targetFile = new File(SDCardUtil.getStorageFileWithFallback("/cylavik/.pdf/"), System.currentTimeMillis() + ".pdf");
                        FileDownloader.getImpl()
                                .create(mPdfUrl)
                                .setPath(targetFile.getAbsolutePath())
                                .setListener(mFileDownloadListener)
                                .start();
                    } else {
                        mLayoutLoadingHelper.showEmpty();
                    }
                }

                @Override
                public void onPermissionsGranted(String[] permissions, List<String> grantPermissions) {
                    mLayoutLoadingHelper.showEmpty();
                }
            });
        } else if (!TextUtils.isEmpty(mToken)) {
            mPdfRepository.fetchPdf(mLiveData, mToken);
        } else {
            mLayoutLoadingHelper.showEmpty();
        }
    }

    @Override
    public void onChanged(Resource<Model<String>> modelResource) {
        if (modelResource == null) {
            return;
        }
        // Status 1 is ignored because loading is already shown. Status 2 carries the URL in
        // data.data, and any other status shows the empty view.
        switch (modelResource.status) {
            case 1:
                break;
            case 2:
                String url = modelResource.data.data;
                if (!TextUtils.isEmpty(url)) {
                    // Same storage folder and naming as the direct download path.
                    File targetFile = new File(SDCardUtil.getStorageFileWithFallback("/cylavik/.pdf/"), System.currentTimeMillis() + ".pdf");
                    FileDownloader.getImpl()
                            .create(url)
                            .setPath(targetFile.getAbsolutePath())
                            .setListener(mFileDownloadListener)
                            .start();
                } else {
                    mLayoutLoadingHelper.showEmpty();
                }
                break;
            default:
                mLayoutLoadingHelper.showEmpty();
        }

    }

    /**
     * Only completed and error change the screen; the paused, progress, warn and pending callbacks
     * do nothing.
     */
    private FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // The content view is shown first, then the file at the task's target path is loaded
            // into PDFView.
            mLayoutLoadingHelper.showContent();
            mPDFView.fromFile(new File(task.getTargetFilePath())).load();
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            mLayoutLoadingHelper.showEmpty();
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }
    };

    @Override
    public PageType getTrackingPageType() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Only the title bar's back area finishes the activity.
        if (view.getId() == R.id.ll_title_back) {
            finish();
        }
    }
}
