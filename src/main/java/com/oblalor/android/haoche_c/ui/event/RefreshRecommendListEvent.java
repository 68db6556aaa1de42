package com.oblalor.android.haoche_c.ui.event;

import com.oblalor.android.network.model.home.RecommendListModel;

import java.util.List;

public class RefreshRecommendListEvent {
    /**
     * Null unless the sender assigns it; receivers should handle null.
     */
    public List<RecommendListModel.RecommendCar> recommendCars;
}
