// Stand-in for the one-key verify SDK's portrait auth page settings, written from its callers (auth.core.VerifyImpl,
// auth.core.UiSettingsHolder), which only hand it on and keep it, and auth.login.AuthUiTheme, which reads the
// getters below (getThemeConfig, getPageConfig, getLoginViewConfig). Plain fields: no caller sets them, so they keep
// Java's defaults. Ints are resource ids (AuthUiTheme resolves them through auth.onekey.login.util.ResourceUtils, and
// 0, never a resource id, falls back to its theme); the Strings are texts or image names/paths given instead of an id.
package sdk.verify.api.model;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

import sdk.verify.api.CustomViewsListener;

public class AuthParams {
    private int agreementBlackColor;
    private int agreementHintType;
    private String agreementJoinText1;
    private int agreementJoinText1Id;
    private String agreementJoinText2;
    private int agreementJoinText2Id;
    private int agreementOffsetBottomY;
    private int agreementOffsetRightX;
    private int agreementOffsetX;
    private int agreementOffsetY;
    private String agreementPrefixText;
    private int agreementPrefixTextId;
    private float agreementSize;
    private int agreementSizeSmall;
    private float agreementSpacing;
    private String agreementSuffixText;
    private int agreementSuffixTextId;
    private String agreementText;
    private int agreementTextId;
    private int backgroundColor;
    private int backgroundImageId;
    private String backgroundImagePath;
    private String backgroundPath;
    private int backgroundPathId;
    private int checkboxImage;
    private String checkboxImageName;
    private int checkboxMarginBottom;
    private int checkboxMarginLeft;
    private int checkboxMarginRight;
    private int checkboxMarginTop;
    private int clauseColor;
    private int closeButtonImageId;
    private String closeButtonImagePath;
    private String cmccAgreementText;
    private int cmccAgreementTextId;
    private int customAgreement1Color;
    private int customAgreement1Id;
    private String customAgreement1Name;
    private String customAgreement1Url;
    private int customAgreement2Color;
    private int customAgreement2Id;
    private String customAgreement2Name;
    private String customAgreement2Url;
    private int customAgreement3Color;
    private int customAgreement3Id;
    private String customAgreement3Name;
    private String customAgreement3Url;
    private String customPrivacyPre1Text;
    private int customPrivacyPre1TextId;
    private String customPrivacyPre2Text;
    private int customPrivacyPre2TextId;
    private String customPrivacyPre3Text;
    private int customPrivacyPre3TextId;
    private CustomViewsListener customViewClickListener;
    private List<View> customViews;
    private int dialogBackgroundId;
    private String dialogBackgroundPath;
    private int dialogHeight;
    private int dialogOffsetX;
    private int dialogOffsetY;
    private int dialogTextColor;
    private int dialogTextSize;
    private int dialogTitleHeight;
    private int dialogTitleOffset;
    private int dialogWidth;
    private int logBtnHeight;
    private int logBtnImage;
    private String logBtnImageName;
    private int logBtnOffsetBottomY;
    private int logBtnOffsetRightX;
    private int logBtnOffsetX;
    private int logBtnOffsetY;
    private int logBtnText;
    private int logBtnTextColor;
    private int logBtnTextSize;
    private String logBtnTextString;
    private int logBtnWidth;
    private int logoHeight;
    private int logoOffsetBottomY;
    private int logoOffsetRightX;
    private int logoOffsetX;
    private int logoOffsetY;
    private int logoWidth;
    private int navBottomMargin;
    private int navHeight;
    private int navHeightAlt;
    private int navLeftMargin;
    private int navReturnImageId;
    private String navReturnImagePath;
    private int navRightMargin;
    private int navTextColor;
    private int navTitleSize;
    private int numberColor;
    private int numberOffsetBottomY;
    private int numberOffsetRightX;
    private int numberOffsetX;
    private int numberOffsetY;
    private int numberSize;
    private String otherLoginText;
    private int otherLoginTextId;
    private String privacyPart1Text;
    private int privacyPart1TextId;
    private String privacyPart2Text;
    private int privacyPart2TextId;
    private boolean privacyState;
    private ImageView.ScaleType scaleTypeCenter;
    private ImageView.ScaleType scaleTypeCenterCrop;
    private String servicePrivacyText;
    private int servicePrivacyTextId;
    private int sloganOffsetBottomY;
    private int sloganOffsetRightX;
    private int sloganOffsetX;
    private int sloganOffsetY;
    private int sloganTextColor;
    private int sloganTextSize;
    private int startTransitionIn;
    private int startTransitionOut;
    private int switchAccColor;
    private int switchAccOffsetBottomY;
    private int switchAccOffsetRightX;
    private int switchAccOffsetX;
    private int switchAccOffsetY;
    private int switchAccSize;
    private int titleId;
    private String titleText;
    private String toastAgreementText;
    private int toastAgreementTextId;
    private int transitionIn;
    private int transitionOut;
    private boolean agreementAlignParentRight;
    private boolean agreementGravityLeft;
    private boolean agreementHeaderHidden;
    private boolean agreementHidden;
    private boolean agreementTextBold;
    private boolean checkboxHidden;
    private boolean dialogAlignBottom;
    private boolean dialogBackgroundClickClose;
    private boolean dialogBackgroundVisible;
    private boolean dialogHidden;
    private boolean dialogTheme;
    private boolean dialogVisible;
    private boolean fullScreen;
    private boolean immersiveStatusTextBlack;
    private boolean immersiveTheme;
    private boolean logBtnAlignParentRight;
    private boolean logBtnHidden;
    private boolean logBtnTextBold;
    private boolean logoAlignParentRight;
    private boolean logoHidden;
    private boolean navHidden;
    private boolean navLineHidden;
    private boolean navTextBold;
    private boolean navTransparent;
    private boolean numberAlignParentRight;
    private boolean numberHidden;
    private boolean numberTextBold;
    private boolean sloganHidden;
    private boolean sloganTextBold;
    private boolean startTransitionCustom;
    private boolean statusBarHidden;
    private boolean statusBarTransparent;
    private boolean switchAccAlignParentRight;
    private boolean switchAccHidden;
    private boolean switchAccTextBold;
    private boolean transitionCustom;
    private boolean transitionFade;
    private boolean transitionTranslate;
    private boolean transitionTranslateBottom;
    private boolean transitionTranslateRight;
    private boolean transitionZoom;
    private boolean virtualButtonTransparent;

    public int getAgreementBlackColor() {
        return agreementBlackColor;
    }

    public int getAgreementHintType() {
        return agreementHintType;
    }

    public String getAgreementJoinText1() {
        return agreementJoinText1;
    }

    public int getAgreementJoinText1Id() {
        return agreementJoinText1Id;
    }

    public String getAgreementJoinText2() {
        return agreementJoinText2;
    }

    public int getAgreementJoinText2Id() {
        return agreementJoinText2Id;
    }

    public int getAgreementOffsetBottomY() {
        return agreementOffsetBottomY;
    }

    public int getAgreementOffsetRightX() {
        return agreementOffsetRightX;
    }

    public int getAgreementOffsetX() {
        return agreementOffsetX;
    }

    public int getAgreementOffsetY() {
        return agreementOffsetY;
    }

    public String getAgreementPrefixText() {
        return agreementPrefixText;
    }

    public int getAgreementPrefixTextId() {
        return agreementPrefixTextId;
    }

    public float getAgreementSize() {
        return agreementSize;
    }

    public int getAgreementSizeSmall() {
        return agreementSizeSmall;
    }

    public float getAgreementSpacing() {
        return agreementSpacing;
    }

    public String getAgreementSuffixText() {
        return agreementSuffixText;
    }

    public int getAgreementSuffixTextId() {
        return agreementSuffixTextId;
    }

    public String getAgreementText() {
        return agreementText;
    }

    public int getAgreementTextId() {
        return agreementTextId;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundImageId() {
        return backgroundImageId;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public int getBackgroundPathId() {
        return backgroundPathId;
    }

    public int getCheckboxImage() {
        return checkboxImage;
    }

    public String getCheckboxImageName() {
        return checkboxImageName;
    }

    public int getCheckboxMarginBottom() {
        return checkboxMarginBottom;
    }

    public int getCheckboxMarginLeft() {
        return checkboxMarginLeft;
    }

    public int getCheckboxMarginRight() {
        return checkboxMarginRight;
    }

    public int getCheckboxMarginTop() {
        return checkboxMarginTop;
    }

    public int getClauseColor() {
        return clauseColor;
    }

    public int getCloseButtonImageId() {
        return closeButtonImageId;
    }

    public String getCloseButtonImagePath() {
        return closeButtonImagePath;
    }

    public String getCmccAgreementText() {
        return cmccAgreementText;
    }

    public int getCmccAgreementTextId() {
        return cmccAgreementTextId;
    }

    public int getCustomAgreement1Color() {
        return customAgreement1Color;
    }

    public int getCustomAgreement1Id() {
        return customAgreement1Id;
    }

    public String getCustomAgreement1Name() {
        return customAgreement1Name;
    }

    public String getCustomAgreement1Url() {
        return customAgreement1Url;
    }

    public int getCustomAgreement2Color() {
        return customAgreement2Color;
    }

    public int getCustomAgreement2Id() {
        return customAgreement2Id;
    }

    public String getCustomAgreement2Name() {
        return customAgreement2Name;
    }

    public String getCustomAgreement2Url() {
        return customAgreement2Url;
    }

    public int getCustomAgreement3Color() {
        return customAgreement3Color;
    }

    public int getCustomAgreement3Id() {
        return customAgreement3Id;
    }

    public String getCustomAgreement3Name() {
        return customAgreement3Name;
    }

    public String getCustomAgreement3Url() {
        return customAgreement3Url;
    }

    public String getCustomPrivacyPre1Text() {
        return customPrivacyPre1Text;
    }

    public int getCustomPrivacyPre1TextId() {
        return customPrivacyPre1TextId;
    }

    public String getCustomPrivacyPre2Text() {
        return customPrivacyPre2Text;
    }

    public int getCustomPrivacyPre2TextId() {
        return customPrivacyPre2TextId;
    }

    public String getCustomPrivacyPre3Text() {
        return customPrivacyPre3Text;
    }

    public int getCustomPrivacyPre3TextId() {
        return customPrivacyPre3TextId;
    }

    public CustomViewsListener getCustomViewClickListener() {
        return customViewClickListener;
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    public int getDialogBackgroundId() {
        return dialogBackgroundId;
    }

    public String getDialogBackgroundPath() {
        return dialogBackgroundPath;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public int getDialogOffsetX() {
        return dialogOffsetX;
    }

    public int getDialogOffsetY() {
        return dialogOffsetY;
    }

    public int getDialogTextColor() {
        return dialogTextColor;
    }

    public int getDialogTextSize() {
        return dialogTextSize;
    }

    public int getDialogTitleHeight() {
        return dialogTitleHeight;
    }

    public int getDialogTitleOffset() {
        return dialogTitleOffset;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public int getLogBtnHeight() {
        return logBtnHeight;
    }

    public int getLogBtnImage() {
        return logBtnImage;
    }

    public String getLogBtnImageName() {
        return logBtnImageName;
    }

    public int getLogBtnOffsetBottomY() {
        return logBtnOffsetBottomY;
    }

    public int getLogBtnOffsetRightX() {
        return logBtnOffsetRightX;
    }

    public int getLogBtnOffsetX() {
        return logBtnOffsetX;
    }

    public int getLogBtnOffsetY() {
        return logBtnOffsetY;
    }

    public int getLogBtnText() {
        return logBtnText;
    }

    public int getLogBtnTextColor() {
        return logBtnTextColor;
    }

    public int getLogBtnTextSize() {
        return logBtnTextSize;
    }

    public String getLogBtnTextString() {
        return logBtnTextString;
    }

    public int getLogBtnWidth() {
        return logBtnWidth;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public int getLogoOffsetBottomY() {
        return logoOffsetBottomY;
    }

    public int getLogoOffsetRightX() {
        return logoOffsetRightX;
    }

    public int getLogoOffsetX() {
        return logoOffsetX;
    }

    public int getLogoOffsetY() {
        return logoOffsetY;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public int getNavBottomMargin() {
        return navBottomMargin;
    }

    public int getNavHeight() {
        return navHeight;
    }

    public int getNavHeightAlt() {
        return navHeightAlt;
    }

    public int getNavLeftMargin() {
        return navLeftMargin;
    }

    public int getNavReturnImageId() {
        return navReturnImageId;
    }

    public String getNavReturnImagePath() {
        return navReturnImagePath;
    }

    public int getNavRightMargin() {
        return navRightMargin;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public int getNavTitleSize() {
        return navTitleSize;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNumberOffsetBottomY() {
        return numberOffsetBottomY;
    }

    public int getNumberOffsetRightX() {
        return numberOffsetRightX;
    }

    public int getNumberOffsetX() {
        return numberOffsetX;
    }

    public int getNumberOffsetY() {
        return numberOffsetY;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public String getOtherLoginText() {
        return otherLoginText;
    }

    public int getOtherLoginTextId() {
        return otherLoginTextId;
    }

    public String getPrivacyPart1Text() {
        return privacyPart1Text;
    }

    public int getPrivacyPart1TextId() {
        return privacyPart1TextId;
    }

    public String getPrivacyPart2Text() {
        return privacyPart2Text;
    }

    public int getPrivacyPart2TextId() {
        return privacyPart2TextId;
    }

    public boolean getPrivacyState() {
        return privacyState;
    }

    public ImageView.ScaleType getScaleTypeCenter() {
        return scaleTypeCenter;
    }

    public ImageView.ScaleType getScaleTypeCenterCrop() {
        return scaleTypeCenterCrop;
    }

    public String getServicePrivacyText() {
        return servicePrivacyText;
    }

    public int getServicePrivacyTextId() {
        return servicePrivacyTextId;
    }

    public int getSloganOffsetBottomY() {
        return sloganOffsetBottomY;
    }

    public int getSloganOffsetRightX() {
        return sloganOffsetRightX;
    }

    public int getSloganOffsetX() {
        return sloganOffsetX;
    }

    public int getSloganOffsetY() {
        return sloganOffsetY;
    }

    public int getSloganTextColor() {
        return sloganTextColor;
    }

    public int getSloganTextSize() {
        return sloganTextSize;
    }

    public int getStartTransitionIn() {
        return startTransitionIn;
    }

    public int getStartTransitionOut() {
        return startTransitionOut;
    }

    public int getSwitchAccColor() {
        return switchAccColor;
    }

    public int getSwitchAccOffsetBottomY() {
        return switchAccOffsetBottomY;
    }

    public int getSwitchAccOffsetRightX() {
        return switchAccOffsetRightX;
    }

    public int getSwitchAccOffsetX() {
        return switchAccOffsetX;
    }

    public int getSwitchAccOffsetY() {
        return switchAccOffsetY;
    }

    public int getSwitchAccSize() {
        return switchAccSize;
    }

    public int getTitleId() {
        return titleId;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getToastAgreementText() {
        return toastAgreementText;
    }

    public int getToastAgreementTextId() {
        return toastAgreementTextId;
    }

    public int getTransitionIn() {
        return transitionIn;
    }

    public int getTransitionOut() {
        return transitionOut;
    }

    /** Whether a colour resource was given for this agreement (0 is never a resource id). */
    public boolean hasCustomAgreement1Color() {
        return customAgreement1Color != 0;
    }

    /** Whether a colour resource was given for this agreement (0 is never a resource id). */
    public boolean hasCustomAgreement2Color() {
        return customAgreement2Color != 0;
    }

    /** Whether a colour resource was given for this agreement (0 is never a resource id). */
    public boolean hasCustomAgreement3Color() {
        return customAgreement3Color != 0;
    }

    public boolean isAgreementAlignParentRight() {
        return agreementAlignParentRight;
    }

    public boolean isAgreementGravityLeft() {
        return agreementGravityLeft;
    }

    public boolean isAgreementHeaderHidden() {
        return agreementHeaderHidden;
    }

    public boolean isAgreementHidden() {
        return agreementHidden;
    }

    public boolean isAgreementTextBold() {
        return agreementTextBold;
    }

    public boolean isCheckboxHidden() {
        return checkboxHidden;
    }

    public boolean isDialogAlignBottom() {
        return dialogAlignBottom;
    }

    public boolean isDialogBackgroundClickClose() {
        return dialogBackgroundClickClose;
    }

    public boolean isDialogBackgroundVisible() {
        return dialogBackgroundVisible;
    }

    public boolean isDialogHidden() {
        return dialogHidden;
    }

    public boolean isDialogTheme() {
        return dialogTheme;
    }

    public boolean isDialogVisible() {
        return dialogVisible;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isImmersiveStatusTextBlack() {
        return immersiveStatusTextBlack;
    }

    public boolean isImmersiveTheme() {
        return immersiveTheme;
    }

    public boolean isLogBtnAlignParentRight() {
        return logBtnAlignParentRight;
    }

    public boolean isLogBtnHidden() {
        return logBtnHidden;
    }

    public boolean isLogBtnTextBold() {
        return logBtnTextBold;
    }

    public boolean isLogoAlignParentRight() {
        return logoAlignParentRight;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public boolean isNavHidden() {
        return navHidden;
    }

    public boolean isNavLineHidden() {
        return navLineHidden;
    }

    public boolean isNavTextBold() {
        return navTextBold;
    }

    public boolean isNavTransparent() {
        return navTransparent;
    }

    public boolean isNumberAlignParentRight() {
        return numberAlignParentRight;
    }

    public boolean isNumberHidden() {
        return numberHidden;
    }

    public boolean isNumberTextBold() {
        return numberTextBold;
    }

    public boolean isSloganHidden() {
        return sloganHidden;
    }

    public boolean isSloganTextBold() {
        return sloganTextBold;
    }

    public boolean isStartTransitionCustom() {
        return startTransitionCustom;
    }

    public boolean isStatusBarHidden() {
        return statusBarHidden;
    }

    public boolean isStatusBarTransparent() {
        return statusBarTransparent;
    }

    public boolean isSwitchAccAlignParentRight() {
        return switchAccAlignParentRight;
    }

    public boolean isSwitchAccHidden() {
        return switchAccHidden;
    }

    public boolean isSwitchAccTextBold() {
        return switchAccTextBold;
    }

    public boolean isTransitionCustom() {
        return transitionCustom;
    }

    public boolean isTransitionFade() {
        return transitionFade;
    }

    public boolean isTransitionTranslate() {
        return transitionTranslate;
    }

    public boolean isTransitionTranslateBottom() {
        return transitionTranslateBottom;
    }

    public boolean isTransitionTranslateRight() {
        return transitionTranslateRight;
    }

    public boolean isTransitionZoom() {
        return transitionZoom;
    }

    public boolean isVirtualButtonTransparent() {
        return virtualButtonTransparent;
    }
}
