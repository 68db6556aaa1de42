/*
 * Parsed salesperson section that comes in two forms: a plain list of salespeople, or a
 * recommendation card of salespeople with WeChat data. It also holds subtitle lines and a floating
 * salesperson. The outer verify() rejects the section when both forms are empty. For each form
 * that has entries, it requires a title and that every entry pass its own verify(). The nested
 * verify() methods only check that a few identity strings are non-empty.
 */
package com.oblalor.android.network.model.detail;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.utils.Utils;

import common.base.Verify;

import java.util.Collections;
import java.util.List;

public class SalesmanInfoModel implements Verify {
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "list")
    public List<SalemanModel> salesmanList = Collections.emptyList();

    @JSONField(name = "subtitle")
    public List<String> subTitle;

    /**
     * Read from "recommand_card". When this is null, verify() treats it like a card with no
     * entries.
     */
    @JSONField(name = "recommand_card")
    public RecommandCard recommandCard;

    /**
     * Parsed from "sale". The outer verify() does not check it, so it can hold a salesperson that
     * would fail SalemanModel.verify().
     */
    @JSONField(name = "sale")
    public SalemanModel floatSale;


    @Override
    public boolean verify() {
        //列表型数据情况
        if (Utils.isListEmpty(salesmanList) && (recommandCard == null || Utils.isListEmpty(recommandCard.salemanWeiXinModels))) {
            return false;
        }

        // A non-empty list requires a title. One null entry, or one entry with an empty desc,
        // fails the whole section.
        if (!Utils.isListEmpty(salesmanList)) {
            if (TextUtils.isEmpty(title)) {
                return false;
            }
            for (SalemanModel sale : salesmanList) {
                if (sale == null || !sale.verify()) {
                    return false;
                }
            }
        }

        //卡片型数据情况
        if (recommandCard != null && !Utils.isListEmpty(recommandCard.salemanWeiXinModels)) {
            if (TextUtils.isEmpty(title)) {
                return false;
            }
            for (SalemanWeiXinModel sale : recommandCard.salemanWeiXinModels) {
                if (sale == null || !sale.verify()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static class RecommandCard implements Verify {
        @JSONField(name = "list")
        public List<SalemanWeiXinModel> salemanWeiXinModels = Collections.emptyList();

        /**
         * Only checks that the card list has entries, not what those entries contain.
         */
        @Override
        public boolean verify() {
            if (Utils.isListEmpty(salemanWeiXinModels)) {
                return false;
            }
            return true;
        }
    }

    public static class SalemanWeiXinModel implements Verify {
        @JSONField(name = "id")
        public String id;//销售员id

        @JSONField(name = "status")
        public String status;//销售员在线状态

        @JSONField(name = "avatar")
        public String avatar;//销售员头像

        @JSONField(name = "name")
        public String name;//销售员名字

        /**
         * The JSON key "level_text" lands in a field named score.
         */
        @JSONField(name = "level_text")
        public String score;//销售员评级文案

        @JSONField(name = "city_name")
        public String cityName;//销售员城市

        @JSONField(name = "free_tags")
        public List<String> freeTags;//销售员描述标签数组

        @JSONField(name = "save_text")
        public String saveText;//底部文案说明

        @JSONField(name = "save_dlg_level")
        public String saveDlgLevel;//保存弹窗等级文字

        @JSONField(name = "save_dlg_title")
        public String saveDlgtitle;//保存提示弹窗文字

        @JSONField(name = "save_dlg_tip")
        public String saveDlgTip;//更多提示弹窗的文案

        @JSONField(name = "wechat_qrcode")
        public String wechatQrcode;//微信二维码链接

        @JSONField(name = "qrCode")
        public String qrCode;//弹窗的url链接，供生成二维码

        /**
         * Requires only id, avatar and name; status, tags, city and the dialog texts may all be
         * empty.
         */
        @Override
        public boolean verify() {
            if (TextUtils.isEmpty(id)
                    || TextUtils.isEmpty(avatar)
                    || TextUtils.isEmpty(name)) {
                return false;
            }
            return true;
        }
    }

    public class SalemanModel implements Verify {
        @JSONField(name = "id")
        public String id;//销售员id

        @JSONField(name = "status")
        public String status;//销售员在线状态

        @JSONField(name = "avatar")
        public String avatar;//销售员头像

        @JSONField(name = "name")
        public String name;//销售员名字

        /**
         * The JSON key "icon" is stored in tag.
         */
        @JSONField(name = "icon")
        public String tag;//销售员icon

        @JSONField(name = "score")
        public String score;//销售员评级

        @JSONField(name = "desc")
        public String desc;//销售员描述

        /**
         * isIm, isPhone and isWeChat are ints, not booleans. Each keeps the number the JSON sends,
         * or 0 when the key is absent.
         */
        @JSONField(name = "isIm")
        public int isIm;//是否支持im

        @JSONField(name = "isPhone")
        public int isPhone;//是否支持phone

        @JSONField(name = "isWeChat")
        public int isWeChat;//是否支持微信

        public SaleWeixinModel saleWeixinModel;

        /**
         * Stricter than the card entry check, because desc must also be non-empty.
         */
        @Override
        public boolean verify() {
            if (TextUtils.isEmpty(id)
                    || TextUtils.isEmpty(avatar)
                    || TextUtils.isEmpty(name)
                    || TextUtils.isEmpty(desc)) {
                return false;
            }
            return true;
        }
    }

}
