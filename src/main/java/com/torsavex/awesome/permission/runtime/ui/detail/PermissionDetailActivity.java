/*
 * Shows the detail page for one permission entry, identified by a code passed in the launching
 * intent. If the intent also carries a serialized detail model, that model is shown directly.
 * Otherwise the detail is requested from the permission service with the app id, the app version
 * name and the code. LayoutLoadingHelper switches between the loading, error and content views,
 * and its retry command runs the same request again. The title falls back to a default string when
 * the page title is empty or no model is available.
 */
package com.torsavex.awesome.permission.runtime.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;
import com.torsavex.awesome.permission.GzPermission;
import com.torsavex.awesome.permission.R;
import com.torsavex.awesome.permission.runtime.ui.LayoutLoadingHelper;
import com.torsavex.awesome.permission.runtime.ui.remote.PermissionDetailModel;
import com.torsavex.awesome.permission.runtime.ui.remote.PermissionService;
import com.torsavex.awesome.permission.util.BuildUtils;
import com.torsavex.awesome.permission.util.SystemBarUtils;

public class PermissionDetailActivity extends FragmentActivity {

    public static final String KEY_PERMISSION_CODE = "permission_code";
    public static final String KEY_PERMISSION_DETAIL = "permission_detail";

    private String mCode;
    private TextView mTitleView;

    protected LayoutLoadingHelper mLayoutLoadingHelper;

    private int mAppId;
    private String mAppVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtils.setTransparentStatusBar(this);
        setContentView(R.layout.permissionsdk_activity_permission_detail);

        Intent intent = getIntent();
        if (intent != null) {
            mCode = intent.getStringExtra(KEY_PERMISSION_CODE);
        }

        findViewById(R.id.permissionTitleBackIV).setOnClickListener(v -> finish());

        mTitleView = findViewById(R.id.permissionTitleTV);
        // The helper searches the whole window decor view for the three state views. The retry
        // lambda calls loadData, which reads mAppId and mAppVersion; both are assigned just below,
        // before any request is sent.
        mLayoutLoadingHelper = new LayoutLoadingHelper(getWindow().getDecorView()
                , R.id.permissionDetailAcContainer
                , R.id.permissionDetailAcError
                , R.id.permissionDetailAcLoading
                , () -> loadData()
        );

        mAppId = GzPermission.getAppId();
        mAppVersion = BuildUtils.getVersionName(this);
        // A detail model handed over by the list page is shown as it is, without a request.
        PermissionDetailModel detail = intent == null ? null : (PermissionDetailModel) intent.getSerializableExtra(KEY_PERMISSION_DETAIL);
        // Returning here skips loadData, so the loading view is never shown on this path.
        if (detail != null) {
            mTitleView.setText(TextUtils.isEmpty(detail.pageTitle) ? getString(R.string.permission_page_detail) : detail.pageTitle);
            updateUI(detail);
            mLayoutLoadingHelper.showContent();
            return;
        }
        loadData();
    }

    /**
     * The helper is put into the loading state before the request is enqueued, and the callback
     * then switches it to content or error. If the intent had no code, mCode is null and is sent
     * in the request unchanged.
     */
    private void loadData() {
        mLayoutLoadingHelper.showLoading();
        PermissionService.createApi()
                .getConfigDetail(mAppId, mAppVersion, mCode)
                .enqueue(new ResponseCallback<BaseResponse<PermissionDetailModel>>() {
                    @Override
                    protected void onSuccess(BaseResponse<PermissionDetailModel> response) {
                        // A successful response with no data is shown as an error using the
                        // server's message. If that message is empty, showError substitutes the
                        // default text.
                        if (response.data == null) {
                            mTitleView.setText(getString(R.string.permission_page_detail));
                            mLayoutLoadingHelper.showError(response.message);
                        } else {
                            mTitleView.setText(TextUtils.isEmpty(response.data.pageTitle) ? getString(R.string.permission_page_detail) : response.data.pageTitle);
                            updateUI(response.data);
                            mLayoutLoadingHelper.showContent();
                        }
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        mTitleView.setText(getString(R.string.permission_page_detail));
                        mLayoutLoadingHelper.showError(msg);
                    }
                });
    }

    /**
     * Copies five fields of the model into the detail layout's text views. Ids that are missing or
     * are not TextViews are skipped by setText.
     */
    private void updateUI(PermissionDetailModel data) {
        setText(R.id.detailAcTitleTv, data.title);
        setText(R.id.detailAcPurposeTitleTv, data.purposeTitle);
        setText(R.id.detailAcPurposeContentTv, data.purposeContent);
        setText(R.id.detailAcDescTitleTv, data.descriptionTitle);
        setText(R.id.detailAcDescContentTv, data.descriptionContent);
    }

    /**
     * Looks the view up in the activity on every call. A missing id or a view that is not a
     * TextView is ignored instead of throwing.
     */
    private void setText(int id, CharSequence text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
