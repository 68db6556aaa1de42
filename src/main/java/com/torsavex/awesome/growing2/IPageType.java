/*
 * A contract for anything that can supply its page type for tracking.
 */
package com.torsavex.awesome.growing2;

public interface IPageType {
    //获取页面埋点类型
    String getPageType();
}
