/*
 * Reads facts about the running app process: its name from /proc, its importance from
 * ActivityManager, and its live activities through reflection on the framework's ActivityThread.
 * MemoryUtils calls these while building a memory report. The process name is cached in a static
 * field after the first non-empty read.
 */
package com.oblalor.android.utils.memory;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProcessUtils {

    private static String processName;

    public static String getProcessName() {
        // Retries the read while the cached value is null or empty, so one failed read does not
        // stick.
        if (TextUtils.isEmpty(processName)){
            processName = readProcessNameFromCmdline();
        }
        return processName;
    }

    /**
     * 读取当前进程名称
     */
    private static String readProcessNameFromCmdline() {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream("/proc/self/cmdline");
            byte[] buffer = new byte[256];
            int len = 0;
            int b;
            // cmdline holds NUL-separated arguments; reading stops at the first NUL (read returns
            // 0), at end of file (-1) or after 256 bytes, which leaves just the process name, such
            // as "com.example.app:remote".
            while ((b = fis.read()) > 0 && len < buffer.length) {
                buffer[len++] = (byte) b;
            }
            // An empty file yields null rather than an empty string.
            if (len > 0) {
                return new String(buffer, 0, len, "UTF-8");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Sentinel returned by every failed lookup below.
     */
    private static int defaultImportance=-1;
    public static int getProcessImportance(Context context){
        // 获取进程级别
        if(context==null){
            return defaultImportance;
        }
        ApplicationInfo appinfo=context.getApplicationInfo();
        if(appinfo==null){
            return defaultImportance;
        }
        String currentProcessName=appinfo.processName;
        if(TextUtils.isEmpty(currentProcessName)){
            return defaultImportance;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if(am==null){
            return defaultImportance;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if(EmptyUtil.isEmpty(runningAppProcesses)){
            return defaultImportance;
        }
        // Matches the entry whose name equals the application's manifest process name and returns
        // its importance, such as 100 for a foreground process.
        for(ActivityManager.RunningAppProcessInfo info:runningAppProcesses){
            if(info!=null&&!TextUtils.isEmpty(info.processName)&&info.processName.equals(currentProcessName)){
                return info.importance;
            }
        }
        return defaultImportance;
    }

    public static List<Activity> getActivities(){
        List<Activity> activities=new ArrayList<Activity>();
        try {
            // Reads ActivityThread.mActivities through reflection; each map value is a record with
            // an "activity" field. Any exception stops the walk and returns the activities
            // collected so far.
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod=activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThreadMethod.setAccessible(true);
            Object activityThread = currentActivityThreadMethod.invoke(null);
            Field mActivitiesField= activityThreadClass.getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Map mActivities = (Map) mActivitiesField.get(activityThread);
            for(Object activityRecord:mActivities.entrySet()){
                Object value=((Map.Entry)activityRecord).getValue();
                Field activityField=value.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity=(Activity) activityField.get(value);
                activities.add(activity);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return activities;
    }

    public static String getActivityNames(){
        List<Activity> activities = getActivities();
        // When no activities are found, an empty string is returned and MemoryUtils leaves the
        // field out.
        if(EmptyUtil.isEmpty(activities)){
            return "";
        }

        StringBuilder sb=new StringBuilder();
        for(int i=0;i<activities.size();i++){
            Activity activity=activities.get(i);
            if(activity==null||activity.getClass()==null){
                continue;
            }
            // A comma goes before every entry after index 0, so two activities give
            // "a.MainActivity,a.DetailActivity".
            if(i==0){
                sb.append(activity.getClass().getName());
            }else{
                sb.append(",").append(activity.getClass().getName());
            }
        }
        return sb.toString();
    }

}
