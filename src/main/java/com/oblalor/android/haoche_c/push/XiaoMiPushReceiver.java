/*
 * Takes the Mi Push SDK callbacks and turns them into stored reg ids, badge counts, activity
 * launches, click tracking and Handler messages for MiPushController. Register results store the
 * reg id and post MSG_REG_OK, which leads the controller to prune topics and bind. Arrived
 * messages set the badge and are reported at once. Clicked messages may open the splash screen,
 * are tracked twice, and are then posted as MSG_REC_PUSH.
 */
package com.oblalor.android.haoche_c.push;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.common.app.env.AppEnvironment;
import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.statistic.track.push.PushClickTrack;
import com.oblalor.android.utils.LogUtils;
import com.oblalor.android.haoche_c.ui.splash.SplashActivity;
import com.oblalor.android.openapi.OpenApiPushTracker;
import com.xiaomi.channel.commonutils.logger.c_2;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

public class XiaoMiPushReceiver extends PushMessageReceiver {
    /**
     * Static, so every receiver instance shares one tracker.
     */
    private static OpenApiPushTracker pushTracker = new OpenApiPushTracker();

    @Override
    public void a(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Takes the first argument even when more than one is present, while the block below needs
        // exactly one.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // This block runs whatever the result code is, as long as the command is register with
        // exactly one argument.
        if (arguments != null && "register".equals(command)
                && arguments.size() == 1) {
            String regId = arguments.get(0);
            LogUtils.logInfo("info", "regId = " + regId);
            MiPushClient.subscribe(context, "customerId_" + AppEnvironment.customerId, null);
            // getSavedRegId defaults to an empty string, so the first registration always saves.
            if (!getSavedRegId().equals(regId)) {
                saveRegId(regId);
            }
        }
        // Only a zero result code posts MSG_REG_OK; cmdArg1 may be null if no arguments were sent.
        if ("register".equals(command) && message.getResultCode() == 0L) {
            Message msg = Message.obtain();
            msg.what = MiPushController.MSG_REG_OK;
            msg.obj = cmdArg1;
			MiPushController.getInstance().sendMessage(msg);
        }
    }

    @Override
    public void a(Context context, MiPushMessage message) {
        super.a(context, message);
        Map<String, String> extra = message.getExtra();
        // A badge like "5" sets the icon count to 5; a value like "abc" throws, and the catch only
        // logs it.
        if (extra != null && extra.containsKey("badge")) {
            String badge = extra.get("badge");
            try {
                int badgeCount = Integer.valueOf(badge);
                ShortcutBadger.applyCount(HaoCheApplication.getInstance(), badgeCount);
            } catch (Exception e) {
                LogUtils.logInfo("MiPush", e.getMessage());
            }
        }
        // Reported here directly rather than through the Handler.
        MiPushController.receivePushArrive(message.getContent());
    }

    @Override
    public void b(Context context, MiPushMessage message) {
        message.getTopic();
        String messageContent = message.getContent();
        message.getPassThrough();
        try {
            JSONObject jasonObj = new JSONObject(messageContent);
            // optInt yields 0 for a missing or non-numeric type, so neither branch runs and only
            // the tracking below happens.
            int messageType = jasonObj.optInt("type");
            String url = "";
            if (messageType == 19) {
                message.getTitle();
                url = jasonObj.optString("url");
                message.getContent();
                // Starting an activity from an application context needs FLAG_ACTIVITY_NEW_TASK,
                // which both branches set.
                Intent startIntent = new Intent(AppEnvironment.appContext, SplashActivity.class);
                startIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startIntent.putExtra("extra_msg_type", 19);
                startIntent.putExtra("extra_push_data_url", url);
                AppEnvironment.appContext.startActivity(startIntent);
            } else if (messageType == 3) {
                message.getTitle();
                url = jasonObj.optString("url");
                message.getContent();
                // Type 3 keeps the launched task out of recents; type 19 instead clears the top
                // and resets the task.
                Intent startIntent = new Intent(AppEnvironment.appContext, SplashActivity.class);
                startIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                startIntent.putExtra("extra_msg_type", 3);
                startIntent.putExtra("extra_push_data_url", url);
                AppEnvironment.appContext.startActivity(startIntent);
            }
        } catch (Exception e) {
            if (e != null) {
                e.printStackTrace();
            }
        }
        // Runs for every clicked message, whatever its type or parse result.
        new PushClickTrack(AppEnvironment.appContext, messageContent).report();
        pushTracker.track(AppEnvironment.appContext, messageContent);
        Message msg = Message.obtain();
        msg.what = MiPushController.MSG_REC_PUSH;//消息接受通知;
        // The whole message is passed because the Handler reads both isNotified and the content.
        msg.obj = message;
		MiPushController.getInstance().sendMessage(msg);
    }

    // 初始化推送
    public static void initPush() {
        // Depends on MiPushController.init having stored a context first.
        MiPushController.getInstance().registerPush();
    }

    //保存REGID
    public static void saveRegId(String regId) {
        // commit writes synchronously; mode 0 is Context.MODE_PRIVATE.
        AppEnvironment.appContext.getSharedPreferences("pref_comp", 0)
                .edit().putString("MIPUSH_REGID", regId).commit();
    }

    //获取REGID
    public static String getSavedRegId() {
        return AppEnvironment.appContext.getSharedPreferences("pref_comp", 0)
                .getString("MIPUSH_REGID", "");
    }

    static {
        // Runs once when the class loads, so AppEnvironment.appContext must already be set; it
        // routes SDK logs with a throwable to logError and the rest to logDebug.
        Logger.setLogger(AppEnvironment.appContext, new c_2() {
            @Override
            public void log(String content, Throwable t) {
                LogUtils.logError("MiPushSDK", content, t);
            }

            @Override
            public void log(String content) {
                LogUtils.logDebug("MiPushSDK", content);
            }
        });
    }

}
