/*
 * Runnable that reports a page view: it builds the common parameters, logs them as JSON, and posts
 * them to the pv endpoint through postWithFlag with flag true, handing the reply to a PvCallback
 * bound to this task.
 */
package auth.core;

import java.util.HashMap;

import auth.log.Logger2;
import sdk.verify.api.net.HttpClient;

class PvTask implements Runnable {

	final VerifyCore xbClient;

	PvTask(VerifyCore verifyCore) {
		this.xbClient = verifyCore;
	}

	public void run() {
		HashMap<String, Object> hashMap = ParamBuilder.SingletonHolder.INSTANCE.buildCommonParams();
		Logger2.getInstance().debug("[SecVerify][%s][%s] ==>%s", "VerifyCore", "pv",
				util.text.StringUtils2.startBuilder("start pv with params").append(this.xbClient.serializer.toJson(hashMap)).toString());
		String str = ServerUrls.getBaseUrl(1) + "api/pv";
		HttpClient.getInstance(false).postWithFlag(hashMap, str, true, new PvCallback(this));
	}
}
