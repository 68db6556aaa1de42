/*
 * Shows a one-button modal dialog for the web page and replies once the button is tapped.
 * checkParams reads the title, message and button text from the JSON parameters into fields. The
 * base class calls asyncExecute only after checkParams succeeds, and asyncExecute then builds the
 * dialog on the UI thread from those fields. The reply is sent from the click handler, so the page
 * waits until the user taps. The dialog is created non-cancelable and kept in a field so its title
 * colour can be changed later.
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.R;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

/**
 * 在h5页面中显示一个只有一个按钮的提示对话框
 */
public class AlertAction extends AsyncBaseJsAction {

    private String title;
    private String message;
    private String btnText;
    /**
     * Value sent back in the reply when the single button is tapped.
     */
    private final int YES = 0;
    private final int CLOSE = 1;
    private DialogPlus dialog;

    @Override
    public boolean checkParams(Object object) {
        // optString gives an empty string for a missing key, so a missing title or message fails
        // the check below; only btn_text falls back to a default label.
        JSONObject jo = (JSONObject) object;
        title = jo.optString("title");
        message = jo.optString("message");
        btnText = jo.optString("btn_text", "确定");
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)
                && !TextUtils.isEmpty(btnText);
    }

    @Override
    public void asyncExecute(final Activity activity, final WVJBWebViewClient.WVJBResponseCallback callback) {
        if (activity == null) {
            Log.d("AlertAction", "activity is null");
            return;
        }
        // Creating and showing views must happen on the UI thread; the runnable reads the fields
        // that checkParams filled in.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup viewGroup = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.wb_dialog_simple, null);
                dialog = DialogPlus.newDialog(activity)
                        .setContentHolder(new ViewHolder(viewGroup))
                        .setGravity(Gravity.CENTER)
                        .setCancelable(false)
                        .create();
                ((TextView) dialog.getHolderView().findViewById(R.id.title)).setText(title);
                ((TextView) dialog.getHolderView().findViewById(R.id.message)).setText(message);
                // The shared layout holds both a one-button and a two-button panel; only the
                // single-button panel is shown here.
                dialog.getHolderView().findViewById(R.id.two_btn_panel).setVisibility(View.GONE);
                dialog.getHolderView().findViewById(R.id.one_btn_panel).setVisibility(View.VISIBLE);
                ((Button) dialog.getHolderView().findViewById(R.id.one_btn)).setText(btnText);
                dialog.getHolderView().findViewById(R.id.one_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replies {"value":0} to the page before dismissing, so the answer is sent
                        // even though the dialog closes right after.
                        callback.callback(getClickObject(YES));
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Wraps a result code as {"value": result}; a JSONException is only printed, so the caller
     * still gets an object, possibly empty.
     */
    private JSONObject getClickObject(int result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("value", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Works only after asyncExecute's runnable has created the dialog; before that the call does
     * nothing.
     */
    public void setTitleBackGroundColor(int color) {
        if (dialog != null) {
            dialog.getHolderView().findViewById(R.id.title_panel).setBackgroundColor(color);
        }
    }

    @Override
    public String getActionName() {
        return "alert";
    }
}
