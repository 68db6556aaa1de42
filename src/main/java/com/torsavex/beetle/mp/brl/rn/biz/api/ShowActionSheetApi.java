/*
 * Shows an action sheet requested from React Native and reports the user's choice back. execute
 * checks that "groups" is a non-empty array and hands it to parseAndShow on the UI thread.
 * parseAndShow turns each group of action maps into a list of ActionModel entries and passes the
 * model to showShareSheet, which opens the sheet on the context's current activity. Every answer
 * goes through respondError or respondSuccess, which share one AtomicBoolean per call, so only the
 * first outcome reaches the callback, whether it is a parse error, a click or a share response.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import android.app.Activity;

import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.socialize.SocializeService;
import com.torsavex.awesome.socialize.listener.ShareClickListener;
import com.torsavex.awesome.socialize.listener.ShareResponseListener;
import com.torsavex.awesome.socialize.model.SocializeModel;
import com.torsavex.awesome.utils.EmptyUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.torsavex.awesome.grn.core.api.LogUtil2;

@AutoService({ICHDNativeApiInfo.class})
public class ShowActionSheetApi implements ICHDNativeApiInfo {

    // Set only on instances made by withContext; the no-argument instance has none, and
    // showShareSheet answers -20001 when it is null.
    private ReactApplicationContext reactContext;

    public ShowActionSheetApi() {
    }

    public ShowActionSheetApi(ReactApplicationContext context) {
        this.reactContext = context;
    }

    @Override
    public String getName() {
        return "showActionSheet";
    }

    @Override
    public boolean checkParams(ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        return new ShowActionSheetApi(reactContext);
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        // ensures the callback is answered only once
        AtomicBoolean responded = new AtomicBoolean(false);
        final ReadableArray groups = params.getArray("groups");
        if (groups != null && groups.size() > 0) {
            // Parsing and showing both run inside this UI-thread task, so parse errors are also
            // reported from the UI thread; execute itself returns without waiting.
            ThreadManager.runOnUi(() -> parseAndShow(groups, callback, responded));
        } else {
            respondError(callback, responded, -10002, "参数错误");
        }
    }

    private void parseAndShow(ReadableArray groups, Callback callback, AtomicBoolean responded) {
        try {
            final SocializeModel socializeModel = new SocializeModel();
            socializeModel.groups = new ArrayList<>();

            for (int i = 0; i < groups.size(); i++) {
                // Each element of groups is read as an array of action maps and becomes one inner
                // list of the model, in the same order.
                ReadableArray group = groups.getArray(i);
                List<SocializeModel.ActionModel> actionList = new ArrayList<>();
                for (int j = 0; j < group.size(); j++) {
                    ReadableMap action = group.getMap(j);
                    // ActionModel is an inner class, so it needs an enclosing SocializeModel
                    // instance; a separate throwaway instance is created for that instead of using
                    // socializeModel.
                    SocializeModel.ActionModel actionModel = (new SocializeModel()).new ActionModel();

                    String type = action.getString("type");
                    // id is optional and defaults to 0 when the key is absent; the string fields
                    // are read without a presence check.
                    int id = 0;
                    if (action.hasKey("id")) {
                        id = action.getInt("id");
                    }
                    String icon = action.getString("icon");
                    String text = action.getString("text");
                    String shareMediaType = action.getString("shareMediaType");
                    String shareTitle = action.getString("shareTitle");
                    String shareContent = action.getString("shareContent");
                    String shareImgUrl = action.getString("shareImgUrl");
                    String shareLink = action.getString("shareLink");
                    String shareAppid = action.getString("shareAppid");

                    actionModel.type = type;
                    actionModel.id = id;
                    actionModel.icon = icon;
                    actionModel.text = text;
                    actionModel.shareMediaType = shareMediaType;
                    actionModel.shareTitle = shareTitle;
                    actionModel.shareContent = shareContent;
                    actionModel.shareImgUrl = shareImgUrl;
                    actionModel.shareLink = shareLink;
                    actionModel.shareAppid = shareAppid;

                    actionList.add(actionModel);
                }
                socializeModel.groups.add(actionList);
                // The check always looks at the first group, so it stops parsing with -10002 once
                // an empty first group has been added; a later group with no actions passes it.
                if (socializeModel.groups.get(0).isEmpty()) {
                    respondError(callback, responded, -10002, "参数错误");
                    return;
                }
            }
            if (EmptyUtil.isEmpty(socializeModel.groups)) {
                respondError(callback, responded, -10002, "参数错误");
            } else {
                showShareSheet(reactContext, socializeModel, callback, responded);
            }
        } catch (Exception e) {
            respondError(callback, responded, -10002, "参数错误");
        }
    }

    // The sheet can answer through both the click listener and the response listener; because they
    // share the flag, whichever fires first decides the callback result.
    private void showShareSheet(ReactApplicationContext reactContext, final SocializeModel socializeModel, final Callback callback, AtomicBoolean responded) {
        if (reactContext == null) {
            respondError(callback, responded, -20001, "reactApplicationContext 为空");
            return;
        }
        Activity activity = reactContext.getCurrentActivity();
        SocializeService.getInstance().share(activity, socializeModel,
                new ShareClickListener() {
                    @Override
                    public void onShareClick() {
                        WritableMap obj = Arguments.createMap();
                        // A click answers success with status 3 only, without id or type, and any
                        // later share response for the same call is then dropped.
                        obj.putInt("status", 3);
                        respondSuccess(callback, responded, obj);
                    }
                },
                new ShareResponseListener() {
                    @Override
                    public void onShareResponse(int i, String type, int id, String message) {
                        // Status 5 becomes error -10002 and status 100 becomes error -40006, both
                        // carrying the listener's message. Any other status is passed through as
                        // success; for example, onShareResponse(2, "x", 7, msg) answers {id: 7,
                        // status: 2, type: "x"}.
                        if (i != 5) {
                            if (i != 100) {
                                WritableMap obj = Arguments.createMap();
                                obj.putInt("id", id);
                                obj.putInt("status", i);
                                obj.putString("type", type);
                                respondSuccess(callback, responded, obj);
                            } else {
                                respondError(callback, responded, -40006, message);
                            }
                        } else {
                            respondError(callback, responded, -10002, message);
                        }
                    }
                }
        );
    }

    // compareAndSet flips the flag atomically, so when responders race on different threads only
    // one invokes the callback and the rest return silently.
    private void respondError(Callback callback, AtomicBoolean responded, int code, String msg) {
        if (responded.compareAndSet(false, true)) {
            GrnApiResponse.invokeError(callback, code, msg);
        }
    }

    private void respondSuccess(Callback callback, AtomicBoolean responded, WritableMap msg) {
        if (responded.compareAndSet(false, true)) {
            GrnApiResponse.invokeSuccessWithData(callback, msg);
        }
    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.injectApis(this, hashMap);
    }
}
