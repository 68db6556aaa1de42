package com.torsavex.cylavik.bl.wares.list.adapter.tab;

import android.content.Context;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.list.adapter.BaseCarListAdapter;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.CarModel;

import java.util.List;

/**
 * List adapter for recommended cars. The list content lives in the inherited mCarModels, and every
 * change is pushed through setItems before the view is refreshed.
 */
public class RecommendCarAdapter extends BaseCarListAdapter {

    private String scopeKey;

    public RecommendCarAdapter(Context context) {
        super(context);
    }

    /**
     * Appends to the current list. Each incoming model is stamped with the filter state of the
     * current scope, so setScopeKey has to be called before data arrives.
     */
    public void appendData(List<CarModel> models) {
        if (!EmptyUtil.isEmpty(models)) {
            mCarModels.addAll(models);
        }
        for (CarModel model : models) {
            // Every model in the batch gets the same snapshot string, taken from the scope's
            // Options at append time.
            model.userFilterInfo = Options.getInstance(scopeKey).toMapString();
        }
        setItems(mCarModels);
        notifyDataSetChanged();
    }

    /**
     * Returns false and leaves the list untouched when pos is outside 0..size-1. Otherwise it
     * removes the car and refreshes.
     */
    public boolean removeCarAt(int pos) {
        if (pos < 0 || pos >= mCarModels.size()) {
            return false;
        }
        mCarModels.remove(pos);
        setItems(mCarModels);
        notifyDataSetChanged();
        return true;

    }

    /**
     * Returns the live backing list, not a copy, so changes made through it bypass
     * setItems.
     */
    public List<CarModel> getCarModels() {
        return mCarModels;
    }

    public void setScopeKey(String key) {
        this.scopeKey = key;
    }

    /**
     * Replaces the whole list. This is the same as clearing it and then appending.
     */
    public void setData(List<CarModel> data) {
        mCarModels.clear();
        appendData(data);
    }

}
