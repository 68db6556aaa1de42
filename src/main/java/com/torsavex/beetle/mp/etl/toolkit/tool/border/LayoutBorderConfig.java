/*
 * Holds process-wide border settings in a singleton: an enabled flag for the layout-border overlay
 * and the last applied cross-container config. CrossConfigBuilder is also the stored config value.
 * Callers create one, set the three tag and border pairs, and call apply() to store that same
 * instance as the current config.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool.border;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;

public class LayoutBorderConfig {
	private CrossConfigBuilder crossConfig = null;
	private boolean dirty = false;
	private boolean enabled = false;

	/**
	 * Inner's static field is created the first time Inner is used, and the JVM runs that class
	 * initialization once, even across threads.
	 */
	public static LayoutBorderConfig getInstance() {
		return Inner.getInstance();
	}

	private void setCrossConfig(CrossConfigBuilder crossConfig) {
		this.crossConfig = crossConfig;
	}

	/**
	 * Before any apply(), each call returns a new builder. Edits to that builder are kept only if
	 * apply() is then called on it.
	 */
	public CrossConfigBuilder getCrossConfig() {
		return crossConfig == null ? new CrossConfigBuilder() : crossConfig;
	}

	private LayoutBorderConfig() {
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
		}
	}

	private static class Inner {
		private final static LayoutBorderConfig instance = new LayoutBorderConfig();

		static LayoutBorderConfig getInstance() {
			return instance;
		}
	}

	public static class CrossConfigBuilder {
		/**
		 * Each new builder reads IGlobalService when it is constructed to set its three tag
		 * defaults, while every border default is off.
		 */
		private boolean flutterTag = Common.getService(IGlobalService.class).isGlobalEnabled();
		private boolean flutterBorder = false;

		private boolean rnTag = Common.getService(IGlobalService.class).isGlobalEnabled();
		private boolean rnBorder = false;

		private boolean webTag = Common.getService(IGlobalService.class).isGlobalEnabled();
		private boolean webBorder = false;

		/**
		 * Stores this very instance, not a copy, so any later setter call on it also changes the
		 * stored config.
		 */
		public void apply() {
			getInstance().setCrossConfig(this);
		}

		public CrossConfigBuilder setFlutterConfig(boolean flutterTag, boolean flutterBorder) {
			this.flutterTag = flutterTag;
			this.flutterBorder = flutterBorder;
			return this;
		}

		public CrossConfigBuilder setRnConfig(boolean rnTag, boolean rnBorder) {
			this.rnTag = rnTag;
			this.rnBorder = rnBorder;
			return this;
		}

		public CrossConfigBuilder setWebConfig(boolean webTag, boolean webBorder) {
			this.webTag = webTag;
			this.webBorder = webBorder;
			return this;
		}

		public boolean isFlutterTagEnabled() {
			return flutterTag;
		}

		public boolean isFlutterBorderEnabled() {
			return flutterBorder;
		}

		public boolean isRnTagEnabled() {
			return rnTag;
		}

		public boolean isRnBorderEnabled() {
			return rnBorder;
		}

		public boolean isWebTagEnabled() {
			return webTag;
		}

		public boolean isWebBorderEnabled() {
			return webBorder;
		}


		public boolean isAnyTagEnabled() {
			return flutterTag || flutterBorder || webTag;
		}

	}
}
