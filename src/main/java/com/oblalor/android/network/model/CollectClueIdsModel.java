/*
 * Holds the clue ids read from the clue_ids key.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class CollectClueIdsModel {

    /**
     * Collections.emptyList is immutable, so adding to this default throws
     * UnsupportedOperationException.
     */
    @JSONField(name = "clue_ids")
    public List<String> clueIdList = Collections.emptyList();

}
