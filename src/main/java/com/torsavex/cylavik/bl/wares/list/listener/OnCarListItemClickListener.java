/*
 * Callback contract that a car list card uses to report clicks, favorites, long presses and
 * exposure back to its host. The last three hooks have empty default bodies, so implementers
 * override them only when their page shows those elements.
 */
package com.torsavex.cylavik.bl.wares.list.listener;

import android.view.View;

import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.OperationItemModel;

public interface OnCarListItemClickListener {

    void onCarOperationClick(CarModel carModel, OperationItemModel operationItemModel, View view, int extendMode);

    void onCarItemFavorite(CarModel carModel, int extendMode);

    void onCarItemDetailClick(CarModel carModel, int extendMode);

    // 卡片标签
    void onCarTagClick(CarModel carModel, int clickPosition, int extendModel);


    // 卡片筛选原因点击
    void onCarFilterClick(CarModel carModel, int itemPosition, String tagId);

    /**
     * Reports that a card was shown, with its position index in the list.
     */
    void onCarItemExpose(CarModel carModel, int index);

    void onCarItemLongClick(CarModel carModel);

    // 榜单入口点击 (link: the rank list page); pages that show no rank entry ignore it
    default void onRankListClick(CarModel carModel, int position, String link) {
    }

    // 订阅按钮点击
    default void onSubscribeAction(CarModel carModel, int position, int actionType) {
    }

    // 运营条点击
    default void onOperationBarClick(CarModel carModel) {
    }
}
