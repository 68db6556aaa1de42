/*
 * Base for car-list adapters that keep their rows in mCarModels and change row flags by clue id.
 * Collected state is stored as the strings "1" and "0" in mIsCollected, and subscription state as
 * 1 or 0 in subscribeModel.status. The update*State methods refresh the whole list and return
 * whether they changed anything. The set*ByClueId methods return the matching positions and leave
 * the refresh to the caller.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.model.CarModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCarListAdapter extends MultiTypeAdapter<CarModel> {

    /**
     * Every helper here reads and changes only this list; keeping it in step with the rows shown
     * is up to the callers.
     */
    public final List<CarModel> mCarModels = new ArrayList<>();
    public BaseCarListAdapter(Context context) {
        super(context);
    }

    /**
     * true marks only the matching clue ids, and needs both lists non-empty; false clears every
     * model and ignores clueIds, so ["a"] with false still uncollects all rows. Returns true only
     * when the list was refreshed.
     */
    public boolean updateCollectedState(List<String> clueIds, boolean isCollected) {
        if (isCollected) {
            if (!EmptyUtil.isEmpty(clueIds) && !EmptyUtil.isEmpty(mCarModels)) {
                markCollected(clueIds);
                notifyDataSetChanged();
                return true;
            }
        } else {
            if (!EmptyUtil.isEmpty(mCarModels)) {
                clearCollected();
                notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

    /**
     * 更新订阅状态
     */
    public boolean updateSubscribedState(List<String> clueIds, boolean isSubscribed) {
        if (isSubscribed) {
            if (!EmptyUtil.isEmpty(clueIds) && !EmptyUtil.isEmpty(mCarModels)) {
                markSubscribed(clueIds);
                notifyDataSetChanged();
                return true;
            }
        } else {
            if (!EmptyUtil.isEmpty(mCarModels)) {
                clearSubscribed();
                notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

    /**
     * Compares every model with every id; empty ids, null models and models without subscribeModel
     * are skipped, and duplicate ids just set 1 again.
     */
    private void markSubscribed(List<String> clueIds) {
        if (EmptyUtil.isEmpty(mCarModels)) {
            return;
        }
        for (int i = 0; i < mCarModels.size(); i++) {
            for (int j = 0; j < clueIds.size(); j++) {
                if (!TextUtils.isEmpty(clueIds.get(j)) && mCarModels.get(i) != null && clueIds.get(j).equals(mCarModels.get(i).clueId)) {
                    if (mCarModels.get(i).subscribeModel != null) {
                        mCarModels.get(i).subscribeModel.status = 1;
                    }
                }
            }
        }
    }


    private void clearSubscribed() {
        if (EmptyUtil.isEmpty(mCarModels)) {
            return;
        }
        for (int i = 0; i < mCarModels.size(); i++) {
            if (mCarModels.get(i) != null && mCarModels.get(i).subscribeModel != null) {
                mCarModels.get(i).subscribeModel.status = 0;
            }
        }
    }

    /**
     * 获取需要展示操作功能的车源位置，并重置标记
     */
    public List<Integer> getShowOperationPositions() {
        if (EmptyUtil.isEmpty(mCarModels)) {
            return null;
        }
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < mCarModels.size(); i++) {
            CarModel carModel = mCarModels.get(i);
            if (carModel != null) {
                if (carModel.showOperation) {
                    positions.add(i);
                }
                carModel.showOperation = false;
            }
        }
        return positions;
    }

    /**
     * Same matching rules as markSubscribed, but it sets the collected string to "1".
     */
    private void markCollected(List<String> clueIds) {
        if (EmptyUtil.isEmpty(mCarModels)) {
            return;
        }
        for (int i = 0; i < mCarModels.size(); i++) {
            for (int j = 0; j < clueIds.size(); j++) {
                if (!TextUtils.isEmpty(clueIds.get(j)) && mCarModels.get(i) != null && clueIds.get(j).equals(mCarModels.get(i).clueId)) {
                    mCarModels.get(i).mIsCollected = "1";
                }
            }
        }
    }

    private void clearCollected() {
        if (EmptyUtil.isEmpty(mCarModels)) {
            return;
        }
        for (int i = 0; i < mCarModels.size(); i++) {
            if (mCarModels.get(i) != null) {
                mCarModels.get(i).mIsCollected = "0";
            }
        }
    }

    /**
     * Sets the given state on every model whose clue id matches. It notifies the adapter only when
     * at least one row changed, and returns false at once for null or empty ids.
     */
    public boolean setCollectedByClueIds(List<String> clueIds, boolean isCollected) {
        if (EmptyUtil.isEmpty(clueIds)) {
            return false;
        }
        boolean isChanged = false;
        for (int j = 0; j < clueIds.size(); j++) {
            String clueId = clueIds.get(j);
            for (int i = 0; i < mCarModels.size(); i++) {
                if (clueId.equals(mCarModels.get(i).clueId)) {
                    mCarModels.get(i).mIsCollected = isCollected ? "1" : "0";
                    isChanged = true;
                }
            }
        }
        if (isChanged) {
            notifyDataSetChanged();
        }
        return isChanged;
    }

    /**
     * Updates without notifying; the caller should refresh the returned positions, which are empty
     * when the id or list is empty.
     */
    public List<Integer> setCollectedByClueId(String clueId, boolean isCollected) {
        List<Integer> positions = new ArrayList<>();
        if (TextUtils.isEmpty(clueId)) {
            return positions;
        }
        if (EmptyUtil.isEmpty(mCarModels)) {
            return positions;
        }
        for (int i = 0; i < mCarModels.size(); i++) {
            if (clueId.equals(mCarModels.get(i).clueId)) {
                mCarModels.get(i).mIsCollected = isCollected ? "1" : "0";
                positions.add(i);
            }
        }
        return positions;
    }

    /**
     * Also turns off tipEnable on every match, whichever way isShow goes.
     */
    public List<Integer> setShowOperationByClueId(String clueId, boolean isShow) {
        List<Integer> positions = new ArrayList<>();
        if (TextUtils.isEmpty(clueId)) {
            return positions;
        }
        if (EmptyUtil.isEmpty(mCarModels)) {
            return positions;
        }
        for (int i = 0; i < mCarModels.size(); i++) {
            if (clueId.equals(mCarModels.get(i).clueId)) {
                mCarModels.get(i).showOperation = isShow;
                mCarModels.get(i).tipEnable = false;
                positions.add(i);
            }
        }
        return positions;
    }

    /**
     * Matches without a subscribeModel are not changed and are left out of the returned positions.
     */
    public List<Integer> setSubscribeStatusByClueId(String clueId, boolean status) {
        List<Integer> positions = new ArrayList<>();
        if (TextUtils.isEmpty(clueId)) {
            return positions;
        }
        if (EmptyUtil.isEmpty(mCarModels)) {
            return positions;
        }
        for (int i = 0; i < mCarModels.size(); i++) {
            if (clueId.equals(mCarModels.get(i).clueId) && mCarModels.get(i).subscribeModel != null) {
                mCarModels.get(i).subscribeModel.status = status ? 1 : 0;
                positions.add(i);
            }
        }
        return positions;
    }
}
