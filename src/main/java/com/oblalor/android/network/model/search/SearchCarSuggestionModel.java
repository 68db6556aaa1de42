/*
 * Holds car search suggestions together with the recommendation id and experiment value sent with
 * them; handleRecommedInfo copies those two values down onto each suggestion and onto its tags.
 */
package com.oblalor.android.network.model.search;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.network.model.CarEntity;
import com.oblalor.android.network.model.list.SuggestionTagModel;

import java.util.ArrayList;
import java.util.List;

public class SearchCarSuggestionModel {
    /** 提示词列表 */
    @JSONField(name = "common")
    public List<CarEntity> mCommon = new ArrayList<>();
    /** 推荐业务id**/
    @JSONField(name = "recommendId")
    public String recommendId;
    /**算法返回的多样性透传实验**/
    @JSONField(name = "recommend")
    public String recommendExper;

    /**
     * Call after parsing; it skips null entries and entities with empty tag lists, and it
     * overwrites values already set, null included. Example: two entities, the first with no tags
     * and the second with three, leave five objects updated.
     */
    public void handleRecommedInfo() {
        if(EmptyUtil.isEmpty(mCommon)) {
            return;
        }
        for(CarEntity entity : mCommon) {
            if(entity == null) {
                continue;
            }
            entity.recommendId = recommendId;
            entity.recommendExper = recommendExper;
            List<SuggestionTagModel> suggestionTagList = entity.suggestionTagList;
            if(EmptyUtil.isEmpty(suggestionTagList)) {
                continue;
            }
            for(SuggestionTagModel model: suggestionTagList) {
                if(model == null) {
                    continue;
                }
                model.recommendId = recommendId;
                model.recommendExper = recommendExper;
            }
        }
    }
}
