/*
 * Runs a chained cleanup that ends by logging the user out. After the confirm dialog, a
 * non-cancelable loading dialog appears and DNS caches are flushed in a task handed to
 * ThreadPoolManager. That task's callback starts a ping of all hosts, the ping's callback starts
 * the web cache step, and fixed delays of 2 and then 3 seconds follow before the page closes and
 * login opens. Every step updates the one shared loadingDialog, so clearCdnCache must create it
 * first.
 */
package com.torsavex.beetle.mp.etl.developer;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.IToolsService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsal.api.listener.OnCallbackListener;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.ui.SimpleDialog;
import com.torsavex.beetle.mp.bsl.utils.ThreadPoolManager;
import com.torsavex.beetle.mp.etl.developer.ui.dialog.LoadingDialog;

import java.lang.reflect.Method;

public class CleanDnsManager {
    private final static Singleton<CleanDnsManager> sInstance = new Singleton<CleanDnsManager>() {
        @Override
        protected CleanDnsManager create() {
            return new CleanDnsManager();
        }
    };

    /**
     * Created in clearCdnCache and reused by every later step; the field holds only the dialog of
     * the most recent run.
     */
    LoadingDialog loadingDialog;

    private CleanDnsManager() { }

    public static CleanDnsManager getInstance() {
        return sInstance.get();
    }

    private void finishAndLogout(Activity activity) {
        // The dialog is dismissed before the activity finishes because it is shown in that
        // activity's window.
        loadingDialog.dismiss();

        // 关闭当前页面
        activity.finish();
        // 退出登录
        Common.getService(IUserService.class).logout();
        // 打开登录页面
        Common.getService(IUserService.class).showLogin(Common.getService(IGlobalService.class).getGlobalConfig().getLoginTarget(), activity);
    }

    private void showSuccessAndExit(Activity activity) {
        loadingDialog.setLoadingText("已成功完成清理（3秒后自动关闭）");

        ThreadPoolManager.getInstance().postDelayed(() -> {
            finishAndLogout(activity);
        }, 3000);
    }

    private void clearWebCache(Activity activity, OnCallbackListener.Status status, String message) {
        loadingDialog.setLoadingText("正在清除Web缓存...");

        EventBusService.getInstance().register(new IToolsService.CleanWebCacheEvent());

        ThreadPoolManager.getInstance().postDelayed(() -> {
            showSuccessAndExit(activity);
        }, 2000);
    }

    /**
     * The status and result handed along by the previous step are not read, and the web cache step
     * does the same, so the chain moves on whatever they hold.
     */
    private void pingAllDomains(Activity activity, OnCallbackListener.Status status, Object result) {
        loadingDialog.setLoadingText("正在ping所有域名...");

        PingToolManager.getInstance().pingHostsAsync(PingHostManager.getInstance().getAllHosts(), (s, s1) -> {
            clearWebCache(activity, s, s1);
        });
    }

    private void clearCdnCache(Activity activity, View view) {
        try {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.setLoadingText("正在清除CDN缓存...");
            loadingDialog.show();

            clearDnsCache((s, o) -> {
                pingAllDomains(activity, s, o);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doClearDnsCache(OnCallbackListener listener) {
        try {
            // SystemProperties is reached by reflection, and its static set method is invoked with
            // a null receiver.
            Class<?> classType = Class.forName("android.os.SystemProperties");
            Method setProperty = classType.getMethod("set", String.class, String.class);
            setProperty.invoke(null, "net.dns1.dnsExpire", "0");
            setProperty.invoke(null, "net.dns2.dnsExpire", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each flush below sits in its own try block, so a missing method or a failing call skips
        // only that step.
        ConnectivityManager connectivityManager = (ConnectivityManager) Common.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            Method m = connectivityManager.getClass().getDeclaredMethod("clearDnsCache");
            m.setAccessible(true);
            m.invoke(connectivityManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Method m = connectivityManager.getClass().getDeclaredMethod("flushVmDnsCache");
            m.setAccessible(true);
            m.invoke(connectivityManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Process exec = Runtime.getRuntime().exec("ndc resolver flushdefaultif");
            // waitFor blocks the calling thread until the command exits.
            exec.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ThreadPoolManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // SUCCESS is reported even when every step above threw, so the chain always goes
                // on to the ping step.
                listener.onResult(OnCallbackListener.Status.SUCCESS, null);
            }
        });
    }

    /**
     * Starts the cleanup flow; it begins with the confirm dialog.
     */
    public void clean(Activity activity) {
        showCleanDnsConfirm(activity);
    }

    public void showCleanDnsConfirm(Activity activity) {
        // Continue starts the cleanup and the cancel button passes a null action. Back presses and
        // outside touches cannot dismiss this dialog.
        new SimpleDialog.Builder(activity)
                .setType(2)
                .setMessage("点击'继续'后将清除缓存并退出登录，是否继续？")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setConfirmButton("继续", view -> clearCdnCache(activity, view))
                .setCancelButton("再想想", null)
                .create()
                .show();
    }

    public void clearDnsCache(OnCallbackListener listener) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                doClearDnsCache(listener);
            }
        });
    }
}
