/*
 * Checks that getCarPriceModelsByJson returns an empty list when the group's only item carries a
 * name but no itemList of its own.
 */
package com.oblalor.android.haoche_c.model;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CarPriceModelTest {

    @Test
    public void groupWithoutItemListGivesAnEmptyList() {
        assertTrue(CarPriceModel.getCarPriceModelsByJson("[{\"itemList\":[{\"name\":\"价格\"}]}]").isEmpty());
    }
}
