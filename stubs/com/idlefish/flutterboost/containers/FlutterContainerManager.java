// Stand-in for flutter_boost's FlutterContainerManager: the Flutter screens now open, newest last.
package com.idlefish.flutterboost.containers;

import java.util.ArrayList;
import java.util.List;

/**
 * Re-adding moves a container to the end; getTopContainer gives the last added, or null.
 */
public class FlutterContainerManager {
    private static final FlutterContainerManager INSTANCE = new FlutterContainerManager();
    private final List<FlutterViewContainer> containers = new ArrayList<>();

    public static FlutterContainerManager instance() {
        return INSTANCE;
    }

    void add(FlutterViewContainer container) {
        containers.remove(container);
        containers.add(container);
    }

    void remove(FlutterViewContainer container) {
        containers.remove(container);
    }

    public FlutterViewContainer getTopContainer() {
        return containers.isEmpty() ? null : containers.get(containers.size() - 1);
    }
}
