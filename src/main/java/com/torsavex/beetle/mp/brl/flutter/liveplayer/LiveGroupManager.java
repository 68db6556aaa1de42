/*
 * Keeps, per player id, a SingleLiveConnector, the AutoFitTextureFrameLayout that renders it and
 * an optional LivePlayerService, each in its own map. attachLive creates a connector and layout
 * the first time an id appears, and otherwise rebinds the existing layout and detaches it from its
 * parent. release and releaseAll tear the entries down. SingleLiveConnector reads these maps back
 * through the singleton, reusing a player from players when one exists for its id.
 */
package com.torsavex.beetle.mp.brl.flutter.liveplayer;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.torsavex.beetle.mp.brl.flutter.view.AutoFitTextureFrameLayout;
import com.torsavex.beetle.mp.cbl.liveplayer.LivePlayerService;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * LiveGroup管理类
 */
public class LiveGroupManager {

    private static LiveGroupManager instance;

    /**
     * Lazily created with double-checked locking on the class object.
     */
    public static LiveGroupManager getInstance() {
        if (instance == null) {
            synchronized (LiveGroupManager.class) {
                if (instance == null) {
                    instance = new LiveGroupManager();
                }
            }
        }
        return instance;
    }

    /**
     * 单个连接Connector
     */
    private HashMap<Integer, SingleLiveConnector> connectors;

    /**
     * 单一渲染View
     */
    private HashMap<Integer, AutoFitTextureFrameLayout> layouts;

    /**
     * 单一播放器
     */
    private HashMap<Integer, LivePlayerService> players;

    private LiveGroupManager() {
        connectors = new HashMap<>();
        layouts = new HashMap<>();
        players = new HashMap<>();
    }

    /**
     * 绑定视图
     */
    public void attachLive(int pId, int fillMode, FlutterPlugin.FlutterPluginBinding binding) {
        // Reuse needs both a connector and a layout for the id; if only one exists, both are
        // created anew and overwrite the old entry. fillMode and binding are ignored on the reuse
        // path.
        if (connectors.containsKey(pId) && layouts.containsKey(pId)) {
            // 替代绑定新的layout
            AutoFitTextureFrameLayout autoFitTextureView = layouts.get(pId);
            autoFitTextureView.bindConnector(connectors.get(pId));

            // 将获取到的视图先抽离出处于FlutterView中的关系
            if (autoFitTextureView.getParent() != null) {
                // Detaching lets the caller add the view to a new container, since an Android view
                // can have only one parent.
                ViewParent viewParent = autoFitTextureView.getParent();
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(autoFitTextureView);
                }
            }
            return;
        }
        // The connector is built before it is stored, and its constructor consults only the
        // players map.
        SingleLiveConnector connector = new SingleLiveConnector(pId, fillMode, binding);
        AutoFitTextureFrameLayout autoFitTextureView = new AutoFitTextureFrameLayout(binding.getApplicationContext(), connector);
        connectors.put(pId, connector);
        layouts.put(pId, autoFitTextureView);
    }

    /**
     * 释放所有Live
     */
    public void releaseAll() {
        // release 会修改 connectors，遍历其副本
        List<Integer> keys = new ArrayList<>(connectors.keySet());
        for (Integer key : keys) {
            release(key);
        }
    }

    public void release(int pId) {
        // Each step tolerates a missing id, so releasing an unknown or already released id does
        // nothing; the layout is cleared before the connector releases its player.
        AutoFitTextureFrameLayout autoFitTextureFrameLayout = layouts.get(pId);
        if (autoFitTextureFrameLayout != null) {
            autoFitTextureFrameLayout.clear();
        }
        layouts.remove(pId);

        SingleLiveConnector connector = connectors.get(pId);
        if (connector != null) {
            connector.dispose();
        }
        connectors.remove(pId);

        players.remove(pId);
    }

    /**
     * These getters return the live maps rather than copies, so changes made by callers affect
     * this manager.
     */
    public HashMap<Integer, SingleLiveConnector> getConnectors() {
        return connectors;
    }

    public HashMap<Integer, LivePlayerService> getPlayers() {
        return players;
    }

    public HashMap<Integer, AutoFitTextureFrameLayout> getLayouts() {
        return layouts;
    }
}
