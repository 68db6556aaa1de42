/*
 * Pairs a group title with its city items; CityPopAdapter shows the title as a group header and
 * draws all of the items as one grid row.
 */
package com.cylavik.lbs.city;

import com.cylavik.framework.core.service.LocationBasedService;

import java.util.List;

public class CityListCombItemData {
    public String title;
    public List<LocationBasedService.CityListItemData> items;
    
    public CityListCombItemData() {}
    
    public CityListCombItemData(String title, List<LocationBasedService.CityListItemData> items) {
        this.title = title;
        this.items = items;
    }
    
}
