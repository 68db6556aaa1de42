/*
 * Holds the browse car records read from the JSON field named list.
 */
package com.torsavex.cylavik.bl.customer.history.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.bls.api.BrowseService;

import java.util.List;

public class BrowseRecordModel {
    @JSONField(name = "list")
    public List<BrowseService.BrowseCarModel> list;
}
