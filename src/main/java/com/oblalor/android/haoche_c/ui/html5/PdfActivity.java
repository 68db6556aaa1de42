/*
 * Shows a contract PDF identified by a token passed in the launching intent. On create it shows
 * the loading layout and asks PdfRepository to resolve the token into a download URL. The result
 * is posted into mLiveData, which this activity observes in onChanged. A successful result with a
 * non-empty URL is downloaded to a new local file, and the download listener then loads that file
 * into the PDF view. A missing URL, an unrecognised status or a failed download switches to the
 * error layout, whose retry command repeats the same request with the stored token.
 */
package com.oblalor.android.haoche_c.ui.html5;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.html5.viewmodel.PdfRepository;
import com.oblalor.android.statistic.track.PageType;
import com.github.barteksc.pdfviewer.PDFView;
import com.cylavik.android.network.Model;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import common.mvvm.model.Resource;
import common.utils.DirUtils;

import java.io.File;

public class PdfActivity extends BaseActivity implements Observer<Resource<Model<String>>>, View.OnClickListener {

    /**
     * Intent extra key: start() writes the token under it and onCreate reads it back.
     */
    public static final String EXTRA_TOKEN = "token";
    final PdfRepository mPdfRepository = new PdfRepository();
    final MutableLiveData<Resource<Model<String>>> mLiveData = new MutableLiveData<>();
    LayoutLoadingHelper mLayoutLoadingHelper;
    String mToken;
    private PDFView mPDFView;
    /**
     * Only completion and error change the screen; the other callbacks are empty, so no progress
     * is shown. On completion the content layout is shown before the downloaded file at the task's
     * target path is handed to the PDF view.
     */
    private FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        protected void warn(BaseDownloadTask task) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            mLayoutLoadingHelper.showContent();
            mPDFView.fromFile(new File(task.getTargetFilePath())).load();
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            mLayoutLoadingHelper.showError();
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }
    };

    /**
     * 启动pdf
     */
    public static boolean start(@NonNull Context context, @NonNull String token) {
        // An empty token shows a toast and returns false without launching. Otherwise it returns
        // true after starting the activity. The NEW_TASK flag lets a non-activity context, such as
        // the application context, start it.
        if (TextUtils.isEmpty(token)) {
            ShadowToast.show(Toast.makeText(context, "token为空", Toast.LENGTH_SHORT));
            return false;
        }
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra(EXTRA_TOKEN, token);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same inflated root goes to setContentView and to LayoutLoadingHelper, so the helper
        // can switch among the PDF, error and loading children of this layout.
        View root = LayoutInflater.from(this).inflate(R.layout.activity_pdf, null);
        setContentView(root);
        mPDFView = findViewById(R.id.pdf_view);
        TextView textView = findViewById(R.id.title_text);
        textView.setText("合同");
        findViewById(R.id.ll_title_back).setOnClickListener(this);

        mLayoutLoadingHelper = new LayoutLoadingHelper(root, R.id.pdf_view, R.id.error_layout, R.id.loading_layout);
        // Retry shows the loading layout again and repeats the token request; the result arrives
        // through the same observer.
        mLayoutLoadingHelper.setRetryCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                //推送Loading
                mLayoutLoadingHelper.showLoading();
                mPdfRepository.loadPdfToken(mLiveData, mToken);
            }
        });
        // mToken must be read before the first request below, and the retry command reads this
        // field again later.
        mToken = getIntent().getStringExtra(EXTRA_TOKEN);
        // Observing is registered before the request is made, so the posted result reaches
        // onChanged, and it is tied to this activity's lifecycle.
        mLiveData.observe(this, this);
        //推送Loading
        mLayoutLoadingHelper.showLoading();
        //下载contract并显示
        mPdfRepository.loadPdfToken(mLiveData, mToken);
    }

    @Override
    public void onChanged(@Nullable Resource<Model<String>> resource) {
        if (resource == null) {
            return;
        }
        // Status 1 is ignored and the loading layout stays. Status 2 carries the URL in
        // resource.data.data. Every other status shows the error layout.
        switch (resource.status) {
            case 1:
                break;
            case 2:
                String url = resource.data.data;
                if (!TextUtils.isEmpty(url)) {
                    // Naming the file after the current millisecond count gives each download its
                    // own file, so an earlier download is not overwritten.
                    File file = new File(DirUtils.getDir("/usedcars/.pdf/"), System.currentTimeMillis() + ".pdf");
                    FileDownloader.getImpl().create(url).setPath(file.getAbsolutePath()).setListener(mFileDownloadListener).start();
                } else {
                    mLayoutLoadingHelper.showError();
                }
                break;
            default:
                mLayoutLoadingHelper.showError();
                break;
        }
    }

    @Override
    public PageType getTrackingPageType() {
        // No page type is supplied for tracking.
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_title_back) {
            finish();
        }
    }
}
