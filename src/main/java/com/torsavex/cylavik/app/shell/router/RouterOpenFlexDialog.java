/*
 * Handles the /app/openFlexDialog route by showing a FlexBaseDialog rendered from a template.
 * handleRoute needs data and templateKey, maps the key to its default dialog file, and tries to
 * resolve the template through GzFlexBoxService. If it resolves, the dialog is shown at once. If
 * not, a TemplateResultListener retries the resolution on success and shows the dialog only if it
 * then succeeds. showFlexDialog attaches the dialog to the current foreground Activity, not the
 * route context.
 */
package com.torsavex.cylavik.app.shell.router;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.app.shell.view.FlexBaseDialog;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.util.Map;

/***
 *  弹窗 /app/openFlexDialog?data={}&templateKey={}
 */
@Route(path = "/app/openFlexDialog")
public class RouterOpenFlexDialog extends OpenAPIService.GzApiService {
    private String dataKey = "data";
    private String templateKeyKey = "templateKey";
    private String isBottomKey = "isBottom";

    /**
     * Skips silently when no Activity is current at the time of the call, which also applies to
     * the delayed call from the listener.
     */
    private void showFlexDialog(String data, String templateKey, boolean isBottom) {
        Activity activity = Common.getInstance().getCurrentActivity();
        if (activity != null) {
            FlexBaseDialog flexBaseDialog = new FlexBaseDialog(activity, data, templateKey, isBottom);
            flexBaseDialog.show();
        }
    }

    @Override
    public void handleRoute(String host, String path, Map<String, String> params) {
        if (contextRef2 == null) {
            return;
        }
        if (contextRef2.get() == null) {
            return;
        }
        if (EmptyUtil.isEmpty(params)) {
            return;
        }

        final String data = params.get(dataKey);
        final String templateKey = params.get(templateKeyKey);
        final String isBottom = params.get(isBottomKey);

        // Both data and templateKey are required; isBottom is optional.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(templateKey)) {
            return;
        }

        final String filePath = GzFlexBoxService.DefaultDialogFile.getDialogFile(templateKey);
        String templateData = Common.getService(GzFlexBoxService.class).resolveTemplate(templateKey, filePath);
        if (TextUtils.isEmpty(templateData)) {
            // Empty template data means the template is not available yet, so a listener is
            // registered instead of giving up.
            Common.getService(GzFlexBoxService.class).addTemplateResultListener(new GzFlexBoxService.TemplateResultListener() {
                @Override
                public void onSuccess() {
                    String templateData = Common.getService(GzFlexBoxService.class).resolveTemplate(templateKey, filePath);
                    if (!TextUtils.isEmpty(templateData)) {
                        // Only the exact string 1 selects bottom placement; true, 0 or a missing
                        // value all give a non-bottom dialog.
                        showFlexDialog(data, templateKey, "1".equals(isBottom));
                    }
                }
            });
        } else {
            showFlexDialog(data, templateKey, "1".equals(isBottom));
        }
    }
}
