/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps whichever
 * handler was set before. On a crash it builds a crash record, stores it as JSON and wakes the
 * backend thread with a code that depends on whether app activation completed. It then waits six
 * seconds and passes the crash to the previous handler, or kills the process if there was none.
 */
package com.oblalor.gatsdk.crash;

import android.app.Application;
import android.os.Process;

import com.oblalor.gatsdk.GatSDKConfig;
import com.oblalor.gatsdk.backend.BackendThread;
import com.oblalor.gatsdk.record.RecordStorage;
import com.oblalor.gatsdk.util.BLog;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.Map;

public class CrashHandler implements UncaughtExceptionHandler {

	private final Application mApplication;
	private UncaughtExceptionHandler mDefaultExceptionHandler;

	public CrashHandler(Application application) {
		this.mApplication = application;
		// The previous handler must be read before this object replaces it; reversing these two
		// steps would make this object its own delegate.
		this.mDefaultExceptionHandler = Thread
				.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public synchronized void uncaughtException(Thread thread, Throwable throwable) {

		// If collecting or storing the record throws, the crash still reaches the previous handler
		// when one exists, so normal crash handling is not lost.
		try {
			handleException(thread, throwable);
		} catch (Throwable e) {
			if(mDefaultExceptionHandler != null){
				mDefaultExceptionHandler.uncaughtException(thread, throwable);
			}
		};
	}

	private void handleException(Thread thread, Throwable throwable) {
		if (thread == null || throwable == null) {
			BLog.e("WHY! handleException got a null Throwable.");
		}

		// 收集crash信息，并保存
		final Map<String, Object> crashRecord = CrashRecordFactory
				.createCrashRecord(mApplication, thread,
						throwable);
		String crashJSON = RecordStorage.mapRecord2JSON(crashRecord);
		RecordStorage.storeCrashRecord(mApplication, crashJSON);

		// 通知后台发送日志，这里立即发
		if (GatSDKConfig.APP_ACTIVE_COMPLETED) {
			BackendThread.interruptRun(1900001);
		} else {
			BackendThread.interruptRun(1900000);
		}

		// 等待6s
		try {
			// Gives the backend thread six seconds to send the stored record before the process
			// ends; an interrupt only cuts the wait short.
			Thread.sleep(6000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// 结束本程序
		endApplication(thread, throwable);
	}

	public void endApplication(Thread thread, Throwable throwable){
		// With no prior handler the process is killed directly; otherwise the prior handler
		// decides how the app terminates.
		if(mDefaultExceptionHandler == null){
			Process.killProcess(Process.myPid());
	        System.exit(10);
		}else{
			mDefaultExceptionHandler.uncaughtException(thread, throwable);
		}
	}

}
