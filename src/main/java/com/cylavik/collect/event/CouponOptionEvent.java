package com.cylavik.collect.event;

/**
 * 优惠券点击事件
 */
public class CouponOptionEvent {
}
