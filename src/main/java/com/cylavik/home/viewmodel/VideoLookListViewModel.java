/*
 * Exposes the video-browsing screen's network calls as load/observe pairs. Each load method hands
 * one fixed MutableLiveData and its arguments to one repository, and the matching observe method
 * registers a lifecycle-bound observer on that same LiveData. The ViewModel never reads results
 * itself: data flows from repository to LiveData to observer. LiveData keeps its latest value, so
 * an observer added after a load still receives the most recent result once its owner is active,
 * and callers may observe before or after loading. One repository instance backs both related-car
 * lists, which differ only by a boolean flag and the target LiveData.
 */
package com.cylavik.home.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.oblalor.android.haoche_c.ui.detail.model.DetailUserAddLikeVideoRepository;
import com.oblalor.android.haoche_c.ui.detail.model.DetailVideoGetCouponRepository;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.CouponModel;
import com.oblalor.android.network.model.DetailVideoUserAddLikeModel;
import com.oblalor.android.network.model.home.VideoAllBean;
import com.oblalor.android.network.model.home.VideoBrandBean;
import com.oblalor.android.network.model.home.VideoGiftTicketBean;
import com.oblalor.android.network.model.home.VideoLikedBean;
import com.cylavik.android.network.Model;
import com.cylavik.home.model.HomeVideoBrandListRepository;
import com.cylavik.home.model.HomeVideoGiftListRepository;
import com.cylavik.home.model.HomeVideoLikedListRepository;
import com.cylavik.home.model.HomeVideoListAdRepository;
import com.cylavik.home.model.HomeVideoLookListRepository;
import com.cylavik.home.model.HomeVideoLookRecommendListRepository;
import com.cylavik.home.model.HomeVideoRelateCarListRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoLookListViewModel extends ViewModel {

    /**
     * Created once in the constructor and reused by every call, so any state a repository keeps
     * lives as long as this ViewModel.
     */
    private final HomeVideoLookListRepository videoLookRepository;
    private final HomeVideoLookRecommendListRepository videoLookRecommendRepository;
    private final HomeVideoLikedListRepository videoLikedRepository;
    private final DetailUserAddLikeVideoRepository userAddLikeRepository;
    private final HomeVideoGiftListRepository videoGiftRepository;
    private final DetailVideoGetCouponRepository getCouponRepository;
    private final HomeVideoRelateCarListRepository relateCarRepository;
    private final HomeVideoBrandListRepository brandRepository;
    private final HomeVideoListAdRepository listAdRepository;

    /**
     * Each LiveData is written only through the load method that passes it and read only through
     * its observe method, and this pairing is what matches loads to observers.
     */
    private final MutableLiveData<Resource<Model<VideoAllBean>>> allVideoLiveData;
    private final MutableLiveData<Resource<Model<VideoAllBean>>> recommendVideoLiveData;
    private final MutableLiveData<Resource<Model<VideoLikedBean>>> likedLiveData;
    private final MutableLiveData<Resource<Model<DetailVideoUserAddLikeModel>>> addLikeLiveData;
    private final MutableLiveData<Resource<Model<VideoGiftTicketBean>>> giftLiveData;
    private final MutableLiveData<Resource<Model<VideoAllBean.RelatedListBean>>> relatedListLiveData;
    private final MutableLiveData<Resource<Model<VideoAllBean.RelatedListBean>>> relatedRecommendLiveData;
    private final MutableLiveData<Resource<Model<CouponModel>>> couponLiveData;
    private final MutableLiveData<Resource<Model<VideoBrandBean>>> brandLiveData;
    private final MutableLiveData<Resource<Model<Map<String, List<AdModel>>>>> adLiveData;

    /**
     * Builds every repository and LiveData eagerly, so any observe method can be called right
     * after construction without a prior load.
     */
    public VideoLookListViewModel() {
        videoLookRepository = new HomeVideoLookListRepository();
        videoLookRecommendRepository = new HomeVideoLookRecommendListRepository();
        videoLikedRepository = new HomeVideoLikedListRepository();
        userAddLikeRepository = new DetailUserAddLikeVideoRepository();
        videoGiftRepository = new HomeVideoGiftListRepository();
        getCouponRepository = new DetailVideoGetCouponRepository();
        relateCarRepository = new HomeVideoRelateCarListRepository();
        brandRepository = new HomeVideoBrandListRepository();
        listAdRepository = new HomeVideoListAdRepository();

        allVideoLiveData = new MutableLiveData<>();
        recommendVideoLiveData = new MutableLiveData<>();
        likedLiveData = new MutableLiveData<>();
        addLikeLiveData = new MutableLiveData<>();
        giftLiveData = new MutableLiveData<>();
        relatedListLiveData = new MutableLiveData<>();
        relatedRecommendLiveData = new MutableLiveData<>();
        couponLiveData = new MutableLiveData<>();
        brandLiveData = new MutableLiveData<>();
        adLiveData = new MutableLiveData<>();
    }

    /**
     * Builds a fresh two-entry parameter map on each call with a fixed ad position and the given
     * city; a null cityId is stored as a null value, since HashMap permits it.
     */
    public void loadAdList(String cityId) {
        Map<String, String> map = new HashMap<>();
        map.put("ad_pos", "app_video_list");
        map.put("city_id", cityId);
        listAdRepository.loadVideoListAds(adLiveData, map);
    }

    /**
     * Unlike the other observe methods, this one requires a BaseObserver rather than a plain
     * Observer.
     */
    public void observeAdList(LifecycleOwner owner, BaseObserver<Resource<Model<Map<String, List<AdModel>>>>> observer) {
        adLiveData.observe(owner, observer);
    }

    /**
     * 请求看车视频列表数据
     * ppcId 上牌地id
     * brandId 品牌id
     * seriesId 车系id
     * page 第几页
     * pageSize 每页几个
     * refresh 是否下拉刷新
     * activitySlug 来源渠道标识
     * topLimit 上半区限制 全部视频接口中 topList 数量
     */
    public void loadVideoList(String ppcId, String brandId, String seriesId, String page, String pageSize, String refresh, String sign, String activitySlug, String topLimit) {
        // All nine string arguments are forwarded unchanged and in declaration order; page,
        // pageSize and topLimit stay strings, so no numeric check happens here.
        videoLookRepository.loadVideoLookList(allVideoLiveData, ppcId, brandId, seriesId, page, pageSize, refresh, sign, activitySlug, topLimit);
    }

    /**
     * The observer is tied to the owner's lifecycle, so LiveData removes it automatically when the
     * owner is destroyed.
     */
    public void observeVideoList(LifecycleOwner owner, Observer<Resource<Model<VideoAllBean>>> observer) {
        allVideoLiveData.observe(owner, observer);
    }


    public void loadRecommendList(String ppcId, String sign, String refresh, String activitySlug, String topLimit){
        // Writes to its own LiveData, so recommendation results never reach observers of the full
        // video list, even though both carry VideoAllBean.
        videoLookRecommendRepository.loadVideoLookRecommendList(recommendVideoLiveData, ppcId, sign, refresh, activitySlug, topLimit);
    }

    public void observeRecommendList(LifecycleOwner owner, Observer<Resource<Model<VideoAllBean>>> observer) {
        recommendVideoLiveData.observe(owner, observer);
    }

    /**
     * 请求已点赞视频列表接口
     */
    public void loadLikedList() {
        videoLikedRepository.loadVideoLikedList(likedLiveData);
    }

    public void observeLikedList(LifecycleOwner owner, Observer<Resource<Model<VideoLikedBean>>> observer) {
        likedLiveData.observe(owner, observer);
    }

    /**
     * 为视频点赞
     * cluePublishId 线索Id
     * sign 视频所属车的sign
     */
    public void addLike(String cluePublishId, String sign) {
        // Every like result, whichever video it is for, is delivered to the one addLikeLiveData,
        // and no per-call key is added here to tell successive likes apart.
        userAddLikeRepository.addLike(addLikeLiveData, cluePublishId, sign);
    }

    public void observeAddLike(LifecycleOwner owner, Observer<Resource<Model<DetailVideoUserAddLikeModel>>> observer) {
        addLikeLiveData.observe(owner, observer);
    }

    /**
     * 获取礼包列表
     */
    public void loadGiftList() {
        videoGiftRepository.loadVideoGifts(giftLiveData);
    }

    public void observeGiftList(LifecycleOwner owner, Observer<Resource<Model<VideoGiftTicketBean>>> observer) {
        giftLiveData.observe(owner, observer);
    }

    /**
     * 领取礼包
     * giftId 礼包id
     */
    public void getCoupon(String giftId, String origin, String investigateId, String refer8, String cluePublishId) {
        // Only giftId is documented; origin, investigateId, refer8 and cluePublishId are passed
        // through as given, in this order.
        getCouponRepository.getCoupon(couponLiveData, giftId, origin, investigateId, refer8, cluePublishId);
    }

    public void observeCoupon(LifecycleOwner owner, Observer<Resource<Model<CouponModel>>> observer) {
        couponLiveData.observe(owner, observer);
    }

    /**
     * 通过看车视频列表接口的relateCarId请求相关车源
     */
    public void loadRelatedList(String carId, String ppcId) {
        // Makes the same repository call as loadRelatedRecommend, but with the flag set to true
        // and a separate LiveData, so the two related-car results never overwrite each other.
        relateCarRepository.loadRelatedCars(relatedListLiveData, carId, ppcId, true);
    }

    /**
     * 通过全部视频列表接口的carId和ppcId来传入看车视频列表接口 获取相关车源推荐
     */
    public void loadRelatedRecommend(String carId, String ppcId) {
        // Passes false for the flag, and its results go only to relatedRecommendLiveData, which is
        // read through observeRelatedRecommend.
        relateCarRepository.loadRelatedCars(relatedRecommendLiveData, carId, ppcId, false);
    }

    public void observeRelatedList(LifecycleOwner owner, Observer<Resource<Model<VideoAllBean.RelatedListBean>>> observer) {
        relatedListLiveData.observe(owner, observer);
    }

    public void observeRelatedRecommend(LifecycleOwner owner, Observer<Resource<Model<VideoAllBean.RelatedListBean>>> observer) {
        relatedRecommendLiveData.observe(owner, observer);
    }

    /**
     * 品牌列表
     */
    public void loadBrandList() {
        // Takes no parameters, so repeated calls make the same request and each result is
        // delivered to brandLiveData.
        brandRepository.loadVideoBrands(brandLiveData);
    }

    public void observeBrandList(LifecycleOwner owner, Observer<Resource<Model<VideoBrandBean>>> observer) {
        brandLiveData.observe(owner, observer);
    }
}
