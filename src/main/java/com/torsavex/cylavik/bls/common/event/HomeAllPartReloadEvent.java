/*
 * Event object that carries, as a single string, the keys of the home modules to reload.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 首页指定模块重新加载事件
 */
public class HomeAllPartReloadEvent {
    public String moduleKeys;

    public HomeAllPartReloadEvent(String moduleKeys) {
        this.moduleKeys = moduleKeys;
    }
}
