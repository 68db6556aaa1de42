/*
 * Holds a car detail response that fastjson fills through the JSONField names, plus a few unnamed
 * fields left for code to set. preHandleData has to run before the gallery is read. Until then
 * mCarPhotos stays an empty list; addAllCarPhoto builds it from the VR image and the plain photo
 * URLs. The has/is methods turn nullable sections, price strings and 0/1 flags into display
 * switches. verify accepts the model only when four identifier strings are present.
 */
package com.oblalor.android.network.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;
import com.oblalor.android.network.model.detail.ActivityModel;
import com.oblalor.android.network.model.detail.AddressModel;
import com.oblalor.android.network.model.detail.CarArchivesModel;
import com.oblalor.android.network.model.detail.CarMaintainService;
import com.oblalor.android.network.model.detail.ConsultantModel;
import com.oblalor.android.network.model.detail.DetailBottomModel;
import com.oblalor.android.network.model.detail.DetailCarComparisonModel;
import com.oblalor.android.network.model.detail.DetailImageModel;
import com.oblalor.android.network.model.detail.DetailPriceAnalysisItem;
import com.oblalor.android.network.model.detail.DetailPriceAnalysisLayerModel;
import com.oblalor.android.network.model.detail.DetailPriceDiscountModel;
import com.oblalor.android.network.model.detail.DetailPriceKillStyleModel;
import com.oblalor.android.network.model.detail.DetailPriceStyleModel;
import com.oblalor.android.network.model.detail.DetailSubsidyModel;
import com.oblalor.android.network.model.detail.DetailVRPhotoModel;
import com.oblalor.android.network.model.detail.HighlightConfigItemModel;
import com.oblalor.android.network.model.detail.HotTalkModel;
import com.oblalor.android.network.model.detail.IntentionBannerModel;
import com.oblalor.android.network.model.detail.MinorSerialRecommendModel;
import com.oblalor.android.network.model.detail.NationalPurchase;
import com.oblalor.android.network.model.detail.NewDetailPriceStyleModel;
import com.oblalor.android.network.model.detail.OnlineModel;
import com.oblalor.android.network.model.detail.ParameterModel;
import com.oblalor.android.network.model.detail.ProblemItemModel;
import com.oblalor.android.network.model.detail.ServiceCallVideoModel;
import com.oblalor.android.network.model.detail.ServiceCallVoiceModel;
import com.oblalor.android.network.model.detail.ServiceGuaranteeDetailModel;
import com.oblalor.android.network.model.detail.ServiceGuaranteeListModel;
import com.oblalor.android.network.model.detail.SimilarityModel;
import com.oblalor.android.network.model.detail.StrictSelectionShopModel;
import com.oblalor.android.network.model.detail.SubsidyModel;
import com.oblalor.android.network.model.detail.SummaryE;
import com.oblalor.android.network.model.detail.VehicleConditionDetection;
import com.oblalor.android.network.model.detail.VehicleConditionDetectionV;
import com.oblalor.android.network.model.detail.VehicleConditionModel;
import com.oblalor.android.network.model.detail.VideoPhotoModle;
import com.oblalor.android.network.model.detail.WechatTopIconModel;
import com.oblalor.android.network.model.detail.WechatVehicleInfo;
import com.oblalor.android.network.model.detail.DetailCouponModel;
import com.oblalor.android.network.model.detail.HotParamsModel;
import com.oblalor.android.network.model.detail.ImAbTestModel;
import com.oblalor.android.network.model.detail.RentCarInfoModel;
import com.cylavik.detail.model.IndicatorItem;
import com.cylavik.framework.core.service.BannerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The status constants give numeric states and fallback labels. The Verify interface is met by
 * verify() at the end of the class.
 */
public class CarDetailsModel implements Verify {

    /**
     * 已定
     */
    public static final int CAR_STATUS_RESERVATION = 1;

    /**
     * 已售出
     */
    public static final int CAR_STATUS_SALE_OUT = 2;

    /**
     * 已停售
     */
    public static final int CAR_STATUS_STOP_SELLING = 3;

    /**
     * 已定审核中
     */
    public static final int CAR_STATUS_RESERVATION_AUDIT = 5;

    /**
     * 详情页已定兜底
     */
    public static final String TIP_CAR_CAR_STATUS_RESERVATION = "已定";

    /**
     * 详情页已售兜底
     */
    public static final String TIP_CAR_CAR_STATUS_SALE_OUT = "已售";
    /**
     * Fallback label for the stopped-selling state, alongside the reserved and sold labels above.
     */
    public static final String TIP_CAR_CAR_STATUS_STOP_SELLING = "已下架";
    /**
     * One of the four strings verify() requires, and also the puid extra in generateCarBundle.
     */
    @JSONField(name = "puid")
    public String mPuid;

    /**
     * Icon and text of the dynamic reminder row on the detail page.
     */
    @JSONField(name = "dynamic_remind_icon")
    public String mDynamicRemindIcon;

    @JSONField(name = "dynamic_remind_tips")
    public String mDynamicRemindTips;

    @JSONField(name = "thumb_img")
    public String mThumbImg;

    @JSONField(name = "license")
    public String mLicense;

    @JSONField(name = "road_haul")
    public String mRoadHaul;

    /**
     * An absent city_id leaves the int at 0, which cannot be told apart from a real 0.
     */
    @JSONField(name = "city_id")
    public int mCityId;

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "price")
    public String mPrice;


    /**
     * 服务信息 key=service
     */
    @JSONField(name = "service")
    public ServiceModel mService;

    /**
     * Kept as text. isStrict and generateCarType treat only the exact string "1" as true, so "0",
     * "true", empty or null all mean not strict.
     */
    @JSONField(name = "isBaoMai")
    public String mIsBaoMai;

    @JSONField(name = "rent_car")
    public RentCarInfoModel mRentCar;

    /**
     * 车源报告url
     */
    @JSONField(name = "report_url")
    public String mReportUrl;

    /**
     * Starts as an empty mutable list, so it can be added to directly without a null check.
     */
    public List<IndicatorItem> mTags = new ArrayList<>();

    /**
     * 地址 key=bm_address
     */
    @JSONField(name = "bm_address")
    public AddressModel mAddress;

    //不需要json处理
    public BannerService.AdModel mAdModel;

    /**
     * Also returned by getImAbTest; it is null when the key is absent.
     */
    @JSONField(name = "abtest")
    public ImAbTestModel mAbTest;

    /**
     * 卖家电话
     */
    @JSONField(name = "phone")
    public String mPhone;

    /**
     * 优惠券
     */
    @JSONField(name = "coupon")
    public DetailCouponModel mCouponModel;

    /**
     * 车源ID（字符串）
     */
    @JSONField(name = "clue_id_str")
    public String mClueIdStr;

    /**
     * 车源ID
     */
    @JSONField(name = "clue_id")
    public String mClueId;

    /**
     * 车辆标签
     */
    @JSONField(name = "title_tag")
    public List<HotParamsModel> mTitleTag = Collections.EMPTY_LIST;

    @JSONField(name = "domain")
    public String mDomain;

    @JSONField(name = "new_price")
    public String mNewPrice;

    @JSONField(name = "vehicle_condition_detection")
    public VehicleConditionDetection mVehicleConditionDetection;

    /**
     * isNewDetection tests only whether this object exists; its contents are not inspected.
     */
    @JSONField(name = "new_vehicle_condition_detection_v")
    public VehicleConditionDetectionV mNewVehicleConditionDetectionV;

    /**
     * Filled from JSON, but can be replaced later through setCarComparisonData.
     */
    @JSONField(name = "car_comparison")
    public DetailCarComparisonModel mCarComparisonData;

    @JSONField(name = "activity")
    public List<ActivityModel> mActivityModel;

    /**
     * isOnSell reads only this value, and 0 means on sale. An absent show_status also parses to 0,
     * so a response without it counts as on sale.
     */
    @JSONField(name = "show_status")
    public int mShowStatus;

    @JSONField(name = "strict_selection_shop")
    public StrictSelectionShopModel mStrictSelectionShop;

    @JSONField(name = "is_pay")
    public int mIsPay;

    @JSONField(name = "financial_style")
    public FinancialStyleModel mFinancialStyleModel;

    @JSONField(name = "minor_serial_recommend")
    public MinorSerialRecommendModel mMinorSerialRecommendModel;

    @JSONField(name = "similarity")
    public SimilarityModel mSimilarityModel;

    @JSONField(name = "car_maintain_service")
    public CarMaintainService mCarMaintainService;

    @JSONField(name = "section_icon_list")
    public Map<String, String> mSectionIconList;

    @JSONField(name = "car_video_photo")
    public VideoPhotoModle mCarVideoPhoto;

    @JSONField(name = "price_discount")
    public DetailPriceDiscountModel mPriceDiscountModel;

    @JSONField(name = "new_price_style_e")
    public NewDetailPriceStyleModel mNewDetailPriceStyleModel;

    @JSONField(name = "new_price_style")
    public DetailPriceStyleModel mNewPriceModel;

    @JSONField(name = "hot_talk")
    public HotTalkModel mHotTalkModel;

    @JSONField(name = "service_call_video")
    public ServiceCallVideoModel mServiceCallVideoModel;

    @JSONField(name = "service_call_voice")
    public ServiceCallVoiceModel mServiceCallVoiceModel;

    @JSONField(name = "national_purchase")
    public NationalPurchase mNationalPurchase;

    @JSONField(name = "price_style")
    public PriceStyleModel mPriceStyle;

    @JSONField(name = "price_desc_tex_big")
    public String mPriceDescTexBig;

    @JSONField(name = "price_desc_tex_small")
    public String mPriceDescTexSmall;

    /**
     * isSubsidy needs this section and an mPrice inside it that isPriceValid accepts.
     */
    @JSONField(name = "subsidy")
    public SubsidyModel mSubsidy;

    /**
     * Shares the SubsidyModel type with mSubsidy; hasRedPacket applies the same positive-price
     * test to its mPrice.
     */
    @JSONField(name = "red_packet")
    public SubsidyModel mRedPacket;

    @JSONField(name = "deal_price")
    public String mDealPrice;

    @JSONField(name = "promote_price")
    public String mPromotePrice;

    @JSONField(name = "sub_price_desc")
    public String mSubPriceDesc;

    @JSONField(name = "detail_bottom")
    public DetailBottomModel mDetailBottom;

    /**
     * Unlike the other SubsidyModel fields, isFinancialOptimal tests mFinacePrice here rather than
     * mPrice.
     */
    @JSONField(name = "financial_optimal")
    public SubsidyModel mFinancialOptimal;

    /**
     * hasCSideSubsidy applies the positive-price test to its mPrice.
     */
    @JSONField(name = "c_side_subsidy")
    public SubsidyModel mCSideSubsidy;

    @JSONField(name = "describe_list")
    public Map<String, String> mDescribeList;

    @JSONField(name = "loan_url")
    public String mLoanUrl;

    /**
     * checkIsNewServiceInValid and isNewServiceStyle both test only this field for null, so one
     * always returns the opposite of the other.
     */
    @JSONField(name = "service_guarantee_detail")
    public ServiceGuaranteeDetailModel mServiceGuaranteeDetail;

    @JSONField(name = "service_charge")
    public ServiceChargeModel mServiceCharge;

    @JSONField(name = "service_status")
    public int mServiceStatus;

    @JSONField(name = "detail_subsidy")
    public DetailSubsidyModel mDetailSubsidyModel;

    @JSONField(name = "price_kill_style")
    public DetailPriceKillStyleModel mDetailPriceKillStyleModel;

    @JSONField(name = "price_analysis_items")
    public List<DetailPriceAnalysisItem> mDetailPriceAnalysisItems;

    @JSONField(name = "price_analysis_layer")
    public DetailPriceAnalysisLayerModel mDetailPriceAnalysisLayerModel;

    @JSONField(name = "is_collection")
    public boolean mIsCollection;

    /**
     * isSupportIntention is true only for 1; 0, 2 or a missing key all give false.
     */
    @JSONField(name = "support_intention")
    public int mSupportIntention;

    @JSONField(name = "phone_type")
    public String mPhoneType;

    @JSONField(name = "service_guarantee_list")
    public ServiceGuaranteeListModel mServiceGuaranteeListModel;

    @JSONField(name = "summary_e")
    public SummaryE mSummaryE;

    @JSONField(name = "wechat_top_icon")
    public WechatTopIconModel mWechatTopIconModel;

    /**
     * Raw photo URLs. addAllCarPhoto copies each one into mCarPhotos as a type 1 entry, after the
     * VR entry if there is one.
     */
    @JSONField(name = "car_photo")
    public List<String> mCarPhoto;

    @JSONField(name = "wechat_vehicle_info")
    public WechatVehicleInfo mWechatVehicleInfo;

    @JSONField(name = "car_archives")
    public CarArchivesModel mCarArchivesModel;

    @JSONField(name = "highlight_configs")
    public List<HighlightConfigItemModel> mHighlightConfigs;

    @JSONField(name = "baomai_city_type")
    public String mBaoMaiCityType;

    @JSONField(name = "online")
    public OnlineModel mOnline;

    @JSONField(name = "show_config")
    public int mShowConfig;

    @JSONField(name = "parameters")
    public List<ParameterModel> mParameters;

    @JSONField(name = "vehicle_condition_features")
    public List<String> mVehicleConditionFeatures;

    @JSONField(name = "loan_icon")
    public String mLoanIcon;

    @JSONField(name = "loan_info")
    public String mLoanInfo;

    @JSONField(name = "not_loan_tips")
    public String mNotLoanTips;

    /**
     * isShowCarLevel needs both this object and a non-empty title in it.
     */
    @JSONField(name = "vehicle_condition_level_desc")
    public VehicleConditionModel mVehicleConditionLevelDesc;

    @JSONField(name = "car_hot_params")
    public Map<String, HotParamsModel> mCarHotParams;

    /**
     * hasIntetionBanner needs a non-empty bgUrl inside this object.
     */
    @JSONField(name = "intention_banner")
    public IntentionBannerModel mIntentionBannerModel;

    @JSONField(name = "consultant")
    public ConsultantModel mConsultant;

    @JSONField(name = "problem")
    public List<ProblemItemModel> mProblemModel;

    @JSONField(name = "images")
    public List<DetailImageModel> mImageModels;

    @JSONField(name = "categorys")
    public List<String> mCategorys;

    /**
     * hasVRPhoto requires a non-empty mImage here; only then does the gallery get a leading type 3
     * entry.
     */
    @JSONField(name = "vr_photo")
    public DetailVRPhotoModel mVRModel;

    @JSONField(name = "evaluate_title")
    public String mEvaluateTitle;

    /**
     * Only 1 turns on isSupportQualityRevolution.
     */
    @JSONField(name = "quality_revolution")
    public int mQualityRevolution;

    /**
     * Only 1 turns on isSupportPriceNew.
     */
    @JSONField(name = "price_new")
    public int mPriceNew;

    //不需要json处理
    public List<ImageType> mCarPhotos = new ArrayList<>();

    //不需要json处理，进入详情页的入口位置
    public String mEntranceCluePos;

    /**
     * One gallery entry built by addAllCarPhoto, with type 3 for the VR image and 1 for each plain
     * photo URL.
     */
    public static class ImageType {
        /**
         * 1 普通图片 3 VR
         */
        public int type;

        public String url;

        //本地VR动图是否已播放
        public boolean animated;

        public ImageType(int type, String url) {
            this.type = type;
            this.url = url;
        }
    }

    /**
     * A VR section with an empty image counts as no VR photo.
     */
    public boolean hasVRPhoto() {
        return mVRModel != null && !TextUtils.isEmpty(mVRModel.mImage);
    }

    public boolean hasRedPacket() {
        return mRedPacket != null && isPriceValid(mRedPacket.mPrice);
    }

    public boolean hasCSideSubsidy() {
        return mCSideSubsidy != null && isPriceValid(mCSideSubsidy.mPrice);
    }

    public boolean isSubsidy() {
        return mSubsidy != null && isPriceValid(mSubsidy.mPrice);
    }

    public boolean isFinancialOptimal() {
        return mFinancialOptimal != null && isPriceValid(mFinancialOptimal.mFinacePrice);
    }

    /**
     * Accepts only text that parses as a float above zero. "12.5" gives true, while "0", "-3",
     * "abc" and empty text give false instead of throwing.
     */
    public boolean isPriceValid(String price) {
        if (TextUtils.isEmpty(price)) {
            return false;
        }
        try {
            return Float.parseFloat(price) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //在售：没有已定/已售/下架状态
    public boolean isOnSell() {
        return mShowStatus == 0;
    }

    public boolean isSupportPriceNew() {
        return mPriceNew == 1;
    }

    public boolean isSupportQualityRevolution() {
        return mQualityRevolution == 1;
    }

    public boolean isSupportIntention() {
        return mSupportIntention == 1;
    }

    public boolean hasIntetionBanner() {
        return mIntentionBannerModel != null && !TextUtils.isEmpty(mIntentionBannerModel.bgUrl);
    }

    /**
     * Decided by the presence of the new detection object alone, whatever the
     * vehicle_condition_detection field holds.
     */
    public boolean isNewDetection() {
        return mNewVehicleConditionDetectionV != null;
    }

    public boolean checkIsNewServiceInValid() {
        return mServiceGuaranteeDetail == null;
    }

    public boolean isNewServiceStyle() {
        return mServiceGuaranteeDetail != null;
    }

    /**
     * Any national_purchase object, even one with no content, makes this true.
     */
    public boolean isNationwide() {
        return mNationalPurchase != null;
    }

    /**
     * Any non-empty phone string counts; its format is not checked.
     */
    public boolean isPhoneConsult() {
        return !TextUtils.isEmpty(mPhone);
    }

    public boolean isIntegrationCoupon() {
        return mCouponModel != null;
    }

    public boolean isShowCarLevel() {
        return mVehicleConditionLevelDesc != null && !TextUtils.isEmpty(mVehicleConditionLevelDesc.title);
    }

    public ImAbTestModel getImAbTest() {
        return mAbTest;
    }

    public String getEntranceCluePos() {
        return mEntranceCluePos;
    }

    public void setCarComparisonData(DetailCarComparisonModel carComparisonData) {
        mCarComparisonData = carComparisonData;
    }

    /**
     * Only rebuilds the gallery, so it must run after the JSON fields are set and before
     * mCarPhotos is read.
     */
    public void preHandleData() {
        addAllCarPhoto();
    }

    //VR图排在普通图片前面
    public void addAllCarPhoto() {
        // Replaces the list on each call, so repeated calls do not duplicate entries. A VR image
        // plus two photo URLs gives [type 3, type 1, type 1].
        mCarPhotos = new ArrayList<>();
        if (hasVRPhoto()) {
            mCarPhotos.add(new ImageType(3, mVRModel.mImage));
        }
        // mCarPhoto is null when the key is absent; then the list holds only the VR entry, if any.
        if (mCarPhoto != null) {
            for (String url : mCarPhoto) {
                mCarPhotos.add(new ImageType(1, url));
            }
        }
    }

    //文字能否在TextView中一行放下
    public boolean checkStringLength(TextView textView, String text) {
        // A missing view or empty text is reported as fitting.
        if (textView == null || TextUtils.isEmpty(text)) {
            return true;
        }
        // Usable width excludes horizontal padding: a 300 px view with 16 px on each side leaves
        // 268 px.
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Before layout getWidth is 0, so the width here is zero or negative. The full screen
        // width then stands in, and it can be wider than the view will get.
        if (width <= 0) {
            width = textView.getResources().getDisplayMetrics().widthPixels;
        }
        // Measures with the view's own paint, so its text size and typeface apply. Text exactly as
        // wide as the space still counts as fitting.
        return textView.getPaint().measureText(text) <= width;
    }

    /**
     * Supplies the car_type extra used by generateCarBundle.
     */
    public String generateCarType() {
        return isStrict() ? "baomai" : "normal";
    }

    public Bundle generateCarBundle() {
        // Carries puid, clue_id and car_type; the ids go in as they are, null included.
        Bundle bundle = new Bundle();
        bundle.putString("puid", mPuid);
        bundle.putString("clue_id", mClueId);
        bundle.putString("car_type", generateCarType());
        return bundle;
    }


    //判断是否包卖车
    public boolean isStrict() {
        // The exact string "1" is required; " 1" or "true" fail.
        return !TextUtils.isEmpty(mIsBaoMai) && "1".equals(mIsBaoMai);
    }

    @Override
    public boolean verify() {
        // All four strings must be non-empty. A response carrying only one of mClueId and
        // mClueIdStr fails, as does one without report_url.
        return !TextUtils.isEmpty(mPuid)
                && !TextUtils.isEmpty(mClueId)
                && !TextUtils.isEmpty(mClueIdStr)
                && !TextUtils.isEmpty(mReportUrl);
    }

}
