/*
 * Declares one callback, click, which receives the tapped time model.
 */
package com.oblalor.android.haoche_c.ui.sellcar_clue_collect;

import com.oblalor.android.network.model.ClueCarInfoModel;

public interface ItemTimeClickListener {
    void click(ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo itemModel);
}
