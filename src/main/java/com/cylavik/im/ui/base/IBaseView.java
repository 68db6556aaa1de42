package com.cylavik.im.ui.base;

/**
 * V层基类接口
 * 所有V层都要实现接口
 */
public interface IBaseView {

}
