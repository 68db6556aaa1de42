/*
 * Holds the home filter configuration parsed by fastjson. Brand, price and hot sections hold
 * HomeFastIndexModel items, the like section holds AdModel items, and the channel section holds
 * ChannelModel items; each section bean pairs a name with an itemList. The constructors create
 * each of the five sections and its list up front, so a missing section reads as an empty list
 * instead of null.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class FilterItemModel {
    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "brand")
    public BrandBean mBrand;

    @JSONField(name = "price")
    public PriceBean mPrice;

    @JSONField(name = "hot")
    public HotBean mHot;

    @JSONField(name = "like")
    public LikeBean mLike;

    @JSONField(name = "channel")
    public ChannelsBean mChannel;

    /**
     * Per the note, 1 shows a single-column list and 2 a two-column list.
     */
    @JSONField(name = "list_model")
    public int mListMode; // 1为单列展示,2双列展示

    @JSONField(name = "assess_url")
    public String mAssessUrl; // 优信中间广告位上链接的跳转链接

    /**
     * Unlike the sections, these two lists are not created in the constructor and stay null if the
     * JSON omits them.
     */
    @JSONField(name = "middle_banner")
    public List<AdModel> mMiddleBanners; // 优信中间广告位，该字段一定为一张图片，否则显示会有问题

    @JSONField(name = "service_guarantee")
    public List<AdModel> mServiceGuarantee; // 瓜子服务保障的广告位

    public FilterItemModel() {
        mBrand = new BrandBean();
        mPrice = new PriceBean();
        mHot = new HotBean();
        mLike = new LikeBean();
        mChannel = new ChannelsBean();
    }

    /**
     * Reuses HomeFastIndexModel, whose icon field is the one meant for hot models.
     */
    public static class HotBean {
        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "itemList")
        public ArrayList<HomeFastIndexModel> mCarTypeModels;

        public HotBean() {
            mCarTypeModels = new ArrayList<HomeFastIndexModel>();
        }
    }

    public static class LikeBean {
        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "itemList")
        public ArrayList<AdModel> mCarLikeModels;

        public LikeBean() {
            mCarLikeModels = new ArrayList<AdModel>();
        }
    }

    public static class PriceBean {
        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "itemList")
        public ArrayList<HomeFastIndexModel> mCarPriceModels;

        public PriceBean() {
            mCarPriceModels = new ArrayList<HomeFastIndexModel>();
        }
    }

    public static class BrandBean {
        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "itemList")
        public ArrayList<HomeFastIndexModel> mCarBrandModels;

        public BrandBean() {
            mCarBrandModels = new ArrayList<HomeFastIndexModel>();
        }
    }

    public static class ChannelsBean {
        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "itemList")
        public ArrayList<ChannelModel> mChannels;

        public ChannelsBean() {
            mChannels = new ArrayList<ChannelModel>();
        }
    }

}
