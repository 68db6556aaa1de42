/*
 * Holds one titled section of the city list: a group title, its city rows, and a fixed flag that
 * the constructors either set or leave false.
 */
package com.oblalor.android.haoche_c.ui.city.data;

import java.util.List;

public class CityListCombItemData {

    public boolean fixed = false;
    public String title;
    public List<CityListItemData> items;

    public CityListCombItemData() {

    }

    public CityListCombItemData(String title, List<CityListItemData> items) {
        this.title = title;
        this.items = items;
    }

    public CityListCombItemData(String title, List<CityListItemData> items, boolean fixed) {
        this.title = title;
        this.items = items;
        this.fixed = fixed;
    }

}
