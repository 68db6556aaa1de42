/*
 * Handles the storage-write route called from Flutter. invokeApi reads a key and a value, from the
 * extra map or else from the route bundle, and then acts on the key. Two keys trigger actions
 * rather than storage: home preload and role switch. The video square history key merges one JSON
 * entry into a stored list, and any other key is written to shared preferences under "storage_"
 * plus the key. The history merge reads the current list through the router's storage-read route
 * and writes the updated list in that route's callback, on a pool thread.
 */
package com.torsavex.beetle.mp.brl.flutter.router;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.encrypt.Base64Util;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.HomePreloadService;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Flutter 接口
 * 写存储
 */
@Route(path = "/storage/write")
public class RouterStorageWrite extends IRouterService.APIServiceImpl {
    /**
     * Prepended to every key written here, so a Flutter key "foo" is stored as "storage_foo".
     */
    public static final String PREFIX = "storage_";

    /**
     * 存储视频广场tab 的历史数据
     */
    public static final String KEY_VIDEO_SQUARE_HISTORY = "videoSquareHistoryCache";
    public static final String KEY_CURRENT_ROLE = "currentRole";

    /**
     * Writes the serialized history under storage_videoSquareHistoryCache. Null or empty input is
     * stored as an empty string, which addVideoSquareHistory also uses to clear the history.
     */
    private static void saveHistoryCache(String storage) {
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3(PREFIX + KEY_VIDEO_SQUARE_HISTORY, TextUtils.isEmpty(storage) ? "" : storage);
    }

    /**
     * One history entry; its public fields are what JsonUtil writes to and parses from the stored
     * JSON array.
     */
    public static class Result implements Serializable {
        public int type;
        public String displayName;
        public String linkUrl;
    }

    /**
     * Puts the new entry at the head of the list so the newest comes first. The list is serialized
     * on the calling thread, and only the finished string goes to the pool thread for the write.
     */
    private void saveHistory(Context context, List<Result> history, Result entry) {
        history.add(0, entry);
        String historyString = JsonUtil.toJson(history);
        ThreadManager.runOnPool(() -> saveHistoryCache(historyString));
    }

    @Override
    public void invokeApi(String callName, String apiName, Map<String, String> extra, IRouterService.APIResult result) {
        // The context is held through a Reference; if that reference is unset or already cleared,
        // the call returns without calling result.
        Reference contextReference = contextRef;
        if (contextReference == null) {
            return;
        }
        final Context context = (Context) contextReference.get();
        if (context == null) {
            return;
        }
        String key;
        String value;
        // A non-empty extra map wins; only a null or empty map falls back to the route bundle, and
        // a missing bundle ends the call without a result.
        if (extra != null && extra.size() != 0) {
            key = extra.get("key");
            value = extra.get("value");
        } else {
            Bundle bundle = getBundle();
            if (bundle == null) {
                return;
            }
            key = bundle.getString("key");
            value = bundle.getString("value");
        }
        // An empty or missing key completes with an empty string and stores nothing.
        if (TextUtils.isEmpty(key)) {
            result.onComplete("");
            return;
        }
        if ("home_tab_channel_show_history".equals(key)) {
            String preloadItems = "";
            if (!TextUtils.isEmpty(value)) {
                // The value is Base64 decoded into the preload item string; an empty value is
                // passed on as an empty string.
                preloadItems = new String(Base64Util.decode(value));
            }
            Common.getService(HomePreloadService.class).startPreload(context, preloadItems);
            return;
        } else if (KEY_CURRENT_ROLE.equals(key)) {
            // 切换应用角色
            Common.getService(IUserService.class).setToken(value);
            // Builds a SelectRoleEvent from the same value and passes it to the event bus
            // service's register, after the user service has received the value.
            EventBusService.getInstance().register(new GrowthService.SelectRoleEvent(value));
            result.onComplete("");
            return;
        } else if (KEY_VIDEO_SQUARE_HISTORY.equals(key)) {
            // 存储视频直播历史
            addVideoSquareHistory(context, value);
        } else {
            try {
                // Any other key is stored as given, with a null or empty value saved as an empty
                // string; write failures are printed and the result is still completed.
                SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3(PREFIX + key, TextUtils.isEmpty(value) ? "" : value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        result.onComplete("");
    }

    /**
     * An empty value clears the stored history. Otherwise the value must be a JSON object; type,
     * displayName and linkUrl are read with opt getters, so missing fields become 0 or an empty
     * string. Parse errors are printed and nothing is stored.
     */
    public void addVideoSquareHistory(Context context, String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                try {
                    SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3(PREFIX + KEY_VIDEO_SQUARE_HISTORY, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            JSONObject entryJson = new JSONObject(value);
            int type = entryJson.optInt("type");
            String displayName = entryJson.optString("displayName");
            String linkUrl = entryJson.optString("linkUrl");
            Result entry = new Result();
            entry.type = type;
            entry.displayName = displayName;
            entry.linkUrl = linkUrl;
            // The read completes through this callback, so the merge and write happen there rather
            // than before invokeApi completes its own result.
            Common.getService(IRouterService.class).openWithCallback(context, "cylavik://router/storage/read?key=videoSquareHistoryCache", "", new Bundle(), new IRouterService.APIResult() {
                @Override
                public void onComplete(Object object) {
                    // A null or empty read result starts a fresh list holding only the new entry;
                    // a non-null result that is not a String is ignored and nothing is saved.
                    boolean shouldReset = object == null || (object instanceof String && TextUtils.isEmpty((String) object));
                    if (shouldReset) {
                        List<Result> history = new ArrayList<>();
                        saveHistory(context, history, entry);
                    } else if (object instanceof String) {
                        try {
                            List<Result> history = JsonUtil.fromJsonArray((String) object, Result.class);
                            // 去重
                            Iterator<Result> it = history.iterator();
                            // Only the first stored entry with the same non-empty displayName is
                            // removed: for stored [A, B, C] and a new B, this leaves [A, C], and
                            // saveHistory makes [B, A, C]. An empty displayName removes nothing,
                            // so the entry is simply added in front.
                            while (it.hasNext()) {
                                Result item = it.next();
                                if (!TextUtils.isEmpty(displayName) && displayName.equals(item.displayName)) {
                                    it.remove();
                                    break;
                                }
                            }
                            saveHistory(context, history, entry);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
