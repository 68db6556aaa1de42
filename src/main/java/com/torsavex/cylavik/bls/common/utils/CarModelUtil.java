package com.torsavex.cylavik.bls.common.utils;

import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.cylavik.bls.common.model.CarModel;

/**
 * 车型相关属性
 */
public class CarModelUtil {

    /**
     * 上牌日期和里程数格式化，中间相隔一个"|"
     */
    public static String formatLicenseDateAndRoadHaul(CarModel model) {
        if (model == null) {
            return "";
        }
        return CommonUtil.joinWithSeparator(" | ", model.getLicenseDate(), model.getRoadHaul());
    }

    /**
     * The car's line under its title: licence date and mileage.
     */
    public static String getCarMsg(CarModel model) {
        return formatLicenseDateAndRoadHaul(model);
    }

    /**
     * The parameter line of a car in the list: licence date and mileage.
     */
    public static String getParamText(CarModel model) {
        return formatLicenseDateAndRoadHaul(model);
    }

    /**
     * The car info line of a list item: licence date and mileage.
     */
    public static String getCarDescription(CarModel model) {
        return formatLicenseDateAndRoadHaul(model);
    }
}
