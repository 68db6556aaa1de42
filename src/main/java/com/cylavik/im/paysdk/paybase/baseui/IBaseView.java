package com.cylavik.im.paysdk.paybase.baseui;

/**
 * desc:view 基础UI接口
 */

public interface IBaseView {
}
