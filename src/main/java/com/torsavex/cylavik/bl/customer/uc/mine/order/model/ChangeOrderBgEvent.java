/*
 * Carries one int, type, set at construction and kept in a public mutable field.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.order.model;

public class ChangeOrderBgEvent {

    public ChangeOrderBgEvent(int type) {
        this.type = type;
    }

    /**
     * 订单页面背景切换类型
     */
    public int type;
}
