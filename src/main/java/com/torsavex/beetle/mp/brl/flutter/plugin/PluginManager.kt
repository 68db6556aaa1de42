/*
 * Singleton list of FlutterPlugin instances for registration with an engine. Six built-in plugins
 * are created once, on first access to the object, and addPlugin appends more. getPlugins returns
 * the backing mutable list itself, so later additions appear in it.
 */
package com.torsavex.beetle.mp.brl.flutter.plugin

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Flutter 插件管理
 */
object PluginManager {

    private val plugins: MutableList<FlutterPlugin> = ArrayList()

    init {
        plugins.add(GZNetPlugin())
        plugins.add(GZPermissionPlugin())
        plugins.add(GZTrackPlugin())
        plugins.add(LivePlayerPlugin())
        plugins.add(RTCRoomPlugin())
        plugins.add(SimpleH5WebViewPlugin())
    }

    fun addPlugin(plugin: FlutterPlugin) {
        plugins.add(plugin)
    }

    fun getPlugins(): List<FlutterPlugin> {
        return plugins
    }

}
