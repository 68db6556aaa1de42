/*
 * Holds the list of menu group entries returned by a request, with a plain getter and setter and
 * no checks.
 */
package com.torsavex.beetle.mp.etl.toolkit.entry;

import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuGroupEntry;

import java.util.List;

public class ToolkitResponseModel {
    private List<ToolkitMenuGroupEntry> dataList;

    public List<ToolkitMenuGroupEntry> getDataList() {
        return dataList;
    }

    public void setDataList(List<ToolkitMenuGroupEntry> dataList) {
        this.dataList = dataList;
    }
}
