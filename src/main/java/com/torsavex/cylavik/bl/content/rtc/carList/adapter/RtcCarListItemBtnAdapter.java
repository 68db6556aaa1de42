/*
 * Prepares the button list for one car row: it keeps at most three buttons, taken from the end of
 * the incoming list in reverse order. Each kept button is stamped with its car's collected and
 * subscribed state and row position before being handed to the multi-type adapter. The view types
 * then read those stamped fields when binding and on click.
 */
package com.torsavex.cylavik.bl.content.rtc.carList.adapter;

import android.content.Context;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RtcCarListItemBtnAdapter extends MultiTypeAdapter<RtcCarInfo.BtnInfoModel> {

    private List<RtcCarInfo.BtnInfoModel> btnInfoModels = new ArrayList<>();

    public RtcCarListItemBtnAdapter(Context context) {
        super(context);
    }

    public void bindButtons(List<RtcCarInfo.BtnInfoModel> list,
                            boolean isCollected,
                            boolean isSubscribed,
                            int carPos) {
        // The same list instance is refilled on every bind, so buttons from the previous car never
        // remain.
        btnInfoModels.clear();
        if (!EmptyUtil.isEmpty(list)) {
            btnInfoModels.addAll(list);
            // Reversing before trimming keeps the last three input items, newest first. For
            // example, [A, B, C, D, E] becomes [E, D, C].
            Collections.reverse(btnInfoModels);
            if (btnInfoModels.size() > 3) {
                // Clearing the tail view removes the extra items from the list itself, so later
                // binds keep working on the same plain list.
                btnInfoModels.subList(3, btnInfoModels.size()).clear();
            }
        }

        for (RtcCarInfo.BtnInfoModel item : btnInfoModels) {
            // The flags are written onto the caller's model objects themselves, because addAll
            // copies references. Null entries stay in the list unchanged.
            if (null != item) {
                item.isCollected = isCollected;
                item.isSubscribed = isSubscribed;
                item.carPos = carPos;
            }
        }
        setData(btnInfoModels);
        notifyDataSetChanged();
    }

}
