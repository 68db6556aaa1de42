/*
 * Keeps the car list shown by a multi-type adapter and changes the CarModel entries in place when
 * their state changes. setData clears and reloads, while updateData appends a page plus optional
 * extra items and hands the whole accumulated list to replaceItems. The extras sit at the end of
 * the batch they arrive with and are also kept separately, so getDataCount can leave them out. The
 * update and refresh methods change collection, appointment or subscribe fields on matching
 * entries and call notifyDataSetChanged when something changed. The exception is
 * updateCollectedStateByClueId, which leaves notifying to the caller.
 */
package com.cylavik.buy.list.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.oblalor.android.network.model.CarModel;
import com.cylavik.framework.core.service.BannerService;

import java.util.ArrayList;
import java.util.List;

public class BuyCarListAdapter extends MultiTypeAdapter<CarModel> {
    private final List<CarModel> data;
    /**
     * Holds the last non-empty extras batch passed to updateData; an empty or null batch leaves
     * the previous one in place.
     */
    private final List<CarModel> extraItems = new ArrayList<>();
    /**
     * Called only after a load flagged as a refresh; may be null.
     */
    private OnRefreshFinish refreshFinishListener;

    public BuyCarListAdapter(Context context, OnRefreshFinish listener) {
        super(context);
        data = new ArrayList<>();
        refreshFinishListener = listener;
    }

    public void setData(List<CarModel> data, List<CarModel> extraItems) {
        this.data.clear();
        this.extraItems.clear();
        // Both lists are emptied first, so the extras of an earlier load don't survive into the
        // new one.
        updateData(data, extraItems, true);
    }

    public void updateData(List<CarModel> data, List<CarModel> extraItems, boolean isRefresh) {
        if (EmptyUtil.isEmpty(data)) {
            // A fresh list replaces null or empty input so that the extras can still be appended
            // to it.
            data = new ArrayList<>();
        }
        if (!EmptyUtil.isEmpty(extraItems)) {
            this.extraItems.clear();
            this.extraItems.addAll(extraItems);
            // The extras are appended to the incoming list object itself, after its cars.
            data.addAll(this.extraItems);
        }
        this.data.addAll(data);
        // The full accumulated list is handed over each time, not just the new page.
        replaceItems(this.data);
        notifyDataSetChanged();
        if (refreshFinishListener != null && isRefresh) {
            refreshFinishListener.onRefreshFinish();
        }
    }

    public List<CarModel> getData() {
        return data;
    }

    public int getDataCount() {
        // Counts only the cars: 12 entries of which the last 2 are extras gives 10. Returns 0 when
        // the list is empty.
        return !EmptyUtil.isEmpty(data) ? data.size() - (!EmptyUtil.isEmpty(extraItems) ? extraItems.size() : 0) : 0;
    }

    public List<CarModel> getExtraItems() {
        return extraItems;
    }

    /**
     * 更新在筛选列表里展示的预约广告状态（预约成功/未预约）
     */
    public boolean updateAppointmentStatus(BannerService.AdModel adModel, boolean isAppointSuccess) {
        if (adModel == null) {
            return false;
        }
        boolean needRefresh = false;
        for (int i = 0; i < data.size(); i++) {
            // Only top live ad rows that have a banner are touched; they are matched by the same
            // style string that BuyCarListLiveAdItemViewType uses.
            if (data.get(i) != null && "app_list_live_top".equals(data.get(i).mBannerStyleType) && data.get(i).mAdBanner != null) {
                // On success, only a banner with the same scene and group ids becomes 1; on
                // failure, every live ad banner is reset to 0. A successful call whose ids match
                // no banner still sets needRefresh when such a row exists.
                if (isAppointSuccess && adModel.mSceneId.equals(data.get(i).mAdBanner.mSceneId) && adModel.mGroupId.equals(data.get(i).mAdBanner.mGroupId)) {
                    data.get(i).mAdBanner.mAppointmentStatus = 1;
                } else if (!isAppointSuccess) {
                    data.get(i).mAdBanner.mAppointmentStatus = 0;
                }
                needRefresh = true;
            }
        }
        if (needRefresh) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public boolean updateMiddleSubscribeState(boolean isSubscribe) {
        if (EmptyUtil.isEmpty(data)) {
            return false;
        }
        boolean refresh = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isShowMiddleSubscribe) {
                // Subscribed maps to 0 and not subscribed to 1; the loop stops at the first
                // flagged entry, so only that one changes.
                data.get(i).middleSubscribeState = isSubscribe ? 0 : 1;
                refresh = true;
                break;
            }
        }
        if (refresh) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * 更新data中的收藏状态
     */
    public void updateCollectedState(List<String> cluedIdArray, boolean isCollected) {
        if(EmptyUtil.isEmpty(cluedIdArray)){
            return;
        }
        boolean shouldNotifyAdapter = false;
        for (int i = 0; i < cluedIdArray.size(); i++) {
            String s = cluedIdArray.get(i);
            for (int j = 0; j < data.size(); j++) {
                // Every entry with that clue id is updated, duplicates included, and the whole
                // batch ends in a single notify.
                if (s.equals(data.get(j).clueId)) {
                    data.get(j).mIsCollected = isCollected ? "1" : "0";
                    shouldNotifyAdapter = true;
                }
            }
        }
        if(shouldNotifyAdapter){
            notifyDataSetChanged();
        }
    }

    /**
     * 通过车源号来更新收藏状态
     * 返回车源号对应的item所在的position列表
     */
    public List<Integer> updateCollectedStateByClueId(String clueId, boolean isCollect) {
        List<Integer> positionList = new ArrayList<>();
        if (TextUtils.isEmpty(clueId)) {
            return positionList;
        }
        if (EmptyUtil.isEmpty(data)) {
            return positionList;
        }
        // Positions are indexes into data, the same list handed to replaceItems; nothing is
        // notified here, so the returned list is the only record of which rows changed.
        for (int i = 0; i < data.size(); i++) {
            if (clueId.equals(data.get(i).clueId)) {
                data.get(i).mIsCollected = isCollect ? "1" : "0";
                positionList.add(i);
            }
        }
        return positionList;
    }

    /**
     * 刷新收藏状态
     */
    public void refreshCollectedState(List<String> idList, boolean status) {
        // With status true, an empty id list changes nothing; with status false, the id list is
        // ignored and every entry is reset.
        if (status && !EmptyUtil.isEmpty(idList) && !EmptyUtil.isEmpty(data)) {
            markCollected(idList);
            notifyDataSetChanged();
        } else if (!status && !EmptyUtil.isEmpty(data)) {
            clearCollected();
            notifyDataSetChanged();
        }
    }

    /**
     * 把已收藏车源号标记
     *
     * @param idList 已收藏的车源号
     */
    private void markCollected(List<String> idList) {
        if (EmptyUtil.isEmpty(data)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // Only sets matches to collected; entries absent from idList keep their old value.
            for (int j = 0; j < idList.size(); j++) {
                if (!TextUtils.isEmpty(idList.get(j)) && data.get(i) != null && idList.get(j).equals(data.get(i).clueId)) {
                    data.get(i).mIsCollected = "1";
                }
            }
        }
    }

    /**
     * 重置收藏状态
     */
    private void clearCollected() {
        if (EmptyUtil.isEmpty(data)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null) {
                data.get(i).mIsCollected = "0";
            }
        }
    }

    public interface OnRefreshFinish {
        void onRefreshFinish();
    }
}
