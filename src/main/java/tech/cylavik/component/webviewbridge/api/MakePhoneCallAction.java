/*
 * checkParams stores "phone_number" from a JSON params object, and execute opens the dialer with
 * it. ACTION_DIAL only fills in the number, so the user still places the call. For example,
 * {"phone_number":"123"} opens "tel:123".
 */
package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * h5 拨打电话：打开拨号盘并填好号码，由用户确认拨出
 */
public class MakePhoneCallAction extends BaseJsAction {

    private String phoneNumber;

    @Override
    public boolean checkParams(Object params) {
        if (!(params instanceof JSONObject)) {
            return false;
        }
        // execute reads this stored field, so checkParams must succeed first; a missing or empty
        // number is rejected.
        phoneNumber = ((JSONObject) params).optString("phone_number");
        return !TextUtils.isEmpty(phoneNumber);
    }

    @Override
    public Object execute(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        return null;
    }

    @Override
    public String getActionName() {
        return "makePhoneCall";
    }
}
