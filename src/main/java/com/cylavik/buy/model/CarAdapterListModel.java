/*
 * Accumulates paged car results in allCars. Callers set cars and refresh, then call updateList,
 * which clears allCars on refresh and appends the new page after dropping cars already present
 * near the end.
 */
package com.cylavik.buy.model;

import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.ListPageModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * 列表页车源数据，合并分页数据并去重
 */
public class CarAdapterListModel {

    /**
     * 本地已加载的全部车源
     */
    public ArrayList<CarModel> allCars = new ArrayList<>();
    public ArrayList<CarModel> cars;
    public ArrayList<CarModel> pendingCars;
    public Map<String, String> params;
    /**
     * true为刷新数据，false为加载更多
     */
    public Boolean refresh;
    public int page;
    public int count;
    public String cursor;
    public ListPageModel.DealCarInfo dealCarInfo;
    /**
     * 列表类型，-2 表示没有类型
     */
    public int listType = -2;

    /**
     * 处理最新车源列表
     */
    public void updateList() {
        // refresh is a Boolean, so leaving it null throws on unboxing.
        if (refresh) {
            allCars.clear();
        }
        if (cars != null && cars.size() > 0) {
            mergeCars();
        }
    }

    /**
     * 合并并去重
     */
    private void mergeCars() {
        //合并相邻的两段列表中如有重复的车源，删除新的一页的车源
        if (allCars.size() > 0) {
            // Only the last 20 cached cars are compared; with 50 cached, that is indices 30 to 49.
            int start = allCars.size() - 20;
            if (start < 0) {
                start = 0;
            }
            for (int i = start; i < allCars.size(); i++) {
                CarModel cached = allCars.get(i);
                for (int j = 0; j < cars.size(); j++) {
                    // Cars with a null clueId are never treated as duplicates.
                    if (cached.clueId != null && cars.get(j).clueId != null
                            && cached.clueId.equals(cars.get(j).clueId)) {
                        if (cars.get(j).isOtherCityCars()
                                && cars.size() > j + 1) {
                            // When the dropped car carried the other-city marker, the next new car
                            // takes it over.
                            cars.get(j + 1).setShowOtherCityCars(true);
                        }
                        cars.remove(j);
                        // Breaking right after the removal keeps j valid, and each cached car
                        // removes at most one new car.
                        break;
                    }
                }
            }
        }
        allCars.addAll(cars);
    }
}
