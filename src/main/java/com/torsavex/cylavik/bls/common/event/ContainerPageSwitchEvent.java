/*
 * Event object for a container page switch. It carries the container id, the URL and a fallback
 * flag.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * 容器页面切换的总线事件
 */

public class ContainerPageSwitchEvent {
    /**
     * All three fields are final, so an event cannot be changed after it is built.
     */
    public final String containerId;
    public final String url;
    public final boolean isFallback;

    public ContainerPageSwitchEvent(String containerId, String url, boolean isFallback) {
        this.containerId = containerId;
        this.url = url;
        this.isFallback = isFallback;
    }
}
