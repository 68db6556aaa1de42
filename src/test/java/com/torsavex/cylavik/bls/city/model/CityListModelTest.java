package com.torsavex.cylavik.bls.city.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityListModelTest {

    /** A city list whose hot cities come back as JSON null still parses, with no hot cities. */
    @Test
    public void nullHotCitiesLeaveNoHotCities() {
        CityListModel model = new CityListModel();
        assertTrue(model.manually("{common:{b:[{name:'北京',city_id:'12',domain:'bj'}]},hot:null}"));
        assertFalse(model.hasHotCities());
    }
}
