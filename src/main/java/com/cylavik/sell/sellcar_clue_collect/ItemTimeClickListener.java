/*
 * Single-method callback that passes one clicked TimeInfo value to its implementer.
 */
package com.cylavik.sell.sellcar_clue_collect;

import com.oblalor.android.network.model.ClueCarInfoModel;

public interface ItemTimeClickListener {
    void click(ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo timeInfo);
}
