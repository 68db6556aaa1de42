/*
 * A debug activity that builds a React Native half-sheet deep link from a form and either opens it
 * or copies it. initViews fills in default names, params and height, sets enable_pan from an
 * intent extra, and shows a URL preview once. The Open and Copy buttons each rebuild the URL from
 * the current field and checkbox values through buildUrl, with the same argument order as the
 * preview. buildUrl fixes show_type to 1, encodes flags as "1" or "0" and leaves out empty
 * optional fields. The preview text is set only here and does not follow later edits.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.tools.developer.R;

/**
 * RN 半屏容器调试页
 */
public class RnHalfSheetDebugActivity extends GZBaseActivity {
    /**
     * 页面入口参数：是否默认开启 enable_pan
     */
    public static final String EXTRA_DEFAULT_ENABLE_PAN = "default_enable_pan";

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_rn_half_sheet_debug);

        EditText etBundleName = findViewById(R.id.et_bundle_name);
        EditText etComponentName = findViewById(R.id.et_component_name);
        EditText etViewName = findViewById(R.id.et_view_name);
        EditText etParams = findViewById(R.id.et_params);

        EditText etPercentageHeight = findViewById(R.id.et_percentage_height);
        EditText etDialogRelativeHeight = findViewById(R.id.et_dialog_relative_height);
        EditText etDialogHeight = findViewById(R.id.et_dialog_height);

        CheckBox cbForbidBack = findViewById(R.id.cb_forbid_back);
        CheckBox cbHideClose = findViewById(R.id.cb_hide_close);
        CheckBox cbEnablePan = findViewById(R.id.cb_enable_pan);
        CheckBox cbOverlay = findViewById(R.id.cb_overlay);

        TextView tvPreviewUrl = findViewById(R.id.tv_preview_url);
        Button btnOpen = findViewById(R.id.btn_open);
        Button btnCopy = findViewById(R.id.btn_copy);

        // 默认值
        etBundleName.setText("detail-taro3");
        etComponentName.setText("detail-taro3");
        etViewName.setText("index");
        // The default params are a JSON object string, sent unchanged as the paramsStr query
        // value.
        etParams.setText("{\"storeId\":\"2007949\",\"cpc_ad\":\"0\",\"carListRecommendId\":\"5e71796d-c1dc-4ad1-b21e-d0c8c5e58b98\",\"qpres\":\"5e71796d-c1dc-4ad1-b21e-d0c8c5e58b98\",\"rank\":\"6\",\"clueId\":\"161890466\",\"ad_location\":\"zero\",\"tk_p_mti\":\"c2c.ios.10.list.feed-car.6\"}");
        // Only the percentage height gets a default; the relative and absolute height fields start
        // empty, so buildUrl leaves those parameters out.
        etPercentageHeight.setText("0.8");
        cbForbidBack.setChecked(true);
        cbOverlay.setChecked(false);

        // 入参：是否默认开启 enable_pan
        boolean defaultEnablePan = getIntent() != null && getIntent().getBooleanExtra(EXTRA_DEFAULT_ENABLE_PAN, false);
        cbEnablePan.setChecked(defaultEnablePan);

        // 初始预览
        tvPreviewUrl.setText("URL 预览：\n" + buildUrl(
                etBundleName.getText().toString(),
                etComponentName.getText().toString(),
                etViewName.getText().toString(),
                etParams.getText().toString(),
                cbForbidBack.isChecked(),
                cbEnablePan.isChecked(),
                cbOverlay.isChecked(),
                cbHideClose.isChecked(),
                etPercentageHeight.getText().toString(),
                etDialogRelativeHeight.getText().toString(),
                etDialogHeight.getText().toString()
        ));

        // The URL is rebuilt at click time, so edits made after the preview are used.
        btnOpen.setOnClickListener(v -> {
            String url = buildUrl(
                    etBundleName.getText().toString(),
                    etComponentName.getText().toString(),
                    etViewName.getText().toString(),
                    etParams.getText().toString(),
                    cbForbidBack.isChecked(),
                    cbEnablePan.isChecked(),
                    cbOverlay.isChecked(),
                    cbHideClose.isChecked(),
                    etPercentageHeight.getText().toString(),
                    etDialogRelativeHeight.getText().toString(),
                    etDialogHeight.getText().toString()
            );
            // The activity itself is passed as the context for opening the built page.
            Common.getService(OpenAPIService.class).openPage(this, url);
        });

        btnCopy.setOnClickListener(v -> {
            String url = buildUrl(
                    etBundleName.getText().toString(),
                    etComponentName.getText().toString(),
                    etViewName.getText().toString(),
                    etParams.getText().toString(),
                    cbForbidBack.isChecked(),
                    cbEnablePan.isChecked(),
                    cbOverlay.isChecked(),
                    cbHideClose.isChecked(),
                    etPercentageHeight.getText().toString(),
                    etDialogRelativeHeight.getText().toString(),
                    etDialogHeight.getText().toString()
            );
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // If the clipboard service is unavailable, nothing is copied and no toast is shown.
            if (cm != null) {
                // The label only describes the clip; the clip's text is the full encoded URL.
                ClipData clip = ClipData.newPlainText("rn_half_sheet_url", url);
                cm.setPrimaryClip(clip);
                ToastUtil.showHint("已复制");
            }
        });
    }

    private String buildUrl(
            String bundleName,
            String componentName,
            String viewName,
            String paramsStr,
            boolean forbidGestureBack,
            boolean enablePan,
            boolean overlay,
            boolean hideClose,
            String percentageHeight,
            String dialogRelativeHeight,
            String dialogHeight
    ) {
        // buildUpon keeps the scheme, host and path. appendQueryParameter percent-encodes each
        // value, so the braces and quotes in the JSON params reach the URL encoded. For example,
        // the default texts with forbid-back checked give
        // "...normalPage?bundleName=detail-taro3&componentName=detail-taro3&viewName=index&paramsStr=%7B...&forbidGestureBack=1&show_type=1...".
        Uri.Builder builder = Uri.parse("cylavik://openapi/v2/reactNative/normalPage").buildUpon();

        // The three name parameters are always appended, trimmed through safe, so an empty field
        // still yields "bundleName=".
        builder.appendQueryParameter("bundleName", safe(bundleName));
        builder.appendQueryParameter("componentName", safe(componentName));
        builder.appendQueryParameter("viewName", safe(viewName));

        // paramsStr is added only when non-empty and is not trimmed, unlike the three names.
        if (!TextUtils.isEmpty(paramsStr)) {
            builder.appendQueryParameter("paramsStr", paramsStr);
        }

        // Each boolean becomes "1" when true and "0" when false, and the same applies to the flags
        // below.
        builder.appendQueryParameter("forbidGestureBack", forbidGestureBack ? "1" : "0");

        // half_sheet 模式固定为 1
        builder.appendQueryParameter("show_type", "1");
        builder.appendQueryParameter("enable_pan", enablePan ? "1" : "0");
        builder.appendQueryParameter("over_lay", overlay ? "1" : "0");
        builder.appendQueryParameter("hide_close", hideClose ? "1" : "0");

        // The height values are neither trimmed nor checked as numbers; "0.8" is appended as
        // percentage_height=0.8, and an empty field adds nothing.
        if (!TextUtils.isEmpty(percentageHeight)) {
            builder.appendQueryParameter("percentage_height", percentageHeight);
        }
        if (!TextUtils.isEmpty(dialogRelativeHeight)) {
            builder.appendQueryParameter("dialog_relative_height", dialogRelativeHeight);
        }
        if (!TextUtils.isEmpty(dialogHeight)) {
            builder.appendQueryParameter("dialog_height", dialogHeight);
        }

        // toString returns the encoded URI, the same string that is previewed, opened and copied.
        return builder.toString();
    }

    /**
     * Null becomes an empty string and other text loses surrounding whitespace, so " index "
     * becomes "index".
     */
    private String safe(String s) {
        return s == null ? "" : s.trim();
    }
}
