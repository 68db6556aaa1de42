/*
 * Top-level response of the collection page: the paged car rows with total and hasNextPage, plus
 * share, service, floating buttons, ads and the labels of the invalid-car section.
 */
package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.service.BannerService;

import java.util.Collections;
import java.util.List;

/**
 * 请求数据
 */
public class CollectPageModel {
    @JSONField(name = "total")
    public int total;
    @JSONField(name = "timestamp")
    public long timestamp;
    @JSONField(name = "list")
    public List<CollectCarItemModel> list = Collections.EMPTY_LIST;

    /**
     * An int, not a boolean, so callers compare its numeric value.
     */
    @JSONField(name = "hasNextPage")
    public int hasNextPage;

    // share
    @JSONField(name = "share")
    public CollectShareModel shareModel;

    @JSONField(name = "service")
    public CollectServiceModel serviceModel;

    /**
     * Unlike list, this field and adModels have no default and stay null when their key is absent.
     */
    @JSONField(name = "floatButtons")
    public List<CollectFloatBtnModel> floatBtnList;

    @JSONField(name = "invalidCarTitle")
    public String invalidCarTitle;

    @JSONField(name = "invalidCarButton")
    public String invalidCarButton;

    @JSONField(name = "ads")
    public List<BannerService.AdModel> adModels;
}
