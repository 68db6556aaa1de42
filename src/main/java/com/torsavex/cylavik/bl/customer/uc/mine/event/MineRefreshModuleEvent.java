/*
 * Holds the name of one module that should be refreshed, as a plain event object.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.event;

/**
 * @des 通知刷新指定模块
 */
public class MineRefreshModuleEvent {

    public String moduleName;

    public MineRefreshModuleEvent(String moduleName) {
        this.moduleName = moduleName;
    }
}
