package com.torsavex.cylavik.bl.customer.uc.mine.aftermarket;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 售后服务
 */
public class AftermarketModuleModel implements Serializable {
    /**
     * 区块名称
     */
    @JSONField(name = "title")
    public String title;

    /**
     * 售后服务列表
     */
    @JSONField(name = "items")
    public List<AftermarketItemModel> list = Collections.EMPTY_LIST;
}
