/*
 * Static helpers over car list data. Two check the type of the first tag in a tag list.
 * isInsertPosition decides whether a list position is the slot for an inserted activity module. It
 * shifts activityModulePosition by zero, one or two places, depending on whether the car before it
 * shows a series and whether the sixth car is a strict shop.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.utils;

import com.oblalor.android.network.model.CarEntity;
import com.oblalor.android.network.model.CarModel;
import com.cylavik.framework.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页工具类
 */
public class BuyCarListUtils {

    /**
     * True only for a non-empty list whose first element is non-null with type 2; later tags are
     * never examined.
     */
    public static boolean hasType2Tag(List<CarModel.Tag> data) {
        return !Utils.isListEmpty(data) && data.get(0) != null && data.get(0).type == 2;
    }

    public static boolean hasType1Tag(List<CarModel.Tag> data) {
        return !Utils.isListEmpty(data) && data.get(0) != null && data.get(0).type == 1;
    }

    /**
     * 判断插入的position
     */
    public static boolean isInsertPosition(int position, ArrayList<CarModel> carEntityList, List<CarEntity> activityModuleList, int activityModulePosition) {
        // Any position of zero or below, including -2, or an empty module list, means there is no
        // slot.
        if (activityModulePosition == -2 || activityModulePosition <= 0 || activityModuleList.size() <= 0) {
            return false;
        }
        int seatIndex = -1;
        // A position past the end of the list leaves seatIndex at -1, so the result is false for
        // every position.
        if ((activityModulePosition - 1) < carEntityList.size()) {
            if (carEntityList.get(activityModulePosition - 1).isShowSeries()) {
                seatIndex = calcSeriesIndex(carEntityList, activityModulePosition);
            } else {
                seatIndex = calcPlainIndex(carEntityList, activityModulePosition);
            }
        }
        return seatIndex >= 0 && position == seatIndex;
    }

    /**
     * 超过6条且第6条为严选店车源时，插入车系的位置需要-1，否则-2
     */
    private static int calcSeriesIndex(ArrayList<CarModel> carEntityList, int activityModulePosition) {
        // Example: with 8 cars, activityModulePosition 4 and index 5 a strict shop, the slot is 3;
        // with 6 cars or a plain sixth car it is 2.
        if (carEntityList.size() > 6 && carEntityList.get(5).isStrictShop()) {
            return activityModulePosition - 1;
        }
        return activityModulePosition - 2;
    }


    /**
     * 超过6条且第6条为严选店车源时，插入的位置不需要-1，否则-1
     */
    private static int calcPlainIndex(ArrayList<CarModel> carEntityList, int activityModulePosition) {
        // Example: with activityModulePosition 4 the slot is 4 when the sixth of more than 6 cars
        // is a strict shop, otherwise 3.
        if (carEntityList.size() > 6 && carEntityList.get(5).isStrictShop()) {
            return activityModulePosition;
        }
        return activityModulePosition - 1;
    }
}
