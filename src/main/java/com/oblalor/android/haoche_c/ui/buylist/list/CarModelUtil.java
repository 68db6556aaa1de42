package com.oblalor.android.haoche_c.ui.buylist.list;

import android.text.TextUtils;

import com.torsavex.cylavik.mp.utils.Utils;
import com.oblalor.android.network.model.CarModel;

public class CarModelUtil {

    public static boolean hasCarCityName(CarModel car) {
        // A city name of "0" counts as missing, the same as null or empty.
        return (car != null) && !TextUtils.isEmpty(car.getCarCityName()) && !"0".equals(car.getCarCityName());
    }

    /**
     * 获取上牌时间和里程数的文案
     */
    public static String buildLicenseRoadHaulText(CarModel car) {
        // Returns an empty string for a null car; otherwise the license date and mileage are
        // joined with " | ".
        return (car == null) ? "" : Utils.join(" | ", car.getLicenseDate(), car.getRoadHaul());
    }

    public static String buildLicenseRoadHaulSlashText(CarModel car) {
        return (car == null) ? "" : Utils.join(" / ", car.getLicenseDate(), car.getRoadHaul());
    }

    /**
     * A car shown with another city's name is a transfer-city car; null counts as not one.
     */
    public static boolean isTransferCity(CarModel car) {
        return hasCarCityName(car);
    }

    /**
     * The info line of a list item: license date and mileage, or "" for a null car.
     */
    public static String getCarInfo(CarModel car) {
        return buildLicenseRoadHaulText(car);
    }

    /**
     * The same info line for the list model of the buy list: license date and mileage, or "".
     */
    public static String getCarInfo(com.torsavex.cylavik.bls.common.model.CarModel car) {
        return (car == null) ? "" : Utils.join(" | ", car.getLicenseDate(), car.getRoadHaul());
    }
}
