/*
 * Checks the city pop-up adapter's grid in multi mode. Checking a city and then the any-district
 * entry keeps both selected, and the adapter reports both.
 */
package com.cylavik.lbs.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.cylavik.framework.core.service.LocationBasedService.CityListItemData;
import com.cylavik.framework.core.service.LocationBasedService.CylavikCityData;
import com.cylavik.lbs.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CityPopAdapterTest {

    /**
     * In multi mode a checked city stays in the selection when the "any district" entry is then
     * checked; both are shown checked and both are reported.
     */
    @Test
    public void checkingAnyDistrictKeepsTheCheckedCity() {
        // The single-boolean constructor on the next line builds the any-district entry.
        CityListItemData city = new CityListItemData(new CylavikCityData("12", "北京", "bj"), false);
        CityListItemData anyDistrict = new CityListItemData(false);
        ArrayList<CityListCombItemData> groups = new ArrayList<>();
        groups.add(new CityListCombItemData("周边", new ArrayList<>(Arrays.asList(city, anyDistrict))));
        CityPopAdapter adapter = new CityPopAdapter(RuntimeEnvironment.getApplication(), groups, null, false);
        ExpandableListView list = new ExpandableListView(RuntimeEnvironment.getApplication());
        // getChildView for group 0, child 0 inflates the row that holds the grid. The grid's own
        // adapter supplies one view per city.
        GridView grid = adapter.getChildView(0, 0, true, null, list).findViewById(R.id.gridView);

        // Each click goes to a view fetched fresh from the grid adapter. The test therefore relies
        // on the shared item objects, not on views laid out in the grid.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.city).performClick();
        CheckBox any = grid.getAdapter().getView(1, null, grid).findViewById(R.id.city);
        any.performClick();

        assertTrue(city.selected);
        assertTrue(anyDistrict.selected);
        // The click order and the list order are the same here, so this does not show which of the
        // two the adapter follows.
        assertEquals(Arrays.asList(city, anyDistrict), adapter.getSelectedItems());
    }
}
