/*
 * Installs Tinker with this app's log, crash handler, reporters, result service and upgrade
 * processor, then hands the same config context to the next link if one was set. Install failures
 * are caught and logged inside installTinker, so the next link still runs even when Tinker did not
 * install. Extras passed to process are not forwarded.
 */
package com.cylavik.android.tinker.chain;

import com.cylavik.android.tinker.TinkerConfigContext;
import com.cylavik.android.tinker.TinkerUncaughtExceptionHandler;
import com.cylavik.android.tinker.log.MyLogImp;
import com.cylavik.android.tinker.reporter.SampleLoadReporter;
import com.cylavik.android.tinker.reporter.SamplePatchListener;
import com.cylavik.android.tinker.reporter.SamplePatchReporter;
import com.cylavik.android.tinker.service.TinkerResultService;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.tencent.tinker.loader.TinkerRuntimeException;

public class InstallTinkerChain implements IProcessChain {
    private static final String TAG = "Tinker.InstallTinker";

    /**
     * Stays null until setNext is called; process then just stops after installing.
     */
    private IProcessChain next;

    @Override
    public void setNext(IProcessChain iProcessChain) {
        next = iProcessChain;
    }

    @Override
    public void process(TinkerConfigContext configContext, Object... extras) {
        installTinker(configContext);
        if (next != null) {
            next.process(configContext);
        }
    }

    private void installTinker(TinkerConfigContext configContext) {
        TinkerLog.d(TAG, "-----------------------------installTinker start-----------------------------");
        TinkerInstaller.setLogIml(new MyLogImp());
        // Replaces the process-wide default handler, so any handler set earlier in the process is
        // no longer the default.
        Thread.setDefaultUncaughtExceptionHandler(new TinkerUncaughtExceptionHandler(configContext.applicationLike));
        UpgradePatchRetry.getInstance(configContext.appContext).setRetryEnable(true);//开启补丁升级重试

        SampleLoadReporter loadReporter = new SampleLoadReporter(configContext.appContext);
        SamplePatchReporter patchReporter = new SamplePatchReporter(configContext.appContext);
        SamplePatchListener patchListener = new SamplePatchListener(configContext.appContext);
        // These objects are created fresh on every call and passed straight to
        // TinkerInstaller.install below.
        UpgradePatch upgradePatchProcessor = new UpgradePatch();

        try {
            TinkerInstaller.install(configContext.applicationLike,
                    loadReporter,
                    patchReporter,
                    patchListener,
                    TinkerResultService.class,
                    upgradePatchProcessor);
            // 获得Tinker实例
            Tinker.with(configContext.appContext);
        } catch (TinkerRuntimeException e) {
            TinkerLog.e(TAG, "TinkerInstaller exception : " + e.getMessage());
        } catch (Throwable throwable) {
            // Catching Throwable as well keeps errors other than TinkerRuntimeException from
            // escaping process, so startup continues.
            TinkerLog.e(TAG, "TinkerInstaller exception : " + throwable.getMessage());
        }
        TinkerLog.d(TAG, "-----------------------------installTinker end-----------------------------");
    }

}
