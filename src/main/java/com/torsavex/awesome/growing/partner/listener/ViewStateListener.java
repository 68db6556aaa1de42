package com.torsavex.awesome.growing.partner.listener;

/**
 * <p>| ViewStateListener | </p>
 *
 * 针对自定义浮层，提供生命周期回调方法
 */
public interface ViewStateListener {

    /**
     * 当前view创建时的回调
     */
    void onViewCreated();

    /**
     * view位置跟随移动时的回调
     * @param x
     * @param y
     */
    void onPositionChanged(int x ,int y);
    /**
     * view 可见时的回调
     */
    void onViewShown();

    /**
     * view 隐藏时的回调
     */
    void onViewHidden();

    /**
     * view 被点击时的回调
     */
    void onViewClicked();

    /**
     * view 销毁时的回调
     */
    void onViewDestroyed();
}
