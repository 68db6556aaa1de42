/*
 * Event object that carries the route path of a Flutter page to close.
 */
package com.torsavex.cylavik.bls.common.event;

public class CloseFlutterPageEvent {
    public String routePath;

    public CloseFlutterPageEvent(String path) {
        this.routePath = path;
    }


}
