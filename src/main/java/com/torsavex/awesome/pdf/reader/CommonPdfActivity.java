/*
 * Shows, full screen, a PDF whose URL and title come from the launching Intent, styled and
 * configured from the shared OpenPdfService config. The URL's MD5 hex is a preference key that
 * holds the local path of an earlier download. If that file still exists it opens at once;
 * otherwise the stale entry is dropped, the file is downloaded, the path is recorded on
 * completion, and the PDF is loaded into the PDFView. Loading-indicator changes are posted to the
 * main thread, so download callbacks can call them from any thread. Taps on the back and right
 * title-bar areas are forwarded to the config's click listener.
 */
package com.torsavex.awesome.pdf.reader;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torsavex.awesome.file.download.DownLoadManager;
import com.torsavex.awesome.file.download.IDownLoadCallBack;
import com.torsavex.awesome.file.download.protocol.Response;
import com.torsavex.awesome.file.download.utils.CommonUtils;
import com.torsavex.awesome.file.storage.PreferenceStorge;
import com.torsavex.awesome.file.storage.hash.HashingString;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class CommonPdfActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "CommonPdfActivity";

    protected RelativeLayout mTitleBarLayout;
    protected ImageView mLeftView;
    protected ImageView mRightImgView;
    protected TextView mRightTextView;
    protected LinearLayout mBackView;
    protected LinearLayout mRightLayout;
    protected TextView mTitleView;

    protected LinearLayout mLayoutOtherPrivacy;
    protected TextView mUmengPricyLinkView;
    protected TextView mJiguangPricyLinkView;

    protected PDFView mPdfView;
    protected View mLoadingView;
    protected View mSystemBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_common_pdf);
        // initViews must run first, because resetTitleBar and initData use the fields it assigns.
        initViews();
        resetTitleBar();
        initData();
    }

    private void initViews() {
        mTitleBarLayout = findViewById(R.id.title_bar_layout);
        mBackView = findViewById(R.id.ll_back);
        mRightLayout = findViewById(R.id.ll_right_container);
        mLayoutOtherPrivacy = findViewById(R.id.layout_other_privacy_container);
        mLeftView = findViewById(R.id.iv_back);
        mRightImgView = findViewById(R.id.title_right_img);
        mRightTextView = findViewById(R.id.title_right_txt);

        mTitleView = findViewById(R.id.tv_title);
        mUmengPricyLinkView = findViewById(R.id.tv_umeng_privacy_link);
        mJiguangPricyLinkView = findViewById(R.id.tv_jiguang_privacy_link);
        mPdfView = findViewById(R.id.view_pdf);
        mSystemBar = findViewById(R.id.view_system_bar);
        mLoadingView = findViewById(R.id.layout_loading);

        mBackView.setOnClickListener(this);
        mRightLayout.setOnClickListener(this);
    }

    /**
     * 重置标题栏
     */
    private void resetTitleBar() {
        // 设置系统状态栏高度
        ViewGroup.LayoutParams layoutParams = mSystemBar.getLayoutParams();
        // This runs before the config check, so the status-bar spacer is sized even when no config
        // is set.
        if (layoutParams != null) {
            layoutParams.height = StatusBarUtil.getStatusBarHeight();
        }
        OpenPdfService.PdfViewConfig config = OpenPdfService.getInstance().getConfig();
        // With no config, the layout's own title-bar styling is kept.
        if (config == null) {
            return;
        }

        // 重置通用标题栏
        if (config.titleBarBackground != 0) {
            mTitleBarLayout.setBackgroundResource(config.titleBarBackground);
            mSystemBar.setBackgroundResource(config.titleBarBackground);
        }

        ViewGroup.LayoutParams titleBarParams = mTitleBarLayout.getLayoutParams();
        if (titleBarParams != null && config.titleBarHeight != 0) {
            titleBarParams.height = config.titleBarHeight;
        }

        mLeftView.setVisibility(config.leftIcon != 0 ? View.VISIBLE : View.GONE);
        if (config.leftIcon != 0) {
            mLeftView.setBackgroundResource(config.leftIcon);
        }

        // A right icon takes precedence over text. For example, rightIcon 0 with a non-empty
        // rightText shows the text, while any non-zero rightIcon hides the text.
        mRightImgView.setVisibility(config.rightIcon != 0 ? View.VISIBLE : View.GONE);
        if (config.rightIcon != 0) {
            mRightImgView.setBackgroundResource(config.rightIcon);
            mRightTextView.setVisibility(View.GONE);
        } else {
            mRightTextView.setVisibility(TextUtils.isEmpty(config.rightText) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(config.rightText)) {
                mRightTextView.setText(config.rightText);
            }
        }
    }

    protected void initData() {
        // 参数处理
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String title = intent.getStringExtra("intent_title");
        if (mTitleView != null && !TextUtils.isEmpty(title)) {
            mTitleView.setText(title);
        }

        // This must come before getLocalPdfPath, which reads the cached path through the same
        // PreferenceStorge instance.
        PreferenceStorge.getInstance().setFileName("preference_pdf_data");
        String pdfUrl = intent.getStringExtra("intent_url");
        String downloadDir = CommonUtils.getInstance().getInternalDownloadDir(getApplicationContext());
        String downloadFileName = CommonUtils.getInstance().getFileName(pdfUrl);
        // The temp path sits in the same directory as the final file and is handed to
        // DownLoadManager with the final name.
        String tempFileName = downloadDir + File.separator + "temp";
        downLoadPdf(pdfUrl, downloadDir, downloadFileName, tempFileName);
    }

    protected String getLocalPdfPath(String url) {
        // The same MD5-hex key is used to store, read and remove an entry, so all three must hash
        // the identical URL string.
        String urlHash = HashingString.ofString(url).md5().toHex();
        return PreferenceStorge.getInstance().getString2(getApplicationContext(), urlHash);
    }

    protected void downLoadPdf(String pdfUrl, String downloadDir, String downloadFileName, String tempFileName) {
        // An empty URL or directory returns before the loading view shows, leaving the viewer
        // blank.
        if (TextUtils.isEmpty(pdfUrl) || TextUtils.isEmpty(downloadDir)) {
            return;
        }

        // 是否存在且已经下载成功。
        String localPdfPath = getLocalPdfPath(pdfUrl);
        if (!TextUtils.isEmpty(localPdfPath)) {
            File file = new File(localPdfPath);
            // A recorded path whose file no longer exists counts as a miss: its entry is removed
            // and the PDF is downloaded again.
            if (file.exists()) {
                // 打开文件展示
                Log.d(TAG, "The pdfFile exist in " + localPdfPath);
                dimissLoading();
                openPdfFile(localPdfPath);
                return;
            } else {
                // 删除无效数据
                String urlHash = HashingString.ofString(pdfUrl).md5().toHex();
                PreferenceStorge.getInstance().remove2(getApplicationContext(), urlHash);
            }
        }

        showLoading();
        // 下载
        DownLoadManager.getInstance().download(getApplicationContext(), pdfUrl, downloadDir,
                downloadFileName, "", "", false, tempFileName, new IDownLoadCallBack() {
                    @Override
                    public void onResult(Response.State state, int downloadId, int downloadPercent, long totalSize, long currentSize, String localUri, String... strings) {
                    }

                    @Override
                    public void onComplete(int downloadId, long totalSize, String localUri) {
                        Log.d(TAG, "Download pdf success, the downloadId : " + downloadId + ", totalSize : " + totalSize + ", localUri : " + localUri);
                        String urlHash = HashingString.ofString(pdfUrl).md5().toHex();
                        // The path is recorded before opening, so the next launch with the same
                        // URL skips the download.
                        PreferenceStorge.getInstance().putString2(getApplicationContext(), urlHash, localUri);
                        // PDFView is a view, so opening is posted to the main thread;
                        // dimissLoading posts its own hide, so the order of these two does not
                        // matter.
                        ThreadManager.postToMainThread(() -> {
                            openDownloadedPdf(localUri);
                        });

                        dimissLoading();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage, String... strings) {
                        Log.e(TAG, "Download pdf failed, the code : " + errorCode + ", the msg : " + errorMessage);
                        // On failure the spinner is hidden and nothing else is shown to the user.
                        dimissLoading();
                    }

                    private void openDownloadedPdf(String localPath) {
                        CommonPdfActivity.this.openPdfFile(localPath);
                    }
                });

    }

    protected void openPdfFile(String localPath) {
        if (mPdfView == null || TextUtils.isEmpty(localPath)) {
            return;
        }
        PDFView.Configurator configurator = null;

        // 加载全局配置
        OpenPdfService.PdfViewConfig config = OpenPdfService.getInstance().getConfig();

        File file = new File(localPath);
        configurator = mPdfView.fromFile(file);
        // Without a config, the PDFView's own defaults apply.
        if (config != null) {
            // 设置默认页
            configurator.defaultPage(config.defaultPage);

            // 设置滚动
            configurator.enableSwipe(config.enableSwipe);
            configurator.swipeHorizontal(config.swipeHorizontal);
            configurator.spacing(config.spacing);
            configurator.scrollHandle(config.scrollHandle);

            // 设置各种加载事件回调监听
            configurator.onPageChange(config.pageChangeListener);
            configurator.onPageError(config.pageErrorListener);
            configurator.onLoad(config.loadCompleteListener);
        }

        // load() starts rendering, and the listeners set above report page changes, page errors
        // and completion.
        configurator.load();
    }


    protected void showLoading() {
        ThreadManager.postToMainThread(() -> {
            // The visibility check stops repeated calls from restarting the animation.
            if (mLoadingView != null && mLoadingView.getVisibility() != View.VISIBLE) {
                mLoadingView.setVisibility(View.VISIBLE);
                ImageView imageView = mLoadingView.findViewById(R.id.iv_loading);
                imageView.setBackgroundResource(R.drawable.anim_loading_animation);
                // The cast requires the drawable to be an AnimationDrawable; setOneShot(false)
                // makes it loop until the view is hidden.
                AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
                drawable.setOneShot(false);
                drawable.start();
            }
        });
    }

    protected void dimissLoading() {
        ThreadManager.postToMainThread(() -> {
            if (mLoadingView == null) {
                return;
            }

            mLoadingView.setVisibility(View.GONE);
        });
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int viewID = v.getId();

        // Back requests finish and then falls through, so the listener's onBackClick still runs
        // afterwards.
        if (R.id.ll_back == viewID) {
            finish();
        }

        // 检查全局回调
        OpenPdfService.PdfViewConfig config = OpenPdfService.getInstance().getConfig();
        if (config == null) {
            return;
        }

        OpenPdfService.OnPdfClickListener listener = config.clickListener;
        if (listener == null) {
            return;
        }

        if (R.id.ll_back == viewID) {
            listener.onBackClick();
        } else if (R.id.ll_right_container == viewID) {
            listener.onRightClick();
        }
    }
}
