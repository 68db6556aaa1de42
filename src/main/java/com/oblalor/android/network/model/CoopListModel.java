/*
 * Holds one section: a title, category, layout type code, an optional ad and its entries. The
 * TEMPLATE constants give the four layout codes, and each entry carries its own type, texts, link
 * and image, either a local resource id or a URL.
 */
package com.oblalor.android.network.model;

import com.cylavik.framework.core.service.BannerService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页导航模型
 */
public class CoopListModel {

    public String title;

    public int category;

    // 页面结构类型
    public int template_type;

    /**
     * Layout codes run from 1 to 4; template_type is a plain int, so an unknown number is not
     * rejected here.
     */
    public static final int TEMPLATE_GRID_TYPE = 1;

    // 单排型
    public static final int TEMPLATE_ITEM_TYPE = 2;

    public static final int TEMPLATE_BANNER_TYPE = 3;

    // 标识数字
    public static final int TEMPLATE_NUMBER_TYPE = 4;

    // 常用服务的标识
    public static final String SERVICE_ITEM = "service";

    // 历史记录的标识
    public static final String HISTORY_ITEM = "history";

    // 广告数据
    public BannerService.AdModel adModel;

    // 栏目列表
    public List<ListBean> list = new ArrayList<>();

    public static class ListBean implements Serializable {

        // 类型：1 分类栏目 2 单排列表 3 图片
        public int type = 1;

        public String title;

        // 如果是图片的时候，才使用到的值；这个值是一个url
        public String value;

        public String url;

        public String desc;

        public String ge;

        // 这个标识，是确定是什么内容，可以确认服务点击哪个按钮了，页面的元素可以根据alias进行控制
        public String alias;

        public String number;

        // 这个连接是否需要登陆，1是需要登陆
        public String needLogin;

        /**
         * 图片的属性
         */
        // 本地图片的id
        public int imageRes;
        // 网络地址
        public String imageUrl;

        /**
         * Sets only type; the no-argument constructor keeps the default of 1.
         */
        public ListBean(int type) {
            this.type = type;
        }

        public ListBean() {
        }

    }
}
