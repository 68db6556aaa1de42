package com.cylavik.home.event;

/**
 * 推荐跳转往详情页事件
 */
public class RecommendDetailsEvent {
}
