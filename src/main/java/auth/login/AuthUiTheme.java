/*
 * Builds the look of the one-key login authorization page in three forms: an AuthThemeConfig, an
 * AuthPageConfig carrying layout, view ids and exit transition, and UiConfigBuilder2 builders for
 * portrait and landscape pages. Default colors, sizes, drawables and strings are held as resource
 * ids in static fields, which private factories turn into default builders. Each public getter
 * starts from such a default and, when given caller settings, lays each caller value over it with
 * the matching static id as the fallback. getPageConfig takes no argument and reads its animation
 * choice from the UiSettingsHolder singleton instead. Callers reach the getters through one lazily
 * created shared instance.
 */
package auth.login;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.chinatelecom.account.sdk.AuthPageConfig;

import com.cmic.sso.sdk.AuthThemeConfig;

import app.bitmap.ResourceHelper;
import net.sdk.SdkConfig;
import sdk.verify.api.model.AuthParams;
import sdk.verify.api.model.ConfigInfo2;
import auth.core.UiSettingsHolder;
import auth.onekey.login.ui.operator.config.UiConfigBuilder2;
import auth.onekey.login.util.ResourceUtils;

/**
 * 统一授权页 UI 主题工厂（运营商 SDK 的 AuthThemeConfig、AuthPageConfig 以及 UiConfigBuilder2 的构造）
 */
public class AuthUiTheme {

    /**
     * Holds the one instance handed out by getInstance. The class keeps no per-instance fields, so
     * each getter's result depends only on its argument, the static ids and what UiSettingsHolder
     * holds at call time.
     */
    private static AuthUiTheme instance;

    // 单例
    private AuthUiTheme() {}

    /**
     * Creates the instance on first use with a double check: the outer null test avoids taking the
     * lock once the instance exists, and the inner test, run under the class lock, stops two
     * threads that both saw null from each creating an instance.
     */
    public static AuthUiTheme getInstance() {
        if (instance == null) {
            synchronized (AuthUiTheme.class) {
                // Reached by at most one thread for the first creation, because the second null
                // test runs inside the lock, after any earlier creation has finished.
                if (instance == null) {
                    instance = new AuthUiTheme();
                }
            }
        }
        // Later calls return this same object, so all callers share it.
        return instance;
    }

    /**
     * Every static id below is looked up by name once, when the class is initialized, using
     * whatever Context SdkConfig.getContext() returns at that moment. Because the fields are
     * final, a later change of context or resources does not refresh them. They hold ids, not
     * values: each config build turns them into real colors, sizes, strings or drawables through
     * ResourceUtils.
     */
    public static final int commonBgColor = ResourceHelper.getColorId(SdkConfig.getContext(), "yjyz_common_bg");
    /**
     * Default text color of the nav title, the phone number, the agreement's dark text and the
     * dialog text, and the fallback for each of these when the caller leaves it unset.
     */
    public static final int blackTextColor = ResourceHelper.getColorId(SdkConfig.getContext(), "yjyz_text_color_common_black");
    public static final int closeButtonImage = ResourceHelper.getDrawableId(SdkConfig.getContext(), "yjyz_page_one_key_login_close");
    public static final int logoImage = ResourceHelper.getDrawableId(SdkConfig.getContext(), "yjyz_page_one_key_login_logo");
    /**
     * Dimension ids are looked up through ResourceUtils.getDimenId, which is passed no Context.
     * Colors, drawables, strings, layouts, view ids and animations go through ResourceHelper with
     * the SDK context.
     */
    public static final int mediumTextSize = ResourceUtils.getDimenId("yjyz_text_size_m");
    /**
     * grayTextColor, clauseBaseColor and secondaryTextColor all look up the same color name, so
     * the three fields hold the same id.
     */
    public static final int grayTextColor = ResourceHelper.getColorId(SdkConfig.getContext(), "yjyz_text_color_common_gray");
    /**
     * Default color of the switch-account (other login) text in both orientations, used when the
     * caller gives no switch-account color.
     */
    public static final int blueTextColor = ResourceHelper.getColorId(SdkConfig.getContext(), "yjyz_text_color_blue");
    /**
     * Fixed base color of clause text in the AuthThemeConfig. getThemeConfig does not let the
     * caller override it; only the highlight color can change.
     */
    public static final int clauseBaseColor = ResourceHelper.getColorId(SdkConfig.getContext(), "yjyz_text_color_common_gray");
    /**
     * Main accent color. It is the default clause highlight, the default agreement color and the
     * default color of all three custom agreements, and it is the fallback each time a caller
     * color for these is missing.
     */
    public static final int mainColor = ResourceHelper.getColorId(SdkConfig.getContext(), "yjyz_main_color");
    /**
     * Used as the login button drawable in both theme forms: as a drawable path for the
     * AuthThemeConfig and as a drawable for UiConfigBuilder2.
     */
    public static final int rectangleShape = ResourceHelper.getDrawableId(SdkConfig.getContext(), "yjyz_shape_rectangle");
    /**
     * Default login button text for both the carrier theme and the page builders, replaced when
     * the caller gives its own text id or string.
     */
    public static final int loginButtonText = ResourceHelper.getStringId(SdkConfig.getContext(), "yjyz_page_one_key_login_login");
    public static final int whiteTextColor = ResourceHelper.getColorId(SdkConfig.getContext(), "yjyz_text_color_common_white");
    /**
     * One drawable serves as both the checked and unchecked image in the AuthThemeConfig and as
     * the checkbox image in UiConfigBuilder2, unless the caller supplies a checkbox image.
     */
    public static final int checkboxSelector = ResourceHelper.getDrawableId(SdkConfig.getContext(), "customized_checkbox_selector");
    /**
     * Looks up the same string name as otherLoginLabel; the builders in this class read
     * otherLoginLabel for the switch-account text.
     */
    public static final int otherLoginText = ResourceHelper.getStringId(SdkConfig.getContext(), "yjyz_page_one_key_login_other_login");
    /**
     * Fallback names for the three custom agreements. They are used only when the caller supplies
     * a URL together with an id or a name for that agreement.
     */
    public static final int customAgreement1Text = ResourceHelper.getStringId(SdkConfig.getContext(), "yjyz_page_one_key_login_agreement_customize_1");
    public static final int customAgreement2Text = ResourceHelper.getStringId(SdkConfig.getContext(), "yjyz_page_one_key_login_agreement_customize_2");
    public static final int customAgreement3Text = ResourceHelper.getStringId(SdkConfig.getContext(), "yjyz_page_one_key_login_agreement_customize_3");
    /**
     * Holds a drawable id, not a color, despite the field name. It is the default background image
     * of both page layouts and the fallback when the caller gives no background image id or path.
     */
    public static final int backgroundColor = ResourceHelper.getDrawableId(SdkConfig.getContext(), "yjyz_background");
    /**
     * Logo width and height are shared by portrait and landscape. Only the vertical logo offset
     * has a landscape variant.
     */
    public static final int logoWidth = ResourceUtils.getDimenId("yjyz_logo_width");
    public static final int logoHeight = ResourceUtils.getDimenId("yjyz_logo_height");
    public static final int logoOffsetY = ResourceUtils.getDimenId("yjyz_logo_offset_y");
    public static final int numberFieldOffsetY = ResourceUtils.getDimenId("yjyz_number_field_offset_y");
    /**
     * Default vertical offset of the switch-account text in portrait pages; landscape uses
     * landSwitchAccOffsetY.
     */
    public static final int switchAccOffsetY = ResourceUtils.getDimenId("yjyz_switch_acc_offset_y");
    public static final int otherLoginLabel = ResourceHelper.getStringId(SdkConfig.getContext(), "yjyz_page_one_key_login_other_login");
    /**
     * Text of the toast about the agreement, used when the caller gives none.
     */
    public static final int toastAgreementText = ResourceHelper.getStringId(SdkConfig.getContext(), "yjyz_page_one_key_login_toast_agreement");
    public static final int agreementOffsetY = ResourceUtils.getDimenId("yjyz_agreement_offset_y");
    /**
     * The agreement text pieces from here to privacyPart2Text are each passed to UiConfigBuilder2
     * as a default and can be replaced by a caller string id or a caller string.
     */
    public static final int cmccAgreementText = ResourceHelper.getStringId(SdkConfig.getContext(), "yjyz_page_one_key_login_agreement_tv_cmcc");
    public static final int agreementText = ResourceHelper.getStringId(SdkConfig.getContext(), "yjyz_page_one_key_login_agreement_tv");
    public static final int servicePrivacyText = ResourceHelper.getStringId(SdkConfig.getContext(), "yjyz_service_and_privacy");
    public static final int privacyPart1Text = ResourceHelper.getStringId(SdkConfig.getContext(), "yjyz_page_one_key_login_privacy_part1");
    public static final int customPrivacyPre1Text = ResourceHelper.getStringId(SdkConfig.getContext(), "yjyz_page_one_key_login_cus_privacy_pre_1");
    public static final int customPrivacyPre2Text = ResourceHelper.getStringId(SdkConfig.getContext(), "yjyz_page_one_key_login_cus_privacy_pre_2");
    public static final int customPrivacyPre3Text = ResourceHelper.getStringId(SdkConfig.getContext(), "yjyz_page_one_key_login_cus_privacy_pre_3");
    public static final int privacyPart2Text = ResourceHelper.getStringId(SdkConfig.getContext(), "yjyz_page_one_key_login_privacy_part2");
    /**
     * Small text size: default for the nav title, the switch-account text, the login button text
     * and the dialog text.
     */
    public static final int smallTextSize = ResourceUtils.getDimenId("yjyz_text_size_s");
    /**
     * Extra-small text size: default for the slogan text and for the small agreement text size.
     */
    public static final int extraSmallTextSize = ResourceUtils.getDimenId("yjyz_text_size_xs");
    /**
     * Login button height, shared by both orientations; only the width and vertical offset have
     * landscape variants.
     */
    public static final int loginButtonHeight = ResourceUtils.getDimenId("yjyz_login_btn_height");
    public static final int loginButtonOffsetY = ResourceUtils.getDimenId("yjyz_login_btn_offset_y");
    /**
     * Same id as grayTextColor; used as the default slogan text color.
     */
    public static final int secondaryTextColor = ResourceHelper.getColorId(SdkConfig.getContext(), "yjyz_text_color_common_gray");
    /**
     * titleBarHeight and titleBarHeightAlt look up the same dimension name, so the nav height, its
     * alternate height, the dialog title height and the dialog title offset all default to one
     * value.
     */
    public static final int titleBarHeight = ResourceUtils.getDimenId("yjyz_height_title_bar");
    public static final int titleBarHeightAlt = ResourceUtils.getDimenId("yjyz_height_title_bar");
    /**
     * Landscape placement ids. In this class they are read by createLandscapeConfig and
     * getFallbackThemeConfig; the landscape defaults differ from portrait only in these offsets,
     * the login button width and the slogan bottom offset.
     */
    public static final int landLogoOffsetY = ResourceUtils.getDimenId("yjyz_logo_land_offset_y");
    public static final int landNumberFieldOffsetY = ResourceUtils.getDimenId("yjyz_number_field_land_offset_y");
    public static final int landSwitchAccOffsetY = ResourceUtils.getDimenId("yjyz_switch_acc_land_offset_y");
    public static final int landAgreementOffsetY = ResourceUtils.getDimenId("yjyz_agreement_land_offset_y");
    /**
     * Landscape login button width. Portrait has no width default and passes -1 instead.
     */
    public static final int landLoginButtonWidth = ResourceUtils.getDimenId("yjyz_login_btn_land_width");
    public static final int landLoginButtonOffsetY = ResourceUtils.getDimenId("yjyz_login_btn_land_offset_y");
    /**
     * Landscape slogan bottom offset, used where portrait uses the fixed number 30.
     */
    public static final int landSloganBottomOffsetY = ResourceUtils.getDimenId("yjyz_slogan_land_offset_bottom_y");
    /**
     * Portrait dialog Y offsets. They are the fallbacks of logo, number, switch-account, login
     * button and agreement Y in getLoginViewConfig when the caller asks for a dialog theme.
     */
    public static final int dialogLogoOffsetY = ResourceUtils.getDimenId("yjyz_logo_dialog_offset_y");
    public static final int dialogNumberFieldOffsetY = ResourceUtils.getDimenId("yjyz_number_field_dialog_offset_y");
    public static final int dialogSwitchAccOffsetY = ResourceUtils.getDimenId("yjyz_switch_acc_dialog_offset_y");
    public static final int dialogAgreementOffsetY = ResourceUtils.getDimenId("yjyz_agreement_dialog_offset_y");
    public static final int dialogLoginButtonOffsetY = ResourceUtils.getDimenId("yjyz_login_btn_dialog_offset_y");
    /**
     * Dialog X offsets. They are read only for bottom-aligned dialogs, and the landscape
     * bottom-aligned dialog borrows them as its X fallbacks as well.
     */
    public static final int dialogLogoOffsetX = ResourceUtils.getDimenId("yjyz_logo_dialog_offset_x");
    public static final int dialogNumberFieldOffsetX = ResourceUtils.getDimenId("yjyz_number_field_dialog_offset_x");
    public static final int dialogSwitchAccOffsetX = ResourceUtils.getDimenId("yjyz_switch_acc_dialog_offset_x");
    /**
     * Y fallbacks for a portrait dialog that is also aligned to the bottom; they are applied
     * after, and in place of, the plain dialog Y fallbacks.
     */
    public static final int dialogLogoBottomOffsetY = ResourceUtils.getDimenId("yjyz_logo_align_bottom_dialog_offset_y");
    public static final int dialogNumberFieldBottomOffsetY = ResourceUtils.getDimenId("yjyz_number_align_bottom_field_dialog_offset_y");
    public static final int dialogSwitchAccBottomOffsetY = ResourceUtils.getDimenId("yjyz_switch_acc_align_bottom_dialog_offset_y");
    public static final int dialogLoginButtonBottomOffsetY = ResourceUtils.getDimenId("yjyz_login_btn_align_bottom_dialog_offset_y");
    public static final int dialogAgreementBottomOffsetY = ResourceUtils.getDimenId("yjyz_agreement_align_bottom_dialog_offset_y");
    public static final int dialogAgreementBottomOffsetX = ResourceUtils.getDimenId("yjyz_agreement_align_bottom_dialog_offset_x");
    /**
     * Landscape dialog offsets, used by getFallbackThemeConfig. Its dialog branch sets X as well
     * as Y for logo, number and switch-account even when the dialog is not bottom aligned.
     */
    public static final int landDialogLogoOffsetX = ResourceUtils.getDimenId("yjyz_logo_land_dialog_offset_x");
    public static final int landDialogLogoOffsetY = ResourceUtils.getDimenId("yjyz_logo_land_dialog_offset_y");
    public static final int landDialogNumberFieldOffsetX = ResourceUtils.getDimenId("yjyz_number_land_field_dialog_offset_x");
    public static final int landDialogNumberFieldOffsetY = ResourceUtils.getDimenId("yjyz_number_land_field_dialog_offset_y");
    public static final int landDialogSwitchAccOffsetX = ResourceUtils.getDimenId("yjyz_switch_acc_land_dialog_offset_x");
    public static final int landDialogSwitchAccOffsetY = ResourceUtils.getDimenId("yjyz_switch_acc_land_dialog_offset_y");
    public static final int landDialogAgreementOffsetY = ResourceUtils.getDimenId("yjyz_agreement_land_dialog_offset_y");
    public static final int landDialogLoginButtonOffsetY = ResourceUtils.getDimenId("yjyz_login_btn_land_dialog_offset_y");
    /**
     * Y fallbacks for a bottom-aligned landscape dialog, set after the plain landscape dialog
     * values.
     */
    public static final int landDialogLogoBottomOffsetY = ResourceUtils.getDimenId("yjyz_logo_align_bottom_land_dialog_offset_y");
    public static final int landDialogNumberFieldBottomOffsetY = ResourceUtils.getDimenId("yjyz_number_align_bottom_field_land_dialog_offset_y");
    public static final int landDialogSwitchAccBottomOffsetY = ResourceUtils.getDimenId("yjyz_switch_acc_align_bottom_land_dialog_offset_y");
    public static final int landDialogLoginButtonBottomOffsetY = ResourceUtils.getDimenId("yjyz_login_btn_align_bottom_land_dialog_offset_y");
    public static final int landDialogAgreementBottomOffsetY = ResourceUtils.getDimenId("yjyz_agreement_align_bottom_land_dialog_offset_y");
    public static final int landDialogAgreementBottomOffsetX = ResourceUtils.getDimenId("yjyz_agreement_align_bottom_land_dialog_offset_x");
    /**
     * Slogan X and Y fallbacks, read only in the bottom-aligned landscape dialog case, where the
     * slogan's bottom offset falls back to -1.
     */
    public static final int landDialogSloganBottomOffsetX = ResourceUtils.getDimenId("yjyz_slogan_align_bottom_land_dialog_offset_x");
    public static final int landDialogSloganBottomOffsetY = ResourceUtils.getDimenId("yjyz_slogan_align_bottom_land_dialog_offset_y");
    /**
     * Dialog size and position. They are applied only inside the dialog-theme branches of the two
     * page getters; the full-screen defaults set none of them.
     */
    public static final int dialogWidth = ResourceUtils.getDimenId("yjyz_dialog_width");
    public static final int dialogHeight = ResourceUtils.getDimenId("yjyz_dialog_height");
    public static final int dialogOffsetX = ResourceUtils.getDimenId("yjyz_dialog_offset_x");
    public static final int dialogOffsetY = ResourceUtils.getDimenId("yjyz_dialog_offset_y");
    /**
     * Dialog height fallback used only for a bottom-aligned landscape dialog; every other dialog
     * falls back to dialogHeight.
     */
    public static final int landDialogHeight = ResourceUtils.getDimenId("yjyz_land_dialog_height");
    /**
     * Default dialog background drawable, replaced when the caller gives a dialog background id or
     * path.
     */
    public static final int dialogBackground = ResourceHelper.getDrawableId(SdkConfig.getContext(), "yjyz_dialog_background");

    /** 默认主题 建造 **/
    private AuthThemeConfig.Builder createThemeBuilder() {
        // Screen height in pixels. It is converted to dp below so that the three vertical offsets
        // of the carrier theme scale with the screen rather than coming from dimension resources.
        int screenH = ResourceHelper.getScreenHeight(SdkConfig.getContext());
        // Example: if pxToDp returns 800, the number field sits at (int)(0.2*800)=160, the login
        // button at 280 and the privacy text at 344. The int casts drop fractions, so 733 gives
        // 146, 256 and 315.
        double dp = ResourceHelper.pxToDp(SdkConfig.getContext(), screenH);
        // Returned unbuilt so that getThemeConfig can lay caller values over it before calling
        // build. The privacy box starts checked here, while the UiConfigBuilder2 defaults start it
        // unchecked. getThemeConfig never resets the three offsets, so they always come from the
        // screen height.
        return new AuthThemeConfig.Builder()
                .setNavTextColor(ResourceUtils.getColor(AuthUiTheme.blackTextColor))
                .setNumberColor(ResourceUtils.getColor(AuthUiTheme.blackTextColor))
                .setNumberSize(ResourceUtils.getDimen(mediumTextSize))
                .setLogBtnImgPath(ResourceUtils.getDrawablePath(rectangleShape))
                .setLogBtnText(ResourceUtils.getString(loginButtonText))
                .setLogBtnTextColor(ResourceUtils.getColor(whiteTextColor))
                .setPrivacyState(true)
                .setClauseColor(ResourceUtils.getColor(clauseBaseColor), ResourceUtils.getColor(mainColor))
                .setUncheckedImgPath(ResourceUtils.getDrawablePath(checkboxSelector))
                .setCheckedImgPath(ResourceUtils.getDrawablePath(checkboxSelector))
                .setNumFieldOffsetY((int)(0.2d*dp))
                .setLogBtnOffsetY((int)(0.35d*dp))
                .setPrivacyOffsetY((int)(dp*0.43d));
    }

    /** 竖屏 **/
    private UiConfigBuilder2 createPortraitConfig() {
        // Portrait defaults for UiConfigBuilder2. The value -1 is what this class passes for an
        // offset, margin or width it leaves unset, and getLoginViewConfig uses the same -1 as
        // fallback. The nav bar is hidden, the title empty, the privacy box unchecked, every
        // animation and the dialog theme off, and the agreement hint type is 0. The slogan has no
        // top offset and a bottom offset of the plain number 30. The background path comes from
        // the logo drawable through ResourceUtils.getBackgroundPath.
        return new UiConfigBuilder2().setBackgroundColor(ResourceUtils.getColor(commonBgColor)).setTitle("")
                .setTitleColor(ResourceUtils.getColor(blackTextColor)).setNavReturnImage(ResourceUtils.getDrawable(closeButtonImage)).setNavHidden(true)
                .setNavLineHidden(false).setNavTransparent(false).setNavTitleSize(ResourceUtils.getDimen(smallTextSize))
                .setNavHeight(ResourceUtils.getDimen(titleBarHeight)).setNavHeightAlt(ResourceUtils.getDimen(titleBarHeightAlt)).setNavLeftMargin(-1).setNavRightMargin(-1)
                .setNavBottomMargin(-1).setBackgroundImage(ResourceUtils.getDrawable(backgroundColor)).setStatusBarTransparent(false).setBackgroundPath(ResourceUtils
                        .getBackgroundPath(logoImage))
                // logo
                .setLogoHidden(false).setLogoWidth(ResourceUtils.getDimen(logoWidth)).setLogoHeight(ResourceUtils.getDimen(logoHeight)).setLogoOffsetX(-1)
                .setLogoOffsetY(ResourceUtils.getDimen(logoOffsetY)).setLogoOffsetRightX(-1).setLogoOffsetBottomY(-1).setLogoAlignParentRight(false)
                // phone number
                .setNumberColor(ResourceUtils.getColor(blackTextColor)).setNumberSize(ResourceUtils.getDimen(mediumTextSize)).setNumberOffsetX(-1)
                .setNumberOffsetY(ResourceUtils.getDimen(numberFieldOffsetY)).setNumberHidden(false).setNumberOffsetRightX(-1).setNumberOffsetBottomY(-1)
                .setNumberAlignParentRight(false)
                // switch account
                .setSwitchAccColor(ResourceUtils.getColor(blueTextColor)).setSwitchAccSize(ResourceUtils.getDimen(smallTextSize)).setSwitchAccHidden(false)
                .setSwitchAccOffsetX(-1).setSwitchAccOffsetY(ResourceUtils.getDimen(switchAccOffsetY)).setOtherLoginText(ResourceUtils.getString(otherLoginLabel))
                .setSwitchAccOffsetRightX(-1).setSwitchAccOffsetBottomY(-1).setSwitchAccAlignParentRight(false)
                // login button
                .setLoginButtonImage(ResourceUtils.getDrawable(rectangleShape)).setLoginButtonText(ResourceUtils.getString(loginButtonText))
                .setLoginButtonTextColor(ResourceUtils.getColor(whiteTextColor)).setLoginButtonSize(ResourceUtils.getDimen(smallTextSize)).setLoginButtonWidth(-1)
                .setLoginButtonHeight(ResourceUtils.getDimen(loginButtonHeight)).setLoginButtonOffsetX(-1).setLoginButtonOffsetY(ResourceUtils.getDimen(loginButtonOffsetY))
                .setLoginButtonHidden(false).setLoginButtonOffsetRightX(-1).setLoginButtonOffsetBottomY(-1).setLoginButtonAlignParentRight(false)
                // agreement
                .setPrivacyState(false).setAgreementColor(ResourceUtils.getColor(mainColor)).setCheckboxImage(ResourceUtils.getDrawable(checkboxSelector))
                .setCheckboxHidden(false).setAgreementSize(1.0F).setAgreementSpacing(1.0F).setAgreementOffsetX(-1).setAgreementOffsetRightX(-1)
                .setAgreementOffsetY(ResourceUtils.getDimen(agreementOffsetY)).setAgreementOffsetBottomY(-1)
                .setAgreementBlackColor(ResourceUtils.getColor(blackTextColor)).setAgreementHidden(false).setAgreementSizeSmall(ResourceUtils.getDimen(extraSmallTextSize))
                .setAgreementGravityLeft(false).setAgreementAlignParentRight(false)
                .setCmccAgreementText(ResourceUtils.getString(cmccAgreementText)).setServicePrivacyText(ResourceUtils.getString(servicePrivacyText))
                .setAgreementText(ResourceUtils.getString(agreementText)).setPrivacyPart1Text(ResourceUtils.getString(privacyPart1Text))
                .setCustomPrivacyPre1Text(ResourceUtils.getString(customPrivacyPre1Text)).setCustomPrivacyPre2Text(ResourceUtils.getString(customPrivacyPre2Text))
                .setCustomPrivacyPre3Text(ResourceUtils.getString(customPrivacyPre3Text)).setPrivacyPart2Text(ResourceUtils.getString(privacyPart2Text))
                .setAgreementHeaderHidden(false)
                // slogan
                .setSloganTextColor(ResourceUtils.getColor(secondaryTextColor)).setSloganTextSize(ResourceUtils.getDimen(extraSmallTextSize))
                .setSloganOffsetX(-1).setSloganOffsetY(-1).setSloganOffsetBottomY(30).setSloganOffsetRightX(-1).setSloganHidden(false)
                // custom agreement colors
                .setCustomAgreement1Color(ResourceUtils.getColor(mainColor)).setCustomAgreement2Color(ResourceUtils.getColor(mainColor))
                .setCustomAgreement3Color(ResourceUtils.getColor(mainColor))
                // dialog and animations
                .setDialogTheme(false).setDialogAlignBottom(false).setTranslateAnim(false).setRightTranslateAnim(false).setBottomTranslateAnim(false)
                .setZoomAnim(false).setFadeAnim(false).setAgreementHintType(0)
                .setToastAgreementText(ResourceUtils.getString(toastAgreementText))
                .setScaleTypeCenter(ImageView.ScaleType.CENTER_INSIDE).setScaleTypeCenterCrop(ImageView.ScaleType.CENTER_INSIDE)
                // close button and title bar
                .setCloseButtonImage(ResourceUtils.getDrawable(closeButtonImage)).setDialogHidden(false).setDialogVisible(false)
                .setDialogTitleHeight(ResourceUtils.getDimen(titleBarHeight)).setDialogTitleOffset(ResourceUtils.getDimen(titleBarHeightAlt))
                .setDialogTextColor(ResourceUtils.getColor(blackTextColor)).setDialogTextSize(ResourceUtils.getDimen(smallTextSize)).setDialogBackgroundVisible(false);
    }

    /** 横屏 **/
    private UiConfigBuilder2 createLandscapeConfig() {
        // Landscape defaults. They match the portrait ones except for the land* vertical offsets
        // of logo, number, switch-account, login button and agreement, a login button width from
        // landLoginButtonWidth instead of -1, and a slogan bottom offset from
        // landSloganBottomOffsetY instead of 30. setAgreementHeaderHidden(false) is passed twice,
        // with the same value each time.
        return new UiConfigBuilder2().setBackgroundColor(ResourceUtils.getColor(commonBgColor)).setTitle("")
                .setTitleColor(ResourceUtils.getColor(blackTextColor)).setNavReturnImage(ResourceUtils.getDrawable(closeButtonImage)).setNavHidden(true)
                .setNavLineHidden(false).setNavTitleSize(ResourceUtils.getDimen(smallTextSize)).setNavTransparent(false)
                .setNavHeight(ResourceUtils.getDimen(titleBarHeight)).setNavHeightAlt(ResourceUtils.getDimen(titleBarHeightAlt)).setNavLeftMargin(-1).setNavRightMargin(-1)
                .setNavBottomMargin(-1).setBackgroundImage(ResourceUtils.getDrawable(backgroundColor)).setStatusBarTransparent(false).setBackgroundPath(ResourceUtils
                        .getBackgroundPath(logoImage))

                .setLogoHidden(false).setLogoWidth(ResourceUtils.getDimen(logoWidth)).setLogoHeight(ResourceUtils.getDimen(logoHeight)).setLogoOffsetX(-1)
                .setLogoOffsetY(ResourceUtils.getDimen(landLogoOffsetY)).setLogoOffsetRightX(-1).setLogoOffsetBottomY(-1).setLogoAlignParentRight(false)

                .setNumberColor(ResourceUtils.getColor(blackTextColor)).setNumberSize(ResourceUtils.getDimen(mediumTextSize)).setNumberOffsetX(-1)
                .setNumberOffsetY(ResourceUtils.getDimen(landNumberFieldOffsetY)).setNumberOffsetRightX(-1).setNumberOffsetBottomY(-1).setNumberHidden(false)
                .setNumberAlignParentRight(false)

                .setSwitchAccColor(ResourceUtils.getColor(blueTextColor)).setSwitchAccSize(ResourceUtils.getDimen(smallTextSize)).setSwitchAccHidden(false)
                .setSwitchAccOffsetX(-1).setSwitchAccOffsetY(ResourceUtils.getDimen(landSwitchAccOffsetY))
                .setOtherLoginText(ResourceUtils.getString(otherLoginLabel)).setSwitchAccOffsetRightX(-1)
                .setSwitchAccOffsetBottomY(-1).setSwitchAccAlignParentRight(false)

                .setLoginButtonImage(ResourceUtils.getDrawable(rectangleShape)).setLoginButtonText(ResourceUtils.getString(loginButtonText))
                .setLoginButtonTextColor(ResourceUtils.getColor(whiteTextColor)).setLoginButtonSize(ResourceUtils.getDimen(smallTextSize))
                .setLoginButtonWidth(ResourceUtils.getDimen(landLoginButtonWidth)).setLoginButtonHeight(ResourceUtils.getDimen(loginButtonHeight)).setLoginButtonOffsetX(-1)
                .setLoginButtonOffsetY(ResourceUtils.getDimen(landLoginButtonOffsetY)).setLoginButtonOffsetRightX(-1).setLoginButtonOffsetBottomY(-1)
                .setLoginButtonAlignParentRight(false).setLoginButtonHidden(false).setPrivacyState(false)

                .setAgreementColor(ResourceUtils.getColor(mainColor)).setCheckboxImage(ResourceUtils.getDrawable(checkboxSelector)).setCheckboxHidden(false)
                .setAgreementSize(1.0F).setAgreementSpacing(1.0F).setAgreementOffsetX(-1).setAgreementOffsetRightX(-1)
                .setAgreementOffsetY(ResourceUtils.getDimen(landAgreementOffsetY)).setAgreementOffsetBottomY(-1)
                .setAgreementBlackColor(ResourceUtils.getColor(blackTextColor)).setAgreementHidden(false).setAgreementAlignParentRight(false)
                .setAgreementGravityLeft(false).setAgreementSizeSmall(ResourceUtils.getDimen(extraSmallTextSize))
                .setCmccAgreementText(ResourceUtils.getString(cmccAgreementText))
                .setServicePrivacyText(ResourceUtils.getString(servicePrivacyText))
                .setAgreementText(ResourceUtils.getString(agreementText))
                .setPrivacyPart1Text(ResourceUtils.getString(privacyPart1Text))
                .setCustomPrivacyPre1Text(ResourceUtils.getString(customPrivacyPre1Text))
                .setCustomPrivacyPre2Text(ResourceUtils.getString(customPrivacyPre2Text))
                .setCustomPrivacyPre3Text(ResourceUtils.getString(customPrivacyPre3Text))
                .setPrivacyPart2Text(ResourceUtils.getString(privacyPart2Text)).setAgreementHeaderHidden(false)
                .setSloganTextColor(ResourceUtils.getColor(secondaryTextColor)).setSloganTextSize(ResourceUtils.getDimen(extraSmallTextSize))
                .setSloganOffsetX(-1).setSloganOffsetY(-1).setSloganOffsetBottomY(ResourceUtils.getDimen(landSloganBottomOffsetY))
                .setSloganOffsetRightX(-1).setSloganHidden(false).setAgreementHeaderHidden(false)
                .setCustomAgreement1Color(ResourceUtils.getColor(mainColor)).setCustomAgreement2Color(ResourceUtils.getColor(mainColor))
                .setCustomAgreement3Color(ResourceUtils.getColor(mainColor))
                .setTranslateAnim(false).setRightTranslateAnim(false).setBottomTranslateAnim(false).setZoomAnim(false).setFadeAnim(false)
                .setDialogTheme(false).setDialogAlignBottom(false).setAgreementHintType(0)
                .setToastAgreementText(ResourceUtils.getString(toastAgreementText))
                .setScaleTypeCenter(ImageView.ScaleType.CENTER_INSIDE).setScaleTypeCenterCrop(ImageView.ScaleType.CENTER_INSIDE)
                .setCloseButtonImage(ResourceUtils.getDrawable(closeButtonImage)).setDialogHidden(false).setDialogVisible(false)
                .setDialogTitleHeight(ResourceUtils.getDimen(titleBarHeight)).setDialogTitleOffset(ResourceUtils
                        .getDimen(titleBarHeightAlt))
                .setDialogTextColor(ResourceUtils.getColor(blackTextColor)).setDialogTextSize(ResourceUtils.getDimen(smallTextSize)).setDialogBackgroundVisible(false);
    }

    /**
     * 获取 营运商 主题配置（页面配置）
     */
    public AuthThemeConfig getThemeConfig(AuthParams srcAuthParams) {
        // Starts from the screen-scaled carrier defaults. With a null argument these defaults are
        // built and returned unchanged.
        AuthThemeConfig.Builder builder = createThemeBuilder();
        AuthParams cfg = srcAuthParams;
        // All caller overrides sit inside this null check, so a null argument is allowed and
        // yields the pure defaults.
        if (cfg != null) {
            // Each resolve call receives the caller's value first and this class's default id
            // second, so an unset caller field falls back to the same default createThemeBuilder
            // used. Privacy state is copied as is with no fallback. One caller checkbox image
            // feeds both the checked and unchecked paths.
            builder
                    .setNavTextColor(ResourceUtils.resolveColor(cfg.getNavTextColor(), AuthUiTheme.blackTextColor))           // set title text color
                    .setNumberColor(ResourceUtils.resolveColor(cfg.getNumberColor(), AuthUiTheme.blackTextColor))            // set phone text color
                    .setNumberSize(ResourceUtils.resolveDimen(cfg.getNumberSize(), AuthUiTheme.mediumTextSize))                // set phone text size
                    .setLogBtnImgPath(ResourceUtils.resolvePath(cfg.getLogBtnImage(), AuthUiTheme.rectangleShape))  // set button background
                    .setLogBtnText(ResourceUtils.resolveText(cfg.getLogBtnText(), AuthUiTheme.loginButtonText))               // set button text
                    .setLogBtnTextColor(ResourceUtils.resolveColor(cfg.getLogBtnTextColor(), AuthUiTheme.whiteTextColor))    // set button text color
                    .setPrivacyState(cfg.getPrivacyState())                                          // privacy check box state
                    .setClauseColor(ResourceUtils.getColor(AuthUiTheme.clauseBaseColor),
                            ResourceUtils.resolveColor(cfg.getClauseColor(), AuthUiTheme.mainColor))    // set clause colors
                    .setUncheckedImgPath(ResourceUtils.resolvePath(cfg.getCheckboxImage(), AuthUiTheme.checkboxSelector))   // set unchecked image
                    .setCheckedImgPath(ResourceUtils.resolvePath(cfg.getCheckboxImage(), AuthUiTheme.checkboxSelector));      // set checked image
            // A custom clause is added only when both a positive string resource id and a
            // non-empty URL are given. Unlike getLoginViewConfig, a plain name string is not
            // accepted here, and only the first two custom agreements are carried over. Example:
            // id 0 with a URL, or id 5 with an empty URL, adds nothing.
            if (cfg.getCustomAgreement1Id() > 0 && !TextUtils.isEmpty(cfg.getCustomAgreement1Url())) {
                // The clause name is read from the caller's resource id at build time, so the id
                // must point to a string resource.
                builder.setClauseOne(ResourceUtils.getString(cfg.getCustomAgreement1Id()), cfg.getCustomAgreement1Url());
            }
            if (cfg.getCustomAgreement2Id() > 0 && !TextUtils.isEmpty(cfg.getCustomAgreement2Url())) {
                // Same rule as the first clause, applied to the second custom agreement.
                builder.setClauseTwo(ResourceUtils.getString(cfg.getCustomAgreement2Id()), cfg.getCustomAgreement2Url());
            }
        }
        // Built here, so the caller gets a finished AuthThemeConfig; every call creates a new
        // builder, so calls share no builder state.
        return builder.build();
    }

    /**
     * 获取 营运商 页面配置（布局与动画配置）
     */
    public AuthPageConfig getPageConfig() {
        // The layout and its view ids are looked up by name on every call. The nine ids are passed
        // by position, so their order must stay as the inline notes list it, and any renamed id in
        // the layout has to be renamed here too.
        AuthPageConfig.Builder pageBuilder = new AuthPageConfig.Builder()
                .setAuthActivityLayoutId(ResourceHelper.getLayoutId(SdkConfig.getContext(), "yjyz_page_one_key_login_ctcc"))
                .setAuthActivityViewIds(
                        ResourceHelper.getViewId(SdkConfig.getContext(), "ct_account_nav_goback"),     // back button id
                        ResourceHelper.getViewId(SdkConfig.getContext(), "ct_account_desensphone"),    // phone number view id
                        ResourceHelper.getViewId(SdkConfig.getContext(), "ct_account_brand_view"),     // brand view id
                        ResourceHelper.getViewId(SdkConfig.getContext(), "ct_account_login_btn"),      // login button view id
                        ResourceHelper.getViewId(SdkConfig.getContext(), "ct_account_login_loading"),      // login loading view id
                        ResourceHelper.getViewId(SdkConfig.getContext(), "ct_account_login_text"), // login button text view id
                        ResourceHelper.getViewId(SdkConfig.getContext(), "ct_account_other_login_way"), // switch account view id
                        ResourceHelper.getViewId(SdkConfig.getContext(), "ct_auth_privacy_checkbox"),  // check box view id
                        ResourceHelper.getViewId(SdkConfig.getContext(), "ct_auth_privacy_text"));    // agreement view id

        // The transition choice comes from the settings held by UiSettingsHolder, not from a
        // parameter, so those settings must be stored before this call for a transition to be set.
        AuthParams portraitAuthParams = UiSettingsHolder.getInstance().getPortraitUi();
        // Landscape settings arrive as ConfigInfo2 while portrait ones are AuthParams; both expose
        // the same transition flags read below.
        ConfigInfo2 landscapeAuthParams = UiSettingsHolder.getInstance().getLandUi();
        // 设置授权页动画
        if (portraitAuthParams == null && landscapeAuthParams == null) {
            // 无自定义配置，使用默认
        }
        // 竖屏动画
        else if (portraitAuthParams != null) {
            // Portrait settings win whenever they exist, and landscape ones are read only when
            // there are none. Flags are tested in a fixed order (custom, translate, translate
            // right, translate bottom, zoom, fade) and the first true one decides; with translate
            // and fade both set, the translate pair is used. If no flag is set, no finish
            // transition is passed.
            if (portraitAuthParams.isTransitionCustom()) {                                                        // 自定义动画
                // The caller's own in and out animation ids are passed directly, with none of the
                // translate fallback that getLoginViewConfig applies through resolveAnim.
                pageBuilder.setFinishActivityTransition(portraitAuthParams.getTransitionIn(), portraitAuthParams.getTransitionOut());
            } else if (portraitAuthParams.isTransitionTranslate()) {                                                 // 平移进出
                // Built-in animations are looked up by resource name on every call.
                pageBuilder.setFinishActivityTransition(ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_translate_in"), ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_translate_out"));
            } else if (portraitAuthParams.isTransitionTranslateRight()) {                                            // 右进左出
                // Pairs a right-side entry animation with a left-side exit animation, unlike the
                // plain translate pair above.
                pageBuilder.setFinishActivityTransition(ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_translate_right_in"), ResourceHelper.getAnimId(SdkConfig.getContext(),
                        "yjyz_translate_left_out"));
            } else if (portraitAuthParams.isTransitionTranslateBottom()) {                                           // 底部进出
                // Bottom variant: both the entry and the exit animation use the bottom translate
                // resources.
                pageBuilder.setFinishActivityTransition(ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_translate_bottom_in"), ResourceHelper.getAnimId(SdkConfig.getContext(),
                        "yjyz_translate_bottom_out"));
            } else if (portraitAuthParams.isTransitionZoom()) {                                                      // 缩放进出
                pageBuilder.setFinishActivityTransition(ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_zoom_in"), ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_zoom_out"));
            } else if (portraitAuthParams.isTransitionFade()) {                                                      // 渐变进出
                pageBuilder.setFinishActivityTransition(ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_fade_in"), ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_fade_out"));
            }
        }
        // 横屏动画
        else {
            // Reached only when there are no portrait settings but landscape settings exist. The
            // same order of flag tests applies, so the first true flag decides here too.
            if (landscapeAuthParams.isTransitionCustom()) {                                                        // 自定义动画
                // Custom landscape animation ids are passed as given, without any fallback.
                pageBuilder.setFinishActivityTransition(landscapeAuthParams.getTransitionIn(), landscapeAuthParams.getTransitionOut());
            } else if (landscapeAuthParams.isTransitionTranslate()) {                                                 // 平移进出
                pageBuilder.setFinishActivityTransition(ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_translate_in"), ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_translate_out"));
            } else if (landscapeAuthParams.isTransitionTranslateRight()) {                                            // 右进左出
                pageBuilder.setFinishActivityTransition(ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_translate_right_in"), ResourceHelper.getAnimId(SdkConfig.getContext(),
                        "yjyz_translate_left_out"));
            } else if (landscapeAuthParams.isTransitionTranslateBottom()) {                                           // 底部进出
                pageBuilder.setFinishActivityTransition(ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_translate_bottom_in"), ResourceHelper.getAnimId(SdkConfig.getContext(),
                        "yjyz_translate_bottom_out"));
            } else if (landscapeAuthParams.isTransitionZoom()) {                                                      // 缩放进出
                pageBuilder.setFinishActivityTransition(ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_zoom_in"), ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_zoom_out"));
            } else if (landscapeAuthParams.isTransitionFade()) {                                                      // 渐变进出
                pageBuilder.setFinishActivityTransition(ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_fade_in"), ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_fade_out"));
            }
        }
        // When both settings are null, the page config carries only the layout and view ids.
        return pageBuilder.build();
    }



    public UiConfigBuilder2 getLoginViewConfig(AuthParams authParams) {
        // Portrait defaults come first. A null argument returns them unchanged and unbuilt, so the
        // caller may still adjust the builder.
        UiConfigBuilder2 builder = createPortraitConfig();
        // Every override below reads from this alias of the argument, and all of them are skipped
        // when it is null.
        AuthParams cfg = authParams;
        if (cfg != null) {
            // Every default is set again from the caller, each time with the fallback
            // createPortraitConfig used, so an unset caller field keeps the default value.
            // Booleans, agreement size and spacing, scale types and hint type are copied with no
            // fallback, so the caller's values replace the defaults even when unset. The title and
            // the agreement prefix, join and suffix texts fall back to -1 instead of a string id.
            // Two-source resolve calls take an id, then a string or path, then the default.
            builder
                    .setBackgroundColor(ResourceUtils.resolveColor(cfg.getBackgroundColor(), AuthUiTheme.commonBgColor))
                    .setTitle(ResourceUtils.resolve(cfg.getTitleId(), cfg.getTitleText(), -1))
                    .setTitleColor(ResourceUtils.resolveColor(cfg.getNavTextColor(), AuthUiTheme.blackTextColor))
                    .setNavReturnImage(ResourceUtils.resolve(cfg.getNavReturnImageId(), cfg.getNavReturnImagePath(), AuthUiTheme.closeButtonImage))
                    .setNavHidden(cfg.isNavHidden())
                    .setNavLineHidden(cfg.isNavLineHidden())
                    .setNavTransparent(cfg.isNavTransparent())
                    .setScaleTypeCenter(cfg.getScaleTypeCenter())
                    .setNavTitleSize(ResourceUtils.resolveDimen(cfg.getNavTitleSize(), AuthUiTheme.smallTextSize))
                    .setNavHeight(ResourceUtils.resolveDimen(cfg.getNavHeight(), AuthUiTheme.titleBarHeight))
                    .setNavHeightAlt(ResourceUtils.resolveDimen(cfg.getNavHeightAlt(), AuthUiTheme.titleBarHeightAlt))
                    .setNavLeftMargin(ResourceUtils.resolveDimen(cfg.getNavLeftMargin(), -1))
                    .setNavRightMargin(ResourceUtils.resolveDimen(cfg.getNavRightMargin(), -1))
                    .setNavBottomMargin(ResourceUtils.resolveDimen(cfg.getNavBottomMargin(), -1))
                    .setBackgroundImage(ResourceUtils.resolve(cfg.getBackgroundImageId(), cfg.getBackgroundImagePath(), AuthUiTheme.backgroundColor))
                    .setStatusBarTransparent(cfg.isStatusBarTransparent())
                    .setBackgroundPath(ResourceUtils.resolve(cfg.getBackgroundPathId(), cfg.getBackgroundPath(),
                            ResourceUtils.getBackgroundDrawable(logoImage)))
                    .setLogoHidden(cfg.isLogoHidden())
                    .setLogoWidth(ResourceUtils.resolveDimen(cfg.getLogoWidth(), AuthUiTheme.logoWidth))
                    .setLogoHeight(ResourceUtils.resolveDimen(cfg.getLogoHeight(), AuthUiTheme.logoHeight))
                    .setLogoOffsetX(ResourceUtils.resolveDimen(cfg.getLogoOffsetX(), -1))
                    .setLogoOffsetY(ResourceUtils.resolveDimen(cfg.getLogoOffsetY(), AuthUiTheme.logoOffsetY))
                    .setLogoOffsetBottomY(ResourceUtils.resolveDimen(cfg.getLogoOffsetBottomY(), -1))
                    .setLogoOffsetRightX(ResourceUtils.resolveDimen(cfg.getLogoOffsetRightX(), -1))
                    .setLogoAlignParentRight(cfg.isLogoAlignParentRight())
                    .setNumberColor(ResourceUtils.resolveColor(cfg.getNumberColor(), AuthUiTheme.blackTextColor))
                    .setNumberSize(ResourceUtils.resolveDimen(cfg.getNumberSize(), AuthUiTheme.mediumTextSize))
                    .setNumberOffsetX(ResourceUtils.resolveDimen(cfg.getNumberOffsetX(), -1))
                    .setNumberOffsetY(ResourceUtils.resolveDimen(cfg.getNumberOffsetY(), AuthUiTheme.numberFieldOffsetY))
                    .setNumberHidden(cfg.isNumberHidden())
                    .setNumberOffsetBottomY(ResourceUtils.resolveDimen(cfg.getNumberOffsetBottomY(), -1))
                    .setNumberOffsetRightX(ResourceUtils.resolveDimen(cfg.getNumberOffsetRightX(), -1))
                    .setNumberAlignParentRight(cfg.isNumberAlignParentRight())
                    .setSwitchAccColor(ResourceUtils.resolveColor(cfg.getSwitchAccColor(), AuthUiTheme.blueTextColor))
                    .setSwitchAccSize(ResourceUtils.resolveDimen(cfg.getSwitchAccSize(), AuthUiTheme.smallTextSize))
                    .setSwitchAccHidden(cfg.isSwitchAccHidden())
                    .setSwitchAccOffsetX(ResourceUtils.resolveDimen(cfg.getSwitchAccOffsetX(), -1))
                    .setSwitchAccOffsetY(ResourceUtils.resolveDimen(cfg.getSwitchAccOffsetY(), AuthUiTheme.switchAccOffsetY))
                    .setOtherLoginText(ResourceUtils.resolve(cfg.getOtherLoginTextId(), cfg.getOtherLoginText(), AuthUiTheme.otherLoginLabel))
                    .setSwitchAccOffsetBottomY(ResourceUtils.resolveDimen(cfg.getSwitchAccOffsetBottomY(), -1))
                    .setSwitchAccOffsetRightX(ResourceUtils.resolveDimen(cfg.getSwitchAccOffsetRightX(), -1))
                    .setSwitchAccAlignParentRight(cfg.isSwitchAccAlignParentRight())
                    .setLoginButtonImage(ResourceUtils.resolve(cfg.getLogBtnImage(), cfg.getLogBtnImageName(), AuthUiTheme.rectangleShape))
                    .setLoginButtonText(ResourceUtils.resolve(cfg.getLogBtnText(), cfg.getLogBtnTextString(), AuthUiTheme.loginButtonText))
                    .setLoginButtonTextColor(ResourceUtils.resolveColor(cfg.getLogBtnTextColor(), AuthUiTheme.whiteTextColor))
                    .setLoginButtonSize(ResourceUtils.resolveDimen(cfg.getLogBtnTextSize(), AuthUiTheme.smallTextSize))
                    .setLoginButtonWidth(ResourceUtils.resolveDimen(cfg.getLogBtnWidth(), -1))
                    .setLoginButtonHeight(ResourceUtils.resolveDimen(cfg.getLogBtnHeight(), AuthUiTheme.loginButtonHeight))
                    .setLoginButtonOffsetX(ResourceUtils.resolveDimen(cfg.getLogBtnOffsetX(), -1))
                    .setLoginButtonOffsetY(ResourceUtils.resolveDimen(cfg.getLogBtnOffsetY(), AuthUiTheme.loginButtonOffsetY))
                    .setLoginButtonHidden(cfg.isLogBtnHidden())
                    .setLoginButtonOffsetBottomY(ResourceUtils.resolveDimen(cfg.getLogBtnOffsetBottomY(), -1))
                    .setLoginButtonOffsetRightX(ResourceUtils.resolveDimen(cfg.getLogBtnOffsetRightX(), -1))
                    .setLoginButtonAlignParentRight(cfg.isLogBtnAlignParentRight())
                    .setPrivacyState(cfg.getPrivacyState())
                    .setAgreementColor(ResourceUtils.resolveColor(cfg.getClauseColor(), AuthUiTheme.mainColor))
                    .setCheckboxImage(ResourceUtils.resolve(cfg.getCheckboxImage(), cfg.getCheckboxImageName(), AuthUiTheme.checkboxSelector))
                    .setCheckboxHidden(cfg.isCheckboxHidden())
                    .setCheckboxMarginLeft(ResourceUtils.resolveDimen(cfg.getCheckboxMarginLeft(), -1))
                    .setCheckboxMarginTop(ResourceUtils.resolveDimen(cfg.getCheckboxMarginTop(), -1))
                    .setCheckboxMarginRight(ResourceUtils.resolveDimen(cfg.getCheckboxMarginRight(), -1))
                    .setCheckboxMarginBottom(ResourceUtils.resolveDimen(cfg.getCheckboxMarginBottom(), -1))
                    .setAgreementSize(cfg.getAgreementSize())
                    .setAgreementSpacing(cfg.getAgreementSpacing())
                    .setAgreementBlackColor(ResourceUtils.resolveColor(cfg.getAgreementBlackColor(), AuthUiTheme.blackTextColor))
                    .setAgreementHidden(cfg.isAgreementHidden())
                    .setAgreementOffsetX(ResourceUtils.resolveDimen(cfg.getAgreementOffsetX(), -1))
                    .setAgreementOffsetRightX(ResourceUtils.resolveDimen(cfg.getAgreementOffsetRightX(), -1))
                    .setAgreementOffsetY(ResourceUtils.resolveDimen(cfg.getAgreementOffsetY(), AuthUiTheme.agreementOffsetY))
                    .setAgreementOffsetBottomY(ResourceUtils.resolveDimen(cfg.getAgreementOffsetBottomY(), -1))
                    .setAgreementSizeSmall(ResourceUtils.resolveDimen(cfg.getAgreementSizeSmall(), AuthUiTheme.extraSmallTextSize))
                    .setAgreementGravityLeft(cfg.isAgreementGravityLeft())
                    .setCmccAgreementText(ResourceUtils.resolve(cfg.getCmccAgreementTextId(), cfg.getCmccAgreementText(), AuthUiTheme.cmccAgreementText))
                    .setServicePrivacyText(ResourceUtils.resolve(cfg.getServicePrivacyTextId(), cfg.getServicePrivacyText(), AuthUiTheme.servicePrivacyText))
                    .setAgreementText(ResourceUtils.resolve(cfg.getAgreementTextId(), cfg.getAgreementText(), AuthUiTheme.agreementText))
                    .setPrivacyPart1Text(ResourceUtils.resolve(cfg.getPrivacyPart1TextId(), cfg.getPrivacyPart1Text(), AuthUiTheme.privacyPart1Text))
                    .setCustomPrivacyPre1Text(ResourceUtils.resolve(cfg.getCustomPrivacyPre1TextId(), cfg.getCustomPrivacyPre1Text(), AuthUiTheme.customPrivacyPre1Text))
                    .setCustomPrivacyPre2Text(ResourceUtils.resolve(cfg.getCustomPrivacyPre2TextId(), cfg.getCustomPrivacyPre2Text(), AuthUiTheme.customPrivacyPre2Text))
                    .setCustomPrivacyPre3Text(ResourceUtils.resolve(cfg.getCustomPrivacyPre3TextId(), cfg.getCustomPrivacyPre3Text(), AuthUiTheme.customPrivacyPre3Text))
                    .setPrivacyPart2Text(ResourceUtils.resolve(cfg.getPrivacyPart2TextId(), cfg.getPrivacyPart2Text(), AuthUiTheme.privacyPart2Text))
                    .setAgreementAlignParentRight(cfg.isAgreementAlignParentRight())
                    .setAgreementHeaderHidden(cfg.isAgreementHeaderHidden())
                    .setSloganTextColor(ResourceUtils.resolveColor(cfg.getSloganTextColor(), AuthUiTheme.secondaryTextColor))
                    .setSloganTextSize(ResourceUtils.resolveDimen(cfg.getSloganTextSize(), AuthUiTheme.extraSmallTextSize))
                    .setSloganOffsetX(ResourceUtils.resolveDimen(cfg.getSloganOffsetX(), -1))
                    .setSloganOffsetY(ResourceUtils.resolveDimen(cfg.getSloganOffsetY(), -1))
                    .setSloganOffsetRightX(ResourceUtils.resolveDimen(cfg.getSloganOffsetRightX(), -1))
                    .setSloganHidden(cfg.isSloganHidden())
                    .setImmersiveTheme(cfg.isImmersiveTheme())
                    .setImmersiveStatusTextBlack(cfg.isImmersiveStatusTextBlack())
                    .setDialogTheme(cfg.isDialogTheme())
                    .setDialogAlignBottom(cfg.isDialogAlignBottom())
                    .setTranslateAnim(cfg.isTransitionTranslate())
                    .setRightTranslateAnim(cfg.isTransitionTranslateRight())
                    .setBottomTranslateAnim(cfg.isTransitionTranslateBottom())
                    .setZoomAnim(cfg.isTransitionZoom())
                    .setFadeAnim(cfg.isTransitionFade())
                    .setAgreementHintType(cfg.getAgreementHintType())
                    .setToastAgreementText(ResourceUtils.resolve(cfg.getToastAgreementTextId(), cfg.getToastAgreementText(), AuthUiTheme.toastAgreementText))
                    .setNavTextBold(cfg.isNavTextBold())
                    .setNumberTextBold(cfg.isNumberTextBold())
                    .setSwitchAccTextBold(cfg.isSwitchAccTextBold())
                    .setLoginButtonTextBold(cfg.isLogBtnTextBold())
                    .setAgreementTextBold(cfg.isAgreementTextBold())
                    .setSloganTextBold(cfg.isSloganTextBold())
                    .setFullScreen(cfg.isFullScreen())
                    .setVirtualButtonTransparent(cfg.isVirtualButtonTransparent())
                    .setStatusBarHidden(cfg.isStatusBarHidden())
                    .setAgreementPrefixText(ResourceUtils.resolve(cfg.getAgreementPrefixTextId(), cfg.getAgreementPrefixText(), -1))
                    .setAgreementJoinText1(ResourceUtils.resolve(cfg.getAgreementJoinText1Id(), cfg.getAgreementJoinText1(), -1))
                    .setAgreementJoinText2(ResourceUtils.resolve(cfg.getAgreementJoinText2Id(), cfg.getAgreementJoinText2(), -1))
                    .setAgreementSuffixText(ResourceUtils.resolve(cfg.getAgreementSuffixTextId(), cfg.getAgreementSuffixText(), -1))
                    .setCloseButtonImage(ResourceUtils.resolve(cfg.getCloseButtonImageId(), cfg.getCloseButtonImagePath(), AuthUiTheme.closeButtonImage))
                    .setDialogTitleHeight(ResourceUtils.resolveDimen(cfg.getDialogTitleHeight(), AuthUiTheme.titleBarHeight))
                    .setDialogTitleOffset(ResourceUtils.resolveDimen(cfg.getDialogTitleOffset(), AuthUiTheme.titleBarHeightAlt))
                    .setDialogHidden(cfg.isDialogHidden())
                    .setScaleTypeCenterCrop(cfg.getScaleTypeCenterCrop())
                    .setDialogVisible(cfg.isDialogVisible())
                    .setDialogTextColor(ResourceUtils.resolveColor(cfg.getDialogTextColor(), AuthUiTheme.blackTextColor))
                    .setDialogTextSize(ResourceUtils.resolveDimen(cfg.getDialogTextSize(), AuthUiTheme.smallTextSize))
                    .setDialogBackgroundVisible(cfg.isDialogBackgroundVisible());
            // without a slogan top offset the slogan is placed from the bottom
            if (ResourceUtils.resolveDimen(cfg.getSloganOffsetY(), -1) <= 0) {
                // With no top offset in effect (a resolved value at or below 0), the bottom offset
                // falls back to 30, matching the default. Example: an unset top offset resolves to
                // -1, so the bottom offset is the caller's value or 30.
                builder.setSloganOffsetBottomY(ResourceUtils.resolveDimen(cfg.getSloganOffsetBottomY(), 30));
            } else {
                // With a positive top offset, the bottom offset falls back to -1, so only an
                // explicit caller value sets both offsets. Example: a top offset of 40 leaves the
                // bottom offset at -1 unless the caller gives one.
                builder.setSloganOffsetBottomY(ResourceUtils.resolveDimen(cfg.getSloganOffsetBottomY(), -1));
            }
            // A custom agreement is added when it has a name source (a positive string id or a
            // non-empty name) and a non-empty URL; without the URL none of its fields are set, not
            // even the name. Example: name given, id 0, empty URL: skipped; name and URL given:
            // added with that name. The name falls back to customAgreement1Text.
            if ((cfg.getCustomAgreement1Id() > 0 || !TextUtils.isEmpty(cfg.getCustomAgreement1Name())) && !TextUtils.isEmpty(cfg.getCustomAgreement1Url())) {
                builder.setCustomAgreement1Name(ResourceUtils.resolve(cfg.getCustomAgreement1Id(), cfg.getCustomAgreement1Name(), AuthUiTheme.customAgreement1Text))
                        .setCustomAgreement1Url(cfg.getCustomAgreement1Url());
                // Color precedence: the agreement's own color when the caller marked one,
                // otherwise the general clause color, otherwise mainColor. A skipped agreement
                // keeps mainColor from the portrait defaults.
                if (cfg.hasCustomAgreement1Color()) {
                    builder.setCustomAgreement1Color(ResourceUtils.resolveColor(cfg.getCustomAgreement1Color(), AuthUiTheme.mainColor));
                } else {
                    // Without its own color, the agreement matches the general clause color, so
                    // the caller changes all link colors at once through that one setting.
                    builder.setCustomAgreement1Color(ResourceUtils.resolveColor(cfg.getClauseColor(), AuthUiTheme.mainColor));
                }
            }
            // The second custom agreement follows the same name, URL and color rules, with
            // customAgreement2Text as its name fallback.
            if ((cfg.getCustomAgreement2Id() > 0 || !TextUtils.isEmpty(cfg.getCustomAgreement2Name())) && !TextUtils.isEmpty(cfg.getCustomAgreement2Url())) {
                builder.setCustomAgreement2Name(ResourceUtils.resolve(cfg.getCustomAgreement2Id(), cfg.getCustomAgreement2Name(), AuthUiTheme.customAgreement2Text))
                        .setCustomAgreement2Url(cfg.getCustomAgreement2Url());
                if (cfg.hasCustomAgreement2Color()) {
                    builder.setCustomAgreement2Color(ResourceUtils.resolveColor(cfg.getCustomAgreement2Color(), AuthUiTheme.mainColor));
                } else {
                    builder.setCustomAgreement2Color(ResourceUtils.resolveColor(cfg.getClauseColor(), AuthUiTheme.mainColor));
                }
            }
            // The third custom agreement follows the same rules, with customAgreement3Text as its
            // name fallback.
            if ((cfg.getCustomAgreement3Id() > 0 || !TextUtils.isEmpty(cfg.getCustomAgreement3Name())) && !TextUtils.isEmpty(cfg.getCustomAgreement3Url())) {
                builder.setCustomAgreement3Name(ResourceUtils.resolve(cfg.getCustomAgreement3Id(), cfg.getCustomAgreement3Name(), AuthUiTheme.customAgreement3Text))
                        .setCustomAgreement3Url(cfg.getCustomAgreement3Url());
                if (cfg.hasCustomAgreement3Color()) {
                    builder.setCustomAgreement3Color(ResourceUtils.resolveColor(cfg.getCustomAgreement3Color(), AuthUiTheme.mainColor));
                } else {
                    builder.setCustomAgreement3Color(ResourceUtils.resolveColor(cfg.getClauseColor(), AuthUiTheme.mainColor));
                }
            }
            // Custom views and their click listener are passed on only when present, so a null
            // value leaves whatever the builder already holds.
            if (cfg.getCustomViews() != null) {
                builder.setCustomViews(cfg.getCustomViews());
            }
            if (cfg.getCustomViewClickListener() != null) {
                builder.setCustomViewClickListener(cfg.getCustomViewClickListener());
            }
            // Custom start animation applies only when the caller asks for it. Each side is
            // resolved from the caller's id with the translate in or out animation as the
            // fallback.
            if (cfg.isStartTransitionCustom()) {
                builder.setStartAnimCustom(true)
                        .setStartAnimIn(ResourceUtils.resolveAnim(cfg.getStartTransitionIn(),
                                ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_translate_in")))
                        .setStartAnimOut(ResourceUtils.resolveAnim(cfg.getStartTransitionOut(),
                                ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_translate_out")));
            }
            // Custom finish animation follows the same rule with the caller's transition ids.
            // getPageConfig reads the same kind of flag from UiSettingsHolder for the
            // AuthPageConfig, while here it comes from the argument.
            if (cfg.isTransitionCustom()) {
                builder.setFinishAnimCustom(true)
                        .setFinishAnimIn(ResourceUtils.resolveAnim(cfg.getTransitionIn(),
                                ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_translate_in")))
                        .setFinishAnimOut(ResourceUtils.resolveAnim(cfg.getTransitionOut(),
                                ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_translate_out")));
            }
            // Dialog theme: size, position, background and tap-outside-to-close are set, and the Y
            // offsets of logo, number, switch-account, login button and agreement are set again,
            // after the full-screen values, with dialog fallbacks. A caller value still wins, so
            // an explicit offset is kept and only unset ones change default.
            if (cfg.isDialogTheme()) {
                builder.setDialogWidth(ResourceUtils.resolveDimen(cfg.getDialogWidth(), AuthUiTheme.dialogWidth))
                        .setDialogHeight(ResourceUtils.resolveDimen(cfg.getDialogHeight(), AuthUiTheme.dialogHeight))
                        .setDialogOffsetX(ResourceUtils.resolveDimen(cfg.getDialogOffsetX(), AuthUiTheme.dialogOffsetX))
                        .setDialogOffsetY(ResourceUtils.resolveDimen(cfg.getDialogOffsetY(), AuthUiTheme.dialogOffsetY))
                        .setDialogBackground(ResourceUtils.resolve(cfg.getDialogBackgroundId(), cfg.getDialogBackgroundPath(), AuthUiTheme.dialogBackground))
                        .setDialogBackgroundClickClose(cfg.isDialogBackgroundClickClose())
                        .setLogoOffsetY(ResourceUtils.resolveDimen(cfg.getLogoOffsetY(), AuthUiTheme.dialogLogoOffsetY))
                        .setNumberOffsetY(ResourceUtils.resolveDimen(cfg.getNumberOffsetY(), AuthUiTheme.dialogNumberFieldOffsetY))
                        .setSwitchAccOffsetY(ResourceUtils.resolveDimen(cfg.getSwitchAccOffsetY(), AuthUiTheme.dialogSwitchAccOffsetY))
                        .setLoginButtonOffsetY(ResourceUtils.resolveDimen(cfg.getLogBtnOffsetY(), AuthUiTheme.dialogLoginButtonOffsetY))
                        .setAgreementOffsetY(ResourceUtils.resolveDimen(cfg.getAgreementOffsetY(), AuthUiTheme.dialogAgreementOffsetY));
                // Bottom-aligned portrait dialog: adds X fallbacks for logo, number and
                // switch-account and sets the Y offsets again with the align-bottom values. The
                // login button and agreement X keep their earlier -1 fallback. Example: with
                // nothing set by the caller, the logo ends at dialogLogoOffsetX and
                // dialogLogoBottomOffsetY.
                if (cfg.isDialogAlignBottom()) {
                    builder.setLogoOffsetX(ResourceUtils.resolveDimen(cfg.getLogoOffsetX(), AuthUiTheme.dialogLogoOffsetX))
                            .setLogoOffsetY(ResourceUtils.resolveDimen(cfg.getLogoOffsetY(), AuthUiTheme.dialogLogoBottomOffsetY))
                            .setNumberOffsetX(ResourceUtils.resolveDimen(cfg.getNumberOffsetX(), AuthUiTheme.dialogNumberFieldOffsetX))
                            .setNumberOffsetY(ResourceUtils.resolveDimen(cfg.getNumberOffsetY(), AuthUiTheme.dialogNumberFieldBottomOffsetY))
                            .setSwitchAccOffsetX(ResourceUtils.resolveDimen(cfg.getSwitchAccOffsetX(), AuthUiTheme.dialogSwitchAccOffsetX))
                            .setSwitchAccOffsetY(ResourceUtils.resolveDimen(cfg.getSwitchAccOffsetY(), AuthUiTheme.dialogSwitchAccBottomOffsetY))
                            .setLoginButtonOffsetY(ResourceUtils.resolveDimen(cfg.getLogBtnOffsetY(), AuthUiTheme.dialogLoginButtonBottomOffsetY))
                            .setAgreementOffsetY(ResourceUtils.resolveDimen(cfg.getAgreementOffsetY(), AuthUiTheme.dialogAgreementBottomOffsetY));
                }
            }
        }
        // Returned unbuilt; the caller finishes the builder.
        return builder;
    }


    /**
     * Landscape counterpart of getLoginViewConfig, taking ConfigInfo2 and starting from the
     * landscape defaults; a null argument returns those defaults unchanged and unbuilt.
     */
    public UiConfigBuilder2 getFallbackThemeConfig(ConfigInfo2 srcConfigInfo) {
        UiConfigBuilder2 builder = createLandscapeConfig();
        ConfigInfo2 cfg = srcConfigInfo;
        if (cfg != null) {
            // Same field mapping as the portrait getter, but with landscape fallbacks: logo,
            // number, switch-account, login button and agreement Y use land* ids, and the login
            // button width falls back to landLoginButtonWidth instead of -1. An unset caller field
            // therefore leaves the landscape default in effect, while flags are copied directly.
            builder
                    .setBackgroundColor(ResourceUtils.resolveColor(cfg.getBackgroundColor(), AuthUiTheme.commonBgColor))
                    .setTitle(ResourceUtils.resolve(cfg.getTitleId(), cfg.getTitleText(), -1))
                    .setTitleColor(ResourceUtils.resolveColor(cfg.getNavTextColor(), AuthUiTheme.blackTextColor))
                    .setNavReturnImage(ResourceUtils.resolve(cfg.getNavReturnImageId(), cfg.getNavReturnImagePath(), AuthUiTheme.closeButtonImage))
                    .setNavHidden(cfg.isNavHidden())
                    .setNavLineHidden(cfg.isNavLineHidden())
                    .setNavTransparent(cfg.isNavTransparent())
                    .setScaleTypeCenter(cfg.getScaleTypeCenter())
                    .setNavTitleSize(ResourceUtils.resolveDimen(cfg.getNavTitleSize(), AuthUiTheme.smallTextSize))
                    .setNavHeight(ResourceUtils.resolveDimen(cfg.getNavHeight(), AuthUiTheme.titleBarHeight))
                    .setNavHeightAlt(ResourceUtils.resolveDimen(cfg.getNavHeightAlt(), AuthUiTheme.titleBarHeightAlt))
                    .setNavLeftMargin(ResourceUtils.resolveDimen(cfg.getNavLeftMargin(), -1))
                    .setNavRightMargin(ResourceUtils.resolveDimen(cfg.getNavRightMargin(), -1))
                    .setNavBottomMargin(ResourceUtils.resolveDimen(cfg.getNavBottomMargin(), -1))
                    .setBackgroundImage(ResourceUtils.resolve(cfg.getBackgroundImageId(), cfg.getBackgroundImagePath(), AuthUiTheme.backgroundColor))
                    .setStatusBarTransparent(cfg.isStatusBarTransparent())
                    .setBackgroundPath(ResourceUtils.resolve(cfg.getBackgroundPathId(), cfg.getBackgroundPath(),
                            ResourceUtils.getBackgroundDrawable(logoImage)))
                    .setLogoHidden(cfg.isLogoHidden())
                    .setLogoWidth(ResourceUtils.resolveDimen(cfg.getLogoWidth(), AuthUiTheme.logoWidth))
                    .setLogoHeight(ResourceUtils.resolveDimen(cfg.getLogoHeight(), AuthUiTheme.logoHeight))
                    .setLogoOffsetX(ResourceUtils.resolveDimen(cfg.getLogoOffsetX(), -1))
                    .setLogoOffsetY(ResourceUtils.resolveDimen(cfg.getLogoOffsetY(), AuthUiTheme.landLogoOffsetY))
                    .setLogoOffsetBottomY(ResourceUtils.resolveDimen(cfg.getLogoOffsetBottomY(), -1))
                    .setLogoOffsetRightX(ResourceUtils.resolveDimen(cfg.getLogoOffsetRightX(), -1))
                    .setLogoAlignParentRight(cfg.isLogoAlignParentRight())
                    .setNumberColor(ResourceUtils.resolveColor(cfg.getNumberColor(), AuthUiTheme.blackTextColor))
                    .setNumberSize(ResourceUtils.resolveDimen(cfg.getNumberSize(), AuthUiTheme.mediumTextSize))
                    .setNumberOffsetX(ResourceUtils.resolveDimen(cfg.getNumberOffsetX(), -1))
                    .setNumberOffsetY(ResourceUtils.resolveDimen(cfg.getNumberOffsetY(), AuthUiTheme.landNumberFieldOffsetY))
                    .setNumberHidden(cfg.isNumberHidden())
                    .setNumberOffsetBottomY(ResourceUtils.resolveDimen(cfg.getNumberOffsetBottomY(), -1))
                    .setNumberOffsetRightX(ResourceUtils.resolveDimen(cfg.getNumberOffsetRightX(), -1))
                    .setNumberAlignParentRight(cfg.isNumberAlignParentRight())
                    .setSwitchAccColor(ResourceUtils.resolveColor(cfg.getSwitchAccColor(), AuthUiTheme.blueTextColor))
                    .setSwitchAccSize(ResourceUtils.resolveDimen(cfg.getSwitchAccSize(), AuthUiTheme.smallTextSize))
                    .setSwitchAccHidden(cfg.isSwitchAccHidden())
                    .setSwitchAccOffsetX(ResourceUtils.resolveDimen(cfg.getSwitchAccOffsetX(), -1))
                    .setSwitchAccOffsetY(ResourceUtils.resolveDimen(cfg.getSwitchAccOffsetY(), AuthUiTheme.landSwitchAccOffsetY))
                    .setOtherLoginText(ResourceUtils.resolve(cfg.getOtherLoginTextId(), cfg.getOtherLoginText(), AuthUiTheme.otherLoginLabel))
                    .setSwitchAccOffsetBottomY(ResourceUtils.resolveDimen(cfg.getSwitchAccOffsetBottomY(), -1))
                    .setSwitchAccOffsetRightX(ResourceUtils.resolveDimen(cfg.getSwitchAccOffsetRightX(), -1))
                    .setSwitchAccAlignParentRight(cfg.isSwitchAccAlignParentRight())
                    .setLoginButtonImage(ResourceUtils.resolve(cfg.getLogBtnImage(), cfg.getLogBtnImageName(), AuthUiTheme.rectangleShape))
                    .setLoginButtonText(ResourceUtils.resolve(cfg.getLogBtnText(), cfg.getLogBtnTextString(), AuthUiTheme.loginButtonText))
                    .setLoginButtonTextColor(ResourceUtils.resolveColor(cfg.getLogBtnTextColor(), AuthUiTheme.whiteTextColor))
                    .setLoginButtonSize(ResourceUtils.resolveDimen(cfg.getLogBtnTextSize(), AuthUiTheme.smallTextSize))
                    .setLoginButtonWidth(ResourceUtils.resolveDimen(cfg.getLogBtnWidth(), AuthUiTheme.landLoginButtonWidth))
                    .setLoginButtonHeight(ResourceUtils.resolveDimen(cfg.getLogBtnHeight(), AuthUiTheme.loginButtonHeight))
                    .setLoginButtonOffsetX(ResourceUtils.resolveDimen(cfg.getLogBtnOffsetX(), -1))
                    .setLoginButtonOffsetY(ResourceUtils.resolveDimen(cfg.getLogBtnOffsetY(), AuthUiTheme.landLoginButtonOffsetY))
                    .setLoginButtonHidden(cfg.isLogBtnHidden())
                    .setLoginButtonOffsetBottomY(ResourceUtils.resolveDimen(cfg.getLogBtnOffsetBottomY(), -1))
                    .setLoginButtonOffsetRightX(ResourceUtils.resolveDimen(cfg.getLogBtnOffsetRightX(), -1))
                    .setLoginButtonAlignParentRight(cfg.isLogBtnAlignParentRight())
                    .setPrivacyState(cfg.getPrivacyState())
                    .setAgreementColor(ResourceUtils.resolveColor(cfg.getClauseColor(), AuthUiTheme.mainColor))
                    .setCheckboxImage(ResourceUtils.resolve(cfg.getCheckboxImage(), cfg.getCheckboxImageName(), AuthUiTheme.checkboxSelector))
                    .setCheckboxHidden(cfg.isCheckboxHidden())
                    .setCheckboxMarginLeft(ResourceUtils.resolveDimen(cfg.getCheckboxMarginLeft(), -1))
                    .setCheckboxMarginTop(ResourceUtils.resolveDimen(cfg.getCheckboxMarginTop(), -1))
                    .setCheckboxMarginRight(ResourceUtils.resolveDimen(cfg.getCheckboxMarginRight(), -1))
                    .setCheckboxMarginBottom(ResourceUtils.resolveDimen(cfg.getCheckboxMarginBottom(), -1))
                    .setAgreementSize(cfg.getAgreementSize())
                    .setAgreementSpacing(cfg.getAgreementSpacing())
                    .setAgreementBlackColor(ResourceUtils.resolveColor(cfg.getAgreementBlackColor(), AuthUiTheme.blackTextColor))
                    .setAgreementHidden(cfg.isAgreementHidden())
                    .setAgreementOffsetX(ResourceUtils.resolveDimen(cfg.getAgreementOffsetX(), -1))
                    .setAgreementOffsetRightX(ResourceUtils.resolveDimen(cfg.getAgreementOffsetRightX(), -1))
                    .setAgreementOffsetY(ResourceUtils.resolveDimen(cfg.getAgreementOffsetY(), AuthUiTheme.landAgreementOffsetY))
                    .setAgreementOffsetBottomY(ResourceUtils.resolveDimen(cfg.getAgreementOffsetBottomY(), -1))
                    .setAgreementSizeSmall(ResourceUtils.resolveDimen(cfg.getAgreementSizeSmall(), AuthUiTheme.extraSmallTextSize))
                    .setAgreementGravityLeft(cfg.isAgreementGravityLeft())
                    .setCmccAgreementText(ResourceUtils.resolve(cfg.getCmccAgreementTextId(), cfg.getCmccAgreementText(), AuthUiTheme.cmccAgreementText))
                    .setServicePrivacyText(ResourceUtils.resolve(cfg.getServicePrivacyTextId(), cfg.getServicePrivacyText(), AuthUiTheme.servicePrivacyText))
                    .setAgreementText(ResourceUtils.resolve(cfg.getAgreementTextId(), cfg.getAgreementText(), AuthUiTheme.agreementText))
                    .setPrivacyPart1Text(ResourceUtils.resolve(cfg.getPrivacyPart1TextId(), cfg.getPrivacyPart1Text(), AuthUiTheme.privacyPart1Text))
                    .setCustomPrivacyPre1Text(ResourceUtils.resolve(cfg.getCustomPrivacyPre1TextId(), cfg.getCustomPrivacyPre1Text(), AuthUiTheme.customPrivacyPre1Text))
                    .setCustomPrivacyPre2Text(ResourceUtils.resolve(cfg.getCustomPrivacyPre2TextId(), cfg.getCustomPrivacyPre2Text(), AuthUiTheme.customPrivacyPre2Text))
                    .setCustomPrivacyPre3Text(ResourceUtils.resolve(cfg.getCustomPrivacyPre3TextId(), cfg.getCustomPrivacyPre3Text(), AuthUiTheme.customPrivacyPre3Text))
                    .setPrivacyPart2Text(ResourceUtils.resolve(cfg.getPrivacyPart2TextId(), cfg.getPrivacyPart2Text(), AuthUiTheme.privacyPart2Text))
                    .setAgreementAlignParentRight(cfg.isAgreementAlignParentRight())
                    .setAgreementHeaderHidden(cfg.isAgreementHeaderHidden())
                    .setSloganTextColor(ResourceUtils.resolveColor(cfg.getSloganTextColor(), AuthUiTheme.secondaryTextColor))
                    .setSloganTextSize(ResourceUtils.resolveDimen(cfg.getSloganTextSize(), AuthUiTheme.extraSmallTextSize))
                    .setSloganOffsetX(ResourceUtils.resolveDimen(cfg.getSloganOffsetX(), -1))
                    .setSloganOffsetY(ResourceUtils.resolveDimen(cfg.getSloganOffsetY(), -1))
                    .setSloganOffsetRightX(ResourceUtils.resolveDimen(cfg.getSloganOffsetRightX(), -1))
                    .setSloganHidden(cfg.isSloganHidden())
                    .setImmersiveTheme(cfg.isImmersiveTheme())
                    .setImmersiveStatusTextBlack(cfg.isImmersiveStatusTextBlack())
                    .setDialogTheme(cfg.isDialogTheme())
                    .setDialogAlignBottom(cfg.isDialogAlignBottom())
                    .setTranslateAnim(cfg.isTransitionTranslate())
                    .setRightTranslateAnim(cfg.isTransitionTranslateRight())
                    .setBottomTranslateAnim(cfg.isTransitionTranslateBottom())
                    .setZoomAnim(cfg.isTransitionZoom())
                    .setFadeAnim(cfg.isTransitionFade())
                    .setAgreementHintType(cfg.getAgreementHintType())
                    .setToastAgreementText(ResourceUtils.resolve(cfg.getToastAgreementTextId(), cfg.getToastAgreementText(), AuthUiTheme.toastAgreementText))
                    .setNavTextBold(cfg.isNavTextBold())
                    .setNumberTextBold(cfg.isNumberTextBold())
                    .setSwitchAccTextBold(cfg.isSwitchAccTextBold())
                    .setLoginButtonTextBold(cfg.isLogBtnTextBold())
                    .setAgreementTextBold(cfg.isAgreementTextBold())
                    .setSloganTextBold(cfg.isSloganTextBold())
                    .setFullScreen(cfg.isFullScreen())
                    .setVirtualButtonTransparent(cfg.isVirtualButtonTransparent())
                    .setStatusBarHidden(cfg.isStatusBarHidden())
                    .setAgreementPrefixText(ResourceUtils.resolve(cfg.getAgreementPrefixTextId(), cfg.getAgreementPrefixText(), -1))
                    .setAgreementJoinText1(ResourceUtils.resolve(cfg.getAgreementJoinText1Id(), cfg.getAgreementJoinText1(), -1))
                    .setAgreementJoinText2(ResourceUtils.resolve(cfg.getAgreementJoinText2Id(), cfg.getAgreementJoinText2(), -1))
                    .setAgreementSuffixText(ResourceUtils.resolve(cfg.getAgreementSuffixTextId(), cfg.getAgreementSuffixText(), -1))
                    .setCloseButtonImage(ResourceUtils.resolve(cfg.getCloseButtonImageId(), cfg.getCloseButtonImagePath(), AuthUiTheme.closeButtonImage))
                    .setDialogTitleHeight(ResourceUtils.resolveDimen(cfg.getDialogTitleHeight(), AuthUiTheme.titleBarHeight))
                    .setDialogTitleOffset(ResourceUtils.resolveDimen(cfg.getDialogTitleOffset(), AuthUiTheme.titleBarHeightAlt))
                    .setDialogHidden(cfg.isDialogHidden())
                    .setScaleTypeCenterCrop(cfg.getScaleTypeCenterCrop())
                    .setDialogVisible(cfg.isDialogVisible())
                    .setDialogTextColor(ResourceUtils.resolveColor(cfg.getDialogTextColor(), AuthUiTheme.blackTextColor))
                    .setDialogTextSize(ResourceUtils.resolveDimen(cfg.getDialogTextSize(), AuthUiTheme.smallTextSize))
                    .setDialogBackgroundVisible(cfg.isDialogBackgroundVisible());
            // without a slogan top offset the slogan is placed from the bottom
            if (ResourceUtils.resolveDimen(cfg.getSloganOffsetY(), -1) <= 0) {
                // Same top-offset test as portrait, but with no top offset the bottom offset falls
                // back to landSloganBottomOffsetY instead of 30, matching the landscape default.
                builder.setSloganOffsetBottomY(ResourceUtils.resolveDimen(cfg.getSloganOffsetBottomY(), AuthUiTheme.landSloganBottomOffsetY));
            } else {
                // A positive top offset leaves the bottom offset at -1 unless the caller sets one.
                builder.setSloganOffsetBottomY(ResourceUtils.resolveDimen(cfg.getSloganOffsetBottomY(), -1));
            }
            // Custom agreements follow the portrait rules: a positive id or a non-empty name, plus
            // a non-empty URL. The color comes from the agreement's own color, then the clause
            // color, then mainColor.
            if ((cfg.getCustomAgreement1Id() > 0 || !TextUtils.isEmpty(cfg.getCustomAgreement1Name())) && !TextUtils.isEmpty(cfg.getCustomAgreement1Url())) {
                builder.setCustomAgreement1Name(ResourceUtils.resolve(cfg.getCustomAgreement1Id(), cfg.getCustomAgreement1Name(), AuthUiTheme.customAgreement1Text))
                        .setCustomAgreement1Url(cfg.getCustomAgreement1Url());
                if (cfg.hasCustomAgreement1Color()) {
                    builder.setCustomAgreement1Color(ResourceUtils.resolveColor(cfg.getCustomAgreement1Color(), AuthUiTheme.mainColor));
                } else {
                    builder.setCustomAgreement1Color(ResourceUtils.resolveColor(cfg.getClauseColor(), AuthUiTheme.mainColor));
                }
            }
            // The second custom agreement uses the same test, with customAgreement2Text as its
            // name fallback.
            if ((cfg.getCustomAgreement2Id() > 0 || !TextUtils.isEmpty(cfg.getCustomAgreement2Name())) && !TextUtils.isEmpty(cfg.getCustomAgreement2Url())) {
                builder.setCustomAgreement2Name(ResourceUtils.resolve(cfg.getCustomAgreement2Id(), cfg.getCustomAgreement2Name(), AuthUiTheme.customAgreement2Text))
                        .setCustomAgreement2Url(cfg.getCustomAgreement2Url());
                if (cfg.hasCustomAgreement2Color()) {
                    builder.setCustomAgreement2Color(ResourceUtils.resolveColor(cfg.getCustomAgreement2Color(), AuthUiTheme.mainColor));
                } else {
                    builder.setCustomAgreement2Color(ResourceUtils.resolveColor(cfg.getClauseColor(), AuthUiTheme.mainColor));
                }
            }
            // The third custom agreement uses the same test, with customAgreement3Text as its name
            // fallback.
            if ((cfg.getCustomAgreement3Id() > 0 || !TextUtils.isEmpty(cfg.getCustomAgreement3Name())) && !TextUtils.isEmpty(cfg.getCustomAgreement3Url())) {
                builder.setCustomAgreement3Name(ResourceUtils.resolve(cfg.getCustomAgreement3Id(), cfg.getCustomAgreement3Name(), AuthUiTheme.customAgreement3Text))
                        .setCustomAgreement3Url(cfg.getCustomAgreement3Url());
                if (cfg.hasCustomAgreement3Color()) {
                    builder.setCustomAgreement3Color(ResourceUtils.resolveColor(cfg.getCustomAgreement3Color(), AuthUiTheme.mainColor));
                } else {
                    builder.setCustomAgreement3Color(ResourceUtils.resolveColor(cfg.getClauseColor(), AuthUiTheme.mainColor));
                }
            }
            // As in portrait, custom views and their listener are passed only when non-null.
            if (cfg.getCustomViews() != null) {
                builder.setCustomViews(cfg.getCustomViews());
            }
            if (cfg.getCustomViewClickListener() != null) {
                builder.setCustomViewClickListener(cfg.getCustomViewClickListener());
            }
            // Start and finish animations fall back to the translate in and out animations, as in
            // the portrait getter.
            if (cfg.isStartTransitionCustom()) {
                builder.setStartAnimCustom(true)
                        .setStartAnimIn(ResourceUtils.resolveAnim(cfg.getStartTransitionIn(),
                                ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_translate_in")))
                        .setStartAnimOut(ResourceUtils.resolveAnim(cfg.getStartTransitionOut(),
                                ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_translate_out")));
            }
            if (cfg.isTransitionCustom()) {
                builder.setFinishAnimCustom(true)
                        .setFinishAnimIn(ResourceUtils.resolveAnim(cfg.getTransitionIn(),
                                ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_translate_in")))
                        .setFinishAnimOut(ResourceUtils.resolveAnim(cfg.getTransitionOut(),
                                ResourceHelper.getAnimId(SdkConfig.getContext(), "yjyz_translate_out")));
            }
            // Landscape dialog theme: besides size, position and background, X and Y are set for
            // logo, number and switch-account, Y for the login button and agreement, and the
            // agreement X and right X get -1 fallbacks again. The portrait dialog branch, by
            // contrast, sets only Y offsets until bottom alignment is asked for.
            if (cfg.isDialogTheme()) {
                builder.setDialogWidth(ResourceUtils.resolveDimen(cfg.getDialogWidth(), AuthUiTheme.dialogWidth))
                        .setDialogHeight(ResourceUtils.resolveDimen(cfg.getDialogHeight(), AuthUiTheme.dialogHeight))
                        .setDialogOffsetX(ResourceUtils.resolveDimen(cfg.getDialogOffsetX(), AuthUiTheme.dialogOffsetX))
                        .setDialogOffsetY(ResourceUtils.resolveDimen(cfg.getDialogOffsetY(), AuthUiTheme.dialogOffsetY))
                        .setDialogBackground(ResourceUtils.resolve(cfg.getDialogBackgroundId(), cfg.getDialogBackgroundPath(), AuthUiTheme.dialogBackground))
                        .setDialogBackgroundClickClose(cfg.isDialogBackgroundClickClose())
                        .setLogoOffsetX(ResourceUtils.resolveDimen(cfg.getLogoOffsetX(), AuthUiTheme.landDialogLogoOffsetX))
                        .setLogoOffsetY(ResourceUtils.resolveDimen(cfg.getLogoOffsetY(), AuthUiTheme.landDialogLogoOffsetY))
                        .setNumberOffsetX(ResourceUtils.resolveDimen(cfg.getNumberOffsetX(), AuthUiTheme.landDialogNumberFieldOffsetX))
                        .setNumberOffsetY(ResourceUtils.resolveDimen(cfg.getNumberOffsetY(), AuthUiTheme.landDialogNumberFieldOffsetY))
                        .setSwitchAccOffsetX(ResourceUtils.resolveDimen(cfg.getSwitchAccOffsetX(), AuthUiTheme.landDialogSwitchAccOffsetX))
                        .setSwitchAccOffsetY(ResourceUtils.resolveDimen(cfg.getSwitchAccOffsetY(), AuthUiTheme.landDialogSwitchAccOffsetY))
                        .setLoginButtonOffsetY(ResourceUtils.resolveDimen(cfg.getLogBtnOffsetY(), AuthUiTheme.landDialogLoginButtonOffsetY))
                        .setAgreementOffsetY(ResourceUtils.resolveDimen(cfg.getAgreementOffsetY(), AuthUiTheme.landDialogAgreementOffsetY))
                        .setAgreementOffsetX(ResourceUtils.resolveDimen(cfg.getAgreementOffsetX(), -1))
                        .setAgreementOffsetRightX(ResourceUtils.resolveDimen(cfg.getAgreementOffsetRightX(), -1));
                // Bottom-aligned landscape dialog: height falls back to landDialogHeight, the
                // logo, number and switch-account X offsets fall back to the portrait dialog X
                // values, and the agreement X to landDialogAgreementBottomOffsetX. The slogan gets
                // X and Y from the land dialog bottom values and a bottom fallback of -1. Example:
                // if the caller sets nothing, the slogan Y is landDialogSloganBottomOffsetY and
                // its bottom offset is -1.
                if (cfg.isDialogAlignBottom()) {
                    builder.setDialogHeight(ResourceUtils.resolveDimen(cfg.getDialogHeight(), AuthUiTheme.landDialogHeight))
                            .setLogoOffsetX(ResourceUtils.resolveDimen(cfg.getLogoOffsetX(), AuthUiTheme.dialogLogoOffsetX))
                            .setLogoOffsetY(ResourceUtils.resolveDimen(cfg.getLogoOffsetY(), AuthUiTheme.landDialogLogoBottomOffsetY))
                            .setNumberOffsetX(ResourceUtils.resolveDimen(cfg.getNumberOffsetX(), AuthUiTheme.dialogNumberFieldOffsetX))
                            .setNumberOffsetY(ResourceUtils.resolveDimen(cfg.getNumberOffsetY(), AuthUiTheme.landDialogNumberFieldBottomOffsetY))
                            .setSwitchAccOffsetX(ResourceUtils.resolveDimen(cfg.getSwitchAccOffsetX(), AuthUiTheme.dialogSwitchAccOffsetX))
                            .setSwitchAccOffsetY(ResourceUtils.resolveDimen(cfg.getSwitchAccOffsetY(), AuthUiTheme.landDialogSwitchAccBottomOffsetY))
                            .setLoginButtonOffsetY(ResourceUtils.resolveDimen(cfg.getLogBtnOffsetY(), AuthUiTheme.landDialogLoginButtonBottomOffsetY))
                            .setAgreementOffsetY(ResourceUtils.resolveDimen(cfg.getAgreementOffsetY(), AuthUiTheme.landDialogAgreementBottomOffsetY))
                            .setAgreementOffsetX(ResourceUtils.resolveDimen(cfg.getAgreementOffsetX(), AuthUiTheme.landDialogAgreementBottomOffsetX))
                            .setSloganOffsetX(ResourceUtils.resolveDimen(cfg.getSloganOffsetX(), AuthUiTheme.landDialogSloganBottomOffsetX))
                            .setSloganOffsetY(ResourceUtils.resolveDimen(cfg.getSloganOffsetY(), AuthUiTheme.landDialogSloganBottomOffsetY))
                            .setSloganOffsetBottomY(ResourceUtils.resolveDimen(cfg.getSloganOffsetBottomY(), -1));
                }
            }
        }
        // Returned unbuilt, as in the portrait getter, so the caller can still change it before
        // use.
        return builder;
    }

}
