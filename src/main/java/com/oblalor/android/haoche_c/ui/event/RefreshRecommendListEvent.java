package com.oblalor.android.haoche_c.ui.event;

import com.oblalor.android.network.model.home.RecommendListModel;

import java.util.List;

public class RefreshRecommendListEvent {
    /**
     * Null unless the sender assigns it; receivers should handle null.
     */
    public List<RecommendListModel.RecommendCar> recommendCars;

    /**
     * The cars the message center seeds its recommend rows with; null unless the sender sets it.
     */
    public List<RecommendListModel.RecommendCar> cars;
}
