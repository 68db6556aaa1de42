/*
 * Lazily created singleton that keeps the caller's UI choices: portrait settings as AuthParams,
 * landscape settings as ConfigInfo2, plus a custom string and a portrait OperatorResult.
 * VerifyImpl writes the portrait and landscape settings; setters keep the references they are
 * given, with no locking beyond creation.
 */
package auth.core;

import sdk.verify.api.model.AuthParams;
import sdk.verify.api.model.ConfigInfo2;
import sdk.verify.internal.model.OperatorResult;

public class UiSettingsHolder {

	private static UiSettingsHolder instance;
	private ConfigInfo2 landUi;
	private AuthParams portraitUi;
	private String customString;
	private OperatorResult portraitCallback;
	private String landString;

	private UiSettingsHolder() {
	}

	/**
	 * Double-checked creation: the second null check under the class lock stops two first callers
	 * from both constructing an instance.
	 */
	public static UiSettingsHolder getInstance() {
		if (instance == null) {
			synchronized (UiSettingsHolder.class) {
				if (instance == null) {
					instance = new UiSettingsHolder();
				}
			}
		}
		return instance;
	}

	public void setCustomString(String customString) {
		this.customString = customString;
	}

	public void setPortraitUi(AuthParams authParams) {
		this.portraitUi = authParams;
	}

	public void setPortraitCallback(OperatorResult operatorResult) {
		this.portraitCallback = operatorResult;
	}

	public String getCustomString() {
		return this.customString;
	}

	public OperatorResult getPortraitCallback() {
		return this.portraitCallback;
	}

	public AuthParams getPortraitUi() {
		return this.portraitUi;
	}

	public ConfigInfo2 getLandUi() {
		return this.landUi;
	}

	public String getLandString() {
		return this.landString;
	}

	public void setLandUi(ConfigInfo2 landUi) {
		this.landUi = landUi;
	}
}
