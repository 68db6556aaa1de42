/*
 * Runnable that requests an access token: run builds the shared common parameters, logs them as
 * JSON through the core's serializer, and posts them to the token endpoint with a TokenCallback
 * bound to this task to receive the reply.
 */
package auth.core;

import java.util.HashMap;

import auth.log.Logger2;
import sdk.verify.api.net.HttpClient;

class AccessTokenTask implements Runnable {

	final VerifyCore xbClient;
	final Callback2 callback;

	AccessTokenTask(VerifyCore verifyCore, Callback2 callback2) {
		this.xbClient = verifyCore;
		this.callback = callback2;
	}

	public void run() {
		HashMap<String, Object> hashMap = ParamBuilder.SingletonHolder.INSTANCE.buildCommonParams();
		Logger2.getInstance().debug("[SecVerify][%s][%s] ==>%s", "VerifyCore", "getAccessToken",
				util.text.StringUtils2.startBuilder("start Get token with params").append(xbClient.serializer.toJson(hashMap)).toString());
		String str = ServerUrls.getBaseUrl(1) + "api/token/get";
		HttpClient.getInstance(false).post(hashMap, str, new TokenCallback(this));
	}
}
