/*
 * Builds the SDK UiConfig objects for the YJYZ authorization page: a full-page layout and a
 * bottom-anchored dialog layout. Each builder first registers the custom views supplied by the
 * configured quick-login UI factory (title views for the page, body views for the dialog) with a
 * listener that does nothing, then sets status bar, logo, phone number, slogan, login button,
 * checkbox, privacy text and switch-account entries. Logo, button background, checkbox image and
 * the operator-specific privacy text come from the UI factory, and debug builds add "(yjyz)" to
 * the button text.
 */
package com.torsavex.awesome.uc.login.impl.yjyz;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

import com.torsavex.awesome.uc.Request;
import com.torsavex.awesome.uc.UserCenter;
import com.torsavex.awesome.uc.Utils;
import com.veldevia.proxy.yjyz.YJYZ;
import com.veldevia.proxy.yjyz.entity.UiConfig;
import com.veldevia.proxy.yjyz.entity.UiConfigBuilder;

/**
 * Static helpers only; LoginImplJianYan picks one builder according to Request.isDialogUi.
 */
class LoginUi {
    /**
     * Full-page layout, positioned with top margins from the top: logo at 84 (72 + 12) with size
     * 74, phone number at 172, switch-account at 224, login button at 308, privacy row at 368.
     */
    public static UiConfig buildLoginUiConfig(Request request, int operator) {
        // The custom title views are registered with the SDK on each call, before the config is
        // built.
        YJYZ.addCustomView().defaultImpl().addTitleViews(UserCenter.getInstance().getConfig().uiFactory.getQuickLoginUi().getTitleViews(request)).add(LoginUi::ignoreTitleView);
        // Colors are ARGB ints, so 0xFF303741 is an opaque dark grey and 0xFFFF7147 an opaque
        // orange for the switch-account text.
        return new UiConfigBuilder()
                //statusBar
                .setStatusBarTransparent(true)
                .setStatusBarBlackMode(true)
                //nav(标题栏)
                .setNavColor(Color.WHITE)
                .setNavReturnImgDrawableHidden(true)//隐藏返回键
                .setNavTransparent(false)//标题栏不透明
                .setNavHidden(false)
                .setBackgroundClickReturn(false)//点击授权页空白处是否返回
                .setFullScreen(false)
                //Logo
                .setLogoImgDrawable(UserCenter.getInstance().getConfig().uiFactory.getQuickLoginUi().getLogo())
                .setLogoHeight(74)
                .setLogoWidth(74)
                .setLogoTopMargin(72 + 12)
                .setLogoAlignParentRight(false)
                //手机号控件
                .setPhoneColor(0xFF303741)
                .setPhoneSize(18)
                .setPhoneTopMargin(72 + 12 + 88)
                .setPhoneBold(true)
                .setPhoneAlignParentRight(false)
                //其他登录
                .setSwitchAccText("其他账号登录")
                .setSwitchAccTextSize(14)
                .setSwitchAccColor(0xFFFF7147)
                .setSwitchAccTopMargin(224)
                .setSwitchAccHidden(false)
                //登录按钮
                .setLoginBtnImgDrawable(UserCenter.getInstance().getConfig().uiFactory.getQuickLoginUi().getLoginButtonBackground())
                .setLoginBtnText("登 录" + (UserCenter.debug ? "(yjyz)" : ""))
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnTextSize(16)
                .setLoginBtnLeftMargin(30)
                .setLoginBtnRightMargin(30)
                .setLoginBtnTopMargin(308)
                .setLoginBtnHidden(false)
                //Checkbox
                .setCheckboxHidden(false)
                .setCheckboxDefaultState(false)
                .setCheckboxImgDrawable(UserCenter.getInstance().getConfig().uiFactory.getQuickLoginUi().getCheckboxDrawable())
                .setPrivacyTopMargin(368)
                .setCheckboxRightMargin(3)
                .setPrivacyHidden(false)
                .setPrivacyText(UserCenter.getInstance().getConfig().uiFactory.getQuickLoginUi().getPrivacyText(operator))
                .setPrivacyTextSize(12)
                .setPrivacyAlignParentRight(true)
                //slogan
                .setSloganTextSize(12)
                .setSloganTextColor(0xFF8F96A0)
                .setSloganBottomMargin(12 + 28)
                .setSloganHidden(false)
                //页面跳转动效
                .setStartActivityAnim(R.anim.uc_yjyz_page_anim, R.anim.uc_yjyz_page_anim)
                .setFinishActivityAnim(R.anim.uc_yjyz_page_anim, R.anim.uc_yjyz_page_anim)
                .build();
    }


    /**
     * Dialog layout anchored to the bottom at full screen width; the logo and title bar are
     * hidden, and the parts are placed mostly by bottom margins: phone number 262, slogan 238,
     * switch-account 123 (82 + 41), login button 164 with height 44, privacy row 60.
     */
    public static UiConfig buildDialogUiConfig(Request request, int operator) {
        // Body views replace the title views used by the full-page layout, since the dialog has no
        // title bar.
        YJYZ.addCustomView().defaultImpl().addBodyViews(UserCenter.getInstance().getConfig().uiFactory.getQuickLoginUi().getBodyViews(request)).add(LoginUi::ignoreBodyView);
        // Resources come from the UserCenter context to load the dialog background drawable.
        Resources resources = UserCenter.getInstance().context.getResources();
        return new UiConfigBuilder()
                //statusBar
                .setStatusBarBlackMode(true)
                .setStatusBarTransparent(true)
                //背景
                .setBackgroundImgDrawable(resources.getDrawable(R.drawable.uc_yjyz_dialog_background))
                // 标题栏
                .setNavHidden(true)
                //logo
                .setLogoHidden(true)
                .setLogoImgDrawable(UserCenter.getInstance().getConfig().uiFactory.getQuickLoginUi().getLogo())
                //手机号码
                .setPhoneColor(0xFF303741)
                .setPhoneSize(24)
                .setPhoneBold(true)
                .setPhoneTopMargin(112)
                .setPhoneBottomMargin(262)
                //slogan
                .setSloganHidden(false)
                .setSloganBottomMargin(238)
                .setSloganTextSize(12)
                .setSloganTextColor(0xFF8F96A0)
                // 一键登录
                .setLoginBtnText("一键登录" + (UserCenter.debug ? "(yjyz)" : ""))
                .setLoginBtnImgDrawable(UserCenter.getInstance().getConfig().uiFactory.getQuickLoginUi().getLoginButtonBackground())
                .setLoginBtnTopMargin(0)
                .setLoginBtnBottomMargin(164)
                .setLoginBtnHeight(44)
                .setLoginBtnLeftMargin(20)
                .setLoginBtnRightMargin(20)
                //隐私协议
                .setPrivacyHidden(false)
                .setCheckboxHidden(false)
                .setCheckboxDefaultState(false)
                .setCheckboxImgDrawable(UserCenter.getInstance().getConfig().uiFactory.getQuickLoginUi().getCheckboxDrawable())
                .setPrivacyTopMargin(0)
                .setPrivacyBottomMargin(60)
                .setCheckboxRightMargin(8)
                .setCheckboxLeftMargin(20)
                .setPrivacyText(UserCenter.getInstance().getConfig().uiFactory.getQuickLoginUi().getPrivacyText(operator))
                .setPrivacyTextSize(12)
                .setPrivacyLeftMargin(0)
                .setPrivacyRightMargin(20)
                //其他登录
                .setSwitchAccHidden(false)
                .setSwitchAccText("其他账号登录")
                .setSwitchAccTextSize(15)
                .setSwitchAccColor(0xFF303741)
                .setSwitchAccBottomMargin(82 + 41)
                //Dialog
                .setDialogTheme(true)
                .setDialogAlignBottom(true)
                .setDialogWidth(Utils.getScreenWidth())

                .setStartActivityAnim(R.anim.uc_yjyz_page_anim, R.anim.uc_yjyz_page_anim)
                .setFinishActivityAnim(R.anim.uc_yjyz_page_anim, R.anim.uc_yjyz_page_anim)
                .build();
    }

    /**
     * No-op listener handed to add() for the custom title views; the views get no extra handling
     * from it.
     */
    private static void ignoreTitleView(View view) {
    }

    /**
     * No-op listener handed to add() for the custom body views in the dialog layout.
     */
    private static void ignoreBodyView(View view) {
    }
}
