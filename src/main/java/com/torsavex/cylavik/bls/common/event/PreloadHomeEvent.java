/*
 * Event object with a flag that says whether to preload the home page.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 预加载首页
 */
public class PreloadHomeEvent {
    public PreloadHomeEvent(boolean isPreloadHome) {
        this.isPreloadHome = isPreloadHome;
    }

    public boolean isPreloadHome;
}
