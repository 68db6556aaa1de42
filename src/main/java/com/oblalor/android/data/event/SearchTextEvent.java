package com.oblalor.android.data.event;

/**
 * 激活首页输入框，在购车车列表未获取到数据或者从搜索tab返回时
 */
public class SearchTextEvent {
}
