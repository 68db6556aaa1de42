/*
 * Serializable test-drive order: icon, title, car text and ID, plus two link objects, one for
 * opening the order and one for its evaluation.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.order.model;

import java.io.Serializable;

/**
 * 试驾单数据结构
 *
 */
public class TestDriverOrder implements Serializable {
    /**
     * 图片
     */
    public String icon;

    /**
     * 标题
     */
    public String title;

    /**
     * 车源
     */
    public String carTitle;

    /**
     * 跳转
     */
    public LinkObject link;

    /**
     * 评价
     */
    public LinkObject evaluate;

    /**
     * 试驾单ID
     */
    public String orderId;

    /**
     * A link with its title; serves both the link and evaluate fields.
     */
    public static class LinkObject implements Serializable{
        public String link;
        public String title;
    }
}
