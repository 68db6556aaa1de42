/*
 * Recommendation block: a page of recommended cars with paging fields and a recommendId that
 * handleRecommendId copies onto each item.
 */
package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class FavoriteRecommendInfoModel {

    @JSONField(name = "list")
    public List<FavoriteRecommendItemModel> carModelList;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "page")
    public int page;

    @JSONField(name = "pageSize")
    public int pageSize;

    @JSONField(name = "totalPage")
    public int totalPage;

    @JSONField(name = "recommendId")
    public String recommendId;

    /**
     * Returns a new list. It is empty when carModelList is empty; otherwise it holds the same item
     * objects, and every non-null item gets recommendId. The items are shared, so entries in
     * carModelList change too, and null entries stay in the result.
     */
    public List<FavoriteRecommendItemModel> handleRecommendId(){
        List<FavoriteRecommendItemModel> list = new ArrayList<>();
        if(EmptyUtil.isEmpty(carModelList)) {
            return list;
        }
        list.addAll(carModelList);
        for(FavoriteRecommendItemModel model : list){
            if(model != null){
                model.recommendId = recommendId;
            }
        }
        return list;
    }
}
