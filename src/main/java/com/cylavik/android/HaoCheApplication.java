/*
 * Application entry point that hands startup to the HaoCheApplicationLike delegate through
 * Tinker's loader, so patches can apply before that delegate runs.
 */
package com.cylavik.android;

import android.content.Context;

import com.didiglobal.booster.instrument.FinalizerWatchdogDaemonKiller;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.weichat.compiler.annotation.WeiChat;
import com.tencent.tinker.loader.app.TinkerApplication;

@WeiChat
public class HaoCheApplication extends TinkerApplication {

	public HaoCheApplication() {
		super(15, "com.cylavik.android.HaoCheApplicationLike",
				"com.tencent.tinker.loader.TinkerLoader", false);
	}

	@Override
    protected void attachBaseContext(Context base) {
      // The trace hook receives the base context before Tinker attaches, and the finalizer
      // watchdog is stopped only afterwards.
      TraceActivity.aspectOf().applicationAttachBaseContextAdvice(base);      super.attachBaseContext(base);
     FinalizerWatchdogDaemonKiller.kill();

	}
}
