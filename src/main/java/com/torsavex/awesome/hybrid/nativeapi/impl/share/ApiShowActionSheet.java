/*
 * Opens a share action sheet for a web page and reports the user's choice back through the
 * response callback. checkParams parses the JSON into the model field and prunes empty groups.
 * execute then opens the sheet from that model and returns an immediate "executing" response. The
 * real outcome arrives later through the two listeners, which both call the response callback
 * without a null check, so it must be set before the user taps anything. After reporting, a menu
 * key can also act on the wrapped web view: going back, closing, reloading or copying its URL.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;
import com.torsavex.awesome.socialize.SocializeService;
import com.torsavex.awesome.socialize.listener.ShareClickListener;
import com.torsavex.awesome.socialize.listener.ShareResponseListener;
import com.torsavex.awesome.socialize.model.SocializeModel;

import javax.inject.Inject;

@AutoRegister
@Target
public class ApiShowActionSheet implements NativeApi {

    @Inject
    public WebViewWrapper webView;

    private NativeApi.ResponseCallback responseCallback;
    private SocializeModel shareModel = new SocializeModel();

    @Override
    public boolean checkParams(String paramString) {
        try {
            // A parse failure leaves the previous model in place (initially an empty one), so the
            // validation below runs on that; a null result is caught by the null check below.
            shareModel = JSONObject.parseObject(paramString, SocializeModel.class);
        } catch (Exception e) {

        }
        // Accepts only when there is at least one group and the first group is non-empty, e.g.
        // groups [[a],[],[b],[]] pass.
        if (shareModel != null && shareModel.groups != null && !shareModel.groups.isEmpty() && !shareModel.groups.get(0).isEmpty()) {
            int groupCount = shareModel.groups.size();
            // Walks from the last index down to 1 so a removal never shifts an index still to be
            // visited, and group 0 is never touched. Trace [[a],[],[b],[]]: index 4 removes
            // position 3, index 3 keeps [b], index 2 removes position 1, leaving [[a],[b]]. Null
            // groups are kept.
            for (int index = groupCount; index > 1; index--) {
                if (shareModel.groups.get(index - 1) != null && shareModel.groups.get(index - 1).isEmpty()) {
                    shareModel.groups.remove(index - 1);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public Response execute(Context context) {
        openShareSheet(context);
        // Status 1 means the call is in progress; the final result is delivered later by the share
        // listeners.
        return Response.of(1, "executing", null);
    }

    @Override
    public String getName() {
        return "showActionSheet";
    }

    @Override
    public boolean runInBackground() {
        return false;
    }

    @Override
    public void setResponseCallback(NativeApi.ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    private void openShareSheet(Context context) {
        // The context is cast to Activity, so this handler needs an Activity context.
        SocializeService.getInstance().share((Activity) context, shareModel, new ShareClickListener() {
            @Override
            public void onShareClick() {
                // A click is reported as a success with status 3 and no index or key.
                responseCallback.callback(Response.success(new Result(null, null, 3)));
            }
        }, new ShareResponseListener() {
            @Override
            public void onShareResponse(int resultCode, String key, int menuIndex, String extra) {
                // Result code 5 maps to error -10002 and 100 to -40006, both carrying the
                // listener's extra text. Any other code is a success carrying the menu index, the
                // key and the code itself as status.
                if (resultCode == 5) {
                    responseCallback.callback(Response.failure(-10002, extra));
                } else if (resultCode == 100) {
                    responseCallback.callback(Response.failure(-40006, extra));
                } else {
                    responseCallback.callback(Response.success(new Result(menuIndex, key, resultCode)));
                }

                // Without a key nothing happens beyond the report.
                if (TextUtils.isEmpty(key)) {
                    return;
                }

                // only back, close and refresh reload the page
                boolean isReload = true;
                // back asks the web view to go back and sends close_webview at once; the go-back
                // callback sends it again if going back succeeded. close only sends the event.
                // back, close and refresh then reload the page; custom, copy-link and unknown keys
                // do not.
                switch (key) {
                    case "back":
                        webView.goBack(successful -> onCloseResult(successful));
                        webView.getBridge().sendEvent("close_webview", null);
                        break;
                    case "close":
                        webView.getBridge().sendEvent("close_webview", null);
                        break;
                    case "refresh":
                        break;
                    case "custom":
                        isReload = false;
                        break;
                    case "copy-link":
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData myClip;
                        // Puts the page's current URL on the clipboard as plain text and shows a
                        // long toast confirming the copy.
                        myClip = ClipData.newPlainText(null, webView.getUrl());
                        cm.setPrimaryClip(myClip);
                        Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_LONG).show();
                        isReload = false;
                        break;
                    default:
                        isReload = false;
                        break;
                }
                if (isReload) {

                    webView.reload();
                }
            }

            private void onCloseResult(boolean successful) {
                if (successful) {
                    webView.getBridge().sendEvent("close_webview", null);
                }
            }
        });
    }

    /**
     * Success payload holding the menu index, the menu key and the result code as status; the
     * click report leaves the first two null.
     */
    public static class Result extends Model {
        public Integer id;
        public String type;
        public Integer status;

        public Result(Integer id, String type, Integer status) {
            this.id = id;
            this.type = type;
            this.status = status;
        }
    }

}
