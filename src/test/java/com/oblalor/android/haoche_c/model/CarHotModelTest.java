/*
 * Checks that getCarHotModelsByJson returns an empty list when one entry's itemList is empty and
 * the hot-series entry has no itemList at all.
 */
package com.oblalor.android.haoche_c.model;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CarHotModelTest {

    @Test
    public void hotSeriesWithoutItemListGivesAnEmptyList() {
        assertTrue(CarHotModel.getCarHotModelsByJson("[{\"itemList\":[]},{\"name\":\"热门车系\"}]").isEmpty());
    }
}
