/*
 * Holds one section of the grouped city list: the section heading, for example an initial letter,
 * and the cities under it.
 */
package com.torsavex.cylavik.bl.customer.city;

import com.torsavex.cylavik.bls.api.CityService;

import java.util.List;

/**
 * 首字母分组城市列表Model
 */

public class CityListCombItemData {

    /**
     * Both fields are public and mutable, and the no-argument constructor leaves them null.
     */
    public String mName;
    public List<CityService.CityListItemData> mList;

    public CityListCombItemData() {
    }

    public CityListCombItemData(String name, List<CityService.CityListItemData> list) {
        this.mName = name;
        this.mList = list;
    }

}
