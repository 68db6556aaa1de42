package com.torsavex.beetle.mp.brl.rn.biz;

/**
 * "可关闭的" 的拓展接口
 */
public interface Dismissible {

    /**
     * 关闭当前的 "可关闭的" 标的物
     */
    void dismiss();
}
