/*
 * Carries the Application, its ApplicationLike and the identity, location and session strings
 * TinkerManager reads when building patch request parameters. Setters return this for chaining,
 * and the constructor rejects a null ApplicationLike or one whose Application is null.
 */
package com.cylavik.android.tinker;

import android.content.Context;

import com.cylavik.android.tinker.network.RequestParams;
import com.tencent.tinker.entry.ApplicationLike;

/**
 * Tinker configuration context.
 */
public class TinkerConfigContext {
	public final Context appContext;
	public final ApplicationLike applicationLike;

	/**
	 * Package-private and read directly by TinkerManager; selectCity through userId have no setter
	 * here and stay null unless assigned from within this package.
	 */
	String productId;
	String appId;
	String deviceId;

	String selectCity;
	String locationCity;
	String can;
	String cas;
	String token;
	String userId;

	boolean debug;

	/**
	 * Null until TinkerManager.initialize fills it on the full-chain path; install-only
	 * initialization leaves it unset.
	 */
	public RequestParams requestParams;

    public TinkerConfigContext(ApplicationLike applicationLike) {
        if (applicationLike == null) {
            throw new NullPointerException("The applicationLike is null, please ensure the applicationLike instance.");
        }

        if (applicationLike.getApplication() == null) {
            throw new NullPointerException("The appContext is null, please ensure the appContext instance.");
        }

        this.applicationLike = applicationLike;
        this.appContext = this.applicationLike.getApplication();
    }

	public TinkerConfigContext setDebug(boolean isDebug) {
		debug = isDebug;
		return this;
	}

	public TinkerConfigContext setDeviceId(String deviceId) {
		this.deviceId = deviceId;
		return this;
	}

	public TinkerConfigContext setProductId(String handsetStaffIdForInt) {
		this.productId = handsetStaffIdForInt;
		return this;
	}

	public TinkerConfigContext setAppId(String appId) {
		this.appId = appId;
		return this;
	}

	public TinkerConfigContext setRequestParams(RequestParams requestParams) {
		this.requestParams = requestParams;
		return this;
	}
}
