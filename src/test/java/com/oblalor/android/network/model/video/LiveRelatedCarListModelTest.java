/*
 * Sorts two RelativeLiveCar objects by their natural order, one with carLabel "3" and one with no
 * label, and checks that the labelled car comes first.
 */
package com.oblalor.android.network.model.video;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveRelatedCarListModelTest {

    /** A car without a label sorts after one with a label instead of failing the sort. */
    @Test
    public void carWithoutLabelSortsLast() {
        LiveRelatedCarListModel.RelativeLiveCar unlabelled = new LiveRelatedCarListModel.RelativeLiveCar();
        LiveRelatedCarListModel.RelativeLiveCar labelled = new LiveRelatedCarListModel.RelativeLiveCar();
        labelled.carLabel = "3";
        List<LiveRelatedCarListModel.RelativeLiveCar> cars = new ArrayList<>();
        // The unlabelled car is added first; Collections.sort is stable, so it ends second only if
        // the comparison ranks it after the labelled car.
        cars.add(unlabelled);
        cars.add(labelled);

        Collections.sort(cars);

        assertEquals(labelled, cars.get(0));
        assertEquals(unlabelled, cars.get(1));
    }
}
