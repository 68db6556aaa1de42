/*
 * Shows the privacy policy PDF, choosing between a server copy and a bundled asset. onCreate shows
 * a loading state and asks a config endpoint for the current policy. If the reply holds a version
 * at least as new as the bundled one and a non-empty PDF URL, that URL is handed to OpenPdfService
 * together with this class. Every other outcome copies the bundled asset into app storage and
 * opens that file instead. A later intent arriving through onNewIntent supplies the title and URL
 * extras that initData downloads.
 */
package com.oblalor.android.haoche_c.ui.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.file.storage.PreferenceStorge;
import com.torsavex.awesome.pdf.reader.CommonPdfActivity;
import com.torsavex.awesome.pdf.reader.OpenPdfService;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.oblalor.android.network.model.privacy.PrivacyPolicyModel;
import com.oblalor.android.network.request.HttpConnectionRequester;
import com.oblalor.android.network.request.INetClientListener;
import com.oblalor.android.utils.ConfigHostUtil;
import com.oblalor.android.utils.FileHelper;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.TrackingPageType;

import java.io.File;

import org.json.JSONObject;

public class PrivacyPolicyActivity extends CommonPdfActivity implements TrackingPageType {
    /**
     * Set only in onNewIntent; until then initData returns without doing anything.
     */
    private Intent mIntent;
    private static final String PRIVACY_POLICY_FILE_NAME = "privacy_policy.pdf";
    private static final String PRIVACY_TITLE = "隐私条款";
    private static final String ASSETS_PRIVACY_NAME = "privacy/privacy_policy.pdf";
    /**
     * Version string of the bundled PDF; a server PDF is used only when its version compares equal
     * to or above this.
     */
    private static final String ASSETS_PRIVACY_VERSION = "20210802.3";
    /**
     * Value of the response's code field that marks success.
     */
    private static final int SUCCESS_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, and super.onCreate may add
        // content, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        showLoading();
        doGetRequest();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mIntent = intent;
        initData();
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.PRIVACY;
    }

    @Override
    protected void initData() {
        if (mIntent != null) {
            // 获取传过来标题和url的值
            String title = mIntent.getStringExtra("intent_title");
            String urlTemp = mIntent.getStringExtra("intent_url");
            // Without a URL there is nothing to download, so the title and the link section stay
            // untouched.
            if (TextUtils.isEmpty(urlTemp)) {
                return;
            }
            if (mTitleView != null) {
                if (!TextUtils.isEmpty(title)) {
                    mTitleView.setText(title);
                } else {
                    mTitleView.setText(PRIVACY_TITLE);
                }
            }
            PreferenceStorge.getInstance().setFileName("preference_pdf_data");
            String folderPath = getPrivacyPath();
            // Temporary location inside the same folder. For example, with the folder at
            // filesDir/privacy this is filesDir/privacy/temp, while the final file is
            // filesDir/privacy/privacy_policy.pdf.
            String tempFullPath = folderPath + File.separator + "temp";
            downLoadPdf(urlTemp, folderPath, PRIVACY_POLICY_FILE_NAME, tempFullPath);
            visibleUmengPrivacy();
        }
    }

    private void doGetRequest() {
        // Every outcome except a usable server answer falls back to the bundled asset: a null
        // body, a failed parse, an older version, an empty URL or a request failure.
        HttpConnectionRequester.newInstance().request(getUrl(), false, new INetClientListener() {
            @Override
            public void onSuccess(Object object, Object... extensions) {
                if (object != null) {
                    PrivacyPolicyModel model = parsePrivacyPolicyModel(object.toString());
                    // Versions are compared as strings, which orders them character by character;
                    // for example, "10".compareTo("9") is negative, so "10" would be treated as
                    // older than "9".
                    if (model != null && model.mPrivacy != null &&
                            model.mPrivacy.mVersion.compareTo(ASSETS_PRIVACY_VERSION) >= 0 &&
                            !TextUtils.isEmpty(model.mPrivacy.mPdfUrl)) {
                        OpenPdfService.getInstance().openPdfWithActivity(getApplicationContext(), PRIVACY_TITLE, model.mPrivacy.mPdfUrl, PrivacyPolicyActivity.class);
                    } else {
                        openLocalPdf();
                    }
                } else {
                    openLocalPdf();
                }
            }

            @Override
            public void onFailure(int errorType, Object errorObject) {
                openLocalPdf();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private String getPrivacyPath() {
        return getFilesDir() + File.separator + "privacy";
    }

    private void openLocalPdf() {
        // The asset copy is file IO, so it runs off the UI thread; the view changes are posted
        // back afterwards.
        ThreadManager.runOnBackground(() -> {
            // Same path that initData downloads to; the asset copy replaces any earlier file here.
            final String fileFullPath = getPrivacyPath() + File.separator + PRIVACY_POLICY_FILE_NAME;
            final File file = new File(fileFullPath);
            // An existing file, downloaded or copied, may be older than the asset, so the asset is
            // copied over it each time; without a readable asset the existing file stays.
            FileHelper.copyAssetToFile(getApplicationContext(), ASSETS_PRIVACY_NAME, fileFullPath);
            // Title, PDF view and loading state are views, so they are changed on the UI thread
            // once the copy has finished.
            runOnUiThread(() -> {
                if (mTitleView != null) {
                    mTitleView.setText(PRIVACY_TITLE);
                }
                openPdfFile(file.getPath());
                visibleUmengPrivacy();
                dimissLoading();
            });
        });
    }

    private void visibleUmengPrivacy() {
        if (mLayoutOtherPrivacy != null) {
            mLayoutOtherPrivacy.setVisibility(View.VISIBLE);
        }
        if (mUmengPricyLinkView != null) {
            // The link opened is whatever text the view shows when clicked; only the page title
            // passed along is fixed.
            mUmengPricyLinkView.setOnClickListener(v -> {
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(PrivacyPolicyActivity.this, mUmengPricyLinkView.getText().toString(), "友盟隐私政策", "");
            });
        }
        if (mJiguangPricyLinkView != null) {
            mJiguangPricyLinkView.setOnClickListener(v -> {
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(PrivacyPolicyActivity.this, mJiguangPricyLinkView.getText().toString(), "极光隐私政策", "");
            });
        }
    }

    private PrivacyPolicyModel parsePrivacyPolicyModel(String data) {
        // Returns null for empty input, a non-success code, a missing data object or a missing
        // legalProvisions object.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        PrivacyPolicyModel result = null;
        try {
            JSONObject object = new JSONObject(data);
            // optInt returns 0 when code is absent, so a reply without a code field counts as
            // success.
            int errno = object.optInt("code");
            if (errno != SUCCESS_CODE) {
                return null;
            }
            JSONObject dataObject = object.optJSONObject("data");
            if (dataObject == null) {
                return null;
            }
            JSONObject liveNoticeObject = dataObject.optJSONObject("legalProvisions");
            if (liveNoticeObject == null) {
                return null;
            }
            // For example, {"code":0,"data":{"legalProvisions":{...}}} is mapped from the inner
            // legalProvisions object. Any parse exception leaves result null.
            result = JSON.parseObject(liveNoticeObject.toString(), PrivacyPolicyModel.class);
        } catch (Exception ignored) {
        }
        return result;
    }

    private String getUrl() {
        // isOnline picks between the two hosts; both use the same path and the same configKey
        // query.
        if (ConfigHostUtil.isOnline) {
            return "https://mapi.carmarket.example/car/config/getPrivacyPolicyValue?configKey=policyConfigure";
        } else {
            return "http://client-restful-api.carmarket-cloud.example/car/config/getPrivacyPolicyValue?configKey=policyConfigure";
        }
    }
}
