/*
 * Fastjson model for a car search suggestion response: a list of CarEntity entries plus
 * recommendation identifiers given once for the whole response. After parsing, handleRecommedInfo
 * copies those identifiers down into each entry and each of its tags.
 */
package com.torsavex.cylavik.bls.wares.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchCarSuggestionModel {

    @JSONField(name = "common")
    public List<CarEntity> mCommon = new ArrayList<>();
    @JSONField(name = "recommend")
    public String recommendExper;
    @JSONField(name = "recommendId")
    public String recommendId;
    
    /**
     * Must run after parsing and before the entries are used, or their recommendId and
     * recommendExper stay null. Null entries and null tags are skipped, and an empty or null list
     * returns at once.
     */
    public void handleRecommedInfo(){
        if (EmptyUtil.isEmptyList(mCommon)) {
            return;
        }
        for (CarEntity carEntity:mCommon) {
            if (carEntity == null) {
                continue;
            }
            carEntity.recommendId = this.recommendId;
            carEntity.recommendExper = this.recommendExper;
            List<SuggestionTagModel> tagList = carEntity.suggestionTagList;
            if (!EmptyUtil.isEmptyList(tagList)) {
                for (SuggestionTagModel tag:tagList){
                    if (tag == null) { continue;}
                    tag.recommendId = this.recommendId;
                    tag.recommendExper = this.recommendExper;
                }
            }
        }
        
    }
    
}
