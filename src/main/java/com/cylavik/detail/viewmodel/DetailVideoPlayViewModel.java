/*
 * Backs a car video detail page that makes six requests keyed by a clue id: new-car detail, the
 * user's like state, the video data, claiming a coupon, submitting a question and toggling a like.
 * Each request has a final LiveData holder and a repository created with the view model. An action
 * method passes the holder to its repository, and the matching observe method attaches an observer
 * bound to a LifecycleOwner. Holders are reused across calls, so a repeated request replaces the
 * previous value seen by observers.
 */
package com.cylavik.detail.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.detail.model.DetailUserAddLikeVideoRepository;
import com.oblalor.android.haoche_c.ui.detail.model.DetailUserLikeVideoRepository;
import com.oblalor.android.haoche_c.ui.detail.model.DetailVideoGetCouponRepository;
import com.oblalor.android.network.model.CouponModel;
import com.oblalor.android.network.model.DetailVideoCarModel;
import com.oblalor.android.network.model.DetailVideoUserAddLikeModel;
import com.oblalor.android.network.model.DetailVideoUserLikeModel;
import com.oblalor.android.network.model.liveroom.NewCarDetailModel;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.model.DetailVideoCommitQuestionRepository;
import com.cylavik.detail.model.DetailVideoRepository;
import com.cylavik.detail.model.GetNewCarDetailRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class DetailVideoPlayViewModel extends BaseViewModel {

    /**
     * There is one holder per request type; because each is final, an observer attached through an
     * observe method watches the same instance for the whole life of this view model.
     */
    private final MutableLiveData<Resource<Model<DetailVideoCarModel>>> videoCarLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<CouponModel>>> couponLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> commitQuestionLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<DetailVideoUserAddLikeModel>>> addLikeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<DetailVideoUserLikeModel>>> userLikeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<NewCarDetailModel>>> newCarDetailLiveData = new MutableLiveData<>();

    /**
     * Repositories are built once at construction and shared by every call of the matching method.
     */
    private DetailVideoRepository detailVideoRepository = new DetailVideoRepository();
    private DetailVideoGetCouponRepository getCouponRepository = new DetailVideoGetCouponRepository();
    private DetailUserAddLikeVideoRepository userAddLikeRepository = new DetailUserAddLikeVideoRepository();
    private DetailUserLikeVideoRepository userLikeRepository = new DetailUserLikeVideoRepository();
    private DetailVideoCommitQuestionRepository commitQuestionRepository = new DetailVideoCommitQuestionRepository();
    private GetNewCarDetailRepository newCarDetailRepository = new GetNewCarDetailRepository();

    public DetailVideoPlayViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void loadNewCarDetail(String clueId){
        newCarDetailRepository.loadNewCarDetail(newCarDetailLiveData,clueId);
    }

    public void loadUserLike(String clueId){
        userLikeRepository.requestUserLikeVideo(userLikeLiveData,clueId);
    }

    public void loadVideo(String clueId,String flowType){
        // flowType is forwarded with the clue id, and the video result goes into videoCarLiveData
        // for observeVideo.
        detailVideoRepository.loadDetailVideo(videoCarLiveData,clueId,flowType);
    }

    public void getCoupon(String clueId,String couponId,String fromType,String source,String flowType){
        // All five values are forwarded unchanged, and the claim result is posted to
        // couponLiveData.
        getCouponRepository.requestCoupon(couponLiveData,clueId,couponId,fromType,source,flowType);
    }

    public void commitQuestion(String clueId,String descQuestion,String descAnswer,String commitType){
        // The question and answer text and commitType go to the repository, and the outcome
        // arrives in commitQuestionLiveData as a ModelNoData resource.
        commitQuestionRepository.submitVideoQuestion(commitQuestionLiveData,clueId,descQuestion,descAnswer,commitType);
    }

    public void addLike(boolean isLiked,String clueId){
        // The boolean is sent as a flag string: addLike(true, id) sends "1" and addLike(false, id)
        // sends "0".
        userAddLikeRepository.requestAddLikeVideo(addLikeLiveData,clueId,isLiked ? "1":"0");
    }

    public void observeNewCarDetail(LifecycleOwner owner,BaseObserver<Resource<Model<NewCarDetailModel>>> observer){
        // observe ties the observer to the owner's lifecycle, so it gets updates only while the
        // owner is at least started and is dropped when the owner is destroyed.
        newCarDetailLiveData.observe(owner,observer);
    }

    public void observeUserLike(LifecycleOwner owner,BaseObserver<Resource<Model<DetailVideoUserLikeModel>>> observer){
        userLikeLiveData.observe(owner, observer);
    }

    public void observeVideo(LifecycleOwner owner,BaseObserver<Resource<Model<DetailVideoCarModel>>> observer){
        videoCarLiveData.observe(owner, observer);
    }

    public void observeCoupon(LifecycleOwner owner,BaseObserver<Resource<Model<CouponModel>>> observer){
        couponLiveData.observe(owner,observer);
    }
    public void observeCommitQuestion(LifecycleOwner owner,BaseObserver<Resource<ModelNoData>> observer){
        commitQuestionLiveData.observe(owner,observer);
    }
}
