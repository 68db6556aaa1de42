/*
 * Maps the car owner centre payload into five sections: a recommendation block, the current car
 * card, a menu, a row of numbers and a selling block. In every section, the JSON key "ge" maps to
 * an eventId field. The car card adds three checks that decide how it is shown: add-car entry,
 * buttons present, and full layout.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.utils.Utils;

import java.util.List;

/**
 * desc   : 车主中心
 */
public class CarOwnerInfo {
    @JSONField(name = "bmInfo")
    public BmInfoModel mBmInfo;
    @JSONField(name = "carInfo")
    public CarInfoModel mCarInfo;
    @JSONField(name = "menuInfo")
    public MenuInfoModel mMenuInfo;
    @JSONField(name = "numInfo")
    public NumInfoModel mNumInfo;
    @JSONField(name = "sellInfo")
    public SellInfoModel mSellInfo;

    public static class BmInfoModel {
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "subTitle")
        public String subTitle;
        @JSONField(name = "imageUrl")
        public String imageUrl;
        @JSONField(name = "content")
        public String content;
        @JSONField(name = "url")
        public String url;
        @JSONField(name = "message")
        public String message;
        @JSONField(name = "ge")
        public String eventId;//推荐位点击事件eventId

    }

    /**
     * Fields without annotations are matched by their own names, for example "status" and
     * "clueId".
     */
    public static class CarInfoModel {
        public String url; // 跳转链接
        public String imageUrl; // 头图
        public String title; // 标题
        public String price; // 价格
        public int status; // 状态
        public String statusShow; // 状态展示文字
        public String labelText;//标签文本
        public String clueId;
        @JSONField(name = "ge")
        public String eventId;
        @JSONField(name = "head")
        public HeadModel headInfo;
        @JSONField(name = "buttonCardList")
        public List<TextItemModel> mOptions;

        // 是否为添加爱车
        public boolean isAddCar() {
            // Status 0 marks the card as the add-car entry. This includes a response with no
            // status key, which leaves the int default 0.
            return status == 0;
        }
        // 是否有按钮信息
        public boolean hasButtons() {
            // Returns the inverse of Utils.isListEmpty applied to mOptions. mOptions is null when
            // "buttonCardList" is absent.
            return !Utils.isListEmpty(mOptions);
        }

        public boolean isDisplayAll() {
            // The full layout is chosen only by whether the "head" object is present, whatever its
            // contents.
            return headInfo != null;
        }

    }

    public static class SellInfoModel {
        @JSONField(name = "ge")
        public String eventId;
        public HeadModel head;
        public List<DynamicModel> list;
    }

    public static class NumInfoModel {
        @JSONField(name = "ge")
        public String eventId;
        public List<TextItemModel> list;
    }

    public static class MenuInfoModel {
        @JSONField(name = "ge")
        public String eventId;
        public List<OptionModel> list;
    }
}
