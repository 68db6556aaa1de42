/*
 * Carries the subscribed clue ids from the JSON key clueIds; the list starts as an immutable empty
 * list, not null.
 */
package com.torsavex.cylavik.bls.uc;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class SubscribeClueIdsModel {

    @JSONField(name = "clueIds")
    public List<String> clueIdList = Collections.emptyList();
}
