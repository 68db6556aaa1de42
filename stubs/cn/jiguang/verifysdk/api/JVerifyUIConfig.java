// Stand-in for the JiGuang verification (one-key login) SDK: look of the login page. The page is
// never shown here; the builder only keeps the values it is given.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    final Map<String, Object> values;
    final List<View> customViews;

    JVerifyUIConfig(Builder b) {
        values = new HashMap<>(b.values);
        customViews = new ArrayList<>(b.customViews);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        public Builder setAuthBGImgPath(String value) {
            values.put("AuthBGImgPath", value);
            return this;
        }

        public Builder setStatusBarDarkMode(boolean value) {
            values.put("StatusBarDarkMode", value);
            return this;
        }

        public Builder setStatusBarTransparent(boolean value) {
            values.put("StatusBarTransparent", value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            values.put("NavHidden", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            values.put("LogoHidden", value);
            return this;
        }

        public Builder setLogoImgPath(String value) {
            values.put("LogoImgPath", value);
            return this;
        }

        public Builder setLogoWidth(int value) {
            values.put("LogoWidth", value);
            return this;
        }

        public Builder setLogoHeight(int value) {
            values.put("LogoHeight", value);
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            values.put("LogoOffsetY", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            values.put("NumberColor", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            values.put("NumberSize", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            values.put("NumFieldOffsetY", value);
            return this;
        }

        public Builder setNumberFieldOffsetBottomY(int value) {
            values.put("NumberFieldOffsetBottomY", value);
            return this;
        }

        public Builder setNumberTextBold(boolean value) {
            values.put("NumberTextBold", value);
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            values.put("SloganHidden", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            values.put("SloganTextColor", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            values.put("SloganTextSize", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            values.put("SloganOffsetY", value);
            return this;
        }

        public Builder setSloganBottomOffsetY(int value) {
            values.put("SloganBottomOffsetY", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            values.put("LogBtnText", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            values.put("LogBtnOffsetY", value);
            return this;
        }

        public Builder setLogBtnBottomOffsetY(int value) {
            values.put("LogBtnBottomOffsetY", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            values.put("LogBtnHeight", value);
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            values.put("LogBtnWidth", value);
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            values.put("LogBtnTextSize", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            values.put("LogBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnImgPath(String value) {
            values.put("LogBtnImgPath", value);
            return this;
        }

        public Builder setPrivacyCheckboxHidden(boolean value) {
            values.put("PrivacyCheckboxHidden", value);
            return this;
        }

        public Builder setPrivacyCheckboxSize(int value) {
            values.put("PrivacyCheckboxSize", value);
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            values.put("CheckedImgPath", value);
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            values.put("UncheckedImgPath", value);
            return this;
        }

        public Builder setPrivacyOffsetX(int value) {
            values.put("PrivacyOffsetX", value);
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            values.put("PrivacyOffsetY", value);
            return this;
        }

        public Builder setPrivacyTopOffsetY(int value) {
            values.put("PrivacyTopOffsetY", value);
            return this;
        }

        public Builder setPrivacyTextWidth(int value) {
            values.put("PrivacyTextWidth", value);
            return this;
        }

        public Builder setPrivacyWithBookTitleMark(boolean value) {
            values.put("PrivacyWithBookTitleMark", value);
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            values.put("PrivacyTextSize", value);
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean value) {
            values.put("PrivacyTextCenterGravity", value);
            return this;
        }

        public Builder setPrivacyStatusBarDarkMode(boolean value) {
            values.put("PrivacyStatusBarDarkMode", value);
            return this;
        }

        public Builder setPrivacyStatusBarTransparent(boolean value) {
            values.put("PrivacyStatusBarTransparent", value);
            return this;
        }

        public Builder setPrivacyNavColor(int value) {
            values.put("PrivacyNavColor", value);
            return this;
        }

        public Builder setPrivacyNavTitleTextColor(int value) {
            values.put("PrivacyNavTitleTextColor", value);
            return this;
        }

        public Builder setPrivacyNavTitleTextBold(boolean value) {
            values.put("PrivacyNavTitleTextBold", value);
            return this;
        }

        public Builder setPrivacyNavReturnBtnPath(String value) {
            values.put("PrivacyNavReturnBtnPath", value);
            return this;
        }

        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) {
            values.put("DialogTheme", new int[]{width, height, offsetX, offsetY, isBottom ? 1 : 0});
            return this;
        }

        public Builder setPrivacyText(String before, String after) {
            values.put("PrivacyText", new String[]{before, after});
            return this;
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> list) {
            values.put("PrivacyNameAndUrlBeanList", list);
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            values.put("AppPrivacyColor", new int[]{baseColor, linkColor});
            return this;
        }

        /**
         * Keeps the toast only when enable is true but never shows it; the JVerification SDK shows
         * it when login is tapped with the privacy box unchecked.
         */
        public Builder enableHintToast(boolean enable, Toast toast) {
            values.put("HintToast", enable ? toast : null);
            return this;
        }

        /**
         * finishFlag and callback are dropped, so tapping the view does nothing; in the
         * JVerification SDK the callback runs on a tap and finishFlag closes the login page.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
