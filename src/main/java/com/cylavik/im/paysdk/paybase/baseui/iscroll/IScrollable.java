package com.cylavik.im.paysdk.paybase.baseui.iscroll;

/**
 * IScrollable
 * 需要做滑动其它操作
 */
public interface IScrollable {
}
