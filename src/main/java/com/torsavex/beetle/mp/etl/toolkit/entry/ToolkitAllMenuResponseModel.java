/*
 * Holds the list of menu item entries carried by a response, with a plain getter and setter and no
 * checks.
 */
package com.torsavex.beetle.mp.etl.toolkit.entry;

import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuItemEntry;

import java.util.List;

public class ToolkitAllMenuResponseModel {
    private List<ToolkitMenuItemEntry> dataList;

    public List<ToolkitMenuItemEntry> getDataList() {
        return dataList;
    }

    public void setDataList(List<ToolkitMenuItemEntry> dataList) {
        this.dataList = dataList;
    }
}
