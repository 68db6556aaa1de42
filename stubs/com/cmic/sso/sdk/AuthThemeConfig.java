// Stand-in for the China Mobile one-key login SDK: look of its login page. The page is never shown here; the
// builder only keeps what it is given. Its setters take any arguments (Object...), since the app
// passes colours, sizes, texts and resources to them in several forms.
package com.cmic.sso.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Each setter stores its raw argument array in the builder's map, keyed by the setter's name
 * without "set", and returns the same builder so calls can be chained. No setter checks the count
 * or types of its arguments. A repeated call to one setter replaces the earlier array, and a call
 * with no arguments stores an empty array. build() hands the config a new map with the entries
 * held at that moment, so setters called on the builder afterwards do not change a config that was
 * already built.
 */
public class AuthThemeConfig {
    final Map<String, Object[]> values;

    AuthThemeConfig(Map<String, Object[]> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object[]> values = new HashMap<>();

        /**
         * The array is stored as given, not copied, so an array the caller passes directly and
         * later edits shows the edit in the builder. An explicit null array is kept as a null
         * value, which HashMap allows.
         */
        private Builder put(String key, Object[] v) {
            values.put(key, v);
            return this;
        }

        /**
         * The map is copied so the builder can be reused without touching configs already built;
         * the arrays inside are shared, not copied.
         */
        public AuthThemeConfig build() {
            return new AuthThemeConfig(new HashMap<>(values));
        }

        public Builder setAgreementAlignParentRight(Object... v) {
            return put("AgreementAlignParentRight", v);
        }

        public Builder setAgreementBlackColor(Object... v) {
            return put("AgreementBlackColor", v);
        }

        public Builder setAgreementColor(Object... v) {
            return put("AgreementColor", v);
        }

        public Builder setAgreementGravityLeft(Object... v) {
            return put("AgreementGravityLeft", v);
        }

        public Builder setAgreementHeaderHidden(Object... v) {
            return put("AgreementHeaderHidden", v);
        }

        public Builder setAgreementHidden(Object... v) {
            return put("AgreementHidden", v);
        }

        public Builder setAgreementHintType(Object... v) {
            return put("AgreementHintType", v);
        }

        public Builder setAgreementOffsetBottomY(Object... v) {
            return put("AgreementOffsetBottomY", v);
        }

        public Builder setAgreementOffsetRightX(Object... v) {
            return put("AgreementOffsetRightX", v);
        }

        public Builder setAgreementOffsetX(Object... v) {
            return put("AgreementOffsetX", v);
        }

        public Builder setAgreementOffsetY(Object... v) {
            return put("AgreementOffsetY", v);
        }

        public Builder setAgreementSize(Object... v) {
            return put("AgreementSize", v);
        }

        public Builder setAgreementSizeSmall(Object... v) {
            return put("AgreementSizeSmall", v);
        }

        public Builder setAgreementSpacing(Object... v) {
            return put("AgreementSpacing", v);
        }

        public Builder setAgreementText(Object... v) {
            return put("AgreementText", v);
        }

        public Builder setAuthNavTransparent(Object... v) {
            return put("AuthNavTransparent", v);
        }

        public Builder setBackgroundColor(Object... v) {
            return put("BackgroundColor", v);
        }

        public Builder setBackgroundImage(Object... v) {
            return put("BackgroundImage", v);
        }

        public Builder setBackgroundPath(Object... v) {
            return put("BackgroundPath", v);
        }

        public Builder setBottomTranslateAnim(Object... v) {
            return put("BottomTranslateAnim", v);
        }

        public Builder setCheckboxHidden(Object... v) {
            return put("CheckboxHidden", v);
        }

        public Builder setCheckboxImage(Object... v) {
            return put("CheckboxImage", v);
        }

        public Builder setCheckedImgPath(Object... v) {
            return put("CheckedImgPath", v);
        }

        public Builder setClauseColor(Object... v) {
            return put("ClauseColor", v);
        }

        public Builder setClauseOne(Object... v) {
            return put("ClauseOne", v);
        }

        public Builder setClauseTwo(Object... v) {
            return put("ClauseTwo", v);
        }

        public Builder setCmccAgreementText(Object... v) {
            return put("CmccAgreementText", v);
        }

        public Builder setCustomAgreement1Color(Object... v) {
            return put("CustomAgreement1Color", v);
        }

        public Builder setCustomAgreement1Name(Object... v) {
            return put("CustomAgreement1Name", v);
        }

        public Builder setCustomAgreement2Color(Object... v) {
            return put("CustomAgreement2Color", v);
        }

        public Builder setCustomAgreement2Name(Object... v) {
            return put("CustomAgreement2Name", v);
        }

        public Builder setCustomAgreement3Color(Object... v) {
            return put("CustomAgreement3Color", v);
        }

        public Builder setCustomAgreement3Name(Object... v) {
            return put("CustomAgreement3Name", v);
        }

        public Builder setCustomPrivacyPre1Text(Object... v) {
            return put("CustomPrivacyPre1Text", v);
        }

        public Builder setCustomPrivacyPre2Text(Object... v) {
            return put("CustomPrivacyPre2Text", v);
        }

        public Builder setCustomPrivacyPre3Text(Object... v) {
            return put("CustomPrivacyPre3Text", v);
        }

        public Builder setCustomViewClickListener(Object... v) {
            return put("CustomViewClickListener", v);
        }

        public Builder setCustomViews(Object... v) {
            return put("CustomViews", v);
        }

        public Builder setDialogAlignBottom(Object... v) {
            return put("DialogAlignBottom", v);
        }

        public Builder setDialogHeight(Object... v) {
            return put("DialogHeight", v);
        }

        public Builder setDialogTheme(Object... v) {
            return put("DialogTheme", v);
        }

        public Builder setDialogWidth(Object... v) {
            return put("DialogWidth", v);
        }

        public Builder setFadeAnim(Object... v) {
            return put("FadeAnim", v);
        }

        public Builder setFinishActivityTransition(Object... v) {
            return put("FinishActivityTransition", v);
        }

        public Builder setFinishAnimCustom(Object... v) {
            return put("FinishAnimCustom", v);
        }

        public Builder setLogBtnImgPath(Object... v) {
            return put("LogBtnImgPath", v);
        }

        public Builder setLogBtnOffsetY(Object... v) {
            return put("LogBtnOffsetY", v);
        }

        public Builder setLogBtnText(Object... v) {
            return put("LogBtnText", v);
        }

        public Builder setLogBtnTextColor(Object... v) {
            return put("LogBtnTextColor", v);
        }

        public Builder setLoginButtonAlignParentRight(Object... v) {
            return put("LoginButtonAlignParentRight", v);
        }

        public Builder setLoginButtonHeight(Object... v) {
            return put("LoginButtonHeight", v);
        }

        public Builder setLoginButtonHidden(Object... v) {
            return put("LoginButtonHidden", v);
        }

        public Builder setLoginButtonImage(Object... v) {
            return put("LoginButtonImage", v);
        }

        public Builder setLoginButtonOffsetBottomY(Object... v) {
            return put("LoginButtonOffsetBottomY", v);
        }

        public Builder setLoginButtonOffsetRightX(Object... v) {
            return put("LoginButtonOffsetRightX", v);
        }

        public Builder setLoginButtonOffsetX(Object... v) {
            return put("LoginButtonOffsetX", v);
        }

        public Builder setLoginButtonOffsetY(Object... v) {
            return put("LoginButtonOffsetY", v);
        }

        public Builder setLoginButtonSize(Object... v) {
            return put("LoginButtonSize", v);
        }

        public Builder setLoginButtonText(Object... v) {
            return put("LoginButtonText", v);
        }

        public Builder setLoginButtonTextColor(Object... v) {
            return put("LoginButtonTextColor", v);
        }

        public Builder setLoginButtonWidth(Object... v) {
            return put("LoginButtonWidth", v);
        }

        public Builder setLogoAlignParentRight(Object... v) {
            return put("LogoAlignParentRight", v);
        }

        public Builder setLogoHeight(Object... v) {
            return put("LogoHeight", v);
        }

        public Builder setLogoHeightDip(Object... v) {
            return put("LogoHeightDip", v);
        }

        public Builder setLogoHidden(Object... v) {
            return put("LogoHidden", v);
        }

        public Builder setLogoImgPath(Object... v) {
            return put("LogoImgPath", v);
        }

        public Builder setLogoOffsetBottomY(Object... v) {
            return put("LogoOffsetBottomY", v);
        }

        public Builder setLogoOffsetRightX(Object... v) {
            return put("LogoOffsetRightX", v);
        }

        public Builder setLogoOffsetX(Object... v) {
            return put("LogoOffsetX", v);
        }

        public Builder setLogoOffsetY(Object... v) {
            return put("LogoOffsetY", v);
        }

        public Builder setLogoWidth(Object... v) {
            return put("LogoWidth", v);
        }

        public Builder setLogoWidthDip(Object... v) {
            return put("LogoWidthDip", v);
        }

        public Builder setNavBottomMargin(Object... v) {
            return put("NavBottomMargin", v);
        }

        public Builder setNavColor(Object... v) {
            return put("NavColor", v);
        }

        public Builder setNavHeight(Object... v) {
            return put("NavHeight", v);
        }

        public Builder setNavHeightAlt(Object... v) {
            return put("NavHeightAlt", v);
        }

        public Builder setNavHidden(Object... v) {
            return put("NavHidden", v);
        }

        public Builder setNavLeftMargin(Object... v) {
            return put("NavLeftMargin", v);
        }

        public Builder setNavLineHidden(Object... v) {
            return put("NavLineHidden", v);
        }

        public Builder setNavReturnImage(Object... v) {
            return put("NavReturnImage", v);
        }

        public Builder setNavReturnImgPath(Object... v) {
            return put("NavReturnImgPath", v);
        }

        public Builder setNavRightMargin(Object... v) {
            return put("NavRightMargin", v);
        }

        public Builder setNavText(Object... v) {
            return put("NavText", v);
        }

        public Builder setNavTextColor(Object... v) {
            return put("NavTextColor", v);
        }

        public Builder setNavTitleSize(Object... v) {
            return put("NavTitleSize", v);
        }

        public Builder setNavTransparent(Object... v) {
            return put("NavTransparent", v);
        }

        public Builder setNumFieldOffsetY(Object... v) {
            return put("NumFieldOffsetY", v);
        }

        public Builder setNumberAlignParentRight(Object... v) {
            return put("NumberAlignParentRight", v);
        }

        public Builder setNumberColor(Object... v) {
            return put("NumberColor", v);
        }

        public Builder setNumberHidden(Object... v) {
            return put("NumberHidden", v);
        }

        public Builder setNumberOffsetBottomY(Object... v) {
            return put("NumberOffsetBottomY", v);
        }

        public Builder setNumberOffsetRightX(Object... v) {
            return put("NumberOffsetRightX", v);
        }

        public Builder setNumberOffsetX(Object... v) {
            return put("NumberOffsetX", v);
        }

        public Builder setNumberOffsetY(Object... v) {
            return put("NumberOffsetY", v);
        }

        public Builder setNumberSize(Object... v) {
            return put("NumberSize", v);
        }

        public Builder setOtherLoginText(Object... v) {
            return put("OtherLoginText", v);
        }

        public Builder setPrivacyOffsetY(Object... v) {
            return put("PrivacyOffsetY", v);
        }

        public Builder setPrivacyOffsetY_B(Object... v) {
            return put("PrivacyOffsetY_B", v);
        }

        public Builder setPrivacyPart1Text(Object... v) {
            return put("PrivacyPart1Text", v);
        }

        public Builder setPrivacyPart2Text(Object... v) {
            return put("PrivacyPart2Text", v);
        }

        public Builder setPrivacyState(Object... v) {
            return put("PrivacyState", v);
        }

        public Builder setRightTranslateAnim(Object... v) {
            return put("RightTranslateAnim", v);
        }

        public Builder setServicePrivacyText(Object... v) {
            return put("ServicePrivacyText", v);
        }

        public Builder setSloganHidden(Object... v) {
            return put("SloganHidden", v);
        }

        public Builder setSloganOffsetBottomY(Object... v) {
            return put("SloganOffsetBottomY", v);
        }

        public Builder setSloganOffsetRightX(Object... v) {
            return put("SloganOffsetRightX", v);
        }

        public Builder setSloganOffsetX(Object... v) {
            return put("SloganOffsetX", v);
        }

        public Builder setSloganOffsetY(Object... v) {
            return put("SloganOffsetY", v);
        }

        public Builder setSloganTextColor(Object... v) {
            return put("SloganTextColor", v);
        }

        public Builder setSloganTextSize(Object... v) {
            return put("SloganTextSize", v);
        }

        public Builder setStartAnimCustom(Object... v) {
            return put("StartAnimCustom", v);
        }

        public Builder setStatusBarTransparent(Object... v) {
            return put("StatusBarTransparent", v);
        }

        public Builder setSwitchAccAlignParentRight(Object... v) {
            return put("SwitchAccAlignParentRight", v);
        }

        public Builder setSwitchAccColor(Object... v) {
            return put("SwitchAccColor", v);
        }

        public Builder setSwitchAccHidden(Object... v) {
            return put("SwitchAccHidden", v);
        }

        public Builder setSwitchAccOffsetBottomY(Object... v) {
            return put("SwitchAccOffsetBottomY", v);
        }

        public Builder setSwitchAccOffsetRightX(Object... v) {
            return put("SwitchAccOffsetRightX", v);
        }

        public Builder setSwitchAccOffsetX(Object... v) {
            return put("SwitchAccOffsetX", v);
        }

        public Builder setSwitchAccOffsetY(Object... v) {
            return put("SwitchAccOffsetY", v);
        }

        public Builder setSwitchAccSize(Object... v) {
            return put("SwitchAccSize", v);
        }

        public Builder setTitle(Object... v) {
            return put("Title", v);
        }

        public Builder setTitleColor(Object... v) {
            return put("TitleColor", v);
        }

        public Builder setTranslateAnim(Object... v) {
            return put("TranslateAnim", v);
        }

        public Builder setUncheckedImgPath(Object... v) {
            return put("UncheckedImgPath", v);
        }

        public Builder setZoomAnim(Object... v) {
            return put("ZoomAnim", v);
        }
    }
}
