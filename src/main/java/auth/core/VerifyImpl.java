/*
 * Entry point for verification calls. The constructor sets up logging, starts a server config
 * fetch whose result is only cached, and registers activity lifecycle callbacks. Most methods
 * lazily create one OneKeyController and delegate to it; UI settings go to UiSettingsHolder and
 * the click handler to UiCustomizer. The verifying flag allows one verify at a time until
 * VerifyCallback or finishOAuthPage clears it.
 */
package auth.core;

import android.app.Application;

import sdk.verify.api.RequestListener2;
import sdk.verify.api.UiCallbackSetup;
import sdk.verify.api.VerifyListener;
import auth.login.OneKeyController;
import sdk.verify.api.impl.common.lifecycle.ActivityLifecycleWatcher;
import auth.log.Logger2;
import sdk.verify.api.model.AuthParams;
import sdk.verify.api.model.ConfigInfo2;
import sdk.verify.api.ui.UiCallbackHandler;
import sdk.verify.api.ui.UiCallbacks;
import sdk.verify.base.SdkConfig;

public class VerifyImpl {

	public static boolean enabled = true;
	boolean verifying = false;
	/**
	 * When true, isVerifySupport reports false without asking the controller.
	 */
	public static boolean debugMode;
	/**
	 * Created on first use by any delegating method, then reused.
	 */
	private OneKeyController sdkImpl;

	public VerifyImpl() {
		Logger2.init();
		initConfig();

		// Registration failures, such as an application context that is not an Application, are
		// logged rather than thrown, so construction still completes.
		try {
			((Application) SdkConfig.getContext().getApplicationContext())
					.registerActivityLifecycleCallbacks(ActivityLifecycleWatcher.getInstance(SdkConfig.getContext()));
		} catch (Throwable th) {
			Logger2.getInstance().error(th, "[SecVerify][%s][%s] ==>%s", "VerifyImpl", "registerActivityLifecycleCallbacks", th.getMessage());
		}
	}

	private void initConfig() {
		// EmptyCallback discards the result; ConfigCallback still stores it in memory and in
		// TokenStore.
		ConfigManager.getInstance().fetchServerConfig(new EmptyCallback(this));
	}

	public void finishOAuthPage() {
		// Clearing the flag first lets a new verify start after the page is closed.
		this.verifying = false;
		if (this.sdkImpl == null) {
			this.sdkImpl = new OneKeyController();
		}
		this.sdkImpl.finishOAuthPage();
	}

	public void setTimeOut(int i) {
		if (this.sdkImpl == null) {
			this.sdkImpl = new OneKeyController();
		}
		// Non-positive values become 5000, values above 10000 are capped: 0 gives 5000, 15000
		// gives 10000, 3000 stays 3000.
		int timeOut = i <= 0 ? 5000 : i > 10000 ? 10000 : i;
		this.sdkImpl.setTimeOut(timeOut);
	}

	public void autoFinishOAuthPage(boolean autoFinish) {
		if (this.sdkImpl == null) {
			this.sdkImpl = new OneKeyController();
		}
		this.sdkImpl.autoFinishOAuthPage(autoFinish);
	}

	public void setDebugMode(boolean debug) {
		if (this.sdkImpl == null) {
			this.sdkImpl = new OneKeyController();
		}
		this.sdkImpl.setDebugMode(debug);
	}

	public void refreshOAuthPage() {
		if (this.sdkImpl == null) {
			this.sdkImpl = new OneKeyController();
		}
		this.sdkImpl.refreshOAuthPage();
	}

	public void otherLoginAutoFinishOAuthPage(boolean autoFinish) {
		if (this.sdkImpl == null) {
			this.sdkImpl = new OneKeyController();
		}
		this.sdkImpl.otherLoginAutoFinishOAuthPage(autoFinish);
	}

	public boolean isVerifySupport() {
		if (debugMode) {
			return false;
		}
		if (this.sdkImpl == null) {
			this.sdkImpl = new OneKeyController();
		}
		boolean isVerifySupport = this.sdkImpl.isVerifySupport();
		Logger2.getInstance().debug("[SecVerify][%s][%s] ==>%s", "VerifyImpl", "isVerifySupport", "result is " + isVerifySupport);
		return isVerifySupport;
	}

	public void setUseCache(boolean useCache) {
		if (this.sdkImpl == null) {
			this.sdkImpl = new OneKeyController();
		}
		this.sdkImpl.setUseCache(useCache);
	}

	public void setUiSettings(AuthParams authParams) {
		Logger2.getInstance().debug("[SecVerify][%s][%s] ==>%s", "VerifyImpl", "setUiSettings", "Set customized ui. \nuiSettings");
		UiSettingsHolder.getInstance().setPortraitUi(authParams);
	}

	public void setLandUiSettings(ConfigInfo2 configInfo2) {
		Logger2.getInstance().debug("[SecVerify][%s][%s] ==>%s", "VerifyImpl", "setLandUiSettings", "Set customized ui. \nuiSettings");
		UiSettingsHolder.getInstance().setLandUi(configInfo2);
	}

	public void preVerify(RequestListener2 listener) {
		// A null listener makes this a no-op, and no controller is created.
		if (listener != null) {
			if (this.sdkImpl == null) {
				this.sdkImpl = new OneKeyController();
			}
			this.sdkImpl.preVerify(new VerifyResultCallback(this, listener));
		}
	}

	public void verify(VerifyListener listener) {
		if (listener != null) {
			if (this.sdkImpl == null) {
				this.sdkImpl = new OneKeyController();
			}
			Logger2.getInstance().debug("[SecVerify][%s][%s] ==>%s", "VerifyImpl", "verify", String.valueOf(this.verifying));
			// A call made while a verify is in progress is dropped silently, and its listener is
			// never called.
			if (!this.verifying) {
				this.verifying = true;
				this.sdkImpl.verify(new VerifyCallback(this, listener));
			}
		}
	}

	public void init(UiCallbackSetup callbackSetup) {
		// callbackSetup fills an empty UiCallbacks; with null, the handler wraps the empty set.
		UiCallbacks callbacks = new UiCallbacks();
		if (callbackSetup != null) {
			callbackSetup.initCallback(callbacks);
		}
		UiCallbackHandler handler = new UiCallbackHandler(callbacks);
		UiCustomizer.getInstance().setClickHandler(handler);
	}
}
