/*
 * Sets up the app process. onCreate builds the comp object and publishes the static instance, then
 * runs setup that depends on whether this is the main process or the ":pushservice" process. It
 * then configures the com.oblalor.a.a.e helper and starts GatSDK when the config flags allow it.
 * Last, it installs itself as the default uncaught-exception handler and passes every crash on to
 * the handler it replaced. isCurrentProcess is what lets a single onCreate, which runs in each app
 * process, branch by process name.
 */
package com.oblalor.android.main;

import android.app.ActivityManager;
import android.app.Application;

import com.oblalor.android.haoche_c.push.XiaoMiPushReceiver;
import com.oblalor.gatsdk.GatSDK;

import java.io.IOException;
import java.util.List;

public class HaoCheApplication extends Application implements Thread.UncaughtExceptionHandler {
    /**
     * Assigned only inside onCreate, after the comp setup, so it stays null until onCreate reaches
     * that step.
     */
    public static HaoCheApplication instance;
    public com.oblalor.android.comp.b.a_2 comp;
    /**
     * Holds the handler that was installed before this object replaced it; uncaughtException
     * forwards to it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        this.comp = new com.oblalor.android.comp.b.a_2(this);
        com.oblalor.android.comp.b.a_2.a(this);
        try {
            this.comp.a();
        } catch (IOException e) {
            e.printStackTrace();
        }
        instance = this;
        // The main process's name is exactly the package name, so this branch is skipped in the
        // ":pushservice" process.
        if (isCurrentProcess(getPackageName())) {
            com.oblalor.android.a.d.a_2.a("common", "initialize for main process...");
            XiaoMiPushReceiver.a(com.oblalor.android.haoche_c.push.a.a_2.a(this));
        }
        if (isCurrentProcess(String.valueOf(getPackageName()) + ":pushservice")) {
            com.oblalor.android.a.d.a_2.a("common", "initialize for push process...");
        }
        com.oblalor.a.a.e.a(this);
        com.oblalor.a.a.e.a = com.oblalor.android.comp.b.a_2.l;
        com.oblalor.android.a.d.a_2.a("common", "gatsdk.enabled: " + com.oblalor.android.comp.b.a_2.b_3 + ", gatsdk.appstate: " + com.oblalor.android.comp.b.a_2.c + ", gatsdk.collectlogcat: " + com.oblalor.android.comp.b.a_2.d + ", gatsdk.collectscreenshot: " + com.oblalor.android.comp.b.a_2.e);
        // All four flags are logged first in every case, but GatSDK is only initialised when the
        // enabled flag is true.
        if (com.oblalor.android.comp.b.a_2.b_3) {
            GatSDK.init(this, com.oblalor.android.comp.b.a_2.c);
            GatSDK.collectLogcat(com.oblalor.android.comp.b.a_2.d);
            GatSDK.collectScreenshot(com.oblalor.android.comp.b.a_2.e);
        }
        // The previous handler must be read before this object replaces it. In the reverse order,
        // this object would read itself back and forward each exception to itself without end.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Looks up the running-process entry whose pid matches this process and compares its name. It
     * returns false when ActivityManager or its list is null or no pid matches, because
     * equals(null) is false; name must be non-null.
     */
    private boolean isCurrentProcess(String name) {
        String currentProcessName = null;
        ActivityManager am = (ActivityManager) getSystemService("activity");
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
            int pid = android.os.Process.myPid();
            if (l != null) {
                for (int i = 0; i < l.size(); i++) {
                    if (l.get(i).pid == pid) {
                        currentProcessName = l.get(i).processName;
                        break;
                    }
                }
            }
        }
        return name.equals(currentProcessName);
    }

    /**
     * Gives the settings object the value from XiaoMiPushReceiver.a() first, then an a_2 built
     * with this application.
     */
    public final void initPush() {
        com.oblalor.android.haoche_c.a.c pushSettings = new com.oblalor.android.haoche_c.a.c();
        pushSettings.b(XiaoMiPushReceiver.a());
        pushSettings.a(new a_2(this));
    }

    /**
     * Forwards to the previous handler; when none was installed, nothing more happens here.
     */
    public void uncaughtException(Thread thread, Throwable ex) {
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, ex);
        }
    }
}
