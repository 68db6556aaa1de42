/*
 * Maps one page of similar cars for a clue. It reuses RelativeLiveCar items and carries record,
 * page and size counters.
 */
package com.oblalor.android.network.model.video;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class LiveSimilarCarListModel {
    public long clueId;
    public int totalRecord;
    public int pageNumber;
    public int pageSize;
    public int totalPage;

    /**
     * Defaults to the immutable empty list, so it is never null when absent but cannot be appended
     * to.
     */
    @JSONField(name = "carList")
    public List<LiveRelatedCarListModel.RelativeLiveCar> carList = Collections.EMPTY_LIST;
}
