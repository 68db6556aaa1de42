/*
 * Backs the car detail screen: each request method passes a repository one of this class's
 * MutableLiveData fields, the repository fills it with a Resource, and a matching observe method
 * subscribes a LifecycleOwner to that same field, so results arrive asynchronously instead of as
 * return values. Repositories and LiveData are created once at construction and reused, so
 * repeated requests publish into the same channel and an observer registered once receives every
 * later result. Several requests first call isNetworkAvailable, which shows a toast and drops the
 * request when it fails. The class also keeps screen state that callers set, and builds ad
 * parameters and a clue JSON from a CarDetailsModel.
 */
package com.cylavik.detail.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.torsavex.crm.tech.utils.date.DateUtil;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.appointment.LiveAppointmentRepository;
import com.oblalor.android.haoche_c.ui.detail.model.BannerNewAdRepository;
import com.oblalor.android.haoche_c.ui.detail.model.CarAddCollectRepository;
import com.oblalor.android.haoche_c.ui.detail.model.CarDetailSaveBarginRepository;
import com.oblalor.android.haoche_c.ui.detail.model.CarRemoveCollectRepository;
import com.oblalor.android.haoche_c.ui.detail.model.CollectionSuccessRepository;
import com.oblalor.android.haoche_c.ui.detail.model.GetCluesRepository;
import com.oblalor.android.haoche_c.ui.detail.model.GoldDealerCluesRepository;
import com.oblalor.android.haoche_c.ui.detail.model.ServiceCallVideoRepository;
import com.oblalor.android.network.model.BaseModel;
import com.oblalor.android.network.model.CarCompareCountModel;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.CheckCarCompareModel;
import com.oblalor.android.network.model.DetailShareData;
import com.oblalor.android.network.model.FinanceAdModel;
import com.oblalor.android.network.model.ModelWithOneToast;
import com.oblalor.android.network.model.VideoCallGuideModel;
import com.oblalor.android.network.model.detail.CarSocialPopupModel;
import com.oblalor.android.network.model.detail.CollectSuccessModel;
import com.oblalor.android.network.model.detail.DetailRecommendCarModel;
import com.oblalor.android.network.model.detail.DetailRecommendVideoModel;
import com.oblalor.android.network.model.detail.OfferPopModel;
import com.oblalor.android.network.model.detail.QuestionModel;
import com.oblalor.android.network.model.detail.SaleManContactModel;
import com.oblalor.android.network.model.detail.SaleWeixinModel;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.network.model.liveroom.NewCarDetailModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.RepositoryGetCouponList;
import com.cylavik.detail.RepositoryGetReduceInfo;
import com.cylavik.detail.model.CarAddCompareListRepository;
import com.cylavik.detail.model.CarCompareCountRepository;
import com.cylavik.detail.model.CarCompareRepository;
import com.cylavik.detail.model.CarDetailShareRepository;
import com.cylavik.detail.model.CarDetailSocialPopupRepository;
import com.cylavik.detail.model.CarDetailsRepository;
import com.cylavik.detail.model.CarPostImCludRepository;
import com.cylavik.detail.model.CouponListModel;
import com.cylavik.detail.model.CreateJavaAppointmentRepository;
import com.cylavik.detail.model.FinancePopupRepository;
import com.cylavik.detail.model.GetNewCarDetailRepository;
import com.cylavik.detail.model.GetSaleManCallRepository;
import com.cylavik.detail.model.GetSaleWxRepository;
import com.cylavik.detail.model.GetSalesmanListRepository;
import com.cylavik.detail.model.GetVideoCallGuideRepository;
import com.cylavik.detail.model.HeadCurtainOperatorRepository;
import com.cylavik.detail.model.ModelReduceInfo;
import com.cylavik.detail.model.NewCarReduceRemindRepository;
import com.cylavik.detail.model.OfferPopInfoRepository;
import com.cylavik.detail.model.QuestionRepository;
import com.cylavik.detail.model.RecommendCarRepository;
import com.cylavik.detail.model.RecommendVideoRepository;
import com.cylavik.detail.model.ServiceOnCallSubmitRepository;
import com.cylavik.framework.core.service.BannerService;

import common.base.Common;
import common.base.LogHelper;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CarDetailViewModel extends BaseViewModel {
    private final GetCluesRepository cluesRepository;
    /**
     * Filled by requestAppointment through LiveAppointmentRepository and read through
     * observeAppointment.
     */
    private MutableLiveData<Resource<ModelNoData>> appointmentLiveData;
    private MutableLiveData<Resource<ModelNoData>> pendingLiveData;
    private MutableLiveData<Resource<Model<CarSocialPopupModel>>> socialPopupLiveData;
    private LiveAppointmentRepository liveAppointmentRepository;
    private RecommendCarRepository recommendCarRepository;
    private MutableLiveData<Resource<Model<DetailRecommendCarModel>>> recommendCarLiveData;
    private RecommendVideoRepository recommendVideoRepository;
    private MutableLiveData<Resource<Model<DetailRecommendVideoModel>>> recommendVideoLiveData;
    private QuestionRepository questionRepository;
    private MutableLiveData<Resource<Model<QuestionModel>>> questionLiveData;
    private GetNewCarDetailRepository newCarDetailRepository;
    private MutableLiveData<Resource<Model<NewCarDetailModel>>> newCarDetailLiveData;
    private CollectionSuccessRepository collectionSuccessRepository;
    private MutableLiveData<Resource<Model<CollectSuccessModel>>> collectSuccessLiveData;
    private GetVideoCallGuideRepository videoCallGuideRepository;
    private MutableLiveData<Resource<Model<VideoCallGuideModel>>> videoCallGuideLiveData;
    private ServiceCallVideoRepository serviceCallVideoRepository;
    private MutableLiveData<Resource<Model<BaseModel>>> serviceCallVideoLiveData;
    private ServiceOnCallSubmitRepository serviceOnCallSubmitRepository;
    private MutableLiveData<Resource<ModelNoData>> serviceOnCallSubmitLiveData;
    private GetSaleManCallRepository saleManCallRepository;
    private MutableLiveData<Resource<Model<SaleManContactModel>>> saleManContactLiveData;
    private MutableLiveData<Resource<Model<CouponListModel>>> couponListLiveData;
    /**
     * These three fields receive results from the same CreateJavaAppointmentRepository call.
     * requestJavaAppointmentPrimary, requestJavaAppointment and requestJavaAppointmentAlt each
     * write to their own field, so an observer attached through observeJavaAppointment,
     * observeAppointmentRetry or observeAppointmentAlt sees only the results of its own path.
     */
    private MutableLiveData<Resource<Model<ModelWithOneToast>>> javaAppointmentLiveData;
    private MutableLiveData<Resource<Model<ModelWithOneToast>>> javaAppointmentRetryLiveData;
    private MutableLiveData<Resource<Model<ModelWithOneToast>>> javaAppointmentAltLiveData;
    // 分享数据获取
    private final CarDetailShareRepository shareRepository = new CarDetailShareRepository();
    /**
     * Written by requestShare and read through observeShare.
     */
    private final MutableLiveData<Resource<Model<DetailShareData>>> shareLiveData = new MutableLiveData<>();

    private final CarDetailSocialPopupRepository socialPopupRepository = new CarDetailSocialPopupRepository();

    private final MutableLiveData<Resource<ModelNoData>> addCollectLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> removeCollectLiveData = new MutableLiveData<>();

    /**
     * reduceRemindLiveData and newCarRemindLiveData are both filled by submitNewCarReduceRemind,
     * and reduceInfoLiveData and reduceInfoAltLiveData are both filled by getReduceInfo. Each
     * request writes to only one of its pair, so observers of one field are not triggered by the
     * other request.
     */
    private final MutableLiveData<Resource<ModelNoData>> reduceRemindLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<ModelReduceInfo>>> reduceInfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<ModelReduceInfo>>> reduceInfoAltLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> newCarRemindLiveData = new MutableLiveData<>();

    private BannerNewAdRepository bannerNewAdRepository;
    /**
     * Filled by requestSaleStandardAd through BannerNewAdRepository, unlike bannerAdsLiveData
     * below, which loadBannerAds fills through BannerService.
     */
    private final MutableLiveData<Resource<Model<Map<String, List<BannerService.AdModel>>>>> saleStandardAdLiveData = new MutableLiveData<>();

    private final MutableLiveData<Resource<Model<Map<String, List<BannerService.AdModel>>>>> bannerAdsLiveData = new MutableLiveData<>();
    /**
     * topAd and floatAd hold whatever was passed to setTopAd and setFloatAd, and stay null until
     * then.
     */
    private BannerService.AdModel topAd;
    private BannerService.AdModel floatAd;
    /**
     * Cached by the observer wrapper in observeQuestions and returned by getQuestionItems.
     */
    private List<QuestionModel.QuestionItemModel> questionItems;
    private final MutableLiveData<Resource<Model<String>>> carDetailLiveData = new MutableLiveData<>();

    private final MutableLiveData<Resource<Model<Object>>> goldDealerCluesLiveData = new MutableLiveData<>();
    private GoldDealerCluesRepository goldDealerCluesRepository = new GoldDealerCluesRepository();
    private OfferPopInfoRepository offerPopInfoRepository;
    private MutableLiveData<Resource<Model<OfferPopModel>>> offerPopLiveData;

    public MutableLiveData<Resource<Model<SaleWeixinModel>>> getSaleWxLiveData() {
        return saleWxLiveData;
    }

    public SalesmanInfoModel getSalesmanInfo() {
        return salesmanInfo;
    }

    /**
     * Held for callers through setSalesmanInfo and getSalesmanInfo. It is null until set.
     */
    private SalesmanInfoModel salesmanInfo;
    private final MutableLiveData<Resource<Model<SalesmanInfoModel>>> salesmanListLiveData;
    private final MutableLiveData<Resource<Model<SaleWeixinModel>>> saleWxLiveData;
    private final MutableLiveData<Resource<Model<CarCompareCountModel>>> compareCountLiveData;
    private final MutableLiveData<Resource<Model<CheckCarCompareModel>>> compareCheckLiveData;
    private final MutableLiveData<Resource<ModelNoData>> addCompareListLiveData;
    private final MutableLiveData<Resource<Model<FinanceAdModel>>> financeAdLiveData;
    private final MutableLiveData<Resource<Model<Object>>> cluesLiveData;
    private final MutableLiveData<Resource<ModelNoData>> headCurtainLiveData;

    private HeadCurtainOperatorRepository headCurtainRepository;
    /**
     * Set by callers through setDetailModel. loadBannerAds and buildClueJson take their own
     * CarDetailsModel argument and do not read this field.
     */
    private CarDetailsModel detailModel;
    private FinancePopupRepository financePopupRepository;

    private CarDetailsRepository carDetailsRepository;
    private NewCarReduceRemindRepository reduceRemindRepository;
    private CarRemoveCollectRepository removeCollectRepository;
    private CarAddCollectRepository addCollectRepository;
    private CreateJavaAppointmentRepository javaAppointmentRepository;
    private CarCompareRepository compareRepository;
    private CarCompareCountRepository compareCountRepository;
    private CarAddCompareListRepository addCompareListRepository;
    private GetSalesmanListRepository salesmanListRepository;
    private GetSaleWxRepository saleWxRepository;

    /**
     * Recorded by requestSaleManCall before the request is sent, so getSaleManId returns the last
     * requested contact id whether or not a response has arrived.
     */
    private String saleManId;
    private NewCarDetailModel.AppraiseInfo appraiseInfo;

    /**
     * Creates each repository and LiveData used by the request and observe methods, so they exist
     * before any observer attaches and live as long as the ViewModel.
     */
    public CarDetailViewModel(@NonNull Application application) {
        super(application);

        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new CarDetailSaveBarginRepository();
        new CarPostImCludRepository();
        pendingLiveData = new MutableLiveData<>();
        socialPopupLiveData = new MutableLiveData<>();
        carDetailsRepository = new CarDetailsRepository();
        reduceRemindRepository = new NewCarReduceRemindRepository();
        removeCollectRepository = new CarRemoveCollectRepository();
        addCollectRepository = new CarAddCollectRepository();
        compareRepository = new CarCompareRepository();
        compareCountRepository = new CarCompareCountRepository();
        addCompareListRepository = new CarAddCompareListRepository();
        salesmanListRepository = new GetSalesmanListRepository();
        saleWxRepository = new GetSaleWxRepository();
        compareCountLiveData = new MutableLiveData<>();
        compareCheckLiveData = new MutableLiveData<>();
        addCompareListLiveData = new MutableLiveData<>();
        cluesLiveData = new MutableLiveData<>();
        headCurtainRepository = new HeadCurtainOperatorRepository();
        headCurtainLiveData = new MutableLiveData<>();
        financeAdLiveData = new MutableLiveData<>();
        salesmanListLiveData = new MutableLiveData<>();
        saleWxLiveData = new MutableLiveData<>();
        financePopupRepository = new FinancePopupRepository();
        cluesRepository = new GetCluesRepository();
        bannerNewAdRepository = new BannerNewAdRepository();
        appointmentLiveData = new MutableLiveData<>();

        liveAppointmentRepository = new LiveAppointmentRepository();
        recommendCarRepository = new RecommendCarRepository();
        recommendCarLiveData = new MutableLiveData<>();
        recommendVideoRepository = new RecommendVideoRepository();
        recommendVideoLiveData = new MutableLiveData<>();
        questionRepository = new QuestionRepository();
        questionLiveData = new MutableLiveData<>();
        newCarDetailRepository = new GetNewCarDetailRepository();
        newCarDetailLiveData = new MutableLiveData<>();
        collectionSuccessRepository = new CollectionSuccessRepository();
        collectSuccessLiveData= new MutableLiveData<>();
        videoCallGuideRepository = new GetVideoCallGuideRepository();
        videoCallGuideLiveData = new MutableLiveData<>();
        serviceCallVideoRepository = new ServiceCallVideoRepository();
        serviceCallVideoLiveData = new MutableLiveData<>();
        serviceOnCallSubmitRepository = new ServiceOnCallSubmitRepository();
        serviceOnCallSubmitLiveData = new MutableLiveData<>();
        saleManCallRepository = new GetSaleManCallRepository();
        saleManContactLiveData = new MutableLiveData<>();
        couponListLiveData = new MutableLiveData<>();
        javaAppointmentRepository = new CreateJavaAppointmentRepository();
        javaAppointmentLiveData = new MutableLiveData<>();
        javaAppointmentRetryLiveData = new MutableLiveData<>();
        javaAppointmentAltLiveData = new MutableLiveData<>();
        offerPopInfoRepository = new OfferPopInfoRepository();
        offerPopLiveData = new MutableLiveData<>();
    }

    /**
     * 降价提醒
     */
    public void queryReduceRemind(String clueId) {
        if (!isNetworkAvailable()) {
            return;
        }

        reduceRemindRepository.submitNewCarReduceRemind(reduceRemindLiveData, clueId);
    }

    /**
     * 降价提醒，结果发往另一个监听
     */
    public void requestNewCarRemind(String clueId) {
        if (!isNetworkAvailable()) {
            return;
        }
        reduceRemindRepository.submitNewCarReduceRemind(newCarRemindLiveData, clueId);
    }

    /**
     * 监听新车详情
     */
    public void observeNewCarDetail(LifecycleOwner owner, BaseObserver<Resource<Model<NewCarDetailModel>>> basicBaseObserver) {
        newCarDetailLiveData.observe(owner, basicBaseObserver);
    }

    /**
     * 查询对比状态
     */
    public void checkCarCompare(String clueId) {
        // Unlike the remind and collect requests, this one has no network check. The status
        // arrives in compareCheckLiveData, which observeCarCompareCheck exposes.
        compareRepository.loadCompareStatus(compareCheckLiveData, clueId);
    }

    public void observeAppointment(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        appointmentLiveData.observe(owner, observer);
    }

    public void observePending(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer) {
        pendingLiveData.observe(owner, observer);
    }

    public void observeCarDetail(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<String>>> observer) {
        carDetailLiveData.observe(owner, observer);
    }



    /**
     * Wraps the caller's observer in a BaseObserver so every delivered value passes through here
     * first. That wrapper is the only place questionItems is cached, so getQuestionItems stays
     * null unless this method has been called.
     */
    public void observeQuestions(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<QuestionModel>>> observer) {
        questionLiveData.observe(owner, new BaseObserver<Resource<Model<QuestionModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<QuestionModel>> data) {
                // Caches the list only when status is 2 and both nested data levels are non-null.
                // Any other value leaves the earlier list in place but is still forwarded below.
                if (2 == data.status && data.data != null && data.data.data != null) {
                    questionItems = data.data.data.mQuestions;
                }

                // The wrapper forwards every value, cached or not, so the caller also sees values
                // with other status codes.
                if (observer != null) {
                    observer.onChanged(data);
                }
            }
        });
    }

    public void requestShare(String clueId) {
        shareRepository.loadShareData(shareLiveData, clueId);
    }

    /**
     * Returns the list from the most recent status-2 value seen by the observeQuestions wrapper,
     * or null if none has arrived yet.
     */
    public List<QuestionModel.QuestionItemModel> getQuestionItems() {
        return questionItems;
    }

    public void observeReduceInfo(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<ModelReduceInfo>>> observer) {
        reduceInfoLiveData.observe(owner, observer);
    }

    public void requestNewCarDetail(String clueId) {
        newCarDetailRepository.loadNewCarDetail(newCarDetailLiveData, clueId);
    }

    public void requestSaleWx(String clueId) {
        saleWxRepository.loadSaleWx(saleWxLiveData, clueId);
    }

    public void requestSalesmanList(String clueId) {
        salesmanListRepository.loadSalesmanList(salesmanListLiveData, clueId);
    }

    public void observeReduceRemind(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer) {
        reduceRemindLiveData.observe(owner, observer);
    }

    public void observeNewCarRemind(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer) {
        newCarRemindLiveData.observe(owner, observer);
    }

    public void observeRemoveCollect(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer) {
        removeCollectLiveData.observe(owner, observer);
    }

    public void observeShare(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<DetailShareData>>> observer) {
        shareLiveData.observe(owner, observer);
    }

    public void observeSocialPopup(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<CarSocialPopupModel>>> observer) {
        socialPopupLiveData.observe(owner, observer);
    }

    public void observeServiceOnCallSubmit(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer) {
        serviceOnCallSubmitLiveData.observe(owner, observer);
    }

    /**
     * Returns true when NetworkUtils.d() returns true. Otherwise it shows the no_net string,
     * resolved through the application-wide Context from Common, and returns false. Callers then
     * return without sending the request.
     */
    private boolean isNetworkAvailable() {
        if (NetworkUtils.d()) {
            return true;
        }

        ToastUtil.showToast(Common.getInstance().getContext().getString(R.string.no_net));
        return false;
    }

    /**
     * Maps exactly the text "0" to the empty string and returns everything else unchanged,
     * including null. For example, "0" becomes "", while "00" and "0.0" pass through as they are.
     */
    private String emptyIfZero(String string) {
        if ("0".equals(string)) {
            return "";
        }

        return string;
    }

    public void requestAppointment(String clueId) {
        liveAppointmentRepository.submitLiveAppointment(appointmentLiveData, clueId);
    }

    public void observeCarCompareCheck(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<CheckCarCompareModel>>> observer) {
        compareCheckLiveData.observe(owner, observer);
    }

    /**
     * Takes no clue id. The count request depends only on the repository, and the result goes to
     * compareCountLiveData, which observeCompareCount exposes.
     */
    public void requestCompareCount() {
        compareCountRepository.loadCompareCount(compareCountLiveData);
    }

    public void requestQuestions(String clueId) {
        questionRepository.loadQuestion(questionLiveData, clueId);
    }

    public void observeSaleWx(LifecycleOwner owner, BaseObserver<Resource<Model<SaleWeixinModel>>> observer) {
        saleWxLiveData.observe(owner, observer);
    }

    public void observeSalesmanList(LifecycleOwner owner, BaseObserver<Resource<Model<SalesmanInfoModel>>> observer) {
        salesmanListLiveData.observe(owner, observer);
    }

    public void observeBannerAds(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<Map<String, List<BannerService.AdModel>>>>> observer) {
        bannerAdsLiveData.observe(owner, observer);
    }

    /**
     * Passes all five arguments through unchanged. The result is typed as Model<String>, so
     * observers of observeCarDetail receive the payload as text.
     */
    public void requestCarDetail(String clueId, String puid, String cityId, String abParam, String flag) {
        carDetailsRepository.loadCarDetails(carDetailLiveData, clueId, puid, cityId, abParam, flag);
    }

    public void observeFinanceAd(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<FinanceAdModel>>> observer) {
        financeAdLiveData.observe(owner, observer);
    }

    /**
     * After the network check, the three trailing parameters of getClues are filled with empty
     * strings, so only puid, PAGE_ID and module vary per call.
     */
    public void requestClues(String puid, String PAGE_ID, String module) {
        if (!isNetworkAvailable()){
            return;
        }
        cluesRepository.getClues(cluesLiveData, puid, PAGE_ID, module, "", "", "");
    }

    /**
     * cityId goes in the third position, and the second, fourth and fifth arguments are empty
     * strings. There is no network check before this request.
     */
    public void requestGoldDealerClues(String clueId, String cityId){
        goldDealerCluesRepository.loadGoldDealerClues(goldDealerCluesLiveData, clueId,"",cityId,"","");
    }

    /**
     * The collect flag is forwarded to CarAddCollectRepository as given.
     */
    public void requestAddCollect(String clueId, boolean collect) {
        if (!isNetworkAvailable()) {
            return;
        }
        addCollectRepository.addCollect(addCollectLiveData, clueId, collect);
    }

    /**
     * Uses observeForever, so the owner argument plays no part. The observer receives every value
     * whatever any lifecycle state is, and stays attached until it is removed with removeObserver.
     */
    public void observeAddCollect(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer) {
        addCollectLiveData.observeForever(observer);
    }

    public void requestRemoveCollect(String clueId) {
        if (!isNetworkAvailable()) {
            return;
        }
        removeCollectRepository.removeCollect(removeCollectLiveData, clueId);
    }

    /**
     * A new RepositoryGetReduceInfo is created on each call instead of being held in a field. The
     * result goes to reduceInfoLiveData, which observeReduceInfo exposes.
     */
    public void fetchReduceInfo() {
        if (!isNetworkAvailable()) {
            return;
        }

        new RepositoryGetReduceInfo().getReduceInfo(reduceInfoLiveData);
    }

    /**
     * Same request as fetchReduceInfo with the same network check, but the result goes to
     * reduceInfoAltLiveData, so only observers registered through observeReduceInfoAlt see it.
     */
    public void fetchReduceInfoAlt() {
        if (!isNetworkAvailable()) {
            return;
        }

        new RepositoryGetReduceInfo().getReduceInfo(reduceInfoAltLiveData);
    }

    public void observeReduceInfoAlt(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<ModelReduceInfo>>> observer) {
        reduceInfoAltLiveData.observe(owner, observer);
    }

    public void observeHeadCurtain(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer) {
        headCurtainLiveData.observe(owner, observer);
    }

    /**
     * Sends the puid and car id with no network check. The outcome arrives in headCurtainLiveData,
     * which observeHeadCurtain exposes.
     */
    public void requestHeadCurtain(String puid, String carId) {
        headCurtainRepository.submitHeadCurtainEvent(headCurtainLiveData, puid, carId);
    }

    /**
     * Stores contactId first, so getSaleManId reflects this call even while the request is still
     * pending.
     */
    public void requestSaleManCall(String contactId) {
        saleManId = contactId;
        saleManCallRepository.loadSaleManCall(saleManContactLiveData, contactId);
    }

    /**
     * Looks up BannerService through Common on each call. detailModel must not be null, because
     * buildBannerParams reads its fields directly.
     */
    public void loadBannerAds(CarDetailsModel detailModel) {
        Common.getInstance().getService(BannerService.class).getBannerAds(bannerAdsLiveData, buildBannerParams(detailModel));
    }

    /**
     * Builds a fresh map on each call. The two A/B values are read from AbTestServiceImpl at that
     * moment, so a later change to the A/B state affects only later calls.
     */
    private Map<String, String> buildBannerParams(CarDetailsModel detailModel) {
        Map<String, String> params = new HashMap<>();
        // A single request asks for all six comma-separated ad positions.
        params.put("ad_pos", "APP_DETAIL_ZHIBAO,app_dialog_banner_v2,app_detail_strict_selection,app_detail_banner_ad,app_detail_floating_window,app_detail_goucheliucheng");
        // Concatenating with "" turns mCityId into its text form whatever its declared type. The
        // other values are put into the map as they are.
        params.put("city_id", "" + detailModel.mCityId);
        params.put("clue_id", detailModel.mClueId);
        params.put("isBaoMai", detailModel.mIsBaoMai);
        params.put("detail_abtest", AbTestServiceImpl.getInstance().getDetailAbTest());
        params.put("simple_detail", AbTestServiceImpl.getInstance().getSimpleDetailAbTest());
        return params;
    }

    /**
     * Requests the single ad key app_detail_sale_standard for this clue. The result goes to
     * saleStandardAdLiveData, which observeSaleStandardAd exposes.
     */
    public void requestSaleStandardAd(String clueId) {
        Map<String, String> params = new HashMap<>(1);
        params.put("adKey", "app_detail_sale_standard");
        params.put("clueId", clueId);
        bannerNewAdRepository.getBannerAd(saleStandardAdLiveData, params);
    }

    public BannerService.AdModel getTopAd() {
        return topAd;
    }

    public BannerService.AdModel getFloatAd() {
        return floatAd;
    }

    /**
     * The second argument is passed to the repository as is, and the result lands in
     * javaAppointmentRetryLiveData, so only observers attached through observeAppointmentRetry see
     * it.
     */
    public void requestJavaAppointment(String puid, String clueId) {
        javaAppointmentRepository.submitJavaAppointment(javaAppointmentRetryLiveData, puid, clueId);
    }

    /**
     * Shares videoCallGuideLiveData with requestVideoCallGuideDetail, so an observer attached
     * through observeVideoCallGuide cannot tell which of the two requests produced a value.
     */
    public void requestVideoCallGuide(String clueId){
        videoCallGuideRepository.loadVideoCallGuide(videoCallGuideLiveData,clueId);
    }

    public void observeVideoCallGuide(LifecycleOwner owner, BaseObserver<Resource<Model<VideoCallGuideModel>>> baseObserver){
        videoCallGuideLiveData.observe(owner,baseObserver);
    }

    /**
     * Converts the int id with String.valueOf before the call. For example, 1024 is sent as
     * "1024".
     */
    public void requestRecommendCar(String puid, int clueId) {
        recommendCarRepository.loadRecommendCars(recommendCarLiveData, puid, String.valueOf(clueId));
    }

    public void observeRecommendCar(LifecycleOwner owner, BaseObserver<Resource<Model<DetailRecommendCarModel>>> baseObserver) {
        recommendCarLiveData.observe(owner, baseObserver);
    }

    /**
     * Same conversion as requestRecommendCar. The result goes to recommendVideoLiveData, which
     * observeRecommendVideo exposes.
     */
    public void requestRecommendVideo(String puid, int clueId) {
        recommendVideoRepository.loadRecommendVideos(recommendVideoLiveData, puid, String.valueOf(clueId));
    }

    public void observeRecommendVideo(LifecycleOwner owner, BaseObserver<Resource<Model<DetailRecommendVideoModel>>> baseObserver) {
        recommendVideoLiveData.observe(owner, baseObserver);
    }

    /**
     * Forwards all four strings unchanged. The result lands in serviceCallVideoLiveData.
     */
    public void requestServiceCallVideo(String puid,String phone,String title,String userChannel) {
        serviceCallVideoRepository.requestServiceCall(serviceCallVideoLiveData,puid,phone,title,userChannel);
    }

    /**
     * Same request as requestServiceCallVideo, with userChannel fixed to "1v1".
     */
    public void requestServiceCallVideo1v1(String puid,String phone,String title) {
        requestServiceCallVideo(puid, phone,title,"1v1");
    }

    /**
     * Uses the same four-string signature as requestServiceCallVideo, but sends it through
     * ServiceOnCallSubmitRepository. The result goes to serviceOnCallSubmitLiveData, which
     * observeServiceOnCallSubmit exposes.
     */
    public void requestServiceOnCallSubmit(String puid,String phone,String title,String userChannel) {
        serviceOnCallSubmitRepository.submitAppointment(serviceOnCallSubmitLiveData,puid,phone,title,userChannel);
    }

    public void observeCollectSuccess(LifecycleOwner owner,BaseObserver<Resource<Model<CollectSuccessModel>>> baseObserver) {
        collectSuccessLiveData.observe(owner,baseObserver);
    }

    public void requestCollectSuccess(String puid) {
        collectionSuccessRepository.loadCollectSuccess(collectSuccessLiveData,puid);
    }

    public void observeSaleManContact(LifecycleOwner owner, BaseObserver<Resource<Model<SaleManContactModel>>> baseObserver) {
        saleManContactLiveData.observe(owner,baseObserver);
    }

    /**
     * Sends the version as text. The flag from isNewCouponList picks 2, giving "2", and otherwise
     * 1, giving "1". A new RepositoryGetCouponList is created on each call.
     */
    public void requestCouponList(String clueId) {
        new RepositoryGetCouponList().getCouponList(couponListLiveData, clueId, String.valueOf(AbTestServiceImpl.getInstance().isNewCouponList() ? 2 :1));
    }

    /**
     * Uses observeForever without an owner, so the observer receives every coupon result until it
     * is removed with removeObserver.
     */
    public void observeCouponList(BaseObserver<Resource<Model<CouponListModel>>> baseObserver) {
        couponListLiveData.observeForever(baseObserver);
    }

    public void observeSaleStandardAd(LifecycleOwner owner, BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>> baseObserver) {
        saleStandardAdLiveData.observe(owner, baseObserver);
    }

    /**
     * Sends the request only when both checks pass: canShowSocialPopup allows today, and the
     * "wechat_page_ab" A/B test is open. If either check fails, control falls through to the log
     * line below and nothing is posted to socialPopupLiveData.
     */
    public void requestSocialPopup(String clueId){
        if (canShowSocialPopup()) {
            if (AbTestServiceImpl.getInstance().isAbTestOpen("wechat_page_ab")) {
                socialPopupRepository.loadSocialPopup(socialPopupLiveData, clueId);
                return;
            }
        }
        // canShowSocialPopup is evaluated again to build this message, so the stored date is read
        // once more. The message shows false when today's date blocked the request, and true when
        // only the A/B test was closed.
        LogHelper.tag("et_test_0806").log("abtest false popup blocked,date result is " + canShowSocialPopup(), new Object[0]);
    }

    public void requestFinancePopup(String clueId){
        financePopupRepository.loadFinancePopup(financeAdLiveData,clueId);
    }

    // 同一天内只请求一次社交弹窗
    private boolean canShowSocialPopup() {
        SharePreferenceManager preferences = SharePreferenceManager.getInstance(Common.getInstance().getContext());
        String date = preferences.getString("key_social_popup_local_date");
        if (!TextUtils.isEmpty(date)) {
            String nowDate = DateUtil.formatNow("yyyy-MM-dd");
            LogHelper.tag("social_popup").log("last show date is " + date, new Object[0]);
            if (TextUtils.equals(nowDate, date)) {
                LogHelper.tag("social_popup").log("request blocked", new Object[0]);
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same repository call as requestJavaAppointment, but with javaAppointmentLiveData as
     * the target. Its result is seen only through observeJavaAppointment.
     */
    public void requestJavaAppointmentPrimary(String puid, String PAGE_ID) {
        javaAppointmentRepository.submitJavaAppointment(javaAppointmentLiveData, puid, PAGE_ID);
    }

    public void observeJavaAppointment(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<ModelWithOneToast>>> observer) {
        javaAppointmentLiveData.observe(owner, observer);
    }

    public void observeAppointmentRetry(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<ModelWithOneToast>>> observer) {
        javaAppointmentRetryLiveData.observe(owner, observer);
    }

    /**
     * Same call as requestJavaAppointmentPrimary, but the result goes to
     * javaAppointmentAltLiveData and is seen only through observeAppointmentAlt.
     */
    public void requestJavaAppointmentAlt(String puid, String PAGE_ID) {
        javaAppointmentRepository.submitJavaAppointment(javaAppointmentAltLiveData, puid, PAGE_ID);
    }

    public void observeAppointmentAlt(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<ModelWithOneToast>>> observer) {
        javaAppointmentAltLiveData.observe(owner, observer);
    }

    public void setTopAd(BannerService.AdModel topAd) {
        this.topAd = topAd;
    }

    public void setFloatAd(BannerService.AdModel floatAd) {
        this.floatAd = floatAd;
    }

    /**
     * Copies eight fields of the given model into a new JSONObject, and any JSONException from put
     * propagates to the caller. With the org.json put(String, Object) method, a null value removes
     * the key instead of storing it, so null fields are absent from the result.
     */
    public JSONObject buildClueJson(CarDetailsModel detailModel) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("clue_id", detailModel.mClueId);
        object.put("puid", detailModel.mPuid);
        object.put("title", detailModel.mTitle);
        object.put("price", detailModel.mPrice);
        object.put("license_date", detailModel.mLicense);
        object.put("road_haul", detailModel.mRoadHaul);
        // Passes mNewPrice through emptyIfZero, so a price of "0" is stored as an empty string
        // instead of "0".
        object.put("zhidaojiage", emptyIfZero(detailModel.mNewPrice));
        object.put("thumb_img", detailModel.mThumbImg);
        return object;
    }

    public void setDetailModel(CarDetailsModel detailModel) {
        this.detailModel = detailModel;
    }

    public CarDetailsModel getDetailModel() {
        return detailModel;
    }

    public void setSalesmanInfo(SalesmanInfoModel salesmanInfo) {
        this.salesmanInfo = salesmanInfo;
    }

    public String getSaleManId() {
        return saleManId;
    }

    /**
     * Sends carId and clueId with no network check. The result arrives in addCompareListLiveData,
     * which observeAddCompareList exposes.
     */
    public void addCompareList(String carId, String clueId) {
        addCompareListRepository.addToCompareList(addCompareListLiveData, carId, clueId);
    }

    public void observeCompareCount(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<CarCompareCountModel>>> observer) {
        compareCountLiveData.observe(owner, observer);
    }

    public void observeAddCompareList(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer) {
        addCompareListLiveData.observe(owner, observer);
    }

    public void setAppraiseInfo(NewCarDetailModel.AppraiseInfo appraiseInfo) {
        this.appraiseInfo = appraiseInfo;
    }

    public NewCarDetailModel.AppraiseInfo getAppraiseInfo() {
        return appraiseInfo;
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    /**
     * Loads the offer popup data for the clue into offerPopLiveData, which observeOfferPop
     * exposes. There is no network check.
     */
    public void requestOfferPop(String clueId) {
        offerPopInfoRepository.loadOfferPopInfo(offerPopLiveData, clueId);
    }

    public void observeOfferPop(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<OfferPopModel>>> observer) {
        offerPopLiveData.observe(owner, observer);
    }

    /**
     * Uses loadVideoCallGuideWithType with a city id, but publishes into the same
     * videoCallGuideLiveData as requestVideoCallGuide, so both requests reach the same observers.
     */
    public void requestVideoCallGuideDetail(String clueId, String cityId) {
        videoCallGuideRepository.loadVideoCallGuideWithType(videoCallGuideLiveData, clueId,cityId);
    }
}
