/*
 * JSON model whose clue_ids array maps to clueIds, an immutable empty list until set.
 */
package com.torsavex.cylavik.mp.uc;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class CollectClueIdsModel {
    @JSONField(name = "clue_ids")
    public List<String> clueIds = Collections.emptyList();
}
