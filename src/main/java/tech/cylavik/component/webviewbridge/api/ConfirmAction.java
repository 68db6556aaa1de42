/*
 * Shows a two-button confirmation dialog for the web page and reports which button was tapped.
 * checkParams requires a non-empty title, message, yes_btn_text and no_btn_text and stores them in
 * fields. The base class runs asyncExecute only after that check passes, and asyncExecute builds a
 * non-cancelable dialog on the UI thread from the shared simple-dialog layout. Each button replies
 * to the page and then dismisses the dialog. The dialog is held in a field so
 * setTitleBackGroundColor can restyle it once it exists.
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

public class ConfirmAction extends AsyncBaseJsAction {

    private String title;
    private String message;
    private String okBtnText;
    private String noBtnText;
    /**
     * Reply codes: the right (yes) button sends 1 and the left (no) button sends 0.
     */
    private final int YES = 1;
    private final int NO = 0;
    private final int CLOSE = 2;
    private DialogPlus dialog;

    @Override
    public boolean checkParams(Object object) {
        JSONObject jo = (JSONObject) object;
        title = jo.optString("title");
        message = jo.optString("message");
        // Neither button label has a default here, so both keys must be supplied or the check
        // fails.
        okBtnText = jo.optString("yes_btn_text");
        noBtnText = jo.optString("no_btn_text");
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(message) && !TextUtils.isEmpty(okBtnText)
                && !TextUtils.isEmpty(noBtnText);
    }

    @Override
    public void asyncExecute(final Activity activity, final WVJBWebViewClient.WVJBResponseCallback callback) {
        if (activity == null) {
            Log.d("ConfirmAction", "activity is null");
            return;
        }
        // Views must be created and shown on the UI thread; the runnable reads the fields set in
        // checkParams.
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
                // Uses the same layout as the alert dialog, but here the two-button panel is shown
                // and the single-button panel is hidden.
                dialog.getHolderView().findViewById(R.id.two_btn_panel).setVisibility(View.VISIBLE);
                dialog.getHolderView().findViewById(R.id.one_btn_panel).setVisibility(View.GONE);
                ((Button) dialog.getHolderView().findViewById(R.id.left_btn)).setText(noBtnText);
                // The left button carries the no label and replies {"value":0}.
                dialog.getHolderView().findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    callback.callback(getClickObject(NO));
                    dialog.dismiss();
                    }
                });
                ((Button) dialog.getHolderView().findViewById(R.id.right_btn)).setText(okBtnText);
                // The right button carries the yes label and replies {"value":1}.
                dialog.getHolderView().findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                    public void onClick(View v) {
                        callback.callback(getClickObject(YES));
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * A JSONException is only printed, so an object is still returned.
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
     * Ignored until the dialog has been created on the UI thread.
     */
    public void setTitleBackGroundColor(int color) {
        if (dialog != null) {
            dialog.getHolderView().findViewById(R.id.title_panel).setBackgroundColor(color);
        }
    }

    @Override
    public String getActionName() {
        return "confirm";
    }
}
