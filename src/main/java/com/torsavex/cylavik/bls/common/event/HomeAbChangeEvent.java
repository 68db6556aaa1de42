package com.torsavex.cylavik.bls.common.event;

/**
 * 首页ABTEST广播,用于楼层重新使用新数据刷新布局，
 * 而无需再次全部请求接口
 */
public class HomeAbChangeEvent {
}
