/*
 * Browse history response: the JSON list array parsed into BrowseService.BrowseCarModel entries,
 * or null if the key is absent.
 */
package com.cylavik.mine.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.service.BrowseService;

import java.util.List;

/**
 * 浏览历史
 */

public class BrowseRecordModel {

    @JSONField(name = "list")
    public List<BrowseService.BrowseCarModel> list;
}
