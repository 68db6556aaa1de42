/*
 * Groups past-deal data from JSON: car listing records under carSourceBases and text cards under
 * textCardList. Both default to the immutable Collections.EMPTY_LIST.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class HistoryDealModel {

    @JSONField(name = "carSourceBases")
    public List<BaseCarSourceModel> mCarSourceList = Collections.EMPTY_LIST;

    @JSONField(name = "textCardList")
    public List<TextItemModel> mTextItemModelList = Collections.EMPTY_LIST;
}
