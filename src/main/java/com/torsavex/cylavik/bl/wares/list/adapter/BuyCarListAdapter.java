/*
 * Holds the buy-car feed entries in the inherited mCarModels list. Each structural change edits
 * that list, passes it to setItems or insertItem, then calls notifyDataSetChanged. setData clears
 * the list and delegates to appendData, which is the only place the OnRefreshFinish callback
 * fires. The update methods change fields on existing entries in place. updateTipEnable does not
 * notify; it returns the changed positions so the caller can refresh just those rows.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.model.AdModel;
import com.torsavex.cylavik.bls.common.model.CarModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表车源数据处理
 */
public class BuyCarListAdapter extends BaseCarListAdapter {

    /**
     * May be null; appendData checks it before calling back.
     */
    private OnRefreshFinish refreshFinishListener;

    public BuyCarListAdapter(Context context, OnRefreshFinish listener) {
        super(context);
        this.refreshFinishListener = listener;
    }

    /**
     * 追加数据，等效于加载更多
     */
    public void appendData(List<CarModel> carModels, boolean finishRefresh) {
        // A null or empty page still runs the setItems and notify steps, so a refresh with no
        // results can still signal that it is finished.
        if (EmptyUtil.isEmpty(carModels)) {
            carModels = new ArrayList<>();
        }
        mCarModels.addAll(carModels);
        // setItems gets the whole list, not only the appended part, so any derived state
        // covers every item.
        setItems(mCarModels);
        notifyDataSetChanged();
        // Callers passing false, such as a load-more append, get no callback even when the
        // listener is set.
        if (refreshFinishListener != null && finishRefresh) {
            refreshFinishListener.onRefreshFinished();
        }
    }

    /**
     * 移除item
     */
    public boolean removeItem(int position) {
        // With 5 entries the valid positions are 0 to 4; position 5 returns false and nothing is
        // changed.
        if (position < 0 || position >= mCarModels.size()) {
            return false;
        }
        mCarModels.remove(position);
        setItems(mCarModels);
        notifyDataSetChanged();
        return true;
    }

    public List<CarModel> getCarModels() {
        return mCarModels;
    }

    /**
     * 在指定位置之后插入列表数据，失败时恢复原数据
     */
    public boolean insertCarModels(int position, List<CarModel> models) {
        // The argument is the entry to insert after, so position 2 inserts starting at index 3.
        position += 1;
        // Snapshot of the current list, used to roll back if any insert throws.
        List<CarModel> carModels = new ArrayList<>(mCarModels);
        try {
            // With 5 entries, position 4 becomes 5 and is rejected, so nothing can be added after
            // the last entry.
            if (position >= mCarModels.size()) {
                return false;
            }
            // Walking backwards while inserting at one fixed index keeps the given order: [A, B]
            // at index 3 puts B at 3, then A at 3 pushes B to 4.
            for (int i = models.size() - 1; i >= 0; i--) {
                mCarModels.add(position, models.get(i));
                insertItem(position, models.get(i));
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            this.mCarModels.clear();
            mCarModels.addAll(carModels);
            this.setItems(mCarModels);
            return false;
        }
        return true;
    }

    public boolean updateLiveAdAppointment(AdModel model, boolean isSuccess) {
        // Only entries styled "app_list_live_top" that have a banner are touched. On success, only
        // the banner whose scene and group ids both match is set to 1. On failure, every such
        // banner is reset to 0. The method returns true whenever a live-top banner exists, even if
        // none matched.
        if (model == null) {
            return false;
        }
        boolean found = false;
        for (int i = 0; i < mCarModels.size(); i++) {
            if (mCarModels.get(i) != null && "app_list_live_top".equals(mCarModels.get(i).mBannerStyleType) && mCarModels.get(i).mAdBanner != null) {
                found = true;
                if (isSuccess && model.mSceneId.equals(mCarModels.get(i).mAdBanner.mSceneId) && model.mGroupId.equals(mCarModels.get(i).mAdBanner.mGroupId)) {
                    mCarModels.get(i).mAdBanner.mAppointmentStatus = 1;
                } else if (!isSuccess) {
                    mCarModels.get(i).mAdBanner.mAppointmentStatus = 0;
                }
            }
        }
        if (found) {
            notifyDataSetChanged();
            return true;
        } else {
            return false;
        }
    }

    //设置第一个订阅卡片的订阅状态
    public boolean updateSubscribeStatus(boolean manualCancel) {
        // manualCancel true writes 0, otherwise 1. The break leaves any later subscribe cards
        // unchanged.
        boolean found = false;
        if (EmptyUtil.isEmpty(mCarModels)) {
            return found;
        }
        for (int index = 0; index < mCarModels.size(); index++) {
            if (mCarModels.get(index).subscribeCard != null) {

                found = true;
                mCarModels.get(index).subscribeCard.subscribeStatus = manualCancel ? 0 : 1;

                break;
            }
        }
        if (found) {
            notifyDataSetChanged();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 更改车源提示状态，返回状态变化的位置
     */
    public List<Integer> updateTipEnable(boolean used) {
        // With used true, at most one index is returned: the first used car. With used false,
        // every entry whose flag was set is cleared, so flags at 1 and 4 return [1, 4].
        List<Integer> changedIndex = new ArrayList<>();
        if (EmptyUtil.isEmpty(mCarModels)) {
            return changedIndex;
        }
        for (int i = 0; i < mCarModels.size(); i++) {
            CarModel model = mCarModels.get(i);
            if (model == null) {
                continue;
            }
            if (used) { //仅第一条二手车设置提示
                if (model.isUsedCar()) {
                    model.tipEnable = true;
                    changedIndex.add(i);
                    break;
                }
            } else {
                if (model.tipEnable) {
                    model.tipEnable = false;
                    changedIndex.add(i);
                }
            }
        }
        return changedIndex;
    }

    /**
     * 清空后重新填充数据
     */
    public void setData(List<CarModel> carModels) {
        // Clearing first means appendData rebuilds from empty and always fires the finish
        // callback.
        mCarModels.clear();
        appendData(carModels, true);
    }

    /**
     * Invoked only from appendData when its finishRefresh argument is true.
     */
    public interface OnRefreshFinish {
        void onRefreshFinished();
    }
}
