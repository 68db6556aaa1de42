/*
 * Keeps one FlutterBoost setup and the Flutter plugins that must be bound to its engine. initBoost
 * stores the first non-null Application and makes the engine exist, registerPlugin collects
 * plugins in order, and initialize runs initBoost, sets the flag and attaches every collected
 * plugin. Because a plugin registered after initialize is attached at once, each plugin is
 * attached once whether it is registered before or after initialize. Every public method locks the
 * single instance.
 */
package com.torsavex.beetle.mp.brl.flutter.boost;

import android.app.Application;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Flutter boost 初始化：启动时 initBoost，注册插件后 initialize 把插件挂到 boost 引擎上
 */
public final class GZFlutterBoostService {

    public static final GZFlutterBoostService INSTANCE = new GZFlutterBoostService();

    /**
     * Plugins in registration order; each is attached once, by initialize.
     */
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private Application application;
    private boolean initialized;

    private GZFlutterBoostService() {
    }

    /**
     * 启动 FlutterBoost（创建引擎）
     */
    public synchronized void initBoost(Application application) {
        // A later call with another Application leaves the stored one unchanged; attach builds
        // every binding from it.
        if (this.application == null) {
            this.application = application;
        }
        // The boost engine is created on first use.
        FlutterBoost.instance().getEngine();
    }

    /**
     * 注册插件；initialize 之后注册的插件立即挂到引擎上
     */
    public synchronized void registerPlugin(FlutterPlugin plugin) {
        // contains compares with equals, so a plugin registered twice is kept and attached once.
        if (plugin == null || plugins.contains(plugin)) {
            return;
        }
        plugins.add(plugin);
        if (initialized) {
            attach(plugin);
        }
    }

    /**
     * 启动引擎并挂上已注册的插件；重复调用无效
     */
    public synchronized void initialize(Application application) {
        if (initialized) {
            return;
        }
        initBoost(application);
        initialized = true;
        for (FlutterPlugin plugin : plugins) {
            attach(plugin);
        }
    }

    private void attach(FlutterPlugin plugin) {
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(application, engine));
    }
}
