/*
 * Holds the clue ID list parsed from JSON, starting as an immutable empty list rather than null.
 */
package com.torsavex.cylavik.mp.uc;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class SubscribeClueIdsModel {

    @JSONField(name = "clueIds")
    public List<String> clueIds = Collections.emptyList();
}
