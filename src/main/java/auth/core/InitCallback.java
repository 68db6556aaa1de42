/*
 * HTTP callback for the init request: success forwards the map to the owning InitTask's callback,
 * while failure logs it, reports it, and posts an init error log entry. Both paths end by calling
 * startIfNeeded on the task's core.
 */
package auth.core;

import java.util.HashMap;

import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import auth.log.Logger2;
import sdk.verify.api.net.HttpClient;
import sdk.verify.api.store.DeviceInfo;

class InitCallback extends HttpClient.HttpCallback<HashMap> {

	final InitTask owner;

	InitCallback(InitTask initTask) {
		this.owner = initTask;
	}

	public void onSuccess(HashMap map) {
		this.owner.callback.onResult(map);
		this.owner.core.startIfNeeded();
	}

	public void onFailure(SecVerifyException exception) {
		Logger2.getInstance().debugWithError(exception, "[SecVerify][%s][%s] ==>%s", "VerifyCore", "init",
				util.text.StringUtils2.startBuilder("Init failed: ").append(DeviceInfo.describe(exception)).toString());
		this.owner.callback.onError(exception);
		VerifyHandler.getInstance().postLog("init", true, DeviceInfo.getErrorMsg(exception), DeviceInfo.getErrorInfo(exception));
		this.owner.core.startIfNeeded();
	}
}
