/*
 * Describes one car item shown in a live video room, with titles, images, sale status, vote counts
 * and nested price and activity units. Every nested type is serializable, so a whole item can pass
 * through Java serialization, and items sort by their sort field from high to low.
 */
package com.oblalor.android.network.model.video;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class LiveCarItemInfoModel implements Serializable, Comparable {

    /**
     * 顶部标题
     */
    public String title;

    /**
     * 顶部标题小标签
     */
    public String titleTag;

    /**
     * 图片url信息
     */
    public String imgUrl;

    /**
     * 车辆点击跳转详情url
     */
    public String detailUrl;

    /**
     * 上牌时间(展示为129.28)
     */
    @JSONField(name = "carYear")
    public SingleTitleUnitModel carYear;

    /**
     * 车辆排量
     */
    @JSONField(name = "productStatus")
    public SingleTitleUnitModel productStatus;

    /**
     * 里程 (万公里) 价钱
     */
    @JSONField(name = "roadHaul")
    public SingleTitleUnitModel roadHaul;

    /**
     * 默认为有售  1 即为预定 2 为锁定
     */
    public int clueStatus;

    /**
     * 正常为有售  1 即为预定 2 为锁定 增加 3为意向搁置  其他未知 status 不见不散
     */
    public String clueStatusName;

    /**
     * 车辆售卖状态
     */
    public List<String> clueStatusDocuments;

    /**
     * 对应车辆是否插入
     */
    public int isInsert = 0;

    /**
     * 顺序
     */
    public int sort;

    /**
     * 底部分割器是否显示
     */
    public boolean sectionBottom;

    /**
     * 是否被关注 默认为收藏
     */
    public boolean favorites;

    /**
     * 底部节目售价
     */
    @JSONField(name = "showPrice")
    public SingleTitleUnitModel showPrice;

    /**
     * 底部节目活动 或者跳转到商品房页面
     */
    @JSONField(name = "activeUrl")
    public ActivieUnit mActivieUrlUnit;

    /**
     * 商品id
     */
    public long clueId;

    /**
     * 车辆当前点赞总数
     */
    public int mVoteCount;

    /**
     * 当前车辆售卖状态
     */
    public int mCarSourceStatus;

    /**
     * 当前车辆点赞状态
     */
    public int mVoteState;

    /**
     * Compares the other item's sort to this one's, which reverses natural order. Example: sort 5
     * against sort 2 gives Integer.compare(2, 5) = -1, so the 5 comes first; an argument that is
     * not an item throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        LiveCarItemInfoModel instance = (LiveCarItemInfoModel) o;
        // Equal sort values compare as 0.
        return Integer.compare(instance.sort, sort);
    }

    /**
     * Serializable like its enclosing class, so a serialized item can carry its activity unit with
     * it.
     */
    public static class ActivieUnit implements Serializable {

        public boolean showButton;

        public String activeDesc;

        public String buttonText;

        public String buttonLink;

    }
}
