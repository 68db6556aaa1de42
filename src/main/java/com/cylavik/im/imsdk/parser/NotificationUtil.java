package com.cylavik.im.imsdk.parser;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.tencent.mars.xlog.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 通知栏工具类
 *
 */
public class NotificationUtil {
    private static final String TAG = "NotificationUtil";
    // key:convId; value:message count
    private Map<String, Integer> mNotificationMap = new ConcurrentHashMap<>();
    // key:convId; value:notification Id
    private Map<String, Integer> mConvAndNotifyIdMap = new ConcurrentHashMap<>();
    private AtomicInteger mNotificationIdFlag = new AtomicInteger(0);
    private Context gContext;
    private NotificationManager notificationManager;
    // 适用于API <26
    private NotificationCompat.Builder mBuilder;
    // 适用于API >=26
    private Notification.Builder mOBuilder;

    private static final String CHANNEL_ID_1 = "channel_id_01";
    private static final String CHANNEL_NAME_1 = "消息";
    private static final String CHANNEL_ID_2 = "channel_id_02";
    private static final String CHANNEL_NAME_2 = "消息静音通知";

    private String mChannelId; // 通知渠道Id，如果用多个通知渠道，用全局变量，否则直接用局部变量

    private NotificationUtil() {
        gContext = IMLibManager.getInstance().getApplication();
        notificationManager = (NotificationManager) gContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static class SingletonHolder {
        private static final NotificationUtil INSTANCE = new NotificationUtil();
    }

    public static NotificationUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // 创建通知渠道，并绑定给通知管理器，需在创建通知实体类之前执行
    public void createNotificationChannel(final boolean vibrate, final boolean ring, Uri sound, String channelId, String channelName, int importance) {
        mChannelId = channelId;
        NotificationChannel channel = new NotificationChannel(mChannelId, channelName, importance);
        channel.canBypassDnd();
        channel.enableLights(true); // 开启指示灯，如果设备有的话
        channel.enableVibration(vibrate); //开启震动

        // 设置震动模式
        if (vibrate) {
            channel.setVibrationPattern(new long[]{0, 300, 500});
        } else {
            channel.setVibrationPattern(new long[]{});
        }

        if (!ring) {
            channel.setSound(null, null);
        } else {
            channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
        }


        // 设置锁屏是否可见通知
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        // 设置指示灯颜色
        channel.setLightColor(Color.RED);
        channel.canShowBadge();
        channel.getGroup();
        //绕过免打扰
        channel.setBypassDnd(true);
        channel.shouldShowLights();


        notificationManager.createNotificationChannel(channel);
    }

    private void initBuilder() {
        if (mBuilder == null) {
            mBuilder = new NotificationCompat.Builder(IMLibManager.getInstance().getApplication());
        }
    }

    private void initOBuilder() {
        mOBuilder = new Notification.Builder(gContext, mChannelId); // 将通知渠道设置给通知实体类
    }

    // 给通知实体类设置属性
    public Notification.Builder getChannelNotification(String title, String text, Uri sound, boolean vibrate, PendingIntent pendingIntent) {
        int mSmallIcon = ImSdkManager.getInstance().getSmallIconResId();
        int mLargeIcon = ImSdkManager.getInstance().getLargeIconResId();
        mOBuilder.setSmallIcon(mSmallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(IMLibManager.getInstance().getApplication().getResources(), mLargeIcon))
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        mOBuilder.setSound(sound);
        if (vibrate) {
            mOBuilder.setVibrate(new long[]{0, 300, 500});
        } else {
            mOBuilder.setVibrate(null);
        }
        return mOBuilder;
    }

    public NotificationCompat.Builder getNotification_25(String title, String text, Uri sound, boolean vibrate, PendingIntent pendingIntent) {
        int mSmallIcon = ImSdkManager.getInstance().getSmallIconResId();
        int mLargeIcon = ImSdkManager.getInstance().getLargeIconResId();
        mBuilder.setSmallIcon(mSmallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(IMLibManager.getInstance().getApplication().getResources(), mLargeIcon))
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        mBuilder.setSound(sound);
        if (vibrate) {
            mBuilder.setVibrate(new long[]{0, 300, 500});
        } else {
            mBuilder.setVibrate(null);
        }
        return mBuilder;
    }


    //VIVO上修改桌面badge这样处理
    private static void setBadgeOfVIVO(Context context, int number) {
        try {
            Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", context.getPackageName());
            intent.putExtra("className", getLauncherClassName(context));
            intent.putExtra("notificationNum", number);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }


    }

    public static String getLauncherClassName(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(context.getPackageName());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null) {
            resolveInfo = pm.resolveActivity(intent, 0);
        }
        return resolveInfo.activityInfo.name;
    }

    public void sendNotification(String convId, Intent intent, String title, String text, Uri sound, boolean vibrate, boolean ring) {
        if (TextUtils.isEmpty(convId)) {
            return;
        }
        Integer num = mNotificationMap.get(convId);
        if (num == null) {
            num = 0;
        }
        num += 1;
        num = num + BubbleManager.getInstance().getDefaultCnt();
        mNotificationMap.put(convId, num);

        if (!mConvAndNotifyIdMap.containsKey(convId)) {
            mConvAndNotifyIdMap.put(convId, mNotificationIdFlag.incrementAndGet());
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(gContext, mConvAndNotifyIdMap.get(convId),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // 多条未读信息提示
        String newText = (num > 1 ? "[" + num + "条]" : "") + text;
        Notification notification;

        synchronized (this) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (ring) {
                    createNotificationChannel(ring, ring, sound, CHANNEL_ID_1, CHANNEL_NAME_1, NotificationManager.IMPORTANCE_HIGH);
                    initOBuilder();
                } else {
                    createNotificationChannel(ring, ring, sound, CHANNEL_ID_2, CHANNEL_NAME_2, NotificationManager.IMPORTANCE_DEFAULT);
                    initOBuilder();
                }
                notification = getChannelNotification(title, newText, ring ? sound : null, ring, pendingIntent).build();
            } else {
                initBuilder();
                notification = getNotification_25(title, newText, ring ? sound : null, ring, pendingIntent).build();
            }
        }

        Integer notifyId = mConvAndNotifyIdMap.get(convId);
        if (notifyId != null && notificationManager != null) {
            try {
                notificationManager.notify(notifyId, notification);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e, "");
            }
        }
    }

    public void clearNotification() {
        mNotificationMap.clear();
        mConvAndNotifyIdMap.clear();
        mNotificationIdFlag.set(0);
    }

    public Notification getNotification() {
        int mSmallIcon = ImSdkManager.getInstance().getSmallIconResId();
        int mLargeIcon = ImSdkManager.getInstance().getLargeIconResId();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mChannelId == null) {
                createNotificationChannel(false, false, null, CHANNEL_ID_2, CHANNEL_NAME_2, NotificationManager.IMPORTANCE_DEFAULT);
            }
            initOBuilder();
            mOBuilder.setContentTitle("")
                    .setContentText("")
                    .setSmallIcon(mSmallIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(IMLibManager.getInstance().getApplication().getResources(), mLargeIcon))
                    .setPriority(NotificationCompat.PRIORITY_HIGH);


            return mOBuilder.build();
        } else {
            initBuilder();
            mBuilder.setContentTitle("")
                    .setContentText("")
                    .setSmallIcon(mSmallIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(IMLibManager.getInstance().getApplication().getResources(), mLargeIcon))
                    .setPriority(NotificationCompat.PRIORITY_HIGH);

            return mBuilder.build();
        }


    }


    public void cancelAll() {
        clearNotification();
        try {
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    public void clearConvCount(long convId) {
        if (mNotificationMap == null) {
            return;
        }
        mNotificationMap.put(String.valueOf(convId), 0);
    }

    private void deleteNotification(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel(channelId);
        }
    }

}
