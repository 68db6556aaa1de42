/*
 * Keeps a browse history of car clue ids as one BrowseCacheInfoModel stored under "browse_info" in
 * a Bra store named "browse_history". Every read goes through getBrowseCacheInfo, which sorts the
 * list newest first, and every change is written back with storage.put. setCacheJson adds a visit
 * at the head, capped at 100 entries, while the remove, set and merge methods rewrite the stored
 * list. Building the single instance runs mergeOldData, which folds an older "post_history" record
 * into the store once.
 */
package com.cylavik.framework.service.browse;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.bra.BraConfiguration;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.oblalor.android.network.model.BrowseHistoryCarModel;
import com.oblalor.android.utils.TimeUtil;
import com.cylavik.framework.core.service.BrowseService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

public class BrowseServiceImpl implements BrowseService {
    private static final Singleton<BrowseServiceImpl> instance = new Singleton<BrowseServiceImpl>() {
        @Override
        protected BrowseServiceImpl create() {
            return new BrowseServiceImpl();
        }
    };

    /**
     * Field initialisers run before the constructor body, so mergeOldData can already use this
     * store.
     */
    private Bra storage = Bra.open(new BraConfiguration.Builder("browse_history").build());

    private BrowseServiceImpl() {
        mergeOldData();
    }

    public BrowseServiceImpl getService() {
        return instance.get();
    }

    public static BrowseServiceImpl getInstance() {
        return instance.get();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void setCacheJson(String carId) {
        // Ignoring empty ids also keeps the clueId.equals call below from seeing null.
        if (TextUtils.isEmpty(carId)) {
            return;
        }
        // Only one oldest entry is dropped per call, which keeps the cap because each call adds
        // exactly one entry.
        final int maxCount = 100;
        BrowseCarModel model = new BrowseService.BrowseCarModel();
        model.clueId = carId;
        model.lastTime = System.currentTimeMillis();

        // The list comes back sorted newest first, so after the new visit goes to index 0 the last
        // element is the oldest.
        BrowseCacheInfoModel infoModel = getBrowseCacheInfo();
        if (infoModel == null) {
            infoModel = new BrowseCacheInfoModel();
            infoModel.list = new ArrayList<>();
            infoModel.list.add(0, model);
        } else {
            List<BrowseCarModel> list = infoModel.list;
            if (EmptyUtil.isEmpty(list)) {
                infoModel.list = new ArrayList<>();
                infoModel.list.add(0, model);
            } else {
                // Ends as the last index with the same id on the same day as now. A visit to the
                // same car on another day stays separate. Example: [A today, B, A yesterday] plus
                // a new A today gives index 0, so today's A is replaced and yesterday's A remains.
                int theSameIndex = -1;
                for (int i = 0; i < list.size(); i++) {
                    BrowseCarModel temp = list.get(i);
                    if (temp == null) {
                        continue;
                    }
                    if (model.clueId.equals(temp.clueId)) {
                        // 需判断是否是同一天
                        if (TimeUtil.isSameDay(model.lastTime, temp.lastTime)) {
                            theSameIndex = i;
                        }
                    }
                }

                // 移除已经存在的数据
                if (theSameIndex >= 0 && theSameIndex < list.size()) {
                    list.remove(theSameIndex);
                }
                // 添加最新的到列表中
                list.add(0, model);

                // 超过最大条数时，删除最老的一条记录
                if (list.size() > maxCount) {
                    list.remove(list.size() - 1);
                }
            }
        }


        // Reached by every branch; when nothing was stored yet this creates the record.
        storage.put("browse_info", infoModel);
    }


    /**
     * Sorts the stored list in place, largest lastTime first. The sorted order is saved only if a
     * caller puts the record back. Returns null when nothing is stored.
     */
    public BrowseCacheInfoModel getBrowseCacheInfo() {
        BrowseCacheInfoModel model = storage.get("browse_info", BrowseCacheInfoModel.class);
        if (model != null) {
            List<BrowseCarModel> list = model.list;
            if (!EmptyUtil.isEmpty(list)) {
                sortByLastTimeDesc(list);
            }
        }

        return model;
    }

    @Override
    public List<BrowseCarModel> getBrowseList() {
        BrowseCacheInfoModel infoModel = getBrowseCacheInfo();
        if (infoModel == null) {
            return null;
        }
        return infoModel.list;
    }

    @Override
    public String serializeBrowseList(List<BrowseCarModel> list) {
        return toJson(list);
    }

    /**
     * Drops every stored entry of the clue id and saves the rest.
     */
    @Override
    public void removeFromBrowse(String clueId) {
        if (TextUtils.isEmpty(clueId)) {
            return;
        }
        BrowseCacheInfoModel infoModel = getBrowseCacheInfo();
        if (infoModel == null || EmptyUtil.isEmpty(infoModel.list)) {
            return;
        }
        List<BrowseCarModel> kept = new ArrayList<>();
        for (BrowseCarModel model : infoModel.list) {
            // Null entries are dropped too, since only non-null entries with another id are kept.
            if (model != null && !clueId.equals(model.clueId)) {
                kept.add(model);
            }
        }
        infoModel.list = kept;
        storage.put("browse_info", infoModel);
    }

    /**
     * Joins clue ids with commas, skipping null entries and empty ids. A null or empty list gives
     * an empty string. Example: ids 12 and 34 give "12,34".
     */
    @Override
    public String toJson(List<BrowseCarModel> cacheList) {
        StringBuilder sb = new StringBuilder();
        if (EmptyUtil.isEmpty(cacheList)) {
            return sb.toString();
        }
        for (int i = 0; i < cacheList.size(); i++) {
            BrowseCarModel model = cacheList.get(i);
            if (model == null) {
                continue;
            }
            if (TextUtils.isEmpty(model.clueId)) {
                continue;
            }
            // The comma depends on the list position i, not on how many ids were already written.
            if (i != 0) {
                sb.append(",");
            }
            sb.append(model.clueId);
        }

        return sb.toString();
    }

    /**
     * Returns a copy of the history with repeated clue ids dropped, or null when the history is
     * empty. Since the list is sorted newest first, the first entry seen for an id is kept. Later
     * entries with that id are collected in tempList and each is removed from the copy. Null
     * entries and empty ids are skipped in the scan, so they stay in the result.
     */
    @Override
    public List<BrowseCarModel> getCachedList() {
        List<BrowseCarModel> originList = getBrowseList();
        if (EmptyUtil.isEmpty(originList)) {
            return null;
        }

        // Working on a copy keeps removals out of the stored record's list.
        List<BrowseCarModel> saveList = new ArrayList<>();
        saveList.addAll(originList);

        // 记录重复Id的车源
        List<BrowseCarModel> tempList = new ArrayList<>();
        // 存储已经记录过的ID
        List<String> cacheIdList = new ArrayList<>();

        // 遍历比较相同的clueId
        for (int i = 0; i < saveList.size(); i++) {
            BrowseCarModel tempModel = saveList.get(i);
            if (tempModel == null) {
                continue;
            }
            if (TextUtils.isEmpty(tempModel.clueId)) {
                continue;
            }
            if (cacheIdList.contains(tempModel.clueId)) {
                tempList.add(tempModel);
            } else {
                cacheIdList.add(tempModel.clueId);
            }
        }

        for (BrowseCarModel item : tempList) {
            saveList.remove(item);
        }

        return saveList;
    }

    @Override
    public int getBrowseCount() {
        List<BrowseCarModel> list = getBrowseList();
        if (EmptyUtil.isEmpty(list)) {
            return 0;
        }
        return list.size();
    }

    /**
     * Removes from the stored history each entry whose clue id and lastTime both match an entry of
     * dstList, then saves. Nothing is saved when the record, dstList or stored list is missing or
     * empty. Example: with stored [A at t1, A at t2] and dstList [A at t2], only the A at t2 entry
     * is collected.
     */
    @Override
    public void setBrowseList(List<BrowseCarModel> dstList) {
        BrowseCacheInfoModel infoModel = getBrowseCacheInfo();
        if (infoModel == null) {
            return;
        }

        List<BrowseCarModel> cacheList = infoModel.list;
        if (EmptyUtil.isEmpty(dstList)) {
            return;
        }

        if (EmptyUtil.isEmpty(cacheList)) {
            return;
        }

        List<BrowseCarModel> tempList = new ArrayList<>();
        for (BrowseCarModel temp : dstList) {
            if (temp == null) {
                continue;
            }
            // cacheList删除另一容器中已经存在的车源
            for (int i = 0; i < cacheList.size(); i++) {
                BrowseCarModel tempModel = cacheList.get(i);
                if (tempModel == null) {
                    continue;
                }
                if (TextUtils.isEmpty(tempModel.clueId)) {
                    continue;
                }
                // Requiring the exact timestamp as well lets other visits to the same car survive.
                if (tempModel.clueId.equals(temp.clueId)
                        && (tempModel.lastTime == temp.lastTime)) {
                    tempList.add(tempModel);
                }
            }

        }

        for (BrowseCarModel temp : tempList) {
            cacheList.remove(temp);
        }

        // 将处理之后的cacheList覆盖infoModel保存回去
        infoModel.list = cacheList;
        storage.put("browse_info", infoModel);
    }

    /**
     * Sorts in place, larger lastTime first. Merged old entries have lastTime 0, so they sort
     * after any real visit and are the first trimmed by the cap in setCacheJson.
     */
    private void sortByLastTimeDesc(List<BrowseCarModel> originList) {
        if (EmptyUtil.isEmpty(originList)) {
            return;
        }
        Collections.sort(originList, new Comparator<BrowseCarModel>() {
            @Override
            public int compare(BrowseCarModel o1, BrowseCarModel o2) {
                if (o1 == null || o2 == null) {
                    return -1;
                }
                if (o1.lastTime == o2.lastTime) {
                    return 0;
                }
                // Example: o1 at 2000 and o2 at 1000 give 1000 - 2000 < 0, so -1 and o1 comes
                // first.
                return (o2.lastTime - o1.lastTime) > 0 ? 1 : -1;
            }
        });
    }

    /**
     * Runs once per stored record: the oldDataMerged flag is saved on the first run, so later runs
     * return early. Each old entry with a non-empty mClueId becomes a BrowseCarModel with lastTime
     * 0. It is appended after the current entries without checking for ids already present.
     */
    private void mergeOldData() {
        List<BrowseHistoryCarModel> oldList =
                BrowseHistoryCarModel.getBrowseHistoryCars(new LocalStorage(Common.getInstance().getAppContext()).get("post_history"));

        BrowseCacheInfoModel infoModel = storage.get("browse_info", BrowseCacheInfoModel.class);
        if (infoModel == null) {
            infoModel = new BrowseCacheInfoModel();
        }

        if (infoModel.oldDataMerged) {
            return;
        }

        // The flag is set even when the old history is empty, so that case also counts as merged.
        infoModel.oldDataMerged = true;
        List<BrowseCarModel> list = infoModel.list;
        if (EmptyUtil.isEmpty(list)) {
            list = new ArrayList<>();
        }

        if (!EmptyUtil.isEmpty(oldList)) {
            for (BrowseHistoryCarModel temp : oldList) {
                if (temp == null || TextUtils.isEmpty(temp.mClueId)) {
                    continue;
                }
                BrowseCarModel model = new BrowseCarModel();
                model.clueId = temp.mClueId;
                model.lastTime = 0;
                list.add(model);
            }
        }


        // Saving here persists both the flag and the appended entries in one put.
        infoModel.list = list;
        storage.put("browse_info", infoModel);
    }
}
