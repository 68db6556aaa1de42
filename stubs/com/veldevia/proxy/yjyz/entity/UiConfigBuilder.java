// Stand-in for the one-key login SDK's proxy (the first commit holds part of it), written from its callers in the app.
package com.veldevia.proxy.yjyz.entity;

import android.graphics.drawable.Drawable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the auth page settings, each under its setter's name without "set" (e.g. "LogoWidth");
 * a setting never set stays absent, so the page keeps its own default for it. build() gives the
 * UiConfig holding a copy.
 */
public class UiConfigBuilder {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private UiConfigBuilder put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public UiConfigBuilder setBackgroundClickReturn(boolean value) {
        return put("BackgroundClickReturn", value);
    }

    public UiConfigBuilder setBackgroundImgDrawable(Drawable value) {
        return put("BackgroundImgDrawable", value);
    }

    public UiConfigBuilder setCheckboxDefaultState(boolean value) {
        return put("CheckboxDefaultState", value);
    }

    public UiConfigBuilder setCheckboxHidden(boolean value) {
        return put("CheckboxHidden", value);
    }

    public UiConfigBuilder setCheckboxImgDrawable(Drawable value) {
        return put("CheckboxImgDrawable", value);
    }

    public UiConfigBuilder setCheckboxLeftMargin(int value) {
        return put("CheckboxLeftMargin", value);
    }

    public UiConfigBuilder setCheckboxRightMargin(int value) {
        return put("CheckboxRightMargin", value);
    }

    public UiConfigBuilder setDialogAlignBottom(boolean value) {
        return put("DialogAlignBottom", value);
    }

    public UiConfigBuilder setDialogTheme(boolean value) {
        return put("DialogTheme", value);
    }

    public UiConfigBuilder setDialogWidth(int value) {
        return put("DialogWidth", value);
    }

    public UiConfigBuilder setFullScreen(boolean value) {
        return put("FullScreen", value);
    }

    public UiConfigBuilder setLoginBtnBottomMargin(int value) {
        return put("LoginBtnBottomMargin", value);
    }

    public UiConfigBuilder setLoginBtnHeight(int value) {
        return put("LoginBtnHeight", value);
    }

    public UiConfigBuilder setLoginBtnHidden(boolean value) {
        return put("LoginBtnHidden", value);
    }

    public UiConfigBuilder setLoginBtnImgDrawable(Drawable value) {
        return put("LoginBtnImgDrawable", value);
    }

    public UiConfigBuilder setLoginBtnLeftMargin(int value) {
        return put("LoginBtnLeftMargin", value);
    }

    public UiConfigBuilder setLoginBtnRightMargin(int value) {
        return put("LoginBtnRightMargin", value);
    }

    public UiConfigBuilder setLoginBtnText(String value) {
        return put("LoginBtnText", value);
    }

    public UiConfigBuilder setLoginBtnTextColor(int value) {
        return put("LoginBtnTextColor", value);
    }

    public UiConfigBuilder setLoginBtnTextSize(int value) {
        return put("LoginBtnTextSize", value);
    }

    public UiConfigBuilder setLoginBtnTopMargin(int value) {
        return put("LoginBtnTopMargin", value);
    }

    public UiConfigBuilder setLogoAlignParentRight(boolean value) {
        return put("LogoAlignParentRight", value);
    }

    public UiConfigBuilder setLogoHeight(int value) {
        return put("LogoHeight", value);
    }

    public UiConfigBuilder setLogoHidden(boolean value) {
        return put("LogoHidden", value);
    }

    public UiConfigBuilder setLogoImgDrawable(Drawable value) {
        return put("LogoImgDrawable", value);
    }

    public UiConfigBuilder setLogoTopMargin(int value) {
        return put("LogoTopMargin", value);
    }

    public UiConfigBuilder setLogoWidth(int value) {
        return put("LogoWidth", value);
    }

    public UiConfigBuilder setNavColor(int value) {
        return put("NavColor", value);
    }

    public UiConfigBuilder setNavHidden(boolean value) {
        return put("NavHidden", value);
    }

    public UiConfigBuilder setNavReturnImgDrawableHidden(boolean value) {
        return put("NavReturnImgDrawableHidden", value);
    }

    public UiConfigBuilder setNavTransparent(boolean value) {
        return put("NavTransparent", value);
    }

    public UiConfigBuilder setPhoneAlignParentRight(boolean value) {
        return put("PhoneAlignParentRight", value);
    }

    public UiConfigBuilder setPhoneBold(boolean value) {
        return put("PhoneBold", value);
    }

    public UiConfigBuilder setPhoneBottomMargin(int value) {
        return put("PhoneBottomMargin", value);
    }

    public UiConfigBuilder setPhoneColor(int value) {
        return put("PhoneColor", value);
    }

    public UiConfigBuilder setPhoneSize(int value) {
        return put("PhoneSize", value);
    }

    public UiConfigBuilder setPhoneTopMargin(int value) {
        return put("PhoneTopMargin", value);
    }

    public UiConfigBuilder setPrivacyAlignParentRight(boolean value) {
        return put("PrivacyAlignParentRight", value);
    }

    public UiConfigBuilder setPrivacyBottomMargin(int value) {
        return put("PrivacyBottomMargin", value);
    }

    public UiConfigBuilder setPrivacyHidden(boolean value) {
        return put("PrivacyHidden", value);
    }

    public UiConfigBuilder setPrivacyLeftMargin(int value) {
        return put("PrivacyLeftMargin", value);
    }

    public UiConfigBuilder setPrivacyRightMargin(int value) {
        return put("PrivacyRightMargin", value);
    }

    public UiConfigBuilder setPrivacyText(CharSequence value) {
        return put("PrivacyText", value);
    }

    public UiConfigBuilder setPrivacyTextSize(int value) {
        return put("PrivacyTextSize", value);
    }

    public UiConfigBuilder setPrivacyTopMargin(int value) {
        return put("PrivacyTopMargin", value);
    }

    public UiConfigBuilder setSloganBottomMargin(int value) {
        return put("SloganBottomMargin", value);
    }

    public UiConfigBuilder setSloganHidden(boolean value) {
        return put("SloganHidden", value);
    }

    public UiConfigBuilder setSloganTextColor(int value) {
        return put("SloganTextColor", value);
    }

    public UiConfigBuilder setSloganTextSize(int value) {
        return put("SloganTextSize", value);
    }

    public UiConfigBuilder setStatusBarBlackMode(boolean value) {
        return put("StatusBarBlackMode", value);
    }

    public UiConfigBuilder setStatusBarTransparent(boolean value) {
        return put("StatusBarTransparent", value);
    }

    public UiConfigBuilder setSwitchAccBottomMargin(int value) {
        return put("SwitchAccBottomMargin", value);
    }

    public UiConfigBuilder setSwitchAccColor(int value) {
        return put("SwitchAccColor", value);
    }

    public UiConfigBuilder setSwitchAccHidden(boolean value) {
        return put("SwitchAccHidden", value);
    }

    public UiConfigBuilder setSwitchAccText(String value) {
        return put("SwitchAccText", value);
    }

    public UiConfigBuilder setSwitchAccTextSize(int value) {
        return put("SwitchAccTextSize", value);
    }

    public UiConfigBuilder setSwitchAccTopMargin(int value) {
        return put("SwitchAccTopMargin", value);
    }

    /** Enter and exit animations for opening the page. */
    public UiConfigBuilder setStartActivityAnim(int enterAnim, int exitAnim) {
        return put("StartActivityAnim", new int[]{enterAnim, exitAnim});
    }

    /** Enter and exit animations for closing the page. */
    public UiConfigBuilder setFinishActivityAnim(int enterAnim, int exitAnim) {
        return put("FinishActivityAnim", new int[]{enterAnim, exitAnim});
    }

    public UiConfig build() {
        return new UiConfig(values);
    }
}
