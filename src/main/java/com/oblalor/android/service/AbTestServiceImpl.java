/*
 * Answers the A/B switch queries of the old pages through one shared instance, reached by
 * getInstance or g0. A switch either calls AbTestService.getInstance() when it is queried and
 * passes the result through, sometimes inverted, or returns a fixed control value. Several pairs
 * of methods read the same service flag, so each pair always agrees. The class keeps no
 * configuration of its own. The two-argument setAbValue writes to a separate service, ABService,
 * obtained through Common.
 */
package com.oblalor.android.service;

/**
 * The A/B switches the old pages read. Switches that match an experiment of
 * {@link AbTestService} answer from its cached configuration; for the others no experiment is
 * configured in this app, so they give the control group: false, "" or 0.
 */
public class AbTestServiceImpl {

    /**
     * Built when the class loads, so getInstance and g0 return the same object on every thread
     * without any locking.
     */
    private static final AbTestServiceImpl INSTANCE = new AbTestServiceImpl();

    /**
     * Private, so INSTANCE is the only object; it holds no fields, and all configuration state
     * lives in AbTestService.
     */
    private AbTestServiceImpl() {
    }

    public static AbTestServiceImpl getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same object as getInstance; callers may use either name.
     */
    public static AbTestServiceImpl g0() {
        return INSTANCE;
    }

    /**
     * Looked up on each call rather than stored in a field, so every switch reaches whatever
     * AbTestService.getInstance() returns at query time.
     */
    private static AbTestService service() {
        return AbTestService.getInstance();
    }

    /**
     * The configuration service, for registering with Common.
     */
    public AbTestService getService() {
        // Returns the same service the delegating switches read, so whatever is registered shares
        // their configuration.
        return service();
    }

    /**
     * Loads the A/B configuration from the server; the switches read it once it has arrived.
     */
    public void requestAbTest() {
        // The delegating switches read the service's state only when they are queried, so a value
        // a caller read before the configuration arrived stays as it was until the caller queries
        // again.
        service().fetchConfig();
    }

    /**
     * No per-key experiments are configured, so every key is in the control group.
     */
    public boolean isAbTestOpen(String key) {
        // The argument is never read, so any key, null included, gives false.
        return false;
    }

    public int getBaomaiChangeDefault() {
        // Passes the service's int through unchanged, giving the same value as
        // getChangeToBaomaiValue.
        return service().getChangeToBaomai();
    }

    public String getCollectAbTest() {
        return "";
    }

    public String getCollectAbValue() {
        return "";
    }

    public String getDetailAbTest() {
        // Passes the service's beta detail flag through unchanged, so the "" control value of the
        // neighbouring string switches does not apply here.
        return service().getBetaDetailFlag();
    }

    public String getDetailServiceAb() {
        return "";
    }

    public String getDetailServiceStyle() {
        return "";
    }

    public String getDetailServiceType() {
        return "";
    }

    public String getDetailVersion() {
        return service().getDetailVersion();
    }

    public String getServiceDialogAbTest() {
        return "";
    }

    public String getServiceDialogAbValue() {
        return "";
    }

    public String getSimpleDetailAbTest() {
        // The simple detail flag is read from the service on each call, like the beta detail flag
        // above.
        return service().getSimpleDetailFlag();
    }

    public boolean isApiVerifyEnabled() {
        return false;
    }

    public boolean isAppointAdviserEnabled() {
        return false;
    }

    public boolean isAppointAutoLogin() {
        return false;
    }

    public boolean isAppointmentEnabled() {
        return false;
    }

    public boolean isAppointmentServiceEnabled() {
        return false;
    }

    public boolean isAutoTypeFilter() {
        return false;
    }

    public boolean isAutoTypeFilterOn() {
        return false;
    }

    public boolean isBrowseCacheOpen() {
        return false;
    }

    public boolean isChatLoginFirst() {
        return false;
    }

    public boolean isCityGuideEnabled() {
        return false;
    }

    public boolean isCollectDialogAbTest() {
        return false;
    }

    public boolean isCollectTitleEnabled() {
        return false;
    }

    public boolean isCouponTestEnabled() {
        return false;
    }

    public boolean isDataCacheEnabled() {
        // Inverted because the service reports an opt-out flag: isNoDataCache false gives true, so
        // caching is on unless the service turns it off.
        return !service().isNoDataCache();
    }

    public boolean isDetailHighlightPopUp() {
        return false;
    }

    public boolean isExHeaderStyle() {
        return false;
    }

    public boolean isFDetailBottomEnabled() {
        return false;
    }

    public boolean isFinanceClueOpen() {
        return false;
    }

    public boolean isFinancePriceRangeEnabled() {
        return false;
    }

    public boolean isFindCarHookEnabled() {
        // This and isFindCarOpen both read isFindCar, so they always return the same value.
        return service().isFindCar();
    }

    public boolean isFindCarOpen() {
        return service().isFindCar();
    }

    public boolean isHotCarHidden() {
        return false;
    }

    public boolean isHotChatEnabled() {
        return false;
    }

    public boolean isImLoginRequired() {
        return false;
    }

    public boolean isImLoginTest() {
        return false;
    }

    public boolean isInstalmentLabelEnabled() {
        return false;
    }

    public boolean isItemClickTrackOn() {
        return false;
    }

    public boolean isJumpLoginEnabled() {
        return false;
    }

    public boolean isLastBrowseMarkOff() {
        return false;
    }

    public boolean isLightHomeStyle() {
        return false;
    }

    public boolean isListEventBrowseEnable() {
        return false;
    }

    public boolean isListRecommendPopEnabled() {
        return false;
    }

    public boolean isLoginAgreeAfterReadEnabled() {
        return false;
    }

    public boolean isLoginAgreeTextEnabled() {
        return false;
    }

    public boolean isLoginBeforeIm() {
        return false;
    }

    public boolean isLoginCompactMode() {
        return false;
    }

    public boolean isLoginGuideDisabled() {
        return false;
    }

    public boolean isNewBuyListCollectEnabled() {
        return false;
    }

    public boolean isNewCollectIcon() {
        return false;
    }

    public boolean isNewCollectStyle() {
        return false;
    }

    public boolean isNewCouponList() {
        return false;
    }

    public boolean isNewDetailCollectStyle() {
        return false;
    }

    public boolean isNewPriceCouponEnabled() {
        return false;
    }

    public boolean isNewPriceEnable() {
        return false;
    }

    public boolean isNewSearchStyle() {
        return false;
    }

    public boolean isNotificationPopupOpen() {
        return false;
    }

    public boolean isOldHomePage() {
        // Inverted like isDataCacheEnabled: when isNewHome is true, the old home page is off.
        return !service().isNewHome();
    }

    public boolean isOneKeyCheckboxEnabled() {
        return false;
    }

    public boolean isOneKeyLogin() {
        return false;
    }

    public boolean isOneKeyLoginAbTest() {
        // Reads the same flag as isLoginAbTest, so the two always agree.
        return service().isLoginAbTest();
    }

    public boolean isOneKeyLoginEnable() {
        return false;
    }

    public boolean isOneKeyLoginEnabled() {
        return false;
    }

    public boolean isOneKeyLoginOpen() {
        return false;
    }

    public boolean isPptVoiceOpen() {
        return false;
    }

    public boolean isPrivacyConfirmRequired() {
        return false;
    }

    public boolean isRecommendAbTest() {
        return false;
    }

    public boolean isRecommendBrandEnabled() {
        return false;
    }

    public boolean isRecommendFloatWindowEnabled() {
        return false;
    }

    public boolean isRecommendPopEnabled() {
        return false;
    }

    public boolean isRecommendTagEnabled() {
        return false;
    }

    public boolean isReloginAfterLogout() {
        return false;
    }

    public boolean isRightsAgreeAuto() {
        return false;
    }

    public boolean isRightsAgreeAutoBlocked() {
        return false;
    }

    public boolean isSearchSeriesCardEnable() {
        return false;
    }

    public boolean isShowAppointAdvisor() {
        return false;
    }

    public boolean isShowFloatWindowOnScroll() {
        return false;
    }

    public boolean isShowInquiryPrice() {
        // Reads the same flag as isInquiryPriceAbTest.
        return service().isInquiryPriceAbtest();
    }

    public boolean isShowLoginSlogan() {
        return false;
    }

    public boolean isShowNotificationPopup() {
        return false;
    }

    public boolean isSimpleCouponDraw() {
        return false;
    }

    public boolean isSubsidyPriceVisible() {
        return false;
    }

    public boolean isSubsidyVersionTwo() {
        return false;
    }

    public boolean isUsedCarNewStyle() {
        return false;
    }

    public boolean isVehicleRiskEnabled() {
        // Reads the same flag as isVehicleRisk.
        return service().isVehicleRisk();
    }

    public boolean needLoginBeforeChat() {
        return false;
    }

    public boolean needLoginBeforeIm() {
        return false;
    }

    public boolean needPrivacyCheck() {
        return false;
    }

    public boolean setAbValue() {
        // The no-argument overload stores nothing and always returns false; only the two-argument
        // form below writes a value.
        return false;
    }

    /**
     * Stores the manually chosen value ("1" on, "0" off) of an A/B key in the app's A/B service,
     * where the manual choices of the debug page are kept.
     */
    public void setAbValue(String key, String value) {
        // Writes to ABService through Common, not to AbTestService; none of the switches in this
        // class read ABService, so a stored value does not change what they return.
        com.torsavex.galaxy.common.base.Common.getInstance()
                .getService(com.torsavex.cylavik.mp.api.ABService.class).setAbValue(key, value);
    }

    public boolean showFavoriteService() {
        return false;
    }

    public boolean useAppointmentService() {
        return false;
    }

    public boolean useAutoTypeFilter() {
        return false;
    }

    public boolean useNewDialogStyle() {
        return false;
    }

    public boolean useOnlineBuy() {
        return false;
    }

    public boolean isInquiryPriceAbTest() {
        // Both inquiry price switches read isInquiryPriceAbtest, so they always agree.
        return service().isInquiryPriceAbtest();
    }

    public boolean isBuyerDirectAppointment() {
        return service().isBuyerAppointment();
    }

    /**
     * The group number of the general experiment; "0" is the control group.
     */
    public String getAbTestGroup() {
        return "0";
    }

    public boolean isStrictSelection() {
        return service().isStrictSelection();
    }

    public boolean isIndexSearchRecommend() {
        return service().isIndexSearchRecommend();
    }

    public int getChangeToBaomaiValue() {
        // Gives the same int as getBaomaiChangeDefault.
        return service().getChangeToBaomai();
    }

    public boolean isLoginAbTest() {
        return service().isLoginAbTest();
    }

    public boolean isIndexRecommend() {
        return false;
    }

    public boolean isNewCenter() {
        return service().isNewCenter();
    }

    public boolean isAbTestEnabled() {
        return false;
    }

    public boolean isDetailImConsult() {
        return false;
    }

    public boolean isVehicleRisk() {
        return service().isVehicleRisk();
    }

    public boolean isRecommendSimilarity() {
        return service().isRecommendSimilarity();
    }

    public boolean isCollectionFilter() {
        return service().isCollectionFilter();
    }

    public int getListSearchRecommendValue() {
        return 0;
    }

    public boolean isCurtain() {
        return service().isCurtain();
    }

    public boolean isListTags() {
        return service().isListTags();
    }

    public boolean isSubsidyIcon() {
        return service().isSubsidyIcon();
    }

    public boolean isOpenSalesConsultant() {
        return service().isOpenSalesConsultant();
    }

    public boolean isNewPriceCoupon() {
        // Delegates instead of returning false itself, so any change to isNewPriceCouponEnabled
        // changes both methods.
        return isNewPriceCouponEnabled();
    }

    public boolean isMinProgramSale() {
        return false;
    }

    public boolean isSearchCity() {
        return service().isSearchCity();
    }

    public String getImAbTest() {
        // The IM experiment value is the service's IM type string, passed through unchanged.
        return service().getImType();
    }

    public boolean isNeedNplpk() {
        return false;
    }

    public Boolean isNewServiceListStyle() {
        // The return type is the boxed Boolean; the literal false autoboxes to Boolean.FALSE, so
        // this body never returns null to a caller that unboxes it.
        return false;
    }

    public boolean useEFragmentFactory() {
        return false;
    }

    public boolean isLoginRequiredForChat() {
        return false;
    }

    public boolean isAutoShowTopCurtain() {
        return false;
    }

    public boolean isShowQuestion() {
        return false;
    }

    public boolean isDetailTaskStyle() {
        // Fixed control value: the detail task style stays off whatever AbTestService holds.
        return false;
    }
}
