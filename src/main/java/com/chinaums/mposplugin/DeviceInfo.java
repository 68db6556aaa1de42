/*
 * Reads device identifiers, the Wi-Fi MAC address and a per-process memory report from Android
 * system services, and checks whether a package is installed. isUposInstalled either returns the
 * flag stored through PrefUtil under a fixed key or rescans installed packages through
 * isPackageInstalled. In both cases it writes the returned value back under that key.
 */
package com.chinaums.mposplugin;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Debug;
import android.telephony.TelephonyManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DeviceInfo {

	
	public static String getImei(Context ctx) {

		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	public static String getImsi(Context ctx) {

		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSubscriberId();
	}

	// 获取 Mac Address
	public static String getMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = (wifi == null) ? null : wifi.getConnectionInfo();
		// Gives an empty string when the Wi-Fi service or its connection info is absent.
		return (info != null) ? info.getMacAddress() : "";
	}

	public static String getMemoryInfo(Context context) {
		StringBuilder sb=new StringBuilder();
		sb.append("内存信息如下："+"\n");
		try{
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
			for (ActivityManager.RunningAppProcessInfo info:
					runningAppProcesses) {
				int pid = info.pid;
				int uid = info.uid;
				String processName = info.processName;
				Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{pid});
				// dalvikPrivateDirty is in kilobytes, so 2048 becomes 2.00 MB after formatting.
				double memSize=((memoryInfo[0].dalvikPrivateDirty) / 1024.0);
				String sizeStr=""+memSize;
				try{
					DecimalFormat decimalFormat=new DecimalFormat("#0.00");
					sizeStr= decimalFormat.format(Double.parseDouble(sizeStr));//format 返回的是字符串
				}catch(Exception ignored){

				}
				// Each process gets one fixed-width line; an exception anywhere stops the loop,
				// and the text built so far, at least the header, is returned.
				sb.append(String.format("%-15s,%-15s,%-25s,%-100s","pid="+pid,"uid="+uid,"memorySize="+sizeStr+" MB","processName="+processName)+"\n");
			}
		}catch(Exception ignore){ }

		return sb.toString();
	}




	public static boolean isUposInstalled(Context ctx, boolean useSetting) {
		boolean isInstalled = false;
		try {
			if (useSetting) {
				// Cached path: the stored flag, or false when none was stored.
				isInstalled = (Boolean) PrefUtil.get(ctx, "com.dorsaza.upos.uapi" + "IsInstalled", false);
			} else {
				PrefUtil.put(ctx, "com.dorsaza.upos.uapi" + "IsInstalled", false);
				isInstalled = isPackageInstalled(ctx, "com.dorsaza.upos.uapi");
			}
		} catch (Exception e) {
			DebugLog.log(e.getLocalizedMessage());
		} finally {
			try {
				// Runs on both paths, so the stored flag matches the returned value; a failing
				// write is ignored.
				PrefUtil.put(ctx, "com.dorsaza.upos.uapi" + "IsInstalled", isInstalled);
			} catch (Exception e) {
			}
		}
		return isInstalled;
	}

	public static boolean isPackageInstalled(Context context, String structContext) {
		boolean bFindPackage = false;
		try {
			// Linear scan with an exact name match that stops at the first hit; any exception
			// yields false.
			List<PackageInfo> pkgs = context.getPackageManager().getInstalledPackages(0);
			List<String> slname = new ArrayList<String>();
			if (pkgs != null) {
				for (int i = 0; i < pkgs.size(); i++) {
					PackageInfo pinfo = pkgs.get(i);
					String packageName = pinfo.packageName;
					if (null != packageName) {

						if (packageName.equals(structContext)) {
							DebugLog.log("packageName = " + packageName);
							bFindPackage = true;
							break;
						}

					}
				}
			}
		} catch (Exception e) {
		}

		return bFindPackage;
	}
	
}
