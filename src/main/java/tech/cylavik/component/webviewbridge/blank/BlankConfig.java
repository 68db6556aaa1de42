/*
 * Holds immutable settings for blank-page detection, built through the nested Builder, plus one
 * mutable field for the last URL checked. Building an instance with detection on also writes a
 * reporter into the static BlankChecker.impl, so the latest enabled config sets that shared hook.
 */
package tech.cylavik.component.webviewbridge.blank;

import com.torsavex.awesome.hybrid.webivew_blank.BlankChecker;

import java.util.Map;

import javax.inject.Provider;

public class BlankConfig {
  public static final String BLANK_DETECT_TAG = BlankConfig.class.getSimpleName();

  private final boolean mEnableDetect;
  private final int mDetectDelayMills;
  private final Provider<Boolean> mHostValidProvider;
  /**
   * Public and mutable, starting empty; setLastDetectedUrl and direct writes both change it.
   */
  public String mLastDetectedUrl = "";

  private BlankConfig(Builder builder) {
    this.mEnableDetect = builder.enableDetect;
    this.mDetectDelayMills = builder.detectDelayMills;
    this.mHostValidProvider = builder.hostValidProvider;
    // Only an enabled config touches BlankChecker.impl; a disabled one leaves any earlier reporter
    // in place.
    if (mEnableDetect) {
      BlankChecker.impl = new BlankChecker.Reporter() {
        @Override
        public void report(Map msg) {
          // no-op reporter
        }
      };
    }
  }

  public void setLastDetectedUrl(String lastDetectedUrl) {
    this.mLastDetectedUrl = lastDetectedUrl;
  }

  public boolean isEnableDetect() {
    return mEnableDetect;
  }

  public int getDetectDelayMills() {
    return mDetectDelayMills;
  }

  public boolean isHostValid() {
    // Without a provider the host counts as invalid; otherwise the provider is asked again on
    // every call.
    return mHostValidProvider != null && mHostValidProvider.get();
  }


  public static class Builder {
    /**
     * Detection is off and the delay is 1000 ms unless the builder is told otherwise.
     */
    private boolean enableDetect = false;

    private int detectDelayMills = 1000;

    private Provider<Boolean> hostValidProvider;

    public Builder enableDetect(boolean enableDetect) {
      this.enableDetect = enableDetect;
      return this;
    }

    public Builder detectDelayMills(int detectDelayMills) {
      this.detectDelayMills = detectDelayMills;
      return this;
    }

    public Builder hostValidProvider(Provider<Boolean> hostValidProvider) {
      this.hostValidProvider = hostValidProvider;
      return this;
    }

    public BlankConfig build() {
      return new BlankConfig(this);
    }

  }
}
