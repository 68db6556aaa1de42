package tech.cylavik.component.webviewbridge.api;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * h5 触发事件 "triggerEvent": the page notifies native of an event by name. The component itself
 * handles no event; an app that needs one registers its own action under the same name (e.g.
 * ImTriggerAction), which replaces this default.
 */
public class TriggerEventAction extends BaseJsAction {

    private String eventName;

    @Override
    public boolean checkParams(Object params) {
        eventName = params instanceof JSONObject ? ((JSONObject) params).optString("eventName") : null;
        return !TextUtils.isEmpty(eventName);
    }

    @Override
    public Object execute(Activity activity) {
        return null;
    }

    @Override
    public String getActionName() {
        return "triggerEvent";
    }
}
