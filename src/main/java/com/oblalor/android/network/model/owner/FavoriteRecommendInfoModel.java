/*
 * One page of recommended car listings from JSON: a pull-to-refresh hint title, paging numbers and
 * a recommendId shared by the whole page. handleRecommendId copies that id onto every item so each
 * card carries it alone.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class FavoriteRecommendInfoModel {

    @JSONField(name = "title")
    public String title;                            // 下拉刷新提示文案

    @JSONField(name = "list")
    public List<FavoriteRecommendItemModel> carModelList;  // 推荐车源列表

    @JSONField(name = "totalPage")
    public int totalPage;                           // 总页数

    @JSONField(name = "page")
    public int page;                                // 当前请求页码

    @JSONField(name = "pageSize")
    public int pageSize;                            // 每页车源数量

    @JSONField(name = "recommendId")
    public String recommendId;

    /**
     * 将recommendId赋值给列表中的每个item
     */
    public List<FavoriteRecommendItemModel> handleRecommendId() {
        // Copies references into a new list. The returned list is separate from carModelList, but
        // its items are the same objects, and they get recommendId set in place.
        List<FavoriteRecommendItemModel> list = new ArrayList<>();
        // When EmptyUtil reports carModelList empty, an empty new list is returned, never null.
        if (EmptyUtil.isEmpty(carModelList)) {
            return list;
        }

        list.addAll(carModelList);

        for (FavoriteRecommendItemModel item : list) {
            // Null entries stay in the returned list but are skipped here.
            if (item != null) {
                item.recommendId = this.recommendId;
            }
        }
        return list;
    }
}
