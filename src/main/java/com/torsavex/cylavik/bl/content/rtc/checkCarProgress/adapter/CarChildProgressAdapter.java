/*
 * Holds the sub-steps shown under a check-car progress step and sets their status from an anchor
 * string. setData copies the given list, then selectByAnchor finds the first step whose anchor
 * matches, marks it current and marks the earlier steps completed. completeAll marks every step
 * completed. Each change passes the same list back through setItems and redraws.
 */
package com.torsavex.cylavik.bl.content.rtc.checkCarProgress.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel;

import java.util.ArrayList;
import java.util.List;

public class CarChildProgressAdapter extends MultiTypeAdapter<CheckCarProgressModel.ProgressModel> {
    /**
     * The adapter's own list of steps. The status changes below are written into the step objects
     * it refers to, which are the caller's objects.
     */
    private final List<CheckCarProgressModel.ProgressModel> items = new ArrayList<>();

    public CarChildProgressAdapter(Context context) {
        super(context);
    }

    public void setData(String anchor, List<CheckCarProgressModel.ProgressModel> children) {
        items.clear();
        if (!EmptyUtil.isEmpty(children)) {
            items.addAll(children);
        }
        // Runs before setItems so the first draw already shows the statuses. An empty or unmatched
        // anchor leaves every status as supplied.
        selectByAnchor(anchor);
        setItems(items);
        notifyDataSetChanged();
    }

    public CheckCarProgressModel.PopDescModel selectByAnchor(String anchor) {
        if (TextUtils.isEmpty(anchor)) {
            return null;
        }
        for (int i = 0; i < items.size(); i++) {
            CheckCarProgressModel.ProgressModel item = items.get(i);
            if (item == null) {
                continue;
            }
            if (anchor.equals(item.anchor)) {
                markProgress(i);
                return item.popDescModel;
            }
        }
        return null;
    }

    // Marks the step at index as current (1) and every earlier step as completed (2).
    private void markProgress(int index) {
        // Steps after the index keep whatever status they had. Example: with anchors a, b, c, d
        // and index 2, a and b get status 2, c gets 1 and d is unchanged.
        if (index < items.size() && index >= 0) {
            for (int i = 0; i <= index; i++) {
                if (items.get(i) == null) {
                    continue;
                }
                if (i == index) {
                    // Null entries up to the index are skipped, as in the anchor search.
                    items.get(i).status = 1;
                } else {
                    items.get(i).status = 2;
                }
            }
        }
        setItems(items);
        notifyDataSetChanged();
    }

    public void completeAll() {
        if (EmptyUtil.isEmpty(items)) {
            return;
        }
        for (CheckCarProgressModel.ProgressModel item : items) {
            if (item != null) {
                item.status = 2;
            }
        }
        setItems(items);
        notifyDataSetChanged();
    }
}
