/*
 * Registers notification channels with the system on Android 8.0 and later; earlier versions have
 * no channels, so the call does nothing there. When DeviceUtils reports support for importance
 * channels, it registers three channels: high importance, default importance, and a
 * default-importance "push" channel. Otherwise it registers only the "push" channel. The "push"
 * channel therefore exists in both branches, so notifications posted to it have a channel either
 * way.
 */
package com.torsavex.awesome.push.Util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class ChannelHelper {

	public static final String PUSH_CHANNEL_ID_HIGH = "gz_importance_high_push";
	public static final String PUSH_CHANNEL_ID_DEFAULT = "gz_importance_default_push";
	public static final String PUSH_CHANNEL_ID_CHD = "push";
	/**
	 * Channel names are what users see in the system notification settings, while the ids above
	 * must stay stable because a new id makes a new channel.
	 */
	public static final String PUSH_CHANNEL_NAME_HIGH = "重要提醒";
	public static final String PUSH_CHANNEL_NAME_DEFAULT = "默认通知";
	public static final String PUSH_CHANNEL_NAME_CHD = "示例推送";

	public static void createChannels(Context context) {
		// 判断手机系统版本号
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// 创建
			NotificationManager mNotificationManager = (NotificationManager)
					context.getSystemService(Context.NOTIFICATION_SERVICE);

			if (DeviceUtils.supportsImportanceChannels(context)) {
				List<NotificationChannel> channels = new ArrayList<>();

				NotificationChannel mChannel1 = new NotificationChannel(
						PUSH_CHANNEL_ID_HIGH,
						PUSH_CHANNEL_NAME_HIGH,
						NotificationManager.IMPORTANCE_HIGH);
				NotificationChannel mChannel2 = new NotificationChannel(
						PUSH_CHANNEL_ID_DEFAULT,
						PUSH_CHANNEL_NAME_DEFAULT,
						NotificationManager.IMPORTANCE_DEFAULT);
				NotificationChannel mChannel3 = new NotificationChannel(
						PUSH_CHANNEL_ID_CHD,
						PUSH_CHANNEL_NAME_CHD,
						NotificationManager.IMPORTANCE_DEFAULT);

				channels.add(mChannel1);
				channels.add(mChannel2);
				channels.add(mChannel3);

				// All three channels are registered in one call; later lookups go by id, not by
				// list position.
				mNotificationManager.createNotificationChannels(channels);
			} else {
				NotificationChannel mChannel = null;
				mChannel = new NotificationChannel(
						PUSH_CHANNEL_ID_CHD,
						PUSH_CHANNEL_NAME_CHD,
						NotificationManager.IMPORTANCE_DEFAULT);
				mNotificationManager.createNotificationChannel(mChannel);
			}
		}
	}
}
