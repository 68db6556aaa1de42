package com.oblalor.android.network.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章内容展示类
 */
public class ArticleContentItemModel {

    public String content;
    public String image;

    /**
     * Decides which other fields are used: content for text, image and isClickable for images,
     * carSources for car recommendations.
     */
    public int type;  // type : 0 文本 type : 1 图片 type : 2 车源推荐

    public boolean isClickable;  // 如果 type : 1 那么 isClickable : 标示为图片文章点击跳转的状态

    /**
     * 老数据保存
     */
    public List<String> texts = new ArrayList<>();
    /**
     * Link used with the older text-based data kept in texts.
     */
    public String imageLink;

    /**
     * 车源推荐保存
     */
    public List<ArticleDetailModel.Article.CarSources> carSources = new ArrayList<>();

    public String html;
}
