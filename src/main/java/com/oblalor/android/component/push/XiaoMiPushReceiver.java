/*
 * Handles callbacks from the MiPush SDK. A register command subscribes the customer topic, and the
 * registration id is saved to a private SharedPreferences file when it changed; on success,
 * MSG_REG_OK goes to MiPushController. Of the two MiPushMessage callbacks, a sets the launcher
 * badge from the "badge" extra and reports arrival. The other, b, opens SplashActivity with the
 * pushed URL for message types 19 and 3, then always reports the message, passes it to the
 * open-API handler and posts MSG_REC_PUSH to the controller. The static block sends the SDK's log
 * output to LogUtil.
 */
package com.oblalor.android.component.push;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.base.app.config.AppConfig;
import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.haoche_c.ui.splash.SplashActivity;
import com.oblalor.android.openapi.OpenApiPushHandler;
import com.oblalor.android.tracking.event.push.PushStatReporter;
import com.oblalor.android.utils.LogUtil;
import com.xiaomi.channel.commonutils.logger.c_2;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class XiaoMiPushReceiver extends PushMessageReceiver {
    /**
     * Static, so one handler is shared by every receiver instance.
     */
    private static OpenApiPushHandler pushHandler = new OpenApiPushHandler();

    static {
        // Runs when the class first loads and reads AppConfig.appContext at that moment.
        Logger.setLogger(AppConfig.appContext, new c_2() {
            @Override
            public void log(String s, Throwable throwable) {
                LogUtil.error("MiPushSDK", s, throwable);
            }

            @Override
            public void log(String s) {
                LogUtil.debug("MiPushSDK", s);
            }
        });
    }

    @Override
    public void a(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // A null argument list skips subscribing and saving, but the success check below still
        // runs and posts a null payload.
        if (arguments != null) {
            if (MiPushClient.COMMAND_REGISTER.equals(command) && arguments.size() == 1) {
                String regId = arguments.get(0);
                LogUtil.info("info", "regId = " + regId);
                // Example: clientId 42 gives "customerId_42", the one topic MiPushController keeps
                // when it clears subscriptions.
                String channelId = "customerId_" + AppConfig.clientId;
                MiPushClient.subscribe(context, channelId, null);
                // Writes only when the id differs from the stored one, so a repeated registration
                // with the same id causes no disk write.
                if (!getSavedRegId().equals(regId)) {
                    saveRegId(regId);
                }
            }
        }
        String msgContent = arguments != null && arguments.size() > 0 ? arguments.get(0) : null;
        // Only a successful register command reaches the controller; other commands and failures
        // stop here.
        if (MiPushClient.COMMAND_REGISTER.equals(command) && miPushCommandMessage.getResultCode() == ErrorCode.SUCCESS) {
            Message msg = Message.obtain();
            msg.what = MiPushController.MSG_REG_OK;
            msg.obj = msgContent;
            MiPushController.getInstance().sendMessage(msg);
        }
    }

    @Override
    public void a(Context context, MiPushMessage miPushMessage) {
        super.a(context, miPushMessage);
        Map<String, String> extraMap = miPushMessage.getExtra();
        // Example: a badge of "5" sets the launcher count to 5; a missing key skips this, and a
        // non-number throws NumberFormatException, which is caught and logged.
        if (extraMap != null && extraMap.containsKey("badge")) {
            String badgeNumStr = extraMap.get("badge");
            try {
                int badgeDeskToday = Integer.valueOf(badgeNumStr);
                ShortcutBadger.applyCount(HaoCheApplication.getInstance(), badgeDeskToday);
            }
            catch (Exception e) {
                LogUtil.info("MiPush", e.getMessage());
            }
        }
        MiPushController.receivePushArrive(miPushMessage.getContent());

    }

    @Override
    public void b(Context context, MiPushMessage miPushMessage) {
        String uid = miPushMessage.getTopic();
        String body = miPushMessage.getContent();
        String extra = miPushMessage.getPassThrough();
        try {
            JSONObject jsonObject = new JSONObject(body);
            // optInt gives 0 when "type" is missing, so such messages open nothing; non-JSON
            // content throws, is caught below, and the reporting steps after the try still run.
            int type = jsonObject.optInt("type");
            if (type == 19) {
                String title = miPushMessage.getTitle();
                String url = jsonObject.optString("url");
                String description = miPushMessage.getContent();

                Intent intent = new Intent(AppConfig.appContext, SplashActivity.class);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // CLEAR_TOP and RESET_TASK_IF_NEEDED bring the splash screen to the front of an
                // existing task; NEW_TASK is required when starting an activity from a
                // non-activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra_msg_type", 19);
                intent.putExtra("extra_push_data_url", url);
                AppConfig.appContext.startActivity(intent);
            }
            else if (type == 3) {
                String title = miPushMessage.getTitle();
                String url = jsonObject.optString("url");
                String description = miPushMessage.getContent();

                Intent intent = new Intent(AppConfig.appContext, SplashActivity.class);
                // Unlike type 19, this start keeps its task out of the recents list and does not
                // clear or reset the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.putExtra("extra_msg_type", 3);
                intent.putExtra("extra_push_data_url", url);
                AppConfig.appContext.startActivity(intent);
            }

        }
        catch (Exception e) {
            if (e != null) {
                e.printStackTrace();
            }
        }
        // Runs for every message, whatever its type and even when parsing failed.
        new PushStatReporter(AppConfig.appContext, body).report();
        pushHandler.handle(AppConfig.appContext, body);
        Message msg = Message.obtain();
        msg.what = MiPushController.MSG_REC_PUSH;
        msg.obj = miPushMessage;
        // The controller's handler reports launch and arrival for this same message.
        MiPushController.getInstance().sendMessage(msg);
    }

    public static void registerPushClient() {
        MiPushController.getInstance().registerPush();
    }

    public static void saveRegId(String regId) {
        String PREFS_NAME = "pref_comp";
        String NAME_MIPUSH_REGID = "MIPUSH_REGID";
        // Mode 0 is MODE_PRIVATE, as in getSavedRegId; commit writes synchronously before
        // returning.
        AppConfig.appContext.getSharedPreferences(PREFS_NAME, 0).edit()
                .putString(NAME_MIPUSH_REGID, regId).commit();
    }

    public static String getSavedRegId() {
        String PREFS_NAME = "pref_comp";
        String NAME_MIPUSH_REGID = "MIPUSH_REGID";

        // Returns an empty string when no id has been stored.
        return AppConfig.appContext.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).getString(NAME_MIPUSH_REGID, "");
    }
}
