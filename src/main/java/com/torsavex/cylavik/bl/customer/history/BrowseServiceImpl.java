/*
 * Keeps the car browse history in a Bra store named browse_history: a BrowseCacheInfoModel under
 * browse_info, plus a per-day push-browse tally under sp_push_browse. Every read goes through
 * getBrowseInfo, which sorts entries newest first. saveBrowse prunes expired entries, then keeps
 * one entry per car per day at the head of the list, up to a configurable count. Building the
 * singleton folds legacy post_history records in once, and migrateToStorage copies the history
 * once into the footprint item of LocalStorage, which getAllBrowseCarsFromStorage reads and
 * clearAllBrowseCars empties.
 */
package com.torsavex.cylavik.bl.customer.history;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.bra.BraConfiguration;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.db.sqlite.LocalStorage;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.date.DateUtil;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.base.utils.NotificationUtil;
import com.torsavex.cylavik.bls.common.base.utils.TimeUtil;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@AutoRegister
@Target
public class BrowseServiceImpl implements BrowseService {
    /**
     * Used by getMaxCacheCount when the remote config gives no positive limitCarTotalNum.
     */
    public static final int MAX_CACHE_COUNT = 100;
    /**
     * Day limit passed to TimeUtil.isExpired when the config gives no positive limitStorageTime.
     */
    public static final int MAX_CACHE_DAY = 180;

    /**
     * Holds both browse_info and sp_push_browse; the constructor is private and only the singleton
     * calls it.
     */
    private Bra bra = Bra.getInstance(new BraConfiguration.Builder("browse_history").build());

    @Instance
    public static BrowseServiceImpl getInstance() {
        return singleton.get();
    }

    /**
     * Builds the instance lazily; building it runs mergeOldData, so the legacy merge happens on
     * first access.
     */
    private static final Singleton<BrowseServiceImpl> singleton = new Singleton<BrowseServiceImpl>() {
        @Override
        protected BrowseServiceImpl create() {
            return new BrowseServiceImpl();
        }
    };

    /**
     * Copies legacy post_history entries into browse_info once, guarded by oldDataMerged. Current
     * entries stay first, and each legacy entry with a non-empty clue id is appended with lastTime
     * 0, so the newest-first sort in getBrowseInfo keeps them at the tail.
     */
    private void mergeOldData() {
        List<BrowseHistoryCarModel> model = BrowseHistoryCarModel.parseList(new LocalStorage(Common.getInstance().getContext()).lookupItem("post_history"));

        BrowseCacheInfoModel browseInfo = bra.getObject("browse_info", BrowseCacheInfoModel.class);
        if (browseInfo == null) {
            browseInfo = new BrowseCacheInfoModel();
        }
        // 防止重复merge
        if(browseInfo.oldDataMerged) return;

        // The flag is saved in the same putObject as the merged list, so a merge that completes is
        // not repeated.
        browseInfo.oldDataMerged = true;

        List<BrowseCarModel> newList = browseInfo.list;

        List<BrowseCarModel> list = new ArrayList<>();

        if (!EmptyUtil.isEmpty(newList)) {
            list.addAll(newList);
        }

        if (!EmptyUtil.isEmpty(model)) { // 合并老的浏览记录
            for (BrowseHistoryCarModel browseHistoryCarModel : model) {
                if (browseHistoryCarModel == null || TextUtils.isEmpty(browseHistoryCarModel.mClueId)) {
                    continue;
                }

                BrowseCarModel carModel = new BrowseCarModel();
                carModel.clueId = browseHistoryCarModel.mClueId;
                carModel.lastTime = 0;
                list.add(carModel);

            }
        }

        // When no info was stored, this creates and saves it even with an empty legacy list, so
        // the flag is recorded on first run.
        browseInfo.list = list;

        bra.putObject("browse_info", browseInfo);
    }

    private BrowseServiceImpl() {
        mergeOldData();
    }

    /**
     * One-time copy of the history into the footprint item as StorageCarModel JSON.
     * sp_browse_migrated is set only after the write, so an empty history or any exception leaves
     * it false and the next call tries again.
     */
    @Override
    public void migrateToStorage() {
        try {
            SharePreferenceManager preferenceManager = SharePreferenceManager.getInstance(Common.getInstance().getContext());
            boolean browse_migrated = preferenceManager.getBooleanWithDefault("sp_browse_migrated", false);

            if (browse_migrated) {
                return;
            }

            List<BrowseCarModel> allCars = getAllBrowseCars();
            if (EmptyUtil.isEmpty(allCars)) {
                return;
            }
            List<StorageCarModel> storageCars = new ArrayList<>();
            for (int i = 0; i < allCars.size(); i++) {
                BrowseCarModel model1 = allCars.get(i);
                StorageCarModel storageCarModel = new StorageCarModel();

                storageCarModel.clueId = model1.clueId;
                // timeStamp holds TimeUtil's date number for the visit; tsInSecond holds lastTime
                // exactly as stored.
                storageCarModel.timeStamp = TimeUtil.getDateNumber(model1.lastTime);
                storageCarModel.visitedCount = model1.viewTimes;
                storageCarModel.tsInSecond = model1.lastTime;

                storageCars.add(storageCarModel);
            }
            new LocalStorage(Common.getInstance().getCurrentActivity()).putItem("footprint", JsonUtil.toJson(storageCars));

            preferenceManager.putBoolean3("sp_browse_migrated", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the footprint item back and hands the entries to the listener on the calling thread. A
     * missing item or bad JSON is swallowed, so the listener gets whatever parsed before the
     * failure, possibly an empty list.
     */
    @Override
    public void getAllBrowseCarsFromStorage(AllBrowseCarsListener listener) {
        List<StorageCarModel> storeList = new ArrayList<>();
        try {
            String localContent = new LocalStorage(Common.getInstance().getCurrentActivity()).lookupItem("footprint");
            JSONArray historyArray = new JSONArray(localContent);
            for (int i = 0; i < historyArray.length(); i++) {
                JSONObject jsonCar = (JSONObject) historyArray.get(i);
                StorageCarModel storageCarModel = new StorageCarModel();

                storageCarModel.clueId = jsonCar.optString("clueId");
                storageCarModel.visitedCount = jsonCar.optInt("visitedCount");
                storageCarModel.timeStamp = jsonCar.optLong("timeStamp");
                storageCarModel.tsInSecond = jsonCar.optLong("tsInSecond");

                storeList.add(storageCarModel);
            }
        } catch (Exception e) {
        }

        if (listener != null) {
            listener.onAllBrowseCarsLoaded(storeList);
        }
    }

    /**
     * Records one view of clueId at the current time. A view on a day that already has an entry
     * for the car replaces that entry with a new head entry whose count is one higher; a view on a
     * new day starts a separate entry with count 1. For example, two views today and one yesterday
     * give two entries, counted 2 and 1.
     */
    @Override
    public void saveBrowse(String clueId) {
        if (TextUtils.isEmpty(clueId)) {
            return;
        }

        BrowseCarModel model = new BrowseCarModel();
        model.clueId = clueId;
        model.viewTimes = 1;
        model.lastTime = System.currentTimeMillis();

        // Runs before getBrowseInfo, so the list read next is already pruned and saved.
        removeExpired();

        BrowseCacheInfoModel browseInfo = getBrowseInfo();
        if (browseInfo == null) {
            browseInfo = new BrowseCacheInfoModel();
            browseInfo.list = new ArrayList<>();
            browseInfo.list.add(0, model);
        } else {
            List<BrowseCarModel> newList = browseInfo.list;
            //防止 NPE
            if (EmptyUtil.isEmpty(newList)) {
                browseInfo.list = new ArrayList<>();
                browseInfo.list.add(0, model);
            } else {
                // The list is sorted newest first, so the first match is the car's latest entry,
                // and only a same-day entry qualifies.
                int sameCarIndex = -1;
                for (int i = 0; i < newList.size(); i++) {
                    BrowseCarModel carModel = newList.get(i);
                    if (carModel == null) {
                        continue;
                    }
                    if (model.clueId.equals(carModel.clueId) && TimeUtil.isSameDay(model.lastTime, carModel.lastTime)) {
                        model.viewTimes = carModel.viewTimes + 1;
                        sameCarIndex = i;
                        break;
                    }
                }

                if (sameCarIndex >= 0 && sameCarIndex < newList.size()) {
                    newList.remove(sameCarIndex);
                }
                // Inserting at the head keeps the newest-first order without sorting again.
                newList.add(0, model);
                // Drops only one tail entry per save, so a cap lowered below the current size
                // shrinks the list by one per call.
                if (newList.size() > getMaxCacheCount()) {
                    newList.remove(newList.size() - 1);
                }
            }
        }

        bra.putObject("browse_info", browseInfo);
    }

    private void sortBrowseCars(List<BrowseCarModel> allCars) {
        if (EmptyUtil.isEmpty(allCars)) {
            return;
        }
        // compareByLastTime takes its arguments in swapped order, which makes this sort newest
        // first.
        Collections.sort(allCars, (model1, model2) -> compareByLastTime(model1, model2));
    }

    /**
     * Removes entries TimeUtil.isExpired reports as older than getMaxCacheDays, and saves only
     * when something was removed.
     */
    private void removeExpired() {
        BrowseCacheInfoModel browseInfo = getBrowseInfo();
        if (browseInfo == null || EmptyUtil.isEmpty(browseInfo.list)) {
            return;
        }

        List<BrowseCarModel> allCars = browseInfo.list;
        try {
            boolean remove = false;
            // Walking from the end keeps the indexes still to visit valid as entries are removed.
            // An exception, such as one from a null entry, is printed and nothing is saved.
            for (int i = allCars.size() - 1; i >= 0; i--) {
                BrowseCarModel browseCarModel = allCars.get(i);
                if (TimeUtil.isExpired(browseCarModel.lastTime, getMaxCacheDays())) {
                    allCars.remove(browseCarModel);
                    remove = true;
                }
            }

            if (remove) {
                bra.putObject("browse_info", browseInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * getBrowseClueIdsByViewTimes uses this to merge a car's per-day entries; it returns null for
     * an empty id or list.
     */
    private BrowseCarModel findByClueId(String clueId, List<BrowseCarModel> browseCarModels) {
        if (TextUtils.isEmpty(clueId) || EmptyUtil.isEmpty(browseCarModels)) {
            return null;
        }
        for (int i = 0; i < browseCarModels.size(); i++) {
            if (TextUtils.equals(clueId, browseCarModels.get(i).clueId)) {
                return browseCarModels.get(i);
            }
        }
        return null;
    }

    /**
     * Builds a comma-joined string of at most limit clue ids, most viewed first, and returns null
     * with no history. A car's per-day counts are summed, and ties go to the newer lastTime. For
     * example, A with 2 today, B with 1 and A with 1 yesterday give A a total of 3, so limit 2
     * yields "A,B" and limit 1 yields "A".
     */
    @Override
    public String getBrowseClueIdsByViewTimes(int limit) {
        List<BrowseCarModel> newList = getAllBrowseCars();
        if (EmptyUtil.isEmpty(newList)) {
            return null;
        }

        List<BrowseCarModel> browseCarModels = new ArrayList<>();

        for (int i = 0; i < newList.size(); i++) {
            BrowseCarModel carModel = newList.get(i);
            BrowseCarModel sameCar = findByClueId(carModel.clueId, browseCarModels);
            if (sameCar != null) {
                sameCar.viewTimes += carModel.viewTimes;
            } else {
                // A zero count on a car's first entry is raised to 1, so every listed car weighs
                // at least one view; this writes to the entry read from getAllBrowseCars.
                if (carModel.viewTimes == 0) {
                    carModel.viewTimes = 1;
                }
                browseCarModels.add(carModel.copyOne(carModel));
            }
        }

        if (EmptyUtil.isEmpty(browseCarModels)) {
            return null;
        }
        Collections.sort(browseCarModels, (model1, model2) -> compareByViewTimes(model1, model2));

        // Clamping to the list size keeps subList in range when limit exceeds it.
        int newSize = browseCarModels.size() <= limit ? browseCarModels.size() : limit;
        String browseClueIds = getBrowseClueIds(browseCarModels.subList(0, newSize));

        return browseClueIds;
    }

    /**
     * Puts higher viewTimes first, then newer lastTime; it returns 0 only when both are equal.
     */
    private static int compareByViewTimes(BrowseCarModel browseCarModel1, BrowseCarModel browseCarModel2) {
        if (browseCarModel1.viewTimes > browseCarModel2.viewTimes) {
            return -1;
        } else if (browseCarModel1.viewTimes == browseCarModel2.viewTimes) {
            if (browseCarModel1.lastTime > browseCarModel2.lastTime) {
                return -1;
            } else if (browseCarModel1.lastTime == browseCarModel2.lastTime) {
                return 0;
            } else {
                return 1;
            }
        }
        return 1;
    }

    /**
     * The parameters are declared in swapped order, so a larger lastTime on the first argument
     * returns -1 and sorts that entry first. A null on either side also returns -1.
     */
    private static int compareByLastTime(BrowseCarModel browseCarModel2, BrowseCarModel browseCarModel1) {
        if (browseCarModel1 == null || browseCarModel2 == null) {
            return -1;
        }
        if (browseCarModel1.lastTime - browseCarModel2.lastTime > 0) {
            return 1;
        } else if (browseCarModel1.lastTime == browseCarModel2.lastTime) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public String getBrowseClueIds(List<BrowseCarModel> newList) {
        StringBuilder builder = new StringBuilder();

        if (EmptyUtil.isEmpty(newList)) {
            return builder.toString();
        }

        for (int i = 0; i < newList.size(); i++) {
            BrowseCarModel model = newList.get(i);
            if (model == null || TextUtils.isEmpty(model.clueId)) {
                continue;
            }
            if (i != 0) {
                builder.append(",");
            }
            builder.append(model.clueId);
        }

        return builder.toString();
    }

    @Override
    public int getBrowseCount() {
        List<BrowseCarModel> allCarInfos = getAllBrowseCars();
        if (EmptyUtil.isEmpty(allCarInfos)) {
            return 0;
        }
        return allCarInfos.size();
    }

    @Override
    public int getBrowseCarViewTimes(String clueId) {
        List<BrowseCarModel> newList = getAllBrowseCars();
        if (EmptyUtil.isEmpty(newList) || TextUtils.isEmpty(clueId)) {
            return 0;
        }
        int viewTimes = 0;
        for (BrowseCarModel model : newList) {
            if (model != null && clueId.equals(model.clueId)) {
                viewTimes += model.viewTimes;
            }
        }
        return viewTimes;
    }

    @Override
    public List<BrowseCarModel> getAllBrowseCars() {
        BrowseCacheInfoModel browseInfo = getBrowseInfo();
        if (browseInfo == null) {
            return null;
        }
        List<BrowseCarModel> allCars = browseInfo.list;
        return allCars;
    }

    @Override
    public List<BrowseCarModel> getDistinctBrowseCars() {
        List<BrowseCarModel> list = getAllBrowseCars();
        if (EmptyUtil.isEmpty(list)) {
            return null;
        }
        List<BrowseCarModel> newList = new ArrayList<>();
        newList.addAll(list);

        List<BrowseCarModel> temp = new ArrayList<>();
        List<String> temp1 = new ArrayList<>();
        for (int i = 0; i < newList.size(); i++) {
            BrowseCarModel carModel = newList.get(i);
            if (carModel == null) {
                continue;
            }
            if (TextUtils.isEmpty(carModel.clueId)) {
                continue;
            }

            if (temp1.contains(carModel.clueId)) {
                temp.add(carModel);
            } else {
                temp1.add(carModel.clueId);
            }
        }

        for (BrowseCarModel carModel : temp) {
            newList.remove(carModel);
        }

        return newList;
    }

    @Override
    public String getGroup() {
        return "default";
    }

    @Override
    public BrowseServiceImpl initialize() {
        return singleton.get();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ServiceDefaults.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public void clearAllBrowseCars() {
        try {
            // The fresh model keeps oldDataMerged set, so a later new instance does not merge the
            // legacy data again.
            BrowseCacheInfoModel model = new BrowseCacheInfoModel();
            model.oldDataMerged = true;
            bra.putObject("browse_info", model);

            // The footprint item is also reset to the JSON of an empty list, so both stores start
            // empty.
            List<StorageCarModel> empty = new ArrayList<>();
            new LocalStorage(Common.getInstance().getCurrentActivity()).putItem("footprint", JsonUtil.toJson(empty));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearPushBrowse() {
        try {
            // A fresh PushBrowseModel replaces the stored tally.
            PushBrowseModel model = new PushBrowseModel();
            bra.putObject("sp_push_browse", model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteBrowseCars(List<BrowseCarModel> removeCars) {
        BrowseCacheInfoModel browseInfo = getBrowseInfo();
        if (browseInfo == null) {
            return;
        }
        List<BrowseCarModel> allCars = browseInfo.list;
        if (EmptyUtil.isEmpty(removeCars) || EmptyUtil.isEmpty(allCars)) {
            return;
        }
        List<BrowseCarModel> removeCarsList = new ArrayList<>();
        for (BrowseCarModel models1 : removeCars) {
            if (models1 == null) continue;
            for (int ii = 0; ii < allCars.size(); ii++) {
                BrowseCarModel carModel = allCars.get(ii);
                if (carModel == null) continue;
                if (!TextUtils.isEmpty(carModel.clueId) && carModel.clueId.equals(models1.clueId) && carModel.lastTime == models1.lastTime) {
                    removeCarsList.add(carModel);
                }
            }
        }
        for (BrowseCarModel carModel : removeCarsList) {
            allCars.remove(carModel);
        }
        browseInfo.list = allCars;
        bra.putObject("browse_info", browseInfo);
    }

    /**
     * Returns a positive configured limitStorageTime, otherwise MAX_CACHE_DAY; a config of 30
     * keeps 30 days, and 0 or no config keeps 180.
     */
    public int getMaxCacheDays() {
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        int limitStorageTime = MAX_CACHE_DAY;
        if (configureModel != null && configureModel.historyCarList != null) {
            ConfigureModel.BrowseSaveNumModel historyCarList = configureModel.historyCarList;
            limitStorageTime = historyCarList.limitStorageTime > 0 ? historyCarList.limitStorageTime : limitStorageTime;
        }
        return limitStorageTime;
    }

    /**
     * Returns a positive configured limitCarTotalNum, otherwise MAX_CACHE_COUNT; 0 or no config
     * allows 100 entries.
     */
    public int getMaxCacheCount() {
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        int limitCarTotalNum = MAX_CACHE_COUNT;
        if (configureModel != null && configureModel.historyCarList != null) {
            ConfigureModel.BrowseSaveNumModel historyCarList = configureModel.historyCarList;
            limitCarTotalNum = historyCarList.limitCarTotalNum > 0 ? historyCarList.limitCarTotalNum : limitCarTotalNum;
        }
        return limitCarTotalNum;
    }

    @Override
    public BrowseCacheInfoModel getBrowseInfo() {
        BrowseCacheInfoModel model = bra.getObject("browse_info", BrowseCacheInfoModel.class);
        if (model != null && !EmptyUtil.isEmpty(model.list)) {
            sortBrowseCars(model.list);
        }
        return model;
    }

    @Override
    public void savePushBrowse(String PushTagId, String clueId) {
        if (TextUtils.isEmpty(PushTagId) && TextUtils.isEmpty(clueId)) {
            return;
        }
        try {
            PushBrowseModel model = bra.getObject("sp_push_browse", PushBrowseModel.class);
            // The yyyy-MM-dd string is the day key, so a new calendar day no longer matches and
            // restarts the tally.
            String cDate = DateUtil.formatCurrentTime("yyyy-MM-dd");
            if (model != null) {
                if (!TextUtils.isEmpty(cDate) && cDate.equals(model.cDate)) {
                    List<String> tagIds = model.tagIds;
                    if (EmptyUtil.isEmpty(tagIds)) {
                        tagIds = new ArrayList<>();
                        tagIds.add(PushTagId);
                    } else {
                        if (!tagIds.contains(PushTagId)) {
                            tagIds.add(PushTagId);
                        }
                    }

                    HashMap<String, Integer> clueIds = model.clueIds;
                    if (EmptyUtil.isMapEmpty(clueIds)) {
                        clueIds = new HashMap<>();
                        clueIds.put(clueId, 1);
                    } else {
                        if (clueIds.containsKey(clueId)) {
                            clueIds.put(clueId, clueIds.get(clueId) + 1);
                        } else {
                            clueIds.put(clueId, 1);
                        }
                    }

                } else {
                    model = new PushBrowseModel();
                    model.cDate = cDate;
                    model.tagIds = new ArrayList<>();
                    model.tagIds.add(PushTagId);
                    model.clueIds = new HashMap<>();
                    model.clueIds.put(clueId, 1);
                }
            } else {
                model = new PushBrowseModel();
                model.cDate = cDate;
                model.tagIds = new ArrayList<>();
                model.tagIds.add(PushTagId);
                model.clueIds = new HashMap<>();
                model.clueIds.put(clueId, 1);
            }
            bra.putObject("sp_push_browse", model);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getPushBrowse() {
        try {
            PushBrowseModel pushBrowseModel = bra.getObject("sp_push_browse", PushBrowseModel.class);
            if (pushBrowseModel == null) {
                return "";
            }
            return pushBrowseModel.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public boolean isShowPushDialog() {
        try {
            PushBrowseModel pushBrowseModel = bra.getObject("sp_push_browse", PushBrowseModel.class);
            if (pushBrowseModel == null) {
                return false;
            }

            String cDate = DateUtil.formatCurrentTime("yyyy-MM-dd");
            if (TextUtils.isEmpty(cDate) || !cDate.equals(pushBrowseModel.cDate)) {
                return false;
            }

            boolean enough = false;

            if (!EmptyUtil.isEmpty(pushBrowseModel.tagIds) && pushBrowseModel.tagIds.size() >= 4) {
                enough = true;
            }

            boolean isCarClueEnough = false;

            if (!EmptyUtil.isMapEmpty(pushBrowseModel.clueIds)) {
                for (String s : pushBrowseModel.clueIds.keySet()) {
                    Integer num = pushBrowseModel.clueIds.get(s);
                    if (num != null && num >= 4) {
                        isCarClueEnough = true;
                    }
                }
            }

            boolean isEnable = NotificationUtil.areNotificationsEnabled2();

            if ((enough || isCarClueEnough) && !isEnable) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
