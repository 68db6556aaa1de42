/*
 * Holds the top-level steps of the check-car progress and moves the current step by anchor.
 * setData copies the list and marks it through selectByAnchor. selectByAnchor finds the first step
 * with the given anchor, marks it through markProgress and returns that step's pop-up description
 * model. indexOfAnchor and getConfirmBtnModel only read the list, and getData exposes it.
 */
package com.torsavex.cylavik.bl.content.rtc.checkCarProgress.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcConfirmBtnModel;

import java.util.ArrayList;
import java.util.List;

public class CarProgressAdapter extends MultiTypeAdapter<CheckCarProgressModel.ProgressModel> {
    private final List<CheckCarProgressModel.ProgressModel> items = new ArrayList<>();

    public CarProgressAdapter(Context context) {
        super(context);
    }

    public void setData(String anchor, List<CheckCarProgressModel.ProgressModel> items) {
        this.items.clear();
        if (!EmptyUtil.isEmpty(items)) {
            this.items.addAll(items);
        }
        // The returned description is dropped here. An empty or unmatched anchor leaves the
        // statuses as supplied.
        selectByAnchor(anchor);
        setItems(this.items);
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
    public void markProgress(int index) {
        // An index out of range changes no status but still redraws. Example: with five steps and
        // index 3, steps 0 to 2 become 2, step 3 becomes 1 and step 4 keeps its status.
        if (index < items.size() && index >= 0) {
            for (int i = 0; i <= index; i++) {
                if (items.get(i) == null) {
                    continue;
                }
                if (i == index) {
                    // Null entries are skipped above.
                    items.get(i).status = 1;
                } else {
                    items.get(i).status = 2;
                }
            }
        }
        setItems(this.items);
        notifyDataSetChanged();
    }


    /**
     * Returns the adapter's own list, not a copy. Changes made through it are not shown until
     * notifyDataSetChanged is called.
     */
    public List<CheckCarProgressModel.ProgressModel> getData() {
        return this.items;
    }

    // Only the last step can carry a confirm button.
    public RtcConfirmBtnModel getConfirmBtnModel(String anchor){
        if(EmptyUtil.isEmpty(items) || TextUtils.isEmpty(anchor)){
            return null;
        }
        // Example: with anchors a, b, c, anchor c returns c's button model (or null if it has
        // none). Anchor b returns null even if b has a button model.
        int i = items.size() -1;
        CheckCarProgressModel.ProgressModel item = items.get(i);
        if (item == null) {
            return null;
        }
        if (anchor.equals(item.anchor)) {
            if(item.rtcConfirmBtnModel != null){
                return item.rtcConfirmBtnModel;
            }
        }
        return null;
    }

    /**
     * Returns the position of the first non-null step with this anchor, or -1 for an empty anchor
     * or no match.
     */
    public int indexOfAnchor(String anchor) {
        if (TextUtils.isEmpty(anchor)) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            CheckCarProgressModel.ProgressModel item = items.get(i);
            if (item == null) {
                continue;
            }
            if (anchor.equals(item.anchor)) {
                return i;
            }
        }
        return -1;
    }
}
