/*
 * Collects startup work and lifecycle callbacks in one process-wide instance and runs them when
 * lifecycle events arrive. Tasks queued through postOnStart run in order on onAppStart and are
 * then dropped. postOnReady and runAfterPrivacy each keep a single callback, which onAppBackground
 * and onAppForeground run every time they are called. Memory, configuration and grant-policy
 * events are handed to ServiceDefaults with this instance.
 */
package com.torsavex.cylavik.app.home.startup;

import android.content.res.Configuration;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.cylavik.bls.api.StartupService;

import java.util.ArrayList;
import java.util.List;

@AutoRegister
@Target
public class StartupServiceImpl implements StartupService {

    /**
     * The private constructor makes create() here the only place an instance is built; getInstance
     * returns whatever INSTANCE.get() yields.
     */
    private static final Singleton<StartupServiceImpl> INSTANCE = new Singleton<StartupServiceImpl>() {
        @Override
        protected StartupServiceImpl create() {
            return new StartupServiceImpl();
        }
    };

    /**
     * 待执行的启动任务，onAppStart 时依次执行后清空
     */
    private final List<Runnable> pendingTasks = new ArrayList<>();

    /**
     * Only the latest postOnReady runnable is kept, and it is not cleared after running, so each
     * onAppBackground call runs it again.
     */
    private Runnable readyCallback;

    private Runnable finishCallback;

    private StartupServiceImpl() {

    }

    @Instance
    public static StartupServiceImpl getInstance() {
        return INSTANCE.get();
    }

    @Override
    public void onAppStart() {
        // size() is read on every pass, so a task that queues another task during this loop gets
        // that task run before the clear; null entries are skipped.
        for (int i = 0; i < pendingTasks.size(); i++) {
            if (pendingTasks.get(i) != null) {
                pendingTasks.get(i).run();
            }
        }
        pendingTasks.clear();
    }

    @Override
    public void postOnStart(Runnable task) {
        pendingTasks.add(task);
    }

    @Override
    public void postOnReady(Runnable runnable) {
        readyCallback = runnable;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public void onAppForeground() {
        if (finishCallback != null) {
            finishCallback.run();
        }
    }

    @Override
    public void onAppBackground() {
        if (readyCallback != null) {
            readyCallback.run();
        }
    }

    @Override
    public void runAfterPrivacy(Runnable runnable) {
        finishCallback = runnable;
    }

    @Override
    public Service initialize() {
        return this;
    }
}
