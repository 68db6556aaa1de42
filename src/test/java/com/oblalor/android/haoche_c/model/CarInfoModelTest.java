/*
 * Checks that getCarInfoModelsList keeps a car whose top_promote is an empty string, so both cars
 * of a two-element array come back.
 */
package com.oblalor.android.haoche_c.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

public class CarInfoModelTest {

    @Test
    public void emptyPromoteTextStillParsesTheCar() {
        ArrayList<CarInfoModel> cars = CarInfoModel.getCarInfoModelsList(
                "[{\"puid\":\"101\",\"title\":\"A\",\"top_promote\":\"\"},{\"puid\":\"102\",\"title\":\"B\"}]");

        assertEquals(2, cars.size());
    }
}
