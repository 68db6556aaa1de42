package com.example.zhangcaoyang.internetenvsetting;

import android.content.Context;
import android.content.SharedPreferences;

import common.base.Common;

/**
 * Keeps the host typed in for each environment and which environment the app talks to, in the
 * "host_config" preferences; the current type is ONLINE until another one is saved. Without a
 * context yet, hosts read as empty and the type as ONLINE.
 */
public final class HostConfigManager {

	public enum HostType {
		TEST, WEB6, ONLINE
	}

	private static final String PREFS = "host_config";
	private static final String KEY_CURRENT = "current_host_type";
	private static final HostConfigManager INSTANCE = new HostConfigManager();

	private HostConfigManager() {
	}

	public static HostConfigManager getInstance() {
		return INSTANCE;
	}

	private SharedPreferences prefs() {
		Context context = Common.getInstance().getContext();
		return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public String getHost(HostType type) {
		SharedPreferences sp = prefs();
		return sp == null ? "" : sp.getString("host_" + type.name(), "");
	}

	public HostType getCurrentHostType() {
		SharedPreferences sp = prefs();
		if (sp == null) {
			return HostType.ONLINE;
		}
		try {
			return HostType.valueOf(sp.getString(KEY_CURRENT, HostType.ONLINE.name()));
		} catch (IllegalArgumentException e) {
			return HostType.ONLINE;
		}
	}

	/** The environment the app talks to: the current host type. */
	public HostType getEnvironment() {
		return getCurrentHostType();
	}

	/** Stores the three hosts and the chosen type. */
	void save(String testHost, String web6Host, String onlineHost, HostType current) {
		SharedPreferences sp = prefs();
		if (sp == null) {
			return;
		}
		sp.edit().putString("host_" + HostType.TEST.name(), testHost)
				.putString("host_" + HostType.WEB6.name(), web6Host)
				.putString("host_" + HostType.ONLINE.name(), onlineHost)
				.putString(KEY_CURRENT, current.name())
				.apply();
	}

	/** Forgets the hosts and the chosen type. */
	void clear() {
		SharedPreferences sp = prefs();
		if (sp != null) {
			sp.edit().clear().apply();
		}
	}
}
