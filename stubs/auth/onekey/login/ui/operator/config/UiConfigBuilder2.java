// Stand-in for the one-key login SDK's settings of its own auth page (the page it shows for the operators), written
// from its only caller auth.login.AuthUiTheme (createPortraitConfig, createLandscapeConfig, getLoginViewConfig,
// getFallbackThemeConfig). A plain holder: each setter keeps its value and returns this; no caller reads them back.
// Types follow what AuthUiTheme passes: colours, sizes, offsets and animation ids are ints (from
// auth.onekey.login.util.ResourceUtils, -1 meaning "not set"), texts are Strings, images are Drawables.
package auth.onekey.login.ui.operator.config;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import sdk.verify.api.CustomViewsListener;

public class UiConfigBuilder2 {
    private boolean agreementAlignParentRight;
    private int agreementBlackColor;
    private int agreementColor;
    private boolean agreementGravityLeft;
    private boolean agreementHeaderHidden;
    private boolean agreementHidden;
    private int agreementHintType;
    private String agreementJoinText1;
    private String agreementJoinText2;
    private int agreementOffsetBottomY;
    private int agreementOffsetRightX;
    private int agreementOffsetX;
    private int agreementOffsetY;
    private String agreementPrefixText;
    private float agreementSize;
    private int agreementSizeSmall;
    private float agreementSpacing;
    private String agreementSuffixText;
    private String agreementText;
    private boolean agreementTextBold;
    private int backgroundColor;
    private Drawable backgroundImage;
    private Drawable backgroundPath;
    private boolean bottomTranslateAnim;
    private boolean checkboxHidden;
    private Drawable checkboxImage;
    private int checkboxMarginBottom;
    private int checkboxMarginLeft;
    private int checkboxMarginRight;
    private int checkboxMarginTop;
    private Drawable closeButtonImage;
    private String cmccAgreementText;
    private int customAgreement1Color;
    private String customAgreement1Name;
    private String customAgreement1Url;
    private int customAgreement2Color;
    private String customAgreement2Name;
    private String customAgreement2Url;
    private int customAgreement3Color;
    private String customAgreement3Name;
    private String customAgreement3Url;
    private String customPrivacyPre1Text;
    private String customPrivacyPre2Text;
    private String customPrivacyPre3Text;
    private CustomViewsListener customViewClickListener;
    private List<View> customViews;
    private boolean dialogAlignBottom;
    private Drawable dialogBackground;
    private boolean dialogBackgroundClickClose;
    private boolean dialogBackgroundVisible;
    private int dialogHeight;
    private boolean dialogHidden;
    private int dialogOffsetX;
    private int dialogOffsetY;
    private int dialogTextColor;
    private int dialogTextSize;
    private boolean dialogTheme;
    private int dialogTitleHeight;
    private int dialogTitleOffset;
    private boolean dialogVisible;
    private int dialogWidth;
    private boolean fadeAnim;
    private boolean finishAnimCustom;
    private int finishAnimIn;
    private int finishAnimOut;
    private boolean fullScreen;
    private boolean immersiveStatusTextBlack;
    private boolean immersiveTheme;
    private boolean loginButtonAlignParentRight;
    private int loginButtonHeight;
    private boolean loginButtonHidden;
    private Drawable loginButtonImage;
    private int loginButtonOffsetBottomY;
    private int loginButtonOffsetRightX;
    private int loginButtonOffsetX;
    private int loginButtonOffsetY;
    private int loginButtonSize;
    private String loginButtonText;
    private boolean loginButtonTextBold;
    private int loginButtonTextColor;
    private int loginButtonWidth;
    private boolean logoAlignParentRight;
    private int logoHeight;
    private boolean logoHidden;
    private int logoOffsetBottomY;
    private int logoOffsetRightX;
    private int logoOffsetX;
    private int logoOffsetY;
    private int logoWidth;
    private int navBottomMargin;
    private int navHeight;
    private int navHeightAlt;
    private boolean navHidden;
    private int navLeftMargin;
    private boolean navLineHidden;
    private Drawable navReturnImage;
    private int navRightMargin;
    private boolean navTextBold;
    private int navTitleSize;
    private boolean navTransparent;
    private boolean numberAlignParentRight;
    private int numberColor;
    private boolean numberHidden;
    private int numberOffsetBottomY;
    private int numberOffsetRightX;
    private int numberOffsetX;
    private int numberOffsetY;
    private int numberSize;
    private boolean numberTextBold;
    private String otherLoginText;
    private String privacyPart1Text;
    private String privacyPart2Text;
    private boolean privacyState;
    private boolean rightTranslateAnim;
    private ImageView.ScaleType scaleTypeCenter;
    private ImageView.ScaleType scaleTypeCenterCrop;
    private String servicePrivacyText;
    private boolean sloganHidden;
    private int sloganOffsetBottomY;
    private int sloganOffsetRightX;
    private int sloganOffsetX;
    private int sloganOffsetY;
    private boolean sloganTextBold;
    private int sloganTextColor;
    private int sloganTextSize;
    private boolean startAnimCustom;
    private int startAnimIn;
    private int startAnimOut;
    private boolean statusBarHidden;
    private boolean statusBarTransparent;
    private boolean switchAccAlignParentRight;
    private int switchAccColor;
    private boolean switchAccHidden;
    private int switchAccOffsetBottomY;
    private int switchAccOffsetRightX;
    private int switchAccOffsetX;
    private int switchAccOffsetY;
    private int switchAccSize;
    private boolean switchAccTextBold;
    private String title;
    private int titleColor;
    private String toastAgreementText;
    private boolean translateAnim;
    private boolean virtualButtonTransparent;
    private boolean zoomAnim;

    public UiConfigBuilder2 setAgreementAlignParentRight(boolean agreementAlignParentRight) {
        this.agreementAlignParentRight = agreementAlignParentRight;
        return this;
    }

    public UiConfigBuilder2 setAgreementBlackColor(int agreementBlackColor) {
        this.agreementBlackColor = agreementBlackColor;
        return this;
    }

    public UiConfigBuilder2 setAgreementColor(int agreementColor) {
        this.agreementColor = agreementColor;
        return this;
    }

    public UiConfigBuilder2 setAgreementGravityLeft(boolean agreementGravityLeft) {
        this.agreementGravityLeft = agreementGravityLeft;
        return this;
    }

    public UiConfigBuilder2 setAgreementHeaderHidden(boolean agreementHeaderHidden) {
        this.agreementHeaderHidden = agreementHeaderHidden;
        return this;
    }

    public UiConfigBuilder2 setAgreementHidden(boolean agreementHidden) {
        this.agreementHidden = agreementHidden;
        return this;
    }

    public UiConfigBuilder2 setAgreementHintType(int agreementHintType) {
        this.agreementHintType = agreementHintType;
        return this;
    }

    public UiConfigBuilder2 setAgreementJoinText1(String agreementJoinText1) {
        this.agreementJoinText1 = agreementJoinText1;
        return this;
    }

    public UiConfigBuilder2 setAgreementJoinText2(String agreementJoinText2) {
        this.agreementJoinText2 = agreementJoinText2;
        return this;
    }

    public UiConfigBuilder2 setAgreementOffsetBottomY(int agreementOffsetBottomY) {
        this.agreementOffsetBottomY = agreementOffsetBottomY;
        return this;
    }

    public UiConfigBuilder2 setAgreementOffsetRightX(int agreementOffsetRightX) {
        this.agreementOffsetRightX = agreementOffsetRightX;
        return this;
    }

    public UiConfigBuilder2 setAgreementOffsetX(int agreementOffsetX) {
        this.agreementOffsetX = agreementOffsetX;
        return this;
    }

    public UiConfigBuilder2 setAgreementOffsetY(int agreementOffsetY) {
        this.agreementOffsetY = agreementOffsetY;
        return this;
    }

    public UiConfigBuilder2 setAgreementPrefixText(String agreementPrefixText) {
        this.agreementPrefixText = agreementPrefixText;
        return this;
    }

    public UiConfigBuilder2 setAgreementSize(float agreementSize) {
        this.agreementSize = agreementSize;
        return this;
    }

    public UiConfigBuilder2 setAgreementSizeSmall(int agreementSizeSmall) {
        this.agreementSizeSmall = agreementSizeSmall;
        return this;
    }

    public UiConfigBuilder2 setAgreementSpacing(float agreementSpacing) {
        this.agreementSpacing = agreementSpacing;
        return this;
    }

    public UiConfigBuilder2 setAgreementSuffixText(String agreementSuffixText) {
        this.agreementSuffixText = agreementSuffixText;
        return this;
    }

    public UiConfigBuilder2 setAgreementText(String agreementText) {
        this.agreementText = agreementText;
        return this;
    }

    public UiConfigBuilder2 setAgreementTextBold(boolean agreementTextBold) {
        this.agreementTextBold = agreementTextBold;
        return this;
    }

    public UiConfigBuilder2 setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public UiConfigBuilder2 setBackgroundImage(Drawable backgroundImage) {
        this.backgroundImage = backgroundImage;
        return this;
    }

    public UiConfigBuilder2 setBackgroundPath(Drawable backgroundPath) {
        this.backgroundPath = backgroundPath;
        return this;
    }

    public UiConfigBuilder2 setBottomTranslateAnim(boolean bottomTranslateAnim) {
        this.bottomTranslateAnim = bottomTranslateAnim;
        return this;
    }

    public UiConfigBuilder2 setCheckboxHidden(boolean checkboxHidden) {
        this.checkboxHidden = checkboxHidden;
        return this;
    }

    public UiConfigBuilder2 setCheckboxImage(Drawable checkboxImage) {
        this.checkboxImage = checkboxImage;
        return this;
    }

    public UiConfigBuilder2 setCheckboxMarginBottom(int checkboxMarginBottom) {
        this.checkboxMarginBottom = checkboxMarginBottom;
        return this;
    }

    public UiConfigBuilder2 setCheckboxMarginLeft(int checkboxMarginLeft) {
        this.checkboxMarginLeft = checkboxMarginLeft;
        return this;
    }

    public UiConfigBuilder2 setCheckboxMarginRight(int checkboxMarginRight) {
        this.checkboxMarginRight = checkboxMarginRight;
        return this;
    }

    public UiConfigBuilder2 setCheckboxMarginTop(int checkboxMarginTop) {
        this.checkboxMarginTop = checkboxMarginTop;
        return this;
    }

    public UiConfigBuilder2 setCloseButtonImage(Drawable closeButtonImage) {
        this.closeButtonImage = closeButtonImage;
        return this;
    }

    public UiConfigBuilder2 setCmccAgreementText(String cmccAgreementText) {
        this.cmccAgreementText = cmccAgreementText;
        return this;
    }

    public UiConfigBuilder2 setCustomAgreement1Color(int customAgreement1Color) {
        this.customAgreement1Color = customAgreement1Color;
        return this;
    }

    public UiConfigBuilder2 setCustomAgreement1Name(String customAgreement1Name) {
        this.customAgreement1Name = customAgreement1Name;
        return this;
    }

    public UiConfigBuilder2 setCustomAgreement1Url(String customAgreement1Url) {
        this.customAgreement1Url = customAgreement1Url;
        return this;
    }

    public UiConfigBuilder2 setCustomAgreement2Color(int customAgreement2Color) {
        this.customAgreement2Color = customAgreement2Color;
        return this;
    }

    public UiConfigBuilder2 setCustomAgreement2Name(String customAgreement2Name) {
        this.customAgreement2Name = customAgreement2Name;
        return this;
    }

    public UiConfigBuilder2 setCustomAgreement2Url(String customAgreement2Url) {
        this.customAgreement2Url = customAgreement2Url;
        return this;
    }

    public UiConfigBuilder2 setCustomAgreement3Color(int customAgreement3Color) {
        this.customAgreement3Color = customAgreement3Color;
        return this;
    }

    public UiConfigBuilder2 setCustomAgreement3Name(String customAgreement3Name) {
        this.customAgreement3Name = customAgreement3Name;
        return this;
    }

    public UiConfigBuilder2 setCustomAgreement3Url(String customAgreement3Url) {
        this.customAgreement3Url = customAgreement3Url;
        return this;
    }

    public UiConfigBuilder2 setCustomPrivacyPre1Text(String customPrivacyPre1Text) {
        this.customPrivacyPre1Text = customPrivacyPre1Text;
        return this;
    }

    public UiConfigBuilder2 setCustomPrivacyPre2Text(String customPrivacyPre2Text) {
        this.customPrivacyPre2Text = customPrivacyPre2Text;
        return this;
    }

    public UiConfigBuilder2 setCustomPrivacyPre3Text(String customPrivacyPre3Text) {
        this.customPrivacyPre3Text = customPrivacyPre3Text;
        return this;
    }

    public UiConfigBuilder2 setCustomViewClickListener(CustomViewsListener customViewClickListener) {
        this.customViewClickListener = customViewClickListener;
        return this;
    }

    public UiConfigBuilder2 setCustomViews(List<View> customViews) {
        this.customViews = customViews;
        return this;
    }

    public UiConfigBuilder2 setDialogAlignBottom(boolean dialogAlignBottom) {
        this.dialogAlignBottom = dialogAlignBottom;
        return this;
    }

    public UiConfigBuilder2 setDialogBackground(Drawable dialogBackground) {
        this.dialogBackground = dialogBackground;
        return this;
    }

    public UiConfigBuilder2 setDialogBackgroundClickClose(boolean dialogBackgroundClickClose) {
        this.dialogBackgroundClickClose = dialogBackgroundClickClose;
        return this;
    }

    public UiConfigBuilder2 setDialogBackgroundVisible(boolean dialogBackgroundVisible) {
        this.dialogBackgroundVisible = dialogBackgroundVisible;
        return this;
    }

    public UiConfigBuilder2 setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
        return this;
    }

    public UiConfigBuilder2 setDialogHidden(boolean dialogHidden) {
        this.dialogHidden = dialogHidden;
        return this;
    }

    public UiConfigBuilder2 setDialogOffsetX(int dialogOffsetX) {
        this.dialogOffsetX = dialogOffsetX;
        return this;
    }

    public UiConfigBuilder2 setDialogOffsetY(int dialogOffsetY) {
        this.dialogOffsetY = dialogOffsetY;
        return this;
    }

    public UiConfigBuilder2 setDialogTextColor(int dialogTextColor) {
        this.dialogTextColor = dialogTextColor;
        return this;
    }

    public UiConfigBuilder2 setDialogTextSize(int dialogTextSize) {
        this.dialogTextSize = dialogTextSize;
        return this;
    }

    public UiConfigBuilder2 setDialogTheme(boolean dialogTheme) {
        this.dialogTheme = dialogTheme;
        return this;
    }

    public UiConfigBuilder2 setDialogTitleHeight(int dialogTitleHeight) {
        this.dialogTitleHeight = dialogTitleHeight;
        return this;
    }

    public UiConfigBuilder2 setDialogTitleOffset(int dialogTitleOffset) {
        this.dialogTitleOffset = dialogTitleOffset;
        return this;
    }

    public UiConfigBuilder2 setDialogVisible(boolean dialogVisible) {
        this.dialogVisible = dialogVisible;
        return this;
    }

    public UiConfigBuilder2 setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
        return this;
    }

    public UiConfigBuilder2 setFadeAnim(boolean fadeAnim) {
        this.fadeAnim = fadeAnim;
        return this;
    }

    public UiConfigBuilder2 setFinishAnimCustom(boolean finishAnimCustom) {
        this.finishAnimCustom = finishAnimCustom;
        return this;
    }

    public UiConfigBuilder2 setFinishAnimIn(int finishAnimIn) {
        this.finishAnimIn = finishAnimIn;
        return this;
    }

    public UiConfigBuilder2 setFinishAnimOut(int finishAnimOut) {
        this.finishAnimOut = finishAnimOut;
        return this;
    }

    public UiConfigBuilder2 setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public UiConfigBuilder2 setImmersiveStatusTextBlack(boolean immersiveStatusTextBlack) {
        this.immersiveStatusTextBlack = immersiveStatusTextBlack;
        return this;
    }

    public UiConfigBuilder2 setImmersiveTheme(boolean immersiveTheme) {
        this.immersiveTheme = immersiveTheme;
        return this;
    }

    public UiConfigBuilder2 setLoginButtonAlignParentRight(boolean loginButtonAlignParentRight) {
        this.loginButtonAlignParentRight = loginButtonAlignParentRight;
        return this;
    }

    public UiConfigBuilder2 setLoginButtonHeight(int loginButtonHeight) {
        this.loginButtonHeight = loginButtonHeight;
        return this;
    }

    public UiConfigBuilder2 setLoginButtonHidden(boolean loginButtonHidden) {
        this.loginButtonHidden = loginButtonHidden;
        return this;
    }

    public UiConfigBuilder2 setLoginButtonImage(Drawable loginButtonImage) {
        this.loginButtonImage = loginButtonImage;
        return this;
    }

    public UiConfigBuilder2 setLoginButtonOffsetBottomY(int loginButtonOffsetBottomY) {
        this.loginButtonOffsetBottomY = loginButtonOffsetBottomY;
        return this;
    }

    public UiConfigBuilder2 setLoginButtonOffsetRightX(int loginButtonOffsetRightX) {
        this.loginButtonOffsetRightX = loginButtonOffsetRightX;
        return this;
    }

    public UiConfigBuilder2 setLoginButtonOffsetX(int loginButtonOffsetX) {
        this.loginButtonOffsetX = loginButtonOffsetX;
        return this;
    }

    public UiConfigBuilder2 setLoginButtonOffsetY(int loginButtonOffsetY) {
        this.loginButtonOffsetY = loginButtonOffsetY;
        return this;
    }

    public UiConfigBuilder2 setLoginButtonSize(int loginButtonSize) {
        this.loginButtonSize = loginButtonSize;
        return this;
    }

    public UiConfigBuilder2 setLoginButtonText(String loginButtonText) {
        this.loginButtonText = loginButtonText;
        return this;
    }

    public UiConfigBuilder2 setLoginButtonTextBold(boolean loginButtonTextBold) {
        this.loginButtonTextBold = loginButtonTextBold;
        return this;
    }

    public UiConfigBuilder2 setLoginButtonTextColor(int loginButtonTextColor) {
        this.loginButtonTextColor = loginButtonTextColor;
        return this;
    }

    public UiConfigBuilder2 setLoginButtonWidth(int loginButtonWidth) {
        this.loginButtonWidth = loginButtonWidth;
        return this;
    }

    public UiConfigBuilder2 setLogoAlignParentRight(boolean logoAlignParentRight) {
        this.logoAlignParentRight = logoAlignParentRight;
        return this;
    }

    public UiConfigBuilder2 setLogoHeight(int logoHeight) {
        this.logoHeight = logoHeight;
        return this;
    }

    public UiConfigBuilder2 setLogoHidden(boolean logoHidden) {
        this.logoHidden = logoHidden;
        return this;
    }

    public UiConfigBuilder2 setLogoOffsetBottomY(int logoOffsetBottomY) {
        this.logoOffsetBottomY = logoOffsetBottomY;
        return this;
    }

    public UiConfigBuilder2 setLogoOffsetRightX(int logoOffsetRightX) {
        this.logoOffsetRightX = logoOffsetRightX;
        return this;
    }

    public UiConfigBuilder2 setLogoOffsetX(int logoOffsetX) {
        this.logoOffsetX = logoOffsetX;
        return this;
    }

    public UiConfigBuilder2 setLogoOffsetY(int logoOffsetY) {
        this.logoOffsetY = logoOffsetY;
        return this;
    }

    public UiConfigBuilder2 setLogoWidth(int logoWidth) {
        this.logoWidth = logoWidth;
        return this;
    }

    public UiConfigBuilder2 setNavBottomMargin(int navBottomMargin) {
        this.navBottomMargin = navBottomMargin;
        return this;
    }

    public UiConfigBuilder2 setNavHeight(int navHeight) {
        this.navHeight = navHeight;
        return this;
    }

    public UiConfigBuilder2 setNavHeightAlt(int navHeightAlt) {
        this.navHeightAlt = navHeightAlt;
        return this;
    }

    public UiConfigBuilder2 setNavHidden(boolean navHidden) {
        this.navHidden = navHidden;
        return this;
    }

    public UiConfigBuilder2 setNavLeftMargin(int navLeftMargin) {
        this.navLeftMargin = navLeftMargin;
        return this;
    }

    public UiConfigBuilder2 setNavLineHidden(boolean navLineHidden) {
        this.navLineHidden = navLineHidden;
        return this;
    }

    public UiConfigBuilder2 setNavReturnImage(Drawable navReturnImage) {
        this.navReturnImage = navReturnImage;
        return this;
    }

    public UiConfigBuilder2 setNavRightMargin(int navRightMargin) {
        this.navRightMargin = navRightMargin;
        return this;
    }

    public UiConfigBuilder2 setNavTextBold(boolean navTextBold) {
        this.navTextBold = navTextBold;
        return this;
    }

    public UiConfigBuilder2 setNavTitleSize(int navTitleSize) {
        this.navTitleSize = navTitleSize;
        return this;
    }

    public UiConfigBuilder2 setNavTransparent(boolean navTransparent) {
        this.navTransparent = navTransparent;
        return this;
    }

    public UiConfigBuilder2 setNumberAlignParentRight(boolean numberAlignParentRight) {
        this.numberAlignParentRight = numberAlignParentRight;
        return this;
    }

    public UiConfigBuilder2 setNumberColor(int numberColor) {
        this.numberColor = numberColor;
        return this;
    }

    public UiConfigBuilder2 setNumberHidden(boolean numberHidden) {
        this.numberHidden = numberHidden;
        return this;
    }

    public UiConfigBuilder2 setNumberOffsetBottomY(int numberOffsetBottomY) {
        this.numberOffsetBottomY = numberOffsetBottomY;
        return this;
    }

    public UiConfigBuilder2 setNumberOffsetRightX(int numberOffsetRightX) {
        this.numberOffsetRightX = numberOffsetRightX;
        return this;
    }

    public UiConfigBuilder2 setNumberOffsetX(int numberOffsetX) {
        this.numberOffsetX = numberOffsetX;
        return this;
    }

    public UiConfigBuilder2 setNumberOffsetY(int numberOffsetY) {
        this.numberOffsetY = numberOffsetY;
        return this;
    }

    public UiConfigBuilder2 setNumberSize(int numberSize) {
        this.numberSize = numberSize;
        return this;
    }

    public UiConfigBuilder2 setNumberTextBold(boolean numberTextBold) {
        this.numberTextBold = numberTextBold;
        return this;
    }

    public UiConfigBuilder2 setOtherLoginText(String otherLoginText) {
        this.otherLoginText = otherLoginText;
        return this;
    }

    public UiConfigBuilder2 setPrivacyPart1Text(String privacyPart1Text) {
        this.privacyPart1Text = privacyPart1Text;
        return this;
    }

    public UiConfigBuilder2 setPrivacyPart2Text(String privacyPart2Text) {
        this.privacyPart2Text = privacyPart2Text;
        return this;
    }

    public UiConfigBuilder2 setPrivacyState(boolean privacyState) {
        this.privacyState = privacyState;
        return this;
    }

    public UiConfigBuilder2 setRightTranslateAnim(boolean rightTranslateAnim) {
        this.rightTranslateAnim = rightTranslateAnim;
        return this;
    }

    public UiConfigBuilder2 setScaleTypeCenter(ImageView.ScaleType scaleTypeCenter) {
        this.scaleTypeCenter = scaleTypeCenter;
        return this;
    }

    public UiConfigBuilder2 setScaleTypeCenterCrop(ImageView.ScaleType scaleTypeCenterCrop) {
        this.scaleTypeCenterCrop = scaleTypeCenterCrop;
        return this;
    }

    public UiConfigBuilder2 setServicePrivacyText(String servicePrivacyText) {
        this.servicePrivacyText = servicePrivacyText;
        return this;
    }

    public UiConfigBuilder2 setSloganHidden(boolean sloganHidden) {
        this.sloganHidden = sloganHidden;
        return this;
    }

    public UiConfigBuilder2 setSloganOffsetBottomY(int sloganOffsetBottomY) {
        this.sloganOffsetBottomY = sloganOffsetBottomY;
        return this;
    }

    public UiConfigBuilder2 setSloganOffsetRightX(int sloganOffsetRightX) {
        this.sloganOffsetRightX = sloganOffsetRightX;
        return this;
    }

    public UiConfigBuilder2 setSloganOffsetX(int sloganOffsetX) {
        this.sloganOffsetX = sloganOffsetX;
        return this;
    }

    public UiConfigBuilder2 setSloganOffsetY(int sloganOffsetY) {
        this.sloganOffsetY = sloganOffsetY;
        return this;
    }

    public UiConfigBuilder2 setSloganTextBold(boolean sloganTextBold) {
        this.sloganTextBold = sloganTextBold;
        return this;
    }

    public UiConfigBuilder2 setSloganTextColor(int sloganTextColor) {
        this.sloganTextColor = sloganTextColor;
        return this;
    }

    public UiConfigBuilder2 setSloganTextSize(int sloganTextSize) {
        this.sloganTextSize = sloganTextSize;
        return this;
    }

    public UiConfigBuilder2 setStartAnimCustom(boolean startAnimCustom) {
        this.startAnimCustom = startAnimCustom;
        return this;
    }

    public UiConfigBuilder2 setStartAnimIn(int startAnimIn) {
        this.startAnimIn = startAnimIn;
        return this;
    }

    public UiConfigBuilder2 setStartAnimOut(int startAnimOut) {
        this.startAnimOut = startAnimOut;
        return this;
    }

    public UiConfigBuilder2 setStatusBarHidden(boolean statusBarHidden) {
        this.statusBarHidden = statusBarHidden;
        return this;
    }

    public UiConfigBuilder2 setStatusBarTransparent(boolean statusBarTransparent) {
        this.statusBarTransparent = statusBarTransparent;
        return this;
    }

    public UiConfigBuilder2 setSwitchAccAlignParentRight(boolean switchAccAlignParentRight) {
        this.switchAccAlignParentRight = switchAccAlignParentRight;
        return this;
    }

    public UiConfigBuilder2 setSwitchAccColor(int switchAccColor) {
        this.switchAccColor = switchAccColor;
        return this;
    }

    public UiConfigBuilder2 setSwitchAccHidden(boolean switchAccHidden) {
        this.switchAccHidden = switchAccHidden;
        return this;
    }

    public UiConfigBuilder2 setSwitchAccOffsetBottomY(int switchAccOffsetBottomY) {
        this.switchAccOffsetBottomY = switchAccOffsetBottomY;
        return this;
    }

    public UiConfigBuilder2 setSwitchAccOffsetRightX(int switchAccOffsetRightX) {
        this.switchAccOffsetRightX = switchAccOffsetRightX;
        return this;
    }

    public UiConfigBuilder2 setSwitchAccOffsetX(int switchAccOffsetX) {
        this.switchAccOffsetX = switchAccOffsetX;
        return this;
    }

    public UiConfigBuilder2 setSwitchAccOffsetY(int switchAccOffsetY) {
        this.switchAccOffsetY = switchAccOffsetY;
        return this;
    }

    public UiConfigBuilder2 setSwitchAccSize(int switchAccSize) {
        this.switchAccSize = switchAccSize;
        return this;
    }

    public UiConfigBuilder2 setSwitchAccTextBold(boolean switchAccTextBold) {
        this.switchAccTextBold = switchAccTextBold;
        return this;
    }

    public UiConfigBuilder2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public UiConfigBuilder2 setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public UiConfigBuilder2 setToastAgreementText(String toastAgreementText) {
        this.toastAgreementText = toastAgreementText;
        return this;
    }

    public UiConfigBuilder2 setTranslateAnim(boolean translateAnim) {
        this.translateAnim = translateAnim;
        return this;
    }

    public UiConfigBuilder2 setVirtualButtonTransparent(boolean virtualButtonTransparent) {
        this.virtualButtonTransparent = virtualButtonTransparent;
        return this;
    }

    public UiConfigBuilder2 setZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }
}
