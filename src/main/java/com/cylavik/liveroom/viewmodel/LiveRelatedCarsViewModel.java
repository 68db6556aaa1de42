/*
 * Holds the live room's list of cars for sale and routes every car-related request through
 * repositories. Each request hands its repository the MutableLiveData its result belongs to, and
 * screens subscribe through the matching observe methods. The in-memory list relatedCars and the
 * last page model relatedCarListModel are edited by appendRelatedCars, insertTopCar,
 * replaceRelatedCar and dismissTopCar. These edits report to up to two RelateCarChangeListener
 * slots and push the list head into currentCarLiveData. The constructor subscribes forever to two
 * car-info results, so a fetched pinned car is inserted or swapped in with no screen observing.
 * LiveData.setValue and observeForever must run on the main thread, so the constructor and the
 * list methods that publish the current car belong there.
 */
package com.cylavik.liveroom.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.galaxy.network.ModelString;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.haoche_c.ui.appointment.LiveAppointmentRepository;
import com.oblalor.android.haoche_c.ui.detail.model.GetCluesRepository;
import com.oblalor.android.haoche_c.ui.detail.model.GoldDealerCluesRepository;
import com.oblalor.android.haoche_c.ui.detail.model.GoldImNotifyDealerRepository;
import com.oblalor.android.network.model.liveroom.LivePrizeListModel;
import com.oblalor.android.network.model.liveroom.LiveQuestionListModel;
import com.oblalor.android.network.model.video.LiveCarGrapTicketModel;
import com.oblalor.android.network.model.video.LivePopCarInfo;
import com.oblalor.android.network.model.video.LivePromptModel;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;
import com.oblalor.android.network.model.video.LiveSimilarCarListModel;
import com.oblalor.android.network.model.video.LiveVideoDetailModel;
import com.oblalor.android.network.model.video.LiveVoteCarModel;
import com.oblalor.android.network.model.video.LiveVotedCarsModel;
import com.cylavik.liveroom.model.GetLiveVideoDetailRepository;
import com.cylavik.liveroom.model.GrapCarTicketRepository;
import com.cylavik.liveroom.model.ImPromptRepository;
import com.cylavik.liveroom.model.LiveCarInfoRepository;
import com.cylavik.liveroom.model.LiveCarListPageRepository;
import com.cylavik.liveroom.model.LiveCarRemarkRepository;
import com.cylavik.liveroom.model.LiveCarVoteRepository;
import com.cylavik.liveroom.model.LiveGetPrizeListRepository;
import com.cylavik.liveroom.model.LivePickRewardRepository;
import com.cylavik.liveroom.model.LiveQuestionListRepository;
import com.cylavik.liveroom.model.LiveRelatedCarsRepository;
import com.cylavik.liveroom.model.LiveSimilarCarsRepository;
import com.cylavik.liveroom.model.LiveVotedCarRepository;
import com.cylavik.liveroom.model.TopVoteCarListRepository;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 直播相关车辆ViewModel
 */
public class LiveRelatedCarsViewModel extends BaseViewModel {
    /**
     * Last page model handed to setRelatedCarListModel, or null after clear(). It is returned by
     * inject(), and appendRelatedCars raises its totalRecord. getPopCarInfo and updateCurrentCar
     * both depend on it being non-null.
     */
    private LiveRelatedCarListModel relatedCarListModel;
    /**
     * Each repository lives as long as this ViewModel and is given, on every call, the LiveData
     * that should carry its result back to observers.
     */
    private final LiveRelatedCarsRepository relatedCarsRepository = new LiveRelatedCarsRepository();
    private final LiveCarListPageRepository carListPageRepository = new LiveCarListPageRepository();
    private final LiveSimilarCarsRepository similarCarsRepository = new LiveSimilarCarsRepository();
    private final GetLiveVideoDetailRepository videoDetailRepository = new GetLiveVideoDetailRepository();
    private final GetCluesRepository cluesRepository = new GetCluesRepository();
    private final GoldDealerCluesRepository goldDealerCluesRepository = new GoldDealerCluesRepository();
    private final GoldImNotifyDealerRepository goldImNotifyRepository = new GoldImNotifyDealerRepository();
    private final ImPromptRepository imPromptRepository = new ImPromptRepository();
    private final GrapCarTicketRepository grapCarTicketRepository = new GrapCarTicketRepository();
    private final LiveAppointmentRepository appointmentRepository = new LiveAppointmentRepository();
    private final LivePickRewardRepository pickRewardRepository = new LivePickRewardRepository();
    private final LiveGetPrizeListRepository prizeListRepository = new LiveGetPrizeListRepository();
    private final LiveQuestionListRepository questionListRepository = new LiveQuestionListRepository();
    private final LiveVotedCarRepository votedCarRepository = new LiveVotedCarRepository();
    private final LiveCarVoteRepository carVoteRepository = new LiveCarVoteRepository();
    private final LiveCarRemarkRepository carRemarkRepository = new LiveCarRemarkRepository();
    private final TopVoteCarListRepository topVoteCarListRepository = new TopVoteCarListRepository();

    /**
     * Shared by four requests that differ only in the LiveData passed. topCarInfo and
     * relatedCarInfo results are consumed inside observeResults, while carInfo and carDetail
     * results go straight to screen observers.
     */
    private final LiveCarInfoRepository carInfoRepository = new LiveCarInfoRepository();

    /**
     * 相关车辆liveData
     */
    private final MutableLiveData<Resource<Model<LiveRelatedCarListModel>>> carListPageLiveData = new MutableLiveData<>();

    /**
     * 相关车辆liveData（加载更多）
     */
    private final MutableLiveData<Resource<Model<LiveRelatedCarListModel>>> carListPageMoreLiveData = new MutableLiveData<>();

    /**
     * Im提示liveData
     */
    private final MutableLiveData<Resource<Model<LivePromptModel>>> imPromptLiveData = new MutableLiveData<>();

    /**
     * 是否抢到小黄牌liveData
     */
    private final MutableLiveData<Resource<Model<LiveCarGrapTicketModel>>> grapCarTicketLiveData = new MutableLiveData<>();

    /**
     * 当前车辆liveData
     */
    private final MutableLiveData<LiveRelatedCarListModel.RelativeLiveCar> currentCarLiveData = new MutableLiveData<>();

    /**
     * 刚加入列表的车辆liveData
     */
    private final MutableLiveData<Resource<Model<LiveRelatedCarListModel>>> carInfoLiveData = new MutableLiveData<>();

    /**
     * 奖品列表liveData
     */
    private MutableLiveData<Resource<Model<LivePrizeListModel>>> prizeListLiveData = new MutableLiveData<>();

    /**
     * 摇号liveData
     */
    private MutableLiveData<Resource<Model<ModelString>>> pickRewardLiveData = new MutableLiveData<>();

    /**
     * 自动触发相关车辆liveData
     */
    private final MutableLiveData<Resource<Model<LiveRelatedCarListModel>>> relatedCarInfoLiveData = new MutableLiveData<>();

    /**
     * 推荐车辆liveData
     */
    private final MutableLiveData<Resource<Model<LiveRelatedCarListModel>>> topCarInfoLiveData = new MutableLiveData<>();

    /**
     * 车辆详情liveData
     */
    private final MutableLiveData<Resource<Model<LiveRelatedCarListModel>>> carDetailLiveData = new MutableLiveData<>();

    /**
     * 车辆投票liveData
     */
    private final MutableLiveData<Resource<Model<LiveVoteCarModel>>> carVoteLiveData = new MutableLiveData<>();

    /**
     * 已投票车辆liveData
     */
    private final MutableLiveData<Resource<Model<LiveVotedCarsModel>>> votedCarsLiveData = new MutableLiveData<>();

    /**
     * Result of requestTopVoteCarList, delivered to subscribers of observeTopVoteCarList; nothing
     * in this class reads it.
     */
    private final MutableLiveData<Resource<Model<LiveRelatedCarListModel>>> topVoteCarListLiveData = new MutableLiveData<>();
    /**
     * 相似车辆liveData
     */
    private final MutableLiveData<Resource<Model<LiveSimilarCarListModel>>> similarCarsLiveData = new MutableLiveData<>();

    /**
     * 留下车辆印象点赞liveData
     */
    private final MutableLiveData<Resource<ModelNoData>> carRemarkLiveData = new MutableLiveData<>();

    /**
     * 点击立即预约liveData
     */
    private final MutableLiveData<Resource<ModelNoData>> appointmentLiveData = new MutableLiveData<>();

    /**
     * 问答列表liveData
     */
    private final MutableLiveData<Resource<Model<LiveQuestionListModel>>> questionListLiveData = new MutableLiveData<>();

    /**
     * 线索liveData
     */
    private final MutableLiveData<Resource<Model<Object>>> cluesLiveData = new MutableLiveData<>();

    /**
     * 金牌经销商线索liveData
     */
    private final MutableLiveData<Resource<Model<Object>>> goldDealerCluesLiveData = new MutableLiveData<>();

    /**
     * 通知金牌经销商liveData
     */
    private final MutableLiveData<Resource<Model<Object>>> goldImNotifyLiveData = new MutableLiveData<>();

    /**
     * 详情liveData
     */
    private final MutableLiveData<Resource<Model<LiveVideoDetailModel>>> videoDetailLiveData = new MutableLiveData<>();

    /**
     * 直播卖的车列表
     */
    public List<LiveRelatedCarListModel.RelativeLiveCar> relatedCars = new ArrayList<>();

    /**
     * Emptied together with relatedCars by setRelatedCarListModel(null) and clear(). No method
     * here adds to or reads it, so any entries are placed by code outside this class.
     */
    public List<LiveRelatedCarListModel.RelativeLiveCar> relatedCarCache = new ArrayList<>();

    /**
     * Callbacks for edits to relatedCars: onCarChanged comes from insertTopCar, onCarRemoved from
     * dismissTopCar and onCarsAdded from appendRelatedCars. Each is called after the list has
     * already been updated.
     */
    public interface RelateCarChangeListener {
        void onCarChanged(LiveRelatedCarListModel.RelativeLiveCar car);

        void onCarRemoved(String clueId);

        void onCarsAdded(List<LiveRelatedCarListModel.RelativeLiveCar> cars);
    }

    /**
     * The primary listener receives all three callbacks. The extra listener on the next field only
     * gets onCarChanged and onCarRemoved, because appendRelatedCars notifies the primary one
     * alone. Either may be null, and its callbacks are then skipped.
     */
    private RelateCarChangeListener relateCarChangeListener;
    private RelateCarChangeListener extraRelateCarChangeListener;

    public void setRelateCarChangeListener(RelateCarChangeListener relateCarChangeListener) {
        this.relateCarChangeListener = relateCarChangeListener;
    }

    public void setExtraRelateCarChangeListener(RelateCarChangeListener extraRelateCarChangeListener) {
        this.extraRelateCarChangeListener = extraRelateCarChangeListener;
    }

    /**
     * Exposes the stored page model, which is null before any page is set and after clear();
     * appendRelatedCars uses it to adjust totalRecord.
     */
    public LiveRelatedCarListModel inject() {
        return relatedCarListModel;
    }


    /**
     * Records the newest page model without copying its carList into relatedCars, so filling the
     * list is left to callers. The method only marks the section end or resets state.
     */
    public void setRelatedCarListModel(LiveRelatedCarListModel start) {
        // Ignores a model whose lastClueId equals the stored one, so the same page delivered twice
        // does not re-mark the list. TextUtils.equals treats two null ids as equal, so two models
        // both lacking lastClueId also count as the same page.
        if (start != null && relatedCarListModel != null && TextUtils.equals(start.lastClueId, relatedCarListModel.lastClueId)) {
            return;
        }
        relatedCarListModel = start;
        // On the last page (isEndPage == 1) with a non-empty list, the final car is flagged as
        // sectionBottom; for example, cars [A, B, C] get C.sectionBottom = true, and nothing else
        // happens in that case.
        if (!EmptyUtil.isEmpty(relatedCars) && relatedCarListModel != null && relatedCarListModel.isEndPage == 1) {//当前页是最后一页
            relatedCars.get(relatedCars.size() - 1).sectionBottom = true;
            return;
        }
        // A null model resets the room's list, so both lists are emptied; a non-null page that is
        // not the last one leaves them untouched.
        if (relatedCarListModel == null) {
            relatedCars.clear();
            relatedCarCache.clear();
        }
    }

    /**
     * Builds the pop-up info from the stored page's carList rather than relatedCars. The first car
     * with sort == 1 is copied with operate 1 and action "top". Returns null when there is no
     * page, the page has no cars, or no car has sort == 1.
     */
    public LivePopCarInfo getPopCarInfo() {
        LivePopCarInfo info = null;
        if (relatedCarListModel != null && !EmptyUtil.isEmpty(relatedCarListModel.carList))
            for (int i = 0; i < relatedCarListModel.carList.size(); i++) {
                LiveRelatedCarListModel.RelativeLiveCar liveCar = relatedCarListModel.carList.get(i);
                if (liveCar.sort == 1) {
                    info = new LivePopCarInfo();
                    info.operate = 1;
                    info.car_id = String.valueOf(liveCar.clueId);
                    info.car_price = liveCar.priceText;
                    info.car_img = liveCar.imageUrl;
                    info.car_name = liveCar.title;
                    info.action = "top";
                    break;
                }
            }
        return info;
    }


    /**
     * Subscribes the internal result handlers as soon as the ViewModel exists, so pinned-car
     * results are applied even while no screen is observing.
     */
    public LiveRelatedCarsViewModel(Application application) {
        super(application);
        observeResults();
    }

    private void observeResults() {
        relatedCarInfoLiveData.observeForever(new BaseObserver<Resource<Model<LiveRelatedCarListModel>>>() {
            @Override
            protected void onValue(Resource<Model<LiveRelatedCarListModel>> data) {
                // Applies only a status of 2 with a non-null payload; the page's carList goes to
                // insertTopCar, which moves its first entry to the head of relatedCars.
                if (data.status == 2 && data.data.data != null) {
                    insertTopCar(data.data.data.carList);
                }
            }
        });
        topCarInfoLiveData.observeForever(new BaseObserver<Resource<Model<LiveRelatedCarListModel>>>() {
            @Override
            protected void onValue(Resource<Model<LiveRelatedCarListModel>> data) {
                // Uses the same status check, but here the first car is only published as current
                // and swapped into relatedCars in place by clueId. Unlike the handler above it
                // does not move the car to the front, and an empty carList is ignored.
                if (data.status == 2 && data.data.data != null) {
                    List<LiveRelatedCarListModel.RelativeLiveCar> carList = data.data.data.carList;
                    if (!EmptyUtil.isEmpty(carList)) {
                        LiveRelatedCarListModel.RelativeLiveCar carNew = carList.get(0);
                        currentCarLiveData.setValue(carNew);
                        replaceRelatedCar(carNew);
                    }
                }
            }
        });
    }

    /**
     * Unlike most observe methods this takes a BaseObserver, and repeated calls with the same
     * owner add further observers rather than replacing one.
     */
    public void observeCarRemark(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        carRemarkLiveData.observe(owner, observer);
    }

    public void requestCarRemark(String clueId, String carType, String price, String anchorId) {
        carRemarkRepository.submitCarRemark(carRemarkLiveData, clueId, carType, price, anchorId);
    }

    /**
     * 请求详情
     *
     * @param liveId
     * @param clueId
     */
    public void requestVideoDetail(String liveId, String clueId) {
        videoDetailRepository.loadVideoDetail(videoDetailLiveData, liveId, clueId);
    }

    /**
     * 请求线索
     *
     * @param deviceCity
     * @param carSourceId
     * @param carId
     * @param carName
     */
    public void requestClues(String deviceCity, String carSourceId, String carId, String carName) {
        // The phone comes from the current UserService user data, and backUp is sent as an empty
        // string. carSourceId is passed before deviceCity, the reverse of this method's parameter
        // order.
        cluesRepository.requestClues(cluesLiveData, carSourceId, deviceCity, Common.getInstance().getService(UserService.class).getUserData().phone, carId, carName, "");
    }

    /**
     * Same request as requestClues but with a caller-supplied backUp value; both target
     * cluesLiveData, so their results share one stream.
     */
    public void requestCluesWithExtra(String deviceCity, String carSourceId, String carId, String carName, String backUp) {
        cluesRepository.requestClues(cluesLiveData, carSourceId, deviceCity, Common.getInstance().getService(UserService.class).getUserData().phone, carId, carName, backUp);
    }

    /**
     * 点亮金牌经销商商综查看电话优化
     */
    public void requestGoldDealerClues(String carSourceId, String carId, String curCity, String phone, String optimizeType) {
        goldDealerCluesRepository.requestGoldDealerClues(goldDealerCluesLiveData, carSourceId, carId, curCity, phone, optimizeType);
    }

    /**
     * 直播- 金牌IM优化点击查看电话是触发通知
     * @param type
     * @param carLabel
     * @param carSourceId
     * @param clueId
     * @param dealerId
     * @param curCity
     */
    public void requestGoldImNotify(String type, String carLabel, String carSourceId, String clueId, String dealerId, String curCity) {
        goldImNotifyRepository.notifyGoldImDealer(goldImNotifyLiveData, type, carLabel, carSourceId, clueId, dealerId, curCity);
    }

    /**
     * 置顶车辆入库
     *
     * @param clueId
     */
    public void requestTopVoteCarList(String clueId) {
        topVoteCarListRepository.requestTopVoteCarList(topVoteCarListLiveData, clueId);
    }

    /**
     * 请求列表页数据
     *
     * @param liveId      直播间id
     * @param anchorId    主播Id
     * @param lastId      分页参数
     * @param relatedCars 上一次列表的
     */
    public void requestCarListPage(String liveId, String anchorId, String lastId, String relatedCars) {
        // First-page and load-more requests share carListPageRepository but target different
        // LiveData, so the two kinds of result reach separate observers.
        carListPageRepository.loadCarList(carListPageLiveData, liveId, anchorId, lastId, relatedCars);
    }

    public void cancelCarListRequest() {
        // Cancels only the request the repository recorded as lastRequest, which may be either a
        // first-page or a load-more call since both go through the same repository. With no
        // recorded request it does nothing.
        if (carListPageRepository != null && carListPageRepository.lastRequest != null) {
            carListPageRepository.cancel(carListPageRepository.lastRequest);
        }
    }

    /**
     * 请求列表页更多数据
     *
     * @param liveId      直播间id
     * @param anchorId    主播Id
     * @param lastId      分页参数
     * @param relatedCars 上一次列表的
     */
    public void requestCarListPageMore(String liveId, String anchorId, String lastId, String relatedCars) {
        carListPageRepository.loadCarList(carListPageMoreLiveData, liveId, anchorId, lastId, relatedCars);
    }

    /**
     * 请求相似车辆根据页码作为下次请求的参数
     */
    public void requestSimilarCars(String clueId, int page) {
        similarCarsRepository.requestSimilarCars(similarCarsLiveData, clueId, page);
    }

    /**
     * 请求IM提示
     *
     * @param liveId
     * @param anchorId
     * @param ucid
     */
    public void requestImPrompt(String liveId, String anchorId, String ucid) {
        // The user's phone is read from UserService at call time and passed between liveId and
        // anchorId.
        imPromptRepository.loadImPrompt(imPromptLiveData, liveId, Common.getInstance().getService(UserService.class).getUserData().phone, anchorId, ucid);
    }

    /**
     * 请求当前获奖者
     *
     * @param liveId
     * @param scene
     */
    public void requestPrizeList(String liveId, String scene) {
        prizeListRepository.loadPrizeList(prizeListLiveData, liveId, scene);
    }

    /**
     * 摇号获奖
     *
     * @param liveId
     * @param anchorId
     * @param phone
     * @param type
     */
    public void requestPickReward(String liveId, String anchorId, int phone, int type) {
        pickRewardRepository.pickReward(pickRewardLiveData, liveId, anchorId, phone, type);
    }

    /**
     * 立即预约
     *
     * @param liveId
     */
    public void requestAppointment(String liveId) {
        appointmentRepository.loadLiveAppointment(appointmentLiveData, liveId);
    }

    /**
     * 订阅当前车辆列表页数据
     * @param owner
     * @param observer
     */
    public void observeCarListPage(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<LiveRelatedCarListModel>>> observer) {
        carListPageLiveData.observe(owner, observer);
    }

    /**
     * 订阅当前车辆列表页数据（加载更多）
     * @param owner
     * @param observer
     */
    public void observeCarListPageMore(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<LiveRelatedCarListModel>>> observer) {
        // Drops this owner's earlier observers first, so subscribing again from the same screen
        // replaces the observer instead of delivering each result twice.
        carListPageMoreLiveData.removeObservers(owner);
        carListPageMoreLiveData.observe(owner, observer);
    }

    /**
     * 订阅相似车辆
     * @param owner
     * @param observer
     */
    public void observeSimilarCars(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<LiveSimilarCarListModel>>> observer) {
        // Same replace-on-resubscribe rule as observeCarListPageMore.
        similarCarsLiveData.removeObservers(owner);
        similarCarsLiveData.observe(owner, observer);
    }

    /**
     * 订阅获奖列表
     * @param owner
     * @param observer
     */
    public void observePrizeList(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<LivePrizeListModel>>> observer) {
        // There is no removeObservers here, so a second subscription from the same owner stacks;
        // resetPickRewardAndPrize is how these are dropped.
        prizeListLiveData.observe(owner, observer);
    }

    /**
     * 订阅是否摇中liveData
     * @param owner
     * @param observer
     */
    public void observePickReward(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<ModelString>>> observer) {
        pickRewardLiveData.observe(owner, observer);
    }

    /**
     * 重置摇号liveData
     * @param owner
     */
    public void resetPickRewardAndPrize(@NonNull LifecycleOwner owner) {
        // Detaches this owner, then swaps in fresh LiveData instances, so a new draw does not
        // immediately replay the previous prize list or result. Callers must subscribe again
        // afterwards, because later requests target the new instances. Observers still attached to
        // the old ones, including other owners', never see those results.
        pickRewardLiveData.removeObservers(owner);
        prizeListLiveData.removeObservers(owner);
        pickRewardLiveData = new MutableLiveData<>();
        prizeListLiveData = new MutableLiveData<>();
    }

    /**
     * 订阅当前车辆变化以便更新底部框
     * @param owner
     * @param observer
     */
    public void observeCurrentCar(@NonNull LifecycleOwner owner, @NonNull Observer<LiveRelatedCarListModel.RelativeLiveCar> observer) {
        currentCarLiveData.observe(owner, observer);
    }

    /**
     * 订阅置顶车辆
     * @param owner
     * @param observer
     */
    public void observeTopVoteCarList(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<LiveRelatedCarListModel>>> observer) {
        topVoteCarListLiveData.observe(owner, observer);
    }

    /**
     * Returns the mutable instance itself, so callers can set the current car directly, bypassing
     * the list logic here.
     */
    public MutableLiveData<LiveRelatedCarListModel.RelativeLiveCar> getCurrentCarLiveData() {
        return currentCarLiveData;
    }

    /**
     * 订阅IM提示消息
     * @param owner
     * @param observer
     */
    public void observeImPrompt(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<LivePromptModel>>> observer) {
        imPromptLiveData.observe(owner, observer);
    }

    /**
     * 订阅详情
     * @param owner
     * @param observer
     */
    public void observeVideoDetail(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<LiveVideoDetailModel>>> observer) {
        videoDetailLiveData.observe(owner, observer);
    }

    /**
     * 订阅预约liveData
     * @param owner
     * @param observer
     */
    public void observeAppointment(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<ModelNoData>> observer) {
        appointmentLiveData.observe(owner, observer);
    }

    /**
     * 请求问答列表
     */
    public void requestQuestionList() {
        questionListRepository.loadQuestions(questionListLiveData);
    }

    /**
     * 订阅问答列表
     * @param owner
     * @param observer
     */
    public void observeQuestionList(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<LiveQuestionListModel>>> observer) {
        questionListLiveData.observe(owner, observer);
    }

    /**
     * 更新当前车辆
     */
    public void updateCurrentCar() {
        // Publishes the head of relatedCars as the current car. It needs both a stored page model
        // and a non-empty list, so after clear() or before any page nothing is emitted and
        // observers keep the previous car.
        if (relatedCarListModel == null || EmptyUtil.isEmpty(relatedCars)) {
            return;
        }
        LiveRelatedCarListModel.RelativeLiveCar currentCar = relatedCars.get(0);
        currentCarLiveData.setValue(currentCar);
    }

    /**
     * 更新推荐车辆
     *
     * @param liveId
     * @param clueId
     * @param scene
     */
    public void requestTopCarInfo(String liveId, String clueId, String scene) {
        // The forever observer set up in observeResults handles this result: it makes the first
        // returned car current and replaces the matching list entry.
        carInfoRepository.loadCarInfo(topCarInfoLiveData, liveId, clueId, scene);
    }

    /**
     * 更新刚加入列表的车辆信息
     *
     * @param liveId
     * @param clueId
     * @param scene
     */
    public void requestCarInfo(String liveId, String clueId, String scene) {
        // The result goes only to subscribers of observeCarInfo; the list itself is not changed by
        // this path.
        carInfoRepository.loadCarInfo(carInfoLiveData, liveId, clueId, scene);
    }

    public void requestRelatedCarInfo(String liveId, String clueId, String scene) {
        // The result is consumed by observeResults and passed to insertTopCar, which moves the
        // first returned car to the front of relatedCars.
        carInfoRepository.loadCarInfo(relatedCarInfoLiveData, liveId, clueId, scene);
    }

    /**
     * 请求车辆详情
     *
     * @param liveId
     * @param clueId
     * @param popId
     */
    public void requestCarDetail(String liveId, String clueId, String popId) {
        // popId fills the scene slot of loadCarInfo, and the result reaches only observeCarDetail
        // subscribers.
        carInfoRepository.loadCarInfo(carDetailLiveData, liveId, clueId, popId);
    }


    /**
     * 订阅刚获取的车辆liveData
     * @param owner
     * @param observer
     */
    public void observeCarInfo(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<LiveRelatedCarListModel>>> observer) {
        carInfoLiveData.observe(owner, observer);
    }

    /**
     * 订阅详情车辆liveData
     * @param owner
     * @param observer
     */
    public void observeCarDetail(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<LiveRelatedCarListModel>>> observer) {
        carDetailLiveData.observe(owner, observer);
    }

    /**
     * 为车辆投票
     * @param owner
     * @param observer
     */
    public void observeCarVote(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<LiveVoteCarModel>>> observer) {
        // Same replace-on-resubscribe rule as observeCarListPageMore.
        carVoteLiveData.removeObservers(owner);
        carVoteLiveData.observe(owner, observer);
    }

    /**
     * 查询已投票车辆
     * @param owner
     * @param observer
     */
    public void observeVotedCars(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<LiveVotedCarsModel>>> observer) {
        // Same replace-on-resubscribe rule as observeCarListPageMore.
        votedCarsLiveData.removeObservers(owner);
        votedCarsLiveData.observe(owner, observer);
    }

    /**
     * 请求投票
     *
     * @param liveId
     * @param clueIds
     */
    public void requestCarVote(String liveId, String clueIds) {
        carVoteRepository.voteCar(carVoteLiveData, liveId, clueIds);
    }

    /**
     * 根据直播间Id查询已投票车辆
     *
     * @param liveId
     */
    public void requestVotedCars(String liveId) {
        votedCarRepository.requestVotedCars(votedCarsLiveData, liveId);
    }

    /**
     * Inserts new cars near the top: after a pinned head (sort == 1), or at index 0 otherwise. For
     * example, list [T(sort 1), A, B] plus [D, C] gives [T, C, D, A, B] if C sorts before D, and
     * totalRecord rises by 2.
     */
    public void appendRelatedCars(List<LiveRelatedCarListModel.RelativeLiveCar> appendCars) {
        if (EmptyUtil.isEmpty(appendCars)) {
            return;
        }

        int size = relatedCars.size();
        int position = 0;
        // 首位是置顶车辆时插在其后
        if (size > 0) {
            LiveRelatedCarListModel.RelativeLiveCar top = relatedCars.get(0);
            if (top.sort == 1) {
                position = 1;
            }
        }
        // Collections.sort reorders the caller's list in place using RelativeLiveCar's natural
        // ordering, so the caller sees the sorted order too.
        Collections.sort(appendCars);
        relatedCars.addAll(position, appendCars);
        // totalRecord is adjusted only when a page model exists; without one the cars are still
        // added.
        if (inject() != null) {
            inject().totalRecord += appendCars.size();
        }
        if (relateCarChangeListener != null) {
            relateCarChangeListener.onCarsAdded(appendCars);
        }
        // A new head exists only when position is 0, so the current car is republished only then.
        // Behind a pinned car the current car stays the same, and on an empty list the first
        // appended car becomes current.
        if (position == 0) {
            currentCarLiveData.setValue(relatedCars.get(0));
        }
    }

    /**
     * Swaps the first entry with the same clueId for the given car, keeping its position. No
     * listener is called, currentCarLiveData is not updated, and a car not in the list is dropped
     * silently.
     */
    public void replaceRelatedCar(LiveRelatedCarListModel.RelativeLiveCar car) {
        if (car == null || EmptyUtil.isEmpty(relatedCars)) {
            return;
        }
        for (int i = 0; i < relatedCars.size(); i++) {
            if (relatedCars.get(i).clueId == car.clueId) {
                relatedCars.set(i, car);
                break;
            }
        }
    }

    /**
     * 将要推荐车辆插入到列表首位
     */
    public void insertTopCar(List<LiveRelatedCarListModel.RelativeLiveCar> carList) {
        if (EmptyUtil.isEmpty(carList)) {
            return;
        }
        // Only the first car of the result is used. For example, [A, T, B] with a new T of the
        // same clueId becomes [T, A, B]: the old T is removed, A and B are re-sorted, and the new
        // car is put in front outside that ordering.
        LiveRelatedCarListModel.RelativeLiveCar topCar = carList.get(0);
        // With an empty list the car is not added, yet listeners are still told it changed and
        // updateCurrentCar then emits nothing.
        if (!EmptyUtil.isEmpty(relatedCars)) {
            for (int i = 0; i < relatedCars.size(); i++) {
                if (relatedCars.get(i).clueId == topCar.clueId) {
                    relatedCars.remove(i);
                    break;
                }
            }
            Collections.sort(relatedCars);
            relatedCars.add(0, topCar);
        }
        if (relateCarChangeListener != null) {
            relateCarChangeListener.onCarChanged(topCar);
        }
        if (extraRelateCarChangeListener != null) {
            extraRelateCarChangeListener.onCarChanged(topCar);
        }
        updateCurrentCar();
    }

    /**
     * 删除推荐车辆
     *
     * @param clueId
     */
    public void dismissTopCar(String clueId) {
        if (!EmptyUtil.isEmpty(relatedCars)) {
            LiveRelatedCarListModel.RelativeLiveCar relatedCar = relatedCars.get(0);
            // Acts only when the head's clueId, as text, equals the given id. The car is unpinned
            // by setting sort to 0 and the list is re-sorted, so where it lands depends on
            // RelativeLiveCar's ordering.
            if (TextUtils.equals(clueId, relatedCar.clueId + "")) {
                relatedCar.sort = 0;
                Collections.sort(relatedCars);

                // With three or more cars, the last two carLabel values are compared as integers,
                // and the final car is dropped when the gap exceeds 1. For example, labels "5"
                // then "8" remove the last car, while "5" then "6" keep it. A non-numeric carLabel
                // makes parseInt throw NumberFormatException.
                if (relatedCars.size() > 2) {
                    LiveRelatedCarListModel.RelativeLiveCar lastRelatedCar = relatedCars.get(relatedCars.size() - 1);
                    LiveRelatedCarListModel.RelativeLiveCar lastsRelatedCar = relatedCars.get(relatedCars.size() - 2);
                    if (Integer.parseInt(lastRelatedCar.carLabel) - Integer.parseInt(lastsRelatedCar.carLabel) > 1) {
                        relatedCars.remove(relatedCars.size() - 1); //去掉多余
                    }
                }
            }
        }
        // Listeners are notified and the current car refreshed even when the head did not match,
        // so callers always get onCarRemoved for the id they passed.
        if (relateCarChangeListener != null) {
            relateCarChangeListener.onCarRemoved(clueId);
        }
        if (extraRelateCarChangeListener != null) {
            extraRelateCarChangeListener.onCarRemoved(clueId);
        }
        updateCurrentCar();
    }

    /**
     * 刷新已投票车辆
     * 更新绿色字样
     */
    public boolean markVotedCars(List<String> clueIds) {
        if (EmptyUtil.isEmpty(clueIds) || EmptyUtil.isEmpty(relatedCars)) {
            return false;
        }
        // Returns true only if at least one car moved from mVoteState 0 to 1. For example, ids
        // ["7", "9"] with car 7 at 0 and car 9 already at 1 give true, while ids ["9"] alone give
        // false. Ids with no matching car are skipped, only the first car with a given clueId is
        // marked, and a car in any other state is set to 1 without counting.
        boolean updateState = false;
        for (int i = 0; i < clueIds.size(); i++) {
            String clueId = clueIds.get(i);
            int j = 0;
            while (j < relatedCars.size()) {
                LiveRelatedCarListModel.RelativeLiveCar relatedCar = relatedCars.get(j);
                if (TextUtils.equals(String.valueOf(relatedCar.clueId), clueId)) {
                    if (relatedCar.mVoteState == 0) {
                        updateState = true;
                    }
                    relatedCar.mVoteState = 1;
                    break; //找到跳出
                } else {
                    j++;
                }
            }
        }
        return updateState;
    }

    /**
     * Resets the list, the cache and the page model but leaves every LiveData value as it was, so
     * currentCarLiveData still holds the last car until something new is published.
     */
    public void clear() {
        if (relatedCars != null) {
            relatedCars.clear();
        }
        if (relatedCarCache != null) {
            relatedCarCache.clear();
        }
        relatedCarListModel = null;
    }

    /**
     * 根据ClueId找车辆
     * @param clueId
     * @return
     */
    public LiveRelatedCarListModel.RelativeLiveCar findCarByClueId(long clueId) {
        // Linear search that returns the first non-null car with the given clueId, or null when
        // the list is empty or has no match.
        if (EmptyUtil.isEmpty(relatedCars)) {
            return null;
        }
        for (int i = 0; i < relatedCars.size(); i++) {
            LiveRelatedCarListModel.RelativeLiveCar liveCar = relatedCars.get(i);
            if (liveCar != null && liveCar.clueId == clueId) {
                return relatedCars.get(i);
            }
        }
        return null;
    }

    /**
     * Supplies no injector for this ViewModel.
     */
    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
