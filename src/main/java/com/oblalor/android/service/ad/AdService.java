/*
 * The service keeps one task per ad position, fetches splash ad data for the "APP_INDEX_ACTIVE"
 * position, and hands a chosen item to the LiveData that a caller registered for that position.
 * loadAdTask stores the task; fetchSplashAd then reuses or creates a per-position splash LiveData
 * with a forever observer and asks the Repository to load into it. When a response arrives, the
 * observer records the back interval, caches the items by id and picks the first available one. It
 * then either notifies the registered LiveData at once or starts an image download whose success
 * path ends in showSplashAd. Show counts and times persist in a Bra cache through markShown and
 * gate later picks in isAvailable.
 */
package com.oblalor.android.service.ad;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.haoche_c.ui.event.HomePageJPushChangeEvent;
import com.oblalor.android.haoche_c.ui.event.HomePagePopAdFilterdEvent;
import com.oblalor.android.network.model.indexad.SplashAdModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.service.ad.model.AdModel;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.TimeUtil;
import com.cylavik.framework.core.base.GlobalCache;
import com.cylavik.framework.core.utils.EventBusService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告服务.
 * 1.获取开屏广告
 */
public class AdService implements Service {
    /**
     * Both stay null until init() runs, and fetchSplashAd, markShown and isAvailable use them, so
     * init must come before any task is loaded.
     */
    private Repository repository;
    private Bra adCache;

    /**
     * One task per position: a second loadAdTask for the same position replaces the first, and
     * markShown removes it.
     */
    private final Map<String, AdTask> tasks = new HashMap<>();

    /**
     * This map is both the per-position store of splash LiveData and the monitor that
     * fetchSplashAd and registerLiveData synchronize on. Each LiveData is created once and reused,
     * so repeat fetches for a position reach the same observer.
     */
    private final Map<String, MutableLiveData<Resource<Model<Map<String, SplashAdModel>>>>> splashLiveDataLock = new ConcurrentHashMap<>();
    /**
     * Caller-owned LiveData per position; notifyObserver delivers a result only when one is
     * registered here.
     */
    private final Map<String, MutableLiveData<Resource<Model<AdModel>>>> adLiveDataMap = new HashMap<>();

    /**
     * Items from every response, keyed by id, so that markShown can find the item it persists; a
     * later item with the same id overwrites the earlier one.
     */
    private final Map<String, SplashAdModel.Item> itemMap = new HashMap<>();

    /**
     * Raw strings from the response's ext block, parsed only when read in getBackInterval.
     */
    private final Map<String, String> backIntervals = new HashMap<>();
    /**
     * Only reached through sInstance, so the event bus registration happens once per created
     * instance.
     */
    private AdService() {
        EventBusService.getInstance().register(this);
    }

    public static AdService getInstance() {
        return sInstance.get();
    }

    /**
     * Each call builds a new Repository and reopens the "ad_cache" store, then returns the
     * singleton for chaining.
     */
    public AdService init() {
        repository = new Repository();
        adCache = Bra.open("ad_cache");
        return sInstance.get();
    }

    /**
     * The observer is attached with observeForever and is never removed here, so it handles every
     * value set on this LiveData. Status -1 counts as filtered, status 2 carries data, and any
     * other status passes through the switch without action.
     */
    private MutableLiveData<Resource<Model<Map<String, SplashAdModel>>>> createSplashLiveData(final String pos) {
        DLog.d("HomePageFragment.Banner", "create splash ad livedata");
        MutableLiveData<Resource<Model<Map<String, SplashAdModel>>>> splashLiveData = new MutableLiveData<>();
        splashLiveData.observeForever(new BaseObserver<Resource<Model<Map<String, SplashAdModel>>>>() {
            @Override
            protected void onValue(Resource<Model<Map<String, SplashAdModel>>> value) {
                boolean filtered = false;
                switch (value.status) {
                    case -1:
                        DLog.d("HomePageFragment.Banner","RESOURCE_CODE_ERROR");
                        filtered = true;

                        break;
                    case 2:
                        Model<Map<String, SplashAdModel>> model = value.data;

                        // The response map is keyed by position; a missing key yields a null
                        // splashModel, which saveBackInterval and the adList line both allow.
                        SplashAdModel splashModel = model.data.get(pos);
                        DLog.d("HomePageFragment.Banner","a saveAdBackInterval");
                        saveBackInterval(splashModel, pos);
                        List<SplashAdModel.Item> adList = splashModel == null ? null : splashModel.adList;
                        // With no task for the position, for example after markShown removed it,
                        // the response is dropped without notifying or posting a filtered event.
                        AdTask task = tasks.get(pos);
                        if (task == null) {
                            break;
                        }
                        //不需要下载图片，直接通知
                        if (!task.isNeedDownload()) {
                            DLog.d("HomePageFragment.Banner","a notify observer");
                            // Tasks that skip downloading pick an item and notify right away;
                            // observers receive a Model holding null when nothing qualifies.
                            if (!EmptyUtil.isEmpty(adList)) {
                                cacheItems(adList);
                            }
                            task.adModel = toAdModel(pickItem(adList));
                            notifyObserver(pos);
                            break;
                        }
                        DLog.d("HomePageFragment.Banner","a need download");
                        // Any listener given through the builder is replaced, so download success
                        // leads to showSplashAd and failure to a filtered event.
                        task.setListener(createDownloadListener());

                        //无数据返回
                        if (EmptyUtil.isEmpty(adList)) {
                            postJPushChange(false);
                            filtered = true;
                            DLog.d("HomeBannerUiController", "filtered =true 1");
                            break;
                        }
                        cacheItems(adList);
                        // A null pick means every item was expired or had used up its show count
                        // or frequency.
                        SplashAdModel.Item item = pickItem(adList);
                        if (item == null) {
                            //过滤弹窗
                            postJPushChange(false);
                            filtered = true;
                            DLog.d("HomeBannerUiController", "filtered =true 2");
                            break;
                        } else {
                            postJPushChange(true);
                        }
                        task.adModel = toAdModel(item);
                        DLog.d("HomePageFragment.Banner","a downloadAdImage");
                        // The download receives the task, which now carries the chosen model and
                        // the listener set above.
                        AdDownloader.download(task);
                        break;
                }
                // Posted once after the switch for an error status, an empty list or no available
                // item.
                if (filtered) {
                    postFilteredEvent();
                }
                EventBusService.getInstance().unregister(this);
            }
        });
        return splashLiveData;
    }

    private void postFilteredEvent() {
        HomePagePopAdFilterdEvent event = new HomePagePopAdFilterdEvent();
        EventBusService.getInstance().post(event);
    }

    /**
     * The change event is sent only for logged-in users; changed is true when an item was picked
     * for download.
     */
    private void postJPushChange(boolean changedConfig) {
        if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            return;
        }
        HomePageJPushChangeEvent configChanged = new HomePageJPushChangeEvent();
        configChanged.changed = changedConfig;
        EventBusService.getInstance().post(configChanged);
    }

    /**
     * When model or ext is null, any earlier interval for the position is kept.
     */
    private void saveBackInterval(SplashAdModel model, String pos) {
        if (model == null || model.ext == null) {
            return;
        }
        backIntervals.put(pos, model.ext.backInterval);
    }


    /**
     * Returns 0 for an empty position, a missing entry (parseLong(null) throws and is caught) or a
     * non-numeric value; a stored "30" returns 30.
     */
    public long getBackInterval(String pos) {
        if (TextUtils.isEmpty(pos)) {
            return 0L;
        }
        long result=0;
        try {
            result = Long.parseLong(backIntervals.get(pos));
        } catch (Exception e) {
            //ignored
        }
        return result;
    }

    /**
     * A new listener is made for each download.
     */
    private AdDownloadListener createDownloadListener() {
        return new AdDownloadListener() {
            @Override
            public void onSuccess(AdTask task) {
                DLog.d("HomePageFragment.Banner", "a downloadAdImage success");
                if (task != null) {
                    String pos = task.getAdPos();
                    DLog.d("HomePageFragment.Banner", "a show splash ad pos");
                    showSplashAd(pos);
                }
            }

            @Override
            public void onFailure() {
                postFilteredEvent();
            }
        };
    }

    /**
     * Null items are skipped.
     */
    private void cacheItems(List<SplashAdModel.Item> items) {
        for (SplashAdModel.Item item : items) {
            if (item == null) {
                continue;
            }
            itemMap.put(item.id, item);
        }
    }


    /**
     * A null item gives a null model. localImagePath is left unset here, and showSplashAd notifies
     * only once it is non-empty; createTime is stamped in milliseconds.
     */
    private AdModel toAdModel(SplashAdModel.Item item) {
        AdModel adModel = null;
        if (item != null) {
            adModel = new AdModel();
            adModel.id = item.id;
            adModel.title = item.title;
            adModel.imgUrl = item.imgUrl;
            adModel.link = item.link;
            adModel.ge = item.ge;
            adModel.templateId = item.template_id;
            adModel.content = item.content;
            adModel.posIndex = item.posIndex;
            // Null button entries are skipped and the remaining ones keep their order.
            if (!EmptyUtil.isEmpty(item.btn)) {
                for (SplashAdModel.Item.BtnEntity btnEntity : item.btn) {
                    if (btnEntity == null) {
                        continue;
                    }
                    AdModel.BtnEntity btn = new AdModel.BtnEntity();
                    btn.title = btnEntity.title;
                    btn.color = btnEntity.color;
                    btn.ge = btnEntity.ge;
                    btn.link = btnEntity.link;
                    adModel.btnList.add(btn);
                }
            }
            adModel.bannerActivity = item.mBannerActivity;
            adModel.createTime = System.currentTimeMillis();
        }
        return adModel;
    }

    /**
     * Lazily supplies the single AdService returned by getInstance.
     */
    private static final Singleton<AdService> sInstance = new Singleton<AdService>() {
        @Override
        protected AdService create() {
            return newService();
        }

        protected AdService newService() {
            return new AdService();
        }
    };

    /**
     * A null task or one with an empty position is ignored. Tasks for any position are stored, but
     * only "APP_INDEX_ACTIVE" starts a network fetch here.
     */
    public void loadAdTask(AdTask task) {
        if (task == null || TextUtils.isEmpty(task.getAdPos())) {
            DLog.d("HomePageFragment.Banner","loadAdTask 2");
            return;
        }
        tasks.put(task.getAdPos(), task);
        if ("APP_INDEX_ACTIVE".equals(task.getAdPos())) {
            DLog.d("HomePageFragment.Banner","loadAdTask getAdPos():" + task.getAdPos());
            fetchSplashAd(task.getAdPos());
        }
    }


    /**
     * Lookup and creation happen under the lock so that concurrent calls for one position share a
     * single LiveData and observer; the request itself runs outside the lock.
     */
    private void fetchSplashAd(String pos) {
        MutableLiveData<Resource<Model<Map<String, SplashAdModel>>>> splashLiveData;
        synchronized (splashLiveDataLock) {
            splashLiveData = splashLiveDataLock.get(pos);
            if (splashLiveData == null) {
                splashLiveData = createSplashLiveData(pos);
                splashLiveDataLock.put(pos, splashLiveData);
            }
        }
        repository.requestSplashAd(splashLiveData, pos);
    }

    /**
     * Registering replaces any earlier LiveData for the position and also makes sure the splash
     * LiveData exists, so a later fetch reuses it.
     */
    public void registerLiveData(String pos, MutableLiveData<Resource<Model<AdModel>>> liveData) {
        adLiveDataMap.put(pos, liveData);
        synchronized (splashLiveDataLock) {
            MutableLiveData<Resource<Model<Map<String, SplashAdModel>>>> splashLiveData = splashLiveDataLock.get(pos);
            if (splashLiveData == null) {
                splashLiveData = createSplashLiveData(pos);
            }
            splashLiveDataLock.put(pos, splashLiveData);
        }
    }

    /**
     * Only the delivery target is dropped; the task stays in tasks.
     */
    public void unregisterLiveData(String pos) {
        adLiveDataMap.remove(pos);
    }

    /**
     * The task's model, which may be null, is wrapped in a success Resource; setValue is
     * LiveData's main-thread setter, so this must run on the main thread.
     */
    private void notifyObserver(String pos) {
        if (TextUtils.isEmpty(pos) || adLiveDataMap.get(pos) == null) {
            return;
        }
        AdTask task = tasks.get(pos);
        Model<AdModel> value = new Model<>(task == null ? null : task.adModel);
        adLiveDataMap.get(pos).setValue(Resource.success(value));
    }

    /**
     * The persisted count is one more than the cached one, or 1 on a first show (a cached has_show
     * of 2 becomes 3), and show_time is stored in seconds. The id must be in itemMap. Removing the
     * task makes later responses for the position stop early.
     */
    public void markShown(String pos, String id) {
        SplashAdModel.Item cached = adCache.get(id, SplashAdModel.Item.class);
        SplashAdModel.Item item = itemMap.get(id);
        item.has_show = cached == null ? 1 : cached.has_show + 1;
        item.show_time = System.currentTimeMillis() / 1000;
        adCache.put(id, item);
        tasks.remove(pos);
    }


    /**
     * Notifies only when a downloaded image path exists. A filtered event is posted only when a
     * model exists without a local image; a missing task or model returns silently.
     */
    public void showSplashAd(String pos) {
        if (TextUtils.isEmpty(pos)) {
            DLog.d("HomePageFragment.Banner","showSplashAd return 1");
            DLog.d("HomeBannerUiController", "filtered =true 3");
            return;
        }
        AdTask task = tasks.get(pos);
        if (task == null || task.adModel == null || TextUtils.isEmpty(task.adModel.localImagePath)) {
            DLog.d("HomePageFragment.Banner","showSplashAd return 2");
            DLog.d("HomeBannerUiController", "filtered =true 4");
            if (task != null && task.adModel != null) {
                postFilteredEvent();
            }
            return;
        }
        DLog.d("HomePageFragment.Banner","notifyObserver ");
        notifyObserver(pos);
    }


    /**
     * Collections.sort reorders the caller's list in place by the items' natural order, and the
     * first non-null available item in that order wins.
     */
    public SplashAdModel.Item pickItem(List<SplashAdModel.Item> items) {
        if (EmptyUtil.isEmpty(items)) {
            return null;
        }
        Collections.sort(items);
        for (SplashAdModel.Item item : items) {
            if (item != null && isAvailable(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * An item that is not expired and has never been cached is always available. Otherwise it
     * needs has_show below show_count (2 of 3 passes, 3 of 3 fails) and an interval since the last
     * show of at least show_frequency.
     */
    private boolean isAvailable(SplashAdModel.Item item) {
        if (isExpired(item.end_time)) {
            return false;
        }
        SplashAdModel.Item cached = adCache.get(item.id, SplashAdModel.Item.class);
        if (cached == null) {
            return true;
        }
        return cached.has_show < item.show_count &&
                TimeUtil.intervalFromNow(cached.show_time * 1000) >= item.show_frequency;
    }

    /**
     * end_time is in seconds and is converted to milliseconds for TimeUtil; the item counts as
     * expired when the interval is positive.
     */
    private boolean isExpired(long endTime) {
        return TimeUtil.intervalFromNow(endTime * 1000) > 0;
    }

    /**
     * The Service callbacks take no action in this class.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    int index = -1;

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * requestSplashAd packs the position, the launch state and a fixed popup flag into request
     * headers. onProcess reads the same three keys back as arguments to fetchSplashAdWithPopup, so
     * the key names must match in both methods.
     */
    public class Repository extends CylavikApiRepository {
        public void requestSplashAd(MutableLiveData<Resource<Model<Map<String, SplashAdModel>>>> liveData, String pos) {
            NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
            request.headers = new HashMap<>();
            request.headers.put("pos", pos);
            request.headers.put("isFristLaunch", GlobalCache.resolveLaunchState());
            request.headers.put("index_popup", "1");
            load(request);
        }

        @Override
        public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
            // A request without headers yields a null response instead of an API call.
            if (request.headers == null) {
                return null;
            }
            com.torsavex.galaxy.common.base.Response response = mLoginFreeApi.fetchSplashAdWithPopup(request.headers.get("pos"), request.headers.get("isFristLaunch"), request.headers.get("index_popup"));
            return response;
        }
    }

}
