/*
 * Asks the server whether a newer application package exists as soon as the hosting activity is
 * created, and reports every outcome to the caller through returnPayResultFromPage as a bundle
 * keyed by resultStatus and resultInfo. A status of "0" ends at once with no update, "1" offers
 * upgrade or cancel, and any other status offers only the upgrade. Upgrading shows a progress
 * dialog and starts DownloadThread, which streams the package to the download directory while
 * hashing it, then hands the file to the system installer on the UI thread. The dialog and the
 * thread are shared fields: the dialog's stop button sets the thread's cancelled flag, and the
 * thread drives and dismisses the dialog.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.ImageLoader2;
import com.chinaums.mposplugin.LogUtil2;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.RequestCallback;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.net.action.CheckVersionUpdateAction;
import com.chinaums.mposplugin.net.base.BaseResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

import org.apache.commons.lang3.StringUtils;

/**
 * 检查版本更新
 */
public class CheckVersionUpdateFragment extends BaseFragment {

    /**
     * Created in startDownload; the download thread sets its maximum and progress, and the
     * UI-thread callback dismisses it.
     */
    private ProgressDialog progressDialog;

    /**
     * Kept so the progress dialog's stop button can reach the running download and set its
     * cancelled flag.
     */
    private DownloadThread downloadThread;

    /**
     * Bundle keys under which each outcome of this page is returned to the caller, together with
     * resultInfoKey.
     */
    private String resultStatusKey = "resultStatus";

    private String resultInfoKey = "resultInfo";

    @Override
    public String getHeadTitle() {

        return "";
    }

    @Override
    public void onPageViewCreated(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.umsmpospi_fragment_default, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // The check starts here, so one version request is sent each time the activity is created,
        // after the page view exists.
        checkVersion();
    }

    private void checkVersion() {
        CheckVersionUpdateAction.Request request = new CheckVersionUpdateAction.Request();
        // Each callback ends the page with a result, except a success that offers an update, which
        // hands over to the dialogs.
        requestServerFromPage(request, NetManager.TIMEOUT.FAST, CheckVersionUpdateAction.Response.class, true, new RequestCallback() {
            @Override
            public void onSuccess(Context context, BaseResponse responseBase) {
                CheckVersionUpdateAction.Response response = (CheckVersionUpdateAction.Response) responseBase;
                // Any status other than "0" means an update exists; "0" finishes immediately with
                // success and the no-update message.
                if (!"0".equals(response.status)) {
                    showUpdateDialog(response);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(resultStatusKey, "success");
                    bundle.putString(resultInfoKey, MyApplication.getResString(R.string.umsmpospi_noneed_update));
                    CheckVersionUpdateFragment.this.returnPayResultFromPage(bundle);
                }
            }

            @Override
            public void onError(Context context, String errorCode, String errorMsg, BaseResponse responseBase) {
                Bundle bundle = new Bundle();
                bundle.putString(resultStatusKey, "fail");
                // The server's error message is passed through unchanged as the result info.
                bundle.putString(resultInfoKey, errorMsg);
                CheckVersionUpdateFragment.this.returnPayResultFromPage(bundle);
            }

            @Override
            public void onTimeout(Context context) {
                Bundle bundle = new Bundle();
                bundle.putString(resultStatusKey, "timeout");
                bundle.putString(resultInfoKey, MyApplication.getResString(R.string.umsmpospi_connect_timeout));
                CheckVersionUpdateFragment.this.returnPayResultFromPage(bundle);
            }
        });
    }

    private void showUpdateDialog(final CheckVersionUpdateAction.Response response) {
        // Builds the prompt plus the version joined by dots, e.g. major 2, sub 1, min 5 gives
        // "2.1.5", then a blank line and, when non-blank, the update notes.
        String content = MyApplication.getResString(R.string.umsmpospi_findNewVersion) +
                MyApplication.getResString(R.string.umsmpospi_label_version) + response.majorVersion +
                "." + response.subVersion + "." + response.minVersion + "\n\n";
        if (StringUtils.isNotBlank(response.versionInfo)) {
            content += MyApplication.getResString(R.string.umsmpospi_updateContent);
            content += response.versionInfo;
        }
        // Status "1" is an update the user may decline; any other non-zero status gets a single
        // button, so downloading is the only way forward.
        if ("1".equals(response.status)) {
            showConfirmDialogFromPage(content, MyApplication.getResString(R.string.umsmpospi_upGrade), MyApplication.getResString(R.string.umsmpospi_cancel), new Runnable() {
                @Override
                public void run() {
                    startDownload(response);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    // Declining returns "cancel" with an empty info string.
                    bundle.putString(resultStatusKey, "cancel");
                    bundle.putString(resultInfoKey, "");
                    CheckVersionUpdateFragment.this.returnPayResultFromPage(bundle);
                }
            }, getPageName());
        } else {
            DialogHelper.showSingleButtonDialog(activity, content, MyApplication.getResString(R.string.umsmpospi_upGrade), new Runnable() {
                @Override
                public void run() {
                    startDownload(response);
                }
            });
        }
    }

    @SuppressLint("NewApi")
    private void startDownload(CheckVersionUpdateAction.Response response) {
        progressDialog = new ProgressDialog(activity);
        // The dialog cannot be closed by back or outside touches, so the stop button is the only
        // way to end it before the download finishes.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(MyApplication.getResString(R.string.umsmpospi_loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A null format hides the byte-count text beside the bar.
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, MyApplication.getResString(R.string.umsmpospi_stopUpGrade), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Setting the flag stops the read loop at its next pass and keeps the thread from
                // checking the digest or installing; the cancel result is returned here at once.
                downloadThread.cancelled = true;
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString(resultStatusKey, "cancel");
                bundle.putString(resultInfoKey, "");
                CheckVersionUpdateFragment.this.returnPayResultFromPage(bundle);
            }
        });
        progressDialog.show();
        // The thread is started only after the dialog exists, since it writes progress into
        // progressDialog.
        downloadThread = new DownloadThread(response.downloadPath, response.md5);
        downloadThread.start();
    }

    private void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // From Android 7 a file:// address handed to another app throws, so the package is
        // shared through the app's file provider.
        intent.setDataAndType(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file) : Uri.fromFile(file),
                "application/vnd.android.package-archive");
        // Lets the installer read the content URI handed out by the file provider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);

        // Success is returned as soon as the installer is launched, not when installation
        // finishes.
        Bundle bundle = new Bundle();
        bundle.putString(resultStatusKey, "success");
        CheckVersionUpdateFragment.this.returnPayResultFromPage(bundle);
    }

    class DownloadThread extends Thread {
        private String downloadPath;

        private String md5;

        /**
         * Written by the stop button on the UI thread and read by the download loop and its UI
         * callback, hence volatile.
         */
        public volatile boolean cancelled = false;

        public DownloadThread(String downloadPath, String md5) {
            // The path is trimmed because it is used both to derive the file name and to open the
            // URL.
            this.downloadPath = downloadPath.trim();
            this.md5 = md5;
        }

        public void run() {
            try {
                // The saved name is the last path segment, e.g. ".../update/pos.apk" gives
                // "pos.apk".
                String fileName = downloadPath.substring(downloadPath.lastIndexOf("/") + 1, downloadPath.length());
                String apkDownloadPath = ImageLoader2.getDownloadDir();
                File filePath = new File(apkDownloadPath);
                if (!filePath.exists()) {
                    filePath.mkdirs();
                }
                // The name is appended directly to the directory string, so that string has to end
                // with a separator.
                final File apkFile = new File(apkDownloadPath + fileName);
                if (!apkFile.exists()) {
                    apkFile.createNewFile();
                }
                URL url = new URL(downloadPath);

                // Opening the stream truncates any earlier file of the same name, so a rerun
                // overwrites it.
                FileOutputStream fileOutputStream = new FileOutputStream(
                        apkFile.getAbsolutePath());
                HttpURLConnection httpURLConnection = (HttpURLConnection) url
                        .openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setConnectTimeout(10 * 1000);

                // The reported length becomes the bar's maximum so progress counts bytes; it is -1
                // when the server sends no length.
                int max = httpURLConnection.getContentLength();
                progressDialog.setMax(max);
                InputStream inputStream = httpURLConnection.getInputStream();
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] buf = new byte[1024];
                int len;
                int done = 0;
                // Each chunk of up to 1024 bytes is written and fed to the digest together, so the
                // hash covers exactly the bytes saved; read returning -1 ends the loop.
                while (!cancelled) {
                    len = inputStream.read(buf);
                    if (len < 0) {
                        break;
                    }
                    fileOutputStream.write(buf, 0, len);
                    digest.update(buf, 0, len);
                    done += len;
                    progressDialog.setProgress(done);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
                // The package is installed only when it matches the md5 sent with the update.
                if (!cancelled && !String.format("%032x", new BigInteger(1, digest.digest())).equalsIgnoreCase(md5)) {
                    throw new IOException("md5 mismatch");
                }

                // Back on the UI thread the dialog is closed, and installation starts only if the
                // user did not stop the download meanwhile.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (!cancelled) {
                            installApk(apkFile);
                        }
                    }
                });
            } catch (Exception e) {
                // Any failure, including a network, file or digest mismatch error, shows an alert,
                // and the fail result is returned only after the alert is acknowledged.
                LogUtil2.error("下载出错!", e);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogHelper.showAlert(activity, R.string.umsmpospi_loadingError, new Runnable() {
                            @Override
                            public void run() {
                                Bundle bundle = new Bundle();
                                bundle.putString(resultStatusKey, "fail");
                                bundle.putString(resultInfoKey, MyApplication.getResString(R.string.umsmpospi_loadingError));
                                CheckVersionUpdateFragment.this.returnPayResultFromPage(bundle);
                            }
                        });
                    }
                });
            }
        }
    }
}
