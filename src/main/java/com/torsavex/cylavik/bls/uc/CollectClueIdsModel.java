/*
 * Holds the clue_ids list from the collected-clue response, which starts empty rather than null.
 */
package com.torsavex.cylavik.bls.uc;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class CollectClueIdsModel {

    @JSONField(name = "clue_ids")
    public List<String> clueIdList = Collections.emptyList();


}
