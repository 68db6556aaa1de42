/*
 * Carries one route path string, set once by the constructor.
 */
package com.torsavex.beetle.mp.brl.flutter.event;

public class CloseFlutterPageEvent {
    public String routePath;

    public CloseFlutterPageEvent(String routePath){
        this.routePath = routePath;
    }
}
