/*
 * Builds the JVerification auth-page configuration in two forms, full screen and dialog, chosen in
 * startLoginAuth. Both forms take images, privacy links, the hint toast and custom views from the
 * uiAdapter's UI config on UserCenter, while layout numbers are fixed here. The full-screen form
 * places elements by offsets from the top and the dialog form by offsets from the bottom. The
 * dialog also adds a data-bound switch-login button that routes back through
 * UserCenter.switchLogin.
 */
package com.torsavex.awesome.uc.login.impl.jiguang;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.torsavex.awesome.uc.Request;
import com.torsavex.awesome.uc.UserCenter;
import com.torsavex.awesome.uc.Utils;
import com.torsavex.awesome.uc.login.impl.jiguang.databinding.JiguangSwitchLoginBtnBinding;

import java.util.ArrayList;
import java.util.List;

class LoginUi {
    /**
     * Elements stack downward from the top: logo at 142 (84 tall, ending at 226), number at 240,
     * slogan at 272, login button at 363 (44 tall, ending at 407) and privacy text at 423, leaving
     * gaps between them. Only the first element of getFullScreenCustomViews(request) is added,
     * cast to View, followed by the view from getOtherLoginView.
     */
    public static JVerifyUIConfig buildFullScreenConfig(Request request) {
        // The button and privacy text are screen width minus 40; a 360-wide screen gives 320,
        // which with the privacy X offset of 20 leaves 20 on each side.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setAuthBGImgPath("uc_jiguang_dialog_background")
                .setStatusBarDarkMode(true)
                .setStatusBarTransparent(true)
                .setNavHidden(true)
                // logo 区域
                .setLogoHidden(false)
                .setLogoImgPath(UserCenter.getInstance().getConfig().uiAdapter.getUiConfig().getLogoImgPath())
                .setLogoWidth(84)
                .setLogoHeight(84)
                .setLogoOffsetY(142)
                // 手机号码栏
                .setNumberColor(0xFF303741)
                .setNumberSize(24)
                .setNumFieldOffsetY(240)
                .setNumberTextBold(true)
                // slogan
                .setSloganTextColor(0xFF8F96A0)
                .setSloganTextSize(12)
                .setSloganOffsetY(272)
                // 登录按钮
                .setLogBtnText("一键登录")
                .setLogBtnOffsetY(363)
                .setLogBtnHeight(44)
                .setLogBtnWidth(Utils.getScreenWidthDp() - 40)
                .setLogBtnTextSize(16)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(UserCenter.getInstance().getConfig().uiAdapter.getUiConfig().getLoginBtnImgPath())
                // 隐私条款栏
                .setPrivacyCheckboxHidden(false)
                .setPrivacyCheckboxSize(20)
                .setCheckedImgPath(UserCenter.getInstance().getConfig().uiAdapter.getUiConfig().getCheckedImgPath())
                .setUncheckedImgPath(UserCenter.getInstance().getConfig().uiAdapter.getUiConfig().getUncheckedImgPath())
                .setPrivacyOffsetX(20)
                .setPrivacyTopOffsetY(423)
                .setPrivacyTextWidth(Utils.getScreenWidthDp() - 40)
                .setPrivacyText("登录即视为同意", "并使用本机号码登录")
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyNameAndUrlBeanList(buildPrivacyList())
                .setAppPrivacyColor(0xFF8F96A0, 0xFF19AC81)
                .setPrivacyTextSize(13)
                .setPrivacyTextCenterGravity(false)
                // 未勾选协议时的提示
                .enableHintToast(true, buildHintToast())
                .setPrivacyStatusBarDarkMode(true)
                .setPrivacyStatusBarTransparent(true)
                .setPrivacyNavColor(Color.TRANSPARENT)
                .setPrivacyNavTitleTextColor(0xFF000000)
                .setPrivacyNavTitleTextBold(true)
                .setPrivacyNavReturnBtnPath("uc_ic_close")

                .addCustomView((View) UserCenter.getInstance().getConfig().uiAdapter.getUiConfig()
                        .getFullScreenCustomViews(request).get(0), false, null)

                .addCustomView(UserCenter.getInstance().getConfig().uiAdapter.getUiConfig().getOtherLoginView(request),
                        false, null)
                .build();

        return uiConfig;
    }

    /**
     * The dialog measures from the bottom instead: privacy at 60, button at 164 (44 tall, top edge
     * at 208), slogan at 238 and number at 262, with the logo hidden. Its custom views are the
     * first of getDialogCustomViews and the switch-login button built below.
     */
    public static JVerifyUIConfig buildDialogConfig(Request request) {
        // Same button width rule as full screen, but the button text size is 15 here instead of
        // 16.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setDialogTheme(-1, 400, 0, 0, true)
                .setAuthBGImgPath("uc_jiguang_dialog_background")
                .setStatusBarDarkMode(true)
                .setStatusBarTransparent(true)
                // logo 区域
                .setLogoHidden(true)

                // 手机号码栏
                .setNumberColor(0xFF303741)
                .setNumberSize(24)
                .setNumberFieldOffsetBottomY(262)
                .setNumberTextBold(true)
                // slogan
                .setSloganHidden(false)
                .setSloganTextColor(0xFF8F96A0)
                .setSloganTextSize(12)
                .setSloganBottomOffsetY(238)
                // 登录按钮
                .setLogBtnText("一键登录")
                .setLogBtnBottomOffsetY(164)
                .setLogBtnHeight(44)
                .setLogBtnWidth(Utils.getScreenWidthDp() - 40)
                .setLogBtnTextSize(15)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(UserCenter.getInstance().getConfig().uiAdapter.getUiConfig().getLoginBtnImgPath())
                // 隐私条款栏
                .setPrivacyCheckboxHidden(false)
                .setPrivacyCheckboxSize(20)
                .setCheckedImgPath(UserCenter.getInstance().getConfig().uiAdapter.getUiConfig().getCheckedImgPath())
                .setUncheckedImgPath(UserCenter.getInstance().getConfig().uiAdapter.getUiConfig().getUncheckedImgPath())
                .setPrivacyOffsetX(20)
                .setPrivacyOffsetY(60)
                .setPrivacyText("登录即视为同意", "并使用本机号码登录")
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyNameAndUrlBeanList(buildPrivacyList())
                .setAppPrivacyColor(0xFF8F96A0, 0xFF19AC81)
                .setPrivacyTextSize(13)
                .setPrivacyTextCenterGravity(false)
                // 未勾选协议时的提示
                .enableHintToast(true, buildHintToast())
                .setPrivacyStatusBarDarkMode(true)
                .setPrivacyStatusBarTransparent(true)
                .setPrivacyNavColor(Color.TRANSPARENT)
                .setPrivacyNavTitleTextColor(0xFF000000)
                .setPrivacyNavTitleTextBold(true)
                .setPrivacyNavReturnBtnPath("uc_ic_close")
                .addCustomView(createPrivacyCustomView(UserCenter.getInstance().context, request), false, null)
                .addCustomView(
                        createSwitchLoginButton(UserCenter.getInstance().context, request), false, null)
                .build();

        return uiConfig;
    }

    /**
     * Two privacy links, each built from the first two entries of the uiAdapter's array; the third
     * argument is the separator the SDK uses with that link.
     */
    private static List<PrivacyBean> buildPrivacyList() {
        List<PrivacyBean> privacyNameAndUrlBeanList = new ArrayList<>(2);
        privacyNameAndUrlBeanList.add(new PrivacyBean(
                UserCenter.getInstance().getConfig().uiAdapter.getUiConfig().getFirstPrivacy()[0],
                UserCenter.getInstance().getConfig().uiAdapter.getUiConfig().getFirstPrivacy()[1], "、"));
        privacyNameAndUrlBeanList.add(new PrivacyBean(
                UserCenter.getInstance().getConfig().uiAdapter.getUiConfig().getSecondPrivacy()[0],
                UserCenter.getInstance().getConfig().uiAdapter.getUiConfig().getSecondPrivacy()[1], "和"));

        return privacyNameAndUrlBeanList;
    }

    /**
     * A new Toast is created from the uiAdapter each time a config is built.
     */
    private static Toast buildHintToast() {
        return UserCenter.getInstance().getConfig().uiAdapter.getUiConfig().createToast("请阅读协议并勾选同意");
    }

    /**
     * Inflated with no parent, so the layout params are made here: wrap content, 123 dp above the
     * parent's bottom and centred horizontally; the RelativeLayout rules take effect only if the
     * page places the view in a RelativeLayout.
     */
    private static View createSwitchLoginButton(Context context, Request request) {
        // DataBindingUtil.bind goes through DataBinderMapperImpl, which needs the root's tag to be
        // "layout/jiguang_switch_login_btn_0".
        JiguangSwitchLoginBtnBinding binding = DataBindingUtil
                .bind(LayoutInflater.from(context)
                        .inflate(R.layout.jiguang_switch_login_btn, null));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = Utils.dp2px(context, 123f);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        binding.loginBtn.setLayoutParams(params);

        // Fills the binding variable that the mapper's BR table names onClickListener; a click
        // passes the captured request to onSwitchLoginClick.
        binding.setOnClickListener(v -> onSwitchLoginClick(request, v));

        return binding.getRoot();
    }

    private static void onSwitchLoginClick(Request request, View view) {
        // Hands the request's mode and the "normal" tab to UserCenter, which performs the switch.
        UserCenter.getInstance().switchLogin(request.mode, "normal");
    }

    private static View createPrivacyCustomView(Context context, Request request) {
        // Only the first element of the uiAdapter's dialog custom views is used, cast to View.
        return (View) UserCenter.getInstance().getConfig().uiAdapter.getUiConfig().getDialogCustomViews(request).get(0);
    }
}
